package com.dortefen.bangjob.operations.callback;

/**
 * 运营位展示、点击、关闭的回调，参数为运营位类型
 */
public interface OperateListener {

    void onShow(String adId);

    void onOpClick(String adId);

    void onClose(String adId);
}
