package io.quarkus.arc;

import java.util.Map;
import java.util.function.Supplier;

public final class Arc {

    private static volatile ArcContainer container;

    /** Makes a container of these supplier beans the current one. */
    public static ArcContainer initialize(Map<Class<?>, Supplier<?>> beans) {
        container = new ArcContainer(beans);
        return container;
    }

    public static ArcContainer container() {
        return container;
    }
}
