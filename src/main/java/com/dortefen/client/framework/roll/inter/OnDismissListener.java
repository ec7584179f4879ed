package com.dortefen.client.framework.roll.inter;

public interface OnDismissListener {
    /**
     * 弹窗关闭且没有跳转，继续下一个弹窗
     */
    void onNoActionDismiss();

    /**
     * 弹窗关闭并跳转了页面，isDismissNow 为true时暂停队列
     */
    void onActionDismiss(boolean isDismissNow);
}
