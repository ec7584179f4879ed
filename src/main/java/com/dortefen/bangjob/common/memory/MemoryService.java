package com.dortefen.bangjob.common.memory;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.dortefen.client.core.logger.core.Logger;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 页面可见期间（onStart 到 onStop）登记在这里；系统提示内存紧张时清掉图片内存缓存
 */
public final class MemoryService {

    private static final String TAG = "MemoryService";
    private static final Set<Activity> sActivities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());
    private static boolean sCallbackAdded;

    private static final ComponentCallbacks2 sCallbacks = new ComponentCallbacks2() {
        @Override
        public void onTrimMemory(int level) {
            if (level >= TRIM_MEMORY_RUNNING_LOW) {
                releaseImageCache("trim:" + level);
            }
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
        }

        @Override
        public void onLowMemory() {
            releaseImageCache("low memory");
        }
    };

    private MemoryService() {
    }

    public static synchronized void register(Activity activity) {
        if (activity == null) {
            return;
        }
        sActivities.add(activity);
        if (!sCallbackAdded) {
            activity.getApplicationContext().registerComponentCallbacks(sCallbacks);
            sCallbackAdded = true;
        }
    }

    public static synchronized void unregister(Activity activity) {
        sActivities.remove(activity);
    }

    public static synchronized int getVisibleCount() {
        return sActivities.size();
    }

    private static void releaseImageCache(String reason) {
        Logger.d(TAG, "release image memory cache, " + reason + ", visible pages:" + getVisibleCount());
        try {
            if (Fresco.hasBeenInitialized()) {
                Fresco.getImagePipeline().clearMemoryCaches();
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
    }
}
