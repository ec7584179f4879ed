package com.dortefen.client.module.boss.community.vo;

/**
 * 互动消息聚合列表
 */
public class InteractionListMsg {
}
