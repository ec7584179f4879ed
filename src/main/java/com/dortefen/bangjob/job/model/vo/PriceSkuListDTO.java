package com.dortefen.bangjob.job.model.vo;

import java.io.Serializable;

/**
 * 邀约前检查返回的价格规格，仅随检查结果保留
 */
public class PriceSkuListDTO implements Serializable {
}
