package pt.bratevex.dif.presentation.views.interfaces;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.interfaces.IWebUIJavascriptAPI, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IWebUIJavascriptAPI {
    IWebUIJavascriptAPIImpl getAPIImpl();
}
