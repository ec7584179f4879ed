package com.dortefen.bangjob.job.model.vo;

import com.dortefen.client.framework.protoconfig.module.font.vo.FontBean;
import com.dortefen.client.framework.protoconfig.module.tracelog.vo.ExposureLog;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 邀约成功后的推荐简历列表、曝光埋点和字体
 */
public class InviteRecommendResumeVo implements Serializable {
    public ArrayList<JobPushOtherVo> otherdatas;
    public ExposureLog exposureLog;
    public FontBean fontData;
}
