package com.dortefen.client.module.video.live.vo;

import java.util.List;

/**
 * 评论过滤词配置：含有其中任一词的评论不在直播间展示
 */
public class CommentMsgFilterVo {
    public List<String> filterWords;
}
