/*
 * Shows a dialog with an image code, a field for typing the code, a close button and a confirm
 * button, and sends each user action to one IRegisterClickListener. Callers set the bitmap and the
 * listener on Builder and then call create(), which inflates the layout, shows the bitmap, wires
 * the clicks and sizes the window to its content. The builder keeps references to the inflated
 * views, so updateAuthImg can put a new bitmap into the open dialog, for example after
 * onAuthImgClick asks for a refresh. Confirm reaches onAuthAndGet only when the field is not
 * empty.
 */
package com.dortefen.bangjob.common.view.component;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.config.ReportLogData;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.dialog.BaseDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

public class IMRegisterImgAlert extends BaseDialog {

    public IMRegisterImgAlert(Context context) {
        super(context);
    }

    public IMRegisterImgAlert(Context context, int theme) {
        super(context, theme);
    }

    protected IMRegisterImgAlert(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The three callbacks match, in order, confirm with the typed text, the close button, and a
     * tap on the image.
     */
    public interface IRegisterClickListener {
        void onAuthAndGet(String input);

        void onAlertDeleteClick();

        void onAuthImgClick();
    }

    /**
     * The view fields are filled only by create(), so updateAuthImg depends on create() having run
     * first on the same builder.
     */
    public static class Builder {

        private Context mContext;
        private int alertTheme;
        private View layout;
        private IMImageView mRegisterAlertAuthImgBt;
        private IMEditText mRegisterAlertAuthET;
        private IMButton mRegisterAlertDeleteBT, mRegisterAlertBt;
        private Bitmap mAuthBitmap;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setAuthBitmap(Bitmap bit) {
            this.mAuthBitmap = bit;
            return this;
        }

        private IRegisterClickListener mOnRegisterClickListener;

        public Builder setRegisterClickListener(IRegisterClickListener listener) {
            this.mOnRegisterClickListener = listener;
            return this;
        }

        /**
         * Each call inflates a fresh layout and overwrites the view fields, so after several calls
         * the builder's references point at the most recently created dialog.
         */
        public IMRegisterImgAlert create() {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // alertTheme是显示的主题
            alertTheme = R.style.alert_style;
            final IMRegisterImgAlert dialog = new IMRegisterImgAlert(mContext, alertTheme);

            // initializeView must run before initilizeData and setListener, because both of them
            // dereference the view fields it assigns.
            initializeView(inflater);
            initilizeData();
            setListener();

            dialog.setContentView(layout);
            // After the content is set, the window width and height are changed to WRAP_CONTENT,
            // so the dialog takes the size of the inflated layout.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);
            return dialog;
        }

        private void initilizeData() {
            // A null bitmap leaves whatever image the layout itself defines.
            if (mAuthBitmap != null) {
                mRegisterAlertAuthImgBt.setImageBitmap(mAuthBitmap);
            }
        }

        private void setListener() {
            // Without a listener no click handler is attached, so all three buttons stay unwired.
            if (mOnRegisterClickListener != null) {
                mRegisterAlertDeleteBT.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        Logger.trace(ReportLogData.BJOB_REGISTER_IMGCODE_CLOSE);
                        mOnRegisterClickListener.onAlertDeleteClick();
                    }
                });
                mRegisterAlertAuthImgBt.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        Logger.trace(ReportLogData.BJOB_REGISTER_IMGCODE_REFRESH);
                        mOnRegisterClickListener.onAuthImgClick();
                    }
                });
                mRegisterAlertBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        Logger.trace(ReportLogData.BJOB_REGISTER_IMGCODE_OK);
                        String inputStr = mRegisterAlertAuthET.getText().toString();
                        // Empty input shows a toast and returns without calling the listener. Only
                        // the length is checked, so input of a single space passes through.
                        if (inputStr.length() < 1) {
                            IMCustomToast.makeText(mContext, "请输入验证码", IMCustomToast.TYPE_ALERT).show();
                            return;
                        }
                        mOnRegisterClickListener.onAuthAndGet(mRegisterAlertAuthET.getText().toString());
                    }
                });
            }
        }

        private void initializeView(LayoutInflater inflater) {
            layout = inflater.inflate(R.layout.register_alert, null);
            mRegisterAlertDeleteBT = (IMButton) layout
                    .findViewById(R.id.mRegisterAlertDeleteBT);
            mRegisterAlertAuthImgBt = (IMImageView) layout
                    .findViewById(R.id.mRegisterAlertAuthImgBt);
            mRegisterAlertAuthET = (IMEditText) layout
                    .findViewById(R.id.mRegisterAlertAuthET);

            mRegisterAlertBt = (IMButton) layout
                    .findViewById(R.id.mRegisterAlertBt);
        }

        public void updateAuthImg(Bitmap bit) {
            // A null bitmap is ignored, so the image already shown is kept.
            if (bit != null) {
                mRegisterAlertAuthImgBt.setImageBitmap(bit);
            }
        }
    }
}
