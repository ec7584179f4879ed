/*
 * Receives server pushes from the IM layer and routes each one by its cmd to a parser class, which
 * fills one NotifyEntity. The entity is then passed to the single INotify registered under the
 * category the parser set. Listeners are added and removed by key on the shared instance, and a
 * key must equal a cmd value such as file or user to be reached.
 */
package com.dortefen.bangjob.common.model.notify;

import com.bangbang.imcontrol.IControlNotify;
import com.bangbang.protocol.ImBase;
import com.google.protobuf.ByteString;
import com.dortefen.bangjob.common.utils.log.Logger;

import java.util.HashMap;

/**
 * im回调进行消息分发
 * 那类在监听notify
 */
public final class NotifyDispatchComponent implements IControlNotify {

    private final String mTag = "NotifyDispatch.class";
    /**
     * One listener per key. Registering a key again replaces the earlier listener, as HashMap.put
     * does.
     */
    private HashMap<String, INotify> mNotifyMap;

    private NotifyDispatchComponent() {
        mNotifyMap = new HashMap<>();
    }

    private static NotifyDispatchComponent mInstance;

    /**
     * Created on the first call and reused afterwards.
     */
    public static NotifyDispatchComponent getInstance() {
        if (mInstance == null) {
            mInstance = new NotifyDispatchComponent();
        }
        return mInstance;
    }

    @Override
    public void notifyCallback(ImBase.CProtocolServerResp notify) {
        if (notify == null) {
            Logger.e(mTag, "notify is null!");
            return;
        }
        Logger.d(mTag, "一个notify到了分发组件");
        // Exceptions from parsing or from a listener's notify are logged here rather than passed
        // back to the IM layer.
        try {
            String cmd = notify.getCmd();
            String subcmd = notify.getSubCmd();
            ByteString content = notify.getProtocolContent();
            dispatch(cmd, subcmd, content);
        } catch (Exception e) {
            Logger.e(mTag, e.getMessage());
        }
    }

    public void dispatch(String cmd, String subcmd, ByteString protocolContent) {
        NotifyEntity notifyEntity = new NotifyEntity();
        if ("file".equals(cmd)) {
            Logger.d("NotifyDispatchComponent", "解析一个文件notify");
            NFile.dispatch(cmd, subcmd, protocolContent, notifyEntity);
        } else if ("msg".equals(cmd)) {
            Logger.d("NotifyDispatchComponent", "解析一个消息notify");
            NMsg.dispatch(cmd, subcmd, protocolContent, notifyEntity);
        } else if ("user".equals(cmd)) {
            Logger.d("NotifyDispatchComponent", "解析一个用户notify");
            NUser.dispatch(cmd, subcmd, protocolContent, notifyEntity);
        } else if ("web".equals(cmd)) {
            Logger.d("NotifyDispatchComponent", "解析一个web notify");
            NWeb.dispatch(cmd, subcmd, protocolContent, notifyEntity);
        }
        if (mNotifyMap != null && mNotifyMap.size() > 0) {
            // The lookup uses the category the parser set, not cmd. For cmd file with a subCmd
            // other than notify, or for an unknown cmd, the category stays null, so no listener is
            // reached unless one was registered under null.
            String key = notifyEntity.getNotifyCategory();
            if (mNotifyMap.containsKey(key)) {
                INotify iNotify = mNotifyMap.get(key);
                if (iNotify != null) {
                    Logger.d(mTag, "回调notify给注册方");
                    iNotify.notify(notifyEntity);
                }
            }
        } else {
            Logger.d(mTag, "no proxy register notify." + "cmd=" + cmd + ",subcmd=" + subcmd);
        }
    }

    /**
     * 注册那类监听
     */
    public void registerNotify(String key, INotify iNotify) {
        mNotifyMap.put(key, iNotify);
    }

    public void unregisterNotify(String key) {
        mNotifyMap.remove(key);
    }
}
