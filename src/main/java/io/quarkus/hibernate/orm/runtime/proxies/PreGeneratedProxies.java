/*
 * Mutable holder of proxy class details keyed by entity class name, filled through bean-style
 * setters.
 */
package io.quarkus.hibernate.orm.runtime.proxies;

import java.util.Map;
import java.util.Set;

/** The registry of pre-generated proxy classes, by entity class name. */
public class PreGeneratedProxies {

    private Map<String, ProxyClassDetailsHolder> proxies;

    public void setProxies(Map<String, ProxyClassDetailsHolder> proxies) {
        this.proxies = proxies;
    }

    /**
     * Details of one proxy: the name of its class and the names of the interfaces it implements.
     */
    public static class ProxyClassDetailsHolder {

        private Set<String> proxyInterfaces;
        private String className;

        public void setProxyInterfaces(Set<String> proxyInterfaces) {
            this.proxyInterfaces = proxyInterfaces;
        }

        public void setClassName(String className) {
            this.className = className;
        }
    }
}
