/*
 * Turns a JSON team message into a stored BangbangTeamMsgs row and announces it through NewNotify
 * under the NEW_BANGBANG_GROUP_MESSAGE key. Both constructors fetch the DAO from the shared user
 * DAO manager. The notify inherited from the old notify interface is empty, so this model does
 * nothing with entities dispatched to it.
 */
package com.dortefen.bangjob.common.model.model;

import com.dortefen.bangjob.common.model.bean.user.BangbangTeamMsgEntity;
import com.dortefen.bangjob.common.model.newnotify.NewNotify;
import com.dortefen.bangjob.common.model.newnotify.NotifyEntity;
import com.dortefen.bangjob.common.model.orm.BangbangTeamMsgs;
import com.dortefen.bangjob.common.model.orm.BangbangTeamMsgsDao;
import com.dortefen.bangjob.common.utils.log.Logger;

import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

public class MainModel extends BaseModel {

    private BangbangTeamMsgsDao mBangTeamDao;

    public MainModel() {
        super();
        mBangTeamDao = mUserDaoMgr.getmBangbangTeamMsgsDao();
    }

    public MainModel(boolean isRegisterNotify) {
        super(isRegisterNotify);
        mBangTeamDao = mUserDaoMgr.getmBangbangTeamMsgsDao();
    }

    public static final String TAG = "MainModel.class";

    public void saveBangTeamMsg(String jsonString) {
        try {
            BangbangTeamMsgEntity msgEntity = new BangbangTeamMsgEntity();
            msgEntity.wapper(jsonString);
            // Only a result code of 0 is stored; a message with any other code is dropped without
            // logging.
            if (msgEntity.getResultCode() == 0) {
                BangbangTeamMsgs msgs = new BangbangTeamMsgs();
                msgs.setMessage(msgEntity.getMessage());
                msgs.setCheckdate(msgEntity.getCheckDate());
                // The L suffix forces long arithmetic, so the scaled value (1700 becomes 1700000)
                // cannot overflow int before it is stored.
                msgs.setDatetime(msgEntity.getDateTime() * 1000L);
                msgs.setResultmsg(msgEntity.getResultMsg());
                msgs.setState(msgEntity.getState());
                msgs.setType(msgEntity.getType());

                // A row with the same datetime counts as already stored: the method returns before
                // inserting or notifying, so a repeated delivery raises no second notification.
                QueryBuilder<BangbangTeamMsgs> queryBuilder = mBangTeamDao
                        .queryBuilder();
                queryBuilder.where(BangbangTeamMsgsDao.Properties.Datetime
                        .eq(msgs.getDatetime()));
                List<BangbangTeamMsgs> list = queryBuilder.list();
                if (list.size() > 0) {
                    return;
                }
                mBangTeamDao.insertOrReplace(msgs);
                NotifyEntity notifyEntity = new NotifyEntity();
                notifyEntity.setKey("NEW_BANGBANG_GROUP_MESSAGE");
                notifyEntity.setObject(msgs);

                NewNotify.getInstance().sendNotify(
                        "NEW_BANGBANG_GROUP_MESSAGE", notifyEntity);
            }
        } catch (Exception e) {
            // Parse, query and insert failures are only logged; the caller gets no sign that the
            // message was lost.
            Logger.e(TAG, e.getMessage());
        }
    }

    @Override
    public void notify(com.dortefen.bangjob.common.model.notify.NotifyEntity entity) {

    }
}
