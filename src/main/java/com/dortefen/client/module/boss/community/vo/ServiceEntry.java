package com.dortefen.client.module.boss.community.vo;

import java.io.Serializable;

/**
 * 企业服务入口
 */
public class ServiceEntry implements Serializable {

    public String id;
    public String title;
    public String text;
    public String icon;
    public String action;
    public String actionType;
    public boolean isNew;
}
