/*
 * Base for full-screen popups whose content a subclass builds in initView and reloads in
 * refreshData. The constructor wraps the subclass view in a tinted FrameLayout, makes that the
 * window content and applies the shared window settings. Each show reloads data, places the window
 * below an anchor in a way that depends on the API level, and slides the content down while the
 * backdrop fades in. When isShowOutAnimation is set, dismiss plays the reverse animation and
 * removes the window after ANIMATION_TIME milliseconds, using the root view's handler. The context
 * passed in must be an Activity.
 */
package com.dortefen.zpb.imchatquick.widgets.popup;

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
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * 功能描述: 自定义PopupWindow抽象类
 */
public abstract class AbsPopupWindow extends PopupWindow {

    /**
     * 动画过程时间
     */
    private final static int ANIMATION_TIME = 250;

    /**
     * 消失时是否有动画 默认无
     */
    protected boolean isShowOutAnimation = false;

    /**
     * 上下文对象
     */
    protected Context mContext;

    /**
     * 上下文对象
     */
    protected Activity mActivity;

    /**
     * 整个布局主体根视图
     */
    protected View mRootView;

    /**
     * 包裹根视图的半透明背景容器
     */
    protected FrameLayout mFrameLayout;

    /**
     * 构造方法
     * @param context 上下文对象
     */
    public AbsPopupWindow(Context context) {
        super(context);
        mContext  = context;
        // The cast throws ClassCastException unless the context is an Activity; mActivity supplies
        // the decor view used to place the popup on API 24.
        mActivity = (Activity) context;
        // initView runs while the superclass constructor chain is still in progress, so a
        // subclass's own field initializers and constructor body have not run yet when it builds
        // the view.
        mRootView = initView();
        // mFrameLayout is the window content and mRootView its only child, so the backdrop fills
        // the window and can fade separately from the sliding content.
        mFrameLayout = new FrameLayout(mContext);
        FrameLayout.LayoutParams frameLayoutParams
                = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mFrameLayout.setLayoutParams(frameLayoutParams);
        mFrameLayout.setBackgroundColor(Color.parseColor("#80000000"));
        mFrameLayout.setFocusable(true);
        mFrameLayout.setFocusableInTouchMode(true);
        mFrameLayout.addView(mRootView);
        setContentView(mFrameLayout);
        initCommonContentView();
    }

    /**
     * 构造方法
     * @param context 上下文对象
     * @param attrs 一些属性集合，对应XML中的attrs
     */
    public AbsPopupWindow(Context context, AttributeSet attrs) {
        // These two constructors only call the superclass; they set none of the fields and do not
        // call initView.
        super(context, attrs);
    }

    /**
     * 构造方法
     * @param context  上下文对象
     * @param attrs 一些属性集合，对应XML中的attrs
     * @param defStyleAttr 定义样式
     */
    public AbsPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     *初始化页面控件
     * @return 视图对象
     */
    public abstract View initView();

    /**
     * 刷新数据接口
     */
    public abstract void refreshData();

    /**
     * 初始化通用属性参数
     */
    protected void initCommonContentView() {
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Measuring now gives mRootView a measured height, which show and dismiss use as the slide
        // distance.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());
        // Style 0 turns off the window's own transition, leaving only the view animations created
        // below.
        setAnimationStyle(0);
    }

    /**
     * 在锚点视图下方显示弹窗
     * @param view 锚点视图
     */
    public void show(View view) {
        showAsDropDown(view);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The keyboard may open for inputs inside the popup and the window resizes around it, but
        // the keyboard stays hidden until asked for.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Subclass data is reloaded on every show, before positioning and animation.
        refreshData();
        // 按系统版本选择显示方式，API 24 下按锚点在窗口中的位置偏移显示
        if(Build.VERSION.SDK_INT >= 25) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // On API 25 and up the height is set to fill the screen below the anchor, and stays that way for later shows.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
            super.showAsDropDown(anchor);
        } else if(Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            // y is the anchor's bottom edge in window coordinates; an anchor at y 200 that is 100
            // px tall gives 300, and the popup is placed that far down from the decor view's
            // top-left.
            int y = anchor.getHeight() + location[1];
            showAtLocation(mActivity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, y);
            update();
        } else {
            super.showAsDropDown(anchor);
        }
        // 创建进入动画
        int closerDistance = mRootView.getMeasuredHeight() == 0 ? getHeight() : mRootView.getMeasuredHeight();
        createInAnimation(mContext, -closerDistance);
    }


    @Override
    public void dismiss() {
        // Does nothing if the popup is not showing.
        if (isShowing()) {
            if (isShowOutAnimation) {
                int closerDistance = mRootView.getMeasuredHeight() == 0 ? getHeight() : mRootView.getMeasuredHeight();
                // A distance of zero or below skips the animation and closes at once.
                if (closerDistance > 0) {
                    createOutAnimation(mContext, -closerDistance);
                    // A null handler means the root view is not attached, so the window closes
                    // immediately.
                    if (mRootView.getHandler() != null) {
                        // The window is removed only after the animation's duration; the qualified
                        // super call skips this override, so it cannot re-enter the animation
                        // path.
                        mRootView.getHandler().postDelayed(() -> AbsPopupWindow.super.dismiss(), ANIMATION_TIME);
                    } else {
                        super.dismiss();
                    }
                } else {
                    super.dismiss();
                }
            } else {
                super.dismiss();
            }
        }
    }

    /**
     * 获取上下文对象
     * @return 上下文对象
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * 设置上下文对象
     * @param context 上下文对象
     */
    public void setContext(Context context) {
        // mActivity is not changed here; the new context is used when the animations are built.
        this.mContext = context;
    }

    /**
     * 获取整个布局主体根视图
     * @return 整个布局主体根视图
     */
    public View getRootView() {
        return mRootView;
    }

    /**
     * 设置整个布局主体根视图
     * @param rootView 整个布局主体根视图
     */
    public void setRootView(View rootView) {
        // Only the field changes; the view inside mFrameLayout stays, but later slide distances
        // and animations use the new view.
        this.mRootView = rootView;
    }


    /**
     * 创建一个进入动画
     * @param context 上下文对象
     * @param distance 高度
     */
    private void createInAnimation(Context context, int distance) {
        try {
            AnimationSet animationSet = new AnimationSet(context, null);
            // Fill-after keeps the content at its final position once the slide ends.
            animationSet.setFillAfter(true);
            Animation translateAnimation = new TranslateAnimation(0, 0f, distance, 0f);
            translateAnimation.setDuration(ANIMATION_TIME);
            animationSet.addAnimation(translateAnimation);
            if (mFrameLayout != null) {
                // setAnimation only attaches the slide, which starts when the root view is next
                // drawn, while the backdrop fade is started directly; both last ANIMATION_TIME.
                mRootView.setAnimation(animationSet);
                AnimationSet alphaAnimationSet = new AnimationSet(mContext, null);
                alphaAnimationSet.setFillAfter(true);
                Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(ANIMATION_TIME);
                alphaAnimationSet.addAnimation(alphaAnimation);
                mFrameLayout.startAnimation(alphaAnimationSet);
            } else {
                mRootView.startAnimation(animationSet);
            }
        } catch (Exception e) {
            // Any animation failure is printed and swallowed, so the show still completes.
            e.printStackTrace();
        }
    }

    /**
     * 创建一个出去动画
     * @param context 上下文对象
     * @param distance 高度
     */
    private void createOutAnimation(Context context, int distance) {
        try {
            AnimationSet animationSet = new AnimationSet(context, null);
            animationSet.setFillAfter(true);
            // Moves the content from its place up by the distance, e.g. -400 ends 400 px higher;
            // fill-after holds it there until the delayed dismiss removes the window.
            Animation translateAnimation = new TranslateAnimation(0, 0f, 0f, distance);
            translateAnimation.setDuration(ANIMATION_TIME);
            animationSet.addAnimation(translateAnimation);
            mRootView.setAnimation(animationSet);
            if (mFrameLayout != null) {
                mRootView.setAnimation(animationSet);
                AnimationSet alphaAnimationSet = new AnimationSet(mContext, null);
                alphaAnimationSet.setFillAfter(true);
                Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(ANIMATION_TIME);
                alphaAnimationSet.addAnimation(alphaAnimation);
                mFrameLayout.startAnimation(alphaAnimationSet);
            } else {
                mRootView.startAnimation(animationSet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
