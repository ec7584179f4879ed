package com.dortefen.client.module.video.live.vo;

import java.util.List;

/**
 * 单场直播的观众或评论：name 为用户昵称，content 为评论内容或观看信息
 */
public class LiveChosenVo {
    public List<Item> list;

    public static class Item {
        public String name;
        public String headPic;
        public String content;
    }
}
