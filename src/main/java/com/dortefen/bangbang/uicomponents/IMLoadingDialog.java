package com.dortefen.bangbang.uicomponents;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中弹窗：圆形进度与一行文字（文字为空时不显示）。busy 样式不压暗背后的页面。
 */
public class IMLoadingDialog extends Dialog {

    private String mText;
    private boolean mIsBusyDialog;
    private TextView mTextView;

    public IMLoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = getContext().getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        layout.setBackground(bg);
        layout.addView(new ProgressBar(getContext()));
        mTextView = new TextView(getContext());
        mTextView.setTextColor(Color.WHITE);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        layout.addView(mTextView);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (mIsBusyDialog) {
                window.setDimAmount(0f);
            }
        }
        changeText();
    }

    public void setText(String text) {
        mText = text;
        changeText();
    }

    private void changeText() {
        if (mTextView != null) {
            mTextView.setText(mText);
            mTextView.setVisibility(TextUtils.isEmpty(mText) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }

    public static class Builder {
        private final Context mContext;
        private String mText;
        private boolean mCancelable;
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

        public Builder setOnBusyDialog(boolean isBusy) {
            mIsBusyDialog = isBusy;
            return this;
        }

        public IMLoadingDialog create() {
            IMLoadingDialog dialog = new IMLoadingDialog(mContext);
            dialog.mText = mText;
            dialog.mIsBusyDialog = mIsBusyDialog;
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
