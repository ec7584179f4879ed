package com.dortefen.bangjob.common.im.vo;

/**
 * 会话列表按职位筛选时的一个职位
 */
public class JobSearchPostInfo {

    public String infoId;
    public String infoName;
    public String infoAddress;
}
