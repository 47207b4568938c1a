package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import pt.bratevex.dif.presentation.ajax.JSONWriter;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult, a class of the framework that is not to be had.
 * The state and progress of a process that runs on the server, polled by AJAX requests. A worker
 * thread writes it while requests read it.
 * Answer: {"hasStarted":b,"hasEnded":b,"hasFailed":b,"startDate":"yyyy-MM-ddTHH:mm:ss","finishDate":...,
 * "totalCount":n,"currentCount":n,"currentActionDescription":"...","logLines":[...],"props":{...}}.
 */
public class ServerProcessResult {
    private volatile boolean hasStarted;
    private volatile boolean hasEnded;
    private volatile boolean hasFailed;
    private volatile Date startDate;
    private volatile Date finishDate;
    private volatile Integer totalCount;
    private volatile Integer currentCount;
    private volatile String currentActionDescription;
    private volatile List<String> logLines;
    private final Map<String,Object> props = Collections.synchronizedMap(new LinkedHashMap<String,Object>());
    public ServerProcessResult() {}
    public boolean isHasStarted() { return hasStarted; }
    public boolean isHasEnded() { return hasEnded; }
    public boolean isHasFailed() { return hasFailed; }
    public void setHasStarted(boolean hasStarted) { this.hasStarted = hasStarted; }
    public void setHasEnded(boolean hasEnded) { this.hasEnded = hasEnded; }
    public void setHasFailed(boolean hasFailed) { this.hasFailed = hasFailed; }
    public void setStartDate(Date startDate) { this.startDate = startDate; }
    public void setFinishDate(Date finishDate) { this.finishDate = finishDate; }
    public void setTotalCount(Integer totalCount) { this.totalCount = totalCount; }
    public void setCurrentCount(Integer currentCount) { this.currentCount = currentCount; }
    public void setCurrentActionDescription(String currentActionDescription) { this.currentActionDescription = currentActionDescription; }
    public void setLogLines(List<String> logLines) { this.logLines = logLines; }
    public List<String> getLogLines() { return logLines; }
    public Map<String,Object> getProps() { return props; }

    public String toJSON() {
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("hasStarted", hasStarted);
        answer.put("hasEnded", hasEnded);
        answer.put("hasFailed", hasFailed);
        answer.put("startDate", startDate);
        answer.put("finishDate", finishDate);
        answer.put("totalCount", totalCount);
        answer.put("currentCount", currentCount);
        answer.put("currentActionDescription", currentActionDescription);
        List<String> lines = logLines;
        if (lines != null)
            synchronized (lines) {
                answer.put("logLines", new ArrayList<String>(lines));
            }
        else
            answer.put("logLines", null);
        synchronized (props) {
            answer.put("props", new LinkedHashMap<String, Object>(props));
        }
        return JSONWriter.toJSON(answer);
    }
}
