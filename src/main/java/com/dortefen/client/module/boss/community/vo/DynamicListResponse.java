package com.dortefen.client.module.boss.community.vo;

import java.util.List;

public class DynamicListResponse {

    public List<Feed> list;
}
