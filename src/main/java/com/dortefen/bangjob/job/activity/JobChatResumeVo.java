package com.dortefen.bangjob.job.activity;

import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;

import java.io.Serializable;

/**
 * 聊天页关联的简历：hasphone为0时对方没有留电话，interval为下载提示的间隔
 */
public class JobChatResumeVo implements Serializable {
    public JobResumeListItemVo resumeVo;
    public int hasphone;
    public long interval;
}
