/*
 * Supplies the startup banner text unless the configuration turns it off.
 */
package io.quarkus.runtime;

import java.util.Properties;
import java.util.function.Supplier;

public class BannerRecorder {

    private final RuntimeValue<Properties> config;

    public BannerRecorder(RuntimeValue<Properties> config) {
        this.config = config;
    }

    /** Gives the text, or null when banner.enabled is false. */
    public Supplier<String> provideBannerSupplier(String text) {
        // Read once, when the supplier is made: a missing key counts as true, and any value other
        // than true, in any case, counts as false.
        boolean enabled = Boolean.parseBoolean(config.getValue().getProperty("banner.enabled", "true"));
        return () -> enabled ? text : null;
    }
}
