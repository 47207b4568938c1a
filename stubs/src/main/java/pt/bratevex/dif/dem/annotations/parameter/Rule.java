package pt.bratevex.dif.dem.annotations.parameter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.dem.annotations.parameter.Rule, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Rule {
    String ruleId();
    String parameters();
    String value() default "";
    ParameterRuleAction action();
}
