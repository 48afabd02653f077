package io.quarkus.arc;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/** Holds the application's beans as suppliers by type, and creates each once, when first asked for. */
public class ArcContainer {

    private final Map<Class<?>, Supplier<?>> suppliers;
    private final Map<Class<?>, Object> instances = new HashMap<>();
    private final Deque<Object> created = new ArrayDeque<>();

    public ArcContainer(Map<Class<?>, Supplier<?>> suppliers) {
        this.suppliers = suppliers;
    }

    public synchronized <T> T instance(Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            instance = suppliers.get(type).get();
            instances.put(type, instance);
            created.push(instance);
        }
        return type.cast(instance);
    }

    /** Closes what it created, the last created first. */
    public synchronized void shutdown() {
        while (!created.isEmpty()) {
            if (created.pop() instanceof AutoCloseable closeable) {
                try {
                    closeable.close();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
