/*
 * Works like the secret-call dialog on a different layout: it shows the masked number from a
 * SecretNumberVo, plus a validity line only when the VO supplies one. onCreate traces a show
 * event, binds the views and fills them in. Confirm traces a click, calls the caller's listener
 * with this dialog and the button, then dismisses. The add-number link routes to the VO's manager
 * URL without closing the dialog or tracing.
 */
package com.dortefen.bangjob.job.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.SecretNumberVo;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.wmda.autobury.WmdaAgent;

public class SecretConnectCallDialog extends RxDialog implements View.OnClickListener{
    public static final int SHOW_TYPE = 0;
    public static final int NO_SHOW_TYPE = 1;
    IMTextView phoneTV;
    IMTextView validtimeTV;
    IMTextView addPhoneTV;
    IMTextView cancleBT;
    IMTextView rightBT;
    SecretNumberVo secretNumberVo;
    String phone;
    Context mContext;
    String invalidInfo;
    private OnRightButtonClickListener rightlistener;

    public SecretConnectCallDialog(Context context, SecretNumberVo secretNumberVo, OnRightButtonClickListener listener) {
        super(context, R.style.dialog_goku);
        this.mContext = context;
        this.rightlistener = listener;
        this.secretNumberVo = secretNumberVo;
        // A null VO leaves phone and invalidInfo null, which shows an empty number and hides the
        // validity line.
        if(secretNumberVo!=null){
            phone = secretNumberVo.secretphone;
            invalidInfo = secretNumberVo.invalidinfo;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_connect_call);
        // Traced on every onCreate, with no code for whether the validity line is shown.
        ZCMTrace.trace(pageInfo(), "bjob_secret_connect_call_dialog_show");
        cancleBT = (IMTextView) findViewById(R.id.connect_dialog_cancle_bt);
        cancleBT.setOnClickListener(this);
        addPhoneTV = (IMTextView) findViewById(R.id.connect_add_phonenum_butto_tv);
        addPhoneTV.setOnClickListener(this);
        rightBT = (IMTextView) findViewById(R.id.connect_dialog_right_bt);
        rightBT.setOnClickListener(this);
        phoneTV = (IMTextView) findViewById(R.id.connect_phone_tv);
        phoneTV.setText(phone);
        validtimeTV = (IMTextView) findViewById(R.id.connect_validtime_tv);
        // Must come after validtimeTV is bound, because setInvalidInfo writes to it.
        setInvalidInfo(invalidInfo);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.connect_dialog_cancle_bt: {
                dismiss();
                break;
            }
            // The listener runs before dismiss, so it receives a dialog that is still showing.
            case R.id.connect_dialog_right_bt:{
                ZCMTrace.trace(pageInfo(), "bjob_secret_connect_call_dialog_confirm_click");
                if (rightlistener != null) {
                    rightlistener.onRightClick(this, rightBT);
                }
                dismiss();
                break;
            }
            // Needs both a VO and a non-empty manager URL; otherwise the tap does nothing.
            case R.id.connect_add_phonenum_butto_tv :{
                if(secretNumberVo!=null && !TextUtils.isEmpty(secretNumberVo.managerUrl)){
                    ZPRouter.navigation(this, secretNumberVo.managerUrl);
                }
                break;
            }
            default: {

                break;
            }
        }
    }

    public interface OnRightButtonClickListener {
        public void onRightClick(DialogInterface dialog, View v);
    }



    public boolean isShowInValidInfo(String invalidInfo) {
        if (!TextUtils.isEmpty(invalidInfo)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only usable after onCreate has bound validtimeTV. An empty or null string hides the line
     * rather than showing blank text.
     */
    public void setInvalidInfo(String invalidInfo) {
        this.invalidInfo = invalidInfo;
        if (isShowInValidInfo(invalidInfo)) {
            validtimeTV.setText(invalidInfo);
            validtimeTV.setVisibility(View.VISIBLE);
        } else {
            validtimeTV.setVisibility(View.GONE);
        }
    }
}
