/*
 * Builds flow instances for the IoC registry. The constructor collects the rule classes and the
 * flow classes from every registrator once, so classes registered later are never seen. Rule
 * classes are keyed by simple name, so a later class with the same simple name replaces an earlier
 * one. getFlowInstance caches one generated subclass per flow class, built with the no-argument
 * constructor. A condition rule is the first public method found with that name. Its parameters
 * that match no @Named action argument get null, and a rule that returns null makes the action
 * throw.
 */
package pt.bratevex.dif.rules;

import javassist.util.proxy.MethodHandler;
import javassist.util.proxy.ProxyFactory;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.annotations.FlowAction;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.exceptions.rules.ConditionRuleInvalidException;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.rules.registration.ClassesRegistry;
import pt.bratevex.dif.rules.registration.IFlowRegistrator;
import pt.bratevex.dif.rules.registration.IRulesRegistrator;
import pt.bratevex.utils.inspection.Named;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.*;

/*
 * Part of the framework stand-in: the IFlowManager that the IoC registry hands out. A flow is a
 * class that an IFlowRegistrator registers; its instance is a generated subclass in which each
 * @FlowAction method first runs its conditionRule, "RuleClass.method", a method of a class that an
 * IRulesRegistrator registers. The rule gets the action's arguments by their @Named names; when it
 * does not succeed, the action runs nothing and returns a FAILED result carrying a
 * ConditionRuleInvalidException with the rule's result.
 */
public class FlowManager implements IFlowManager {
    private final Map<String, Class<?>> ruleClasses = new HashMap<String, Class<?>>();
    private final Set<Class<?>> flowClasses = new HashSet<Class<?>>();
    private final Map<Class<?>, Object> flows = new HashMap<Class<?>, Object>();

    public FlowManager() {
        DIFIoCRegistry registry = DIFIoCRegistry.getRegistry();
        ClassesRegistry rules = new ClassesRegistry();
        for (IRulesRegistrator registrator : registry.getImplementationsMap(IRulesRegistrator.class).values())
            registrator.registerRules(rules);
        for (Class<?> ruleClass : rules.getClasses())
            ruleClasses.put(ruleClass.getSimpleName(), ruleClass);
        ClassesRegistry flowRegistry = new ClassesRegistry();
        for (IFlowRegistrator registrator : registry.getImplementationsMap(IFlowRegistrator.class).values())
            registrator.registerFlow(flowRegistry);
        flowClasses.addAll(flowRegistry.getClasses());
    }

    public synchronized <T> T getFlowInstance(Class<T> flowClass) throws FlowException {
        if (!flowClasses.contains(flowClass))
            throw new FlowException("No flow registrator registers " + flowClass.getName());
        Object flow = flows.get(flowClass);
        if (flow == null) {
            ProxyFactory factory = new ProxyFactory();
            factory.setSuperclass(flowClass);
            factory.setFilter(method -> method.isAnnotationPresent(FlowAction.class));
            MethodHandler handler = (self, action, proceed, args) -> {
                String rule = action.getAnnotation(FlowAction.class).conditionRule();
                if (!rule.isEmpty()) {
                    RuleResult<?> ruleResult = runRule(rule, action, args);
                    if (!ruleResult.isSuccess()) {
                        FlowActionResult<Object> refused = new FlowActionResult<Object>(FlowActionResults.FAILED);
                        refused.setException(new ConditionRuleInvalidException(rule, ruleResult));
                        return refused;
                    }
                }
                try {
                    return proceed.invoke(self, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            };
            try {
                flow = factory.create(new Class<?>[0], new Object[0], handler);
            } catch (ReflectiveOperationException e) {
                throw new FlowException("Cannot create flow " + flowClass.getName() + ": " + e);
            }
            flows.put(flowClass, flow);
        }
        return flowClass.cast(flow);
    }

    /** Runs "RuleClass.method" with the action's arguments matched by @Named name. */
    private RuleResult<?> runRule(String rule, Method action, Object[] args) throws Throwable {
        Map<String, Object> named = new HashMap<String, Object>();
        for (int i = 0; i < args.length; i++) {
            String name = name(action.getParameterAnnotations()[i]);
            if (name != null)
                named.put(name, args[i]);
        }
        int dot = rule.lastIndexOf('.');
        Class<?> ruleClass = ruleClasses.get(rule.substring(0, dot));
        if (ruleClass == null)
            throw new BusinessException("No rules registrator registers " + rule.substring(0, dot));
        for (Method method : ruleClass.getMethods())
            if (method.getName().equals(rule.substring(dot + 1))) {
                Object[] ruleArgs = new Object[method.getParameterCount()];
                for (int i = 0; i < ruleArgs.length; i++)
                    ruleArgs[i] = named.get(name(method.getParameterAnnotations()[i]));
                try {
                    return (RuleResult<?>) method.invoke(Modifier.isStatic(method.getModifiers()) ? null : rulesInstance(ruleClass), ruleArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        throw new BusinessException("Unknown condition rule " + rule);
    }

    private static Object rulesInstance(Class<?> ruleClass) throws ReflectiveOperationException {
        try {
            Method getInstance = ruleClass.getMethod("getInstance");
            if (Modifier.isStatic(getInstance.getModifiers()))
                return getInstance.invoke(null);
        } catch (NoSuchMethodException e) {
            // no singleton accessor: a new instance
        }
        return ruleClass.getDeclaredConstructor().newInstance();
    }

    private static String name(Annotation[] annotations) {
        for (Annotation annotation : annotations)
            if (annotation instanceof Named)
                return ((Named) annotation).value();
        return null;
    }
}
