/*
 * Reads and writes stored smart-service chat messages through a greenDAO DAO supplied by the base
 * accessor. Reads page backwards by id, which lets a chat screen load older history in chunks.
 */
package com.dortefen.bangjob.common.smartservice.accesser;

import com.dortefen.bangjob.common.model.orm.SmartServiceMsg;
import com.dortefen.bangjob.common.model.orm.SmartServiceMsgDao;
import com.dortefen.bangjob.common.rx.db.BaseAccesser;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class SmartServiceAccesser extends BaseAccesser<SmartServiceMsgDao> {

    @Override
    protected SmartServiceMsgDao getDao() {
        return mUserDaoMgr.getmSmartServiceDao();
    }

    /**
     * Pages newest-first: rows with id strictly below minid, in descending id order. Example:
     * minid 50, len 20 gives ids 49 down to at most 20 rows. A negative minid starts from the
     * newest row, len of 0 or less removes the limit, and a missing DAO gives null rather than an
     * empty list.
     */
    public List<SmartServiceMsg> getMsg(long minid, int len) {
        if (dao == null) {
            return null;
        }
        long id = minid;
        // Long.MAX_VALUE makes the "id < minid" filter accept every row.
        if (id < 0) {
            id = Long.MAX_VALUE;
        }
        QueryBuilder<SmartServiceMsg> sqb = dao//
                .queryBuilder()//
                .orderDesc(SmartServiceMsgDao.Properties.Id)
                .where(SmartServiceMsgDao.Properties.Id.lt(id));
        if (len > 0) {
            sqb.limit(len);
        }
        List<SmartServiceMsg> list = sqb.build().list();
        return list;
    }

    /**
     * Negative ids and a missing DAO return null; greenDAO's unique() also yields null when no row
     * matches.
     */
    public SmartServiceMsg getMsgById(long id) {
        if (id < 0 || dao == null) {
            return null;
        }
        QueryBuilder<SmartServiceMsg> queryBuilder = dao.queryBuilder().where(
                SmartServiceMsgDao.Properties.Id.eq(id));
        return queryBuilder.build().unique();
    }

    public long insertData(SmartServiceMsg data) {
        if (data == null || dao == null) {
            return -1;
        }
        // Returns the row id from greenDAO insert, so -1 can only mean null input or no DAO.
        long result = dao.insert(data);
        return result;
    }

}
