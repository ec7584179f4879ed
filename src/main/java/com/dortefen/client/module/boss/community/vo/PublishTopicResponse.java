package com.dortefen.client.module.boss.community.vo;

/**
 * 可选的发布话题
 */
public class PublishTopicResponse {
}
