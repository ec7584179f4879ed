/*
 * Contract for the IM quick-chat feature. It fetches quick replies, local quick-chat users and
 * unread text messages, opens chats, sends text, reads session extras, and sets or removes block
 * and mark states. Most operations return an RxJava Observable, so results arrive when the caller
 * subscribes, and many take the Activity that hosts the operation.
 */
package com.dortefen.zpb.imchatquick;

import android.app.Activity;
import android.content.Context;

import com.dortefen.zpb.imchatquick.block.task.BlockInfo;
import com.dortefen.zpb.imchatquick.card.base.QuickMessage;
import com.dortefen.zpb.imchatquick.vo.ChatUserVO;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Pair;

public interface IChatQuickSupport {

    /**
     * 获取快捷回复内容
     */
    Observable<List<String>> fetchQuickReply(Activity activity);

    /**
     * 跳快捷回复页
     */
    void openQuickReply(Activity activity);

    /**
     * 快捷回复列表
     */
    Observable<List<ChatUserVO>> fetchLocalQuickChat();

    /**
     * 获取未读消息数和未读消息的文本内容
     * @return Pair<未读消息数, 消息文本列表>
     */
    Observable<Pair<Integer, List<QuickMessage>>> fetchUnReadTextMsg(Activity activity, ChatUserVO item);

    /**
     * 打开 IM 会话
     */
    Observable<Boolean> openChat(Context activity, ChatUserVO item);

    /**
     * 发送文本消息
     */
    Observable<Boolean> sendTextMsg(Activity activity, ChatUserVO item, String msg);

    /**
     * 获取会话拓展字段内容
     */
    Observable<String> fetchSessionInfo(Activity activity, ChatUserVO itemId);

    /**
     * 拉黑或者标记
     */
    Observable<Boolean> router(Activity activity, String imId);

    /**
     * 设置标记或者拉黑状态
     */
    Observable<Boolean> setStatusMark(Activity activity,
                                      ChatUserVO itemId, int chatState, String markLabel);

    /**
     * 移除拉黑
     */
    Observable<Boolean> removeBlock(Activity activity, BlockInfo itemId);

    /**
     * 上报已读信息
     */
    void setIMChatRead(ChatUserVO item);

}
