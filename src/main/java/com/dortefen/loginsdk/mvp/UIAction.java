package com.dortefen.loginsdk.mvp;

/**
 * Presenter 交给界面的一次结果
 */
public interface UIAction<T> {
    void onUpdateUIElements(T data);
}
