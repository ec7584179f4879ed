/*
 * Provides a bottom-sheet dialog, and a Builder that assembles it from a layout with an optional
 * icon, title, message and up to three buttons. The Builder only records settings. create inflates
 * the default or chosen layout, or takes a supplied view. It then looks up each known child id and
 * either fills and shows that child or hides it together with its divider. A button click is
 * reported to WmdaAgent and dismisses the dialog, then the matching listener is called with the
 * DialogInterface button constant.
 */
package com.dortefen.jobb.information.view.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dortefen.jobb.information.R;
import com.dortefen.client.module.number.publish.utils.DialogUtils;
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
        // Does nothing when DialogUtils.checkDialogCanShow rejects this dialog's context.
        if (!DialogUtils.checkDialogCanShow(getContext())) {
            return;
        }
        super.show();
    }

    /**
     * Every setter stores a value and returns this. No view is touched until create.
     */
    public static class Builder {
        private Activity mContext;
        private int mIcon;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private View layoutView;
        /**
         * Default layout. Only the im_alert_* ids it contains are filled, and any id it lacks is
         * skipped.
         */
        private int layoutId = R.layout.zpb_information_dialog_bottom_vertical_view;
        /**
         * The positive button shows with this label unless a null label is set, even when no
         * listener is given. A click then only dismisses.
         */
        private CharSequence mPositiveText = "确定";
        private CharSequence mNegativeText;
        private CharSequence mNeutralText;

        /**
         * Both default to false, so unless set, the sheet ignores the back key and touches outside
         * it.
         */
        private boolean cancelable;
        private boolean cancel;

        private DialogInterface.OnClickListener mPositiveClickListener;
        private DialogInterface.OnClickListener mNegativeClickListener;
        private DialogInterface.OnClickListener mNeutralClickListener;

        /**
         * For both gravity fields, 0 keeps the gravity defined in the layout.
         */
        private int mMessageGravity;
        private int mTitleGravity;

        /**
         * No setter changes this, so create always falls back to
         * zpb_information_custom_alert_style.
         */
        private int alertTheme = 0;

        public Builder(Activity context) {
            mContext = context;
        }

        public Builder setIcon(int iconId) {
            mIcon = iconId;
            return this;
        }

        public Builder setTitle(int title) {
            // The resource is resolved here, so the builder's Activity must be usable at this
            // call.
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
            mMessage = (String) mContext.getText(message);
            return this;
        }

        /**
         * The supplied view is used as it is in place of inflating layoutId, and the builder keeps
         * it for later create calls.
         */
        public Builder setLayout(View v) {
            layoutView = v;
            return this;
        }

        /**
         * Has no effect while a view set through setLayout(View) is held.
         */
        public Builder setLayout(int resId) {
            layoutId = resId;
            return this;
        }

        /**
         * The listener may be null. The button then only dismisses.
         */
        public Builder setPositiveButton(int positiveBtnText, DialogInterface.OnClickListener listener) {
            mPositiveText = (String) mContext.getText(positiveBtnText);
            mPositiveClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveBtnText, DialogInterface.OnClickListener listener) {
            mPositiveText = positiveBtnText;
            mPositiveClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeBtnText, DialogInterface.OnClickListener listener) {
            mNegativeText = (String) mContext.getText(negativeBtnText);
            mNegativeClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeBtnText, DialogInterface.OnClickListener listener) {
            mNegativeText = negativeBtnText;
            mNegativeClickListener = listener;
            return this;
        }

        public Builder setNeutralButton(int neutralBtnText, DialogInterface.OnClickListener listener) {
            mNeutralText = (String) mContext.getText(neutralBtnText);
            mNeutralClickListener = listener;
            return this;
        }

        public Builder setNeutralButton(String neutralBtnText, DialogInterface.OnClickListener listener) {
            mNeutralText = neutralBtnText;
            mNeutralClickListener = listener;
            return this;
        }

        /**
         * Covers touches outside the sheet. Back-key cancellation is set separately through
         * setCancelable.
         */
        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CustomBottomDialog create() {
            // The inflater comes from the builder's Activity, so the view is inflated with that
            // Activity's theme and resources.
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (alertTheme <= 0) {
                alertTheme = R.style.zpb_information_custom_alert_style;
            }
            final CustomBottomDialog dialog = new CustomBottomDialog(mContext, alertTheme);
            // Applies the builder's flags, which are false unless set.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancel);
            // The inflated view is not kept in the builder, so a second create() on the same
            // builder inflates a new one.
            final boolean inflated = layoutView == null;
            if (inflated) {
                layoutView = inflater.inflate(layoutId, null);
            }
            // An mIcon of 0 means no icon, so the view is hidden. Otherwise the resource is shown.
            ImageView iconView = (ImageView) layoutView.findViewById(R.id.im_alert_icon);
            if (iconView != null) {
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
                // This check uses TextUtils.isEmpty and does not trim. Example: title "  " with
                // icon 0 hides the title view above but leaves this layout visible and empty.
                if (mIcon == 0 && TextUtils.isEmpty(mTitle)) {
                    titleLayout.setVisibility(View.GONE);
                } else {
                    titleLayout.setVisibility(View.VISIBLE);
                }
            }


            View neutralView = layoutView.findViewById(R.id.im_alert_neutral);

            if (neutralView != null) {

                // The neutral button needs non-empty text. The positive and negative buttons below
                // check only for null, so an empty label still shows a blank button there.
                if (!TextUtils.isEmpty(mNeutralText)) {
                    if (neutralView instanceof TextView) {
                        ((TextView) neutralView).setText(mNeutralText);
                    }
                    neutralView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click is reported first, then the dialog is dismissed before the
                            // listener runs, so the listener receives a dialog that is already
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
                // was passed in.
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
                // setNegativeButton is called with a non-null label.
                if (mNegativeText != null) {
                    negativeView.setVisibility(View.VISIBLE);
                    if (negativeView instanceof TextView) {
                        ((TextView) negativeView).setText(mNegativeText);
                    }
                    negativeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same order as the other buttons: report the click, dismiss, then
                            // notify the listener with BUTTON_NEGATIVE.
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

            // The filled view becomes the sheet's content. Any view from setLayout(View) is still
            // kept for the next create.
            dialog.setContentView(layoutView);
            if (inflated) {
                layoutView = null;
            }

            return dialog;
        }
    }
}
