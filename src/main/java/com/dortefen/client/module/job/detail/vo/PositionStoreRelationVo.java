package com.dortefen.client.module.job.detail.vo;

/**
 * 职位关联门店信息
 */
public class PositionStoreRelationVo {
}
