package com.dortefen.client.module.number.publish.view.toast;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 发布模块的提示
 */
public class IMCustomToast {

    private static final int LONG_DURATION_MS = 3000;

    private final Context mContext;
    private final CharSequence mMsg;
    private final int mLength;

    private IMCustomToast(Context context, CharSequence msg, int length) {
        mContext = context;
        mMsg = msg;
        mLength = length;
    }

    /**
     * duration不少于3秒时用长提示；type只区分样式，这里统一用系统提示；调用 show() 才显示
     */
    public static IMCustomToast makeText(Context context, CharSequence msg, int duration, int type) {
        return new IMCustomToast(context, msg, duration >= LONG_DURATION_MS ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public void show() {
        show(mContext, mMsg, mLength);
    }

    public static void showFail(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showSuccess(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    private static void show(Context context, CharSequence msg, int length) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, length).show();
    }
}
