/*
 * Reads, replaces and deletes the job-type quick reply records kept in the IM user database. Only
 * the constructor taking a Context fetches the DAO; with the Handler-only constructor the DAO
 * stays null and each method does nothing or returns an empty list. saveAllFastMessage deletes all
 * job rows before inserting the new list, so it replaces rather than merges.
 */
package com.dortefen.bangjob.common.proxy;

import android.content.Context;
import android.os.Handler;

import com.dortefen.bangjob.common.model.IMUserDaoMgr;
import com.dortefen.bangjob.common.model.orm.ChatFastReply;
import com.dortefen.bangjob.common.model.orm.ChatFastReplyDao;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.BaseProxy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

public class FastMsgProxy extends BaseProxy {

    public FastMsgProxy(Handler proxyCallbackHandler) {
        super(proxyCallbackHandler);
    }

    private ChatFastReplyDao chatFastReplyDao;

    public FastMsgProxy(Handler proxyCallbackHandler, Context context) {
        super(proxyCallbackHandler, context);
        mContext = context;
        chatFastReplyDao = IMUserDaoMgr.getInstance().getmChatFastReplyDao();
    }

    /**
     * 读取某个用户的快捷语
     */
    public List<ChatFastReply> getFastMsgList() {
        List<ChatFastReply> mList = null;
        // A missing DAO yields an empty, modifiable list rather than null.
        if (chatFastReplyDao == null) {
            return new ArrayList<ChatFastReply>();
        }
        QueryBuilder<ChatFastReply> fastReplyQueryBuilder = chatFastReplyDao.queryBuilder();
        fastReplyQueryBuilder.where(ChatFastReplyDao.Properties.Type.eq("job"));
        mList = fastReplyQueryBuilder.list();
        return mList;
    }

    /**
     * 保存所有快捷语（需要把之前这个人所有的快捷语先删除掉）
     */
    public void saveAllFastMessage(List<ChatFastReply> fastMsgList) {
        String type = "job";
        if (chatFastReplyDao != null) {
            QueryBuilder<ChatFastReply> qbFastReply = this.chatFastReplyDao.queryBuilder();
            qbFastReply.where(ChatFastReplyDao.Properties.Type.eq(type));
            DeleteQuery<ChatFastReply> bdFastReply = qbFastReply.buildDelete();
            // Deletes the rows directly in the database without detaching cached entities from the
            // session.
            bdFastReply.executeDeleteWithoutDetachingEntities();

            for (ChatFastReply chatFastReply : fastMsgList) {
                if (!StringUtils.isNullOrEmpty(chatFastReply.getContent())) {
                    // Clearing the id lets the database assign a new one, and entries with blank
                    // content are skipped; a null list throws here after the old rows are already
                    // deleted.
                    chatFastReply.setId(null);
                    chatFastReply.setType(type);
                    chatFastReplyDao.insert(chatFastReply);
                }
            }

        }
    }

    /**
     * 删除快捷语
     */
    public void delFastMsg(ChatFastReply chatFastReply) {
        if (chatFastReplyDao != null) {
            // Type is set to job before the delete, as the save path does.
            chatFastReply.setType("job");
            chatFastReplyDao.delete(chatFastReply);
        }
    }

}
