/*
 * Hooks an optional developer-options object into the app without a compile-time dependency on it.
 * When ENABLE is true and a Context is given, the constructor builds that object by reflection
 * from a class looked up by name. It then writes into the object's fields a map of switch titles
 * to listeners that flip two Config encryption flags, a runnable that supplies the switch states,
 * and a listener that opens DebugInfoActivity. The lifecycle and key methods forward to same-named
 * methods on it. While mAnalyzer is null they do nothing, and every reflective failure is printed
 * and ignored.
 */
package com.dortefen.client.framework.utils;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.client.framework.qa.DebugInfoActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class DevToolDelegate {

    /**
     * Checked only in the constructor. When false, mAnalyzer stays null and each forwarding method
     * returns at once.
     */
    private static boolean ENABLE = false;

    private Object mAnalyzer;

    /**
     * Keys shared by the listener map and the initial-state map; a switch gets both a listener and
     * a state only if both maps use the same title.
     */
    private static String swtichTitles[] = {"加密域名总开关","ZPBB加密"};

    public DevToolDelegate(@Nullable Context base){
        if (!ENABLE){
            return;
        }

        if (base != null){
            try {

                Class<?> classType = Class.forName("com.dortefen.bangjob.devtool.DevOptions");

                Constructor<?> constructor = classType.getDeclaredConstructor(Context.class);
                // If a later step throws, mAnalyzer stays set while the fields after it are not
                // injected; the catch only prints.
                mAnalyzer = constructor.newInstance(base);

                Map<String, View.OnClickListener> devmap = new HashMap<>();

                // A non-null View turns ENCRPTY_INTERFACE_DEBUG_MODE off and a null one turns it
                // on. So the switch being on corresponds to the flag being false, which matches
                // the states set in showDevOptionsRunnable.
                devmap.put(swtichTitles[0], (switchView)->{
                    if (switchView != null) {
                        Config.ENCRPTY_INTERFACE_DEBUG_MODE = false;
                        IMCustomToast.makeText(base, "加密域名总开关-->打开", 3).show();
                    } else {
                        Config.ENCRPTY_INTERFACE_DEBUG_MODE = true;
                        IMCustomToast.makeText(base, "加密域名总开关-->关闭", 3).show();
                    }
                });

                // Same pattern for ZPBB_ENCRPTY_INTERFACE_DEBUG_MODE under the second title.
                devmap.put(swtichTitles[1], (switchView)->{
                    if (switchView != null) {
                        Config.ZPBB_ENCRPTY_INTERFACE_DEBUG_MODE = false;
                        IMCustomToast.makeText(base, "接口加密-->打开", 3).show();
                    } else {
                        Config.ZPBB_ENCRPTY_INTERFACE_DEBUG_MODE = true;
                        IMCustomToast.makeText(base, "接口加密-->关闭", 3).show();
                    }
                });

                Field f = classType.getDeclaredField("swtichDevOptions");

                // Lets the write succeed even when the field is not public.
                f.setAccessible(true);

                f.set(mAnalyzer,devmap);

                Method setShowDevOptionsRunnable = classType.getDeclaredMethod("setShowDevOptionsRunnable",Runnable.class);

                // showDevOptionsRunnable is a field initializer, which Java runs before the
                // constructor body, so it is already set here although it is declared below.
                setShowDevOptionsRunnable.invoke(mAnalyzer,showDevOptionsRunnable);

                f = classType.getDeclaredField("qaClickListener");

                f.setAccessible(true);

                View.OnClickListener qaClickListener = (v)->{
                    base.startActivity(new Intent(base,DebugInfoActivity.class));
                };

                f.set(mAnalyzer,qaClickListener);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each run rebuilds the state map from the current Config flags, with a switch reading true
     * when its flag is not true, and replaces swtichInitStates on the object.
     */
    private Runnable showDevOptionsRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                //设置
                if (mAnalyzer != null){
                    Map<String,Boolean> switchMaps = new HashMap<>();
                    switchMaps.put(swtichTitles[0],Config.ENCRPTY_INTERFACE_DEBUG_MODE != true);
                    switchMaps.put(swtichTitles[1],Config.ZPBB_ENCRPTY_INTERFACE_DEBUG_MODE != true);

                    Field f = mAnalyzer.getClass().getDeclaredField("swtichInitStates");
                    f.setAccessible(true);
                    f.set(mAnalyzer, switchMaps);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    public void onCreate() {
        if (mAnalyzer != null) {
            try {
                // getDeclaredMethod finds only methods declared on that class itself, not
                // inherited ones. A missing method raises NoSuchMethodException, which is printed
                // and ignored; the same holds for each forwarding method below.
                Method lifecycleRunnable = mAnalyzer.getClass().getDeclaredMethod("onCreate");
                lifecycleRunnable.invoke(mAnalyzer);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void onStart() {
        if (mAnalyzer != null) {
            try {
                Method lifecycleRunnable = mAnalyzer.getClass().getDeclaredMethod("onStart");
                lifecycleRunnable.invoke(mAnalyzer);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    public void onResume() {
        if (mAnalyzer != null) {
            try {
                Method lifecycleRunnable = mAnalyzer.getClass().getDeclaredMethod("onResume");
                lifecycleRunnable.invoke(mAnalyzer);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    public void onPause() {
        if (mAnalyzer != null) {
            try {
                Method lifecycleRunnable = mAnalyzer.getClass().getDeclaredMethod("onPause");
                lifecycleRunnable.invoke(mAnalyzer);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    public void onStop() {
        if (mAnalyzer != null) {
            try {
                Method lifecycleRunnable = mAnalyzer.getClass().getDeclaredMethod("onStop");
                lifecycleRunnable.invoke(mAnalyzer);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    public void onDestroy() {
        if (mAnalyzer != null) {
            try {
                Method lifecycleRunnable = mAnalyzer.getClass().getDeclaredMethod("onDestroy");
                lifecycleRunnable.invoke(mAnalyzer);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns whatever the forwarded onKeyUp returns, and false when there is no object or the
     * reflective call fails.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (mAnalyzer == null) {
            return false;
        } else {
            try {
                Method lifecycleRunnable = mAnalyzer.getClass().getDeclaredMethod("onKeyUp", int.class, KeyEvent.class);
                // The Object result is unboxed to boolean. A null result would throw, which is
                // caught and yields false.
                return (boolean) lifecycleRunnable.invoke(mAnalyzer, keyCode, event);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return false;
    }

}
