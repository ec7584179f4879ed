package com.dortefen.client.module.video.live.comment.cache;

import android.text.TextUtils;

import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.module.video.live.comment.CommentMsgConfig;
import com.dortefen.client.module.video.live.vo.Anchor;
import com.dortefen.client.module.video.live.vo.LiveCommentBean;
import com.zenvelor.pushrequest.api.WLMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 直播间评论缓存：按消息id去重，保留最近的 MAX_SIZE 条
 */
public class LiveCommentCache {
    private static final int MAX_SIZE = 200;
    private static final LiveCommentCache INSTANCE = new LiveCommentCache();
    private final LinkedHashMap<String, LiveCommentBean> mComments = new LinkedHashMap<>();

    public static LiveCommentCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(WLMessage message) {
        if (message == null || TextUtils.isEmpty(message.messageId)) {
            return;
        }
        if (CommentMsgConfig.isFiltered(message.messageContent)) {
            return;
        }
        LiveCommentBean bean = new LiveCommentBean();
        bean.messageID = message.messageId;
        bean.messageType = message.messageType;
        bean.content = message.messageContent;
        if (message.sender != null && !TextUtils.isEmpty(message.sender.extra)) {
            Anchor anchor = JsonUtils.getDataFromJson(message.sender.extra, Anchor.class);
            if (anchor != null) {
                bean.nickname = anchor.nickname;
            }
        }
        mComments.put(bean.messageID, bean);
        while (mComments.size() > MAX_SIZE) {
            mComments.remove(mComments.keySet().iterator().next());
        }
    }

    public synchronized List<LiveCommentBean> generate() {
        return new ArrayList<>(mComments.values());
    }

    public synchronized void clear() {
        mComments.clear();
    }
}
