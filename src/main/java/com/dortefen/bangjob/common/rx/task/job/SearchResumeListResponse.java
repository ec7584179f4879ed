package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.framework.protoconfig.module.font.vo.FontBean;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.module.tracelog.vo.ExposureLog;

import java.util.ArrayList;

/**
 * 简历搜索一页的结果：简历列表、字体、曝光日志和剩余邀请数
 */
public class SearchResumeListResponse {
    public ArrayList<JobResumeListItemVo> resumeListItemVos;
    public FontBean fontBean;
    public ExposureLog traceLog;
    public int leftnum;
}
