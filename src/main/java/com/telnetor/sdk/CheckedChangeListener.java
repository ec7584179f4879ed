package com.telnetor.sdk;

import com.telnetor.sdk.view.NestRadioGroup;

/**
 * 充值方式选择：支付宝 119，微信 117，网银 101
 */
class CheckedChangeListener implements NestRadioGroup.OnCheckedChangeListener {
    private final RechargeActivity activity;

    CheckedChangeListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(NestRadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_alipay) {
            activity.mChannelId = "119";
        } else if (checkedId == R.id.radio_wechat) {
            activity.mChannelId = "117";
        } else if (checkedId == R.id.radio_webpay) {
            activity.mChannelId = "101";
        }
        activity.rechargeButton.setEnabled(activity.mChannelId != null);
    }
}
