/*
 * Handles notifications on a background AsyncTask. Push notifications are stored as SystemMsg rows
 * and passed to listeners keyed by the tid read from the message XML. Temp and ack notifications
 * go through BaseModel's per-type listener map. The two registries use different monitors: the
 * inherited map uses mLock, and mSystemMessageMap uses this model's own monitor. notify returns at
 * once, and listeners are called later on the task's worker thread.
 */
package com.dortefen.bangjob.common.model.model;

import android.os.AsyncTask;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.model.bean.message.MessagePushInfo;
import com.dortefen.bangjob.common.model.notify.INotify;
import com.dortefen.bangjob.common.model.notify.NotifyEntity;
import com.dortefen.bangjob.common.model.orm.ConversationDao;
import com.dortefen.bangjob.common.model.orm.SystemMsg;
import com.dortefen.bangjob.common.model.orm.SystemMsgDao;
import com.dortefen.bangjob.common.proxy.RemindProxy;
import com.dortefen.bangjob.common.utils.InputStreamUtils;
import com.dortefen.client.core.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class MessageModel extends BaseModel {

    /**
     * Listeners per tid; a vector is created on the first registration for a tid and is never
     * removed from the map, even when it becomes empty.
     */
    final private Map<String, Vector<INotify>> mSystemMessageMap = new HashMap<String, Vector<INotify>>();
    final private SystemMsgDao mSystemMsgDao;
    final private ConversationDao mConversationDao;
    public static final String SYSTEM_MESSAGE = "001";
    public static final String HUANGYE_COMMENT = "101";

    public MessageModel() {
        super();
        mSystemMsgDao = mUserDaoMgr.getmSystemMsgDao();
        mConversationDao = mUserDaoMgr.getConversationDao();
    }

    private void systemMessageCallback(String tid, NotifyEntity entity) {
        // An empty tid reaches no listener; getSystemMessageTID returns one when parsing fails or
        // no msg tag is found.
        if (StringUtils.isNullOrEmpty(tid)) return;
        Vector<INotify> notifyList;
        synchronized (this) {
            if (!mSystemMessageMap.containsKey(tid)) return;
            // Copying under the lock lets the listeners run outside it, so a listener that
            // registers or unregisters during the loop changes the map but not the list being
            // walked.
            notifyList = new Vector<INotify>(mSystemMessageMap.get(tid));
        }

        int size = notifyList.size();
        for (int i = 0; i < size; i++) {
            INotify notify = notifyList.get(i);
            notify.notify(entity);
        }

    }

    private synchronized void putSystemMessageNotify(String tid, INotify notify) {
        if (mSystemMessageMap.containsKey(tid)) {
            Vector<INotify> notifyList = mSystemMessageMap.get(tid);
            notifyList.add(notify);
        } else {
            Vector<INotify> notifyList = new Vector<INotify>();
            notifyList.add(notify);
            mSystemMessageMap.put(tid, notifyList);
        }
    }

    private synchronized void removeSystemMessageNotify(String tid, INotify notify) {
        if (mSystemMessageMap.containsKey(tid)) {
            Vector<INotify> notifyList = mSystemMessageMap.get(tid);
            // indexOf followed by remove by index deletes only the first occurrence, so a listener
            // registered twice remains once.
            int index = notifyList.indexOf(notify);
            if (index >= 0) {
                notifyList.remove(index);
            }
        }
    }

    public void registerSystemMessageNotify(String tid, INotify notify) {
        putSystemMessageNotify(tid, notify);
    }

    public void unRegisterSystemMessageNotify(String tid, INotify notify) {
        removeSystemMessageNotify(tid, notify);
    }

    public void registerMsgAckTmpNotify(INotify notify) {
        put("ack_tmp_notify", notify);
    }

    public void unregisterMsgAckTmpNotify(INotify notify) {
        remove("ack_tmp_notify", notify);
    }

    /**
     * Registers under both tmp_notify and notify because notify treats the two types alike;
     * unregisterTempNotify removes the listener from both keys.
     */
    public void registerTempNotify(INotify notify) {
        put("tmp_notify", notify);
        put("notify", notify);
    }

    public void unregisterTempNotify(INotify notify) {
        remove("tmp_notify", notify);
        remove("notify", notify);
    }

    @Override
    public void notify(final NotifyEntity entity) {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                // For push_notify the entity's object is cast to MessagePushInfo, so it must hold
                // one.
                if (entity.getNotifyType().equals("push_notify")) {
                    MessagePushInfo messagePushInfo = (MessagePushInfo) entity
                            .getObject();
                    // Type 1 passes needUpdate true and type 2 passes false; any other msgType
                    // stores nothing and notifies no one.
                    switch (messagePushInfo.getMsgType()) {
                        case 1: {
                            saveSystemMessage(messagePushInfo, entity, true);
                            break;
                        }
                        case 2: {
                            saveSystemMessage(messagePushInfo, entity, false);
                            break;
                        }
                    }
                } else if (entity.getNotifyType().equals("tmp_notify")
                        || entity.getNotifyType().equals("notify")) {
                    // Either temp type runs the reminder strategy, then calls that type's listeners.
                    RemindProxy.notifyStrategy(App.getApp().getApplicationContext());
                    callback(entity);
                } else if (entity.getNotifyType().equals("ack_tmp_notify")) {
                    // Ack notifications skip the reminder strategy and reach only the
                    // ack_tmp_notify listeners.
                    callback(entity);
                }
                return null;
            }

        };
        // execute runs doInBackground on a worker thread, so storage and listener calls happen
        // after notify has returned.
        task.execute();
    }

    /**
     * The row is written before the tid listeners run, so they can read it back; insertOrReplace
     * overwrites a row with the same key instead of failing.
     */
    private void saveSystemMessage(MessagePushInfo messagePushInfo, NotifyEntity entity, Boolean needUpdate) {
        SystemMsg curMsg = new SystemMsg();
        curMsg.setTid(getSystemMessageTID(entity));
        curMsg.setContent(messagePushInfo.getMsgData());
        curMsg.setType(messagePushInfo.getMsgType());
        curMsg.setMsgid(messagePushInfo.getMsgid());
        mSystemMsgDao.insertOrReplace(curMsg);
        systemMessageCallback(curMsg.getTid(), entity);

    }

    /**
     * Reads the pushed XML with a pull parser and returns the tid attribute of the first msg start
     * tag. For example, a msg element with tid 42 yields "42". A parse error or a missing msg tag
     * leaves the empty string, and a msg tag without tid yields null.
     */
    private String getSystemMessageTID(NotifyEntity entity) {
        MessagePushInfo messagePushInfo = (MessagePushInfo) entity.getObject();
        String tid = "";
        if (messagePushInfo != null) {
            try {
                String xmlData = messagePushInfo.getMsgData();
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                XmlPullParser parser = factory.newPullParser();
                parser.setInput(InputStreamUtils.StringTOInputStream(xmlData), "utf-8");  //为Pull解 析器设置要解析的XML数据

                int pullEvent;
                pullEvent = parser.getEventType();

                // Moves forward one event at a time and stops at the first match, so any later msg
                // tags are never read.
                while (pullEvent != XmlPullParser.END_DOCUMENT) {
                    if (pullEvent == XmlPullParser.START_TAG && parser.getName().equals("msg")) {
                        tid = parser.getAttributeValue("", "tid");
                        break;
                    }
                    //如果xml没有结束，则导航到下一个节点
                    pullEvent = parser.next();
                }


            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return tid;
    }
}
