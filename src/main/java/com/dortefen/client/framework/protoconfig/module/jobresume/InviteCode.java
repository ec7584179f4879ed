/*
 * Integer channel codes that mark where an interview invitation starts. Single digits cover skins
 * and the publish, authentication and free-gift flows; 101 to 103 cover pop-ups and job detail;
 * 120 and up cover lists and other sources.
 */
package com.dortefen.client.framework.protoconfig.module.jobresume;

/**
 * 邀请面试2.0 channel
 */
public interface InviteCode {

    /**
     * 录制视频回复 120
     */
    int INVITE_RESUME_AI_VIDEO = 120;
    /**
     * 职位详情返回弹框 101
     */
    int INVITE_BEFORE_TYPE_NEAR = 101;
    /**
     * 感兴趣人才弹框 102
     */
    int INVITE_BEFORE_TYPE_INTEREST = 102;
    /**
     * 主动招聘皮肤 3
     */
    int INVITE_BEFORE_TYPE_BATCH = 3;
    /**
     * 单条招聘皮肤 4
     */
    int INVITE_BEFORE_TYPE_PUBLISH_BATCH = 4;
    /**
     * 强招皮肤 5
     */
    int INVITE_BEFORE_TYPE_STRONG_MAN_BATCH = 5;
    /**
     * 职位详情点击招聘按钮 103
     */
    int INVITE_BEFORE_TYPE_JOB = 103;
    /**
     * 职位列表邀请 127
     */
    int INVITE_JOB_OVERVIEW_RESULT_LIST = 127;
    /**
     * 不合适人才 128
     */
    int INVITE_DISABLED_PEOPLE_RESULT_LIST = 128;
    /**
     * 意向投递 130
     */
    int INVITE_INTENT_DELIVER = 130;
    /**
     * 推荐满意人才 129
     */
    int INVITE_RECOMMEND_RESULE_LIST = 129;
    /**
     * 招聘管理投递 131
     */
    int INVITE_MANAGE_DELIVER = 131;
    /**
     * 招聘管理已下载 132
     */
    int INVITE_MANAGE_DOWNLOAD = 132;
    /**
     * 搜索结果列表 134
     */
    int INVITE_SEARCH_RESULT_LIST = 134;
    /**
     * 发布成功 6
     */
    int INVITE_PUBLISH_SUCCESS = 6;
    /**
     * 职位认证 7
     */
    int INVITE_AUTHENTICATE = 7;
    /**
     * 赶集超级招聘免费置顶 8
     */
    int INVITE_GANJI_FREE_GIFT = 8;
    /**
     * 发布认证并指引 9
     */
    int INVITE_PUBLISH_USERGUIDE = 9;
    /**
     * 136
     */
    int ZCM_IM_RECOMMEND = 136;

    /**
     * Every code in this interface is distinct, and a new channel must take an unused value, such
     * as one above 137, so that no two sources share a code.
     */
    int ZCM_AI_INTERVIEW_RESUME_LIST = 137;

}
