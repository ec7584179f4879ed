package com.dortefen.client.framework.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中提示框；繁忙提示框为深色底，普通提示框为浅色底
 */
public class LoadingDialog extends Dialog {

    private String mText = "正在加载";
    private TextView textView;
    private boolean mIsBusyDialog = true;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(pad / 2f);
        bg.setColor(mIsBusyDialog ? 0xCC000000 : Color.WHITE);
        content.setBackground(bg);
        content.addView(new ProgressBar(getContext()));
        textView = new TextView(getContext());
        textView.setTextColor(mIsBusyDialog ? Color.WHITE : Color.DKGRAY);
        content.addView(textView);
        setContentView(content);
        changeText();
    }

    private void changeText() {
        if (textView != null) {
            textView.setText(mText);
        }
    }

    public void setText(String text) {
        mText = text;
        changeText();
    }

    public void setBusyDialog(boolean isBusyDialog) {
        mIsBusyDialog = isBusyDialog;
    }

    public static class Builder {
        private final Context mContext;
        private String mText;
        private boolean mCancelable;
        private boolean isBusyDialog;
        private boolean isCanceledOnTouchOutside;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setText(String message) {
            mText = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setOnBusyDialog(boolean isBusy) {
            isBusyDialog = isBusy;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean touchOutside) {
            isCanceledOnTouchOutside = touchOutside;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(mContext);
            dialog.setCancelable(mCancelable);
            if (mText != null) {
                dialog.setText(mText);
            }
            dialog.setBusyDialog(isBusyDialog);
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return dialog;
        }
    }
}
