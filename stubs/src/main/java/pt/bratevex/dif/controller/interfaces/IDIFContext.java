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
    void addStageResult(String name, Object value);
    void addResultMessage(String type, String title, String message, boolean popup, boolean html);
    void redirectTo(String stage);
}
