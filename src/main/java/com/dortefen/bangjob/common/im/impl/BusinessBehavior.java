/*
 * Declares the business-side hooks a chat screen relies on. Several take the ChatPage or a Context
 * so an implementation can act on the open conversation. Others only return data such as an
 * IMInviteVo built from a string, a notification Intent, an activity class or a head-icon string.
 */
package com.dortefen.bangjob.common.im.impl;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dortefen.bangjob.common.im.conf.FriendInfo;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.IMInviteVo;
import com.dortefen.bangjob.job.model.vo.JobResumeListItemVo;

public interface BusinessBehavior {

	IMInviteVo getIMIviteVo(String param);

	Intent getIMNotifyIntent();

	void sendPostInfo(ChatPage chatPage, FriendInfo chatPerson, String url);

	void setContentResuinviViewLayoutClick(final ChatPage chatPage, final IMInviteVo invitVo);

	void doOnSendJobInfoClickListener(Context context, int chatRequestCode, View selected);

	void executeFriendHeadClickEvent(boolean isCmPage, ChatPage chatPage, JobResumeListItemVo item);

	void executeMyHeadClickEvent(Context context);

	Class getSendInvitationActivity();

	String getMyHeadIcon();

	void bindPush();
}
