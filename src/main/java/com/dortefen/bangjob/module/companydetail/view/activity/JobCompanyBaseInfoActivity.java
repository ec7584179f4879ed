/*
 * Company base info screen built on view binding, with route injection and the head bar's back
 * handling set up in onCreate. setErrorViewInit hides the name and address error markers and
 * restores normal text colors. initRxEvent wires two click streams: the Mc layout shows a toast
 * saying the enterprise alias cannot be changed, and the Bmc layout runs setCompanyNameAction.
 * That action reaches initCompanyNameEvent only while companyNameEdit is true.
 */
package com.dortefen.bangjob.module.companydetail.view.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.module.companydetail.databinding.CmCompDtlBaseInfoActBinding;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.ViewBindActivity;

import rx.functions.Action1;

public class JobCompanyBaseInfoActivity extends ViewBindActivity<CmCompDtlBaseInfoActBinding> implements IMHeadBar.IOnBackClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects route parameters into this activity before initData runs.
        ARouter.getInstance().inject(this);
        initData();
        initListener();
    }

    /**
     * Hides the name and address error layouts and icons and resets the three item texts to the
     * normal font color.
     */
    private void setErrorViewInit() {
        this.binding.cmCompDtlInfoNameErrorLayout.setVisibility(View.GONE);
        this.binding.cmCompDtlInfoNameErrorIv.setVisibility(View.GONE);
        this.binding.cmCompDtlInfoMcItem.setTextColor(getResources().getColor(com.dortefen.bangjob.module.companydetail.R.color.jobb_font_d1_color));
        this.binding.cmCompDtlInfoBmcItem.setTextColor(getResources().getColor(com.dortefen.bangjob.module.companydetail.R.color.jobb_font_d1_color));
        this.binding.cmCompDtlInfoAddressErrorLayout.setVisibility(View.GONE);
        this.binding.cmCompDtlInfoAddressErrorIv.setVisibility(View.GONE);
        this.binding.cmCompDtlInfoAddressItem.setTextColor(getResources().getColor(com.dortefen.bangjob.module.companydetail.R.color.jobb_font_d1_color));
    }

    private void initRxEvent() {
        initAliasViewEvent();
        initCompanyMcEvent();
    }

    private void initAliasViewEvent() {
        // Hides the Bmc item and makes taps on the Mc layout show the message that the enterprise
        // alias cannot be changed.
        this.binding.cmCompDtlInfoBmcItem.setVisibility(View.GONE);
        addSubscription(RxView.clicks(this.binding.cmCompDtlInfoMcLayout)
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        showMsg("企业别称不可修改", 3);
                    }
                }));
    }

    /**
     * Gate that setCompanyNameAction checks before calling initCompanyNameEvent.
     */
    private boolean companyNameEdit = false;

    private void initCompanyMcEvent() {
        // Each tap on the Bmc layout runs setCompanyNameAction as a side effect; the subscriber
        // adds no handling of its own.
        addSubscription(RxView.clicks(binding.cmCompDtlInfoBmcLayout)
                .doOnNext(this.setCompanyNameAction)
                .subscribe(new SimpleSubscriber<Void>() {
                }));
    }

    private Action1 setCompanyNameAction = new Action1() {
        @Override
        public void call(Object o) {
            if (companyNameEdit) {
                initCompanyNameEvent();
            }
        }
    };

    private void initCompanyNameEvent() {
    }

    private void initData() {

    }

    private void initListener() {
        this.binding.cmCompDtlInfoHeadTv.setOnBackClickListener(this);
        // Registers this activity for back clicks on the head bar and also turns on the head bar's
        // default back handling.
        this.binding.cmCompDtlInfoHeadTv.enableDefaultBackEvent(this);
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

}
