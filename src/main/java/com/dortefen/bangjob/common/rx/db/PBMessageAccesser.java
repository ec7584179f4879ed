/*
 * Stores and pages chat messages exchanged with one friend, using the PBMessage DAO. Pages hold at
 * most ten messages, newest first, older than an optional timestamp. getMsgDataListForObservable
 * chains four steps. It reads a local page, turns it into "time_msgid" keys, and hands them to
 * MessageServer for an online check. It saves any messages returned, then emits a fresh read of
 * the same local page. The other methods save messages singly or in bulk and update them. They
 * also look up messages by the class name of the LocMsgDisposer stored with each row.
 */
package com.dortefen.bangjob.common.rx.db;

import com.dortefen.bangjob.common.im.conf.socket.MessageServer;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.im.impl.LocMsgDisposer;
import com.dortefen.bangjob.common.model.orm.PBMessage;
import com.dortefen.bangjob.common.model.orm.PBMessageDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class PBMessageAccesser extends BaseAccesser<PBMessageDao> {
    /**
     * Page size, used both as the local query limit and as the count sent to the online check.
     */
    private static final int GET_MSG_COUNT = 10;
    public static final int MSG_STATUS_DEFAULT = 0;
    public static final int MSG_STATUS_UNREAD = 1;

    public PBMessageAccesser() {
        super();
    }

    protected PBMessageDao getDao() {
        return this.mUserDaoMgr.getPBMessageDao();
    }

    /**
     * msgid and startTimestamp together mark the page boundary. The first local read only supplies
     * keys, and subscribers receive the list from the second read.
     */
    public Observable<List<PBMessage>> getMsgDataListForObservable(final long friendUID, final long startTimestamp, final long msgid) {
        IMUtils.log("[PBMessageAccesser.getMsgDataListForObservable] friendUID = " + friendUID + " startTimestamp = "
                + startTimestamp);
        // Local page -> check missing messages online -> save them -> reload local page
        return getMsgDataListFromDB(friendUID, startTimestamp).map(new Func1<List<PBMessage>, List<String>>() {
            public List<String> call(List<PBMessage> pbMessageList) {
                return PBMessageAccesser.this.getLastTimestameMsgIdFromMsgList(pbMessageList);
            }
        }).flatMap(new Func1<List<String>, Observable<List<PBMessage>>>() {
            public Observable<List<PBMessage>> call(List<String> strings) {
                // With startTimestamp 1000 and msgid 7, the key "1000_7" goes first, ahead of the
                // keys from the local page. With 0, the list holds only local keys, newest first.
                if (startTimestamp > 0L) {
                    strings.add(0, startTimestamp + "_" + msgid);
                }
                return MessageServer.INSTANCE.checkOnlineMsg(friendUID, GET_MSG_COUNT, startTimestamp, strings);
            }
        }).doOnNext(new Action1<List<PBMessage>>() {
            public void call(List<PBMessage> pbMessages) {
                // A null or empty online result skips the save, but the chain still goes on to
                // reread the local page.
                if (pbMessages != null && pbMessages.size() > 0) {
                    PBMessageAccesser.this.savePBMessageList(pbMessages);
                }
            }
        }).flatMap(new Func1<List<PBMessage>, Observable<List<PBMessage>>>() {
            // The emitted page is reread after the save, so messages fetched online that fall in
            // this range show up in it.
            public Observable<List<PBMessage>> call(List<PBMessage> pbMessages) {
                return PBMessageAccesser.this.getMsgDataListFromDB(friendUID, startTimestamp);
            }
        });
    }

    public Observable<List<PBMessage>> getMsgDataListFromDB(final long friendUID, final long startTimestamp) {
        IMUtils.log("[PBMessageAccesser.getMsgDataListFromDB] friendUID = " + friendUID + " startTimestamp = "
                + startTimestamp);
        return Observable.create(new Observable.OnSubscribe<List<PBMessage>>() {
            public void call(Subscriber<? super List<PBMessage>> subscriber) {
                QueryBuilder<PBMessage> msgBuilder = ((PBMessageDao) PBMessageAccesser.this.dao).queryBuilder();
                // greenDAO joins each where condition with AND. For friendUID 42 and
                // startTimestamp 5000, this returns rows from or to 42 with Time below 5000,
                // newest first, at most 10.
                msgBuilder.orderDesc(PBMessageDao.Properties.Time);
                msgBuilder.whereOr(PBMessageDao.Properties.Fromuid.eq(friendUID),
                        PBMessageDao.Properties.Touid.eq(friendUID));
                if (startTimestamp > 0L) {
                    msgBuilder.where(PBMessageDao.Properties.Time.lt(startTimestamp));
                }
                msgBuilder.limit(GET_MSG_COUNT);
                subscriber.onNext(msgBuilder.list());
                subscriber.onCompleted();
            }
        });
    }

    // Builds "time_msgid" keys for each message
    public List<String> getLastTimestameMsgIdFromMsgList(List<PBMessage> list) {
        IMUtils.log("[PBMessageAccesser.getLastTimestameMsgIdFromMsgListr] msgList.size = "
                + (list == null ? 0 : list.size()));
        List<String> msgTimestamps = new ArrayList<>();
        // A null or empty list gives an empty, mutable list; the caller above relies on being able
        // to insert into it.
        if (list != null && list.size() > 0) {
            for (PBMessage msg : list) {
                msgTimestamps.add(msg.getTime() + "_" + msg.getMsgid());
            }
        }
        IMUtils.log("[PBMessageAccesser.getLastTimestameMsgIdFromMsgListr] msgTimestamps : " + msgTimestamps);
        return msgTimestamps;
    }

    public boolean savePBMessage(PBMessage message) {
        boolean saved = false;
        IMUtils.log("[PBMessageAccesser.savePBMessage] start");
        // Without a DAO nothing is written and false is returned.
        if (dao != null) {
            long rowID = ((PBMessageDao) dao).insertOrReplace(message);
            IMUtils.log("[PBMessageAccesser.savePBMessage] end rowID = " + rowID);
            // insertOrReplace returns the row id, so any non-negative id counts as saved.
            saved = rowID >= 0L;
        }
        return saved;
    }

    public boolean savePBMessageIfNotExist(PBMessage message) {
        boolean saved = false;
        IMUtils.log("[PBMessageAccesser.savePBMessageIfNotExist] start");
        long msgId = message.getMsgid();
        // A msgid of zero or less is never stored here, and false is returned.
        if (msgId > 0L && dao != null) {
            List<PBMessage> msgList = ((PBMessageDao) dao).queryBuilder().where(PBMessageDao.Properties.Msgid.eq(msgId))
                    .list();
            // Any existing row with the same msgid blocks the insert. A duplicate therefore
            // returns false, though nothing failed.
            if (msgList == null || msgList.size() <= 0) {
                long rowID = ((PBMessageDao) dao).insertOrReplace(message);
                IMUtils.log("[PBMessageAccesser.savePBMessageIfNotExist] end rowID = " + rowID);
                saved = rowID >= 0L;
            }
        }
        return saved;
    }

    /**
     * The whole batch is written in one transaction, and rows whose key matches are replaced.
     */
    public void savePBMessageList(Iterable<PBMessage> list) {
        IMUtils.log("[PBMessageAccesser.savePBMessageList] start");
        ((PBMessageDao) dao).insertOrReplaceInTx(list);
        IMUtils.log("[PBMessageAccesser.savePBMessageList] end ");
    }

    /**
     * greenDAO updates the row whose primary key matches the message's key.
     */
    public void updatePBMessage(PBMessage message) {
        IMUtils.log("[PBMessageAccesser.updatePBMessage] start");
        ((PBMessageDao) dao).update(message);
        IMUtils.log("[PBMessageAccesser.updatePBMessage] end ");
    }

    /**
     * True only when status equals MSG_STATUS_UNREAD (1). The Integer is unboxed, so a null status
     * throws NullPointerException.
     */
    public boolean checkIsUnRead(PBMessage message) {
        return MSG_STATUS_UNREAD == message.getStatus().intValue();
    }

    /**
     * Matches the Locmsgdisposer column against the fully qualified name from Class.getName. A
     * null type returns an empty list without querying.
     */
    public List<PBMessage> getMsgListByLMD(Class<? extends LocMsgDisposer> type) {
        List<PBMessage> list;
        if (type == null) {
            list = new ArrayList<>();
        } else {
            String clzName = type.getName();
            QueryBuilder<PBMessage> msgBuilder = ((PBMessageDao) dao).queryBuilder();
            msgBuilder.where(PBMessageDao.Properties.Locmsgdisposer.eq(clzName));
            list = msgBuilder.list();
        }
        return list;
    }

    public List<PBMessage> getMsgListByLMDAndFriendId(Class<? extends LocMsgDisposer> type, long friendID) {
        List<PBMessage> list;
        if (type == null) {
            list = new ArrayList<>();
        } else {
            String clzName = type.getName();
            QueryBuilder<PBMessage> msgBuilder = ((PBMessageDao) dao).queryBuilder();
            // Both conditions must hold: the disposer name matches, and the friend is either
            // sender or receiver.
            msgBuilder.where(msgBuilder.and(PBMessageDao.Properties.Locmsgdisposer.eq(clzName),
                    msgBuilder.or(PBMessageDao.Properties.Fromuid.eq(friendID),
                    PBMessageDao.Properties.Touid.eq(friendID))));
            list = msgBuilder.list();
        }
        return list;
    }

    public List<PBMessage> getMsgListByLMDsAndFriendId(long friendID, Class<? extends LocMsgDisposer>... types) {
        List<PBMessage> list;
        // A null or empty varargs array returns an empty list without touching the DAO.
        if (types != null && types.length != 0) {
            List<String> classNames = new ArrayList<>();
            for (Class<? extends LocMsgDisposer> type : types) {
                classNames.add(type.getName());
            }
            if (dao != null) {
                QueryBuilder<PBMessage> msgBuilder = ((PBMessageDao) dao).queryBuilder();
                // in() matches any of the collected class names, so passing two disposer classes
                // returns messages of either kind with this friend.
                msgBuilder.where(msgBuilder.and(PBMessageDao.Properties.Locmsgdisposer.in(classNames),
                        msgBuilder.or(PBMessageDao.Properties.Fromuid.eq(friendID),
                        PBMessageDao.Properties.Touid.eq(friendID))));
                list = msgBuilder.list();
            } else {
                // With no DAO this returns null, not an empty list, so callers must check for it.
                list = null;
            }
        } else {
            list = new ArrayList<>();
        }
        return list;
    }
}
