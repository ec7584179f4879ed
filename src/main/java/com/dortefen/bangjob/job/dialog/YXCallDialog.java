/*
 * A dialog that confirms a call. It shows vo.mphone grouped 3-4-4, and the call button dials
 * vo.sphone through AndroidUtil.call. The modify link dismisses the dialog and asks
 * KzYXCallManager to show the modify flow. setPhone works before or after onCreate: if called
 * before, initView picks up the stored value; if called after, the text view is updated directly.
 */
package com.dortefen.bangjob.job.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.call.KzYXCallManager;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.view.RxDialog;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.bangjob.job.model.vo.YXPhoneVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import rx.functions.Func1;

public class YXCallDialog extends RxDialog implements View.OnClickListener{

    IMButton mCallView;

    IMButton mCancleView;

    IMTextView mNumberView;

    IMTextView modifyView;

    YXPhoneVo vo;

    public YXCallDialog(Context context) {
        super(context, R.style.dialog_goku);

    }

    private void initLogic() {
        // The map step dismisses the dialog before the subscriber opens the modify flow.
        // doAfterTerminate runs closeLoadingAction once the click stream ends.
        RxView.clicks(modifyView).map(new Func1<Void, Void>() {
            @Override
            public Void call(Void aVoid) {
                dismiss();
                return null;
            }
        }).doAfterTerminate(closeLoadingAction).subscribe(new SimpleSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                KzYXCallManager.getInstance(getContext()).showModify();
            }
        });
        mCallView.setOnClickListener(this);
        mCancleView.setOnClickListener(this);
    }

    private void initView() {
        mCallView = (IMButton) findViewById(R.id.yx_call_free);
        mCancleView = (IMButton) findViewById(R.id.yx_call_cancle);
        modifyView = (IMTextView) findViewById(R.id.yx_call_modify);
        mNumberView = (IMTextView) findViewById(R.id.yx_call_number);
        // vo is null when setPhone was not called before onCreate, and the number view then stays
        // empty.
        if(vo != null) {
            mNumberView.setText(splitPhone(vo.mphone));
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.yx_call_cancle:
                dismiss();
                break;
            case R.id.yx_call_free:
                // Relies on setPhone having supplied vo. It dials sphone, which is a different
                // field from the mphone shown on screen.
                AndroidUtil.call(vo.sphone, getContext());
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yx_call);
        initView();
        initLogic();
    }

    public void setPhone(YXPhoneVo vo){
        this.vo = vo;
        // mNumberView is null until onCreate runs. In that case only vo is stored, and initView
        // shows it later.
        if(mNumberView != null) {
            mNumberView.setText(splitPhone(vo.mphone));
        }
    }

    /**
     * 11位手机号分割成3-4-4
     * @param phone 手机号
     * @return 分割后手机号
     */
    public String splitPhone(String phone) {
        // Anything that is not exactly 11 characters is returned unchanged, null and empty
        // included.
        if(TextUtils.isEmpty(phone)||phone.length()!=11){
            return phone;
        }
        StringBuilder builder = new StringBuilder(phone);
        // The second insert counts the space just added: "13812345678" becomes "138 12345678",
        // then "138 1234 5678".
        builder.insert(3, " ");
        builder.insert(8, " ");
        return builder.toString();
    }
}
