/*
 * Lazily created singleton that owns a greenDAO DaoSession over a per-user SQLite file named
 * "<uid>-db". Each DAO getter goes through getSession, which closes the open database and opens
 * another when the logged-in uid differs from the one the session was opened for. init seeds
 * default conversation rows into an empty conversation table. Any getter returns null when the
 * database cannot be opened, so callers must null-check.
 */
package com.dortefen.bangjob.common.model;

import android.database.sqlite.SQLiteDatabase;

import com.dortefen.bangjob.common.model.orm.ChatFastReplyDao;
import com.dortefen.bangjob.common.model.orm.Conversation;
import com.dortefen.bangjob.common.model.orm.ConversationDao;
import com.dortefen.bangjob.common.model.orm.DaoMaster;
import com.dortefen.bangjob.common.model.orm.DaoSession;
import com.dortefen.bangjob.common.model.orm.EbMbMappingDao;
import com.dortefen.bangjob.common.model.orm.IMUserInfoDao;
import com.dortefen.bangjob.common.model.orm.JobAssistantDao;
import com.dortefen.bangjob.common.model.orm.JobMessageFlowDao;
import com.dortefen.bangjob.common.model.orm.JobResumeItemDao;
import com.dortefen.bangjob.common.model.orm.SmartServiceMsgDao;
import com.dortefen.bangjob.common.model.orm.SystemMsgDao;
import com.dortefen.bangjob.common.model.orm.ZcmSystemMessageDao;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.user.UserHelper;

import org.greenrobot.greendao.database.Database;

import java.util.List;

public class IMUserDaoMgr {

    /**
     * Bound to the database of lastUid. It is null before first use, after a failed open, and
     * after a uid switch.
     */
    private DaoSession mDaoSession;

    /**
     * -1 until the first open. Only getDBName sets it, so it holds the uid of the last open
     * attempt.
     */
    private long lastUid = -1;

    private IMUserDaoMgr() {

    }

    /**
     * The JVM runs class initialization once, on the first getInstance call, which makes creation
     * lazy and thread-safe.
     */
    private static class InstanceHolder {
        private static final IMUserDaoMgr INSTANCE = new IMUserDaoMgr();
    }

    private static final String TAG = "IMUserDaoMgr";

    public static IMUserDaoMgr getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public synchronized void init() {
        initData();
    }

    /**
     * 获取以uid为标识的数据库名
     */
    private String getDBName() {
        // This sets lastUid as a side effect, which the switch check in getSession relies on. For
        // example, uid 12345 gives "12345-db".
        lastUid = UserHelper.getUidLong();
        String dbName = lastUid + "-db";
        logD("getDBName", "dbName->" + dbName);
        return dbName;
    }

    private synchronized DaoSession getSession() {
        try {
            // If the uid has changed, for example from lastUid 100 to current 200, it closes
            // "100-db" and drops the session, so the code below opens "200-db".
            if (mDaoSession != null && lastUid != UserHelper.getUidLong()) {
                logD("getSession", "need switch db lastUid/uid=>" + lastUid + "/" + UserHelper.getUid());
                Database database = mDaoSession.getDatabase();
                if (database != null) {
                    logD("getSession", "switch db close");
                    database.close();
                }
                mDaoSession = null;
            }

            if (mDaoSession == null) {

                // Checks the session again while holding the class lock before it builds a new
                // one.
                synchronized (IMUserDaoMgr.class) {
                    if (mDaoSession == null) {
                        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(Docker.getGlobalContext(),
                                getDBName(), null);

                        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                        // It retries the open once. If the database is still closed, the session
                        // stays null.
                        if (!writableDatabase.isOpen()) {
                            logE("getSession", "open failure try once");
                            writableDatabase.close();
                            writableDatabase = helper.getWritableDatabase();
                        }

                        if (writableDatabase.isOpen()) {
                            logD("getSession", "new Session");
                            DaoMaster daoMaster = new DaoMaster(writableDatabase);
                            mDaoSession = daoMaster.newSession();
                        } else {
                            mDaoSession = null;
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any failure leaves the session null, so getters return null instead of throwing, and
            // the next call tries the open again.
            e.printStackTrace();
            mDaoSession = null;
        }
        return mDaoSession;
    }

    /**
     * greenDAO's DaoSession.clear empties its identity-scope caches; rows in the database are left
     * as they are.
     */
    public synchronized void clearSession() {
        if (getSession() != null) {
            getSession().clear();
        }
    }


    private void initData() {

        initConversationData();
    }

    /**
     * Seeding runs only when the table has no rows, so it happens once for each user database
     * unless the table is emptied. It inserts three rows with uid "0", unread 0, and types 2, 3
     * and 4.
     */
    private void initConversationData() {

        DaoSession session = getSession();
        if (session == null) {
            return;
        }

        ConversationDao conversationDao = session.getConversationDao();
        if (conversationDao == null) {
            return;
        }
        List<Conversation> talkFullList = conversationDao.loadAll();

        if (talkFullList.size() == 0) {
            Conversation gongxi = new Conversation();
            gongxi.setUid("0");
            gongxi.setUnread(0);
            gongxi.setType(2);
            gongxi.setTime(0L);
            gongxi.setTitle("帮帮团队");
            gongxi.setContent("暂时没有帮帮团队消息");
            conversationDao.insert(gongxi);
            Conversation notfy = new Conversation();
            notfy.setUid("0");
            notfy.setUnread(0);
            notfy.setType(3);
            notfy.setTime(0L);
            notfy.setTitle("系统消息");
            notfy.setContent("暂无系统消息");
            conversationDao.insert(notfy);

            Conversation visitor = new Conversation();
            visitor.setUid("0");
            visitor.setUnread(0);
            visitor.setType(4);
            // Unlike the other two seeded rows, which use time 0, this row uses the current time.
            visitor.setTime(System.currentTimeMillis());
            visitor.setTitle("访客足迹");
            visitor.setContent("暂无最新访客，有访客会及时提醒。");
            conversationDao.insert(visitor);
        }
    }

    /**
     * Like each DAO getter below, it resolves the session on every call, so it follows uid
     * switches. It returns null when no database is open.
     */
    public JobResumeItemDao getmJobResumeItemDao() {
        DaoSession session = getSession();
        if (session == null) {
            return null;
        }
        return session.getJobResumeItemDao();
    }

    public SystemMsgDao getmSystemMsgDao() {
        DaoSession session = getSession();
        if (session == null) {
            return null;
        }
        return session.getSystemMsgDao();
    }

    public ChatFastReplyDao getmChatFastReplyDao() {
        DaoSession session = getSession();
        if (session == null) {
            return null;
        }
        return session.getChatFastReplyDao();
    }

    public ConversationDao getConversationDao() {
        DaoSession session = getSession();
        if (session == null) {
            return null;
        }
        return session.getConversationDao();
    }

    public JobMessageFlowDao getmJobMessageFlowDao() {
        DaoSession session = getSession();
        if (session == null) {
            return null;
        }
        return session.getJobMessageFlowDao();
    }

    public JobAssistantDao getJobAssistantDao() {
        DaoSession session = getSession();
        if (session == null) {
            return null;
        }
        return session.getJobAssistantDao();
    }

    public ZcmSystemMessageDao getZcmSystemMessageDao() {
        DaoSession session = getSession();
        if (session == null) {
            return null;
        }
        return session.getZcmSystemMessageDao();
    }

    public SmartServiceMsgDao getmSmartServiceDao() {
        DaoSession session = getSession();
        if (session == null) {
            return null;
        }
        return session.getSmartServiceMsgDao();
    }

    public EbMbMappingDao getEbMbMappingDao() {
        DaoSession session = getSession();
        if (session == null) {
            return null;
        }
        return session.getEbMbMappingDao();
    }

    public IMUserInfoDao getIMUserInfoDao() {
        DaoSession session = getSession();
        if (session == null) {
            return null;
        }
        return session.getIMUserInfoDao();
    }


    /**
     * Tags have the form "IMUserDaoMgr::<method>".
     */
    private void logE(String method, String str) {
        Logger.e(TAG + "::" + method, str);
    }

    private void logD(String method, String str) {
        Logger.d(TAG + "::" + method, str);
    }

}
