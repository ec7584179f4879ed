package com.dortefen.bangjob.common.rx.db;

import java.util.HashMap;
import java.util.Map;

/**
 * One accesser per class. An accesser takes its DAO, and so the current user's database, when it is
 * made: clean() on logout drops them so the next user's calls get new ones.
 */
public final class AccesserFactory {

    private static final Map<Class<?>, BaseAccesser<?>> sAccessers = new HashMap<>();

    private AccesserFactory() {
    }

    public static synchronized <T extends BaseAccesser<?>> T createAccesser(Class<T> clazz) {
        BaseAccesser<?> accesser = sAccessers.get(clazz);
        if (accesser == null) {
            try {
                accesser = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + clazz.getName(), e);
            }
            sAccessers.put(clazz, accesser);
        }
        return clazz.cast(accesser);
    }

    public static synchronized void clean() {
        sAccessers.clear();
    }
}
