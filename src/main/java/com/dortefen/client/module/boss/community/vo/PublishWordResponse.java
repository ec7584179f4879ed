package com.dortefen.client.module.boss.community.vo;

/**
 * 发布时屏蔽的词
 */
public class PublishWordResponse {
}
