package com.dortefen.client.framework.roll;

import android.content.Context;

import com.dortefen.client.framework.base.RxDialog;

/**
 * 可加入 RollManager 队列的弹窗：getRollHolder() 入队，轮到时弹出，关闭后通知队列
 */
public class RollRxDialog extends RxDialog {

    /** 队列优先级，子类在构造时设置；值越小越先弹 */
    protected int priority = 8;

    protected RollHolder mRollHolder = new RollHolder() {
        @Override
        public void show(Context context) {
            super.show(context);
            RollRxDialog.this.show();
        }

        @Override
        public int priority() {
            return priority;
        }
    };

    public RollRxDialog(Context context, int themeId) {
        super(context, themeId);
    }

    public RollHolder getRollHolder() {
        return mRollHolder;
    }

    @Override
    public void dismiss() {
        boolean wasShowing = isShowing();
        super.dismiss();
        // 只有真正关闭一个显示中的弹窗时才推进队列，重复dismiss不会多弹一个
        if (wasShowing) {
            mRollHolder.callDialogDismiss();
        }
    }
}
