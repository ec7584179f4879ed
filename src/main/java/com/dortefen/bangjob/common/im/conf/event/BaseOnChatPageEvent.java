package com.dortefen.bangjob.common.im.conf.event;

import android.content.Intent;
import android.view.MotionEvent;

import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.OnChatPageEvent;

/**
 * 聊天页事件的空实现，子类只覆写关心的回调；默认不拦截
 */
public class BaseOnChatPageEvent implements OnChatPageEvent {

    @Override
    public boolean onBackClick(ChatPage chatPage) {
        return false;
    }

    @Override
    public void onActivityResult(ChatPage chatPage, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public boolean onDispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void onAddMessage(ChatPage chatPage) {
    }

    @Override
    public void onCreate(ChatPage chatPage) {
    }

    @Override
    public void onDestory(ChatPage chatPage) {
    }
}
