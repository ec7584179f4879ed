/*
 * Shows a banner at the top of the screen, with a title, a text and a close icon, by adding a view
 * directly to the WindowManager as a toast-type window and removing it after a delay. makeText
 * inflates the view and stores it as mNextView. show() posts mShow and, when the duration is
 * positive, a delayed mHide on the same Handler, so both run in order on the thread that created
 * the instance. showToast moves mNextView into mView and adds it to the window; hideToast removes
 * it and clears mView. The static isShow flag is shared by all instances, so while any banner is
 * showing, showToast on another instance does nothing.
 */
package com.dortefen.bangjob.common.view.component;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

public class IMSnackBar {
    public final static int DEFAULT_DURATION = 3000;
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_FAIL = 2;
    public static final int TYPE_ALERT = 3;
    /**
     * Static, so one shown instance blocks every other instance until its hideToast resets the
     * flag.
     */
    public static volatile boolean isShow = false;
    private float mVerticalMargin;
    private float mHorizontalMargin;
    private View mNextView;
    private WindowManager mWM;
    private View mView;
    /**
     * Handler() binds to the Looper of the constructing thread, so the instance must be created on
     * a thread with a Looper, and the window is added and removed on that thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * Keeps 5000 only when makeText got a null context, because makeText otherwise overwrites it
     * with the duration passed in.
     */
    private int mDuration = 5000;
    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();

    private OnToastClickListener mOnToastClickListener;

    private OnCloseToastListener mOnCloseToastListener;

    public void setToastClickListener(OnToastClickListener onToastClickListener) {
        this.mOnToastClickListener = onToastClickListener;
    }

    private OnToastClickListener getToastClickListener() {
        return this.mOnToastClickListener;
    }

    public OnCloseToastListener getOnCloseToastListener() {
        return mOnCloseToastListener;
    }

    public void setOnCloseToastListener(OnCloseToastListener mOnCloseToastListener) {
        this.mOnCloseToastListener = mOnCloseToastListener;
    }

    public static IMSnackBar makeText(Context context, CharSequence title, CharSequence text, int type) {
        // Uses DEFAULT_DURATION, so the banner hides itself 3000 ms after show().
        return makeText(context, title, text, DEFAULT_DURATION, type);
    }

    public static IMSnackBar makeText(Context context, CharSequence title, CharSequence text, int duration, int type) {
        final IMSnackBar result = new IMSnackBar(context);
        // With a null context no view is inflated and init leaves mWM null, so show() and hide()
        // on the result have no effect.
        if (context != null) {
            View resView = LayoutInflater.from(context).inflate(R.layout.tsnackbar_view, null);
            resView.setAlpha(0.9f);
            TextView tvTitle = (TextView) resView.findViewById(R.id.top_title);
            tvTitle.setText(title);
            TextView tv = (TextView) resView.findViewById(R.id.text1);
            tv.setText(text);
            resView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // The listener is read at click time, so a listener set after makeText still
                    // receives the tap.
                    OnToastClickListener onToastClickListener = result.getToastClickListener();
                    if (onToastClickListener != null) {
                        onToastClickListener.onClick(v);
                    }
                }
            });

            ImageView closeV = (ImageView) resView.findViewById(R.id.button_close);
            closeV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // onClose runs before the hide is posted, so the listener sees the view while
                    // it is still attached.
                    OnCloseToastListener onCloseToastListener = result.getOnCloseToastListener();
                    if (onCloseToastListener != null) {
                        onCloseToastListener.onClose(v);
                    }
                    result.hide();
                }
            });

            result.mNextView = resView;
            result.mDuration = duration;
        }
        return result;
    }

    /**
     * Show the view for the specified duration.
     */
    public void show() {
        mHandler.post(mShow);
        // For example, a duration of 3000 posts the show now and the hide 3000 ms later; with 0 or
        // a negative duration the banner stays until hide() is called.
        if (mDuration > 0) {
            mHandler.postDelayed(mHide, mDuration);
        }
    }

    /**
     * Close the view if it's showing, or don't show it if it isn't showing yet.
     * You do not normally have to call this.  Normally view will disappear on its own
     * after the appropriate duration.
     */
    public void hide() {
        // Posted to the same Handler, so it runs after any show still pending. A delayed mHide
        // from show() that fires later finds mView null and does nothing.
        mHandler.post(mHide);
    }

    /**
     * Construct an empty snack bar and prepare its window parameters.
     *
     * @param context The context to use.  Usually your android.app.Application
     *                or android.app.Activity object.
     */
    public IMSnackBar(Context context) {
        init(context);
    }

    private final Runnable mShow = new Runnable() {
        @Override
        public void run() {
            // Exceptions from adding or removing the window are caught here and dropped, so they
            // do not leave the Handler callback.
            try {
                showToast();
            } catch (Exception e) {
            }
        }
    };

    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            try {
                hideToast();
            } catch (Exception e) {
            }
        }
    };

    private void init(Context context) {
        if (context != null) {
            final WindowManager.LayoutParams params = mParams;
            params.gravity = Gravity.TOP;
            // The height is 75 dp converted to pixels for this device; the width fills the screen.
            params.height = DensityUtil.dip2px(context, 75.0f);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.format = PixelFormat.TRANSLUCENT;
            params.windowAnimations = R.style.anim_view;
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
            params.setTitle("Toast");

            // The WindowManager is taken from the application context rather than from the context
            // passed in.
            mWM = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }

    }

    private void showToast() {
        if (!isShow) {
            if (mWM != null) {
                // Returning when mNextView is already shown stops the same view from being added
                // twice; hideToast below first removes any earlier view of this instance.
                if (mView == mNextView) {
                    return;
                }
                hideToast();

                mView = mNextView;

                // A view that still has a parent is removed before it is added again.
                if (mView.getParent() != null) {
                    mWM.removeView(mView);
                }
                mWM.addView(mView, mParams);
                isShow = true;
            }
        }
    }

    private void hideToast() {
        if (mWM != null) {
            // isShow is reset only when this instance holds a view, so hiding an instance that
            // never showed leaves another instance's flag untouched.
            if (mView != null) {
                if (mView.getParent() != null) {
                    mWM.removeView(mView);
                }
                mView = null;
                isShow = false;
            }
        }
    }

    public interface OnToastClickListener {
        void onClick(View v);
    }

    public interface OnCloseToastListener {
        void onClose(View v);
    }
}
