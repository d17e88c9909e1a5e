/*
 * One process-wide registry keyed by the class object passed at registration. A later registration
 * for the same type replaces the earlier one, and a lookup for an unregistered type returns null
 * because casting null succeeds.
 */
package com.norrenia.modulehub;

import java.util.HashMap;
import java.util.Map;

/**
 * The services the modules registered, by the type callers ask for.
 */
public class ModuleContext {
    private static final ModuleContext INSTANCE = new ModuleContext();
    private final Map<Class<?>, Object> services = new HashMap<>();

    public static ModuleContext getInstance() {
        return INSTANCE;
    }

    public <T> void registerService(Class<T> type, T service) {
        services.put(type, service);
    }

    public <T> T getServiceInstanceByType(Class<T> type) {
        return type.cast(services.get(type));
    }
}
