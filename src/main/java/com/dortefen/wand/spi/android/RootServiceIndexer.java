package com.dortefen.wand.spi.android;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.dortefen.wand.spi.ServiceIndexer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.Set;

/**
 * Where the api-to-implementation index comes from. An installed package lists its indexers under
 * META-INF/services and ServiceProvider merges them itself; classes run from a class path (no
 * package file) get the indexers that ServiceLoader finds there, merged here once.
 */
final class RootServiceIndexer {
    private static Boolean packaged;
    private static boolean classPathMerged;

    private RootServiceIndexer() {
    }

    static synchronized boolean useIndex() {
        if (null != packaged) {
            return packaged;
        }
        Application application = ServiceProvider.getApplication();
        boolean result = null != application && hasPackagedIndex(application);
        if (!result) {
            mergeClassPathIndex();
        }
        if (null != application) {
            packaged = result;
        }
        return result;
    }

    static void startAutomaticService() {
        useIndex();
        for (Class api : new ArrayList<>(ServiceProvider.automatics)) {
            ServiceProvider.getImplement(api);
        }
    }

    private static boolean hasPackagedIndex(Application application) {
        ApplicationInfo info = application.getApplicationInfo();
        if (null == info || null == info.sourceDir || !new File(info.sourceDir).isFile()) {
            return false;
        }
        return !Utils.readMetaInfService(info.sourceDir, ServiceIndexer.class).isEmpty();
    }

    private static void mergeClassPathIndex() {
        if (classPathMerged) {
            return;
        }
        classPathMerged = true;
        Map<Class, Class> found = new HashMap<>();
        Set<Class> automatics = new HashSet<>();
        Iterator<ServiceIndexer> indexers = ServiceLoader.load(ServiceIndexer.class).iterator();
        while (true) {
            ServiceIndexer indexer;
            try {
                if (!indexers.hasNext()) {
                    break;
                }
                indexer = indexers.next();
            } catch (ServiceConfigurationError e) {
                // An indexer listed but not in this build is skipped.
                e.printStackTrace();
                continue;
            }
            Map<Class, Class> providers = new HashMap<>();
            indexer.appendProviders(providers);
            indexer.appendAutomatics(automatics);
            for (Map.Entry<Class, Class> entry : providers.entrySet()) {
                Class known = found.get(entry.getKey());
                if (null == known) {
                    known = ServiceProvider.serviceMap.get(entry.getKey());
                }
                if (null != known && known != entry.getValue()) {
                    throw new IllegalStateException(String.format("Duplication Implement: %s implemented by %s and %s", entry.getKey().getName(), known.getName(), entry.getValue().getName()));
                }
                found.put(entry.getKey(), entry.getValue());
            }
        }
        ServiceProvider.serviceMap.putAll(found);
        ServiceProvider.automatics.addAll(automatics);
    }
}
