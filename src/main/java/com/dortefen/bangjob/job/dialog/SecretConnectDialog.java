/*
 * Explains the secret-connect feature with one highlighted message and a single acknowledge
 * button. onCreate traces a show event, colours part of the message string, and wires the button.
 * Tapping it dismisses the dialog and then forwards the click to the listener passed to the
 * constructor.
 */
package com.dortefen.bangjob.job.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.wmda.autobury.WmdaAgent;

public class SecretConnectDialog extends RxDialog implements View.OnClickListener{
    IMTextView mKnowBtn;
    IMTextView mSecretMsg;
    Context mContext;

    public SecretConnectDialog(Context context, View.OnClickListener l) {
        super(context, R.style.dialogStyle);
        this.mContext = context;
        this.mListener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_secret_connect);
        ZCMTrace.trace(pageInfo(), "bjob_secret_connect_dialog_show");
        mKnowBtn = (IMTextView) findViewById(R.id.i_know_button);
        mSecretMsg = (IMTextView) findViewById(R.id.secret_view2_msg2);

        SpannableStringBuilder style = new SpannableStringBuilder(mContext.getResources().getString(R.string.secret_phone_connect_title));
        // Colours characters 7 through 15, because the end index 16 is exclusive. The string
        // resource must be at least 16 characters long, or setSpan throws an
        // IndexOutOfBoundsException.
        style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.jobb_primary_color)), 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSecretMsg.setText(style);
        mKnowBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // The dialog is dismissed before the listener runs, so the callback sees it already
        // closing.
        if(v.getId() == R.id.i_know_button ){
            dismiss();
            if(null != mListener) {
                mListener.onClick(v);
            }
        }
    }
    /**
     * Public and set by the constructor; it may be null, in which case the button only dismisses.
     */
    public View.OnClickListener mListener;

}
