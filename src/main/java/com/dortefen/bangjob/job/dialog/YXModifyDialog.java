/*
 * A dialog for changing the phone number used for calls. The user enters a number, requests a
 * verification code with SendYXphonecode, and confirms, which sends ModifyYXPhone built from the
 * ids in data. On success the dialog dismisses itself and asks KzYXCallManager to run the call
 * again. setData must be called before confirming. Views are found in onCreate before initLogic
 * wires them, so the click streams and the timer exist only after the dialog is created.
 */
package com.dortefen.bangjob.job.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.call.KzYXCallManager;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.bangjob.common.rx.task.job.ModifyYXPhone;
import com.dortefen.bangjob.common.rx.task.job.SendYXphonecode;
import com.dortefen.bangjob.common.rx.view.RxDialog;
import com.dortefen.bangjob.common.utils.RegexUtil;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.model.vo.JobInterviewerVo;
import com.dortefen.wmda.autobury.WmdaAgent;

public class YXModifyDialog extends RxDialog implements View.OnClickListener {


    IMButton mConfimTV;

    IMButton mCancleTV;

    IMEditText mCodeET;

    IMEditText mPhoneET;

    IMTextView mGetCodeTV;

    IMRelativeLayout backGroudLayout;

    CountDownTimer timer;

    private JobInterviewerVo data;

    public YXModifyDialog(Context context) {
        super(context, R.style.dialog_goku);
    }


    private void initLogic(){
        mCancleTV.setOnClickListener(this);
        backGroudLayout.setOnClickListener(this);
        // A 60 s countdown in 1 s ticks. Integer division drops the remainder, e.g. 45500 ms shows
        // "45s重发". The code button becomes clickable again in onFinish or when the code request fails.
        timer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long time = millisUntilFinished / 1000;
                mGetCodeTV.setText(time + "s重发");
            }

            @Override
            public void onFinish() {
                mGetCodeTV.setClickable(true);
                mGetCodeTV.setText(R.string.yx_phone_code_get);
            }
        };
        // Validation order is the phone number first, then a non-empty code. Only when both pass
        // is modifyPhone called.
        RxView.clicks(mConfimTV).doAfterTerminate(closeLoadingAction).subscribe(new SimpleSubscriber() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                if(!checkPhone()) {
                    IMCustomToast.makeText(getContext(), "请确认手机号码是否正确", IMCustomToast.TYPE_ALERT).show();
                } else if(TextUtils.isEmpty(mCodeET.getText().toString())) {
                    IMCustomToast.makeText(getContext(), "请输入验证码", IMCustomToast.TYPE_ALERT).show();
                }else{
                    modifyPhone();
                }
            }
        });

        // Disabling the button before the request stops further taps from producing clicks. It
        // becomes clickable again when the countdown finishes or the request fails.
        RxView.clicks(mGetCodeTV).subscribe(new SimpleSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                if(checkPhone()){
                    mGetCodeTV.setClickable(false);
                    getCode();
                }else{
                    IMCustomToast.makeText(getContext(), "请确认手机号码是否正确", IMCustomToast.TYPE_ALERT).show();
                }
            }
        });
    }

    private void initView() {
        mConfimTV = (IMButton) findViewById(R.id.yx_modify_confim);
        mCancleTV = (IMButton) findViewById(R.id.yx_modify_cancle);
        mCodeET = (IMEditText) findViewById(R.id.yx_modify_phone_code);
        mPhoneET = (IMEditText) findViewById(R.id.yx_modify_phone_number);
        mGetCodeTV = (IMTextView) findViewById(R.id.yx_modify_code_get);
        backGroudLayout = (IMRelativeLayout) findViewById(R.id.yx_modify_phone_background);
    }

    /**
     * The same number check is shared by the confirm and the get-code paths.
     */
    boolean checkPhone() {
        return RegexUtil.checkMobile(mPhoneET.getText().toString());
    }

    void getCode() {
        // The request is registered with addSubscription. The number is read once, when the code
        // is requested.
        addSubscription(submitForObservable(new SendYXphonecode(mPhoneET.getText().toString()))
                .subscribe(new SimpleSubscriber<Wrapper02>() {
                    @Override
                    public void onNext(Wrapper02 o) {
                        super.onNext(o);
                        // A result code of 0 starts the countdown. Any other code re-enables the
                        // button and shows the server's message.
                        if (o.resultcode == 0) {
                            timer.start();
                        } else {
                            mGetCodeTV.setClickable(true);
                            IMCustomToast.makeText(getContext(), o.resultmsg, IMCustomToast.TYPE_FAIL).show();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mGetCodeTV.setClickable(true);
                        IMCustomToast.makeText(getContext(), "请求异常,请稍后重试", IMCustomToast.TYPE_FAIL).show();
                    }
                }));
    }

    void modifyPhone(){
        // Without data, nothing is sent. The failure is only logged and the user gets no toast.
        if(data ==null){
            Logger.e("YXModifyDialog", "未设置data数据");
            return;
        }
        // jid and did must be decimal strings. Otherwise parseLong throws NumberFormatException
        // before any request is made.
        ModifyYXPhone task = new ModifyYXPhone(Long.parseLong(data.jid),mPhoneET.getText().toString(),
                mCodeET.getText().toString(),Long.parseLong(data.did),data.rid);
        submitForObservableWithBusy(task).subscribe(new SimpleSubscriber<Wrapper02>() {
            @Override
            public void onNext(Wrapper02 o) {
                super.onNext(o);
                // On success the dialog is dismissed first, and exeCall(null) then starts the call
                // again with the new number.
                if (o.resultcode == 0) {
                    IMCustomToast.makeText(getContext(), o.resultmsg, IMCustomToast.TYPE_SUCCESS).show();
                    dismiss();
                    KzYXCallManager.getInstance(getContext()).exeCall(null);
                } else {
                    IMCustomToast.makeText(getContext(), o.resultmsg, IMCustomToast.TYPE_FAIL).show();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                IMCustomToast.makeText(getContext(), "请求异常,请稍后重试", IMCustomToast.TYPE_FAIL).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.yx_modify_cancle:
                dismiss();
                break;
            // Tapping the background only hides the soft keyboard; it does not close the dialog.
            case R.id.yx_modify_phone_background:
                hideIMSoftKeyboard();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yx_modify_phone);
        initView();
        initLogic();
    }

    /**
     * Supplies the jid, did and rid that modifyPhone needs. It may be called at any time before
     * confirming.
     */
    public void setData(JobInterviewerVo data){
        this.data = data;
    }
}
