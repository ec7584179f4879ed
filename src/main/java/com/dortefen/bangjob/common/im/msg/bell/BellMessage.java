package com.dortefen.bangjob.common.im.msg.bell;

import com.dortefen.bangjob.common.im.msg.AbstractMessage;

import java.util.Map;

/**
 * 聊天页中的职位帖子卡片，点击打开帖子链接
 */
public class BellMessage extends AbstractMessage {

    private String text;
    private String path;
    private String postType;
    private Map<String, String> postInfo;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public Map<String, String> getPostInfo() {
        return postInfo;
    }

    public void setPostInfo(Map<String, String> postInfo) {
        this.postInfo = postInfo;
    }
}
