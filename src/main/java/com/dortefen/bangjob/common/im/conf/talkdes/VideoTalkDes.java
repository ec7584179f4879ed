/*
 * Turns the last message of a conversation into a one-line preview when that message is a call
 * record, and returns null when it is not. The call type first picks the label: 2 gives a video
 * interview label and any other value gives a voice call label. The call's final state then
 * chooses the wording. Whether the current user sent the message flips the wording for the
 * cancelled, rejected and no-answer states. A connected call appends its formatted duration.
 */
package com.dortefen.bangjob.common.im.conf.talkdes;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.data.IMCallMsg;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.talk.Talk;
import com.dortefen.bangjob.common.im.helper.IMUtils;
import com.dortefen.bangjob.common.im.interfaces.TalkDescribe;

public class VideoTalkDes implements TalkDescribe {
    @Override
    public String doDesc(Talk talk) {
        // Stays null unless the last message holds an IMCallMsg, so callers get null for text,
        // image or any other content.
        String des = null;
        final Message lasMessage = talk.getLastMessage();
        if (lasMessage == null) return des;
        //当前最后一条消息的内容（实例）
        IMMessage message = lasMessage.getMsgContent();
        if (message instanceof IMCallMsg) {
            // This voice-cancelled text is only a starting value, because every branch of both
            // switches below overwrites it.
            des = "[语音通话] 对方已取消";
            IMCallMsg imCallMsg = (IMCallMsg) message;
            //视频:2，其余按语音处理
            final int callType = imCallMsg.callType;
            //0取消；1拒绝；2无应答；3通话；5忙线；6呼叫失败
            final int finalState = imCallMsg.finalState;
            // Only callType 2 counts as video; every other value, including unknown ones, gets the
            // voice wording.
            if (callType == 2){
                des = "[视频面试] 对方已取消";
                switch (finalState) {
                    case 0:
                        des = "[视频面试] 对方已取消";
                        // Sent by self with finalState 0 gives the plain "cancelled" text; a
                        // received message gives "the other side cancelled".
                        if (message.message.isSentBySelf){
                            des = "[视频面试] 已取消";
                        }
                        break;
                    case 1:
                        des = "[视频面试] 已拒绝";
                        if (message.message.isSentBySelf){
                            des = "[视频面试] 对方已拒绝";
                        }
                        break;
                    case 2:
                        des = "[视频面试] 对方已取消";
                        if (message.message.isSentBySelf){
                            des = "[视频面试] 对方无应答";
                        }
                        break;
                    case 3:
                        // State 3 is a connected call; for example a durationInSeconds of 75 is
                        // passed to IMUtils.getCallDuration, and its text follows the label.
                        String duration = IMUtils.getCallDuration(imCallMsg.durationInSeconds);
                        des = "[视频面试] 通话时长 " + duration;
                        break;
                    case 5:
                        des = "[视频面试] 对方忙线中";
                        break;
                    case 6:
                        des = "[视频面试] 呼叫失败";
                        break;
                    // States 4, negative values and values above 6 fall here and show only the
                    // bare label.
                    default:
                        des = "[视频面试]";
                        break;
                }
            } else {
                // Uses the same state table as the video branch, with the voice call prefix.
                switch (finalState) {
                    case 0:
                        des = "[语音通话] 对方已取消";
                        if (message.message.isSentBySelf){
                            des = "[语音通话] 已取消";
                        }
                        break;
                    case 1:
                        des = "[语音通话] 已拒绝";
                        if (message.message.isSentBySelf){
                            des = "[语音通话] 对方已拒绝";
                        }
                        break;
                    case 2:
                        des = "[语音通话] 对方已取消";
                        if (message.message.isSentBySelf){
                            des = "[语音通话] 对方无应答";
                        }
                        break;
                    case 3:
                        des = "[语音通话] 通话时长 " + IMUtils.getCallDuration(imCallMsg.durationInSeconds);
                        break;
                    case 5:
                        des = "[语音通话] 对方忙线中";
                        break;
                    case 6:
                        des = "[语音通话] 呼叫失败";
                        break;
                    default:
                        des = "[语音通话]";
                        break;
                }
            }
        }
        return des;
    }
}
