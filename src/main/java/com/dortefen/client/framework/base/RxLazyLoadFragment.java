package com.dortefen.client.framework.base;

import android.os.Bundle;
import android.view.View;

/**
 * 懒加载的Fragment：在 ViewPager 中切换到可见时才加载。
 * 可见时先执行一次 lazyLoadOnce，之后每次可见执行 lazyLoad。
 */
public abstract class RxLazyLoadFragment extends RxFragment {
    /** 当前是否对用户可见 */
    protected boolean isVisible;
    /** 子类在数据加载过一次后置为true */
    protected boolean mHasLoadedOnce;
    /** 子类在视图创建完成后置为true */
    protected boolean isPrepared;
    private boolean mLoadOnceDone;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    /**
     * 可见的提示先于视图到达时（如 ViewPager 的首页），视图建好后再加载
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isVisible) {
            onVisible();
        }
    }

    /**
     * 可见时调用；视图还未创建时不加载
     */
    protected void onVisible() {
        if (getView() == null) {
            return;
        }
        if (!mLoadOnceDone) {
            mLoadOnceDone = true;
            lazyLoadOnce();
        }
        lazyLoad();
    }

    protected void onInvisible() {
    }

    /**
     * 第一次可见时执行
     */
    protected void lazyLoadOnce() {
        mLoadOnceDone = true;
    }

    /**
     * 每次可见时执行
     */
    protected abstract void lazyLoad();
}
