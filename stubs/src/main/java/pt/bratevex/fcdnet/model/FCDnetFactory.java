package pt.bratevex.fcdnet.model;

import org.hibernate.Session;
import java.util.*;

/*
 * Stand-in for pt.bratevex.fcdnet.model.FCDnetFactory, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class FCDnetFactory {
    public static Session getSession() { return null; }
}
