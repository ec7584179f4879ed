package com.dortefen.bangjob.common.rx.db;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one accesser per class for the signed-in user; clean() drops them all (logout), so
 * the next call builds accessers on the new user's daos.
 */
public class AccesserFactory {

    private static final Map<Class<?>, BaseAccesser<?>> ACCESSERS = new HashMap<>();

    public static synchronized <T extends BaseAccesser<?>> T createAccesser(Class<T> clazz) {
        BaseAccesser<?> accesser = ACCESSERS.get(clazz);
        if (accesser == null) {
            try {
                accesser = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + clazz.getName(), e);
            }
            ACCESSERS.put(clazz, accesser);
        }
        return clazz.cast(accesser);
    }

    public static synchronized void clean() {
        ACCESSERS.clear();
    }
}
