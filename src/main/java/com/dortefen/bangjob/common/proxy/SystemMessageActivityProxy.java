/*
 * Loads, deletes and marks read the system messages stored through greenDAO, and keeps the summary
 * text of the system-message conversation in step with the newest message. The DAOs come from the
 * shared IMUserDaoMgr instance at construction. Queries run in AsyncTask background threads, and
 * the message list reaches listeners only through callback, tagged with the
 * GET_ALL_SYSTEM_MESSAGES_RESULT action. Deleting a message runs the delete synchronously and then
 * chains both background refreshes.
 */
package com.dortefen.bangjob.common.proxy;

import com.dortefen.client.framework.base.BaseProxy;
import com.dortefen.client.framework.base.ProxyEntity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.helper.OldMethods;
import com.dortefen.bangjob.common.model.IMUserDaoMgr;
import com.dortefen.bangjob.common.model.orm.Conversation;
import com.dortefen.bangjob.common.model.orm.ConversationDao;
import com.dortefen.bangjob.common.model.orm.SystemMsg;
import com.dortefen.bangjob.common.model.orm.SystemMsgDao;

import org.greenrobot.greendao.query.QueryBuilder;

public class SystemMessageActivityProxy extends BaseProxy {
    /**
     * Action tag on the entity that carries the full message list to callback.
     */
    public final static String GET_ALL_SYSTEM_MESSAGES_RESULT = "com.dortefen.bangjob.universal.proxy.SystemMessageActivityProxy.getAllSystemActivityMessages";
    private SystemMsgDao mSystemMsgDao;
    private ConversationDao mConversationDao;
    private final IMUserDaoMgr mUserDaoMgr = IMUserDaoMgr.getInstance();

    public SystemMessageActivityProxy(Handler handler, Context context) {
        super(handler);
        mContext = context;
        mConversationDao = mUserDaoMgr.getConversationDao();
        mSystemMsgDao = mUserDaoMgr.getmSystemMsgDao();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public void getSystemMessages() {
        // The query runs off the main thread. When the DAO is null nothing is sent, so listeners
        // get no result at all.
        final AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                if (mSystemMsgDao != null) {
                    final QueryBuilder<SystemMsg> systemMsgQueryBuilder = mSystemMsgDao.queryBuilder();
                    // Newest first by the Time property; the list may be empty.
                    systemMsgQueryBuilder.orderDesc(SystemMsgDao.Properties.Time);

                    ProxyEntity entity = new ProxyEntity();
                    entity.setAction(GET_ALL_SYSTEM_MESSAGES_RESULT);
                    entity.setData(systemMsgQueryBuilder.list());
                    callback(entity);
                }
                return null;
            }
        };
        asyncTask.execute();
    }

    /**
     * Deletes on the calling thread, then rebuilds the conversation summary and re-sends the list
     * so that both drop the message. A message still marked unread also has an unread count
     * cleared first.
     */
    public void deleteSystemMessages(SystemMsg systemMsg) {
        if (systemMsg.getUnread() == 1) {
            OldMethods.clearUnread("0", 3, 1);
        }
        mSystemMsgDao.delete(systemMsg);
        refreshSystemConversation();
        getSystemMessages();
    }

    /**
     * Only clears the unread flag and writes it back; no list or summary reload follows.
     */
    public void setReadAndRefresh(SystemMsg systemMsg) {
        systemMsg.setUnread(0);
        mSystemMsgDao.update(systemMsg);
    }

    public void refreshSystemConversation() {
        AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                if (mSystemMsgDao != null) {
                    String systemMsgText = mContext.getString(R.string.common_system_message_content_null);
                    QueryBuilder<SystemMsg> systemMsgQB = mSystemMsgDao.queryBuilder();
                    // Only the newest message matters here. With no messages, the text stays the
                    // empty-state string.
                    systemMsgQB.limit(1).orderDesc(SystemMsgDao.Properties.Time);
                    if (systemMsgQB.list().size() > 0) {
                        SystemMsg systemMsg = systemMsgQB.list().get(0);
                        // Type 0 takes the announcement prefix and any other type the system
                        // prefix. For example, a type 0 message titled X yields the announcement
                        // label, a full-width colon, then X.
                        if (systemMsg.getType() == 0) {
                            systemMsgText = mContext.getString(R.string.common_system_message_type_announcement) + "：" + systemMsg.getTitle();
                        } else {
                            systemMsgText = mContext.getString(R.string.common_system_message_type_system) + "：" + systemMsg.getTitle();
                        }
                    }

                    if (mConversationDao != null) {
                        QueryBuilder<Conversation> conversationQueryBuilder = mConversationDao.queryBuilder();
                        // Only the first conversation of type 3 is updated, and only when its text
                        // differs, which skips the write when nothing changed.
                        conversationQueryBuilder.where(ConversationDao.Properties.Type.eq(3));

                        if (conversationQueryBuilder.list().size() > 0) {
                            Conversation systemMsgConversation = conversationQueryBuilder.list().get(0);
                            if (!systemMsgText.equals(systemMsgConversation.getContent())) {
                                systemMsgConversation.setContent(systemMsgText);
                                mConversationDao.update(systemMsgConversation);
                            }
                        }
                    }
                }
                return null;
            }
        };
        asyncTask.execute();
    }
}
