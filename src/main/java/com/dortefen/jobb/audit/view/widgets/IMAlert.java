/*
 * Builds and shows a custom alert dialog. The Builder collects an optional title, message, icon,
 * up to three buttons, an edit field or a custom content view, a checkbox and a two-choice publish
 * section. create() then applies them to one inflated layout and sizes the window. initializeAlert
 * wires a preset white-styled alert from an IMAlertClickListener, cloning it for the cancel
 * button. show() is guarded by DialogUtils.checkDialogCanShow.
 */
package com.dortefen.jobb.audit.view.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jobb.audit.R;
import com.dortefen.client.module.number.publish.utils.DialogUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

public class IMAlert extends Dialog {

    public IMAlert(Context context) {
        super(context);
    }

    public IMAlert(Context context, int theme) {
        super(context, theme);
    }

    public IMAlert(Context context, boolean cancelable,
                   OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Receives the dialog layout, or the tapped publish button, together with a DialogInterface
     * button constant.
     */
    public interface IOnClickListener {
        void onClick(View v, int which);
    }

    /**
     * Setters only record values. Nothing touches views until create(), so setters may be called
     * in any order before it.
     */
    public static class Builder {

        private Context mContext;
        private String mCheckBoxText;
        private String mPositiveBtnText;
        private String mNegativeBtnText;
        private String mNeutralBtnText;
        private CharSequence mTitle;
        private String mMessage;
        private IOnCheckboxStateChangedListener mCheckboxListener;
        private IOnClickListener mPositiveBtnClickListener;
        private IOnClickListener mNegativeBtnClickListener;
        private IOnClickListener mNeutralBtnClickListener;
        private int mTitleGravity;
        private int mMessageGravity;
        /**
         * A boxed Boolean, where null counts the same as false.
         */
        private Boolean mIsShowCheckbox;
        /**
         * Holds a View visibility constant. When null, create() leaves the negative button's
         * visibility to the button logic.
         */
        private Integer mNegativeButtonVisible;

        private int mIcon;// 图标资源id
        private boolean mEditable;
        private int mEditTextMaxLength;
        private String mEditTextHint;

        private View mContentView;
        /**
         * Zero or negative means create() substitutes the default alert theme. The style fields
         * below use 0 to mean "keep the layout's own look".
         */
        private int alertTheme = 0;
        private int buttonStyle;
        private int titleStyle;
        private int messageStyle;
        /**
         * Holds the view inflated by the most recent create(). It stays null until then.
         */
        private View layout = null;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setShowCheckbox(boolean isShowCheckbox, String checkboxText,
                                       IOnCheckboxStateChangedListener listener) {
            mIsShowCheckbox = isShowCheckbox;
            mCheckBoxText = checkboxText;
            mCheckboxListener = listener;
            return this;
        }

        public Builder setButtonStyle(int resId) {
            this.buttonStyle = resId;
            return this;
        }

        public Builder setAlertTheme(int resId) {
            this.alertTheme = resId;
            return this;
        }

        public Builder setTitleStyle(int resId) {
            this.titleStyle = resId;
            return this;
        }

        public Builder setMessageStyle(int resId) {
            this.messageStyle = resId;
            return this;
        }

        public Builder setIcon(int icon) {
            this.mIcon = icon;
            return this;
        }

        public Builder setTitle(int title) {
            this.mTitle = (String) mContext.getText(title);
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

        public Builder setTitleGravity(int gravity) {
            mTitleGravity = gravity;
            return this;
        }

        public Builder setMessage(String message) {
            this.mMessage = message;
            return this;
        }

        public Builder setMessageGravity(int messageGravity) {
            mMessageGravity = messageGravity;
            return this;
        }

        public Builder setMessage(int message) {
            this.mMessage = (String) mContext.getText(message);
            return this;
        }

        public Builder setEditable(boolean editable) {
            mEditable = editable;
            return this;
        }

        public Builder setEditTextMaxLength(int maxLength) {
            mEditTextMaxLength = maxLength;
            return this;
        }

        public Builder setEditeTextHint(String editeTextHint) {
            mEditTextHint = editeTextHint;
            return this;
        }

        public Builder setEditeTextHint(int editeTextHint) {
            mEditTextHint = (String) mContext.getText(editeTextHint);
            return this;
        }

        public Builder setContentView(View v) {
            this.mContentView = v;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText,
                                         IOnClickListener listener) {
            this.mPositiveBtnText = (String) mContext
                    .getText(positiveButtonText);
            this.mPositiveBtnClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         IOnClickListener listener) {
            this.mPositiveBtnText = positiveButtonText;
            this.mPositiveBtnClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText,
                                         IOnClickListener listener) {
            this.mNegativeBtnText = (String) mContext
                    .getText(negativeButtonText);
            this.mNegativeBtnClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         IOnClickListener listener) {
            this.mNegativeBtnText = negativeButtonText;
            this.mNegativeBtnClickListener = listener;
            return this;
        }

        public Builder setNeutralButton(int neutralButtonText,
                                        IOnClickListener listener) {
            this.mNeutralBtnText = (String) mContext
                    .getText(neutralButtonText);
            this.mNeutralBtnClickListener = listener;
            return this;
        }

        public Builder setNeutralButton(String neutralButtonText,
                                        IOnClickListener listener) {
            this.mNeutralBtnText = neutralButtonText;
            this.mNeutralBtnClickListener = listener;
            return this;
        }
        /**
         * Fields for the optional publish-choice section, which create() shows only when
         * mIsShowPublishLayout is true.
         */
        private Boolean mIsShowPublishLayout;
        private String mKZPublishBtnText;
        private String mNormalPublishBtnText;
        private IOnClickListener mKZPublishBtnClickListener;
        private IOnClickListener mNormalPublishBtnClickListener;

        public Builder setChoicePublicType(boolean isShowPublishType, String KZPublishBtnText,String normalPublishBtnText,IOnClickListener KZPublishBtnListener,IOnClickListener normalPublishBtnListener) {
            this.mIsShowPublishLayout = isShowPublishType;
            this.mKZPublishBtnText = KZPublishBtnText;
            this.mNormalPublishBtnText = normalPublishBtnText;
            this.mKZPublishBtnClickListener = KZPublishBtnListener;
            this.mNormalPublishBtnClickListener = normalPublishBtnListener;
            return this;
        }

        /**
         * Each call inflates a fresh layout and returns a new dialog that is not yet shown. Later
         * sections can override earlier ones: the negative-button block runs after the positive
         * one, and mNegativeButtonVisible is applied after both.
         */
        public IMAlert create() {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom theme
            if (alertTheme <= 0) {
                alertTheme = R.style.zpb_audit_custom_alert_style;
            }
            final IMAlert dialog = new IMAlert(mContext, alertTheme);
            layout = inflater.inflate(R.layout.zpb_audit_alert_view, null);
            // An icon id of 0 means no icon, so the image view is removed from the layout.
            if (mIcon == 0) {
                ((ImageView) layout.findViewById(R.id.im_alert_icon))
                        .setVisibility(View.GONE);
            } else {
                ((ImageView) layout.findViewById(R.id.im_alert_icon))
                        .setImageResource(mIcon);
            }
            // set the dialog title
            if (mTitle != null && mTitle.toString().trim().length() != 0) {
                TextView textView = ((TextView) layout.findViewById(R.id.im_alert_title));
                if (titleStyle > 0) {
                    textView.setTextAppearance(mContext, titleStyle);
                }
                // Only titles containing a closing font tag are parsed as HTML. Any other title is
                // shown as plain text.
                if(String.valueOf(mTitle).contains("</font>")){
                    textView.setText(Html.fromHtml(String.valueOf(mTitle)));
                }else{
                    textView.setText(mTitle);
                }
                if (mTitleGravity != 0) {
                    textView.setGravity(mTitleGravity);
                }
            } else {
                ((TextView)layout.findViewById(R.id.im_alert_title)).setVisibility(View.GONE);
            }

            // The positive button and its divider are made visible only when positive text was
            // set.
            if (mPositiveBtnText != null) {
                layout.findViewById(R.id.im_alert_positive).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.im_alert_single_line).setVisibility(View.VISIBLE);
                Button positiveBtn = ((Button) layout.findViewById(R.id.im_alert_positive));
                positiveBtn.setText(mPositiveBtnText);
                if (buttonStyle > 0) {
                    positiveBtn.setBackgroundResource(buttonStyle);
                }
                // Dismisses before calling the listener, and passes the whole layout rather than
                // the button, so the listener can still look up the edit field or content inside
                // it.
                if (mPositiveBtnClickListener != null) {
                    positiveBtn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            dialog.dismiss();
                            mPositiveBtnClickListener.onClick(layout,
                                    DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                } else {
                    positiveBtn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                // Without a positive button, the negative button gets the cancel background and an
                // orange text colour. If negative text is set and buttonStyle is positive, the
                // negative block below replaces that background.
                layout.findViewById(R.id.im_alert_positive).setVisibility(View.GONE);
                layout.findViewById(R.id.im_alert_second_line).setVisibility(View.GONE);
                layout.findViewById(R.id.im_alert_negative).setBackgroundResource(R.drawable.zpb_audit_alert_cancel_button_background);
                ((Button) layout.findViewById(R.id.im_alert_negative)).setTextColor(Color.rgb(255, 112, 79));
            }
            if (mNegativeBtnText != null) {
                layout.findViewById(R.id.im_alert_negative).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.im_alert_single_line).setVisibility(View.VISIBLE);
                Button negativeBtn = ((Button) layout.findViewById(R.id.im_alert_negative));
                negativeBtn.setText(mNegativeBtnText);
                if (buttonStyle > 0) {
                    negativeBtn.setBackgroundResource(buttonStyle);
                }
                // Uses the same order as the positive button: dismiss first, then report
                // BUTTON_NEGATIVE with the layout.
                if (mNegativeBtnClickListener != null) {
                    negativeBtn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            dialog.dismiss();
                            mNegativeBtnClickListener.onClick(layout,
                                    DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                } else {
                    negativeBtn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                // 未设置取消按钮文字时使用默认文字和单按钮背景
                ((Button)layout.findViewById(R.id.im_alert_negative)).setText("取 消");
                // This background overrides the one set in the positive-absent branch. For
                // example, with no button texts at all, the negative button ends up with the
                // default label and the single-button background.
                layout.findViewById(R.id.im_alert_negative)
                        .setBackgroundResource(R.drawable.zpb_audit_alert_single_button_bg);
            }

            // An explicit visibility wins over the VISIBLE set above. GONE also hides the second
            // divider, so no orphan line is left.
            if (mNegativeButtonVisible != null) {
                layout.findViewById(R.id.im_alert_negative).setVisibility(mNegativeButtonVisible);

                if (mNegativeButtonVisible == View.GONE){
                    layout.findViewById(R.id.im_alert_second_line).setVisibility(View.GONE);
                }
            }

            // A non-null message is shown even when it is empty. Only null hides the message view.
            if (mMessage != null) {
                TextView textView = ((TextView) layout.findViewById(R.id.im_alert_message));
                if (messageStyle > 0) {
                    textView.setTextAppearance(mContext, messageStyle);
                }
                ((TextView) layout.findViewById(R.id.im_alert_message))
                        .setText(mMessage);
                if (mMessageGravity != 0) {
                    ((TextView) layout.findViewById(R.id.im_alert_message))
                            .setGravity(mMessageGravity);
                }
            } else {
                ((TextView) layout.findViewById(R.id.im_alert_message))
                        .setVisibility(View.GONE);
            }

            // An editable alert replaces any view given to setContentView with a freshly inflated
            // EditText. That EditText is then added through the mContentView step below.
            if (mEditable) {
                EditText editText = (EditText) inflater.inflate(R.layout.zpb_audit_alert_edit_text, null);
                mContentView = editText;
                if (null != mEditTextHint) {
                    editText.setHint(mEditTextHint);
                }
                // Input length is limited only for a positive maximum. Zero, the default, leaves
                // input unbounded.
                if (mEditTextMaxLength > 0) {
                    editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
                            mEditTextMaxLength) });
                }
            }

            // The checkbox row appears only for an explicit true. The text and the listener are
            // each applied only when they were supplied.
            if (mIsShowCheckbox != null && mIsShowCheckbox) {
                ((LinearLayout) layout.findViewById(R.id.im_alert_checkbox_ll))
                        .setVisibility(View.VISIBLE);
                CheckBox checkbox = (CheckBox) layout.findViewById(R.id.im_alert_checkbox);
                if (checkbox != null) {
                    if (mCheckBoxText != null) {
                        checkbox.setText(mCheckBoxText);
                    }
                }
                if (checkbox != null && mCheckboxListener != null) {
                    checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            mCheckboxListener.onCheckboxStateChanged(buttonView,isChecked);
                        }
                    });
                }
            }


            // The publish section shows its cancel button and removes the content padding. The
            // cancel button dismisses the dialog only when both publish labels were given.
            if (mIsShowPublishLayout!= null && mIsShowPublishLayout) {
                ((LinearLayout)layout.findViewById(R.id.choice_layout)).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.cancel_x).setVisibility(View.VISIBLE);
                Button KZPublishBtn = (Button)layout.findViewById(R.id.KZPublish);
                Button normalPublishBtn = (Button) layout.findViewById(R.id.normalPublish);
                Button cancelBtn = (Button) layout.findViewById(R.id.cancel_x);
                layout.findViewById(R.id.content).setPadding(0,0,0,0);

                if (KZPublishBtn != null && normalPublishBtn != null) {
                    if (mKZPublishBtnText != null && mNormalPublishBtnText != null) {
                        KZPublishBtn.setText(mKZPublishBtnText);
                        normalPublishBtn.setText(mNormalPublishBtnText);
                        cancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WmdaAgent.onViewClick(v);
                                dialog.dismiss();
                            }
                        });
                    }
                }
                // The publish buttons get handlers only when both buttons and both listeners
                // exist. Each handler calls its listener with the tapped button and BUTTON1 before
                // dismissing, which is the reverse of the positive/negative order.
                if (KZPublishBtn != null && normalPublishBtn != null  && mKZPublishBtnClickListener != null && mNormalPublishBtnClickListener != null) {
                    KZPublishBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            mKZPublishBtnClickListener.onClick(v,DialogInterface.BUTTON1);
                            dialog.dismiss();
                        }
                    });
                    normalPublishBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            mNormalPublishBtnClickListener.onClick(v,DialogInterface.BUTTON1);
                            dialog.dismiss();
                        }
                    });
                } else {
                    dialog.dismiss();
                }
            }

            // The message view is stretched to full width, and the extra view is appended below it
            // in the content layout. The extra view must not already have a parent, or addView
            // throws.
            if (mContentView != null) {
                ((TextView) layout.findViewById(R.id.im_alert_message))
                        .setLayoutParams(new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                ((LinearLayout) layout.findViewById(R.id.im_alert_content_layout))
                        .addView(mContentView, new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            dialog.setContentView(layout);
            // The window width comes from a dimension resource, and the other window attributes
            // are kept.
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = (int) mContext.getResources().getDimension(R.dimen.zpb_audit_alert_dialog_width);
            dialog.getWindow().setAttributes(lp);
            return dialog;
        }
        /**
         * Takes a View visibility constant, such as View.GONE, which create() applies to the
         * negative button.
         */
        public Builder setIsShowNegativeButton(int isShowNegativeButton) {
            mNegativeButtonVisible = isShowNegativeButton;
            return this;
        }
        public interface IOnCheckboxStateChangedListener {
            void onCheckboxStateChanged(CompoundButton buttonView, boolean isChecked);
        }
        /**
         * Works only after create(), because layout is assigned there. Called earlier, layout is
         * still null and the lookup fails.
         */
        public void setTitleSize(int textSize) {
            TextView textView = ((TextView) layout.findViewById(R.id.im_alert_title));
            if (textView != null) {
                textView.setTextSize(textSize);
            }
        }
    }

    /**
     * alertTittle becomes the dialog title and title becomes the message body. removeText labels
     * the positive button, which gets listener directly. listener must not be null, because it is
     * cloned before anything else.
     */
    public static void initializeAlert(Context context, CharSequence alertTittle, String title, String removeText, String cancelText,
                                       View view,
                                       IMAlertClickListener listener) {
        Builder builder = new Builder(context);
        // A shallow copy that shares the same data object. Setting its positive flag to false
        // means tapping cancel only dismisses the dialog and never reaches alertClick.
        IMAlertClickListener cancelListener = (IMAlertClickListener) listener.clone();
        builder.setEditable(false)
                .setTitle(alertTittle)
                .setTitleStyle(R.style.zpb_audit_custom_alert_title_style)
                .setAlertTheme(R.style.zpb_audit_custom_white_alert_style)
                .setButtonStyle(R.drawable.zpb_audit_alert_white_button_background)
                .setMessage(title)
                .setContentView(view)
                .setPositiveButton(removeText, listener);
        if (!TextUtils.isEmpty(cancelText)) {
            cancelListener.setPositive(false);
            builder.setNegativeButton(cancelText, cancelListener);
        } else {
            // With no cancel text, the negative button and its second divider are removed, leaving
            // a single-button alert.
            builder.setIsShowNegativeButton(View.GONE);
        }
        IMAlert dialog = builder.create();
        // Dismisses only on the first back event, not on key repeats. Returning false lets the
        // normal key handling run as well.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 返回键关闭对话框
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        dialog.show();
    }

    @Override
    public void show() {
        // When DialogUtils.checkDialogCanShow rejects the context, show() silently does nothing.
        if (!DialogUtils.checkDialogCanShow(getContext())) {
            return;
        }
        super.show();
    }
}
