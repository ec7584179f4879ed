/*
 * Numeric source code marking the candidate list as an interview-invitation entry.
 */
package com.dortefen.jobb.information.interfaces;

/**
 * 面试邀请入口统计
 */
public interface AIInterviewInvitationSourceType {
    int AI_INTERVIEW_RESUME_LIST = 137; // 候选人列表
}
