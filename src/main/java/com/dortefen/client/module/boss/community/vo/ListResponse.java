package com.dortefen.client.module.boss.community.vo;

import java.util.List;

/**
 * 分页列表：首页返回的 readtag 随后续页带回
 */
public class ListResponse<T> {

    public String readtag;
    public List<T> list;
}
