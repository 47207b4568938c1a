package pt.bratevex.comquest.business.api.interfaces;

import pt.bratevex.comquest.business.api.impl.AbstractProfileSQLDataSetImpl;
import pt.bratevex.comquest.model.data.SurveyInstance;
import pt.bratevex.comquest.model.data.TargetGenerator;
import pt.bratevex.utils.common.IBeanAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.comquest.business.api.interfaces.ITargetBusinessExecutor, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface ITargetBusinessExecutor<T> {
    boolean execute(T p0, IProfileInstance<T> p1, ITargetInstance<T,IProfile<T>,IProfileInstance<T>> p2, IProfileGeneratorAccount<? extends IBeanAttributes,AbstractProfileSQLDataSetImpl,? extends IBeanAttributes> p3, IBeanAttributes p4, TargetGenerator p5, List<SurveyInstance> p6);
    void reportBusinessInstancePass(T p0);
}
