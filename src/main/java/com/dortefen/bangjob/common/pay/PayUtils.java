/*
 * Helpers that turn a web page's JSON command into payment inputs: order fields, the order type
 * and editability flag, payment-method switches, and a WeChat pay request. Each reader checks that
 * the payload is a JSONObject and otherwise returns a default: 0, false, null, or an order holding
 * only the app-side defaults. Parsed orders carry a "newBalance" string that
 * getnewBalanceWithOrder later reads back so that Pay58SDKManager can choose the balance type.
 * setPayEnable(Object) sets the manager's one-shot account flag, so it must run before the pay58
 * call that should use it.
 */
package com.dortefen.bangjob.common.pay;

import android.text.TextUtils;

import com.telnetor.sdk.api.Pay58;
import com.telnetor.sdk.order.Order;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.jump.webviews.javascript.JSCmdReq;
import com.dortefen.client.framework.protoconfig.flavor.IProductFlavorConfig;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.json.JSONObject;

public class PayUtils {

    public PayUtils() {
    }


    /**
     * Enables "wechat" and "alipay" through the manager and leaves "cash" untouched; a "jobone"
     * build still overrides this inside the next pay call.
     */
    public static void setPayEnable() {
        Pay58SDKManager.getInstance().setPayEnable("wechat", true);
        Pay58SDKManager.getInstance().setPayEnable("alipay", true);
    }


    public static int getOrderType(JSCmdReq jsCmdReq) {
        int type = 0;
        // A missing "type" key and a non-numeric value both give 0, since optInt falls back to 0.
        if (jsCmdReq == null || jsCmdReq.getObject() == null || !(jsCmdReq.getObject() instanceof JSONObject)) {
            return type;
        }
        try {
            JSONObject object = (JSONObject) jsCmdReq.getObject();
            if (object.has("type")) {
                type = object.optInt("type");
            }
        } catch (Exception jsCmdEx) {
            Logger.td("Order", "JsCommand don't have type field~!");
        }

        return type;
    }

    public static boolean getRechargeEditable(JSCmdReq jsCmdReq) {
        boolean isEdit = false;
        if (jsCmdReq == null || jsCmdReq.getObject() == null || !(jsCmdReq.getObject() instanceof JSONObject)) {
            return isEdit;
        }
        try {
            JSONObject object = (JSONObject) jsCmdReq.getObject();
            // Accepts a JSON boolean or the string "true" or "false"; any other value reads as
            // false.
            if (object.has("isEdit")) {
                isEdit = object.optBoolean("isEdit");
            }
        } catch (Exception jsCmdEx) {
            Logger.td("Order", "JsCommand don't have type field~!");
        }

        return isEdit;
    }

    public static Order OrderParse(Object orderObject) {
        Order zpOrder = new Order();
        // App-side defaults come first, so matching keys in the JSON, including buyAccountId and
        // cookie, overwrite them further down.
        zpOrder.setParameter("appid", ServiceProvider.getService(IProductFlavorConfig.class).getWXiId());
        zpOrder.setParameter("payfrom", "10");
        zpOrder.setParameter("buyAccountId", UserHelper.getUid());
        zpOrder.setParameter("cookie", UserHelper.getAuth());
        boolean newBalance = false;

        // A null or non-JSON argument returns an order holding only these four defaults. Such an
        // order has no newBalance parameter, so the balance type becomes "100".
        if (orderObject == null || !(orderObject instanceof JSONObject)) {
            return zpOrder;
        } else {
            try {
                JSONObject orderJsonObject = (JSONObject) orderObject;
                if (orderJsonObject.has("sign")) {
                    zpOrder.setParameter("sign", orderJsonObject.optString("sign"));
                }
                if (orderJsonObject.has("orderId")) {
                    zpOrder.setParameter("orderId", orderJsonObject.optString("orderId"));
                }
                if (orderJsonObject.has("merid")) {
                    zpOrder.setParameter("merid", orderJsonObject.optString("merid"));
                }
                // Both spellings map to the same "merid" parameter; when both are present the
                // camel-case one is applied last and wins.
                if (orderJsonObject.has("merId")) {
                    zpOrder.setParameter("merid", orderJsonObject.optString("merId"));
                }
                if (orderJsonObject.has("orderMoney")) {
                    zpOrder.setParameter("orderMoney", orderJsonObject.optString("orderMoney"));
                }
                if (orderJsonObject.has("productName")) {
                    zpOrder.setParameter("productName", orderJsonObject.optString("productName"));
                }
                if (orderJsonObject.has("productDesc")) {
                    zpOrder.setParameter("productDesc", orderJsonObject.optString("productDesc"));
                }
                if (orderJsonObject.has("notifyUrl")) {
                    zpOrder.setParameter("notifyUrl", orderJsonObject.optString("notifyUrl"));
                }
                if (orderJsonObject.has("starttime")) {
                    zpOrder.setParameter("starttime", orderJsonObject.optString("starttime"));
                }
                // As with merid, "startTime" and "endTime" override their lower-case forms when
                // both are given.
                if (orderJsonObject.has("startTime")) {
                    zpOrder.setParameter("starttime", orderJsonObject.optString("startTime"));
                }
                if (orderJsonObject.has("endtime")) {
                    zpOrder.setParameter("endtime", orderJsonObject.optString("endtime"));
                }
                if (orderJsonObject.has("endTime")) {
                    zpOrder.setParameter("endtime", orderJsonObject.optString("endTime"));
                }
                if (orderJsonObject.has("validPayTime")) {
                    zpOrder.setParameter("validPayTime", orderJsonObject.optString("validPayTime"));
                }
                if (orderJsonObject.has("extendsInfo")) {
                    // Stored under the different name "extensionInfo" and, like the next few
                    // fields, skipped when empty.
                    String extendsInfo = orderJsonObject.optString("extendsInfo");
                    if (!TextUtils.isEmpty(extendsInfo)) {
                        zpOrder.setParameter("extensionInfo", extendsInfo);
                    }
                }
                if (orderJsonObject.has("balancePaid")) {
                    String balancePaid = orderJsonObject.optString("balancePaid");
                    if (!TextUtils.isEmpty(balancePaid)) {
                        zpOrder.setParameter("balancePaid", balancePaid);
                    }
                }
                if (orderJsonObject.has("cityId")) {
                    String cityId = orderJsonObject.optString("cityId");
                    if (!TextUtils.isEmpty(cityId)) {
                        zpOrder.setParameter("cityId", cityId);
                    }
                }

                if (orderJsonObject.has("interName")) {
                    String interName = orderJsonObject.optString("interName");
                    if (!TextUtils.isEmpty(interName)) {
                        zpOrder.setParameter("interName", interName);
                    }
                }

                // A non-empty accountType implies the new balance; for example,
                // {"accountType":"x"} sets newBalance to "true". An explicit newBalance key below
                // is applied later and can turn it back to "false".
                if (orderJsonObject.has("accountType")) {
                    String accountType = orderJsonObject.optString("accountType");
                    if (!TextUtils.isEmpty(accountType)) {
                        zpOrder.setParameter("accountType", accountType);
                        newBalance = true;
                        zpOrder.setParameter("newBalance", String.valueOf(newBalance));
                    }
                }

                if (orderJsonObject.has("newBalance")) {
                    // optBoolean yields false for a value that is neither a boolean nor "true", so
                    // {"newBalance":"yes"} stores "false".
                    newBalance = orderJsonObject.optBoolean("newBalance");
                    zpOrder.setParameter("newBalance", String.valueOf(newBalance));
                }

                if (orderJsonObject.has("buyAccountId")) {
                    zpOrder.setParameter("buyAccountId", orderJsonObject.optString("buyAccountId"));
                }

                if (orderJsonObject.has("cookie")) {
                    zpOrder.setParameter("cookie", orderJsonObject.optString("cookie"));
                }
                return zpOrder;
            } catch (Exception jsCmdEx) {
                // On an exception the order is still returned, holding whatever parameters were
                // set before it.
                Logger.td("Order", "getUser Order have error~!");
            }
        }
        return zpOrder;
    }

    public static void setPayEnable(Object orderObject) {
        if (orderObject == null || !(orderObject instanceof JSONObject)) {
            return;
        }
        try {
            JSONObject orderJsonObject = (JSONObject) orderObject;
            // Each method stays enabled unless its hide flag is present and true; an absent key
            // re-enables the method, undoing any earlier disable.
            if (orderJsonObject.has("isHideWXPay")) {
                Pay58.getInstance().setPayEnable("wechat", !orderJsonObject.optBoolean("isHideWXPay", false));
            } else {
                Pay58.getInstance().setPayEnable("wechat", true);
            }
            if (orderJsonObject.has("isHideAliPay")) {
                Pay58.getInstance().setPayEnable("alipay", !orderJsonObject.optBoolean("isHideAliPay", false));
            } else {
                Pay58.getInstance().setPayEnable("alipay", true);
            }
            if (orderJsonObject.has("isHideCashPay")) {
                Pay58.getInstance().setPayEnable("cash", !orderJsonObject.optBoolean("isHideCashPay", false));
            } else {
                Pay58.getInstance().setPayEnable("cash", true);
            }
            if (orderJsonObject.has("balancePaid")) {
                // A balancePaid of 1 turns off account information for the next pay58 call only,
                // and any other value turns it on. An absent key leaves the pending flag
                // unchanged.
                int userType = orderJsonObject.optInt("balancePaid", 0);
                if (1 == userType) {
                    Pay58SDKManager.getInstance().setAccountInformationAvailable(false);
                } else {
                    Pay58SDKManager.getInstance().setAccountInformationAvailable(true);
                }
            }

            if (orderJsonObject.has("showResultPage")) {
                // The result page is shown by default, both when the key is absent and when its
                // value is not a boolean.
                Pay58SDKManager.getInstance().showPayResultView(orderJsonObject.optBoolean("showResultPage", true));
            } else {
                Pay58SDKManager.getInstance().showPayResultView(true);
            }
        } catch (Exception jsCmdEx) {
            Logger.d("Order", "get Order have error~!");
        }
        return;
    }

    public static PayReq getWXPayResp(JSCmdReq jsCmdReq) {
        if (jsCmdReq == null || jsCmdReq.getObject() == null || !(jsCmdReq.getObject() instanceof JSONObject)) {
            return null;
        }
        PayReq zpOrder = null;
        try {
            JSONObject object = (JSONObject) jsCmdReq.getObject();
            // Missing fields become empty strings through optString, so a partial payload still
            // yields a PayReq rather than null.
            zpOrder = new PayReq();
            zpOrder.appId = object.optString("appId");
            zpOrder.partnerId = object.optString("partnerId");
            zpOrder.prepayId = object.optString("prepayId");
            zpOrder.packageValue = object.optString("packageValue");
            zpOrder.nonceStr = object.optString("nonceStr");
            zpOrder.timeStamp = object.optString("timeStamp");
            zpOrder.sign = object.optString("sign");
        } catch (Exception jsCmdEx) {
            Logger.td("Order", "JsCommand don't have type field~!");
        }
        return zpOrder;
    }

    public static boolean getnewBalanceWithOrder(Order order) {
        // Boolean.valueOf is true only for "true" in any letter case, so a missing parameter or
        // "1" gives false. The String.valueOf(true) that OrderParse stores reads back as true.
        return order != null ? Boolean.valueOf(order.getParameter("newBalance")) : false;
    }
}
