package com.dortefen.bangbang.uicomponents;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示框：标题、文字（或输入框、自定义内容）与最多两个按钮；点按钮后先关闭再回调
 */
public class IMAlert extends Dialog {

    public static final int BUTTON_POSITIVE = -1;
    public static final int BUTTON_NEGATIVE = -2;

    public IMAlert(Context context) {
        super(context);
    }

    public IMAlert(Context context, int theme) {
        super(context, theme);
    }

    /**
     * 弹出提示框：确定按钮用 listener；cancelTips 非空时显示取消按钮，用 listener 的副本并置为非确定
     */
    public static void initializeAlert(Context context, CharSequence title, String msg, String confirmTips,
                                       String cancelTips, View customView, IMAlertClickListener listener) {
        Builder builder = new Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setContentView(customView)
                .setPositiveButton(confirmTips, listener);
        if (!TextUtils.isEmpty(cancelTips)) {
            IMAlertClickListener cancelListener = (IMAlertClickListener) listener.clone();
            cancelListener.setPositive(false);
            builder.setNegativeButton(cancelTips, cancelListener);
        } else {
            builder.setIsShowNegativeButton(View.GONE);
        }
        builder.create().show();
    }

    public interface IOnClickListener {
        void onClick(View v, int which);
    }

    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private int mMessageGravity = Gravity.CENTER;
        private boolean mEditable;
        private View mContentView;
        private String mPositiveText;
        private String mNegativeText;
        private IOnClickListener mPositiveListener;
        private IOnClickListener mNegativeListener;
        private boolean mShowNegative = true;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        private int mTheme;
        private int mTitleTextStyle = Typeface.NORMAL;
        private int mWindowAnimations;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(int title) {
            return setTitle(mContext.getText(title));
        }

        public Builder setTitle(String title) {
            return setTitle((CharSequence) title);
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(int message) {
            return setMessage(mContext.getText(message));
        }

        public Builder setMessage(String message) {
            return setMessage((CharSequence) message);
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            mMessageGravity = gravity;
            return this;
        }

        /**
         * true 时内容区是输入框
         */
        public Builder setEditable(boolean editable) {
            mEditable = editable;
            return this;
        }

        public Builder setContentView(View view) {
            mContentView = view;
            return this;
        }

        public Builder setTitleStyle(int resId) {
            return this;
        }

        /**
         * 弹窗窗口的进出动画 style
         */
        public Builder setWindowAnimations(int resId) {
            mWindowAnimations = resId;
            return this;
        }

        /**
         * 标题字体样式，Typeface.BOLD 等
         */
        public Builder setTitleTextStyle(int style) {
            mTitleTextStyle = style;
            return this;
        }

        public Builder setButtonStyle(int resId) {
            return this;
        }

        public Builder setAlertTheme(int resId) {
            mTheme = resId;
            return this;
        }

        public Builder setPositiveButton(int text, IOnClickListener listener) {
            return setPositiveButton(mContext.getString(text), listener);
        }

        public Builder setPositiveButton(String text, IOnClickListener listener) {
            mPositiveText = text;
            mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int text, IOnClickListener listener) {
            return setNegativeButton(mContext.getString(text), listener);
        }

        public Builder setNegativeButton(String text, IOnClickListener listener) {
            mNegativeText = text;
            mNegativeListener = listener;
            return this;
        }

        /**
         * View.GONE / View.INVISIBLE 时不显示取消按钮
         */
        public Builder setIsShowNegativeButton(int visibility) {
            mShowNegative = visibility == View.VISIBLE;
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

        public IMAlert create() {
            final IMAlert alert = mTheme != 0 ? new IMAlert(mContext, mTheme) : new IMAlert(mContext);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            if (!TextUtils.isEmpty(mTitle)) {
                TextView title = new TextView(mContext);
                title.setText(mTitle);
                title.setTypeface(null, mTitleTextStyle);
                title.setGravity(Gravity.CENTER);
                root.addView(title);
            }
            View content = mContentView;
            if (content == null && mEditable) {
                EditText edit = new EditText(mContext);
                if (mMessage != null) {
                    edit.setHint(mMessage);
                }
                content = edit;
            } else if (content == null && !TextUtils.isEmpty(mMessage)) {
                TextView message = new TextView(mContext);
                message.setText(mMessage);
                message.setGravity(mMessageGravity);
                content = message;
            }
            if (content != null) {
                root.addView(content);
            }
            LinearLayout buttons = new LinearLayout(mContext);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            if (mShowNegative && mNegativeText != null) {
                buttons.addView(button(alert, mNegativeText, mNegativeListener, BUTTON_NEGATIVE),
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            if (mPositiveText != null) {
                buttons.addView(button(alert, mPositiveText, mPositiveListener, BUTTON_POSITIVE),
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(buttons);
            alert.setContentView(root);
            alert.setCancelable(mCancelable);
            alert.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            if (mWindowAnimations != 0 && alert.getWindow() != null) {
                alert.getWindow().setWindowAnimations(mWindowAnimations);
            }
            return alert;
        }

        private Button button(final IMAlert alert, String text, final IOnClickListener listener, final int which) {
            Button button = new Button(mContext);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                    if (listener != null) {
                        listener.onClick(v, which);
                    }
                }
            });
            return button;
        }
    }
}
