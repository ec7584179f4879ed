package com.dortefen.bangjob.job.model.vo;

/**
 * 购买极速上架资源的结果
 */
public class JobQuickBuyVo {
}
