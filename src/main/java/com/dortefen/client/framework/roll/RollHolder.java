/*
 * Base popup item for the popup queue: it always reports itself as showable, uses priority 8, and
 * only logs in show. On dismissal it tells its listener whether a page jump was flagged, which
 * decides whether the queue moves on or pauses.
 */
package com.dortefen.client.framework.roll;

import android.content.Context;

import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.framework.roll.inter.IRollHolder;
import com.dortefen.client.framework.roll.inter.OnDismissListener;

/**
 * 弹窗管理抽象父类
 */
public class RollHolder implements IRollHolder {
    public static final String TAG = "RollHolder";
    /**
     * Set by the queue manager when the item is enqueued, so dismissing an item that was never
     * queued notifies nobody.
     */
    OnDismissListener mDismissListener;
    //提前标记是否是跳转页面
    public boolean hasSkipAction=false;//是否有跳转

    /**
     * 抽出父类完成共性的逻辑处理
     */
    public RollHolder() {
    }

    @Override
    public boolean isShow() {
        //子类根据自己的情况实现这个方法，去除类似的重复代码逻辑
        return true;
    }

    @Override
    public void show(Context mContext) {
        //这个方法留给子类去实现
        LogProxy.d(TAG, "show: " + priority());
    }


    @Override
    public void dismiss() {
        LogProxy.d(TAG, "dismiss: " + priority());
        // A jump flagged through needOpenNewPage reports onActionDismiss(true), which pauses the
        // queue. Otherwise onNoActionDismiss lets the queue show its next item.
        if (hasSkipAction&&mDismissListener != null) {
            mDismissListener.onActionDismiss(true);
        } else if (mDismissListener != null) {
            mDismissListener.onNoActionDismiss();
        }
        // Reset so that a flagged jump applies to this one dismissal only.
        hasSkipAction = false;
    }

    /**
     * 回调dialog dismiss
     */
    public void callDialogDismiss(){
        //这个方法留给子类去调用
        dismiss();
    }

    public void needOpenNewPage() {
        //这个方法留给子类去调用
        hasSkipAction = true;
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        mDismissListener = listener;
    }

    /**
     * 默认优先级
     * @return
     */
    @Override
    public int priority() {
        // The queue sorts lower non-negative values first, so subclasses return less than 8 to be
        // shown earlier.
        return 8;
    }

}
