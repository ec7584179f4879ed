/*
 * Wraps the payment SDK singleton behind one shared instance that starts payments and recharges
 * and forwards SDK settings. Each entry point that proceeds applies the package-specific
 * payment-method override, starts the SDK flow and then registers the caller's object as the SDK's
 * tracking listener. All entry points but pay58PureRecharge also set the balance type from the
 * order's "newBalance" parameter. The account-information flag is one-shot state:
 * setAccountInformationAvailable stores it, and only the pay58 overloads consume it through
 * checkUserType, which restores the default of true.
 */
package com.dortefen.bangjob.common.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.telnetor.sdk.api.Pay58;
import com.telnetor.sdk.base.api.Pay58ResultCallback;
import com.telnetor.sdk.base.buriedpoint.ActionCallBackListener;
import com.telnetor.sdk.base.buriedpoint.PaySDKManager;
import com.telnetor.sdk.order.Order;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wand.spi.android.ServiceProvider;

/**
 * @desc： pay sdk调用类
 */
public class Pay58SDKManager {

    private Pay58 pay58;
    private PaySDKManager paySDKManager;

    //默认获取账户信息
    private boolean isAccountInformationAvailable = true;


    private Pay58SDKManager() {
        pay58 = Pay58.getInstance();
        paySDKManager = PaySDKManager.getInstance();
    }

    /**
     * Holder class: the JVM initialises INSTANCE only on the first getInstance call, and class
     * initialisation makes that creation happen once even across threads.
     */
    private static class Singleton {
        private static final Pay58SDKManager INSTANCE = new Pay58SDKManager();
    }

    public final static Pay58SDKManager getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * 充值的金额是否可编辑
     *
     * @param rechangeEditable
     * @return
     */
    public Pay58SDKManager setRechargeEditable(boolean rechangeEditable) {
        pay58.setRechargeEditable(rechangeEditable);
        return this;
    }

    /**
     * 设置是否获取用户信息
     *
     * @param isAvailable
     */
    public void setAccountInformationAvailable(boolean isAvailable) {
        // Takes effect only at the next pay58 call, which reads the value and then resets it to
        // true; the recharge methods neither read nor reset it.
        this.isAccountInformationAvailable = isAvailable;
    }


    /**
     * 单独支付,非充值
     *
     * @param activity：       上下文
     * @param order：          下单信息
     * @param pay58ResultCallback： 支付结果回调
     * @param actionCallBackListener： 埋点回调
     */
    @Deprecated
    public Pay58SDKManager pay58(Activity activity, Order order, Pay58ResultCallback pay58ResultCallback, ActionCallBackListener actionCallBackListener) {
        // Consumes the one-shot account-information flag before the flow starts.
        checkUserType();
        hindWxPay();
        boolean newBalance = PayUtils.getnewBalanceWithOrder(order);

        // Balance type is "200" only when the order's "newBalance" parameter parses as true,
        // otherwise "100"; an order without that parameter gets "100".
        pay58.setBalanceType(newBalance ? "200" : "100");
        pay58.pay58(activity, order, pay58ResultCallback);
        // Here the tracking listener is a separate object from the result callback, unlike the
        // newer overload, which passes one object for both roles.
        paySDKManager.setCallBackListener(actionCallBackListener);
        return this;
    }

    /**
     * 单独支付,订单金额为空时提示并不发起支付
     *
     * @param activity：
     * @param order：
     * @param pay58SDKManagerCallBack：结果回调
     */
    public Pay58SDKManager pay58(final Activity activity, Order order, final Pay58SDKManagerCallBack pay58SDKManagerCallBack) {
        checkUserType();
        hindWxPay();
        // With a null activity or order nothing is started and no toast is shown; the instance is
        // still returned.
        if (activity != null && order != null) {
            String orderMoney = order.getParameter("orderMoney");
            // An order whose "orderMoney" is missing or empty is refused: the product name is
            // traced (empty string if absent) and a toast is shown instead of starting payment.
            if (TextUtils.isEmpty(orderMoney)) {
                String productId = order.getParameter("productName");
                ZCMTrace.trace(PageInfo.get(activity), "bjob_call_pay_order_empty", TextUtils.isEmpty(productId) ? "" : productId);
                IMCustomToast.makeText(activity.getApplicationContext(), "支付金额不能为空", 3).show();
            } else {
                boolean newBalance = PayUtils.getnewBalanceWithOrder(order);
                pay58.setBalanceType(newBalance ? "200" : "100");
                // One Pay58SDKManagerCallBack object serves as result callback here and as
                // tracking listener on the next line, so its shared payResult receives both result
                // and action events.
                pay58.pay58(activity, order, pay58SDKManagerCallBack);
                paySDKManager.setCallBackListener(pay58SDKManagerCallBack);
            }
        }
        return this;
    }


    /**
     * 支付流程只有：充值，不包含下单的支付
     *
     * @param activity：
     * @param order：
     * @param pay58SDKManagerCallBack：结果回调
     */
    public Pay58SDKManager pay58PureRecharge(final Activity activity, Order order, final Pay58SDKManagerCallBack pay58SDKManagerCallBack) {
        // Pure recharge skips checkUserType and sets no balance type, so any pending
        // account-information flag stays pending for a later pay58 call.
        hindWxPay();
        if (activity != null && order != null) {
            pay58.pay58PureRecharge(activity, order, pay58SDKManagerCallBack);
            paySDKManager.setCallBackListener(pay58SDKManagerCallBack);
        }
        return this;
    }

    /**
     * 充值，不包含下单的支付
     *
     * @param activity：         上下文
     * @param order：             下单信息
     * @param pay58ResultCallback： 支付结果回调
     * @param actionCallBackListener： 埋点回调
     */
    @Deprecated
    public Pay58SDKManager pay58Recharge(Activity activity, Order order, Pay58ResultCallback pay58ResultCallback, ActionCallBackListener actionCallBackListener) {
        boolean newBalance = PayUtils.getnewBalanceWithOrder(order);
        hindWxPay();
        pay58.setBalanceType(newBalance ? "200" : "100");
        pay58.pay58Recharge(activity, order, pay58ResultCallback);
        paySDKManager.setCallBackListener(actionCallBackListener);
        return this;
    }

    /**
     * 充值
     *
     * @param activity：
     * @param order：
     * @param pay58SDKManagerCallBack：结果回调
     */
    public Pay58SDKManager pay58Recharge(Activity activity, Order order, Pay58SDKManagerCallBack pay58SDKManagerCallBack) {
        // Unlike pay58, this overload does not check for a null activity or order; a null order
        // still yields balance type "100".
        boolean newBalance = PayUtils.getnewBalanceWithOrder(order);
        hindWxPay();
        pay58.setBalanceType(newBalance ? "200" : "100");
        pay58.pay58Recharge(activity, order, pay58SDKManagerCallBack);
        paySDKManager.setCallBackListener(pay58SDKManagerCallBack);
        return this;
    }


    /**
     * 按标记设置是否获取账户信息，设置后恢复默认值
     */
    private void checkUserType() {
        // Passes the stored flag to the SDK, then restores true, so a false set through
        // setAccountInformationAvailable affects only the next pay58 call.
        if (isAccountInformationAvailable) {
            pay58.setAccountInformationAvailable(true);
        } else {
            pay58.setAccountInformationAvailable(false);
        }
        isAccountInformationAvailable = true;
    }


    /**
     * 设置用户是否可以微支付/支付宝支付
     *
     * @param payType 支付方式，使用Pay58中提供的字段
     */
    public Pay58SDKManager setPayEnable(String payType, boolean enable) {
        pay58.setPayEnable(payType, enable);
        return this;
    }

    /**
     * 是否展示支付结果界面
     *
     * @param visible
     */
    public Pay58SDKManager showPayResultView(boolean visible) {
        pay58.setPayResultsViewAvailable(visible);
        return this;
    }

    /**
     * Relays a response object from the WeChat open SDK to the payment SDK unchanged.
     */
    public void onWXAPIEventHandler(BaseResp baseResp) {
        pay58.onWXAPIEventHandler(baseResp);
    }

    //隐藏微信
    private void hindWxPay() {
        // Reads the build flavor's package name through the service provider. For "jobone" only
        // "alipay" stays enabled, overriding whatever setPayEnable configured earlier, because
        // this runs inside each pay call before the flow starts; for every other package the
        // earlier settings are left as they are.
        IProductFlavorConfig flavorConfig = ServiceProvider.getService(IProductFlavorConfig.class);
        String packageName = flavorConfig.getPackage();
        if (packageName.equals("jobone")){
            Pay58.getInstance().setPayEnable("alipay",true);
            Pay58.getInstance().setPayEnable("wechat",false);
            Pay58.getInstance().setPayEnable("cash",false);
        }
    }
}
