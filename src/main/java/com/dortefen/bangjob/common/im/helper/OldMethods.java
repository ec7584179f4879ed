package com.dortefen.bangjob.common.im.helper;

import com.dortefen.bangjob.common.model.IMUserDaoMgr;
import com.dortefen.bangjob.common.model.orm.Conversation;
import com.dortefen.bangjob.common.model.orm.ConversationDao;

import java.util.List;

/**
 * 本地会话表（Conversation）里的未读数维护，type 与会话类型一致：3 系统消息，4 访客足迹
 */
public class OldMethods {

    /**
     * 把 uid、type 对应会话的未读数清零
     */
    public static void clearUnread(String uid, int type) {
        for (Conversation conversation : query(uid, type)) {
            conversation.setUnread(0);
            update(conversation);
        }
    }

    /**
     * 把 uid、type 对应会话的未读数减去 count，最少减到 0
     */
    public static void clearUnread(String uid, int type, int count) {
        for (Conversation conversation : query(uid, type)) {
            int unread = conversation.getUnread() == null ? 0 : conversation.getUnread();
            conversation.setUnread(Math.max(0, unread - count));
            update(conversation);
        }
    }

    private static List<Conversation> query(String uid, int type) {
        ConversationDao dao = IMUserDaoMgr.getInstance().getConversationDao();
        if (dao == null) {
            return java.util.Collections.emptyList();
        }
        return dao.queryBuilder()
                .where(ConversationDao.Properties.Uid.eq(uid), ConversationDao.Properties.Type.eq(type))
                .list();
    }

    private static void update(Conversation conversation) {
        ConversationDao dao = IMUserDaoMgr.getInstance().getConversationDao();
        if (dao != null) {
            dao.update(conversation);
        }
    }
}
