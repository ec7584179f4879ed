package com.dortefen.client.module.number.publish.bean.jobDetail;

import java.io.Serializable;

public class JobPublishTemplateVo implements Serializable {
    public String modelId;
    public String modelName;
    public String modelContents;
    /** 本地选中状态 */
    public boolean isSelected;
}
