package com.dortefen.client.framework.base.loadrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表底部的"加载更多"：按加载状态显示提示文字和进度
 */
public class ListMoreView {
    public static final int STATE_NORMAL = 1;
    public static final int STATE_LOADING = 3;
    public static final int STATE_LOAD_FAIL = 4;
    public static final int STATE_NO_MORE = 5;

    private final LinearLayout mLoadMoreView;
    private final ProgressBar mProgressBar;
    private final TextView mLoadingView;
    private int mState = STATE_NORMAL;
    private String mTextNormal = "加载更多";
    private String mTextLoading = "正在加载...";
    private String mTextFailed = "加载失败，点击重试";
    private String mTextNoneMore = "没有更多了";

    public ListMoreView(ViewGroup parent) {
        Context context = parent.getContext();
        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        mLoadMoreView = new LinearLayout(context);
        mLoadMoreView.setOrientation(LinearLayout.HORIZONTAL);
        mLoadMoreView.setGravity(Gravity.CENTER);
        mLoadMoreView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mProgressBar = new ProgressBar(context);
        int size = height / 2;
        mLoadMoreView.addView(mProgressBar, new LinearLayout.LayoutParams(size, size));
        mLoadingView = new TextView(context);
        mLoadingView.setTextColor(Color.parseColor("#999999"));
        mLoadingView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mLoadMoreView.addView(mLoadingView);
        onLoadingStateChanged(STATE_NORMAL);
    }

    public View getLoadMoreView() {
        return mLoadMoreView;
    }

    public TextView getLoadingView() {
        return mLoadingView;
    }

    public int getState() {
        return mState;
    }

    public void onLoadingStateChanged(int state) {
        mState = state;
        mProgressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        switch (state) {
            case STATE_LOADING:
                mLoadingView.setText(mTextLoading);
                break;
            case STATE_LOAD_FAIL:
                mLoadingView.setText(mTextFailed);
                break;
            case STATE_NO_MORE:
                mLoadingView.setText(mTextNoneMore);
                break;
            default:
                mLoadingView.setText(mTextNormal);
                break;
        }
    }

    public void showMoreView() {
        mLoadingView.setVisibility(View.VISIBLE);
    }

    public void hideMoreView() {
        mProgressBar.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
    }

    public void setBackgroundRes(int resId) {
        mLoadMoreView.setBackgroundResource(resId);
    }

    public void setTextNormal(String text) {
        mTextNormal = text;
        onLoadingStateChanged(mState);
    }

    public void setTextLoading(String text) {
        mTextLoading = text;
        onLoadingStateChanged(mState);
    }

    public void setTextNoneMore(String text) {
        mTextNoneMore = text;
        onLoadingStateChanged(mState);
    }
}
