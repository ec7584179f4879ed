package com.common.gmacs.msg;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.message.MessageDetail;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息内容的基类。消息体为json，"type"为消息类型，"extra"为业务扩展字段，其余字段由子类读写
 */
public abstract class IMMessage implements Cloneable {

    /**
     * 消息类型，即消息体的"type"
     */
    public String mType;
    /**
     * 业务扩展字段
     */
    public String extra = "";
    /**
     * 消息的引用字段，发送或插入时由业务带上
     */
    public String refer;
    /**
     * 所属消息的详情
     */
    public MessageDetail parentMsg;
    /**
     * 所属消息
     */
    public Message message;

    public IMMessage(String type) {
        mType = type;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * 消息的展示类型，即消息类型
     */
    public String getShowType() {
        return mType == null ? "" : mType;
    }

    public void setParentMsg(MessageDetail parentMsg) {
        this.parentMsg = parentMsg;
        if (parentMsg != null && parentMsg.mMessage != null) {
            message = parentMsg.mMessage;
        }
    }

    /**
     * 读取消息体：先取通用字段，再交给子类解析
     */
    public void parse(JSONObject json) {
        if (json != null) {
            extra = json.optString("extra", extra);
        }
        decode(json);
    }

    /**
     * 写入消息体：先写通用字段，再交给子类写入
     */
    public void putInfoToJson(JSONObject json) {
        try {
            json.put("extra", extra == null ? "" : extra);
        } catch (JSONException ignored) {
        }
        encode(json);
    }

    public abstract void decode(JSONObject jsonObject);

    public abstract void encode(JSONObject jsonObject);

    /**
     * 发送时写入消息体，默认与encode相同
     */
    public void encodeForSending(JSONObject jsonObject) {
        encode(jsonObject);
    }

    /**
     * 消息的纯文本描述，用于会话列表与通知
     */
    public abstract String getPlainText();

    public SpannableStringBuilder getPlainTextSpannableStringBuilder(Context context) {
        return new SpannableStringBuilder(getPlainText());
    }

    public boolean isShowSenderName() {
        return false;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{type=" + mType + ", text=" + getPlainText() + '}';
    }
}
