package com.telnetor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dortefen.bangjob.AppFlavorConfig;
import com.dortefen.bangjob.common.pay.Pay58SDKManager;
import com.dortefen.bangjob.common.pay.Pay58SDKManagerCallBack;
import com.dortefen.bangjob.common.pay.Pay58SDKResult;
import com.dortefen.bangjob.common.pay.PayUtils;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.wand.spi.android.ServiceProvider;
import com.dortefen.wand.spi.android.TestServices;
import com.telnetor.sdk.order.Order;
import com.telnetor.sdk.utils.Utils;
import com.telnetor.sdk.view.NestRadioGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import paycenter.PayCenterServer;

/** Paying and recharging through the app's pay manager, against the pay centre stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayFlowTest {
    private PayCenterServer server;
    private Activity host;
    private final List<Integer> results = new ArrayList<>();
    private final Pay58SDKManagerCallBack callback = new Pay58SDKManagerCallBack() {
        @Override
        public void resuleCallBack(Pay58SDKResult payResult) {
            results.add(payResult.resultCode);
        }
    };

    @Before
    public void start() throws Exception {
        server = new PayCenterServer(0).start();
        System.setProperty(Utils.PAY_CENTER_PROPERTY, server.getUrl());
        ServiceProvider.attach(RuntimeEnvironment.getApplication());
        TestServices.replaceInstance(IProductFlavorConfig.class, new AppFlavorConfig());
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty(Utils.PAY_CENTER_PROPERTY);
    }

    private static Order order() {
        Order order = new Order();
        order.setParameter("productName", "job top");
        order.setParameter("orderMoney", "10");
        order.setParameter("buyAccountId", "1");
        order.setParameter("cookie", "PPU=loopback");
        order.setParameter("rechargeType", "1");
        order.setParameter("appid", "wx-loopback");
        return order;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private PayActivity openPay() throws Exception {
        Pay58SDKManager.getInstance().pay58(host, order(), callback);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, next).setup().get();
        waitFor(() -> server.getPaths().contains("/payservice/getinfo"));
        return pay;
    }

    @Test
    public void alipayPaymentComesBackUnpaid() throws Exception {
        PayActivity pay = openPay();
        ((NestRadioGroup) pay.findViewById(R.id.pay_way_group)).check(R.id.radio_alipay);
        pay.findViewById(R.id.btn_pay_immediately).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(pay.getString(R.string.dialog_pay_fail),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        pay.findViewById(R.id.btn_pay_close).performClick();
        assertEquals(List.of(Pay58SDKResult.FAIL), results);
        assertTrue(pay.isFinishing());
    }

    /** A web order that hides WeChat opens the pay page without WeChat, Alipay still offered. */
    @Test
    public void orderHidingWechatOpensThePayPageWithoutIt() throws Exception {
        PayUtils.setPayEnable(new JSONObject("{\"isHideWXPay\":true,\"isHideAliPay\":false}"));
        try {
            PayActivity pay = openPay();
            assertEquals(View.GONE, pay.findViewById(R.id.radio_wechat).getVisibility());
            assertEquals(View.VISIBLE, pay.findViewById(R.id.radio_alipay).getVisibility());
        } finally {
            PayUtils.setPayEnable(new JSONObject());
        }
    }

    /** WeChat chosen without the WeChat app: the page says so, nothing is paid. */
    @Test
    public void wechatWithoutTheAppTellsTheUserAndStaysUnpaid() throws Exception {
        PayActivity pay = openPay();
        ((NestRadioGroup) pay.findViewById(R.id.pay_way_group)).check(R.id.radio_wechat);
        pay.findViewById(R.id.btn_pay_immediately).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(pay.getString(R.string.WXApp_not_install),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        pay.findViewById(R.id.btn_pay_close).performClick();
        assertEquals(List.of(Pay58SDKResult.FAIL), results);
    }

    /** 网银 → 立即支付: the web page is the pay centre's bank page, served for the order and unpaid. */
    @Test
    public void bankPayOpensThePayCentresBankPageUnpaid() throws Exception {
        PayActivity pay = openPay();
        ((NestRadioGroup) pay.findViewById(R.id.pay_way_group)).check(R.id.radio_webpay);
        pay.findViewById(R.id.btn_pay_immediately).performClick();
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent web = shadowOf(pay).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        String loaded = shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(server.getUrl() + "/pay?"));
        String served = new String(new java.net.URL(loaded).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(served, served.contains("10元") && served.contains("未支付"));
    }

    /** Web recharge: the pay centre's order poll decides the result, unpaid unless the test sets it. */
    @Test
    public void webRechargeResultIsTheOrderPoll() throws Exception {
        for (boolean paid : new boolean[]{false, true}) {
            results.clear();
            Pay58SDKManager.getInstance().pay58Recharge(host, order(), callback);
            Intent next = shadowOf(host).getNextStartedActivity();
            RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, next).setup().get();
            ((NestRadioGroup) recharge.findViewById(R.id.pay_way_group)).check(R.id.radio_webpay);
            recharge.findViewById(R.id.btn_recharge_immediately).performClick();
            waitFor(() -> shadowOf(recharge).peekNextStartedActivity() != null);
            Intent web = shadowOf(recharge).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            String payId = "P" + server.getPaths().stream().filter(p -> p.endsWith("/createrecharge")).count();
            if (paid) {
                server.setPaid(payId);
            }

            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
            shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getWebViewClient()
                    .shouldOverrideUrlLoading(page.findViewById(R.id.webView), "http://paycenter.example/dowapresult?pay_charge_id=" + payId);
            shadowOf(recharge).receiveResult(web, Activity.RESULT_OK, shadowOf(page).getResultIntent());
            waitFor(() -> !results.isEmpty());
            assertEquals(List.of(paid ? Pay58SDKResult.SUCCESS : Pay58SDKResult.FAIL), results);
        }
    }
}
