package com.dortefen.client.module.boss.community.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 人脉（好友或推荐的人）
 */
public class Friend implements Serializable {

    public String uid;
    public String uname;
    public String uicon;
    public String uidentify;
    public String company;
    /** 推荐标签 */
    public List<String> rectags;
    /** 1 可加好友，2 已申请，3 已是好友 */
    public int rmstate;
}
