/*
 * Provides a Dialog that declines to show when DialogUtils.checkDialogCanShow rejects its context
 * or when it is already on screen, together with a Builder that fills a layout with a title,
 * message, icon and up to three buttons. Setters only store values and may be called in any order;
 * create() reads them once to build the dialog. It looks up each known view id in the layout,
 * skips any id the layout lacks, and hides the views whose value is unset. Each shown button
 * dismisses the dialog and then calls its listener with the matching DialogInterface button
 * constant.
 */
package com.dortefen.jobb.audit.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.jobb.audit.R;
import com.dortefen.client.module.number.publish.utils.DialogUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 通用弹窗
 */
public class CustomDialog extends Dialog {
    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        // Both guards return without showing, so calling show() again on a visible dialog, or with
        // a rejected context, does nothing.
        if (!DialogUtils.checkDialogCanShow(getContext())) {
            return;
        }
        if (isShowing()) {
            return;
        }
        super.show();
    }

    public static class Builder {

        /**
         * The Activity serves as the source for getText in every resource-id setter, as the
         * inflater in create(), and as the source of the width dimension.
         */
        private Activity mContext;
        /**
         * This default layout is inflated only when no View was given through setLayout(View);
         * setLayout(int) replaces it.
         */
        private int layoutId = R.layout.zpb_audit_custom_dialog;
        private View layout;
        private CharSequence mTitle;
        private CharSequence mMessage;
        /**
         * Zero for either gravity means the TextView keeps the gravity its layout sets.
         */
        private int mTitleGravity;
        private int mMessageGravity;
        private CharSequence mNeutralText;
        /**
         * Because this default is non-null, the positive button is visible unless a null label is
         * passed to setPositiveButton.
         */
        private CharSequence mPositiveText = "确定";
        private CharSequence mNegativeText;
        /**
         * -1 marks "no custom color", so a color whose int value is -1 (opaque white, 0xFFFFFFFF)
         * leaves the layout's color in place.
         */
        private int mNegativeTextColor = -1;
        /**
         * A drawable resource id; 0 hides the icon view and, with an empty title, the whole title
         * row.
         */
        private int mIcon;
        private OnClickListener mNeutralClickListener;
        private OnClickListener mPositiveClickListener;
        private OnClickListener mNegativeClickListener;
        /**
         * A theme resource used when greater than 0; at 0 create() uses the module's own alert
         * style.
         */
        private int alertTheme = 0;

        /**
         * 构造器方法
         *
         * @param context
         */
        public Builder(Activity context) {
            mContext = context;
        }

        public Builder setIcon(int icon) {
            mIcon = icon;
            return this;
        }

        /**
         * 设置标题
         *
         * @param titleId
         * @return Builder
         */
        public Builder setTitle(int titleId) {
            mTitle = mContext.getText(titleId);
            return this;
        }

        /**
         * 设置标题
         *
         * @param title
         * @return Builder
         */
        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        /**
         * 设置标题
         *
         * @param title
         * @return Builder
         */
        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setTitleGravity(int gravity) {
            this.mTitleGravity = gravity;
            return this;
        }

        /**
         * 设置内容
         *
         * @param message
         * @return Builder
         */
        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            this.mMessageGravity = gravity;
            return this;
        }

        /**
         * 设置内容
         *
         * @param msgId
         * @return Builder
         */
        public Builder setMessage(int msgId) {
            // getText returns a CharSequence, so styled text is kept as it is.
            mMessage = mContext.getText(msgId);
            return this;
        }

        /**
         * 设置Dialog内容部分
         *
         * @param layout
         * @return Builder
         */
        public Builder setLayout(View layout) {
            this.layout = layout;
            return this;
        }

        public Builder setLayout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /**
         * 设置正面按钮文字和点击事件
         *
         * @param id
         * @param onClickListener
         * @return Builder
         */
        public Builder setPositiveButton(int id, OnClickListener onClickListener) {
            mPositiveText = mContext.getText(id);
            mPositiveClickListener = onClickListener;
            return this;
        }

        /**
         * 设置正面按钮文字和点击事件
         *
         * @param str
         * @param onClickListener
         * @return Builder
         */
        public Builder setPositiveButton(String str, OnClickListener onClickListener) {
            mPositiveText = str;
            mPositiveClickListener = onClickListener;
            return this;
        }

        /**
         * 设置反面按钮文字和点击事件
         *
         * @param id
         * @param onClickListener
         * @return Builder
         */
        public Builder setNegativeButton(int id, OnClickListener onClickListener) {
            mNegativeText = mContext.getText(id);
            mNegativeClickListener = onClickListener;
            return this;
        }

        /**
         * 设置反面按钮文字和点击事件
         *
         * @param str
         * @param onClickListener
         * @return Builder
         */
        public Builder setNegativeButton(String str, OnClickListener onClickListener) {
            mNegativeText = str;
            mNegativeClickListener = onClickListener;
            return this;
        }

        public Builder setNegativeButtonColor(int color) {
            mNegativeTextColor = color;
            return this;
        }

        /**
         * 设置中立按钮文字和点击事件
         *
         * @param id
         * @param onClickListener
         * @return Builder
         */
        public Builder setNeutralButton(int id, OnClickListener onClickListener) {
            mNeutralText = mContext.getText(id);
            mNeutralClickListener = onClickListener;
            return this;
        }

        /**
         * 设置中立按钮文字和点击事件
         *
         * @param str
         * @param onClickListener
         * @return Builder
         */
        public Builder setNeutralButton(String str, OnClickListener onClickListener) {
            mNeutralText = str;
            mNeutralClickListener = onClickListener;
            return this;
        }

        /**
         * 创建弹窗
         *
         * @return CustomDialog
         */
        public CustomDialog create() {
            // The inflater comes from the Activity so the inflated views pick up its theme.
            LayoutInflater inflater = (LayoutInflater)
                    mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CustomDialog dialog;
            if (alertTheme > 0) {
                dialog = new CustomDialog(mContext, alertTheme);
            } else {
                dialog = new CustomDialog(mContext, R.style.zpb_audit_custom_alert_style);
            }
            // The inflated view is stored in layout, so the binding steps below always work on one
            // view tree whether it was supplied or inflated.
            if (layout == null) {
                layout = inflater.inflate(layoutId, null);
            }
            // The dialog stays usable with layouts that omit some of these ids: a missing view is
            // skipped, not an error.
            ImageView iconView = (ImageView) layout.findViewById(R.id.im_alert_icon);
            if (iconView != null) {
                if (mIcon == 0) {
                    iconView.setVisibility(View.GONE);
                } else {
                    iconView.setImageResource(mIcon);
                    iconView.setVisibility(View.VISIBLE);
                }
            }
            TextView titleView = (TextView) layout.findViewById(R.id.im_alert_title);
            if (titleView != null) {
                // A title made only of spaces counts as empty here, so "  " hides the title text.
                if (mTitle != null && mTitle.toString().trim().length() != 0) {
                    titleView.setText(mTitle);
                    if (mTitleGravity != 0) {
                        titleView.setGravity(mTitleGravity);
                    }
                } else {
                    titleView.setVisibility(View.GONE);
                }
            }
            View titleLayout = layout.findViewById(R.id.im_alert_title_layout);
            if (titleLayout != null) {
                // The row hides only when both parts are absent; an icon alone, or a title alone,
                // keeps it visible.
                if (mIcon == 0 && TextUtils.isEmpty(mTitle)) {
                    titleLayout.setVisibility(View.GONE);
                } else {
                    titleLayout.setVisibility(View.VISIBLE);
                }
            }

            View neutralText = layout.findViewById(R.id.im_alert_neutral);
            if (neutralText != null) {
                // The neutral button uses an emptiness check, so an empty string hides it along
                // with its divider. The positive and negative buttons check only for null, so an
                // empty string still shows them as blank buttons.
                if (!TextUtils.isEmpty(mNeutralText)) {
                    // The button view may be any View; a label is set only when it is a TextView,
                    // but the click handler is attached in every case.
                    if (neutralText instanceof TextView) {
                        ((TextView) neutralText).setText(mNeutralText);
                    }
                    neutralText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            // Dismissal happens before the listener runs, so a listener that
                            // reshows or inspects the dialog sees it already dismissed.
                            dialog.dismiss();
                            if (mNeutralClickListener != null) {
                                mNeutralClickListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                            }
                        }
                    });
                } else {
                    neutralText.setVisibility(View.GONE);
                    View neutralLineView = layout.findViewById(R.id.im_alert_neutral_line);
                    if (neutralLineView != null) {
                        neutralLineView.setVisibility(View.GONE);
                    }
                }
            }

            View positiveText = layout.findViewById(R.id.im_alert_positive);
            if (positiveText != null) {
                // Only a null label hides the positive button and its divider; an explicit null
                // has to be set to get a dialog without it.
                if (mPositiveText != null) {
                    positiveText.setVisibility(View.VISIBLE);
                    if (positiveText instanceof TextView) {
                        ((TextView) positiveText).setText(mPositiveText);
                    }
                    positiveText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            dialog.dismiss();
                            if (mPositiveClickListener != null) {
                                mPositiveClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                            }
                        }
                    });
                } else {
                    positiveText.setVisibility(View.GONE);
                    View positiveLineView = layout.findViewById(R.id.im_alert_positive_line);
                    if (positiveLineView != null) {
                        positiveLineView.setVisibility(View.GONE);
                    }
                }
            }

            View negativeText = layout.findViewById(R.id.im_alert_negative);
            if (negativeText != null) {
                if (mNegativeText != null) {
                    negativeText.setVisibility(View.VISIBLE);
                    if (negativeText instanceof TextView) {
                        ((TextView) negativeText).setText(mNegativeText);
                        // The custom color is applied only when the negative button is a TextView
                        // and a color other than the -1 sentinel was set.
                        if (mNegativeTextColor != -1) {
                            ((TextView) negativeText).setTextColor(mNegativeTextColor);
                        }
                    }
                    negativeText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            dialog.dismiss();
                            if (mNegativeClickListener != null) {
                                mNegativeClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            }
                        }
                    });
                } else {
                    negativeText.setVisibility(View.GONE);
                    View negativeLineView = layout.findViewById(R.id.im_alert_neutral_line);
                    if (negativeLineView != null) {
                        negativeLineView.setVisibility(View.GONE);
                    }
                }
            }

            TextView messageView = (TextView) layout.findViewById(R.id.im_alert_message);
            if (messageView != null) {
                // A null message hides the message view, while an empty string keeps it visible
                // with no text.
                if (mMessage != null) {
                    messageView.setText(mMessage);
                    if (mMessageGravity != 0) {
                        ((TextView) layout.findViewById(R.id.im_alert_message)).setGravity(mMessageGravity);
                    }
                } else {
                    messageView.setVisibility(View.GONE);
                }
            }

            // The window attributes are changed after setContentView, and they must be set again
            // with setAttributes for the new width to take effect.
            dialog.setContentView(layout);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // getDimension returns pixels for the current density, and the cast drops the
            // fraction, for example 325.5 becomes 325.
            layoutParams.width = (int) mContext.getResources().getDimension(R.dimen.zpb_audit_dp_325);
            dialog.getWindow().setAttributes(layoutParams);
            return dialog;
        }
    }
}
