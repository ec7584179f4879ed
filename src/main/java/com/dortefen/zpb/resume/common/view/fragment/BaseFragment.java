/*
 * Tracks two flags, whether the view exists and whether the fragment's visibility hint is true,
 * and fires hooks from them. setUserVisibleHint and onViewCreated can arrive in either order, so
 * each one calls onViewCreatedAndVisible when both flags hold and then calls onLazyLoad.
 * onLazyLoad runs lazyLoad only while isFirstLoad is still true. onUserVisible and onUserGone keep
 * a separate isVisible flag and pass it to an optional VisibleCallBack. Rx subscriptions given to
 * addDisposable are released together in onDestroy.
 */
package com.dortefen.zpb.resume.common.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dortefen.hrg.utils.log.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Fragment基类：可见性回调、懒加载以及订阅的统一释放
 */
public class BaseFragment extends Fragment {

    /**
     * Set only by onUserVisible and onUserGone and read by isUserVisible; it is separate from the
     * visibility hint kept in isVisibleToUser.
     */
    protected boolean isVisible = false;

    /**
     * Holds the last value passed to setUserVisibleHint and stays false until a hint arrives, so
     * lazyLoad waits for an explicit true hint.
     */
    protected boolean isVisibleToUser;

    /**
     * True from onViewCreated until onDestroyView, so the hooks never run without a view.
     */
    protected boolean isFragmentCreated;

    /**
     * Cleared the first time lazyLoad runs and not reset by onDestroyView, so a recreated view
     * does not load again.
     */
    protected boolean isFirstLoad = true;

    private VisibleCallBack visibleCallBack;

    /**
     * Disposed in onDestroy; RxJava's CompositeDisposable disposes anything added after that at
     * once.
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * view可见
     */
    protected void onUserVisible() {
        isVisible = true;
        com.dortefen.hrg.utils.log.Logger.d("BaseFragment onUserVisible:" + this);
        if (visibleCallBack != null) {
            visibleCallBack.onResponse(true);
        }

    }

    /**
     * view消失
     */
    protected void onUserGone() {
        isVisible = false;
        com.dortefen.hrg.utils.log.Logger.d("BaseFragment onUserGone:" + this);
        if (visibleCallBack != null) {
            visibleCallBack.onResponse(false);
        }
    }

    /**
     * Called when the Fragment's View has been created and is about to be visible.
     */
    protected void onViewCreatedAndVisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFragmentCreated = false;
    }

    /**
     * 设置fragment 是否可见
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the view does not exist yet, this is skipped and onViewCreated makes the same call
        // later.
        if (isFragmentCreated && getUserVisibleHint()) {
            onViewCreatedAndVisible();
        }
        // Stored before onLazyLoad because onLazyLoad reads it.
        this.isVisibleToUser = isVisibleToUser;
        onLazyLoad();

    }

    private void onLazyLoad() {
        // Example: a true hint that arrives before the view exists does nothing here, and the
        // later onViewCreated finds all three flags true and loads once.
        if (isFragmentCreated && isVisibleToUser && isFirstLoad) {
            isFirstLoad = false;
            lazyLoad();
        }
    }

    /**
     * 懒加载
     */
    protected void lazyLoad() {


    }

    /**
     * 一起创建
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the checks below so both hooks see the view as created.
        isFragmentCreated = true;
        if (getUserVisibleHint()) {
            onViewCreatedAndVisible();
        }
        onLazyLoad();
    }

    public boolean isUserVisible() {
        return isVisible;
    }

    public interface VisibleCallBack {
        void onResponse(boolean isVisible);
    }

    public void setVisibleCallBack(VisibleCallBack callBack) {
        visibleCallBack = callBack;
    }

    public void addDisposable(Disposable d) {
        if (d != null) {
            compositeDisposable.add(d);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }
}
