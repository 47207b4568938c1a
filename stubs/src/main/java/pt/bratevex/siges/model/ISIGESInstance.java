package pt.bratevex.siges.model;

import org.hibernate.Session;
import java.util.*;

/*
 * Stand-in for pt.bratevex.siges.model.ISIGESInstance, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface ISIGESInstance {
    Session getSession();
}
