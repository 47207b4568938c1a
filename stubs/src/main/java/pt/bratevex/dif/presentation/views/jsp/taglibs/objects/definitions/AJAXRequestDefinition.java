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

    public AJAXRequestDefinition(AbstractDIFTag tag, String id, String stageEvent) { this.id = id; this.stageEvent = stageEvent; }
    public void addRequestParameter(RequestParameterDefinition requestParameter) { requestParameters.add(requestParameter); }
    public void setSuccessAction(AJAXRequestActionDefinition successAction) { this.successAction = successAction; }
    public void setServerProcess(boolean serverProcess) { this.serverProcess = serverProcess; }
    public void setShowEstimatedTime(boolean showEstimatedTime) { this.showEstimatedTime = showEstimatedTime; }
    public void setShowProgressBar(boolean showProgressBar) { this.showProgressBar = showProgressBar; }

    public String getId() { return id; }
    /** "STAGE:EVENT" */
    public String getStageEvent() { return stageEvent; }
    public List<RequestParameterDefinition> getRequestParameters() { return requestParameters; }
    public AJAXRequestActionDefinition getSuccessAction() { return successAction; }
    public boolean isServerProcess() { return serverProcess; }
    public boolean isShowEstimatedTime() { return showEstimatedTime; }
    public boolean isShowProgressBar() { return showProgressBar; }
}
