package com.dortefen.client.module.number.publish.bean.jobDetail;

import java.io.Serializable;
import java.util.List;

/**
 * 职位描述模板列表
 */
public class JobPublishTemplateRespVo implements Serializable {
    public List<JobPublishTemplateVo> jobmodel;
}
