/*
 * Fetches the banner configuration for the delivery list as AiInterListOpePicBean; the constructor
 * fixes the version parameter sent with each request.
 */
package com.dortefen.jobb.information.interview.task;

import com.dortefen.jobb.information.interview.bean.AiInterListOpePicBean;

// 场景话配置接口
public class AiInterListPicOperationTask extends AiInterBaseTask<AiInterListOpePicBean>{

    public AiInterListPicOperationTask() {
        addParam("version", "6.0");
    }
    @Override
    public String getUrl() {
        return "https://aiboss.example/aiinter/client/deliverlist/banner";
    }
}
