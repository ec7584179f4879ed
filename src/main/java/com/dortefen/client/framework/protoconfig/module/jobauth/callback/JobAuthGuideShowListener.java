package com.dortefen.client.framework.protoconfig.module.jobauth.callback;

import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;

/**
 * 认证引导查询结果
 */
public interface JobAuthGuideShowListener {
    void showJobAuthGuide(JobGuideAuthVo jobGuideAuthVo, boolean isShowAuthGuide);

    default void showError() {
    }
}
