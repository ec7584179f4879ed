package com.dortefen.bangjob.job.model.vo;

import com.telnetor.sdk.order.Order;

import java.io.Serializable;

/**
 * 引导购买聊天套餐下单的结果：支付用的订单和支付成功后展示的内容
 */
public class JobGuideBuyChatPayVo implements Serializable {
    public Order order;
    public OrderResult orderResult;

    public static class OrderResult implements Serializable {
        public String title;
        public String content;
        public String buttonText;
    }
}
