/*
 * Base for full-screen popups: the constructor takes the subclass view from initView, wraps it in
 * a full-size, half-transparent black FrameLayout that serves as a dimmed backdrop, and applies
 * shared window settings. showAsDropDown calls refreshData, places the window below the anchor in
 * a way chosen by API level, then slides the content down while the backdrop fades in. dismiss can
 * play the reverse and delays the real dismissal until that animation ends.
 */
package com.dortefen.zpb.resume.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;

/**
 * Popup窗口基类
 *
 */
public abstract class AbsPopupWindow extends PopupWindow {


    /**
     * 动画时间
     */
    private static final int ANIMATION_TIME = 250;

    /**
     * Must be an Activity; the constructor casts it and throws ClassCastException otherwise.
     */
    protected Context mContext;

    protected Activity mActivity;

    /**
     * 弹框内容view
     */
    protected View mRootView;

    protected FrameLayout mFrameLayout;

    /**
     * False by default, which makes dismiss close at once; set it to true to play the slide-up and
     * fade-out before closing.
     */
    protected boolean isShowOutAnimation = false;

    public AbsPopupWindow(Context context) {
        super(context);
        mContext = context;
        mActivity = (Activity) mContext;
        // initView runs inside this constructor, before a subclass's own field initializers and
        // constructor body, so it cannot rely on subclass fields being set.
        mRootView = initView();
        mFrameLayout = new FrameLayout(mContext);
        mFrameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mFrameLayout.setBackgroundColor(Color.parseColor("#80000000"));
        mFrameLayout.setFocusable(true);
        mFrameLayout.setFocusableInTouchMode(true);
        mFrameLayout.addView(mRootView);
        setContentView(mFrameLayout);
        initCommonContentView();
    }

    /**
     * This and the next constructor skip all the setup above, so mContext, mActivity, mRootView
     * and mFrameLayout stay null.
     */
    public AbsPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void initCommonContentView() {
        setHeight(ListPopupWindow.MATCH_PARENT);
        setWidth(ListPopupWindow.MATCH_PARENT);
        //必须要measure,否则getHeight值获取不到
        this.getContentView().measure(0, 0);
        //如果视图里面有EditText 加上这个3个属性才能输入
        this.setTouchable(true);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A non-null, transparent background is paired with outside-touchable because older
        // platform versions only dismiss a PopupWindow on outside touches when it has a
        // background.
        ColorDrawable cd = new ColorDrawable();
        this.setBackgroundDrawable(cd);
        this.setAnimationStyle(0);
    }


    /**
     * @description: 初始化全部View
     * @param: []
     * @return: android.view.View
     */
    public abstract View initView();

    public abstract void refreshData();


    /**
     * @description: 展示方法
     * @param: [anchor]
     * @return: void
     */
    public void show(View anchor) {
        this.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor) {
        setInputMethodMode(ListPopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        refreshData();
        // On API 25 and above, the height is set to fill the screen below the anchor before
        // showing. That height stays in effect for later shows.
        if (Build.VERSION.SDK_INT >= 25) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // For example a 2000-pixel-tall screen and an anchor whose visible bottom is at 400
            // give a height of 1600.
            this.setHeight(anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom);
            super.showAsDropDown(anchor);
        } else if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 exactly, the window is placed by hand at the anchor's bottom edge in
            // window coordinates at x 0: an anchor at y 300 that is 100 pixels tall gives y 400.
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            int y = location[1] + anchor.getHeight();
            showAtLocation(mActivity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, y);
            update();
        } else {
            super.showAsDropDown(anchor);
        }
        //设置popwindow进入动画
        int viewHeight = mRootView.getMeasuredHeight() == 0 ? getHeight() : mRootView.getMeasuredHeight();
        // The negative offset starts the content that many pixels above its place and slides it
        // down to 0.
        createInAnimation(mContext, -viewHeight);
    }

    @Override
    public void dismiss() {
        try {
            if (isShowing()) {
                if (isShowOutAnimation) {
                    int viewHeight = mRootView.getMeasuredHeight() == 0 ? getHeight() : mRootView.getMeasuredHeight();
                    // A non-positive height, such as the -1 from MATCH_PARENT, skips the animation
                    // and closes at once.
                    if (viewHeight > 0) {
                        createOutAnimation(mContext, -viewHeight);
                        // The delay equals ANIMATION_TIME so the window closes as the slide ends;
                        // a view with no Handler is not attached, so the window closes immediately
                        // instead.
                        if (mRootView.getHandler() != null)
                            mRootView.getHandler().postDelayed(() -> AbsPopupWindow.super.dismiss(), ANIMATION_TIME);
                        else super.dismiss();
                    } else {
                        super.dismiss();
                    }
                } else {
                    super.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public View getRootView() {
        return mRootView;
    }

    public void setRootView(View mRootView) {
        this.mRootView = mRootView;
    }

    /**
     * 进入动画
     *
     * @param context
     */
    private void createInAnimation(Context context, int offset) {
        try {
            AnimationSet screenBackLightamStart = new AnimationSet(context, null);
            screenBackLightamStart.setFillAfter(true);
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    TranslateAnimation.ABSOLUTE, 0.0f, TranslateAnimation.ABSOLUTE, 0.0f,
                    TranslateAnimation.ABSOLUTE, offset, TranslateAnimation.ABSOLUTE, 0.0f);
            translateAnimation.setDuration(ANIMATION_TIME);
            screenBackLightamStart.addAnimation(translateAnimation);
            if (mFrameLayout != null) {
                // The root view, a child of the backdrop, gets its slide with setAnimation while
                // the backdrop fades from 0 to 1 with startAnimation.
                mRootView.setAnimation(screenBackLightamStart);
                AnimationSet animationSet = new AnimationSet(mContext, null);
                animationSet.setFillAfter(true);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
                alphaAnimation.setDuration(ANIMATION_TIME);
                animationSet.addAnimation(alphaAnimation);
                mFrameLayout.startAnimation(animationSet);
            } else {
                mRootView.startAnimation(screenBackLightamStart);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * 退出动画
     *
     * @param context
     */
    private void createOutAnimation(Context context, int offset) {
        try {
            AnimationSet screenBackLightamStart = new AnimationSet(context, null);
            screenBackLightamStart.setFillAfter(true);
            // The reverse slide goes from 0 to the negative offset, so the content moves up out of
            // view while the backdrop fades from 1 to 0.
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    TranslateAnimation.ABSOLUTE, 0.0f, TranslateAnimation.ABSOLUTE, 0.0f,
                    TranslateAnimation.ABSOLUTE, 0.0f, TranslateAnimation.ABSOLUTE, offset);
            translateAnimation.setDuration(ANIMATION_TIME);
            screenBackLightamStart.addAnimation(translateAnimation);
            mRootView.setAnimation(screenBackLightamStart);
            if (mFrameLayout != null) {
                mRootView.setAnimation(screenBackLightamStart);
                AnimationSet animationSet = new AnimationSet(mContext, null);
                animationSet.setFillAfter(true);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
                alphaAnimation.setDuration(ANIMATION_TIME);
                animationSet.addAnimation(alphaAnimation);
                mFrameLayout.startAnimation(animationSet);
            } else {
                mRootView.startAnimation(screenBackLightamStart);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


}
