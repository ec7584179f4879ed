/*
 * Shows a horizontal row of four colored dots that hop in a staggered wave. startAnimation lazily
 * builds one AnimatorSet of four translationY animators, each 80 ms behind the previous and shaped
 * by a shared ease-in-out evaluator. When a pass ends, the listener restarts the set after an 800
 * ms pause while mStart is true, so stopAnimation clears that flag before cancelling. Detaching
 * from the window stops the loop.
 */
package com.dortefen.zpb.speed.refresh.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dortefen.zpb.speed.refresh.utils.SafeOperateUtil;

import java.lang.ref.WeakReference;

public class LoadingView extends LinearLayout{
	public LoadingView(Context context) {
		super(context);
		initViews(context);
	}
	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}
	public LoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	/**
	 * Field initializers such as mColors run after super() returns and before this body, so the
	 * colors are ready here; mDensity is set first because createAnimateView sizes each dot from
	 * it.
	 */
	private void initViews(Context context){
		mDensity = context.getResources().getDisplayMetrics().density;
		mFirstCircle = createAnimateView(context, mColors[0]);
		mSecondCircle = createAnimateView(context, mColors[1]);
		mThirdCircle = createAnimateView(context, mColors[2]);
		mFourthCircle = createAnimateView(context, mColors[3]);
		
		this.addView(mFirstCircle);
		this.addView(mSecondCircle);
		this.addView(mThirdCircle);
		this.addView(mFourthCircle);
	}

	private View createAnimateView(Context context, String color){
		View view = new View(context);
		//创建一个资源 形状为圆形
		ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
		//设置画笔画笔颜色
		drawable.getPaint().setColor(SafeOperateUtil.parseColor(color));
		view.setBackgroundDrawable(drawable);
		// Sizes are truncated to whole pixels: at density 2.75, 7 dp becomes 19 px and 3 dp
		// becomes 8 px.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)(7 * mDensity), (int)(7 * mDensity));
		lp.setMargins((int)(3 * mDensity), 0, (int)(3 * mDensity), 0);
		view.setLayoutParams(lp);
		return view;
	}

	/**
	 * Holds the view only weakly, so a running animator set never keeps a detached LoadingView
	 * reachable through this listener.
	 */
	private static final class InternalAnimatorListener implements Animator.AnimatorListener {
		private final WeakReference<LoadingView> mHostViewRef;

        public InternalAnimatorListener(LoadingView view) {
        	if(view == null){
        		mHostViewRef = null;
        	} else {
        		mHostViewRef = new WeakReference<LoadingView>(view);
        	}
        }

		@Override
		public void onAnimationStart(final Animator animation) {
		}

		@Override
		public void onAnimationEnd(final Animator animation) {
			if (mHostViewRef == null) {
				return;
			}
			
			final LoadingView loadingView = mHostViewRef.get();
			if (loadingView == null) {
				return;
			}
			
			// Cancelling an AnimatorSet also reports an end, so this flag check is what keeps a
			// cancelled set from restarting here.
			boolean start = loadingView.mStart;
			if (!start) {
				return;
			}
			
			final AnimatorSet animatorSet = loadingView.mAnimatorSet;
			if (animatorSet == null) {
				return;
			}
			
			// The delay stays on the set; startAnimation sets it back to zero so a fresh start is
			// immediate.
			animatorSet.setStartDelay(800);
			animatorSet.start();
		}

		@Override
		public void onAnimationCancel(final Animator animation) {
		}

		@Override
		public void onAnimationRepeat(final Animator animation) {
		}
	}
	
	private AnimatorSet mAnimatorSet;
	private boolean mStart = false;
	private final Animator.AnimatorListener animatorListener = new InternalAnimatorListener(this);
	private View mFirstCircle;//第一个View
	private View mSecondCircle;//第2个View
	private View mThirdCircle;//第3个View
	private View mFourthCircle;//第四个View
	private float mDensity;
	//第一个View文字循环一遍的时间
	private static final long LOOP_TIME = 1120;
	//循环每个文字之间间隔的时间
	private static final long PERIOD = 80;
	private final String[] mColors = {"#FF552E", "#3E80F8","#53E7AE", "#FFCE5A"};

	public void startAnimation() {
		if(mAnimatorSet == null){
			mAnimatorSet = new AnimatorSet();
			// Keyframe offsets in pixels, not scaled by density: a hop up, a larger swing down,
			// then smaller swings that settle at 0.
			final float[] TO = {0, -10, 20, -10, 10, -5, 5, 0};
			//文字第一个字往上一跳过程的动画类
			final LoadingEvaluator leFirst = new LoadingEvaluator(LOOP_TIME);
			final ObjectAnimator animFirst = ObjectAnimator.ofFloat(mFirstCircle, "translationY", TO);
			animFirst.setDuration(LOOP_TIME);
			animFirst.setEvaluator(leFirst);

			final ObjectAnimator animSecond = ObjectAnimator.ofFloat(mSecondCircle, "translationY", TO);
			animSecond.setDuration(LOOP_TIME);
			animSecond.setStartDelay(PERIOD);
			animSecond.setEvaluator(leFirst);

			final ObjectAnimator animThird = ObjectAnimator.ofFloat(mThirdCircle, "translationY", TO);
			animThird.setDuration(LOOP_TIME);
			animThird.setStartDelay(PERIOD * 2);
			animThird.setEvaluator(leFirst);

			final ObjectAnimator animFourth = ObjectAnimator.ofFloat(mFourthCircle, "translationY", TO);
			animFourth.setDuration(LOOP_TIME);
			animFourth.setStartDelay(PERIOD * 3);
			animFourth.setEvaluator(leFirst);

			mAnimatorSet.playTogether(animFirst, animSecond, animThird, animFourth);
		}

		mStart = true;
		mAnimatorSet.setStartDelay(0);
		// stopAnimation removes all listeners, so the listener is attached again on each start.
		mAnimatorSet.addListener(animatorListener);
		mAnimatorSet.start();
	}
	
    public void stopAnimation() {
    	// Set before cancel because cancelling fires onAnimationEnd, which would otherwise restart
    	// the set.
    	mStart = false;

    	final AnimatorSet animatorSet = mAnimatorSet;
    	if(animatorSet != null) {
    		animatorSet.cancel();
    		animatorSet.removeAllListeners();
    	}
    }
    
    @Override
    protected void onDetachedFromWindow() {
    	stopAnimation();
    	super.onDetachedFromWindow();
    }
    
    //模拟第一个View上下循环跳动的过程的插补类：TypeEvaluator简单实现运动过程中的插补方法
    private static abstract class BaseEasingMethod implements TypeEvaluator<Number> {
		public abstract Float calculate(float currentTime, float beginValue, float changeValue, float duration);

		protected float mDuration;

		public BaseEasingMethod(float duration) {
			mDuration = duration;
		}
		
		public void setDuration(float mDuration) {
			this.mDuration = mDuration;
		}

		@Override
		public final Float evaluate(float fraction, Number startValue, Number endValue) {
			final float startFloat = startValue.floatValue();
	        // Turns the keyframe fraction into elapsed time and the end value into a change from
	        // the start; the duration cancels out, so the curve depends only on the fraction.
	        return calculate(fraction * mDuration, startFloat, endValue.floatValue() - startFloat, mDuration);
	    }
	}

	private static final class LoadingEvaluator extends BaseEasingMethod {
		public LoadingEvaluator(float duration) {
			super(duration);
		}

		@Override
		public Float calculate(float currentTime, float beginValue, float changeValue, float duration) {
			// Quadratic ease-in for the first half, ease-out for the second. With duration 1120:
			// fraction 0.25 gives newTime 0.5 and b + c/8; 0.5 gives b + c/2; 0.75 reduces newTime
			// to 0.5 and gives b + 7c/8; 1 gives b + c.
			float newTime = currentTime / (duration / 2);
			if (newTime < 1) {
				return changeValue / 2 * newTime * newTime + beginValue;
			} else {
				newTime -= 1;
			}
			return -changeValue / 2 * (newTime * (newTime - 2) - 1) + beginValue;
		}
	}
}
