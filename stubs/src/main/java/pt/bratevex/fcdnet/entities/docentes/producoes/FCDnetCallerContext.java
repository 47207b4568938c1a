package pt.bratevex.fcdnet.entities.docentes.producoes;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import java.util.*;

/*
 * Stand-in for pt.bratevex.fcdnet.entities.docentes.producoes.FCDnetCallerContext, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class FCDnetCallerContext {
    public FCDnetCallerContext(String p0, String p1, String p2) {}
    public static FCDnetCallerContext getContextInSession(IDIFSession p0) { return null; }
    public void setTitle(String p0) {}
    public Map<String,String> getContextValues() { return null; }
    public void saveToSession(IDIFSession p0) {}
}
