package com.dortefen.client.module.boss.community.vo;

/**
 * 话题
 */
public class Topic {
}
