package com.dortefen.loginsdk.activity;

/**
 * 页面的加载态切换
 */
public interface IPageAction {
    void onLoadFinished();

    void onLoading();
}
