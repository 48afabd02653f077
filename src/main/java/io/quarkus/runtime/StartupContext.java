/*
 * Shared state of one startup: a map of values that steps store and read by key, the name of the
 * running step, and a stack of shutdown tasks. Tasks run in reverse order of registration when
 * close is called.
 */
package io.quarkus.runtime;

import java.io.Closeable;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public class StartupContext implements ShutdownContext, Closeable {

    private final Map<String, Object> values = new HashMap<>();
    private final Deque<Runnable> shutdownTasks = new ArrayDeque<>();
    /**
     * Package-private so that Main can name the failing step.
     */
    String currentBuildStepName;

    public StartupContext() {
        // Steps can find the shutdown context under the interface's class name.
        values.put(ShutdownContext.class.getName(), this);
    }

    public void putValue(String name, Object value) {
        values.put(name, value);
    }

    public Object getValue(String name) {
        return values.get(name);
    }

    public void setCurrentBuildStepName(String name) {
        currentBuildStepName = name;
    }

    @Override
    public void addShutdownTask(Runnable task) {
        // Pushed on a stack, so the task added last runs first.
        shutdownTasks.push(task);
    }

    @Override
    public void close() {
        // Each task is removed before it runs, so a second close does nothing, and if a task
        // throws, the tasks under it stay queued.
        while (!shutdownTasks.isEmpty()) {
            shutdownTasks.pop().run();
        }
    }
}
