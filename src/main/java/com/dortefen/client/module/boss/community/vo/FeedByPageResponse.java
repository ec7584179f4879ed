package com.dortefen.client.module.boss.community.vo;

import java.util.List;

/**
 * 某一天的精选动态
 */
public class FeedByPageResponse {

    public String pagetitle;
    public String pagedesc;
    public List<Feed> list;

}
