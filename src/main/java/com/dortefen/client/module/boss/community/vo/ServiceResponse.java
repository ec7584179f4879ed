package com.dortefen.client.module.boss.community.vo;

/**
 * 企业服务入口列表
 */
public class ServiceResponse {
}
