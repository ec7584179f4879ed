/*
 * Provides a bottom sheet dialog whose show() is gated by DialogUtils.checkDialogCanShow, plus a
 * Builder that collects texts, listeners and flags and writes them into a layout in create().
 * create() inflates the default or given layout and looks up each known part by id, filling or
 * hiding it. It wires button clicks to dismiss the dialog and then call the matching listener, and
 * finally sets the layout as content. Any part the layout lacks is skipped, so a custom layout
 * needs only the ids it uses.
 */
package com.dortefen.bangbang.uicomponents;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dortefen.bangbang.uicomponents.utils.DialogUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

public class CustomBottomDialog extends BottomSheetDialog {

    public CustomBottomDialog(Context context, int theme) {
        super(context, theme);
    }

    public CustomBottomDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        // When the check fails for this dialog's context, show() returns silently and the dialog
        // stays hidden.
        if (!DialogUtils.checkDialogCanShow(getContext())) {
            return;
        }
        super.show();
    }

    /**
     * 公共Dialog的builder
     */
    public static class Builder {

        private CharSequence mTitle; //标题
        private int mTitleGravity;
        private CharSequence mMessage;  //内容
        private int mMessageGravity;
        /**
         * The positive text starts as 确定, so the positive button shows unless its text is set to
         * null. The negative and neutral texts start null and stay hidden until set.
         */
        private CharSequence mPositiveText;
        private CharSequence mNegativeText;
        private CharSequence mNeutralText;
        private DialogInterface.OnClickListener mPositiveClickListener;
        private DialogInterface.OnClickListener mNegativeClickListener;
        private DialogInterface.OnClickListener mNeutralClickListener;
        private int layoutId;
        /**
         * A view given here takes precedence over layoutId and stays in the builder across
         * create() calls.
         */
        private View layout;
        private int mIcon;
        /**
         * alertTheme has no setter in this builder; it starts at 0, and create() replaces it with
         * the default style.
         */
        private int alertTheme;
        private boolean cancel;
        /**
         * Both flags default to false and are always applied in create(), so an unconfigured
         * dialog is not cancelable.
         */
        private boolean cancelable;
        private Activity mContext;

        /**
         * The builder needs an Activity: it resolves text for the resource setters and becomes the
         * dialog's context in create().
         */
        public Builder(Activity context) {
            this.layoutId = R.layout.dialog_bottom_vertical_view;
            this.mPositiveText = "确定";
            this.alertTheme = 0;
            this.mContext = context;
        }

        public Builder setIcon(int resourceId) {
            this.mIcon = resourceId;
            return this;
        }


        public Builder setTitle(int resourceId) {
            // Keeps the resource text as a CharSequence, so any styling in it is shown in the
            // title.
            this.mTitle = this.mContext.getText(resourceId);
            return this;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.mTitle = title;
            return this;
        }

        /**
         * 设置标题文字对齐方式，为 0 时使用布局默认值
         *
         * @param gravity
         * @return
         */
        public Builder setTitleGravity(int gravity) {
            this.mTitleGravity = gravity;
            return this;
        }

        /**
         * 设置内容
         *
         * @param msg
         * @return
         */
        public Builder setMessage(String msg) {
            this.mMessage = msg;
            return this;
        }

        /**
         * 设置内容文字对齐方式，为 0 时使用布局默认值
         *
         * @param gravity
         * @return
         */
        public Builder setMessageGravity(int gravity) {
            this.mMessageGravity = gravity;
            return this;
        }

        /**
         * 设置内容
         *
         * @param resourceId
         * @return
         */
        public Builder setMessage(int resourceId) {
            this.mMessage = (String) this.mContext.getText(resourceId);
            return this;
        }

        /**
         * 设置布局
         *
         * @param view
         * @return
         */
        public Builder setLayout(View view) {
            this.layout = view;
            return this;
        }

        /**
         * 设置布局文件（xml)
         *
         * @param layoutId
         * @return
         */
        public Builder setLayout(int layoutId) {
            // A layout resource is used only when no view was set through setLayout(View).
            this.layoutId = layoutId;
            return this;
        }

        /**
         * 设置确定按钮
         *
         * @param resourceId
         * @param listener
         * @return
         */
        public Builder setPositiveButton(int resourceId, DialogInterface.OnClickListener listener) {
            this.mPositiveText = (String) this.mContext.getText(resourceId);
            this.mPositiveClickListener = listener;
            return this;
        }

        /**
         * 设置确定按钮
         *
         * @param str
         * @param listener
         * @return
         */
        public Builder setPositiveButton(String str, DialogInterface.OnClickListener listener) {
            // Passing null as the text hides the positive button and its divider line. The
            // listener may be null, and the button still dismisses the dialog.
            this.mPositiveText = str;
            this.mPositiveClickListener = listener;
            return this;
        }

        /**
         * 设置取消按钮
         *
         * @param resourceId
         * @param listener
         * @return
         */
        public Builder setNegativeButton(int resourceId, DialogInterface.OnClickListener listener) {
            this.mNegativeText = (String) this.mContext.getText(resourceId);
            this.mNegativeClickListener = listener;
            return this;
        }

        /**
         * 设置取消按钮
         *
         * @param str
         * @param listener
         * @return
         */
        public Builder setNegativeButton(String str, DialogInterface.OnClickListener listener) {
            this.mNegativeText = str;
            this.mNegativeClickListener = listener;
            return this;
        }

        /**
         * 设置中立按钮
         *
         * @param resourceId
         * @param listener
         * @return
         */
        public Builder setNeutralButton(int resourceId, DialogInterface.OnClickListener listener) {
            this.mNeutralText = (String) this.mContext.getText(resourceId);
            this.mNeutralClickListener = listener;
            return this;
        }

        /**
         * 设置中立按钮
         *
         * @param str
         * @param listener
         * @return
         */
        public Builder setNeutralButton(String str, DialogInterface.OnClickListener listener) {
            // Neutral text hides the button when null or empty, while the positive and negative
            // buttons are shown even for an empty string.
            this.mNeutralText = str;
            this.mNeutralClickListener = listener;
            return this;
        }

        /**
         * 设置按钮点击外部之外是否取消消失
         *
         * @param canceledOnTouchOutside
         * @return
         */
        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.cancel = canceledOnTouchOutside;
            return this;
        }

        /**
         * Applied in create() before the outside-touch flag.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 创建dialog
         *
         * @return
         */
        public CustomBottomDialog create() {
            final CustomBottomDialog dialog;
            // The inflater comes from the Activity, so inflated views use its theme.
            LayoutInflater inflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (alertTheme <= 0) {
                //默认使用基本对话（样式)
                alertTheme = R.style.custom_alert_style;
            }

            // Every create() makes a new dialog from the builder's current fields.
            dialog = new CustomBottomDialog(mContext, alertTheme);
            dialog.setCancelable(this.cancelable);
            // The order matters: Dialog.setCanceledOnTouchOutside(true) also makes the dialog
            // cancelable, so a true outside-touch flag overrides setCancelable(false).
            dialog.setCanceledOnTouchOutside(this.cancel);

            //是否指定了内容
            final boolean inflated = layout == null;
            // inflated is true only when no view was given through setLayout(View); layoutId is
            // used only in that case.
            if (inflated) {
                // With a null parent the XML root's layout params are ignored. The inflated view
                // is not kept in the builder, so another create() inflates a new view.
                layout = inflater.inflate(layoutId, null);
            }

            //处理Icon，
            ImageView icon = layout.findViewById(R.id.im_alert_icon);
            // A zero icon id hides the icon view; any other id is set on it and shown.
            if (icon != null) {
                if (mIcon == 0) {
                    icon.setVisibility(View.GONE);
                } else {
                    icon.setImageResource(mIcon);
                    icon.setVisibility(View.VISIBLE);
                }
            }

            //设置title
            final TextView titleTv = layout.findViewById(R.id.im_alert_title);
            if (titleTv != null) {
                // A title that is null or only whitespace hides the title view; a gravity of 0
                // keeps the layout's own alignment.
                if (mTitle != null && mTitle.toString().trim().length() != 0) {
                    titleTv.setText(mTitle);
                    if (mTitleGravity != 0) {
                        titleTv.setGravity(mTitleGravity);
                    }
                } else {
                    titleTv.setVisibility(View.GONE);
                }
            }

            //设置带图层
            View view = layout.findViewById(R.id.im_alert_title_layout);
            if (view != null) {
                // The whole title row is hidden only when there is no icon and the title is null
                // or empty. A title of only spaces hides the text but keeps the row visible.
                if (mIcon == 0 && TextUtils.isEmpty(mTitle)) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }

            //设置Neutral按钮
            view = layout.findViewById(R.id.im_alert_neutral);
            if (view != null) {
                if (!TextUtils.isEmpty(mNeutralText)) {
                    if (view instanceof TextView) {
                        ((TextView) view).setText(mNeutralText);
                    }
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            // Dismisses before the listener runs. The listener gets the dialog and
                            // BUTTON_NEUTRAL, and a null listener just closes the dialog.
                            dialog.dismiss();
                            if (mNeutralClickListener != null) {
                                mNeutralClickListener
                                        .onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                            }
                        }
                    });
                } else {
                    view.setVisibility(View.GONE);
                    View lineView = layout.findViewById(R.id.im_alert_neutral_line);
                    if (lineView != null) {
                        lineView.setVisibility(View.GONE);
                    }
                }
            }

            //设置确定按钮
            view = layout.findViewById(R.id.im_alert_positive);
            if (view != null) {
                // Null text hides the button with its divider. The click handler reads the
                // listener from the builder field at click time, so a later setPositiveButton on
                // this builder changes what an already created dialog calls.
                if (mPositiveText != null) {
                    view.setVisibility(View.VISIBLE);
                    if (view instanceof TextView) {
                        ((TextView) view).setText(mPositiveText);
                    }
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View p1) {
                            WmdaAgent.onViewClick(p1);
                            dialog.dismiss();
                            if (mPositiveClickListener != null) {
                                mPositiveClickListener
                                        .onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                            }
                        }
                    });
                } else {
                    view.setVisibility(View.GONE);
                    View lineView = layout.findViewById(R.id.im_alert_positive_line);
                    if (lineView != null) {
                        lineView.setVisibility(View.GONE);
                    }
                }
            }

            //设置取消按钮
            view = layout.findViewById(R.id.im_alert_negative);
            if (view != null) {
                // The same rule as the positive button applies: only null text hides it, so an
                // empty string still shows an empty button.
                if (mNegativeText != null) {
                    view.setVisibility(View.VISIBLE);

                    if (view instanceof TextView) {
                        ((TextView) view).setText(mNegativeText);
                    }
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View p1) {
                            WmdaAgent.onViewClick(p1);
                            dialog.dismiss();
                            if (mNegativeClickListener != null) {
                                mNegativeClickListener
                                        .onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            }
                        }
                    });
                } else {
                    view.setVisibility(View.GONE);
                    View lineView = layout.findViewById(R.id.im_alert_neutral_line);
                    if (lineView != null) {
                        lineView.setVisibility(View.GONE);
                    }
                }
            }

            //内容文字
            final TextView contentTv = layout.findViewById(R.id.im_alert_message);
            if (contentTv != null) {
                // A null message hides the message view; an empty string leaves it visible with no
                // text.
                if (mMessage != null) {
                    contentTv.setText(mMessage);
                    // A gravity of 0 keeps the layout's alignment; any other value is applied to
                    // the message view.
                    if (mMessageGravity != 0) {
                        TextView tv = layout.findViewById(R.id.im_alert_message);
                        tv.setGravity(mMessageGravity);
                    }
                } else {
                    contentTv.setVisibility(View.GONE);
                }
            }

            dialog.setContentView(layout);
            if (inflated) {
                layout = null;
            }

            return dialog;
        }
    }
}
