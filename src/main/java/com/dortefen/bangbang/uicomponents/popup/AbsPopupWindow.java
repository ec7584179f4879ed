/*
 * Base for full-screen popups that drop down below an anchor view, where subclasses supply the
 * content through initView and fresh data through refreshData. The Context constructor wraps that
 * content in a translucent FrameLayout mask filling the window and makes the popup focusable and
 * closable by an outside touch. Each showAsDropDown then refreshes the data, sizes and places the
 * window according to the API level, and plays a slide-down and fade-in animation. The
 * AttributeSet constructors build none of this and leave mRootView, mContext and mFrameLayout
 * null.
 */
package com.dortefen.bangbang.uicomponents.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;

/**
 * 封装了弹窗的基本逻辑,
 * 弹窗的显示,隐藏,动画的注册
 */
public abstract class AbsPopupWindow extends PopupWindow {

    protected View mRootView;
    protected Context mContext;
    protected Activity mActivity;
    protected FrameLayout mFrameLayout;

    public AbsPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AbsPopupWindow(Context context) {
        super(context);
        mContext = context;
        // The cast throws ClassCastException when the context is not an Activity; the Activity's
        // decor view is used as the parent on API 24.
        mActivity = (Activity) context;
        // initView is called from this constructor, so subclass fields set in the subclass's own
        // constructor are not yet assigned when it runs.
        mRootView = initView();
        //添加一层半透明遮罩层包裹内容布局
        mFrameLayout = new FrameLayout(mContext);
        mFrameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Black at alpha 0x1A (26 of 255), roughly 10% opacity.
        mFrameLayout.setBackgroundColor(Color.parseColor("#1A000000"));
        mFrameLayout.setFocusable(true);
        mFrameLayout.setFocusableInTouchMode(true);
        mFrameLayout.addView(mRootView);
        setContentView(mFrameLayout);
        initCommonContentView();
    }

    protected void initCommonContentView() {
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Measuring here gives mRootView a measured height before the first show; showAsDropDown
        // uses that height as the slide distance.
        this.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        this.setTouchable(true);
        this.setFocusable(true);
        //点击外部区域可关闭弹窗
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
        // Style 0 turns off the window's own animation, leaving only the view animations started
        // in showAsDropDown.
        setAnimationStyle(0);
    }

    /**
     * 在锚点下方弹出
     *
     * @param v
     */
    public void show(View v) {
        showAsDropDown(v);
    }

    @Override
    public void showAsDropDown(View anchor) {

        // Input mode is set before showing, so the popup can take keyboard input, resizes for the
        // keyboard, and starts with the keyboard hidden.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Data is refreshed before the window is sized and shown, so the popup opens with current
        // content.
        refreshData();
        int anchorHeight = anchor.getHeight();

        // From API 25 the height is limited to the space below the anchor, e.g. a 1920 px screen,
        // anchor bottom 400 and a 120 px navigation bar give 1920 - 400 - 120 = 1400.
        if (Build.VERSION.SDK_INT >= 25) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = ScreenUtils.getScreenHeight(mContext) - rect.bottom;
            h = h - ScreenUtils.getNavBarHeight(mContext);//减去导航栏高度.
            setHeight(h);
            super.showAsDropDown(anchor);
        } else {
            if (Build.VERSION.SDK_INT == 24) {
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                // On API 24 the popup is placed in the decor view at the anchor's window y plus
                // its height, e.g. y 300 and height 100 show it at y 400.
                showAtLocation(mActivity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + anchorHeight);
                this.update();
            } else {
                super.showAsDropDown(anchor);
            }
        }

        // The slide starts one content height above the resting place; when the content measured
        // 0, the window height is used instead.
        int offset;
        if (mRootView.getMeasuredHeight() == 0)
            offset = getHeight();
        else
            offset = mRootView.getMeasuredHeight();

        createInAnimation(mContext, -offset);
    }

    public abstract View initView();
    public abstract void refreshData();//刷新弹窗数据

    @Override
    public void dismiss() {
        // Dismissing only when showing makes repeated dismiss calls harmless.
        if (isShowing()){
            super.dismiss();
        }
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Only the field changes; mActivity and the views built from the old context stay as they are.
     */
    public void setContext(Context context) {
        mContext = context;
    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * Only the field is reassigned; the view already inside the mask is not replaced, but later
     * animations target the new view.
     */
    public void setRootView(View view) {
        mRootView = view;
    }

    /**
     * 动画时间
     */
    private static final int ANIMATION_TIME = 350;

    /**
     * 进入动画
     *
     * @param context
     * @param topMargin
     */
    private void createInAnimation(Context context, int topMargin) {
        try {
            AnimationSet topIn = new AnimationSet(context, null);
            // Fill-after keeps the content at its final position once the animation ends.
            topIn.setFillAfter(true);
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
                    topMargin, 0.0f);
            translateAnimation.setDuration(ANIMATION_TIME);
            topIn.addAnimation(translateAnimation);
            // mFrameLayout is null only after an AttributeSet constructor; with a mask, the
            // content slides while the mask fades in from transparent.
            if (mFrameLayout != null) {
                mRootView.setAnimation(topIn);

                AnimationSet alphaIn = new AnimationSet(mContext, null);
                alphaIn.setFillAfter(true);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
                alphaAnimation.setDuration(ANIMATION_TIME);
                alphaIn.addAnimation(alphaAnimation);
                mFrameLayout.startAnimation(alphaIn);
            } else {
                mRootView.startAnimation(topIn);
            }
        } catch (Exception e) {
            // Animation failures are only logged, so showing the popup never fails because of
            // them.
            e.printStackTrace();
        }
    }

    /**
     * 销毁动画
     *
     * @param context
     * @param topMargin
     */
    private void createOutAnimation(Context context, int topMargin) {
        try {
            AnimationSet topIn = new AnimationSet(context, null);
            topIn.setFillAfter(true);
            // Mirror of the entry animation: the content slides from its resting place to
            // topMargin while the mask fades from opaque to transparent.
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
                    0.0f, topMargin);
            translateAnimation.setDuration(ANIMATION_TIME);
            topIn.addAnimation(translateAnimation);
            mRootView.setAnimation(topIn);

            if (mFrameLayout != null) {
                mRootView.setAnimation(topIn);

                AnimationSet alphaIn = new AnimationSet(mContext, null);
                alphaIn.setFillAfter(true);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
                alphaAnimation.setDuration(ANIMATION_TIME);
                alphaIn.addAnimation(alphaAnimation);
                mFrameLayout.startAnimation(alphaIn);
            } else {
                mRootView.startAnimation(topIn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
