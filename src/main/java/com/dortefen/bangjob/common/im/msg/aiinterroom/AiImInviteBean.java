/*
 * Carries the outcome of an AI interview invitation: a result code and a toast text.
 */
package com.dortefen.bangjob.common.im.msg.aiinterroom;

public class AiImInviteBean {

    public int inviteResult;

    public String toast;
}
