package com.dortefen.client.module.boss.community.vo;

import java.util.List;

public class FeedPageResponse {

    public List<FeedPage> list;

}
