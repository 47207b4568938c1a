package pt.bratevex.dif.controller.http;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.controller.http.HTTPControllerConfiguration, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class HTTPControllerConfiguration {
    private static final HTTPControllerConfiguration INSTANCE = new HTTPControllerConfiguration();
    private boolean showChangeUIMode;
    private boolean showSubFooter;
    public static HTTPControllerConfiguration getInstance() { return INSTANCE; }
    public void setShowChangeUIMode(boolean showChangeUIMode) { this.showChangeUIMode = showChangeUIMode; }
    public void setShowSubFooter(boolean showSubFooter) { this.showSubFooter = showSubFooter; }
}
