package com.dortefen.client.framework.roll.inter;

import android.content.Context;

/**
 * 按队列依次弹出的弹窗
 */
public interface IRollHolder {
    /**
     * 轮到时是否需要弹出，不需要时队列直接执行下一个
     */
    boolean isShow();

    void show(Context context);

    void dismiss();

    void setOnDismissListener(OnDismissListener listener);

    /**
     * 优先级，非负数越小越先弹出
     */
    int priority();
}
