/*
 * Startup task that fills a DataSourceSupport describing a single default H2 data source, hands it
 * to a new AgroalRecorder, and publishes the returned supplier in the startup context under
 * "proxykey37". Every field and the entry map are set before the object is passed to the recorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class AgroalProcessor$generateDataSourceSupportBean1786202856 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        AgroalRecorder delegate = new AgroalRecorder();
        DataSourceSupport support = new DataSourceSupport();
        support.disableSslSupport = false;
        support.mpMetricsPresent = false;
        // Keyed by data source name; the key must match entry.dataSourceName, which is "<default>"
        // here.
        Map entries = new HashMap<>();
        DataSourceSupport.Entry entry = new DataSourceSupport.Entry();
        entry.dataSourceName = "<default>";
        entry.resolvedDbKind = "h2";
        entry.resolvedDriverClass = "org.h2.Driver";
        // Marks this as the default data source; it is the only entry in the map.
        entry.isDefault = true;
        entries.put("<default>", entry);
        support.entries = entries;
        Object result = delegate.dataSourceSupportSupplier(support);
        context.putValue("proxykey37", result);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {  };
    }

}
