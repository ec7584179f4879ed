/*
 * Turns a JSON request from dynamically loaded code into an Order and starts a recharge through
 * the shared Pay58SDKManager. Most fields come from objects[0], while the user id, cookie and app
 * id are filled in from the app's own user data and flavor config. The editable flag is written to
 * the manager just before pay58Recharge is called. The anonymous callback then relays page-load
 * and result events back to iCallback as plain strings.
 */
package com.dortefen.bangjob.du.extensible;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telnetor.sdk.order.Order;
import com.dortefen.bangjob.common.pay.Pay58SDKManager;
import com.dortefen.bangjob.common.pay.Pay58SDKResult;
import com.dortefen.bangjob.common.pay.Pay58SDKManagerCallBack;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.job.dynamicupdate.extensible.ICallback;
import com.dortefen.job.dynamicupdate.extensible.IGeneralContext;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.json.JSONObject;

public class Recharge58SDKImpl extends IGeneralContext {
    public static final String TAG = "Recharge58SDKImpl";

    @Override
    public void call(ICallback iCallback, Context context, Object... objects) throws Exception {
        // objects[0] must be a JSONObject. optString yields an empty string for any missing key,
        // so absent fields become "" parameters instead of causing a failure.
        JSONObject jsonObject = (JSONObject) objects[0];

        Order order = new Order();
        order.setParameter("productName", jsonObject.optString("productName"));
        order.setParameter("productDesc", jsonObject.optString("productDesc"));
        order.setParameter("buyAccountId", UserHelper.getUid());
        order.setParameter("payfrom", jsonObject.optString("payfrom"));

        order.setParameter("merid", jsonObject.optString("merid"));
        String cookie = UserHelper.getPpu();
        // The cookie parameter is left out entirely when the stored value is null or empty, rather
        // than being sent blank.
        if (!TextUtils.isEmpty(cookie)) {
            order.setParameter("cookie", cookie);
        }
        order.setParameter("appid", ServiceProvider.getService(IProductFlavorConfig.class).getWXiId());
        // 充值金额
        order.setParameter("orderMoney", jsonObject.optString("orderMoney"));
        order.setParameter("accountType", jsonObject.optString("accountType"));
        order.setParameter("notifyUrl", jsonObject.optString("notifyUrl"));
        // 订单号
        order.setParameter("orderId", jsonObject.optString("orderId"));
        // 交易类型
        order.setParameter("transType", jsonObject.optString("transType"));
        order.setParameter("newBalance", jsonObject.optString("newBalance"));
        // 扩展信息
        order.setParameter("extensionInfo", jsonObject.optString("extensionInfo"));


        // Only the exact text "false" locks the amount. A missing isEdit, or any other value such
        // as "0", makes it editable. Both branches write the flag, so a value from an earlier call
        // never carries over.
        if ("false".equals(jsonObject.optString("isEdit"))) {
            Pay58SDKManager.getInstance().setRechargeEditable(false);
        } else {
            Pay58SDKManager.getInstance().setRechargeEditable(true);
        }

        // context is cast to Activity, so a non-Activity context throws ClassCastException before
        // any callback fires.
        Pay58SDKManager.getInstance().pay58Recharge((Activity) context, order, new Pay58SDKManagerCallBack() {
            @Override
            public void loadPage() {
                iCallback.callBack("load");
            }

            @Override
            public void resuleCallBack(Pay58SDKResult result) {
                LogProxy.d(TAG, result.resultCode + "");
                // 0: success, -1001: failure, -1: user went back
                if (result.resultCode == 0) {
                    iCallback.callBack("success");
                } else if (result.resultCode == -1001) {
                    iCallback.callBack("fail");
                } else if (result.resultCode == -1) {
                    iCallback.callBack("back");
                }
            }
        });
    }
}
