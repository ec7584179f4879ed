/*
 * Callbacks for a ChatPage's creation, destruction, back press, activity results, touches and
 * added messages. Every one except onDispatchTouchEvent receives the page.
 */
package com.dortefen.bangjob.common.im.impl;

import android.content.Intent;
import android.view.MotionEvent;

public interface OnChatPageEvent {

	boolean onBackClick(ChatPage chatPage);
	
	void onActivityResult(ChatPage chatPage, int requestCode, int resultCode,
			Intent data);
	
	boolean onDispatchTouchEvent(MotionEvent ev);

	void onAddMessage(ChatPage chatPage);

	void onCreate(ChatPage chatPage);

	void onDestory(ChatPage chatPage);
}
