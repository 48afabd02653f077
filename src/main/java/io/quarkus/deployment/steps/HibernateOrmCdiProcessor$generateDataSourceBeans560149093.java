/*
 * Startup task that builds a registry of prebuilt Hibernate proxy classes and hands it to a
 * HibernateOrmRecorder, which then supplies the session factory and session for the "<default>"
 * name. Each of the six entity classes gets a ProxyClassDetailsHolder that records the proxy class
 * name and the interfaces it implements. All six holders are filed in one map keyed by entity
 * class name. The map must be complete and set on the holder before the recorder is constructed,
 * because the recorder receives the holder in its constructor. Both suppliers are stored in the
 * startup context under separate keys.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class HibernateOrmCdiProcessor$generateDataSourceBeans560149093 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateOrmCdiProcessor.generateDataSourceBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        PreGeneratedProxies theProxyHolder = new PreGeneratedProxies();
        // Maps each entity class name to its proxy details. A duplicate key would replace the
        // earlier entry, so each entity appears only once.
        Map proxyClassesDetail = new HashMap<>();

        PreGeneratedProxies.ProxyClassDetailsHolder proxy0Detail = new PreGeneratedProxies.ProxyClassDetailsHolder();
        // A TreeSet keeps the interface names sorted and free of duplicates; here it holds just
        // the HibernateProxy interface.
        Set proxy0Interfaces = new TreeSet<>();
        proxy0Interfaces.add("org.hibernate.proxy.HibernateProxy");
        proxy0Detail.setProxyInterfaces(proxy0Interfaces);
        // The proxy name is the entity class name followed by $HibernateProxy$ and a fixed tag.
        proxy0Detail.setClassName("org.optaweb.vehiclerouting.plugin.persistence.DistanceEntity$HibernateProxy$AAnGqpOX");
        // Keyed by the entity class name, the same prefix used in the proxy class name above.
        proxyClassesDetail.put("org.optaweb.vehiclerouting.plugin.persistence.DistanceEntity", proxy0Detail);

        PreGeneratedProxies.ProxyClassDetailsHolder proxy1Detail = new PreGeneratedProxies.ProxyClassDetailsHolder();
        Set proxy1Interfaces = new TreeSet<>();
        proxy1Interfaces.add("org.hibernate.proxy.HibernateProxy");
        proxy1Detail.setProxyInterfaces(proxy1Interfaces);
        proxy1Detail.setClassName("org.optaweb.vehiclerouting.plugin.persistence.LocationEntity$HibernateProxy$0vz56is4");
        proxyClassesDetail.put("org.optaweb.vehiclerouting.plugin.persistence.LocationEntity", proxy1Detail);

        PreGeneratedProxies.ProxyClassDetailsHolder proxy2Detail = new PreGeneratedProxies.ProxyClassDetailsHolder();
        Set proxy2Interfaces = new TreeSet<>();
        proxy2Interfaces.add("org.hibernate.proxy.HibernateProxy");
        proxy2Detail.setProxyInterfaces(proxy2Interfaces);
        proxy2Detail.setClassName("org.optaweb.vehiclerouting.plugin.persistence.VehicleEntity$HibernateProxy$Xdkod4Qt");
        proxyClassesDetail.put("org.optaweb.vehiclerouting.plugin.persistence.VehicleEntity", proxy2Detail);

        PreGeneratedProxies.ProxyClassDetailsHolder proxy3Detail = new PreGeneratedProxies.ProxyClassDetailsHolder();
        Set proxy3Interfaces = new TreeSet<>();
        proxy3Interfaces.add("org.hibernate.proxy.HibernateProxy");
        proxy3Detail.setProxyInterfaces(proxy3Interfaces);
        proxy3Detail.setClassName("org.optaweb.vehiclerouting.plugin.persistence.DistanceKey$HibernateProxy$0cL6SGzD");
        proxyClassesDetail.put("org.optaweb.vehiclerouting.plugin.persistence.DistanceKey", proxy3Detail);

        PreGeneratedProxies.ProxyClassDetailsHolder proxy4Detail = new PreGeneratedProxies.ProxyClassDetailsHolder();
        Set proxy4Interfaces = new TreeSet<>();
        proxy4Interfaces.add("org.hibernate.proxy.HibernateProxy");
        proxy4Detail.setProxyInterfaces(proxy4Interfaces);
        // The Panache base types get proxy entries too, following the same pattern as the
        // application entities.
        proxy4Detail.setClassName("io.quarkus.hibernate.orm.panache.PanacheEntityBase$HibernateProxy$69jhe2HP");
        proxyClassesDetail.put("io.quarkus.hibernate.orm.panache.PanacheEntityBase", proxy4Detail);

        PreGeneratedProxies.ProxyClassDetailsHolder proxy5Detail = new PreGeneratedProxies.ProxyClassDetailsHolder();
        Set proxy5Interfaces = new TreeSet<>();
        proxy5Interfaces.add("org.hibernate.proxy.HibernateProxy");
        proxy5Detail.setProxyInterfaces(proxy5Interfaces);
        proxy5Detail.setClassName("io.quarkus.hibernate.orm.panache.PanacheEntity$HibernateProxy$Adu0Ygd1");
        proxyClassesDetail.put("io.quarkus.hibernate.orm.panache.PanacheEntity", proxy5Detail);

        // Attaches the full six-entry map to the holder before the recorder is built from it.
        theProxyHolder.setProxies(proxyClassesDetail);
        HibernateOrmRecorder delegate = new HibernateOrmRecorder(theProxyHolder);
        // The factory and session suppliers are requested for the same "<default>" name and stored
        // under distinct keys, "proxykey67" and "proxykey71".
        Object result = delegate.sessionFactorySupplier("<default>");
        context.putValue("proxykey67", result);
        Object result1 = delegate.sessionSupplier("<default>");
        context.putValue("proxykey71", result1);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {  };
    }

}
