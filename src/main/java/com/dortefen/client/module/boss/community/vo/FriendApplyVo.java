package com.dortefen.client.module.boss.community.vo;

/**
 * 一条好友申请
 */
public class FriendApplyVo {
}
