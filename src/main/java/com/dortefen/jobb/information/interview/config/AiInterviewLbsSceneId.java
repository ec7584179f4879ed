/*
 * Holds the scene id constant for clicks on the AI interview list.
 */
package com.dortefen.jobb.information.interview.config;

public interface AiInterviewLbsSceneId {
    /**
     * 点击ai面试列表 对应场景id
     */
    int CLICK_AI_INTERVIEW_LIST = 203;
}
