/*
 * Loads the settings once, when the class is initialized, from the application.properties resource
 * on the classpath. Both constants refer to the same Properties object, so a change made through
 * one is seen through the other.
 */
package io.quarkus.runtime.generated;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/** The settings of application.properties, where a system property of the same key wins. */
public class Config {

    public static final Properties DataSourcesRuntimeConfig = load();
    public static final Properties BannerRuntimeConfig = DataSourcesRuntimeConfig;

    private static Properties load() {
        Properties properties = new Properties();
        try (InputStream in = Config.class.getResourceAsStream("/application.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Only keys already in the file can be overridden: with -Dbanner.enabled=false the file's
        // value is replaced, while a system property under a key absent from the file is ignored.
        for (String key : properties.stringPropertyNames()) {
            properties.setProperty(key, System.getProperty(key, properties.getProperty(key)));
        }
        return properties;
    }
}
