package com.dortefen.client.module.boss.community.vo;

import java.util.List;

public class GuideFuncResponse {

    public List<Opt> oplist;
}
