package pt.bratevex.dif.rules.exceptions.rules;

import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.rules.objects.rules.RuleResult;

/*
 * Stand-in for pt.bratevex.dif.rules.exceptions.rules.ConditionRuleInvalidException, a class of the framework that is not to be had.
 * The failure of a flow action whose condition rule did not succeed; it carries the rule's result.
 */
public class ConditionRuleInvalidException extends BusinessException {
    private final RuleResult<?> ruleResult;

    public ConditionRuleInvalidException(String rule, RuleResult<?> ruleResult) {
        super("Condition rule " + rule + " refused the action");
        this.ruleResult = ruleResult;
    }

    public RuleResult<?> getRuleResult() { return ruleResult; }
}
