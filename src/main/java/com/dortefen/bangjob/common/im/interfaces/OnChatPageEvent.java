package com.dortefen.bangjob.common.im.interfaces;

import android.content.Intent;
import android.view.MotionEvent;

/**
 * 聊天页事件，通过 ChatPage.registerOnChatPageEvent 注册
 */
public interface OnChatPageEvent {

    /**
     * @return true 拦截返回
     */
    boolean onBackClick(ChatPage chatPage);

    void onActivityResult(ChatPage chatPage, int requestCode, int resultCode, Intent data);

    /**
     * @return true 拦截触摸事件
     */
    boolean onDispatchTouchEvent(MotionEvent ev);

    void onAddMessage(ChatPage chatPage);

    void onCreate(ChatPage chatPage);

    void onDestory(ChatPage chatPage);
}
