/*
 * Sends chat traffic through the IM logic layer and keeps local PBMessage records in step with the
 * server. checkOnlineMsg wraps a request for new chat messages in an RxJava Observable that
 * converts the server's online message entries into PBMessage objects. sendMessage sends a stored
 * message and, on a matching reply, writes the server timestamp back through the database
 * accesser. sendMessageAck acknowledges a received message. The single INSTANCE holds the logic
 * manager and the accesser obtained when the class is initialised.
 */
package com.dortefen.bangjob.common.im.conf.socket;

import com.bangbang.bean.BaseCallbackEntity;
import com.bangbang.bean.message.MsgGetOnlineNewRequest;
import com.bangbang.bean.message.MsgGetOnlineNewResponse;
import com.bangbang.bean.message.OnlineMsgDataNew;
import com.bangbang.bean.message.SendMessageRequest;
import com.bangbang.bean.message.SendMessageResponse;
import com.bangbang.imview.IMLogicCallbackListener;
import com.bangbang.imview.IMLogicManager;
import com.bangbang.protocol.Msg;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.im.bin.MessageManager;
import com.dortefen.bangjob.common.im.conf.utils.IMUtils;
import com.dortefen.bangjob.common.model.orm.PBMessage;
import com.dortefen.bangjob.common.rx.db.AccesserFactory;
import com.dortefen.bangjob.common.rx.db.PBMessageAccesser;
import com.dortefen.client.hotfix.Hack;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class MessageServer {

    /**
     * Created together with the class; the constructor is private, so all callers share this
     * object.
     */
    public static MessageServer INSTANCE = new MessageServer();
    private final IMLogicManager mLogicManager = IMLogicManager.getInstance();
    private final PBMessageAccesser mPBMessageAccesser = AccesserFactory.createAccesser(PBMessageAccesser.class);

    private MessageServer() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    // 拉取新的聊天消息并转换为PBMessage列表
    public Observable<List<PBMessage>> checkOnlineMsg(final long toUid, final int msgCount, final long startTimestamp, final List<String> timestampMsgids) {
        ReportHelper.report("d3de4dd396d95120cc3c6eb7f06f85cd");
        IMUtils.log("[MessageServer.checkOnlineMsg] toUid = " + toUid + ";msgCount = " + msgCount + ";startTimestamp = " + startTimestamp + ";timestampMsgids" + timestampMsgids);
        // The request is sent each time the Observable is subscribed, not when this method is
        // called, and each subscription builds its own result list.
        return Observable.create(new Observable.OnSubscribe<List<PBMessage>>() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void call(final Subscriber<? super List<PBMessage>> subscriber) {
                ReportHelper.report("e18f1de05b54d8bc0998248bbcc2f120");
                MsgGetOnlineNewRequest msgReq = new MsgGetOnlineNewRequest(toUid, msgCount, startTimestamp, timestampMsgids);
                final List<PBMessage> pbMessageList = new ArrayList<>();
                mLogicManager.messageLogic.getNewChatMsg(msgReq, new IMLogicCallbackListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void responseErrorCodeCallback(int errorCode) {
                        ReportHelper.report("55b161f4d593ed061f6ae7f1b6bd5d47");
                        IMUtils.log("[MessageServer.checkOnlineMsg.responseErrorCodeCallback]");
                        // On an error callback the subscriber still receives a list, which is
                        // empty here, followed by completion, exactly as when there are no new
                        // messages.
                        subscriber.onNext(pbMessageList);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void responseCallback(BaseCallbackEntity entity) {
                        ReportHelper.report("1df8d95efd0bf7cf2522adaedcda8eca");
                        IMUtils.log("[MessageServer.checkOnlineMsg.responseCallback]");
                        if (entity != null) {
                            // The entity is cast to the new-online-message response type. Each
                            // entry is converted with toUid, and entries that convert to null are
                            // dropped, so the emitted list can be shorter than chatDatas. Example:
                            // three entries with one failed conversion emit a list of two.
                            MsgGetOnlineNewResponse onlineMsgs = (MsgGetOnlineNewResponse) entity;
                            List<OnlineMsgDataNew> chatDatas = onlineMsgs.chatDatas;
                            if (chatDatas != null && chatDatas.size() > 0) {
                                IMUtils.log("[MessageServer.checkOnlineMsg]" + "chatDatas.size = " + chatDatas.size());
                                PBMessage pbMessage;
                                for (OnlineMsgDataNew msg : chatDatas) {
                                    pbMessage = MessageManager.INSTANCE.convertOMsgToPB(msg, toUid);
                                    if (pbMessage != null) {
                                        pbMessageList.add(pbMessage);
                                    }
                                }

                                IMUtils.log("[MessageServer.checkOnlineMsg] pbMessageList.size = " + pbMessageList.size());
                                // The converted messages are emitted as they are and are not saved
                                // to the database here.
                                subscriber.onNext(pbMessageList);
                                subscriber.onCompleted();
                            } else {
                                subscriber.onNext(pbMessageList);
                                subscriber.onCompleted();
                            }
                        }
                    }
                });
            }
        });
    }

    public void sendMessage(final PBMessage pbMessage, final int sendType) {
        ReportHelper.report("8b50667a358c82baa76a98bec8bf97f8");
        IMUtils.log("[MessageServer.sendMessage] msgid : " + pbMessage.getMsgid());
        SendMessageRequest sendMessageRequest = new SendMessageRequest();
        // The message id, receiver, sender and message data are taken from the stored message, and
        // the fourth argument is passed as null.
        sendMessageRequest.createCharMessageRequest(pbMessage.getMsgid(),
                pbMessage.getTouid(), pbMessage.getFromuid(), null, pbMessage.getMsgdata());
        IMLogicManager.getInstance().messageLogic.sendMessage(sendMessageRequest, new IMLogicCallbackListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void responseErrorCodeCallback(int errorCode) {
                // On failure only a log line is written, and the stored PBMessage is left as it
                // was.
                ReportHelper.report("1b2b11dd689c522179359ab47812f881");
                IMUtils.log("MessageID:" + pbMessage.getMsgid() + "发送失败");
            }

            @Override
            public void responseCallback(BaseCallbackEntity entity) {
                ReportHelper.report("3ed814fd9bcadd2d5534f2db429c7cbf");
                // The reply is applied only when its message ID equals this message's ID, so a
                // response with a different ID changes nothing. The cast assumes the entity is a
                // SendMessageResponse.
                if (pbMessage.getMsgid().equals(((SendMessageResponse) entity).getMessageID())) {
                    long time = ((SendMessageResponse) entity).mMsgTimestamp;
                    // A timestamp of zero or less keeps the local time, but the record is still
                    // updated.
                    if (time > 0) {
                        pbMessage.setTime(time);
                    }
                    mPBMessageAccesser.updatePBMessage(pbMessage);
                }
            }
        }, sendType);
    }

    public void sendMessage(final PBMessage pbMessage) {
        ReportHelper.report("cde62f0f38eff03d7b8bc10bd561524d");
        // Delegates with a sendType of 1.
        sendMessage(pbMessage, 1);
    }

    public void sendMessageAck(Msg.CMsgPBContent content, boolean forceUpdate) {
        ReportHelper.report("9e393222813a2f23cf568ee00968eb23");
        if (content != null) {
            // The ack mirrors the original message: its sender is the original receiver, its
            // receiver is the original sender, it targets the sender's source type, and it names
            // the acknowledged msgid. A null content sends nothing.
            Msg.CMsgAckContent ackContent = Msg.CMsgAckContent.newBuilder()
                    .setAckMsgid(content.getMsgid())
                    .setFromUid(content.getToUid())
                    .setToUid(content.getFromUid())
                    .setToSourceType(content.getFromSourceType())
                    .build();
            IMUtils.log("[MessageServer.sendMessageAck]");
            IMLogicManager.getInstance().messageLogic.sendMessageAck(ackContent, forceUpdate);
        }
    }
}
