package com.dortefen.client.module.boss.community.vo;

import java.util.List;

public class FriendListResponse {

    public List<Friend> list;
}
