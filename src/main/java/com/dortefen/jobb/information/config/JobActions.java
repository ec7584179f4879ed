/*
 * Declares fixed string action keys, which are implicitly public static final as interface fields,
 * so any class can match an incoming action name against them.
 */
package com.dortefen.jobb.information.config;

public interface JobActions {
    String RESUME_AI_VIDEO_LIST_REFRESH = "resume_ai_video_list_refresh";
    String RESUME_AI_VIDEO_LIST_REFRESH_ITEM = "resume_ai_video_list_refresh_item";
    String EXTERNAL_RESUME_AI_VIDEO_LIST_REFRESH_ITEM = "external_resume_ai_video_list_refresh_item";
    String RESUME_AI_VIDEO_LIST_UNREAD_REFRESH = "resume_ai_video_list_unread_refresh";
    String RESUME_AI_VIDEO_MARKED = "resume_ai_video_marked";
    String COMPANY_MAIN_UPDATE = "company_main_update";
    String REFRESH_ZCM_AI_INTERVIEW_STATUS = "refresh_zcm_ai_interview_status";
}
