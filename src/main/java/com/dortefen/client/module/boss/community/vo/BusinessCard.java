package com.dortefen.client.module.boss.community.vo;

import java.io.Serializable;

/**
 * 招聘圈名片
 */
public class BusinessCard implements Serializable {

    public String uname;
    public String uicon;
    /** 身份，如 "HR" */
    public String identify;
    public String company;
    /** 个人简介 */
    public String perdesc;
    public String ipAddress;
}
