package com.dortefen.bangjob.common.im.interfaces;

import com.dortefen.bangjob.common.im.vo.IMChatBean;

import java.util.List;

/**
 * 会话列表变化
 */
public interface ChatListChangeCallback {
    void onChatListChanged(List<IMChatBean> beans);
}
