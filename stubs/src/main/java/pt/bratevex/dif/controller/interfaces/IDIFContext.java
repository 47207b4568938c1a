package pt.bratevex.dif.controller.interfaces;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.controller.interfaces.IDIFContext, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IDIFContext {
    String getLanguage();
    IDIFRequest getRequest();
    IDIFSession getSession();
    Map<String,Object> getStageResults();
    void addStageResult(String p0, Object p1);
    void addResultMessage(String p0, String p1, String p2, boolean p3, boolean p4);
    void redirectTo(String p0);
}
