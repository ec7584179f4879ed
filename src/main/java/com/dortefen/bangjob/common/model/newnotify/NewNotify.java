/*
 * Keeps one process-wide registry that maps string keys to ordered lists of INotify listeners and
 * delivers NotifyEntity objects to them. Keys are either fixed NotifyKeys constants or strings
 * that createFlag joins from cmd, subcmd, type and otherMarks. A listener is reached only when the
 * sent key equals its registered key exactly. As the IControlNotify receiver, it routes each
 * server response by cmd to MessageNotifyDispose, WebNotifyDispose or UserNotifyDispose, which
 * report back through sendNotify. Delivery is synchronous on the sending thread, in registration
 * order.
 */
package com.dortefen.bangjob.common.model.newnotify;

import com.bangbang.imcontrol.IControlNotify;
import com.bangbang.imview.ISocketConnectStatusListener;
import com.bangbang.protocol.ImBase;
import com.google.protobuf.ByteString;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通知消息管理类<br/>
 */
public final class NewNotify implements IControlNotify, ISocketConnectStatusListener {
    private static NewNotify instance;

    private final String mTag = getClass().getSimpleName();

    /**
     * 通知消息回调队列
     */
    private Map<String, ArrayList<INotify>> notifyMap = new HashMap<String, ArrayList<INotify>>();

    private NewNotify() {
        Logger.d(mTag, "初始化通知消息管理");
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Created on the first call; the listener registry lives as long as this instance.
     */
    public static NewNotify getInstance() {
        if (instance == null) {
            instance = new NewNotify();
        }
        return instance;
    }

    /**
     * 创建flag
     *
     * @param cmd        base命令
     * @param subcmd     base子命令
     * @param type       消息子类型，可选
     * @param otherMarks 其他消息标志或id，可选
     * @return key
     */
    public String createFlag(String cmd, String subcmd, String type, String otherMarks) {
        // Joins the parts with "_" and skips an empty type or otherMarks: ("msg", "notify", "",
        // "") gives "msg_notify", and ("msg", "push_notify", "1", "7") gives
        // "msg_push_notify_1_7". Because of the skipping, type "" with otherMarks "7" gives the
        // same key as type "7" with no otherMarks.
        StringBuilder flag = new StringBuilder(cmd + "_" + subcmd);
        if (!StringUtils.isNullOrEmpty(type)) {
            flag.append("_").append(type);
        }
        if (!StringUtils.isNullOrEmpty(otherMarks)) {
            flag.append("_").append(otherMarks);
        }
        return flag.toString();
    }

    /**
     * 添加通知消息监听
     *
     * @param key      key
     * @param callback 回调接口
     */
    public void registerNotify(String key, INotify callback) {
        // Null or empty keys and null callbacks are ignored. The same callback, compared by
        // equals, is stored at most once per key but may sit under several keys.
        if (StringUtils.isNullOrEmpty(key) || callback == null) {
            return;
        }
        if (!notifyMap.containsKey(key)) {
            notifyMap.put(key, new ArrayList<INotify>());
        }
        ArrayList<INotify> notifies = notifyMap.get(key);
        int index = notifies.indexOf(callback);
        if (index < 0) {
            notifies.add(callback);
            Logger.d(mTag, "添加监听 name:" + callback.getClass().getSimpleName() + " type:"
                    + key);
        }
    }

    /**
     * 添加通知消息监听
     *
     * @param cmd        base命令
     * @param subcmd     base子命令
     * @param type       消息子类型，可选
     * @param otherMarks 其他消息标志或id，可选
     * @param callback   回调接口
     */
    public void registerNotify(String cmd, String subcmd, String type, String otherMarks,
            INotify callback) {
        String notifyFlag = createFlag(cmd, subcmd, type, otherMarks);
        registerNotify(notifyFlag, callback);
    }

    /**
     * 添加通知消息监听
     *
     * @param cmd      base命令
     * @param subcmd   base子命令
     * @param type     消息子类型，可选
     * @param callback 回调接口
     */
    public void registerNotify(String cmd, String subcmd, String type, INotify callback) {
        registerNotify(cmd, subcmd, type, "", callback);
    }

    /**
     * 添加通知消息监听
     *
     * @param cmd      base命令
     * @param subcmd   base子命令
     * @param callback 回调接口
     */
    public void registerNotify(String cmd, String subcmd, INotify callback) {
        registerNotify(cmd, subcmd, "", callback);
    }

    /**
     * 删除消息监听
     *
     * @param key      key
     * @param callback 回调接口
     */
    public void removeNotify(String key, INotify callback) {
        // Removes one matching callback and drops the key's list once it becomes empty; an unknown
        // key or callback changes nothing.
        if (StringUtils.isNullOrEmpty(key) || callback == null) {
            return;
        }
        if (notifyMap.containsKey(key)) {
            ArrayList<INotify> callbacks = notifyMap.get(key);
            int index = callbacks.indexOf(callback);
            if (index >= 0) {
                callbacks.remove(callbacks.indexOf(callback));
                Logger.d(mTag, "删除监听 name:" + callback.getClass().getSimpleName() + " type:"
                        + key);
            }
            if (callbacks.size() == 0) {
                notifyMap.remove(key);
            }
        }
    }

    /**
     * 删除消息监听
     *
     * @param cmd        base命令
     * @param subcmd     base子命令
     * @param type       消息子类型，可选
     * @param otherMarks 其他消息标志或id，可选
     * @param callback   回调接口
     */
    public void removeNotify(String cmd, String subcmd, String type, String otherMarks,
            INotify callback) {
        String notifyFlag = createFlag(cmd, subcmd, type, otherMarks);
        removeNotify(notifyFlag, callback);
    }

    /**
     * 删除消息监听
     *
     * @param cmd      base命令
     * @param subcmd   base子命令
     * @param type     消息子类型，可选
     * @param callback 回调接口
     */
    public void removeNotify(String cmd, String subcmd, String type, INotify callback) {
        removeNotify(cmd, subcmd, type, "", callback);
    }

    /**
     * 删除消息监听
     *
     * @param cmd      base命令
     * @param subcmd   base子命令
     * @param callback 回调接口
     */
    public void removeNotify(String cmd, String subcmd, INotify callback) {
        removeNotify(cmd, subcmd, "", callback);
    }

    /**
     * 删除所有消息监听
     */
    public void removeAllNotify() {
        Logger.d(mTag, "清除所有监听");
        // Drops every listener, including the clean-data listener that MessageNotifyDispose adds
        // in its constructor; none return until registered again.
        notifyMap.clear();
    }

    /**
     * 发送消息
     *
     * @param key    key
     * @param entity 通知对象
     */
    public void sendNotify(String key, NotifyEntity entity) {
        // Overwrites the entity's key with the key it is sent to. Listeners are copied first,
        // skipping null entries, so a listener that registers or removes itself during its
        // callback does not disturb this pass; such changes apply from the next send. All
        // listeners share one entity object, so changes made by one are seen by those after it.
        if (StringUtils.isNullOrEmpty(key) || entity == null) {
            return;
        }
        entity.setKey(key);
        if (notifyMap.containsKey(key)) {
            // 复制一份，防止执行过程中，添加或删除造成异常
            List<INotify> callbacks = notifyMap.get(key);
            List<INotify> wellCalls = new ArrayList<INotify>();
            int size = callbacks.size();
            for (int i = 0; i < size && i < callbacks.size(); i++) {
                INotify notify = callbacks.get(i);
                if (notify != null) {
                    wellCalls.add(notify);
                }
            }

            for (INotify call : wellCalls) {
                call.notifyCallback(entity);
                Logger.d(mTag, "分发消息 key:" + key + " "
                        + call.getClass().getSimpleName() + "被调用");
            }
        }
    }

    /**
     * 发送消息
     *
     * @param entity 通知对象
     */
    public void sendNotify(NotifyEntity entity) {
        // Builds the key from the entity's own cmd, subcmd, type and otherMarks; a null entity is
        // ignored.
        if (entity != null) {
            String notifyFlag = createFlag(entity.getCmd(), entity.getSubcmd(), entity.getType(),
                    entity.getOtherMarks());
            sendNotify(notifyFlag, entity);
        }
    }

    /**
     * 服务器下发一条或几条消息
     *
     * @param notify 服务器下发的PB消息
     */
    @Override
    public void notifyCallback(ImBase.CProtocolServerResp notify) {
        // Unpacks cmd, subcmd and the raw protobuf content of the server response and hands them
        // to notifyDispose.
        if (notify == null) {
            Logger.e(mTag, "收到一个空的notify");
            return;
        }
        String cmd = notify.getCmd();
        String subcmd = notify.getSubCmd();
        ByteString protocolContent = notify.getProtocolContent();
        notifyDispose(cmd, subcmd, protocolContent);
    }

    /**
     * socket 连接状态通知
     *
     * @param code
     * @param message
     */
    @Override
    public void connectStatus(int code, String message) {
    }

    /**
     * 分发处理
     *
     * @param cmd      base命令
     * @param subcmd   base子命令
     * @param protocol
     */
    private void notifyDispose(String cmd, String subcmd,
            ByteString protocol) {
        Logger.d(mTag, "调用Notify处理 cmd:" + cmd + " SubCmd:" + subcmd);
        // Only "msg", "web" and "user" are routed, and any other cmd is dropped after the log
        // line. MessageNotifyDispose.dispose works in a background task, so this call returns
        // before the message is processed.
        if ("msg".equals(cmd)) {
            MessageNotifyDispose.getInstance().dispose(cmd, subcmd, protocol);
        } else if ("web".equals(cmd)) {
            WebNotifyDispose.getInstance().dispose(cmd, subcmd, protocol);
        } else if ("user".equals(cmd)) {
            UserNotifyDispose.getInstance().dispose(cmd, subcmd, protocol);
        }
    }

    /**
     * 拉消息的通知
     */
    public <T> void disPosePullMsg(String cmd, String subcmd, T content) {
        // Pulled data always goes to MessageNotifyDispose, whatever the cmd.
        MessageNotifyDispose.getInstance().disPosePullMsg(cmd, subcmd, content);
    }

}
