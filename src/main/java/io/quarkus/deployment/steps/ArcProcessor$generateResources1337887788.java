/*
 * Startup task that initializes the ArC container, then a bean container on top of it, sharing
 * state through the startup context. It reads the shutdown context and the value under
 * "proxykey51", and stores the container under "proxykey93". That key must be written before
 * initBeanContainer reads it back. The bean container is then stored under "proxykey95".
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class ArcProcessor$generateResources1337887788 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        ArcRecorder delegate = new ArcRecorder();
        Object result = delegate.initContainer((ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                (RuntimeValue) context.getValue("proxykey51"));
        context.putValue("proxykey93", result);
        // Holds exactly one deployment: the value that an earlier task stored under "proxykey69".
        List beanDeployments = new ArrayList<>(1);
        beanDeployments.add(context.getValue("proxykey69"));
        Object result1 = delegate.initBeanContainer((ArcContainer) context.getValue("proxykey93"),
                beanDeployments);
        context.putValue("proxykey95", result1);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {  };
    }

}
