package com.dortefen.client.module.boss.community.vo;

import java.io.Serializable;

/**
 * 往期精选的一页
 */
public class FeedPage implements Serializable {

    public String day;
    public String cateid;
    public String bannerurl;

}
