package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class ServerProcessResult {
    private boolean hasStarted;
    private boolean hasEnded;
    private boolean hasFailed;
    private Date startDate;
    private Date finishDate;
    private Integer totalCount;
    private Integer currentCount;
    private String currentActionDescription;
    private List<String> logLines;
    private final Map<String,Object> props = new HashMap<String,Object>();
    public ServerProcessResult() {}
    public boolean isHasEnded() { return hasEnded; }
    public boolean isHasFailed() { return hasFailed; }
    public void setHasStarted(boolean p0) { this.hasStarted = p0; }
    public void setHasEnded(boolean p0) { this.hasEnded = p0; }
    public void setHasFailed(boolean p0) { this.hasFailed = p0; }
    public void setStartDate(Date p0) { this.startDate = p0; }
    public void setFinishDate(Date p0) { this.finishDate = p0; }
    public void setTotalCount(Integer p0) { this.totalCount = p0; }
    public void setCurrentCount(Integer p0) { this.currentCount = p0; }
    public void setCurrentActionDescription(String p0) { this.currentActionDescription = p0; }
    public void setLogLines(List<String> p0) { this.logLines = p0; }
    public Map<String,Object> getProps() { return props; }
}
