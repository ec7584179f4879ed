/*
 * Request task that fetches the configuration for a photo capture flow by content id; the
 * constructor sets POST and adds the content id.
 */
package com.dortefen.jobb.audit.task;

import com.dortefen.hrg.zpb.zrequest.base.ZpBaseTask;

/**
 * 获取拍照sdk需要的配置信息
 */
public class GetPhotoSDKConfigTask extends ZpBaseTask<String> {

    public GetPhotoSDKConfigTask(String contentId) {
        setMethod("POST");
        addParam("contentId", contentId);
    }

    @Override
    public String getBusinessTag() {
        return "ZP_B_AUDIT";
    }

    @Override
    public String getCmd() {
        return "selfaudit.getphotoconfiginfo";
    }

    @Override
    public String getUrl() {
        return "https://audit.example/zcm/audit/api/security";
    }

    /**
     * Photo source codes: 0 selects the capture SDK entry and 1 opens the system camera.
     */
    public interface PhotoSourceType {
        /**
         * 调用拍摄sdk合规入口
         */
        int SURVEY_CAM_SDK = 0;

        /**
         * 唤起系统相机拍摄
         */
        int TAKE_PICTURE = 1;
    }

}
