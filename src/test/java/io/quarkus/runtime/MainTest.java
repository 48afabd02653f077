/*
 * Tests the full startup: each bean is created once and works, closing the context closes them,
 * the banner follows its flag, and a bad database URL fails startup with the step's name.
 */
package io.quarkus.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.runtime.generated.Config;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Properties;
import java.util.function.Supplier;
import javax.sql.DataSource;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.junit.jupiter.api.Test;

class MainTest {

    @Test
    void startServesEachBeanUntilClosed() throws SQLException {
        // start leaves its container as the current one, which Arc.container() returns here.
        StartupContext context = Main.start();
        assertNotNull(((Supplier<String>) context.getValue("proxykey26")).get());
        ArcContainer container = Arc.container();
        for (Class<?> type : List.of(DataSourceSupport.class, DataSource.class, SessionFactory.class, Session.class)) {
            // The same object twice shows the container caches each bean rather than calling its
            // supplier again.
            assertSame(container.instance(type), container.instance(type));
        }
        DataSource dataSource = container.instance(DataSource.class);
        try (Connection connection = dataSource.getConnection();
                PreparedStatement statement = connection.prepareStatement("select cast(? as int) + 1")) {
            statement.setInt(1, 41);
            ResultSet result = statement.executeQuery();
            result.next();
            assertEquals(42, result.getInt(1));
        }
        Session session = container.instance(Session.class);
        session.beginTransaction();
        session.createNativeMutationQuery("create table item (id int, name varchar(20))").executeUpdate();
        for (String name : List.of("first", "second")) {
            // Each id is the name's length, first 5 and second 6, so ordering by id gives first,
            // then second.
            session.createNativeMutationQuery("insert into item (id, name) values (?1, ?2)")
                    .setParameter(1, name.length()).setParameter(2, name).executeUpdate();
        }
        // Both ids are above 0, so both rows match.
        List<String> names = session.createNativeQuery("select name from item where id > ?1 order by id", String.class)
                .setParameter(1, 0).list();
        session.getTransaction().commit();
        assertEquals(List.of("first", "second"), names);

        // Closing runs the container's shutdown, closing the session, the factory and the pool,
        // newest first.
        context.close();
        assertFalse(session.isOpen());
        // The container still returns the cached factory after shutdown, so this checks the same
        // factory was closed.
        assertTrue(container.instance(SessionFactory.class).isClosed());
        // A closed pool refuses new connections.
        assertThrows(SQLException.class, dataSource::getConnection);
    }

    @Test
    void bannerIsGivenOnlyWhenEnabled() {
        Properties config = new Properties();
        config.setProperty("banner.enabled", "true");
        // A new recorder each time, since the flag is read when the supplier is made, not when get
        // is called.
        assertEquals("text", new BannerRecorder(new RuntimeValue<>(config)).provideBannerSupplier("text").get());
        config.setProperty("banner.enabled", "false");
        assertNull(new BannerRecorder(new RuntimeValue<>(config)).provideBannerSupplier("text").get());
    }

    @Test
    void wrongDataSourceFailsTheStartInArc() {
        // This is the shared static Properties, so the change must be undone for the other tests.
        Properties config = Config.DataSourcesRuntimeConfig;
        String url = config.getProperty("datasource.jdbc.url");
        // A TCP URL on which no connection can be made.
        config.setProperty("datasource.jdbc.url", "jdbc:h2:tcp://localhost:9/none");
        try {
            Exception e = assertThrows(IllegalStateException.class, Main::start);
            // The pool is built only when beans are first resolved, so the error names the step
            // that was running then.
            assertEquals("Failed to start in ArcProcessor.generateResources", e.getMessage());
        } finally {
            // Restored even when the assertions fail.
            config.setProperty("datasource.jdbc.url", url);
        }
    }
}
