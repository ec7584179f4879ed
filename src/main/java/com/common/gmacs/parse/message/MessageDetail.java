/*
 * Pairs a Message with its parsed content and delivery state, and converts both ways to the
 * lower-level Define.Msg. parseFromMsg copies status fields and the timestamp out of a Define.Msg,
 * parseMsgContent builds a typed IMMessage from its JSON content, and putIntoMsg writes the state
 * back and re-serializes the content as JSON. The constructor and setMsgContent set back-links, so
 * the Message and the IMMessage both point at this object.
 */
package com.common.gmacs.parse.message;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.common.gmacs.R;
import com.common.gmacs.msg.ChannelMsgParser;
import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.data.IMAudioMsg;
import com.common.gmacs.msg.data.IMCallMsg;
import com.common.gmacs.msg.data.IMImageMsg;
import com.common.gmacs.msg.data.IMLocationMsg;
import com.common.gmacs.msg.data.IMModifyMsg;
import com.common.gmacs.msg.data.IMReqFriendMsg;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.msg.data.IMTipMsg;
import com.common.gmacs.utils.GmacsEnvi;
import com.common.gmacs.utils.StringUtil;
import com.dortefen.wchat.api.Define;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDetail {

    /**
     * 消息的更新时间
     */
    public long mMsgUpdateTime;
    /**
     * 消息内容
     */
    private IMMessage msgContent;
    /**
     * 消息的类型
     */
    private String contentType;
    /**
     * 消息的发送状态
     */
    private int sendStatus;
    /**
     * 消息是否已读
     */
    private int readStatus;
    /**
     * 语音消息是否已经播放
     */
    private int playStatus;
    /**
     * 是否为自己发送的消息
     */
    public boolean mIsSelfSendMsg;
    /**
     * 消息的引用字段
     */
    private String refer;
    public Message mMessage;


    /**
     * Links the Message back to this detail so either side can reach the other; a null message
     * leaves mMessage null and sets no link.
     */
    public MessageDetail(Message message) {
        mMessage = message;
        if (mMessage != null) {
            mMessage.mMsgDetail = this;
        }
    }

    public IMMessage getmMsgContent() {
        return msgContent;
    }

    /**
     * Also takes contentType from the content's mType, so putIntoMsg later writes that type; a
     * null argument clears the content but keeps the previous contentType.
     */
    public void setMsgContent(IMMessage msgContent) {
        this.msgContent = msgContent;
        if (this.msgContent != null) {
            contentType = msgContent.mType;
            this.msgContent.parentMsg = this;
        }
    }

    /**
     * Unlike the constructor, this does not set the message's mMsgDetail back-link.
     */
    public void setMessage(Message message) {
        this.mMessage = message;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public boolean isMsgSendFailed() {
        return sendStatus == Define.SendStatus.MSG_SEND_FAILED.getValue();
    }

    public void setMsgSendStatus(int status) {
        sendStatus = status;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setMsgReadStatus(int status) {
        readStatus = status;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public int getMsgPlayStatus() {
        return playStatus;
    }

    public void setMsgPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    /**
     * Compares the raw send status against 1, and isMsgSendSuccess compares it against 3, while
     * isMsgSendFailed uses the Define.SendStatus constant.
     */
    public boolean isMsgSending() {
        return sendStatus == 1;
    }

    public boolean isMsgSendSuccess() {
        return sendStatus == 3;
    }


    /**
     * 将底层的Msg转化成MessageDetail，便于存储和读取
     *
     * @param msg
     * @param isSendMsg
     */
    public void parseFromMsg(Define.Msg msg, boolean isSendMsg) {
        // A null msg leaves every field unchanged; for a sent message readStatus is forced to 1
        // after being copied, whatever the Msg held.
        if (msg != null) {
            mMsgUpdateTime = msg.getUpdateTime();
            sendStatus = msg.getSendStatus().getValue();
            readStatus = msg.getReadStatus().getValue();
            playStatus = msg.getPlayStatus().getValue();
            contentType = msg.getContentType();
            mIsSelfSendMsg = isSendMsg;
            //自己发送的消息一定是read的
            if (isSendMsg) {
                readStatus = 1;
            }
        }
    }

    /**
     * Unlike parseFromMsg there is no null check here, so msg must not be null.
     */
    public void parseRefer(Define.Msg msg) {
        refer = msg.getRefer();
    }

    /**
     * The content is rebuilt as a JSON object whose "type" key is contentType, plus whatever
     * msgContent.putInfoToJson adds; with no content the string holds only the type, e.g.
     * {"type":"text"}.
     */
    public void putIntoMsg(Define.Msg msg) {
        if (msg != null) {
            msg.content_type = contentType;
            //  设置消息内容体
            JSONObject wrapper = new JSONObject();
            try {
                wrapper.put("type", contentType);
            } catch (JSONException e) {
            }
            if (msgContent != null) {
                msgContent.putInfoToJson(wrapper);
            }
            msg.content = wrapper.toString();

            // The int statuses are turned back into Define enums with valueOf, the reverse of the
            // getValue calls in parseFromMsg.
            msg.read_status = Define.ReadStatus.valueOf(readStatus);
            msg.send_status = Define.SendStatus.valueOf(sendStatus);
            msg.play_status = Define.PlayStatus.valueOf(playStatus);
            msg.update_time = mMsgUpdateTime;
            msg.refer = StringUtil.replaceNull(refer);
        }
    }

    /**
     * 根据msg来解析里面的内容
     *
     * @param msg
     * @return IMMessage clazz
     */
    public IMMessage parseMsgContent(Define.Msg msg) {
        // msg must not be null; empty or malformed JSON leaves obj null, which falls through to
        // the unsupported-type tip below.
        String json = msg.getContent();
        JSONObject obj = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                obj = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        IMMessage imMsg = null;
        if (obj != null) {
            String type = obj.optString("type");
            // The JSON's own "type" must equal the Msg's content type; a mismatch such as "text"
            // in the JSON against "image" on the Msg is treated as unparseable.
            if (!TextUtils.isEmpty(type) && type.equals(msg.getContentType())) {
                switch (msg.getContentType()) {
                    case "text":
                        imMsg = new IMTextMsg();
                        break;
                    case "image":
                        imMsg = new IMImageMsg();
                        break;
                    case "audio":
                        imMsg = new IMAudioMsg();
                        break;
                    case "location":
                        imMsg = new IMLocationMsg();
                        break;
                    case "tip":
                        imMsg = new IMTipMsg();
                        break;
                    case "call":
                        imMsg = new IMCallMsg();
                        break;
                    case "req_friend":
                        imMsg = new IMReqFriendMsg();
                        break;
                    case "modify":
                        imMsg = new IMModifyMsg();
                        break;
                    default:
                        // With no parser registered on ChannelMsgParser, or if it returns null for
                        // this type, imMsg stays null.
                        if (ChannelMsgParser.getInstance().getImMessageParser() != null) {   //增值类型分发出去
                            imMsg = ChannelMsgParser.getInstance().getImMessageParser().parseImMessage(msg.getContentType());
                        }
                        break;
                }
            }
        }

        /**
         * 如果未注册相关类型的解析类，就认为解析失败，生成不支持此消息类型的提示消息
         */
        if (imMsg == null) {
            imMsg = createUnsupportedTipMsg();
        } else {
            // The parent link is set before parse runs, and parse receives the same obj whose type
            // was checked above.
            imMsg.setParentMsg(this);
            imMsg.parse(obj);
        }

        // The result is returned without being stored in msgContent.
        return imMsg;
    }

    /**
     * 创建提示不支持此消息类型的消息
     *
     * @return
     */
    private IMMessage createUnsupportedTipMsg() {
        // The fallback tip gets its text from GmacsEnvi.appContext, which must be set; unlike the
        // parsed branch, its parentMsg is not set here.
        IMMessage imMessage = new IMTipMsg();
        JSONObject wrapData = new JSONObject();
        try {
            wrapData.put("type", "tip");
            wrapData.put("text", GmacsEnvi.appContext.getString(R.string.message_type_cannot_be_supported));
            imMessage.parse(wrapData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return imMessage;
    }

    public SpannableStringBuilder getPlainTextSpannableStringBuilder(Context context) {
        return (msgContent != null) ? msgContent.getPlainTextSpannableStringBuilder(context) : null;
    }

    public boolean isShowSenderName() {
        return (msgContent != null) ? msgContent.isShowSenderName() : false;
    }

    /**
     * Shallow copy: the IMMessage reference is shared, and its parentMsg still points at the
     * source detail; playStatus and refer keep their old values, and copyRefer handles refer.
     */
    public void copyMsgContent(MessageDetail msg) {
        if (msg != null) {
            mIsSelfSendMsg = msg.mIsSelfSendMsg;
            mMsgUpdateTime = msg.mMsgUpdateTime;
            msgContent = msg.msgContent;
            contentType = msg.contentType;
            sendStatus = msg.sendStatus;
            readStatus = msg.readStatus;
        }
    }

    public void copyRefer(MessageDetail messageDetail){
        if(messageDetail != null) {
            refer = messageDetail.refer;
        }
    }

    @Override
    public String toString() {
        return "MessageDetail{" +
                "mMsgUpdateTime=" + mMsgUpdateTime +
                ", mMsgContent=" + msgContent +
                ", mContentType=" + contentType +
                ", sendStatus=" + sendStatus +
                ", readStatus=" + readStatus +
                ", playStatus=" + playStatus +
                ", mIsSelfSendMsg=" + mIsSelfSendMsg +
                ", refer=" + refer +
                '}';
    }
}
