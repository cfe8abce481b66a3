package com.syronix.service.locator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Services registered by type, usually at the program's start.
 */
public class ServiceLocator {
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    /**
     * Null when nothing is registered for type.
     */
    public static <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }
}
