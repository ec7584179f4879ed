/*
 * Shows a SpannableString in a centred, rounded message box inside a full-screen, non-touchable
 * overlay window added through the WindowManager. makeText builds the view into mNextView. show
 * and hide post the mShow and mHide runnables onto mHandler; mShow attaches the view and schedules
 * mHide after mDuration milliseconds. If the window token is refused, the message is handed to the
 * attached IMCustomToast's showToastWithSystem instead. mView tracks what is attached, so a
 * repeated show only restarts the timer.
 */
package com.dortefen.bangbang.uicomponents.customtoast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.R;

/**
 * 轻量级的Toast
 */
class IMSpannerToast implements IMToast{

    /**
     * Uses the constructing thread's Looper, so the toast must be created on a thread that has
     * one.
     */
    private final Handler mHandler = new Handler();
    
    /**
     * Given in milliseconds; zero or a negative value means the toast is never hidden
     * automatically.
     */
    private int mDuration = DEFAULT_DURATION;

    private View mView;
    private View mNextView;

    private WindowManager mWM;

    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    public static final int DEFAULT_DURATION = 3000;

    private IMCustomToast attachToast;
    
    public IMSpannerToast(Context context) {
    	init(context);
    }
    
    /**
     * 构建IMSpannerToast
     * @param context context
     * @param text 文字内容
     * @param duration 显示的时长
     */
	public static IMSpannerToast makeText(Context context,
			IMCustomToast imCustomToast, SpannableString text, int duration) {
		// A null context gives a toast with no view and no WindowManager, so its show and hide do
		// nothing.
		IMSpannerToast result = new IMSpannerToast(context);

		if (context != null) {
            result.attachToast = imCustomToast;
            FrameLayout mLayout = new FrameLayout(context);
            // The text box wraps its content and is centred inside a layout that fills the window,
            // so the styled text keeps its own width.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            TextView mShow = new TextView(context);
            
            // Padding is 19 dp on every side, converted to pixels with rounding by dip2px.
            int padLeft = dip2px(context, 19.0f);
            int padUp = dip2px(context, 19.0f);
            int padRight = dip2px(context, 19.0f);
            int padBottom = dip2px(context, 19.0f);
            
            mShow.setBackgroundResource(R.drawable.shape_normal_01);
            mShow.setPadding(padLeft, padUp, padRight, padBottom);
            mShow.setGravity(Gravity.CENTER);
            mShow.setTextColor(context.getResources().getColor(R.color.white));
            mShow.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            mShow.setText(text);
            mLayout.addView(mShow, params);
            result.mNextView = mLayout;
            result.mDuration = duration;
        }
        
        return result;
	}
	

	/**
	 * Show the view for the specified duration.
	 */
	public void show() {
	    mHandler.post(mShow);
	}

	/**
	 * Close the view if it's showing, or don't show it if it isn't showing yet.
	 * You do not normally have to call this.  Normally view will disappear on its own
	 * after the appropriate duration.
	 */
	public void hide() {
	    mHandler.post(mHide);
	}
	
	/**
	 * Sets up a full-screen, translucent overlay that takes no focus or touches and keeps the
	 * screen on; it uses TYPE_TOAST on API 19 to 24 and TYPE_PHONE on every other level.
	 */
	private void init(Context context){
		if (context != null) {
			final WindowManager.LayoutParams params = mParams;
	        params.height = WindowManager.LayoutParams.MATCH_PARENT;
	        params.width =  WindowManager.LayoutParams.MATCH_PARENT;
	        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
	                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
	                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
	        params.format = PixelFormat.TRANSLUCENT;
	        params.windowAnimations = android.R.style.Animation_Toast;
	        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 25) {
	            params.type = WindowManager.LayoutParams.TYPE_TOAST;
	        } else {
	            params.type = WindowManager.LayoutParams.TYPE_PHONE;
	        }

	        params.setTitle("Toast");

	        mWM = (WindowManager) context.getApplicationContext().getSystemService(
	                Context.WINDOW_SERVICE);	
		}
	}

	private final Runnable mShow = new Runnable() {
		@Override
	    public void run() {
	        // Cancels any pending hide, so an earlier timer cannot close this showing early.
	        mHandler.removeCallbacks(mHide);
	        try {
	        	showToastWithDefault();
	            if (mDuration > 0) {
		            mHandler.postDelayed(mHide, mDuration);
		        }
	        } catch (WindowManager.BadTokenException e1) {
				mView = null;
				attachToast.showToastWithSystem();
	        } catch (Exception e) {
	        	e.printStackTrace();
	        }
	    }
	};

	private final Runnable mHide = new Runnable() {
		@Override
	    public void run() {
	        try {
	        	hideToastWithDefault();
	        } catch (Exception e) {
	        	e.printStackTrace();
	        }
	    }
	};
	
	private void showToastWithDefault(){
		if (mWM != null) {
	        // The view is already attached; mShow still restarts the hide timer.
	        if (mView == mNextView) {
	            return;
	        }

	        hideToastWithDefault();

	        mView = mNextView;
	        final WindowManager.LayoutParams params = mParams;
	        // Window gravity is always centre here, and the text box is also centred by its
	        // FrameLayout params.
	        params.gravity = Gravity.CENTER;

	        // A view that still has a parent is removed before it is added again.
	        if (mView.getParent() != null) {
	            mWM.removeView(mView);
	        }
	        mWM.addView(mView, params);	
		}
	}
	
	private void hideToastWithDefault(){
		if (mWM != null && mView != null) {
			// only remove the view if it has actually been added
            if (mView.getParent() != null) {
            	mWM.removeView(mView);
            }
            
            // Cleared so that the next show adds mNextView again.
            mView = null;
        }
	}
	
	/**
	 * Converts dp to pixels, rounding to the nearest pixel: at density 1.5, 19 dp gives 19 * 1.5 +
	 * 0.5 = 29 px; at density 2.75 it gives 52.25 + 0.5, truncated to 52 px.
	 */
	private static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
