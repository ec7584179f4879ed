package com.dortefen.bangjob.common.view.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.AppLike;
import com.dortefen.bangjob.R;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 应用内顶部通知条：标题、内容和可选图标，点击回调带上通知类型，到时自动消失
 */
public class IMNotToast {
    public static final int DEFAULT_DURATION = 5000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    private WindowManager mWM;
    private View mView;
    private int mDuration = DEFAULT_DURATION;
    private int mType;

    private OnToastClickListener mOnToastClickListener;
    private OnCloseToastListener mOnCloseToastListener;

    public static IMNotToast makeText(Context context, CharSequence title, CharSequence text, int type) {
        return makeText(context, title, text, type, null);
    }

    public static IMNotToast makeText(Context context, CharSequence title, CharSequence text, int type, String iconUrl) {
        final IMNotToast toast = new IMNotToast();
        toast.mType = type;
        if (context == null) {
            return toast;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.im_not_toast_view, null);
        ((TextView) view.findViewById(R.id.not_toast_title)).setText(title);
        ((TextView) view.findViewById(R.id.not_toast_text)).setText(text);
        SimpleDraweeView icon = view.findViewById(R.id.not_toast_icon);
        if (TextUtils.isEmpty(iconUrl)) {
            icon.setVisibility(View.GONE);
        } else {
            FrescoUtils.displayImage(iconUrl, icon);
        }
        view.setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            if (toast.mOnToastClickListener != null) {
                toast.mOnToastClickListener.onClick(v, toast.mType);
            }
            toast.hide();
        });
        view.findViewById(R.id.not_toast_close).setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            if (toast.mOnCloseToastListener != null) {
                toast.mOnCloseToastListener.onClose(v);
            }
            toast.hide();
        });
        toast.mView = view;
        // Callers pass the application context, so the window goes on the top page when there is one.
        Activity host = context instanceof Activity ? (Activity) context : AppLike.topActivity;
        toast.mWM = (WindowManager) (host != null ? host : context.getApplicationContext())
                .getSystemService(Context.WINDOW_SERVICE);
        toast.mParams.gravity = Gravity.TOP;
        toast.mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        toast.mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        toast.mParams.format = PixelFormat.TRANSLUCENT;
        toast.mParams.type = host != null
                ? WindowManager.LayoutParams.TYPE_APPLICATION
                : WindowManager.LayoutParams.TYPE_TOAST;
        toast.mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        return toast;
    }

    public IMNotToast setToastClickListener(OnToastClickListener listener) {
        mOnToastClickListener = listener;
        return this;
    }

    public IMNotToast setOnCloseToastListener(OnCloseToastListener listener) {
        mOnCloseToastListener = listener;
        return this;
    }

    public void show() {
        mHandler.post(() -> {
            if (mWM == null || mView == null || mView.getParent() != null) {
                return;
            }
            try {
                mWM.addView(mView, mParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        if (mDuration > 0) {
            mHandler.postDelayed(this::hide, mDuration);
        }
    }

    public void hide() {
        mHandler.post(() -> {
            if (mWM != null && mView != null && mView.getParent() != null) {
                mWM.removeView(mView);
            }
        });
    }

    public interface OnToastClickListener {
        /**
         * @param type makeText时传入的通知类型
         */
        void onClick(View v, int type);
    }

    public interface OnCloseToastListener {
        void onClose(View v);
    }
}
