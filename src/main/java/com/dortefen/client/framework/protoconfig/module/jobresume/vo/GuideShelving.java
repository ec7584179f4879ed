package com.dortefen.client.framework.protoconfig.module.jobresume.vo;

import java.io.Serializable;

/**
 * 上架引导：code 为0时提示把 infoId 对应的职位重新上架
 */
public class GuideShelving implements Serializable {
    public int code;
    public long infoId;
    public String title;
}
