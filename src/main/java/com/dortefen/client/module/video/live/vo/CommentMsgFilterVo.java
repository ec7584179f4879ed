package com.dortefen.client.module.video.live.vo;

/**
 * 评论过滤词配置
 */
public class CommentMsgFilterVo {
}
