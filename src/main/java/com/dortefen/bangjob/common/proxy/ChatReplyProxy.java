/*
 * Loads the stored quick replies of type job from the IM user database and hands them to the
 * BaseProxy callback. The DAO is fetched once in the constructor; getChatFastReply queries it on
 * the calling thread and sends the list tagged with QUERY_FAST_REPLY_DATA_SUCCEED.
 */
package com.dortefen.bangjob.common.proxy;

import android.os.Handler;

import com.dortefen.bangjob.common.model.IMUserDaoMgr;
import com.dortefen.bangjob.common.model.orm.ChatFastReply;
import com.dortefen.bangjob.common.model.orm.ChatFastReplyDao;
import com.dortefen.client.framework.base.BaseProxy;
import com.dortefen.client.framework.base.ProxyEntity;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ChatReplyProxy extends BaseProxy {

    private final ChatFastReplyDao mChatFastReplyDao;
    public static final String QUERY_FAST_REPLY_DATA_SUCCEED="QUERY_FAST_REPLY_DATA_SUCCEED";

    public ChatReplyProxy(Handler proxyCallbackHandler) {
        super(proxyCallbackHandler);
        mChatFastReplyDao = IMUserDaoMgr.getInstance().getmChatFastReplyDao();
    }

    /**
     * 获取快捷回复的数据
     */
    public void getChatFastReply(){
        // With no DAO available nothing is sent back, so a waiting caller receives no result at
        // all.
        if (mChatFastReplyDao != null) {
            QueryBuilder<ChatFastReply> queryBuilder = mChatFastReplyDao.queryBuilder();
            queryBuilder.where(ChatFastReplyDao.Properties.Type.eq("job"));
            List<ChatFastReply> chatFastReplies = queryBuilder.list();
            ProxyEntity entity = new ProxyEntity();
            entity.setAction(QUERY_FAST_REPLY_DATA_SUCCEED);
            entity.setData(chatFastReplies);
            callback(entity);
        }
    }
}
