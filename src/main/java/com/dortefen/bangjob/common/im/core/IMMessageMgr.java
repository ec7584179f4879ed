package com.dortefen.bangjob.common.im.core;

import android.text.TextUtils;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.Gmacs;
import com.common.gmacs.core.MessageManager;
import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.data.IMAudioMsg;
import com.common.gmacs.msg.data.IMImageMsg;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.msg.data.IMTipMsg;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.message.MessageDetail;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;
import com.dortefen.bangjob.common.im.msg.tip.IMTipMessage;
import com.dortefen.bangjob.common.im.utils.IMLog;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.MultiEvent;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.wchat.api.Define;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发消息、重发、插入与更新本地消息
 */
public class IMMessageMgr {

    private static final String TAG = "IMMessageMgr";
    private static final int TALK_TYPE = Gmacs.TalkType.TALKTYPE_NORMAL.getValue();

    private static final MessageManager.SendIMMsgListener sendListener = new MessageManager.SendIMMsgListener() {
        @Override
        public void onPreSaveMessage(Message message) {
        }

        @Override
        public void onAfterSaveMessage(Message message, int errorCode, String errorMessage) {
            if (errorCode == 0) {
                post("im_send_message", message);
            }
        }

        @Override
        public void onSendMessageResult(Message message, int errorCode, String errorMessage) {
            IMLog.logD(TAG, "send result code:%s, msg:%s", errorCode, errorMessage);
            // 发送结果通知聊天页更新消息状态
            Map<String, Object> map = new HashMap<>();
            map.put("message", message);
            map.put("errorCode", errorCode);
            map.put("errorMessage", errorMessage);
            RxBus.getInstance().postEvent(new MultiEvent("im_send_message_result_call_back", map));
        }
    };

    private static final MessageManager.InsertLocalMessageCb insertListener = (errorCode, errorMessage, message) -> {
        IMLog.logD(TAG, "insert local code:%s, msg:%s", errorCode, errorMessage);
        if (errorCode == 0) {
            post("im_insert_local_message", message);
        }
    };

    private static final MessageManager.ReceiveMsgListener receiveListener = message -> post("im_receive_message", message);

    /**
     * 转成页面消息后发出；转不了的消息不通知
     */
    private static void post(String action, Message message) {
        UIMessage uiMessage = IMSDKMgr.getInstance().converter(message);
        if (uiMessage != null) {
            RxBus.getInstance().postEvent(new SimpleEvent<>(action, uiMessage));
        }
    }

    public static MessageManager.ReceiveMsgListener getReceiveMsgListener() {
        return receiveListener;
    }

    public static MessageManager.InsertLocalMessageCb getInsertLocalMessageListener() {
        return insertListener;
    }

    private static Message.MessageUserInfo userInfo(String uid, int source) {
        return new Message.MessageUserInfo(uid, source, "");
    }

    /**
     * 文字为空或 IM 未登录时不发，返回 false
     */
    public static boolean sendIMTextMsg(String text, String mb, String refer, int source) {
        return sendIMTextMsg(text, mb, refer, source, null);
    }

    public static boolean sendIMTextMsg(String text, String mb, String refer, int source, String extra) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            return false;
        }
        if (!ClientManager.getInstance().isLoggedIn()) {
            IMLog.logD(TAG, "sendIMTextMsg: im not login");
            return false;
        }
        IMTextMsg msg = new IMTextMsg();
        msg.mMsg = text;
        if (!TextUtils.isEmpty(extra)) {
            msg.extra = extra;
        }
        sendIMMsg(msg, mb, source, refer, null);
        return true;
    }

    public static void sendIMImageMsg(String path, String mb, String refer, int source) {
        IMImageMsg msg = new IMImageMsg();
        msg.mLocalUrl = path;
        sendIMMsg(msg, mb, source, refer, null);
    }

    public static void sendIMVoiceMsg(String path, long duration, String mb, String refer, int source) {
        IMAudioMsg msg = new IMAudioMsg();
        msg.mLocalUrl = path;
        msg.mDuration = duration;
        sendIMMsg(msg, mb, source, refer, null);
    }

    public static void sendIMMsg(IMMessage msg, String mb, int source) {
        sendIMMsg(msg, mb, source, "", null);
    }

    public static void sendIMMsg(IMMessage msg, String mb, int source, String refer, final MessageManager.SendIMMsgListener listener) {
        MessageManager.getInstance().sendIMMsg(TALK_TYPE, msg, refer == null ? "" : refer, userInfo(mb, source), null,
                listener == null ? sendListener : listener);
    }

    public static void resendIMMsg(Message msg) {
        MessageManager.getInstance().sendIMMsg(msg, sendListener);
    }

    /**
     * 依次发送：前一条有结果后再发下一条
     */
    public static void sendIMMsgListSerial(List<IMMessage> msgList, final String mb, final int source, final String refer) {
        if (msgList == null || msgList.isEmpty()) {
            return;
        }
        final List<IMMessage> rest = new ArrayList<>(msgList);
        IMMessage first = rest.remove(0);
        sendIMMsg(first, mb, source, refer, new MessageManager.SendIMMsgListener() {
            @Override
            public void onPreSaveMessage(Message message) {
            }

            @Override
            public void onAfterSaveMessage(Message message, int errorCode, String errorMessage) {
                sendListener.onAfterSaveMessage(message, errorCode, errorMessage);
            }

            @Override
            public void onSendMessageResult(Message message, int errorCode, String errorMessage) {
                sendListener.onSendMessageResult(message, errorCode, errorMessage);
                sendIMMsgListSerial(rest, mb, source, refer);
            }
        });
    }

    public static void insertLocalMessage(IMMessage msg, String uid, String refer, int source,
                                          boolean isSender, boolean isHidden, boolean isRead) {
        insertLocalMessage(msg, uid, refer, source, isSender, isHidden, isRead, null);
    }

    /**
     * isSender 为 true 时本方是发送方
     */
    public static void insertLocalMessage(IMMessage msg, String uid, String refer, int source,
                                          boolean isSender, boolean isHidden, boolean isRead,
                                          MessageManager.InsertLocalMessageCb cb) {
        if (msg == null || !ClientManager.getInstance().isLoggedIn()) {
            return;
        }
        Message.MessageUserInfo self = Message.MessageUserInfo.createLoginUserInfo();
        Message.MessageUserInfo other = userInfo(uid, source);
        realInsertLocalMessage(TALK_TYPE, isSender ? self : other, isSender ? other : self, refer, msg,
                isHidden, true, isRead, cb == null ? insertListener : cb);
    }

    public static void realInsertLocalMessage(int talkType, Message.MessageUserInfo sender, Message.MessageUserInfo receiver,
                                              String refer, IMMessage msg, boolean isHidden, boolean isPlayed, boolean isRead,
                                              MessageManager.InsertLocalMessageCb cb) {
        MessageManager.getInstance().insertLocalMessage(talkType, sender, receiver, refer == null ? "" : refer, msg,
                isHidden, isPlayed, isRead, cb);
    }

    public static void insertLocalTextMessage(String text, String uid, int source, boolean isSender) {
        IMTextMsg msg = new IMTextMsg();
        msg.mMsg = text;
        insertLocalMessage(msg, uid, "", source, isSender, false, true);
    }

    /**
     * 本方一侧的提示，不进会话列表
     */
    public static void insertLocalTipMessage(String text, String uid, String refer, int source) {
        IMTipMsg msg = new IMTipMsg();
        msg.mText = text;
        insertLocalMessage(msg, uid, refer, source, true, true, true);
    }

    /**
     * 带类型的提示（TipMessage.getType），同样不进会话列表
     */
    public static void insertLocalTipMessage(String text, int type, String uid, String refer, int source) {
        IMTipMessage msg = new IMTipMessage();
        msg.setTip(text);
        msg.setType(type);
        insertLocalMessage(msg, uid, refer, source, true, true, true);
    }

    public static void updateLocalMessage(Message message) {
        if (message == null) {
            return;
        }
        MessageManager.getInstance().updateLocalMessage(message, (code, msg) ->
                IMLog.logD(TAG, "update local code:%s, msg:%s", code, msg));
    }

    /**
     * json 为带 type 的消息体；解析不了返回 null
     */
    public static IMMessage toIMMessage(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            Define.Msg msg = new Define.Msg();
            msg.content_type = obj.optString("type");
            msg.content = json;
            if (TextUtils.isEmpty(msg.content_type)) {
                return null;
            }
            return new MessageDetail(new Message()).parseMsgContent(msg);
        } catch (Exception e) {
            IMLog.logE(TAG, e.toString());
            return null;
        }
    }
}
