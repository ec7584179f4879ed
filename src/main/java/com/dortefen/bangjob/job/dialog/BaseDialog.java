package com.dortefen.bangjob.job.dialog;

import android.content.Context;

/**
 * 招聘端弹窗基类，沿用框架弹窗基类的页面信息与路由来源
 */
public class BaseDialog extends com.dortefen.client.framework.base.BaseDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
