package com.dortefen.client.framework.zlog.doctors;

import com.dortefen.client.core.logger.core.Logger;

/**
 * 应用诊断日志：记录网络变化与 Fragment 生命周期，排查页面问题时使用
 */
public final class AppDoctor {

    private static final String TAG = "AppDoctor";

    private AppDoctor() {
    }

    public static final class App {

        private App() {
        }

        public static void onNetStatusChanged() {
            Logger.td(TAG, "net status changed");
        }
    }

    public static final class Fragment {

        private Fragment() {
        }

        public static void onCreated(androidx.fragment.app.Fragment fragment) {
            log(fragment, "onCreated");
        }

        public static void onViewCreated(androidx.fragment.app.Fragment fragment) {
            log(fragment, "onViewCreated");
        }

        public static void onStarted(androidx.fragment.app.Fragment fragment) {
            log(fragment, "onStarted");
        }

        public static void onResumed(androidx.fragment.app.Fragment fragment) {
            log(fragment, "onResumed");
        }

        public static void onPaused(androidx.fragment.app.Fragment fragment) {
            log(fragment, "onPaused");
        }

        public static void onStopped(androidx.fragment.app.Fragment fragment) {
            log(fragment, "onStopped");
        }

        public static void onDestroyed(androidx.fragment.app.Fragment fragment) {
            log(fragment, "onDestroyed");
        }

        private static void log(androidx.fragment.app.Fragment fragment, String event) {
            if (fragment != null) {
                Logger.td(TAG, fragment.getClass().getSimpleName() + "@" + Integer.toHexString(fragment.hashCode()) + " " + event);
            }
        }
    }
}
