package com.dortefen.client.module.boss.community.vo;

/**
 * 推荐人脉/通讯录上传的返回
 */
public class ContactFriendVo {

    private String readtag;

    public String getReadtag() {
        return readtag;
    }
}
