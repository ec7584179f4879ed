package com.dortefen.wand.spi.android;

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
}
