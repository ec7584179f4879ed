/*
 * Forwards host lifecycle and key-up events to an optional developer-options object that is
 * created and called through reflection by class and method name. The constructor builds that
 * object only when ENABLE is set and a context is given. Every forwarding method is a no-op while
 * the object is null. Reflection exceptions are printed and swallowed.
 */
package com.dortefen.bangjob.common.utils.devtool;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * 代理类, 通过反射调用 com.dortefen.bangjob.devtool.DevOptions
 */
public final class DevToolDelegate {

    private Object mAnalyzer;
    /**
     * ENABLE starts false and this class never changes it, so the constructor skips creation and
     * every forwarding call returns at once.
     */
    private static boolean ENABLE = false;

    public DevToolDelegate(@Nullable Context ctx) {
        if (ENABLE && ctx != null) {
            try {
                // Requires a constructor taking exactly one Context; if lookup or construction
                // throws, mAnalyzer stays null and the delegate stays inert.
                Class clazz = Class.forName("com.dortefen.bangjob.devtool.DevOptions");
                Constructor constructor = clazz.getDeclaredConstructor(Context.class);
                mAnalyzer = constructor.newInstance(ctx);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onCreate() {
        if (mAnalyzer != null) {
            try {
                // getDeclaredMethod sees only methods declared on the object's own class, not
                // inherited ones, and the lookup is repeated on every call.
                Method method = mAnalyzer.getClass().getDeclaredMethod("onCreate");
                method.invoke(mAnalyzer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onStart() {
        if (mAnalyzer != null) {
            try {
                Method method = mAnalyzer.getClass().getDeclaredMethod("onStart");
                method.invoke(mAnalyzer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onResume() {
        if (mAnalyzer != null) {
            try {
                Method method = mAnalyzer.getClass().getDeclaredMethod("onResume");
                method.invoke(mAnalyzer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onPause() {
        if (mAnalyzer != null) {
            try {
                Method method = mAnalyzer.getClass().getDeclaredMethod("onPause");
                method.invoke(mAnalyzer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onStop() {
        if (mAnalyzer != null) {
            try {
                Method method = mAnalyzer.getClass().getDeclaredMethod("onStop");
                method.invoke(mAnalyzer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onDestroy() {
        if (mAnalyzer != null) {
            try {
                Method method = mAnalyzer.getClass().getDeclaredMethod("onDestroy");
                method.invoke(mAnalyzer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean isConsume = false;
        if (mAnalyzer != null) {
            try {
                Method method = mAnalyzer.getClass().getDeclaredMethod("onKeyUp", int.class, KeyEvent.class);
                // The Object result is unboxed; if the method returns null, the cast throws, the
                // exception is caught, and the key is reported as not consumed.
                isConsume = (boolean) method.invoke(mAnalyzer, keyCode, event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isConsume;
    }


}
