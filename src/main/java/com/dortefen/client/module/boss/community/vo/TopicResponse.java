package com.dortefen.client.module.boss.community.vo;

/**
 * 话题下的动态列表
 */
public class TopicResponse {

    public String readtag;
}
