package com.dortefen.client.module.boss.community.vo;

/**
 * 一条最近的点赞
 */
public class Like {
}
