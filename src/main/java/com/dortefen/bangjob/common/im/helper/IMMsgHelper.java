/*
 * Static helpers over the IM SDK's message history and talk data. getHistorySourceMessages turns
 * the SDK's callback-based history fetch into an Observable that emits one list and then
 * completes, and the shorter overloads fill in a count of 10 and a start of -1. The other methods
 * build on that Observable: getHistoryMessages converts SDK messages to UI messages,
 * fetchCurDayMsgs drops anything older than today, and judgeEffectiveChat and
 * judgeCurDayMsgHitForVideoInterview reduce a fetched list to one boolean. The rest classify
 * single messages or talks (interview keyword, auto-reply marker, local send status, refer data,
 * unfit remark) or forward to the SDK managers.
 */
package com.dortefen.bangjob.common.im.helper;

import android.text.TextUtils;

import com.common.gmacs.core.MessageManager;
import com.common.gmacs.core.RecentTalkManager;
import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.parse.message.Message;
import com.dortefen.bangjob.common.im.conf.IMMsgType;
import com.dortefen.bangjob.common.im.core.IMMessageMgr;
import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;
import com.dortefen.bangjob.common.im.msg.aiinterroom.IMAIInterRoomMessage;
import com.dortefen.bangjob.common.im.msg.normal.NormalMessage;
import com.dortefen.bangjob.common.im.msg.video.VideoMessage;
import com.dortefen.bangjob.common.im.refer.IMReferHelper;
import com.dortefen.bangjob.common.im.userinfo.IMUserToken;
import com.dortefen.bangjob.common.im.utils.IMLog;
import com.dortefen.bangjob.common.im.vo.IMChatBean;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.gjjob.vo.FriendInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public final class IMMsgHelper {

    private static final String TAG = "IMMsgHelper";

    /**
     * The login check runs when the Observable is built, not when it is subscribed, so a
     * logged-out caller gets an Observable that completes without emitting anything. Each
     * subscription starts a new SDK fetch, because the work is inside Observable.create.
     */
    public static Observable<List<Message>> getHistorySourceMessages (final String mb,
                                                                      final int source,
                                                                      final long startTime,
                                                                      final int count) {
        if (IMSDKMgr.getInstance().isIMNotLogin()) {
            return Observable.empty();
        }

        return Observable.create(new Observable.OnSubscribe<List<Message>>() {

            @Override
            public void call(final Subscriber<? super List<Message>> subscriber) {
                MessageManager.GetHistoryMsgCb historyMsgCb = new MessageManager.GetHistoryMsgCb() {
                    @Override
                    public void done(int resultCode, String errMsg, List<Message> msgList) {
                        // The SDK list is passed on as it is, null included, so every downstream
                        // map must handle a null list itself.
                        int size = msgList == null ? 0 : msgList.size();
                        IMLog.logD(TAG,"MessageManager.GetHistoryMsgCb "+"friendId="+mb+"getHistoryMessages size:"+size);
                        // Nothing is delivered once the subscriber has unsubscribed, so a late SDK
                        // callback after the caller has gone is dropped.
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(msgList);
                            subscriber.onCompleted();
                        }
                    }
                };
                IMLog.logD(TAG,"getHistorySourceMessages "+"friendId="+mb+" ,beginMsgId="+startTime+" ,userSource="+source);
                getHistorySourceMessages(mb, source, startTime, count, historyMsgCb);
            }
        });
    }


    /**
     * Forwards to MessageManager.getHistoryAsync without any login check; the SDK invokes cb with
     * the result.
     */
    public static void getHistorySourceMessages (final String friendId,
                                                 int userSource,
                                                 long beginMsgId,
                                                 final int max,
                                                 final MessageManager.GetHistoryMsgCb cb) {
        IMLog.logD(TAG,"getHistorySourceMessages friendId:" +  friendId + ",userSource：" + userSource);
        MessageManager.getInstance().getHistoryAsync(friendId, userSource, beginMsgId, max, cb);
    }

    /**
     * 获取当天消息，并将当天消息以外的消息过滤掉
     * @param token
     * @param max
     * @return
     */
    public static Observable<List<Message>> fetchCurDayMsgs(final IMUserToken token, final int max) {
        // History is requested only after asynFetchMb emits, and at that point the token's own
        // getMb() is read; the emitted mb value itself is not used.
        return token.asynFetchMb().flatMap(new Func1<String, Observable<? extends List<Message>>>() {
            @Override
            public Observable<? extends List<Message>> call(String mb) {
                // Uses a start of -1, the same value the two- and three-argument overloads default
                // to.
                return getHistorySourceMessages(token.getMb(), token.getSource(), -1, max);
            }
        }).map(new Func1<List<Message>, List<Message>>() {
            @Override
            public List<Message> call(List<Message> messages) {
                // This is the start of the current local day. Example: a message updated at 23:59
                // yesterday is below this bound and is removed, while one at 00:01 today is kept.
                long todayMorning = DateUtil.dayBegin(new Date()).getTime();
                if (messages != null) {
                    // Removes entries in place through the iterator, so the list the SDK delivered
                    // is the one that gets trimmed and returned. Null entries are left in the
                    // list.
                    Iterator<Message> iterator = messages.iterator();
                    while (iterator.hasNext()) {
                        Message message = iterator.next();
                        if (message != null && message.mMsgUpdateTime < todayMorning) {
                            iterator.remove();
                        }
                    }
                }
                return messages;
            }
        });
    }

    /**
     * Defaults the page size to 10.
     */
    public static Observable<List<Message>> getHistorySourceMessages(String mb, int source, long startTime) {
        return getHistorySourceMessages(mb, source, startTime, 10);
    }


    /**
     * Defaults the start to -1 and, through the overload above, the page size to 10.
     */
    public static Observable<List<Message>> getHistorySourceMessages(String mb, int source) {
        return getHistorySourceMessages(mb, source, -1);
    }

    public static Observable<List<UIMessage>> getHistoryMessages (final String mb,
                                                                  final int source,
                                                                  final long mmid,
                                                                  final int max) {
        IMLog.logD(TAG,"getHistoryMessages "+"friendId="+mb+" ,beginMsgId="+mmid+" ,userSource="+source);
        // Logs a trace event and completes empty when not logged in; getHistorySourceMessages
        // makes the same check again.
        if (IMSDKMgr.getInstance().isIMNotLogin()) {
            ZCMTrace.traceDevWithContent("dev_zcm_im_info", "not login HistoryMessages null");
            return Observable.empty();
        }
        return getHistorySourceMessages(mb, source, mmid, max)
                .map(new Func1<List<Message>, List<UIMessage>>() {
            @Override
            public List<UIMessage> call(List<Message> messageList) {
                List<UIMessage> messages = new ArrayList<UIMessage>();
                int size = messageList == null ? 0 : messageList.size();
                if (size > 0) {
                    // sendNo holds the local id of the last message kept, so a message is skipped
                    // only when it repeats the local id of the message just before it. Example:
                    // ids 5, 5, 7, 5 give 5, 7, 5. Because sendNo starts at 0, a message whose
                    // local id is 0 is never kept.
                    long sendNo = 0;
                    for (Message message : messageList) {

                         // 先将gmacs ---> foundation ---> UI
                        UIMessage foundationMessage = IMSDKMgr.INSTANCE.converter(message);
                        // Messages the converter cannot map return null and are dropped here.
                        if (foundationMessage != null && sendNo != foundationMessage.getLocalId()) {
                            sendNo = foundationMessage.getLocalId();
                            messages.add(foundationMessage);
                        }
                    }
                }
                return messages;
            }
        });
    }

    public static Observable<List<UIMessage>> getHistoryMessages(String mb, int source, long mmid) {
        return getHistoryMessages(mb, source, mmid, 10);
    }

    public static Observable<List<UIMessage>> getHistoryMessages(String mb, int source) {
        IMLog.logD(TAG,"getHistoryMessages " + "friendId:" + mb + ",userSource：" + source);
        return getHistoryMessages(mb, source, -1);
    }

    /**
     * Looks at no more than 20 history messages, those left after fetchCurDayMsgs drops the ones
     * before today, and stops at the first match. A null or empty list gives false, and a
     * logged-out user gets no emission at all.
     */
    public static Observable<Boolean> judgeCurDayMsgHitForVideoInterview(final IMUserToken token) {
        return fetchCurDayMsgs(token, 20).map(new Func1<List<Message>, Boolean>() {
            @Override
            public Boolean call(List<Message> messages) {
                Boolean isHitInterview = false;
                if (messages != null && !messages.isEmpty()) {
                    for (Message message : messages) {
                        if (message != null && msgHasHitVideoInterview(message)) {
                            return true;
                        }
                    }
                }
                return isHitInterview;
            }
        });
    }

    public static boolean msgHasHitVideoInterview(UIMessage uiMessage) {
        if (uiMessage == null)
            return false;
        return msgHasHitVideoInterview(uiMessage.getOriMsg());
    }

    /**
     * Only IMTextMsg content is examined; any other content type, a null message or null text
     * gives false. A match is any text containing the substring 面试.
     */
    public static boolean msgHasHitVideoInterview(Message message) {
        Boolean isVideoIterview = false;
        if (message == null) {
            return isVideoIterview;
        }
        IMMessage imMessage = message.getMsgContent();

        // 目前只支持文本
        if (imMessage instanceof IMTextMsg) {
            CharSequence ms = ((IMTextMsg) imMessage).mMsg;
            if (ms == null) {
                return isVideoIterview;
            }
            String content = ms.toString();
            if (!TextUtils.isEmpty(content) && content.contains("面试")) {
                isVideoIterview = true;
            }
        }

        return isVideoIterview;
    }
    /**
     * 通过一系列的规则，判别valid字段是否为有效聊天
     * 有效聊天为:双方都发送过正文消息或音视频通话的对话
     * @param token
     * @return
     */
    public static Observable<Boolean> judgeEffectiveChat(final IMUserToken token) {

        // Fetches one batch with the default count of 10 and start -1, so only messages in that
        // batch are considered.
        return token.asynFetchMb().flatMap(new Func1<String, Observable<? extends List<Message>>>() {
            @Override
            public Observable<? extends List<Message>> call(String mb) {
                return getHistorySourceMessages(token.getMb(), token.getSource());
            }
        }).map(new Func1<List<Message>, Boolean>() {
            @Override
            public Boolean call(List<Message> messages) {

                Boolean isMyReply = false;
                Boolean isReceived = false;

                // A null or empty list gives false without any checks.
                if (messages == null || messages.isEmpty()) {
                    return false;
                }

                Iterator<Message> iterator = messages.iterator();
                while (iterator.hasNext()) {

                    Message message = iterator.next();

                    if (message == null) {
                        iterator.remove();
                        continue;
                    }

                    // 不是远端消息
                    if (isLocalMsg(message)) {
                        iterator.remove();
                        continue;
                    }

                    if (isARHRAutoTextMsg(message)) {
                        iterator.remove();
                        continue;
                    }

                    IMMessage imMessage = message.getMsgContent();
                    if (imMessage == null) {
                        iterator.remove();
                        continue;
                    }

                    // 只关注正文消息(文本、图片) 和 音视频通话!!
                    if (!(IMMsgType.NormalMsg.isNormalMsg(imMessage) ||
                            IMMsgType.WRTC.isCallMsg(imMessage)
                    )) {
                        iterator.remove();
                        continue;
                    }

                    // Each remaining message marks whichever side sent it. Example: one received
                    // text and one text of your own that is not an auto-reply gives true; a
                    // received text with only your auto-reply in reply gives false.
                    if (message.isSentBySelf) {
                        isMyReply = true;
                    } else {
                        isReceived = true;
                    }
                }
                return isReceived && isMyReply;
            }
        });
    }


/**
 * 获取聊天历史中聊天记录
 * @param messages 消息历史
 * @return
 */
public static List<UIMessage> getMessageEffectCommunicate(List<UIMessage> messages){
    // Always returns a list, empty for null or empty input. Entries that are null, failed to send,
    // or not NormalMessage or VideoMessage are left out, and the input order is kept.
    List<UIMessage> effectiveMessageList=new ArrayList<>();
    if(messages!=null&&messages.size()>0){
        for (UIMessage message:messages) {
            if(message!=null&&!message.isSendFail()){
                if(message instanceof NormalMessage||message instanceof VideoMessage){
                    effectiveMessageList.add(message);
                }
            }
        }
    }
    return effectiveMessageList;
}

    /**
     * 是否是AR招聘APP自动发的小海接待消息，判定规则为：extra字段中有zcmclient.isaihrautoack字段
     * @param message 消息
     * @return 是则返回true
     */
    public static boolean isARHRAutoTextMsg(Message message) {
        if (message == null) {
            return false;
        }
        return isARHRAutoTextMsg(message.getMsgContent());
    }

    /**
     * 是否是AR招聘APP自动发的小海接待消息，判定规则为：extra字段中有zcmclient.isaihrautoack字段
     * @param message 消息
     * @return 是则返回true
     */
    public static boolean isARHRAutoTextMsg(IMMessage message) {
        // Only text messages can match. The key isaihrautoack only needs to be present inside a
        // zcmclient JSON object, whatever its value. If zcmclient is not an object, or extra is
        // not valid JSON (the exception is printed), the result is false.
        if (message instanceof IMTextMsg) {
            String extra = message.extra;
            if (!TextUtils.isEmpty(extra)) {
                try {
                    JSONObject extraJson = new JSONObject(extra);
                    if (extraJson.has("zcmclient")) {
                        JSONObject zcmclientJson = extraJson.optJSONObject("zcmclient");
                        if (zcmclientJson != null) {
                            return zcmclientJson.has("isaihrautoack");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public static boolean isAIInterRoomMessage(Message message) {
        // Decides purely on the runtime type of the message content.
        return message.getMsgContent() instanceof IMAIInterRoomMessage;
    }

    /**
     * 发送状态为4或6的消息定义为本地消息
     * @param message
     * @return
     */
    public static boolean isLocalMsg(Message message){
        // A null message is not local. Otherwise the SDK send status must equal one of the two
        // codes named in the Javadoc.
        if (message == null) {
            return false;
        }

        return message.getSendStatus() == 4 ||
            message.getSendStatus() == 6;
    }

    /**
     * 根据解析出来的 refer 数据来判断这条数据是否属于商圈
     * @param chatBean
     * @return
     */
    public static boolean isBossCircleData(IMChatBean chatBean) {
        // A null bean gives false; otherwise the decision is left to IMReferHelper on the bean's
        // refer data.
        if(chatBean == null){
            return false;
        }
        return IMReferHelper.isBossCommunity(chatBean.getRefer());
    }

    public static void ackMsgShow(String mb,int source) {
        // Forwards to the SDK's ackTalkShow for the talk with this mb and source.
        RecentTalkManager.getInstance().ackTalkShow(mb, source);
    }

    /**
     * 本地插入Action类型的消息 --- 直接sdk插数据
     * @param outMsg
     * @param friendInfo
     * @return
     */
    public static boolean sendLocalMsgByJson(String outMsg, FriendInfo friendInfo) {
        // Empty JSON text, a null friend, or JSON that IMMessageMgr cannot turn into a message all
        // give false without inserting anything. A true result means only that the insert was
        // handed to IMMessageMgr.
        if (TextUtils.isEmpty(outMsg) || friendInfo == null) return false;
        IMMessage action = IMMessageMgr.toIMMessage(outMsg);
        if (action == null) return false;
        IMMessageMgr.insertLocalMessage(action,
                friendInfo.getFriendMB(), friendInfo.getRefer(), friendInfo.getSource(),  true,false,true);
        return true;
    }

    /**
     * 对方被标记为不合适的会话，不在主会话列表而在不合适列表中显示
     */
    public static boolean isUnfitData(IMChatBean chat) {
        // Null beans and invalid talks give false before the remark display is read.
        return chat != null && !chat.isInValidTalk() && chat.getRemarkDisplay().isUnfit();
    }
}
