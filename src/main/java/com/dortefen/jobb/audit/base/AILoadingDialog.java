package com.dortefen.jobb.audit.base;

import android.content.Context;

import com.dortefen.bangbang.uicomponents.IMLoadingDialog;

/**
 * AI认证提交时的进度弹框，文字可随进度更新
 */
public class AILoadingDialog extends IMLoadingDialog {

    public AILoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        private String mText;
        private boolean mCancelable;
        private boolean mCanceledOnTouchOutside;
        private boolean mIsBusyDialog;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setText(String text) {
            mText = text;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setOnBusyDialog(boolean isBusy) {
            mIsBusyDialog = isBusy;
            return this;
        }

        public AILoadingDialog create() {
            AILoadingDialog dialog = new AILoadingDialog(mContext);
            dialog.setText(mText);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            if (mIsBusyDialog && dialog.getWindow() != null) {
                dialog.getWindow().setDimAmount(0f);
            }
            return dialog;
        }
    }
}
