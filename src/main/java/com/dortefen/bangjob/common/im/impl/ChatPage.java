/*
 * Abstracts the chat screen so other code can drive it without touching its views: append
 * messages, redraw or scroll, reconfigure the head bar, input bar and bottom area, and read back
 * the message list, friend info and a Context. The OnChatPageEvent registered here has methods
 * that mostly receive this page back.
 */
package com.dortefen.bangjob.common.im.impl;

import android.content.Context;
import android.view.View;

import com.dortefen.bangjob.common.im.conf.FriendInfo;

import java.util.List;

import rx.Observable;

public interface ChatPage{

	void showMsg(String message,int length);

	void add(Message message);

	/**
	 * Accepts a list of any Message subtype, so converted messages can be added in bulk.
	 */
	void add(List<? extends Message> messageList);

	void reDrawPage();

	void registerOnChatPageEvent(OnChatPageEvent toChatPage);

	void setHeadBarRightBtnOnClickListener(View.OnClickListener onClickListener);

	void moveToLastItem();

	void hideSendMessage();

	void setHeadBarRightBtn(String str,boolean isFree);
	
	void setHeadBarRightBtn(boolean isGone);
	
	void setTopPromptView(int paramBoolean);
	
	void hideInputOptBar();
	
	void showInputOptBar();
	
	void retractInputOptBar();
	
	List<Message> getMessageList();
	
	void setBottomView(View view);

	FriendInfo getFriendInfo();

	Observable<String> getEb();

	void setBottomToDefaultView();

	void showErrormsg();

	void showMoreLayout();

	void setHeadPortraitJobResumeListener(View.OnClickListener onClickListener);

	Context context();
}
