package com.dortefen.bangjob.mvp;

/**
 * 由 BasePresenter 驱动的视图。
 */
public interface IMvpView {

    /**
     * 视图已销毁时 presenter 不再回调它。
     */
    boolean isDestroyed();

    void toastMsg(String msg);

    void toastError(int errCode, String msg);
}
