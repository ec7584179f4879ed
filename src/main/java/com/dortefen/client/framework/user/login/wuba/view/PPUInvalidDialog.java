package com.dortefen.client.framework.user.login.wuba.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.user.UserComponent;

/**
 * 登录凭证（PPU）失效时显示的对话框：确认后退出登录并打开登录页。
 * 与被踢出对话框共用显示标记，两者不会叠加。
 */
public class PPUInvalidDialog {
    private static final String TAG = "PPUInvalidDialog";

    private IMAlert dialog;

    public void show(final Activity activity) {
        if (activity == null || activity.isFinishing() || KickOutOrPPUInstance.INSTANCE.isKickShowing()) {
            return;
        }
        KickOutOrPPUInstance.INSTANCE.setKickShowing();
        new Handler(Looper.getMainLooper()).post(() -> {
            IMAlert.Builder builder = new IMAlert.Builder(activity);
            builder.setEditable(false);
            builder.setMessage("您的登录状态已失效，请重新登录");
            builder.setPositiveButton("确定", (view, which) -> {
                Logger.d(TAG, "PPUInvalidDialog click ok");
                close();
                UserComponent.INSTANCE.logout();
                LoginActivity.startLoginActivity(activity);
                activity.finish();
            });
            dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();
        });
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        KickOutOrPPUInstance.INSTANCE.clearShowing();
    }
}
