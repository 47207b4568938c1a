package pt.bratevex.comquest.model;

import pt.bratevex.comquest.model.data.Target;
import pt.bratevex.dif.model.dataset.IDataSet;
import java.util.*;

/*
 * Stand-in for pt.bratevex.comquest.model.IComQuestService, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IComQuestService {
    IDataSet<Target> getTargetDataSet();
}
