/*
 * Helpers for quick-message talks. getQuickMsg selects the recent talks flagged as quick chats,
 * analyzeChatBean summarizes a talk's recency and last message, and shouldRemoveDynamicMsg checks
 * a tag against a fixed list.
 */
package com.dortefen.bangjob.common.im.helper;

import com.common.gmacs.parse.message.Message;
import com.dortefen.bangjob.common.im.core.IMChatDataSource;
import com.dortefen.bangjob.common.im.vo.IMChatBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public final class IMQuickHandleDataHelper {

    // 超过多久的消息会被灰化
    public static final long MAX_DURATION_24H = 24 * 60 * 60 * 1000;
    private static final long MAX_DURATION = 72 * 60 * 60 * 1000;

    public static final List<String> shouldRemoveDynamicList = initializeList();

    /**
     * 获取快捷消息会话
     * @return
     */
    public static Observable<List<IMChatBean>> getQuickMsg() {
        // The list is read without copying, so the returned beans are the data source's own
        // instances; only the wrapping list is new.
        List<IMChatBean> allData = IMChatDataSource.INSTANCE.getRecentTalksNoCopy();

        if (allData.isEmpty()) {
            // With no talks at all, the Observable emits null; when talks exist but none are
            // quick, it emits an empty list.
            return Observable.just(null);
        }

        List<IMChatBean> imChatBeans = new ArrayList<>();

        for (IMChatBean imChatBean : allData) {
            // 仅仅处理快捷消息
            if (!imChatBean.isQuickChat()) {
                continue;
            }

            imChatBeans.add(imChatBean);
        }

        return Observable.just(imChatBeans);
    }

    public static class AnalyzeChatData {

        public boolean isIn24H;
        public boolean isSendBySelf;
        public boolean isLocalMsg;
    }

    public static AnalyzeChatData analyzeChatBean(IMChatBean chatBean) {
        Long updateTime = chatBean.getUpdateTime();
        AnalyzeChatData data = new AnalyzeChatData();

        // 2.1 是否过期 - updateTime超过24小时
        if (updateTime == null || (System.currentTimeMillis() - updateTime) >= MAX_DURATION_24H ) {
            data.isIn24H = false;
        } else {
            data.isIn24H = true;
        }

        // 2.2 最后一条消息是自己发送的
        Message lastMessage = chatBean.getLastMsg();
        if (lastMessage != null && lastMessage.isSentBySelf) {
            data.isSendBySelf = true;
        } else {
            data.isSendBySelf = false;
        }

        // 2.3 最后一条消息是否为本地消息
        data.isLocalMsg = IMMsgHelper.isLocalMsg(lastMessage) ;

        return data;
    }

    public static boolean shouldRemoveDynamicMsg(String tag){
        // Exact, case-sensitive match against the single tag added in initializeList.
        return shouldRemoveDynamicList.contains(tag);
    }
    private static List<String> initializeList(){
        List<String> list = new ArrayList<>();
        list.add("job_wx_notice_card_guide");
        return list;
    }
}
