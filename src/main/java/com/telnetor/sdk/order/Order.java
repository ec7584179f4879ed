package com.telnetor.sdk.order;

import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 订单：业务方设置的参数，按请求取出发给支付中心（cookie 放在请求头里，不作参数）
 */
public class Order implements Serializable {
    private final HashMap<String, String> parameters = new HashMap<>();

    public void setParameter(String key, String value) {
        parameters.put(key, value);
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    /** 下单前校验业务信息 */
    public RequestParams getBusinessInfoReqParams() {
        return params("merid", "buyAccountId", "orderId", "orderMoney", "productName", "payfrom", "platfrom", "sign");
    }

    /** 支付下单，网银支付时也作页面参数 */
    public RequestParams getPayReqParams() {
        RequestParams params = new RequestParams();
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            if (!"cookie".equals(entry.getKey()) && entry.getValue() != null) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        return params;
    }

    /** 充值下单 */
    public RequestParams getRechargeReqParams() {
        return getPayReqParams();
    }

    /** 查询订单状态 */
    public RequestParams getQueryOrderReqParams() {
        return params("payid", "merid", "buyAccountId", "orderId");
    }

    /** 查询充值营销 */
    public RequestParams getOfferInfoReqParams() {
        return params("buyAccountId", "orderMoney", "rechargeType");
    }

    private RequestParams params(String... keys) {
        RequestParams params = new RequestParams();
        for (String key : keys) {
            String value = parameters.get(key);
            if (value != null) {
                params.put(key, value);
            }
        }
        return params;
    }
}
