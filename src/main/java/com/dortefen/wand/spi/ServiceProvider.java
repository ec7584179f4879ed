/*
 * Service registry: onCreate merges api-to-implementation mappings and automatic-start sets from
 * every ServiceIndexer that java.util.ServiceLoader finds, rejects any api registered twice, then
 * builds the automatic services. getImplement creates implementations lazily through their
 * no-argument constructor, keeps those not annotated @Multiton as singletons keyed by api class,
 * and hands the attached application to IServiceContext implementations. attach should run before
 * both, because those onCreate callbacks receive whatever getApplication() returns at that moment.
 */
package com.dortefen.wand.spi;

import android.app.Application;

import com.dortefen.wand.spi.annotation.Multiton;
import com.dortefen.wand.spi.annotation.ServiceIndexer;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceProvider {

    public static final String TAG = "ServiceProvider";

    private static Application application;

    public static void attach(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }


    /**
     * Holds singletons only; multiton instances are never stored, so each call for them builds a
     * new object.
     */
    static final Map<Class, Object> instanceCache = new ConcurrentHashMap<Class, Object>();
    /**
     * Apis whose singleton is already cached but whose onCreate has not returned; the lock-free
     * path skips them and falls through to the lock.
     */
    private static final Set<Class> creating =
            Collections.newSetFromMap(new ConcurrentHashMap<Class, Boolean>());

    /**
     * Plain maps filled only by onCreate; getImplement reads providers under the class lock.
     */
    static final Map<Class, Class> providers = new HashMap<Class, Class>();
    static final Set<Class> automatics = new HashSet<Class>();

    public static void onCreate() {
        // size counts every mapping, duplicates included: indexers with 3 and 2 entries sharing
        // one api give size 5 but a merged map of 4, which triggers the exception.
        int size = 0;

        for (ServiceIndexer indexer : ServiceLoader.load(ServiceIndexer.class)) {
            Map<Class, Class> providers = indexer.getProviders();
            size += providers.size();
            ServiceProvider.providers.putAll(providers);

            automatics.addAll(indexer.getAutomatics());
        }

        if (size != providers.size()) {
            // The exception escapes onCreate before any automatic service is started.
            throwDuplicationImplementException();
        }
        startAutomaticService();
    }

    /**
     * Loads the indexers again and replays their mappings to name the first clashing pair; the
     * generic exception at the end is thrown only if that second pass finds no clash.
     */
    private static void throwDuplicationImplementException() throws IllegalStateException {
        Map<Class, Class> tempProviders = new HashMap<Class, Class>();
        for (ServiceIndexer indexer : ServiceLoader.load(ServiceIndexer.class)) {

            Map<Class, Class> providers = indexer.getProviders();

            for (Map.Entry<Class, Class> entry : providers.entrySet()) {
                Class apiClass = entry.getKey();
                Class implClass = entry.getValue();
                if (tempProviders.containsKey(apiClass)) {
                    throw new IllegalStateException(String.format("Duplication Implement: %s implemented by %s and %s", apiClass.getName(), tempProviders.get(apiClass).getName(), implClass.getName()));
                } else {
                    tempProviders.put(apiClass, implClass);
                }
            }
        }
        throw new IllegalStateException("Duplication Implement");
    }

    private static void startAutomaticService() {
        for (Class apiClass : automatics) {
            // The result is discarded; this only builds and caches the service and runs its
            // onCreate, so a multiton listed here is created and dropped.
            getImplement(apiClass);
        }
    }

    /**
     * Returns null when no implementation is registered or it cannot be built with a no-argument
     * constructor. The second lookup under the lock keeps two threads from both building a
     * singleton. A singleton whose onCreate is still running is handed out only under the lock,
     * i.e. to calls made from that onCreate.
     */
    public static <T> T getImplement(Class<T> apiClass) {
        Object instance = instanceCache.get(apiClass);
        if (instance != null && !creating.contains(apiClass)) {
            return (T)instance;
        }
        synchronized (ServiceProvider.class) {
            instance = instanceCache.get(apiClass);
            if (instance != null) {
                return (T)instance;
            }
            Class<T> implClass = providers.get(apiClass);
            instance = createServiceInstance(implClass);
            if (instance == null) {
                return null;
            }
            // The singleton is cached and marked as creating before onCreate, so a getImplement
            // call made from inside that onCreate re-enters the monitor on the same thread and
            // gets this instance back at the second lookup instead of building another.
            if (!isMultiton(implClass)) {
                creating.add(apiClass);
                instanceCache.put(apiClass, instance);
            }
            try {
                if (instance instanceof IServiceContext) {
                    ((IServiceContext) instance).onCreate(getApplication());
                }
            } finally {
                // The creating mark is cleared even when onCreate throws; in that case the
                // instance stays cached.
                creating.remove(apiClass);
            }
            return (T)instance;
        }
    }

    private static <T> boolean isMultiton(Class<T> implClass) {
        Multiton multiton =  implClass.getAnnotation(Multiton.class);
        return multiton != null;
    }

    private static <T> T createServiceInstance(Class<T> implClass) {
        T implInstance = null;
        // Any exception from lookup or construction is printed and turns into a null result; a
        // null implClass, meaning an unregistered api, also gives null.
        try {
            if (implClass != null) {
                implInstance = implClass.newInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return implInstance;
    }

}
