package com.dortefen.bangbang.uicomponents.pulltorefresh.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.dortefen.bangbang.uicomponents.R;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;

/**
 * 拉动时头部图标随拉出的比例放大，松开后还原
 */
public class ZoomLoadingLayout extends LoadingLayout {

    public ZoomLoadingLayout(Context context, PullToRefreshBase.Mode mode, TypedArray attrs) {
        super(context, mode, attrs);
    }

    @Override
    protected int getDefaultDrawableResId() {
        return R.drawable.pull_to_refresh_icon;
    }

    @Override
    protected void onLoadingDrawableSet(Drawable imageDrawable) {
    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {
        float scale = Math.min(1f, Math.max(0.3f, scaleOfLayout));
        mHeaderImage.setScaleX(scale);
        mHeaderImage.setScaleY(scale);
    }

    @Override
    protected void pullToRefreshImpl() {
    }

    @Override
    protected void refreshingImpl() {
        resetImpl();
    }

    @Override
    protected void releaseToRefreshImpl() {
        resetImpl();
    }

    @Override
    protected void resetImpl() {
        mHeaderImage.setScaleX(1f);
        mHeaderImage.setScaleY(1f);
    }
}
