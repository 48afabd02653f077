/*
 * Starts the application by running a fixed list of startup tasks over one shared StartupContext,
 * each reading values that earlier tasks stored under keys. It then prints the banner, if any, and
 * the startup time. main keeps the process alive and closes the context on JVM shutdown.
 */
package io.quarkus.runtime;

import io.quarkus.deployment.steps.AgroalProcessor$generateDataSourceBeans109901991;
import io.quarkus.deployment.steps.AgroalProcessor$generateDataSourceSupportBean1786202856;
import io.quarkus.deployment.steps.ArcProcessor$generateResources1337887788;
import io.quarkus.deployment.steps.ArcProcessor$registerSupplierBeans482901175;
import io.quarkus.deployment.steps.BannerProcessor$recordBanner921118789;
import io.quarkus.deployment.steps.HibernateOrmCdiProcessor$generateDataSourceBeans560149093;

import java.util.function.Supplier;

public class Main {

    public static void main(String[] args) throws InterruptedException {
        StartupContext context = start();
        // Closing the context runs its shutdown tasks, among them the container's shutdown.
        Runtime.getRuntime().addShutdownHook(new Thread(context::close));
        // Joining its own thread never returns, so the main thread waits until the JVM exits.
        Thread.currentThread().join();
    }

    /** Runs the steps, each after those whose keys it reads, then prints the banner. */
    public static StartupContext start() {
        long begin = System.nanoTime();
        StartupContext context = new StartupContext();
        // This order is the dependency order: a task placed before the one that stores a key it
        // reads would get null.
        StartupTask[] steps = { new BannerProcessor$recordBanner921118789(),
                new AgroalProcessor$generateDataSourceSupportBean1786202856(),
                new AgroalProcessor$generateDataSourceBeans109901991(),
                new HibernateOrmCdiProcessor$generateDataSourceBeans560149093(),
                new ArcProcessor$registerSupplierBeans482901175(),
                new ArcProcessor$generateResources1337887788() };
        for (StartupTask step : steps) {
            try {
                step.deploy(context);
            } catch (RuntimeException e) {
                context.close();
                throw new IllegalStateException("Failed to start in " + context.currentBuildStepName, e);
            }
        }
        // The value under proxykey26 must be a Supplier of String, and a null text means no
        // banner.
        String banner = ((Supplier<String>) context.getValue("proxykey26")).get();
        if (banner != null) {
            System.out.println(banner);
        }
        // Nanoseconds over 1e9 give seconds, e.g. 1234567890 ns prints started in 1.235s.
        System.out.printf("started in %.3fs%n", (System.nanoTime() - begin) / 1e9);
        return context;
    }
}
