/*
 * Builds and shows a custom alert dialog from a single inflated layout. The nested Builder only
 * records settings through chained setters, and create() reads all of them in one pass: icon,
 * title, positive and negative buttons, message, optional edit box, checkbox, a two-button publish
 * chooser and any extra content view. The dialog is then given a width from a dimension resource.
 * initializeAlert wraps that Builder for a white-themed confirm/cancel alert and shows it. Every
 * show() call first asks DialogUtils whether the context can show a dialog.
 */
package com.dortefen.jobb.information.view.widgets;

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

import com.dortefen.jobb.information.R;
import com.dortefen.client.module.number.publish.utils.DialogUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * A Dialog whose only behaviour beyond the platform class is the guarded show(); all layout work
 * happens in Builder.create().
 */
public class IMAlert extends Dialog {

    public IMAlert(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Builder.create() uses this constructor, passing either the caller's theme or the default
     * alert style.
     */
    public IMAlert(Context context, int theme) {
        super(context, theme);
    }

    public IMAlert(Context context) {
        super(context);
    }

    /**
     * Collects settings without touching any view. Nothing is inflated until create(), so setters
     * may be called in any order, and a later call to the same setter replaces the earlier value.
     */
    public static class Builder {

        private Context mContext;
        private int mIcon;
        private CharSequence mTitle;
        private String mNegativeBtnText;
        private String mPositiveBtnText;
        private String mNeutralBtnText;
        private String mKZPublishBtnText;
        private String mNormalPublishBtnText;
        private String mMessage;
        private String mEditTextHint;
        private int mEditTextMaxLength;

        private int mMessageGravity;

        private IOnClickListener mPositiveBtnClickListener, mNegativeBtnClickListener,
                mNeutralBtnClickListener, mKZPublishBtnClickListener, mNormalPublishBtnClickListener;
        /**
         * Holds a View visibility constant; null means the negative button's visibility is left as
         * the button logic in create() sets it.
         */
        private Integer mNegativeButtonVisible;
        private View mContentView;
        private boolean mEditable;

        /**
         * A Boolean rather than a boolean so that null (never set) and false both leave the
         * checkbox row hidden.
         */
        private Boolean mIsShowCheckbox;
        private String mCheckBoxText;
        private IOnCheckboxStateChangedListener mCheckboxListener;
        /**
         * Zero or negative falls back to the default alert style in create().
         */
        private int alertTheme = 0;
        private int titleStyle;
        private int messageStyle;
        /**
         * Stays null until create() runs and then points at the last inflated layout, which
         * setTitleSize relies on.
         */
        private View alertView;
        private int buttonStyle;
        private Boolean mIsShowPublishLayout;
        private int mTitleGravity;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 设置checkbox可见
         *
         * @param isShow    是否显示
         * @param checkText checkbox的提示文案
         * @param listener  checkbox状态变更监听
         */
        public Builder setShowCheckbox(boolean isShow, String checkText, IOnCheckboxStateChangedListener listener) {
            // The listener is attached only if isShow is true and the layout contains the
            // checkbox; the text is applied only when non-null.
            mIsShowCheckbox = isShow;
            mCheckBoxText = checkText;
            mCheckboxListener = listener;
            return this;
        }

        public Builder setButtonStyle(int style) {
            buttonStyle = style;
            return this;
        }

        public Builder setAlertTheme(int style) {
            alertTheme = style;
            return this;
        }

        public Builder setTitleStyle(int style) {
            titleStyle = style;
            return this;
        }

        public Builder setMessageStyle(int style) {
            messageStyle = style;
            return this;
        }

        public Builder setIcon(int resId) {
            mIcon = resId;
            return this;
        }

        public Builder setTitle(int resId) {
            // Context.getText returns a CharSequence, so the resource text is cast to String
            // before it is stored.
            mTitle =  (String) mContext.getText(resId);
            return this;
        }

        public Builder setTitle(String text) {
            mTitle = text;
            return this;
        }

        /**
         * Keeps a styled CharSequence as given; create() converts the title to a String only to
         * check for a font tag.
         */
        public Builder setTitle(CharSequence text) {
            mTitle = text;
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

        public Builder setMessage(int resId) {
            mMessage = (String) mContext.getText(resId);
            return this;
        }

        public Builder setEditable(boolean editable) {
            mEditable = editable;
            return this;
        }

        /**
         * Applied only when the dialog is editable and the value is above zero; for example, 20
         * installs a 20-character LengthFilter, while 0 leaves input unlimited.
         */
        public Builder setEditTextMaxLength(int mEditTextMaxLength) {
            this.mEditTextMaxLength = mEditTextMaxLength;
            return this;
        }

        public Builder setEditeTextHint(String editTextHint) {
            mEditTextHint = editTextHint;
            return this;
        }

        public Builder setEditeTextHint(int resId) {
            mEditTextHint = (String) mContext.getText(resId);
            return this;
        }

        /**
         * When setEditable(true) is also set, create() overwrites this field with the inflated
         * EditText, so this view is not shown.
         */
        public Builder setContentView(View v) {
            mContentView = v;
            return this;
        }

        public Builder setPositiveButton(int textId, IOnClickListener listener) {
            mPositiveBtnText = (String) mContext.getText(textId);
            mPositiveBtnClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, IOnClickListener listener) {
            mPositiveBtnText = text;
            mPositiveBtnClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, IOnClickListener listener) {
            mNegativeBtnText = (String) mContext.getText(textId);
            mNegativeBtnClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, IOnClickListener listener) {
            mNegativeBtnText = text;
            mNegativeBtnClickListener = listener;
            return this;
        }

        public Builder setNeutralButton(int textId, IOnClickListener listener) {
            mNeutralBtnText = (String) mContext.getText(textId);
            mNeutralBtnClickListener = listener;
            return this;
        }

        public Builder setNeutralButton(String text, IOnClickListener listener) {
            mNeutralBtnText = text;
            mNeutralBtnClickListener = listener;
            return this;
        }

        /**
         * isShow turns on the publish layout. The texts and the two listeners are checked
         * separately in create(), and each pair must be fully non-null to take effect.
         */
        public Builder setChoicePublicType(boolean isShow, String KZtext,String normalText, IOnClickListener KZPublistener,IOnClickListener normalText1){
            mIsShowPublishLayout = isShow;
            mKZPublishBtnText = KZtext;
            mNormalPublishBtnText = normalText;

            mKZPublishBtnClickListener = KZPublistener;
            mNormalPublishBtnClickListener = normalText1;

            return this;
        }

        /**
         * Each call inflates a fresh layout and builds a new dialog. Title and buttons come first,
         * then the negative-visibility override, message, edit box, checkbox and publish layout;
         * any content view is appended last, and the window width is set after the content view.
         */
        public IMAlert create() {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            int style = alertTheme;
            // Theme resource ids are positive, so any value of zero or below means no theme was
            // chosen.
            if (style <= 0) {
                style = R.style.zpb_information_custom_alert_style;
            }
            final IMAlert dialog = new IMAlert(mContext, style);

            // Inflated with no parent because the dialog window becomes its parent through
            // setContentView below.
            alertView = inflater.inflate(R.layout.zpb_information_alert_view, null);

            // An icon id of 0 means none was set, and the image view is removed from the layout.
            if (mIcon == 0) {
                ((ImageView) alertView.findViewById(R.id.im_alert_icon)).setVisibility(View.GONE);
            } else {
                ((ImageView) alertView.findViewById(R.id.im_alert_icon)).setImageResource(mIcon);
            }

            // A null, empty or whitespace-only title, such as "  ", hides the title view instead
            // of showing a blank line.
            if (mTitle != null && mTitle.toString().trim().length() != 0) {
                TextView textView = (TextView) alertView.findViewById(R.id.im_alert_title);
                if(this.titleStyle > 0 ) {
                    textView.setTextAppearance(mContext, this.titleStyle);
                }
                // HTML is parsed only when the closing font tag is present; for example, "<font
                // color='red'>Hi</font>" renders red text, while a title with only a bold tag is
                // shown literally.
                if(String.valueOf(mTitle).contains("</font>")){
                    textView.setText(Html.fromHtml(String.valueOf(mTitle)));
                }else {
                    textView.setText(mTitle);
                }
                // A gravity of 0 keeps whatever gravity the layout XML declares.
                if(mTitleGravity != 0){
                    textView.setGravity(mTitleGravity);
                }
            } else {
                ((TextView) alertView.findViewById(R.id.im_alert_title)).setVisibility(View.GONE);
            }

            // A non-null positive text, even an empty one, shows the button and the single-line
            // divider.
            if (mPositiveBtnText != null) {
                alertView.findViewById(R.id.im_alert_positive).setVisibility(View.VISIBLE);
                alertView.findViewById(R.id.im_alert_single_line).setVisibility(View.VISIBLE);
                Button posBtn = ((Button) alertView.findViewById(R.id.im_alert_positive));
                posBtn.setText(mPositiveBtnText);
                if (this.buttonStyle > 0) {
                    posBtn.setBackgroundResource(this.buttonStyle);
                }
                // The dialog is dismissed before the caller's listener runs. The listener receives
                // the whole alert layout rather than the button, so it can look up an added
                // EditText or content view by id.
                if (mPositiveBtnClickListener != null) {
                    posBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            dialog.dismiss();
                            mPositiveBtnClickListener.onClick(alertView, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                } else {
                    posBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                // Without a positive button, its divider is hidden and the negative button is
                // restyled with the cancel background and a fixed RGB text colour, because it
                // stands alone.
                alertView.findViewById(R.id.im_alert_positive).setVisibility(View.GONE);
                alertView.findViewById(R.id.im_alert_second_line).setVisibility(View.GONE);
                //这里判断如果没有确认按钮，则取消按钮也变色
                alertView.findViewById(R.id.im_alert_negative).setBackgroundResource(R.drawable.zpb_information_alert_cancel_button_background);
                Button btnCancel = ((Button) alertView.findViewById(R.id.im_alert_negative));
                btnCancel.setTextColor(Color.rgb(255,112,79));
            }
            // When no negative text is set, the button keeps the default cancel label and takes
            // the single-button background. It stays in the layout unless setIsShowNegativeButton
            // hides it, and a click then has only the layout's own behaviour.
            if (mNegativeBtnText != null) {
                alertView.findViewById(R.id.im_alert_negative).setVisibility(View.VISIBLE);
                alertView.findViewById(R.id.im_alert_single_line).setVisibility(View.VISIBLE);
                Button negBtn = ((Button) alertView.findViewById(R.id.im_alert_negative));
                negBtn.setText(mNegativeBtnText);
                if (this.buttonStyle > 0) {
                    negBtn.setBackgroundResource(this.buttonStyle);
                }
                if (mNegativeBtnClickListener != null) {
                    negBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            dialog.dismiss();
                            mNegativeBtnClickListener.onClick(alertView, DialogInterface.BUTTON_NEGATIVE);

                        }
                    });
                } else {
                    negBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                ((Button) alertView.findViewById(R.id.im_alert_negative)).setText("取 消");
                //没有取消按钮文案时使用单按钮背景
                alertView.findViewById(R.id.im_alert_negative).setBackgroundResource(R.drawable.zpb_information_alert_single_button_bg);

            }

            // Runs after both button blocks, so this setting overrides the visibility they chose.
            // Passing View.GONE also hides the second divider, so no stray line remains.
            if (mNegativeButtonVisible != null){
                alertView.findViewById(R.id.im_alert_negative)
                        .setVisibility(mNegativeButtonVisible);
                if(mNegativeButtonVisible == View.GONE){
                    alertView.findViewById(R.id.im_alert_second_line).setVisibility(View.GONE);
                }
            }

            // A null message hides the message view; an empty string keeps it visible but blank.
            if (mMessage != null) {
                TextView textView = (TextView) alertView.findViewById(R.id.im_alert_message);
                if(this.messageStyle > 0 ) {
                    textView.setTextAppearance(mContext, this.messageStyle);
                }
                ((TextView) alertView.findViewById(R.id.im_alert_message)).setText(mMessage);
                if( mMessageGravity != 0 ){
                    ((TextView) alertView.findViewById(R.id.im_alert_message)).setGravity(mMessageGravity);
                }
            } else {
                ((TextView) alertView.findViewById(R.id.im_alert_message)).setVisibility(View.GONE);
            }

            // Editable mode replaces any view given to setContentView with a freshly inflated
            // EditText, which the later content block adds under the message.
            if (mEditable) {
                mContentView = (EditText) inflater.inflate(R.layout.zpb_information_alert_edit_text, null);

                if (mEditTextHint != null) {
                    ((EditText) mContentView).setHint(mEditTextHint);
                }
                if (mEditTextMaxLength > 0) {
                    ((EditText) mContentView).setFilters(new InputFilter[]{new InputFilter.LengthFilter(mEditTextMaxLength)});
                }
            }

            // Only shows the checkbox row when the flag is explicitly true; the null checks allow
            // layouts that lack the checkbox view.
            if (mIsShowCheckbox != null && mIsShowCheckbox) {
                LinearLayout linearLayout = (LinearLayout) alertView.findViewById(R.id.im_alert_checkbox_ll);
                linearLayout.setVisibility(View.VISIBLE);
                CheckBox checkBox = (CheckBox) alertView.findViewById(R.id.im_alert_checkbox);
                if (checkBox != null && mCheckBoxText != null) {
                    checkBox.setText(mCheckBoxText);
                }

                if (checkBox != null && mCheckboxListener != null) {
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            mCheckboxListener.onCheckboxStateChanged(buttonView,isChecked);
                        }
                    });
                }
            }

            // Shows the publish chooser and its close button, and removes the padding of the
            // content area so the chooser fills it.
            if(mIsShowPublishLayout != null && mIsShowPublishLayout ) {
                LinearLayout linearLayout = (LinearLayout) alertView.findViewById(R.id.choice_layout);
                linearLayout.setVisibility(View.VISIBLE);
                //围绕在发布按钮周围的X 按钮,点击之后消失Dialog
                alertView.findViewById(R.id.cancel_x).setVisibility(View.VISIBLE);

                Button kzBed = alertView.findViewById(R.id.KZPublish);
                Button normalPublish = alertView.findViewById(R.id.normalPublish);
                Button cancelBie = alertView.findViewById(R.id.cancel_x);

                //设置padding 为 0,其四边均不要留空
                alertView.findViewById(R.id.content).setPadding(0,0,0,0);
                // The close button gets its dismiss handler only when both publish texts are set
                // as well as both buttons being found.
                if(kzBed!=null&&normalPublish!=null&&mKZPublishBtnText!=null&&mNormalPublishBtnText!=null){
                    kzBed.setText(mKZPublishBtnText);
                    normalPublish.setText(mNormalPublishBtnText);
                    cancelBie.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            dialog.dismiss();
                        }
                    });
                }
                // Both publish listeners must be non-null. Unlike the positive and negative
                // buttons, the listener runs before dismiss and receives the clicked button. Its
                // id is -1, the same value as DialogInterface.BUTTON_POSITIVE.
                if(kzBed!=null&&normalPublish!=null&&mKZPublishBtnClickListener!=null && mNormalPublishBtnClickListener!=null){
                    kzBed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            mKZPublishBtnClickListener.onClick(v,-1);
                            dialog.dismiss();
                        }
                    });
                    normalPublish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            mNormalPublishBtnClickListener.onClick(v,-1);
                            dialog.dismiss();
                        }
                    });
                }else{
                    dialog.dismiss();//未设置发布按钮监听时直接关闭Dialog
                }



            }


            // The message is given full width and wrap height so it sits above the added view,
            // which is appended to the content layout at full width.
            if (mContentView != null) {
                ((TextView) alertView.findViewById(R.id.im_alert_message)).setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ((LinearLayout) alertView.findViewById(R.id.im_alert_content_layout)).addView(
                        mContentView,
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // The width is written after setContentView so the window attributes apply to the
            // final content; the dimension is converted to whole pixels by the int cast.
            dialog.setContentView(alertView);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = (int) mContext.getResources().getDimension(R.dimen.zpb_information_alert_dialog_width);
            dialog.getWindow().setAttributes(params);
            return dialog;
        }

        /**
         * Expects a View visibility constant such as View.GONE; create() applies it after the
         * button logic.
         */
        public Builder setIsShowNegativeButton(int isVisible) {
            mNegativeButtonVisible = isVisible;
            return this;
        }

        /**
         * Works only after create(), because alertView is null before then. The size is passed to
         * TextView.setTextSize(float), which treats it as scaled pixels, and it affects only the
         * most recently created dialog.
         */
        public void setTitleSize(int fontSize) {
            TextView textView = ((TextView) this.alertView.findViewById(R.id.im_alert_title));
            if (textView != null) {
                textView.setTextSize(fontSize);
            }
        }

        /**
         * Called with the checkbox and its new state on every change once the listener has been
         * registered in create().
         */
        public interface IOnCheckboxStateChangedListener {
            void onCheckboxStateChanged(CompoundButton checkBox,
                                        boolean isChecked);
        }
    }

    /**
     * Shows a white-themed alert with a title style, button background, optional custom view, and
     * a positive button tied to the given listener. The listener must not be null, because clone()
     * is called on it at once to get a second listener for the negative button.
     */
    public static void initializeAlert(Context context,CharSequence title, String msg,
                                       String confirmTips, String cancelTips, View customView , IMAlertClickListener
                                               listener){
        Builder builder = new IMAlert.Builder(context);
        IMAlertClickListener cancelAlertListener = (IMAlertClickListener) listener.clone();
        builder.setEditable(false)
                .setTitle(title)
                .setTitleStyle(R.style.zpb_information_custom_alert_title_style)
                .setAlertTheme(R.style.zpb_information_custom_white_alert_style)
                .setButtonStyle(R.drawable.zpb_information_alert_white_button_background)
                .setMessage(msg)
                .setContentView(customView)
                .setPositiveButton(confirmTips, listener);
        // Only the cloned listener is marked non-positive, so one callback type can tell the two
        // buttons apart. An empty or null cancel text hides the negative button and its divider.
        if(!TextUtils.isEmpty(cancelTips)){
            cancelAlertListener.setPositive(false);
            builder.setNegativeButton(cancelTips,cancelAlertListener);
        } else {
            builder.setIsShowNegativeButton(View.GONE);
        }
        IMAlert imAlert = builder.create();
        // Dismisses on the first back press and ignores key repeats. Returning false still lets
        // the dialog's default key handling run.
        imAlert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK
                        && keyEvent.getRepeatCount() == 0) {
                    dialogInterface.dismiss();
                }
                return false;
            }
        });
        // Goes through the overridden show(), so the alert may silently not appear when the
        // context check fails.
        imAlert.show();
    }

    /**
     * Skips showing entirely, with no error, when DialogUtils reports that the context cannot show
     * a dialog.
     */
    @Override
    public void show() {
        if (DialogUtils.checkDialogCanShow(getContext()) == false)
            return;
        super.show();
    }

    /**
     * buttonID is DialogInterface.BUTTON_POSITIVE (-1) or BUTTON_NEGATIVE (-2) for the main
     * buttons, and -1 for the publish buttons, where the view is the clicked button rather than
     * the layout.
     */
    public interface IOnClickListener {
        public void onClick(View alertView, int buttonID);
    }

}
