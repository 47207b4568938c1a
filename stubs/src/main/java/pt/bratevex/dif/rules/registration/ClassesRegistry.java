package pt.bratevex.dif.rules.registration;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.rules.registration.ClassesRegistry, a class of the framework that is not to be had.
 * The classes that the registrators register.
 */
public class ClassesRegistry {
    private final List<Class<?>> classes = new ArrayList<Class<?>>();

    public void addClass(Class<?> registeredClass) { classes.add(registeredClass); }

    public List<Class<?>> getClasses() { return classes; }
}
