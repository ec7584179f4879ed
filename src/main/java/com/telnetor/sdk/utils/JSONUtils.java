package com.telnetor.sdk.utils;

import com.telnetor.sdk.order.AgentsInfo;
import com.telnetor.sdk.order.AlipaySignOrder;
import com.telnetor.sdk.order.OfferInfo;
import com.telnetor.sdk.order.WeChatSignOrder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析支付中心的应答：rescode 0 成功，1 失败（resmsg 为原因），2 需线下找代理商支付
 */
public class JSONUtils {

    private static JSONObject parse(String response) {
        try {
            return new JSONObject(response);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }

    public static String getResCode(String response) {
        String code = parse(response).optString("rescode", "-1");
        try {
            Integer.parseInt(code);
            return code;
        } catch (NumberFormatException e) {
            return "-1";
        }
    }

    public static String getResMsg(String response) {
        return parse(response).optString("resmsg");
    }

    /** 订单查询：paystate 为 1 时已支付 */
    public static boolean isPaid(String response) {
        JSONObject json = parse(response);
        return "0".equals(getResCode(response)) && "1".equals(json.optString("paystate"));
    }

    public static AgentsInfo getAgentsInfo(String response) {
        JSONObject json = parse(response).optJSONObject("agentsinfo");
        AgentsInfo info = new AgentsInfo();
        if (json != null) {
            info.setName(json.optString("name"));
            info.setPhone(json.optString("phone"));
        }
        return info;
    }

    public static AlipaySignOrder getAlipaySignOrder(String response) {
        JSONObject json = parse(response);
        AlipaySignOrder order = new AlipaySignOrder();
        order.setPayId(json.optString("payid", null));
        JSONObject sign = json.optJSONObject("alipayinfo");
        if (sign != null) {
            order.setPartner(sign.optString("partner"));
            order.setSellerId(sign.optString("seller_id"));
            order.setOutTradeNo(sign.optString("out_trade_no"));
            order.setSubject(sign.optString("subject"));
            order.setTotalFee(sign.optString("total_fee"));
            order.setNotifyUrl(sign.optString("notify_url"));
            order.setSign(sign.optString("sign"));
        }
        return order;
    }

    public static WeChatSignOrder getWeChatSignOrder(String response) {
        JSONObject json = parse(response);
        WeChatSignOrder order = new WeChatSignOrder();
        order.setPayId(json.optString("payid", null));
        JSONObject sign = json.optJSONObject("wechatinfo");
        if (sign != null) {
            order.setAppId(sign.optString("appid"));
            order.setPartnerId(sign.optString("partnerid"));
            order.setPrePayId(sign.optString("prepayid", null));
            order.setNonceStr(sign.optString("noncestr"));
            order.setTimeStamp(sign.optString("timestamp"));
            order.setPackageValue(sign.optString("package"));
            order.setSign(sign.optString("sign"));
        }
        return order;
    }

    public static OfferInfo getOfferInfo(String response) {
        JSONObject json = parse(response);
        OfferInfo info = new OfferInfo();
        info.setData(json.optString("data"));
        info.setGiftMoney(json.optString("giftmoney"));
        return info;
    }
}
