/*
 * Forwards app start, activity resume and pause, and touch events to static methods of
 * com.bugtags.library.Bugtags. The class is found by name at run time, so this code compiles and
 * runs without that library on the classpath. Each call looks up the class and method afresh. If
 * either is missing, or the invoked method throws, the exception is printed and the call does
 * nothing.
 */
package com.dortefen.client.framework.utils;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;

import java.lang.reflect.Method;

public class BugtagsDelegate {

    public static void start(String appKey, Application application, int mode) {
        Class<?> ReleaseClass;
        try {
            ReleaseClass = Class.forName("com.bugtags.library.Bugtags");
            Method init = ReleaseClass.getDeclaredMethod("start", String.class, Application.class, int.class);
            // The receiver is null because the target methods are static. The argument types must
            // exactly match those given to getDeclaredMethod.
            init.invoke(null, appKey, application, mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onResume(Activity activity) {
        Class<?> ReleaseClass;
        try {
            ReleaseClass = Class.forName("com.bugtags.library.Bugtags");
            Method init = ReleaseClass.getDeclaredMethod("onResume", Activity.class);
            init.invoke(null, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onPause(Activity activity) {
        Class<?> ReleaseClass;
        try {
            ReleaseClass = Class.forName("com.bugtags.library.Bugtags");
            Method init = ReleaseClass.getDeclaredMethod("onPause", Activity.class);
            init.invoke(null, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onDispatchTouchEvent(Activity activity, MotionEvent event) {
        Class<?> ReleaseClass;
        try {
            ReleaseClass = Class.forName("com.bugtags.library.Bugtags");
            Method init = ReleaseClass.getDeclaredMethod("onDispatchTouchEvent", Activity.class, MotionEvent.class);
            init.invoke(null, activity, event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
