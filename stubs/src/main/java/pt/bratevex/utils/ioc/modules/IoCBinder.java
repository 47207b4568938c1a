package pt.bratevex.utils.ioc.modules;

import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.ioc.modules.IoCBinder, a class of the framework that is not to be had.
 * Holds the bindings the IoC modules make. A type has one binding per id (null for none): the first
 * one stays, unless a later one says override() and the first is not final.
 */
public class IoCBinder {
    private final Map<Class<?>, Map<String, IoCBinding>> bindings = new LinkedHashMap<Class<?>, Map<String, IoCBinding>>();

    public <T> IoCBinding bind(Class<T> type, Class<? extends T> implementation) {
        IoCBinding binding = new IoCBinding(this, type, implementation);
        register(binding);
        return binding;
    }

    synchronized void register(IoCBinding binding) {
        Map<String, IoCBinding> byId = bindings.computeIfAbsent(binding.type, k -> new LinkedHashMap<String, IoCBinding>());
        IoCBinding existing = byId.get(binding.id);
        if (existing == null || existing == binding || (binding.override && !existing.isFinal))
            byId.put(binding.id, binding);
    }

    synchronized void changeId(IoCBinding binding, String id) {
        Map<String, IoCBinding> byId = bindings.get(binding.type);
        if (byId.get(binding.id) == binding)
            byId.remove(binding.id);
        binding.id = id;
        register(binding);
    }

    /** The implementation bound under the id, or for a null id the one without id, else the first one. */
    public synchronized <T> T getInstance(Class<T> type, String id) {
        Map<String, IoCBinding> byId = bindings.get(type);
        if (byId == null || byId.isEmpty())
            return null;
        IoCBinding binding = byId.get(id);
        if (binding == null && id == null)
            binding = byId.values().iterator().next();
        return binding == null ? null : type.cast(binding.getInstance());
    }

    /** Every implementation of the type, by id. */
    public synchronized <T> Map<String, T> getInstances(Class<T> type) {
        Map<String, T> result = new LinkedHashMap<String, T>();
        for (Map.Entry<String, IoCBinding> entry : bindings.getOrDefault(type, Collections.<String, IoCBinding>emptyMap()).entrySet())
            result.put(entry.getKey(), type.cast(entry.getValue().getInstance()));
        return result;
    }
}
