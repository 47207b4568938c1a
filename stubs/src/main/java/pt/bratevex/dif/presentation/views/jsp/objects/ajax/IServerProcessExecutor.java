package pt.bratevex.dif.presentation.views.jsp.objects.ajax;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IServerProcessExecutor {
    void execute(GenericServerProcessWorker worker, Map<String,Object> params, String language);
}
