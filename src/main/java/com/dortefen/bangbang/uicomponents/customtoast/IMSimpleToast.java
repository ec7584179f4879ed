/*
 * Shows a short message as a full-screen, non-touchable overlay window added directly through the
 * WindowManager, with an optional success, failure or alert icon above the text. makeText builds
 * the view into mNextView and stores the duration. show and hide post the mShow and mHide
 * runnables onto mHandler, so window changes run on the thread that built the toast. mShow
 * attaches the view and schedules mHide after mDuration; if the window token is refused, the
 * message goes to the attached IMCustomToast's system toast instead. mView records what is
 * currently attached, so a repeated show only restarts the timer and a hide with nothing attached
 * does nothing.
 */
package com.dortefen.bangbang.uicomponents.customtoast;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.R;

/**
 * 轻量级的Toast
 */
class IMSimpleToast implements IMToast{

    /**
     * Bound to the Looper of the constructing thread, so the toast must be created on a thread
     * that has one; all window work runs through this handler.
     */
    private final Handler mHandler = new Handler();
    
    /**
     * Display time in milliseconds, used as the postDelayed delay for mHide; zero or a negative
     * value leaves the toast up until hide is called.
     */
    private int mDuration = DEFAULT_DURATION;

    private int mGravity = Gravity.CENTER;
    private int mX, mY;
    private float mHorizontalMargin;
    private float mVerticalMargin;

    /**
     * mView is the view currently attached to the window, or null when none is; mNextView is the
     * view built by makeText that the next show attaches.
     */
    private View mView;
    private View mNextView;

    private WindowManager mWM;

    /**
     * Shared window parameters, set once in init; only gravity is rewritten on each show.
     */
    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_FAIL = 2;
    public static final int TYPE_ALERT = 3;
    public static final int DEFAULT_DURATION = 3000;

    /**
     * Fallback used when the window cannot be added; see mShow.
     */
    private IMCustomToast attachToast;
    
    public IMSimpleToast(Context context) {
    	init(context);
    }
    
    /**
     * 构建IMSimpleToast
     * @param context context
     * @param text 文字内容
     * @param duration 显示的时长
     */
	public static IMToast makeText(Context context,
			IMCustomToast imCustomToast, CharSequence text, int duration, int type) {
		// With a null context the toast is still returned, but with no view and no WindowManager,
		// so its show and hide do nothing.
		IMSimpleToast result = new IMSimpleToast(context);

		if (context != null) {
            result.attachToast = imCustomToast;
            final Resources res = context.getResources();
            final DisplayMetrics metrics = res.getDisplayMetrics();

            // Sizes are density-scaled dp, truncated by the int cast; for example, at density 2.0
            // these give 20 px and 32 px, and the text width below is 178 * 2 = 356 px.
            final int padStart = (int) (metrics.density * 10);
            final int padEnd = (int) (metrics.density * 10);
            final int padLeft = (int) (metrics.density * 16);
            final int padRight = (int) (metrics.density * 16);

            
            // The outer layout fills the whole window, because init sets MATCH_PARENT, and paints
            // the mask colour behind the centred message box.
            LinearLayout mLayout = new LinearLayout(context);
            mLayout.setGravity(Gravity.CENTER);
            mLayout.setBackgroundColor(context.getResources().getColor(R.color.mask_background));

            TextView mShow = new TextView(context);
            mShow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.common_custom_toast_bg));
            mShow.setWidth((int) (metrics.density * 178));
            mShow.setPadding(padStart, padLeft , padEnd, padRight);
            mShow.setGravity(Gravity.CENTER);
            mShow.setTextColor(context.getResources().getColor(R.color.common_custom_toast_text_color));
            mShow.setTextSize(16);
            // Any type other than the three constants shows text with no icon; when an icon is
            // set, it is drawn above the text.
            if (type == TYPE_SUCCESS) {
            	mShow.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.common_toast_success, 0, 0);
            	mShow.setCompoundDrawablePadding((int) (metrics.density * 10));
            } else if (type == TYPE_FAIL) {
            	mShow.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.common_toast_failture, 0, 0);
            	mShow.setCompoundDrawablePadding((int) (metrics.density * 10));
            } else if (type == TYPE_ALERT) {
            	mShow.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.common_toast_alert, 0, 0);
            	mShow.setCompoundDrawablePadding((int) (metrics.density * 10));
            }
            mShow.setText(text);
            mLayout.addView(mShow);
            result.mNextView = mLayout;
            result.mDuration = duration;
        }
        
        return result;
	}
	

	/**
	 * Return the vertical margin.
	 *
	 * @return the vertical margin
	 */
	public float getVerticalMargin() {
	    return mVerticalMargin;
	}
	
	/**
	 * The gravity takes effect on the next show that attaches the view, because
	 * showToastWithDefault copies it into mParams at that point.
	 */
	public void setGravity(int gravity, int xOffset, int yOffset) {
	    mGravity = gravity;
	    mX = xOffset;
	    mY = yOffset;
	}

	/**
	 * Show the view for the specified duration.
	 */
	public void show() {
	    // The show is posted rather than run directly, so a call from any thread does its window
	    // work on mHandler's thread.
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
	
	private void init(Context context){
		if (context != null) {
			final WindowManager.LayoutParams params = mParams;
	        params.height = WindowManager.LayoutParams.MATCH_PARENT;
	        params.width =  WindowManager.LayoutParams.MATCH_PARENT;
	        // The overlay takes no focus or touches, so input passes through to whatever is below
	        // it, and the screen stays on while the overlay is shown.
	        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
	                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
	                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
	        params.format = PixelFormat.TRANSLUCENT;
	        params.windowAnimations = android.R.style.Animation_Toast;
	        // TYPE_TOAST is used on API 19 to 24, and TYPE_PHONE on every other API level.
	        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 25) {
	            params.type = WindowManager.LayoutParams.TYPE_TOAST;
	        } else {
	            params.type = WindowManager.LayoutParams.TYPE_PHONE;
	        }

	        params.setTitle("Toast");

	        // If this stays null because the context was null, every show and hide is skipped.
	        mWM = (WindowManager) context.getApplicationContext().getSystemService(
	                Context.WINDOW_SERVICE);	
		}
	}

	private final Runnable mShow = new Runnable() {
		@Override
	    public void run() {
	        // Drops any pending hide, so a hide scheduled by an earlier show cannot remove this
	        // one early; when the view is already showing, this just restarts the countdown.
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
	        }
	    }
	};

	private final Runnable mHide = new Runnable() {
		@Override
	    public void run() {
	        try {
	        	hideToastWithDefault();
	        } catch (Exception e) {
	        }
	    }
	};
	
	private void showToastWithDefault(){
		if (mWM != null) {
	        // The view is already attached, so nothing is redone here; mShow still reschedules the
	        // hide.
	        if (mView == mNextView) {
	            return;
	        }

	        // Detaches whatever view was showing before attaching the new one.
	        hideToastWithDefault();

	        mView = mNextView;
	        final WindowManager.LayoutParams params = mParams;
	        params.gravity = mGravity;
	        int horizontalGravity = mGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
	        // A FILL gravity on either axis gives the window full weight on that axis.
	        if ((horizontalGravity & Gravity.FILL_HORIZONTAL) == Gravity.FILL_HORIZONTAL) {
	            params.horizontalWeight = 1.0f;
	        }
	        int verticalGravity = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
	        if ((verticalGravity & Gravity.FILL_VERTICAL) == Gravity.FILL_VERTICAL) {
	            params.verticalWeight = 1.0f;
	        }
	        // If the view still has a parent, it is removed first so that it is not added to the
	        // window twice.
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
            
            // Cleared even when the view had no parent, so the next show attaches mNextView again.
            mView = null;
        }
	}
}
