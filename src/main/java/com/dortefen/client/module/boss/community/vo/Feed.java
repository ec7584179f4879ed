package com.dortefen.client.module.boss.community.vo;

import java.io.Serializable;

/**
 * 招聘圈动态
 */
public class Feed implements Serializable {

    /** 动态 id */
    public String infoid;
    /** 发布人 uid */
    public String uid;
    public String content;
}
