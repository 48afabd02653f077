/*
 * Startup task that records its step name, then has a fresh AgroalRecorder build a supplier for
 * the "<default>" data source from the runtime data-source config and publishes it in the shared
 * startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class AgroalProcessor$generateDataSourceBeans109901991 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        AgroalRecorder delegate = new AgroalRecorder();
        Object result = delegate.agroalDataSourceSupplier("<default>",
                Config.DataSourcesRuntimeConfig);
        // Later tasks read this supplier back from the context by this same key string.
        context.putValue("proxykey53", result);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {  };
    }

}
