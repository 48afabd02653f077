/*
 * A startup step that gathers four suppliers, stored by earlier steps under proxy keys, into a map
 * keyed by bean type. It wraps the map in a RuntimeValue and stores it under proxykey51, then
 * stores one bean deployment under proxykey69. The steps that fill proxykey37, 53, 67 and 71 must
 * run first, or the map holds nulls.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.arc.ArcContainer;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import javax.sql.DataSource;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

public class ArcProcessor$registerSupplierBeans482901175 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // Set before any work, so a failure in this step is reported under this name.
        context.setCurrentBuildStepName("ArcProcessor.registerSupplierBeans");
        // This step takes no arguments, so the array is empty.
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // The supplier beans by type, read by ArcProcessor.generateResources under "proxykey51".
        Map beans = new HashMap<>();
        beans.put(DataSourceSupport.class, context.getValue("proxykey37"));
        beans.put(DataSource.class, context.getValue("proxykey53"));
        beans.put(SessionFactory.class, context.getValue("proxykey67"));
        beans.put(Session.class, context.getValue("proxykey71"));
        context.putValue("proxykey51", new RuntimeValue(beans));
        // The one bean deployment starts the "<default>" persistence unit once the container is ready.
        Consumer<ArcContainer> deployment = container -> container.instance(SessionFactory.class);
        context.putValue("proxykey69", deployment);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {  };
    }

}
