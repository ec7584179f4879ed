package com.dortefen.bangbang.uicomponents.v2.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * UI组件中弹窗的基类
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
