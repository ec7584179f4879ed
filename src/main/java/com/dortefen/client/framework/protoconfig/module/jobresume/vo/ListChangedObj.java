package com.dortefen.client.framework.protoconfig.module.jobresume.vo;

import java.io.Serializable;

/**
 * 详情页返回列表时带回的变更项：简历id、职位id及来源
 */
public class ListChangedObj implements Serializable {
    public String id;
    public long infoId;
    public String fromReport;
}
