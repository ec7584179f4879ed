package com.dortefen.bangjob.job.model.vo;

import com.telnetor.sdk.order.Order;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * 充值下单信息：order 里的每一项都是支付参数
 */
public class JobOrderInfo {
    public boolean isEdit;
    public Order order;

    public static JobOrderInfo parse(JSONObject obj) {
        JobOrderInfo info = new JobOrderInfo();
        if (obj == null) {
            return info;
        }
        info.isEdit = obj.optBoolean("isEdit");
        JSONObject params = obj.optJSONObject("order");
        if (params != null) {
            info.order = new Order();
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                info.order.setParameter(key, params.optString(key));
            }
        }
        return info;
    }
}
