package com.dortefen.client.module.boss.community.vo;

/**
 * 话题分类
 */
public class TopicCategory {
}
