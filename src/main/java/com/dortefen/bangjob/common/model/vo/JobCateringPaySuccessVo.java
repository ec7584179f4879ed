package com.dortefen.bangjob.common.model.vo;

import java.io.Serializable;

/**
 * 餐饮套餐支付成功页的信息：是否还需认证，以及客服电话。
 */
public class JobCateringPaySuccessVo implements Serializable {
    public boolean needauth;
    public String servicetel;
}
