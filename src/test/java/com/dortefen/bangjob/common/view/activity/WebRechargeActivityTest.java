package com.dortefen.bangjob.common.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dortefen.bangjob.AppFlavorConfig;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.webviews.javascript.JSCmdReq;
import com.dortefen.client.framework.miit.ShadowMiitManager;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.utils.ShadowMMKV;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wand.spi.android.TestServices;
import com.telnetor.sdk.R;
import com.telnetor.sdk.RechargeActivity;
import com.telnetor.sdk.utils.Utils;
import com.telnetor.sdk.view.NestRadioGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import paycenter.PayCenterServer;

/** The account page's recharge command, through the pay SDK's recharge page and the pay centre stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowMiitManager.class})
public class WebRechargeActivityTest {
    private PayCenterServer server;

    @Before
    public void start() throws Exception {
        ShadowMMKV.reset();
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        Docker.attach(RuntimeEnvironment.getApplication());
        // Docker.init makes this in the app; the page's web view reads it.
        Docker.initModuleGlobalManager();
        TestServices.replaceInstance(IProductFlavorConfig.class, new AppFlavorConfig());
        BaseActivity.isLive = true;
        server = new PayCenterServer(0).start();
        System.setProperty(Utils.PAY_CENTER_PROPERTY, server.getUrl());
    }

    @After
    public void stop() {
        BaseActivity.isLive = false;
        System.clearProperty(Utils.PAY_CENTER_PROPERTY);
        server.stop();
    }

    @Test
    public void alipayRechargeComesBackUnpaidToThePage() throws Exception {
        WebRechargeActivity page = Robolectric.buildActivity(WebRechargeActivity.class).setup().get();
        page.showRecharge(new JSCmdReq(page), "1", "10");
        Intent next = shadowOf(page).getNextStartedActivity();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, next).setup().get();
        ((EditText) recharge.findViewById(R.id.edt_recharge_money)).setText("10");
        ((NestRadioGroup) recharge.findViewById(R.id.pay_way_group)).check(R.id.radio_alipay);
        recharge.findViewById(R.id.btn_recharge_immediately).performClick();

        for (int i = 0; i < 750 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(recharge.getString(R.string.dialog_pay_fail),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(server.getPaths().contains("/payservice/createrecharge"));
        recharge.findViewById(R.id.btn_recharge_close).performClick();
        assertEquals("-1", page.getResult());
        assertTrue(recharge.isFinishing());
    }
}
