package com.dortefen.bangbang.uicomponents.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.bangbang.uicomponents.R;

/**
 * 在容器里切换加载中、加载失败、无数据三种布局；加载成功时隐藏容器。
 * 每次换布局后交给 OnViewInflateListener（例如给失败布局加点击重试）。
 */
public class LoadingHelper {

    private final Context mContext;
    private final ViewGroup mContainer;
    private final OnViewInflateListener mListener;
    private int mLoadingLayoutId = R.layout.bangbang_loading_layout;
    private int mFailedLayoutId = R.layout.bangbang_loading_failed_layout;
    private int mNoneDataLayoutId = R.layout.bangbang_loading_none_layout;

    public LoadingHelper(Context context, ViewGroup container) {
        this(context, container, (OnViewInflateListener) null);
    }

    /** 点击失败布局时调用 retryListener */
    public LoadingHelper(Context context, ViewGroup container, View.OnClickListener retryListener) {
        this(context, container, new DefaultInflateListener(retryListener));
    }

    public LoadingHelper(Context context, ViewGroup container, OnViewInflateListener listener) {
        mContext = context;
        mContainer = container;
        mListener = listener;
    }

    public int getFailedLayoutId() {
        return mFailedLayoutId;
    }

    public int getNoneDataLayoutId() {
        return mNoneDataLayoutId;
    }

    public void setNoneDataLayoutId(int layoutId) {
        mNoneDataLayoutId = layoutId;
    }

    public void onLoading() {
        show(mLoadingLayoutId);
    }

    public void onFailed() {
        show(mFailedLayoutId);
    }

    public void onNoneData() {
        show(mNoneDataLayoutId);
    }

    public void onNoData(int layoutId) {
        show(layoutId);
    }

    public void onSucceed() {
        if (mContainer != null) {
            mContainer.removeAllViews();
            mContainer.setVisibility(View.GONE);
        }
    }

    private void show(int layoutId) {
        if (mContainer == null) {
            return;
        }
        mContainer.removeAllViews();
        View view = LayoutInflater.from(mContext).inflate(layoutId, mContainer, false);
        mContainer.addView(view);
        mContainer.setVisibility(View.VISIBLE);
        if (mListener != null) {
            mListener.onViewInflate(this, view, layoutId);
        }
    }

    public interface OnViewInflateListener {
        void onViewInflate(LoadingHelper loadingHelper, View inflateView, int viewResId);
    }

    /** 失败布局换上后调用 onFailedOrNoneDataLayoutInflate，无数据布局经 onNoneDataLayoutInflate 调用它；默认让失败布局点击后调用给定的监听 */
    public static class DefaultInflateListener implements OnViewInflateListener {

        private final View.OnClickListener mRetryListener;

        public DefaultInflateListener() {
            this(null);
        }

        public DefaultInflateListener(View.OnClickListener retryListener) {
            mRetryListener = retryListener;
        }

        @Override
        public void onViewInflate(LoadingHelper loadingHelper, View inflateView, int viewResId) {
            if (viewResId == loadingHelper.getFailedLayoutId()) {
                onFailedOrNoneDataLayoutInflate(loadingHelper, inflateView, viewResId);
            } else if (viewResId == loadingHelper.getNoneDataLayoutId()) {
                onNoneDataLayoutInflate(loadingHelper, inflateView, viewResId);
            }
        }

        protected void onNoneDataLayoutInflate(LoadingHelper loadingHelper, View inflateView, int layoutId) {
            onFailedOrNoneDataLayoutInflate(loadingHelper, inflateView, layoutId);
        }

        public void onFailedOrNoneDataLayoutInflate(LoadingHelper loadingHelper, View inflateView, int layoutId) {
            if (layoutId == loadingHelper.getFailedLayoutId() && mRetryListener != null) {
                inflateView.setOnClickListener(mRetryListener);
            }
        }
    }
}
