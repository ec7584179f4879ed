package com.dortefen.zpb.speed.refresh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 下拉刷新头：刷新中播放彩色圆点动画
 */
public class JobRefreshHeaderView extends JobInternalClassics<JobRefreshHeaderView> implements RefreshHeader {

    private final RefreshView mRefreshView;

    public JobRefreshHeaderView(Context context) {
        this(context, null);
    }

    public JobRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        mRefreshView = new RefreshView(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mRefreshView, lp);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.Refreshing || newState == RefreshState.RefreshReleased) {
            mRefreshView.start();
        } else if (newState == RefreshState.None || newState == RefreshState.RefreshFinish) {
            mRefreshView.cancel();
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mRefreshView.cancel();
        return super.onFinish(refreshLayout, success);
    }
}
