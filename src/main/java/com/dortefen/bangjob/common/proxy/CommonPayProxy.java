/*
 * Builds a payment SDK Order for the current User. The public generateOrder gathers the PPU cookie
 * and uid into a CommonResumeOrederVo, and the private overload copies that value object's fields
 * into named order parameters. Nothing here starts a payment; the caller receives the Order.
 */
package com.dortefen.bangjob.common.proxy;

import com.dortefen.client.framework.base.BaseProxy;
import android.content.Context;
import android.os.Handler;

import com.telnetor.sdk.api.Pay58;
import com.telnetor.sdk.order.Order;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.job.model.vo.CommonResumeOrederVo;

/**
 * 支付生成订单方法
 */

public class CommonPayProxy extends BaseProxy {

    public CommonPayProxy(Handler callbackHandler) {
        super(callbackHandler);
    }

    public CommonPayProxy(Handler callbackHandler, Context ctx) {
        super(callbackHandler, ctx);

    }


    /**
     * 生成订单方法
     * @param merid 商户的id
     * @param money 订单金额
     * @return 生成的订单
     */
    public Order generateOrder(String productName, String productDesc, String merid, float money){
        ReportHelper.report("88afdf056aeeb15c7554a928577a4fef");
        // The cookie and uid are read from the User instance at call time, so they reflect whoever
        // is current then.
        String cookie = User.getInstance().getPPU();

        User user = User.getInstance();
        // The uid becomes text through string concatenation, so a uid of 1001 becomes "1001".
        String buyAccountId = "" + user.getUid();

        CommonResumeOrederVo temVo = new CommonResumeOrederVo();
        temVo.setOrderContent(merid, productName, productDesc, money);
        temVo.setCookie(cookie);
        temVo.setBuyAccountId(buyAccountId);
        temVo.setRechargeType("2");

        return generateOrder(temVo);
    }


    /**
     * 生成订单
     */
    private Order generateOrder(CommonResumeOrederVo temVo){
        ReportHelper.report("ecc9d77bf35d7198c5fc1cf092dfe456");
        Order order = new Order();
        order.setParameter("productName", temVo.getProductName());
        order.setParameter("productDesc", temVo.getProductDesc());
        order.setParameter("orderMoney", "" + temVo.getOrderMoney());
        order.setParameter("buyAccountId",  temVo.getBuyAccountId());
        // The public method never sets payfrom, platfrom, notifyUrl or appid, so their values come
        // from the value object itself.
        order.setParameter("payfrom",  temVo.getPayFrom());
        order.setParameter("platfrom", temVo.getPlatfrom());
        order.setParameter("merid",  temVo.getMerid());
        order.setParameter("notifyUrl",  temVo.getNotifyUrl());
        order.setParameter("rechargeType",  temVo.getRechargeType());
        order.setParameter("cookie",  temVo.getCookie());
        order.setParameter("appid",  temVo.getAppid());

        // Side effect on the SDK singleton: recharge editing is turned off each time an order is
        // built, before the order is returned.
        Pay58.getInstance().setRechargeEditable(false);
        return order;
    }

}
