package com.dortefen.bangjob.job.model.vo;

import com.dortefen.bangjob.common.pay.PayUtils;
import com.telnetor.sdk.order.Order;

import org.json.JSONObject;

/**
 * 极速上架套餐下单结果：result 即支付参数
 */
public class JobQuickBuyOrderVo {
    public Order order;

    public static JobQuickBuyOrderVo parseJsonObject(JSONObject json) {
        JobQuickBuyOrderVo vo = new JobQuickBuyOrderVo();
        vo.order = PayUtils.OrderParse(json);
        return vo;
    }
}
