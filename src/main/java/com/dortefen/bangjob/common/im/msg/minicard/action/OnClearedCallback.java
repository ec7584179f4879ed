package com.dortefen.bangjob.common.im.msg.minicard.action;

/**
 * 名片库，相关功能的全部清理回调
 **/
public interface OnClearedCallback {
    /**
     * 名片库数据全部清理结束，回调接口
     */
    void onCleared();
}
