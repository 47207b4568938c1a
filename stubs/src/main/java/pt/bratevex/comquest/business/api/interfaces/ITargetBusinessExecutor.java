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
    boolean execute(T businessInstance, IProfileInstance<T> profileInstance, ITargetInstance<T,IProfile<T>,IProfileInstance<T>> targetInstance, IProfileGeneratorAccount<? extends IBeanAttributes,AbstractProfileSQLDataSetImpl,? extends IBeanAttributes> profileGeneratorInstance, IBeanAttributes profileGeneratorBeanInstance, TargetGenerator targetGenerator, List<SurveyInstance> generatedInstances);
    void reportBusinessInstancePass(T businessInstance);
}
