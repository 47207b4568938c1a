package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class ServerProcessResult {
    public ServerProcessResult() {}
    public boolean isHasEnded() { return false; }
    public boolean isHasFailed() { return false; }
    public void setHasStarted(boolean p0) {}
    public void setHasEnded(boolean p0) {}
    public void setHasFailed(boolean p0) {}
    public void setStartDate(Date p0) {}
    public void setFinishDate(Date p0) {}
    public void setTotalCount(Integer p0) {}
    public void setCurrentCount(Integer p0) {}
    public void setCurrentActionDescription(String p0) {}
    public void setLogLines(List<String> p0) {}
    public Map<String,Object> getProps() { return null; }
}
