package com.dortefen.client.module.boss.community.vo;

import java.util.List;

/**
 * 推荐动态列表
 */
public class DynamicResponse {

    /** 当前用户是否已认证 */
    public int isAuth;
    /** 首页返回的读取标记，翻页时带回 */
    public String readtag;
    public List<Feed> list;
}
