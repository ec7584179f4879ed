package com.dortefen.bangjob.job.model.vo;

/**
 * 小助手消息在本地库中的类型
 */
public class JobAssistantType {
    /**
     * 职位被退回修改的原因（推送写入本地，只在本地查询）
     */
    public static final int JOB_MODIFY_REASON = 1000;
}
