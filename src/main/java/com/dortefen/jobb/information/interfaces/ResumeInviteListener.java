/*
 * Callback pair reporting whether an AI interview invitation succeeded or failed.
 */
package com.dortefen.jobb.information.interfaces;

/**
 * @description: 发起AI面试结果回调
 */
public interface ResumeInviteListener {

    void inviteSucceedCallback();

    void inviteFailedCallback();
}
