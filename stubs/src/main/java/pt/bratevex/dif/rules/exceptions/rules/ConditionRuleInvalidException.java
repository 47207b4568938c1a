package pt.bratevex.dif.rules.exceptions.rules;

import pt.bratevex.dif.rules.objects.rules.RuleResult;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.rules.exceptions.rules.ConditionRuleInvalidException, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class ConditionRuleInvalidException extends Exception {
    public RuleResult<?> getRuleResult() { return null; }
}
