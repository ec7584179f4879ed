/*
 * Shows a short toast saying the app is running in the background when one of the listed login or
 * password-retrieval activities is handed to delayNotify. delayNotify sets a flag and schedules
 * the toast for 500 ms later on the main looper. If removeNotify runs within that window, it
 * clears the flag and cancels the pending toast. One shared instance is created by the holder
 * class and reached through getInstance.
 */
package com.dortefen.bangjob.common.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.job.simple.SimpleLoginActivity;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.user.login.wuba.view.LoginActivity;
import com.dortefen.loginsdk.activity.account.PhoneRetrievePasswordActivity;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.HashMap;
import java.util.Map;

public class HijackingPrevent {
    private static final String TAG = "HijackingPrevent";

    /**
     * Keys are full class names and only their presence counts; the "1" values are never read.
     */
    private static Map activites = new HashMap();
    static {
        activites.put(LoginActivity.class.getName(), "1");
        activites.put(SimpleLoginActivity.class.getName(), "1");
        activites.put(PhoneRetrievePasswordActivity.class.getName(), "1");
    }

    private boolean isExit = false;
    /**
     * Bound to the main looper so the toast is posted on the UI thread whichever thread calls
     * delayNotify.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    private static class Holder {
        /**
         * The holder class is loaded on the first getInstance call, which creates the single
         * instance lazily.
         */
        private static final HijackingPrevent S_HIJACKING_PROVENT = new HijackingPrevent();
    }

    private HijackingPrevent() {
    }

    public static HijackingPrevent getInstance() {
        return Holder.S_HIJACKING_PROVENT;
    }


    public synchronized void delayNotify(Activity context) {
        if (!isNeedNotify(context)) {
            return;
        }

        try {
            Logger.d(TAG, "delayNotify === " + context.getClass().getName());
        } catch (Exception e) {
        }
        setExit(true);
        // Removing before posting keeps at most one toast pending; a repeated call restarts the
        // 500 ms wait.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 500);

    }

    public synchronized void removeNotify() {
        // Acts only while a toast is pending; otherwise the call changes nothing.
        if (isExit()) {
            setExit(false);
            Logger.d(TAG, "removeNotify");
            handler.removeCallbacks(runnable);
        }
    }

    public synchronized boolean isNeedNotify(Activity context) {
        if (context == null) {
            return false;
        }

        if (TextUtils.isEmpty(context.getClass().getName())) {
            return false;
        }

        Logger.d(TAG, "isNeedNotify == " + context.getClass().getName());

        // Matches the exact runtime class name, so a subclass of a listed activity does not
        // qualify.
        return activites.containsKey(context.getClass().getName());
    }

    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Checks the flag again when the delay ends, so a removeNotify that came in between
            // stops the toast.
            if (isExit()) {
                setExit(false);
                ShadowToast.show(Toast.makeText(App.getApp(), ServiceProvider.getService(IProductFlavorConfig.class).getAppName() + "已进入后台运行", Toast.LENGTH_SHORT));
            }
        }
    };

    public boolean isExit() {
        return isExit;
    }

    public void setExit(boolean isExit) {
        this.isExit = isExit;
    }
}
