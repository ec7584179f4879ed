/*
 * Forwards application and activity lifecycle calls to static methods of
 * com.bugtags.library.Bugtags through reflection, so this class holds no compile-time reference to
 * that library. Each call looks up the class and method afresh. Any failure, such as the class
 * being absent or a signature mismatch, is caught and printed, and the call then does nothing
 * else.
 */
package com.dortefen.bangjob.common.utils;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;

import java.lang.reflect.Method;

public class BugtagsDelegate {

    public static void start(String appKey, Application application, int mode) {
        try {
            Class<?> cls = Class.forName("com.bugtags.library.Bugtags");
            Method method = cls.getDeclaredMethod("start", String.class, Application.class, int.class);

            // The receiver is null because the target method is static.
            method.invoke(null, appKey, application, mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onResume(Activity activity) {
        try {
            Class<?> cls = Class.forName("com.bugtags.library.Bugtags");
            Method method = cls.getDeclaredMethod("onResume", Activity.class);

            method.invoke(null, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onPause(Activity activity) {
        try {
            Class<?> cls = Class.forName("com.bugtags.library.Bugtags");
            Method method = cls.getDeclaredMethod("onPause", Activity.class);

            method.invoke(null, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the event on unchanged. Nothing is returned, so the caller cannot learn whether it
     * was consumed.
     */
    public static void onDispatchTouchEvent(Activity activity, MotionEvent event) {
        try {
            Class<?> cls = Class.forName("com.bugtags.library.Bugtags");
            Method method = cls.getDeclaredMethod("onDispatchTouchEvent", Activity.class, MotionEvent.class);

            method.invoke(null, activity, event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
