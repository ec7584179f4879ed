package com.dortefen.bangbang.uicomponents.easysnackbar;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 在页面顶部或底部临时显示一个自定义视图，一段时间后移除
 */
public class EasySnackBar {
    private static final long DURATION_SHORT = 3000;
    private static final long DURATION_LONG = 5000;

    private final ViewGroup mParent;
    private final View mContentView;
    private final long mDuration;
    private final boolean mTop;

    private EasySnackBar(ViewGroup parent, View contentView, long duration, boolean top) {
        mParent = parent;
        mContentView = contentView;
        mDuration = duration;
        mTop = top;
    }

    /**
     * 从布局创建要显示的视图（不加入页面）
     */
    public static View convertToContentView(View rootView, int layoutRes) {
        ViewGroup parent = findContainer(rootView);
        return LayoutInflater.from(rootView.getContext()).inflate(layoutRes, parent, false);
    }

    /**
     * @param duration 0为短时，1为长时，大于1时为毫秒数
     * @param top      为true时显示在顶部
     */
    public static EasySnackBar make(View rootView, View contentView, int duration, boolean top) {
        long millis = duration == 0 ? DURATION_SHORT : duration == 1 ? DURATION_LONG : duration;
        return new EasySnackBar(findContainer(rootView), contentView, millis, top);
    }

    private static ViewGroup findContainer(View view) {
        View content = view.getRootView().findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            return (ViewGroup) content;
        }
        return (ViewGroup) view.getRootView();
    }

    public void show() {
        if (mContentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, mTop ? Gravity.TOP : Gravity.BOTTOM);
        mParent.addView(mContentView, params);
        new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, mDuration);
    }

    public void dismiss() {
        if (mContentView.getParent() == mParent) {
            mParent.removeView(mContentView);
        }
    }
}
