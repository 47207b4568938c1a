package pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions;

import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractDIFTag;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.AJAXRequestDefinition, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls, and keeps what they set.
 */
public class AJAXRequestDefinition {
    private final String id;
    private final String stageEvent;
    private final List<RequestParameterDefinition> requestParameters = new ArrayList<RequestParameterDefinition>();
    private AJAXRequestActionDefinition successAction;
    private boolean serverProcess;
    private boolean showEstimatedTime;
    private boolean showProgressBar;

    public AJAXRequestDefinition(AbstractDIFTag p0, String p1, String p2) { this.id = p1; this.stageEvent = p2; }
    public void addRequestParameter(RequestParameterDefinition p0) { requestParameters.add(p0); }
    public void setSuccessAction(AJAXRequestActionDefinition p0) { this.successAction = p0; }
    public void setServerProcess(boolean p0) { this.serverProcess = p0; }
    public void setShowEstimatedTime(boolean p0) { this.showEstimatedTime = p0; }
    public void setShowProgressBar(boolean p0) { this.showProgressBar = p0; }

    public String getId() { return id; }
    /** "STAGE:EVENT" */
    public String getStageEvent() { return stageEvent; }
    public List<RequestParameterDefinition> getRequestParameters() { return requestParameters; }
    public AJAXRequestActionDefinition getSuccessAction() { return successAction; }
    public boolean isServerProcess() { return serverProcess; }
    public boolean isShowEstimatedTime() { return showEstimatedTime; }
    public boolean isShowProgressBar() { return showProgressBar; }
}
