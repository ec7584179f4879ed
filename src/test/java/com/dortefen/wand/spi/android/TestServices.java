package com.dortefen.wand.spi.android;

import com.dortefen.wand.spi.ServiceIndexer;

import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * Tests put their own implementation in place of the one the program's service index names.
 */
public final class TestServices {
    private TestServices() {
    }

    public static <T> void replace(Class<T> api, Class<? extends T> impl) {
        RootServiceIndexer.useIndex();
        ServiceProvider.serviceMap.put(api, impl);
        ServiceProvider.instanceCache.remove(api);
    }

    public static <T> void replaceInstance(Class<T> api, T instance) {
        RootServiceIndexer.useIndex();
        ServiceProvider.instanceCache.put(api, instance);
    }

    /** puts back the implementation the program's service index names (an earlier test class may have replaced it) */
    public static <T> void restore(Class<T> api) {
        RootServiceIndexer.useIndex();
        Map<Class, Class> index = new HashMap<>();
        for (ServiceIndexer indexer : ServiceLoader.load(ServiceIndexer.class)) {
            indexer.appendProviders(index);
        }
        ServiceProvider.serviceMap.put(api, index.get(api));
        ServiceProvider.instanceCache.remove(api);
    }
}
