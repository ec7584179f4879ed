package com.dortefen.client.module.boss.community.vo;

import java.io.Serializable;

/**
 * 引导位/服务入口里的一项
 */
public class OptSugguest implements Serializable {

    public String id;
    public String title;
    public String text;
    public String icon;
    public String action;
    public String actionType;
    public boolean isNew;
    /** 话题 id 与图标 */
    public String htid;
    public String hticon;
}
