package pt.bratevex.dif.dem.annotations.siges;

import pt.bratevex.siges.model.ISIGESInstance;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.dem.annotations.siges.ISIGESInstanceInitializer, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface ISIGESInstanceInitializer {
    ISIGESInstance getSIGESInstance(Object context);
}
