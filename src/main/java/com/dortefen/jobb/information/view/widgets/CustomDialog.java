/*
 * Provides a dialog with a fixed window width, and a Builder that fills a layout holding an
 * optional icon, title, message and up to three buttons. show does nothing when
 * DialogUtils.checkDialogCanShow rejects the context or when the dialog is already visible. create
 * uses the default or chosen layout and fills each im_alert_* child it finds, hiding missing parts
 * and their dividers. It wires each button to report the click, dismiss and call its listener,
 * then sets the window width from a dimension resource.
 */
package com.dortefen.jobb.information.view.widgets;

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

import com.dortefen.jobb.information.R;
import com.dortefen.client.module.number.publish.utils.DialogUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 可自定义样式的Dialog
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
        if (!DialogUtils.checkDialogCanShow(getContext())) {
            return;
        }
        // A second show on a visible dialog returns here without calling the framework.
        if (isShowing()) {
            return;
        }
        super.show();
    }

    /**
     * Setters only record values and return this. Views are created and filled in create.
     */
    public static class Builder {
        private Activity mContext;
        private int mIcon;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private View layoutView;
        /**
         * Default layout. Only the im_alert_* ids present in the chosen layout are filled.
         */
        private int layoutId = R.layout.zpb_information_dialog_vertical_view;
        /**
         * The positive button shows with this label by default, even without a listener. A click
         * then only dismisses.
         */
        private CharSequence mPositiveText = "确定";
        private CharSequence mNegativeText;
        private CharSequence mNeutralText;

        private DialogInterface.OnClickListener mPositiveClickListener;
        private DialogInterface.OnClickListener mNegativeClickListener;
        private DialogInterface.OnClickListener mNeutralClickListener;

        /**
         * For both gravity fields, 0 keeps the gravity defined in the layout.
         */
        private int mMessageGravity;
        private int mTitleGravity;

        /**
         * No setter changes this, so create always uses zpb_information_custom_alert_style.
         */
        private int alertTheme = 0;
        /**
         * -1 means keep the layout's text color. It is applied only when the negative view is a
         * TextView.
         */
        private int mNegativeTextColor = -1;

        public Builder(Activity context) {
            mContext = context;
        }

        public Builder setIcon(int iconId) {
            mIcon = iconId;
            return this;
        }

        public Builder setTitle(int title) {
            // The resource is resolved at once through the builder's Activity, keeping any styling
            // getText returns.
            mTitle = mContext.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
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

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            mMessageGravity = gravity;
            return this;
        }

        public Builder setMessage(int message) {
            mMessage = mContext.getText(message);
            return this;
        }

        public Builder setLayout(View v) {
            // A supplied view is used in place of inflating layoutId.
            layoutView = v;
            return this;
        }

        public Builder setLayout(int resId) {
            // Has no effect while layoutView holds a view, whether it was supplied or left from an
            // earlier create.
            layoutId = resId;
            return this;
        }

        /**
         * The listener may be null. The button then only dismisses the dialog.
         */
        public Builder setPositiveButton(int positiveBtnText, DialogInterface.OnClickListener listener) {
            mPositiveText = mContext.getText(positiveBtnText);
            mPositiveClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveBtnText, DialogInterface.OnClickListener listener) {
            mPositiveText = positiveBtnText;
            mPositiveClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeBtnText, DialogInterface.OnClickListener listener) {
            mNegativeText = mContext.getText(negativeBtnText);
            mNegativeClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeBtnText, DialogInterface.OnClickListener listener) {
            mNegativeText = negativeBtnText;
            mNegativeClickListener = listener;
            return this;
        }

        public Builder setNegativeButtonColor(int negativeBtnTextColor) {
            mNegativeTextColor = negativeBtnTextColor;
            return this;
        }

        public Builder setNeutralButton(int neutralBtnText, DialogInterface.OnClickListener listener) {
            mNeutralText = mContext.getText(neutralBtnText);
            mNeutralClickListener = listener;
            return this;
        }

        public Builder setNeutralButton(String neutralBtnText, DialogInterface.OnClickListener listener) {
            mNeutralText = neutralBtnText;
            mNeutralClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (alertTheme <= 0) {
                alertTheme = R.style.zpb_information_custom_alert_style;
            }
            final CustomDialog dialog = new CustomDialog(mContext, alertTheme);
            // The inflated view is stored in layoutView, so a later create on the same builder
            // reuses that instance and does not inflate a new one.
            if (layoutView == null) {
                layoutView = inflater.inflate(layoutId, null);
            }
            ImageView iconView = (ImageView) layoutView.findViewById(R.id.im_alert_icon);
            if (iconView != null) {
                // An mIcon of 0 means no icon, so the view is hidden. Otherwise the resource is
                // shown.
                if (mIcon == 0) {
                    iconView.setVisibility(View.GONE);
                } else {
                    iconView.setImageResource(mIcon);
                    iconView.setVisibility(View.VISIBLE);
                }
            }
            TextView titleView = (TextView) layoutView.findViewById(R.id.im_alert_title);
            if (titleView != null) {
                // Titles that are null or only whitespace count as empty and hide the title view.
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
                // This uses TextUtils.isEmpty without trimming. Example: title "  " with icon 0
                // hides the title view above but keeps this layout visible and empty.
                if (mIcon == 0 && TextUtils.isEmpty(mTitle)) {
                    titleLayout.setVisibility(View.GONE);
                } else {
                    titleLayout.setVisibility(View.VISIBLE);
                }
            }


            View neutralView = layoutView.findViewById(R.id.im_alert_neutral);

            if (neutralView != null) {

                // The neutral button needs non-empty text. The positive and negative buttons check
                // only for null, so an empty label still shows a blank button.
                if (!TextUtils.isEmpty(mNeutralText)) {
                    if (neutralView instanceof TextView) {
                        ((TextView) neutralView).setText(mNeutralText);
                    }
                    neutralView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click is reported, then the dialog is dismissed before the
                            // listener runs, so the listener gets a dialog that is already
                            // closing.
                            WmdaAgent.onViewClick(v);
                            dialog.dismiss();
                            if (mNeutralClickListener != null) {
                                mNeutralClickListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                            }
                        }
                    });
                } else {
                    neutralView.setVisibility(View.GONE);
                    View neutralLine = layoutView.findViewById(R.id.im_alert_neutral_line);
                    if (neutralLine != null) {
                        neutralLine.setVisibility(View.GONE);
                    }
                }
            }


            View positiveView = layoutView.findViewById(R.id.im_alert_positive);

            if (positiveView != null) {

                // mPositiveText starts as "确定", so this button is hidden only when a null label
                // was set.
                if (mPositiveText != null) {
                    positiveView.setVisibility(View.VISIBLE);
                    if (positiveView instanceof TextView) {
                        ((TextView) positiveView).setText(mPositiveText);
                    }
                    positiveView.setOnClickListener(new View.OnClickListener() {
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
                    positiveView.setVisibility(View.GONE);
                    View positiveLine = layoutView.findViewById(R.id.im_alert_positive_line);
                    if (positiveLine != null) {
                        positiveLine.setVisibility(View.GONE);
                    }
                }
            }


            View negativeView = layoutView.findViewById(R.id.im_alert_negative);

            if (negativeView != null) {

                // mNegativeText is null by default, so this button stays hidden until
                // setNegativeButton gets a non-null label.
                if (mNegativeText != null) {
                    negativeView.setVisibility(View.VISIBLE);
                    if (negativeView instanceof TextView) {
                        ((TextView) negativeView).setText(mNegativeText);
                        // The color is applied only when setNegativeButtonColor was called with a
                        // value other than -1.
                        if (mNegativeTextColor != -1) {
                            ((TextView) negativeView).setTextColor(mNegativeTextColor);
                        }
                    }
                    negativeView.setOnClickListener(new View.OnClickListener() {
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
                    negativeView.setVisibility(View.GONE);
                    View neutralLine = layoutView.findViewById(R.id.im_alert_neutral_line);
                    if (neutralLine != null) {
                        neutralLine.setVisibility(View.GONE);
                    }
                }
            }

            TextView messageView = (TextView) layoutView.findViewById(R.id.im_alert_message);
            if (messageView != null) {
                // A null message hides the view. An empty string leaves an empty message view
                // visible.
                if (mMessage != null) {
                    messageView.setText(mMessage);
                    if (mMessageGravity != 0) {
                        ((TextView) layoutView.findViewById(R.id.im_alert_message)).setGravity(mMessageGravity);
                    }
                } else {
                    messageView.setVisibility(View.GONE);
                }
            }

            // The content must be set before the window attributes below are read and changed.
            dialog.setContentView(layoutView);

            // getDimension returns pixels as a float and the cast drops the fraction, e.g. 280.6
            // becomes 280. Only the width is changed, and the height is kept from the current
            // attributes.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = (int) mContext.getResources().getDimension(R.dimen.zpb_information_alert_dialog_width);

            dialog.getWindow().setAttributes(lp);
            return dialog;
        }
    }
}
