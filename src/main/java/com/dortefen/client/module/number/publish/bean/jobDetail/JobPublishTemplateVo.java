package com.dortefen.client.module.number.publish.bean.jobDetail;

import java.io.Serializable;
import java.util.List;

public class JobPublishTemplateVo implements Serializable {
    public String modelId;
    public String modelName;
    public List<String> modelContents;
    /** 本地选中状态 */
    public boolean isSelected;
}
