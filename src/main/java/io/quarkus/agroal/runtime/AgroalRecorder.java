/*
 * Hands the container suppliers for the data source beans, each built only when its supplier is
 * called. The pool supplier reads its driver class from the current Arc container's
 * DataSourceSupport bean and its URL and credentials from the given properties. The container must
 * therefore be initialized and able to supply DataSourceSupport before the pool supplier's get is
 * called.
 */
package io.quarkus.agroal.runtime;

import io.agroal.api.AgroalDataSource;
import io.agroal.api.configuration.supplier.AgroalDataSourceConfigurationSupplier;
import io.agroal.api.security.NamePrincipal;
import io.agroal.api.security.SimplePassword;
import io.quarkus.arc.Arc;

import java.sql.SQLException;
import java.util.Properties;
import java.util.function.Supplier;

public class AgroalRecorder {

    public Supplier<DataSourceSupport> dataSourceSupportSupplier(DataSourceSupport support) {
        return () -> support;
    }

    /** Builds a pool for the named entry of the DataSourceSupport bean, over the configured database. */
    public Supplier<AgroalDataSource> agroalDataSourceSupplier(String name, Properties config) {
        // Nothing below runs until get, so the properties are read then, and changes made to them
        // before that still count.
        return () -> {
            // The name must be a key of entries, or entry is null when the factory configuration
            // reads its driver class.
            DataSourceSupport.Entry entry = Arc.container().instance(DataSourceSupport.class).entries.get(name);
            try {
                // The pool holds at most 20 connections.
                return AgroalDataSource.from(new AgroalDataSourceConfigurationSupplier()
                        .connectionPoolConfiguration(pool -> pool.maxSize(20)
                                .connectionFactoryConfiguration(factory -> factory
                                        .connectionProviderClassName(entry.resolvedDriverClass)
                                        .jdbcUrl(config.getProperty("datasource.jdbc.url"))
                                        .principal(new NamePrincipal(config.getProperty("datasource.username")))
                                        .credential(new SimplePassword(config.getProperty("datasource.password"))))));
            } catch (SQLException e) {
                // Supplier.get cannot throw a checked exception, so the failure goes out
                // unchecked.
                throw new IllegalStateException(e);
            }
        };
    }
}
