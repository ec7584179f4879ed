package com.dortefen.client.module.boss.community.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 一组引导位，optype 区分类型（如 "txl"、"topics"）
 */
public class Opt implements Serializable {

    public String optype;
    public List<OptSugguest> list;
}
