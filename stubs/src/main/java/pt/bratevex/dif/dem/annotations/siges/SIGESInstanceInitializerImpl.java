package pt.bratevex.dif.dem.annotations.siges;

import org.hibernate.Session;
import pt.bratevex.siges.model.ISIGESInstance;
import pt.bratevex.siges.model.SIGESFactory;

/*
 * Part of the framework stand-in: the ISIGESInstanceInitializer that IoC hands out. There is one
 * instance of the academic product, whose session is SIGESFactory's.
 */
public class SIGESInstanceInitializerImpl implements ISIGESInstanceInitializer {
    public ISIGESInstance getSIGESInstance(Object context) {
        return new ISIGESInstance() {
            public Session getSession() { return SIGESFactory.getSession(); }
        };
    }
}
