package com.dortefen.client.framework.protoconfig.module.bangjob;

import com.dortefen.client.framework.protoconfig.api.JumpParam;
import com.dortefen.client.framework.protoconfig.api.JumpPath;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPromotionVo;

public interface APIBangjob {
    /**
     * 活动营销页，页面从 "vo" 读取请求参数
     */
    @JumpPath(RouterPaths.JOB_PROMOTION_ACT)
    void gotoJobPromotionAct(@JumpParam("vo") JobPromotionVo vo);
}
