/*
 * Parses a background check response into a top-level record plus three sections, identity,
 * negative info and drug info, each with price data and its own paid and ok flags. Each parse
 * method returns null for a null input, so a section whose key is missing or not an object stays
 * null. Payment orders are not read from JSON; each level carries its own payOrder, set from
 * outside, and getOrderId reads that order's orderId parameter.
 */
package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

import org.json.JSONObject;

public class CheckIDCardResultVo implements Serializable {

    private static final long serialVersionUID = -1830939692723561264L;
    /**
     * 总体是否成功
     */
    public boolean issuccess;

    /**
     * 请求错误的时候返回的信息
     */
    public String callmsg;

    /**
     * 真实姓名
     */
    public String name;

    /**
     * 身份证号
     */
    public String idNum;

    /**
     * Price block shared by the overall result and each section; parse reads original_price,
     * discount_price and tips straight from the object it is given.
     */
    public static class Order {
        /**
         * 原始价格（主标题）
         */
        public double original_price;
        /**
         * 打完折（主标题）
         */
        public double discount_price;
        /**
         * 红色小标题
         */
        public String tips;

        public static Order parse(JSONObject jsonObject) {
            Order order = null;
            if (jsonObject != null) {
                order = new Order();
                // optDouble without a fallback yields NaN when the key is missing or not a number,
                // so prices can be NaN rather than 0.
                order.original_price = jsonObject.optDouble("original_price");
                order.discount_price = jsonObject.optDouble("discount_price");
                order.tips = jsonObject.optString("tips");
            }
            return order;
        }
    }

    public static class Identity {

        /**
         * 定单信息
         */
        public Order order;

        /**
         * 是否已支付
         */
        public boolean ischecked;

        /**
         * 姓名
         */
        public String name;

        /**
         * 身份证号
         */
        public String idNum;

        /**
         * 性别
         */
        public String gender;

        /**
         * 生日
         */
        public String birdthday;

        /**
         * 是否验证成功
         */
        public boolean ok;

        private com.telnetor.sdk.order.Order payOrder;

        public static Identity prase(JSONObject jsonObject) {
            Identity identity = null;
            if (jsonObject != null) {
                identity = new Identity();
                // The price fields are read from the identity object itself, not from a nested
                // key, so order is non-null whenever identity is.
                identity.order = Order.parse(jsonObject);
                identity.ischecked = jsonObject.optBoolean("ischecked", false);
                identity.name = jsonObject.optString("name");
                // The JSON key id_num feeds idNum; a missing key gives an empty string rather than
                // null.
                identity.idNum = jsonObject.optString("id_num");
                identity.gender = jsonObject.optString("gender");
                identity.birdthday = jsonObject.optString("birdthday");
                identity.ok = jsonObject.optBoolean("ok");
            }
            return identity;
        }

        public com.telnetor.sdk.order.Order getPayOrder() {
            return payOrder;
        }

        public void setPayOrder(com.telnetor.sdk.order.Order payOrder) {
            this.payOrder = payOrder;
        }

        /**
         * Returns null until setPayOrder has been given a non-null order, otherwise the orderId
         * parameter of that order.
         */
        public String getOrderId() {
            if (payOrder != null)
                return payOrder.getParameter("orderId");
            else
                return null;
        }
    }

    public static class OtherInfo {
        /**
         * 定单信息
         */
        public Order order;

        /**
         * 是否已支付
         */
        public boolean ischecked;

        /**
         * 是否有异常
         */
        public boolean ok;

        /**
         * 详细信息
         */
        public String message = "";

        /**
         * Follows the same layout as Identity.prase: price fields come from the same object, and
         * message falls back to "", matching its field default.
         */
        public static OtherInfo prase(JSONObject jsonObject) {
            OtherInfo otherInfo = null;
            if (jsonObject != null) {
                otherInfo = new OtherInfo();
                otherInfo.order = Order.parse(jsonObject);
                otherInfo.ischecked = jsonObject.optBoolean("ischecked", false);
                otherInfo.ok = jsonObject.optBoolean("ok", false);
                otherInfo.message = jsonObject.optString("message", "");
            }
            return otherInfo;
        }


        private com.telnetor.sdk.order.Order payOrder;

        public com.telnetor.sdk.order.Order getPayOrder() {
            return payOrder;
        }

        public void setPayOrder(com.telnetor.sdk.order.Order payOrder) {
            this.payOrder = payOrder;
        }

        public String getOrderId() {
            if (payOrder != null)
                return payOrder.getParameter("orderId");
            else
                return null;
        }
    }

    /**
     * 订单信息
     */
    public Order allOrder;

    /**
     * 身份验证信息
     */
    public Identity identity;

    /**
     * 负面信息查询
     */
    public OtherInfo negative;

    /**
     * 毒品信息查询
     */
    public OtherInfo drug;


    /**
     * Entry point: top-level flags and strings come from the root object, while the four nested
     * parts come from all_info, identity, negative_info and drug_info.
     */
    public static CheckIDCardResultVo parse(JSONObject jsonObject) {
        CheckIDCardResultVo data = null;
        if (jsonObject != null) {
            data = new CheckIDCardResultVo();
            data.issuccess = jsonObject.optBoolean("issuccess");
            data.callmsg = jsonObject.optString("callmsg");
            data.name = jsonObject.optString("name");
            data.idNum = jsonObject.optString("id_num");
            // optJSONObject returns null for a missing or non-object value, and Order.parse then
            // returns null, so allOrder may be null.
            data.allOrder = Order.parse(jsonObject.optJSONObject("all_info"));
            data.identity = Identity.prase(jsonObject.optJSONObject("identity"));
            data.negative = OtherInfo.prase(jsonObject.optJSONObject("negative_info"));
            data.drug = OtherInfo.prase(jsonObject.optJSONObject("drug_info"));
        }
        return data;
    }

    /**
     * Order for the whole check, separate from the payOrder fields of identity, negative and drug.
     */
    private com.telnetor.sdk.order.Order payOrder;

    public com.telnetor.sdk.order.Order getPayOrder() {
        return payOrder;
    }

    public void setPayOrder(com.telnetor.sdk.order.Order payOrder) {
        this.payOrder = payOrder;
    }

    public String getOrderId() {
        if (payOrder != null)
            return payOrder.getParameter("orderId");
        else
            return null;
    }
}
