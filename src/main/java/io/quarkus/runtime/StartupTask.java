/*
 * One startup step, which reads and stores its values in the shared context.
 */
package io.quarkus.runtime;

public interface StartupTask {

    void deploy(StartupContext context);
}
