/*
 * Supplies the Hibernate beans: a session factory for a persistence unit, and a session opened
 * from that factory. Both resolve their dependencies from the current Arc container only when get
 * is called.
 */
package io.quarkus.hibernate.orm.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;

import java.util.function.Supplier;
import javax.sql.DataSource;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.boot.MetadataSources;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.cfg.AvailableSettings;

public class HibernateOrmRecorder {

    private final PreGeneratedProxies proxies;

    public HibernateOrmRecorder(PreGeneratedProxies proxies) {
        this.proxies = proxies;
    }

    /** Builds the session factory of the named persistence unit over the DataSource bean. */
    public Supplier<SessionFactory> sessionFactorySupplier(String name) {
        // The DataSource is fetched from the container when this supplier runs, and it builds the
        // service registry, the metadata and then the factory.
        return () -> new MetadataSources(new StandardServiceRegistryBuilder()
                .applySetting(AvailableSettings.PERSISTENCE_UNIT_NAME, name)
                .applySetting(AvailableSettings.DATASOURCE, Arc.container().instance(DataSource.class))
                .build()).buildMetadata().buildSessionFactory();
    }

    public Supplier<Session> sessionSupplier(String name) {
        // Each call opens a new session from the container's cached factory, but the container
        // calls this supplier once per type, so the Session bean is one shared session.
        return () -> Arc.container().instance(SessionFactory.class).openSession();
    }
}
