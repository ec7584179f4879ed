package com.zenvelor.core.mvp;

import android.os.Bundle;

/**
 * 持有界面的Presenter基类，生命周期由界面转发
 */
public abstract class ABasePresenter<VIEW extends IBaseView> {

    protected VIEW mView;

    public void attachView(VIEW view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public abstract void onCreate(Bundle data);

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestroy();
}
