package com.dortefen.bangbang.uicomponents;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 可自定义样式的Dialog：布局里按 im_alert_* 的 id 找标题、内容与按钮，没有的部分跳过
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public CustomDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        Context context = getContext();
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        if (isShowing()) {
            return;
        }
        super.show();
    }

    public static class Builder {
        private final Context mContext;
        private int mIcon;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private View layoutView;
        private int layoutId = R.layout.dialog_vertical_view;
        private CharSequence mPositiveText = "确定";
        private CharSequence mNegativeText;
        private CharSequence mNeutralText;
        private DialogInterface.OnClickListener mPositiveClickListener;
        private DialogInterface.OnClickListener mNegativeClickListener;
        private DialogInterface.OnClickListener mNeutralClickListener;
        private int mMessageGravity;
        private int mTitleGravity;
        /**
         * -1 表示沿用布局里的颜色
         */
        private int mNegativeTextColor = -1;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIcon(int iconId) {
            mIcon = iconId;
            return this;
        }

        public Builder setTitle(int title) {
            mTitle = mContext.getText(title);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setTitleGravity(int gravity) {
            mTitleGravity = gravity;
            return this;
        }

        public Builder setMessage(int message) {
            mMessage = mContext.getText(message);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            mMessageGravity = gravity;
            return this;
        }

        public Builder setLayout(View v) {
            layoutView = v;
            return this;
        }

        public Builder setLayout(int resId) {
            layoutId = resId;
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(mContext.getText(text), listener);
        }

        /**
         * 文字为 null 时不显示确定按钮
         */
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositiveClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(mContext.getText(text), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegativeClickListener = listener;
            return this;
        }

        public Builder setNegativeButtonColor(int color) {
            mNegativeTextColor = color;
            return this;
        }

        public Builder setNeutralButton(int text, DialogInterface.OnClickListener listener) {
            return setNeutralButton(mContext.getText(text), listener);
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mNeutralText = text;
            mNeutralClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(mContext, R.style.custom_alert_style);
            if (layoutView == null) {
                layoutView = LayoutInflater.from(mContext).inflate(layoutId, null);
            }
            ImageView iconView = layoutView.findViewById(R.id.im_alert_icon);
            if (iconView != null) {
                if (mIcon == 0) {
                    iconView.setVisibility(View.GONE);
                } else {
                    iconView.setImageResource(mIcon);
                    iconView.setVisibility(View.VISIBLE);
                }
            }
            TextView titleView = layoutView.findViewById(R.id.im_alert_title);
            if (titleView != null) {
                if (mTitle != null && mTitle.toString().trim().length() != 0) {
                    titleView.setText(mTitle);
                    if (mTitleGravity != 0) {
                        titleView.setGravity(mTitleGravity);
                    }
                } else {
                    titleView.setVisibility(View.GONE);
                }
            }
            View titleLayout = layoutView.findViewById(R.id.im_alert_title_layout);
            if (titleLayout != null) {
                boolean noTitle = mTitle == null || mTitle.toString().trim().length() == 0;
                titleLayout.setVisibility(mIcon == 0 && noTitle ? View.GONE : View.VISIBLE);
            }
            TextView messageView = layoutView.findViewById(R.id.im_alert_message);
            if (messageView != null) {
                if (mMessage != null) {
                    messageView.setText(mMessage);
                    if (mMessageGravity != 0) {
                        messageView.setGravity(mMessageGravity);
                    }
                } else {
                    messageView.setVisibility(View.GONE);
                }
            }
            bindButton(dialog, R.id.im_alert_neutral, R.id.im_alert_neutral_line,
                    TextUtils.isEmpty(mNeutralText) ? null : mNeutralText, mNeutralClickListener, DialogInterface.BUTTON_NEUTRAL, -1);
            bindButton(dialog, R.id.im_alert_positive, R.id.im_alert_positive_line,
                    mPositiveText, mPositiveClickListener, DialogInterface.BUTTON_POSITIVE, -1);
            bindButton(dialog, R.id.im_alert_negative, R.id.im_alert_neutral_line,
                    mNegativeText, mNegativeClickListener, DialogInterface.BUTTON_NEGATIVE, mNegativeTextColor);

            dialog.setContentView(layoutView);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = (int) mContext.getResources().getDimension(R.dimen.alert_dialog_width);
                window.setAttributes(lp);
            }
            return dialog;
        }

        /**
         * 有文字时显示按钮，点后先关闭再回调；没有文字时连同分隔线一起隐藏
         */
        private void bindButton(final CustomDialog dialog, int id, int lineId, CharSequence text,
                                final DialogInterface.OnClickListener listener, final int which, int color) {
            View button = layoutView.findViewById(id);
            if (button == null) {
                return;
            }
            if (text == null) {
                button.setVisibility(View.GONE);
                View line = layoutView.findViewById(lineId);
                if (line != null) {
                    line.setVisibility(View.GONE);
                }
                return;
            }
            button.setVisibility(View.VISIBLE);
            if (button instanceof TextView) {
                ((TextView) button).setText(text);
                if (color != -1) {
                    ((TextView) button).setTextColor(color);
                }
            }
            button.setOnClickListener(v -> {
                WmdaAgent.onViewClick(v);
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            });
        }
    }
}
