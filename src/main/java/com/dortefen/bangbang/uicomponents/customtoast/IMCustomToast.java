package com.dortefen.bangbang.uicomponents.customtoast;

import android.content.Context;
import android.text.SpannableString;
import android.widget.Toast;

/**
 * 带图标的自定义 Toast（成功、失败、提醒或纯文字）；窗口加不上时改用系统 Toast。
 * 带样式的文字（SpannableString）用深色气泡显示，保留其样式。
 */
public class IMCustomToast {

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_SUCCESS = IMSimpleToast.TYPE_SUCCESS;
    public static final int TYPE_FAIL = IMSimpleToast.TYPE_FAIL;
    public static final int TYPE_ALERT = IMSimpleToast.TYPE_ALERT;

    private final Context mContext;
    private final CharSequence mText;
    private final int mDuration;
    private IMToast mToast;

    private IMCustomToast(Context context, CharSequence text, int duration) {
        mContext = context;
        mText = text;
        mDuration = duration;
    }

    public static IMCustomToast makeText(Context context, CharSequence text) {
        return makeText(context, text, TYPE_TEXT);
    }

    public static IMCustomToast makeText(Context context, CharSequence text, int type) {
        return makeText(context, text, IMSimpleToast.DEFAULT_DURATION, type);
    }

    public static IMCustomToast makeText(Context context, CharSequence text, int duration, int type) {
        IMCustomToast toast = new IMCustomToast(context, text, duration);
        if (text instanceof SpannableString) {
            toast.mToast = IMSpannerToast.makeText(context, toast, (SpannableString) text, duration);
        } else {
            toast.mToast = IMSimpleToast.makeText(context, toast, text, duration, type);
        }
        return toast;
    }

    public static void show(Context context, CharSequence text) {
        makeText(context, text, TYPE_TEXT).show();
    }

    public static void show(Context context, CharSequence text, int duration, int type) {
        makeText(context, text, duration, type).show();
    }

    public static void showSuccess(Context context, CharSequence text) {
        makeText(context, text, TYPE_SUCCESS).show();
    }

    public static void showFail(Context context, CharSequence text) {
        makeText(context, text, TYPE_FAIL).show();
    }

    public static void showAlert(Context context, CharSequence text) {
        makeText(context, text, TYPE_ALERT).show();
    }

    public void show() {
        mToast.show();
    }

    public void hide() {
        mToast.hide();
    }

    /** 自定义窗口被系统拒绝时的退路 */
    void showToastWithSystem() {
        if (mContext == null) {
            return;
        }
        Toast.makeText(mContext.getApplicationContext(), mText,
                mDuration > IMSimpleToast.DEFAULT_DURATION ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
