/*
 * Creates the bean container, ties its shutdown to the startup context's shutdown tasks, then
 * hands it to the bean deployments.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class ArcRecorder {

    public ArcContainer initContainer(ShutdownContext shutdown, RuntimeValue<Map<Class<?>, Supplier<?>>> beans) {
        ArcContainer container = Arc.initialize(beans.getValue());
        // Closing the startup context now also closes every bean the container created, newest
        // first.
        shutdown.addShutdownTask(container::shutdown);
        return container;
    }

    /** Hands the ready container to each bean deployment. */
    public ArcContainer initBeanContainer(ArcContainer container, List<Consumer<ArcContainer>> beanDeployments) {
        // Deployments run in list order, and any that asks the container for a bean creates it
        // here, so a failing supplier fails the startup.
        for (Consumer<ArcContainer> deployment : beanDeployments) {
            deployment.accept(container);
        }
        return container;
    }
}
