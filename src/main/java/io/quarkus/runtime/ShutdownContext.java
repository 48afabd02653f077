/*
 * Lets startup code register work to run when the application stops.
 */
package io.quarkus.runtime;

public interface ShutdownContext {

    void addShutdownTask(Runnable task);
}
