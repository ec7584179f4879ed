package com.dortefen.bangjob.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZCMWXPayUtilTest {

    @Test
    public void payWithoutWeChatFailsAndLeavesResultRoutingOff() {
        PayReq req = new PayReq();
        req.appId = "wx0";
        req.partnerId = "p";
        req.prepayId = "pp";
        req.nonceStr = "n";
        req.timeStamp = "1";
        req.packageValue = "Sign=WXPay";
        req.sign = "s";
        final int[] state = {1};

        ZCMWXPayUtil.getInstance(RuntimeEnvironment.getApplication(), "wx0").pay(req, s -> state[0] = s);

        assertEquals(-1, state[0]);
        assertFalse(ZCMWXPayUtil.usedWXPay);
    }
}
