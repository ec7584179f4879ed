package com.dortefen.bangjob.common.model.orm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dortefen.bangjob.common.im.conf.IMUserSourceType;
import com.dortefen.bangjob.common.im.userinfo.IMUserInfoPool;
import com.dortefen.bangjob.common.model.IMUserDaoMgr;
import com.dortefen.client.framework.docker.Docker;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.WhereCondition;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoStoreTest {

    private static Database openDb() {
        return new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), null).getWritableDb();
    }

    /** The message list reads conversations newest first and the system entry by type. */
    @Test
    public void conversationsReadBackNewestFirstAndByType() {
        ConversationDao dao = new DaoMaster(openDb()).newSession().getConversationDao();
        dao.insert(new Conversation(null, "0", "系统消息", "暂无系统消息", 0L, 3, 0, null, null));
        dao.insert(new Conversation(null, "42", "Li", "hi", 200L, 1, 2, null, "3"));

        List<Conversation> all = dao.queryBuilder().orderDesc(ConversationDao.Properties.Time).list();
        assertEquals("42", all.get(0).getUid());
        assertEquals(Integer.valueOf(2), all.get(0).getUnread());
        assertEquals("3", all.get(0).getReserve1());
        Conversation system = dao.queryBuilder().where(ConversationDao.Properties.Type.eq(3)).unique();
        assertEquals("系统消息", system.getTitle());
        assertNull(system.getInfo());
    }

    /** IMUserInfoPool loads and prunes the table with raw SQL naming its table and columns. */
    @Test
    public void userInfoTableAnswersThePoolsRawSql() {
        IMUserInfoDao dao = new DaoMaster(openDb()).newSession().getIMUserInfoDao();
        dao.insert(new IMUserInfo(null, "7", "icon", "old", 2, null, 0, 100L, null, null, null, 0, null, null));
        dao.insert(new IMUserInfo(null, "7", "icon", "new", 2, null, 0, 300L, null, null, null, 0, null, null));
        dao.insert(new IMUserInfo(null, "8", "icon", "other", 5, null, 0, 300L, null, null, null, 0, null, null));

        List<IMUserInfo> source2 = dao.queryBuilder()
                .where(new WhereCondition.StringCondition("SOURCE=2 GROUP BY uid"))
                .orderDesc(IMUserInfoDao.Properties.LastUpdateTime).list();
        assertEquals(1, source2.size());

        dao.getDatabase().execSQL("DELETE FROM IMUSER_INFO where LAST_UPDATE_TIME<" + 200 + " ;");
        assertEquals(2, dao.count());
    }

    /** The pool's start over a table past 1200 rows keeps the newest 1000 rows and drops the rest. */
    @Test
    public void userInfoPoolStartKeepsTheNewestThousandRows() throws Exception {
        Docker.attach(RuntimeEnvironment.getApplication());
        IMUserInfoDao dao = IMUserDaoMgr.getInstance().getIMUserInfoDao();
        dao.deleteAll();
        List<IMUserInfo> rows = new ArrayList<>();
        for (long i = 1; i <= 1300; i++) {
            rows.add(new IMUserInfo(null, "u" + i, "icon", "n" + i, IMUserSourceType.WUBA, null, 0, i, null, null, null, 0, null, null));
        }
        dao.insertInTx(rows);

        IMUserInfoPool.INSTANCE.init();
        for (int i = 0; i < 500 && dao.count() == 1300; i++) {
            Thread.sleep(20);
        }

        assertEquals(1000, dao.count());
        assertEquals(301L, dao.queryBuilder().orderAsc(IMUserInfoDao.Properties.LastUpdateTime).limit(1).unique().getLastUpdateTime());
    }

    /** An upgrade from 16 keeps stored rows and adds the columns the old table lacks. */
    @Test
    public void upgradeFrom16KeepsRowsAndAddsMissingColumns() {
        Database db = openDb();
        ConversationDao.dropTable(db, false);
        SystemMsgDao.dropTable(db, false);
        db.execSQL("CREATE TABLE \"CONVERSATION\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT, \"UID\" TEXT,"
                + " \"TITLE\" TEXT, \"CONTENT\" TEXT, \"TIME\" INTEGER, \"TYPE\" INTEGER, \"UNREAD\" INTEGER)");
        db.execSQL("INSERT INTO CONVERSATION (UID, TITLE, TYPE, TIME) VALUES ('0', 'kept', 3, 5)");

        new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), null).onUpgrade(db, 16, 17);

        DaoSession session = new DaoMaster(db).newSession();
        Conversation kept = session.getConversationDao().queryBuilder().unique();
        assertEquals("kept", kept.getTitle());
        assertNull(kept.getInfo());
        assertEquals(0, session.getSystemMsgDao().count());
    }

    /** The uid mapping table holds one eb per mb: storing an mb again replaces its pair. */
    @Test
    public void uidMappingKeepsOnePairPerMb() {
        EbMbMappingDao dao = new DaoMaster(openDb()).newSession().getEbMbMappingDao();
        dao.insertOrReplaceInTx(java.util.Arrays.asList(new EbMbMapping("m1", "e1"), new EbMbMapping("m2", "e2")));
        dao.insertOrReplace(new EbMbMapping("m1", "e9"));
        dao.detachAll();

        assertEquals(2, dao.count());
        assertEquals("e9", dao.load("m1").getEb());
    }
}
