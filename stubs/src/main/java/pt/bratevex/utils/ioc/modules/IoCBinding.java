package pt.bratevex.utils.ioc.modules;

/*
 * Stand-in for pt.bratevex.utils.ioc.modules.IoCBinding, a class of the framework that is not to be had.
 * One binding of a type to an implementation, under an optional id, set up fluently.
 */
public class IoCBinding {
    final Class<?> type;
    final Class<?> implementation;
    String id;
    boolean singleton;
    boolean override;
    boolean isFinal;
    Object instance;
    private final IoCBinder binder;

    IoCBinding(IoCBinder binder, Class<?> type, Class<?> implementation) {
        this.binder = binder;
        this.type = type;
        this.implementation = implementation;
    }

    public IoCBinding withId(String id) {
        binder.changeId(this, id);
        return this;
    }

    public IoCBinding asSingleton() { singleton = true; return this; }

    public IoCBinding override() {
        override = true;
        binder.register(this);
        return this;
    }

    public IoCBinding asFinal() { isFinal = true; return this; }

    synchronized Object getInstance() {
        if (singleton && instance != null)
            return instance;
        try {
            Object created = implementation.getDeclaredConstructor().newInstance();
            if (singleton)
                instance = created;
            return created;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + implementation.getName(), e);
        }
    }
}
