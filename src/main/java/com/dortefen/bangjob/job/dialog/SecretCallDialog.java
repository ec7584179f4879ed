/*
 * Confirms a call through a secret (masked) number, showing the number and an optional validity
 * message taken from a SecretNumberVo. The constructor copies both strings from the VO, and
 * onCreate binds the cancel, confirm and add-number views before filling them in. Confirm traces
 * whether the validity line was shown, passes the dialog and the button to the caller's listener,
 * then dismisses. The add-number link opens the VO's manager URL and leaves the dialog open.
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

public class SecretCallDialog extends RxDialog implements View.OnClickListener{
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


    public SecretCallDialog(Context context, SecretNumberVo secretNumberVo, OnRightButtonClickListener listener) {
        super(context, R.style.dialog_goku);
        this.mContext = context;
        this.rightlistener = listener;
        this.secretNumberVo = secretNumberVo;
        // With a null VO, the phone and validity text stay null, and the add-number link later
        // does nothing.
        if(secretNumberVo!=null){
            phone = secretNumberVo.secretphone;
            invalidInfo = secretNumberVo.invalidinfo;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_secret_call);
        cancleBT = (IMTextView) findViewById(R.id.dialog_cancle_bt);
        cancleBT.setOnClickListener(this);
        addPhoneTV = (IMTextView) findViewById(R.id.add_phonenum_butto_tv);
        addPhoneTV.setOnClickListener(this);
        rightBT = (IMTextView) findViewById(R.id.dialog_right_bt);
        rightBT.setOnClickListener(this);
        phoneTV = (IMTextView) findViewById(R.id.phone_tv);
        phoneTV.setText(phone);
        validtimeTV = (IMTextView) findViewById(R.id.validtime_tv);
        // Runs after validtimeTV is bound, because setInvalidInfo writes to that view and fires
        // the show trace.
        setInvalidInfo(invalidInfo);
    }

    /**
     * Only valid after onCreate, since phoneTV is null until the layout is inflated.
     */
    public void setPhoneTV(String phone) {
        this.phone = phone;
        phoneTV.setText(phone);
    }


    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.dialog_cancle_bt: {
                dismiss();
                break;
            }
            case R.id.dialog_right_bt:{
                // Trace code "0" means a validity message was on screen and "1" means it was
                // hidden, matching the codes sent with the show event.
                if (isShowInValidInfo(invalidInfo)) {
                    ZCMTrace.trace(pageInfo(), "bjob_secret_call_dialog_confirm_click","0");
                } else {
                    ZCMTrace.trace(pageInfo(), "bjob_secret_call_dialog_confirm_click","1");
                }
                if (rightlistener != null) {
                    rightlistener.onRightClick(this, rightBT);
                }
                dismiss();
                break;
            }
            // No dismiss here, so the dialog stays open after navigating to the manager page.
            case R.id.add_phonenum_butto_tv :{
                ZCMTrace.trace(pageInfo(), "bjob_sc_secerct_number_add_click");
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

    private OnRightButtonClickListener rightlistener;

    /**
     * True only for a non-null, non-empty string.
     */
    public boolean isShowInValidInfo(String invalidInfo) {
        if (!TextUtils.isEmpty(invalidInfo)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Needs validtimeTV to be bound, so only call it after onCreate. Each call also sends another
     * show trace with "0" or "1".
     */
    public void setInvalidInfo(String invalidInfo) {
        this.invalidInfo = invalidInfo;
        if (isShowInValidInfo(invalidInfo)) {
            validtimeTV.setText(invalidInfo);
            validtimeTV.setVisibility(View.VISIBLE);
            ZCMTrace.trace(pageInfo(), "bjob_secret_call_dialog_show","0");
        } else {
            validtimeTV.setVisibility(View.GONE);
            ZCMTrace.trace(pageInfo(), "bjob_secret_call_dialog_show","1");
        }
    }

}
