package com.dortefen.bangbang.uicomponents.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortefen.wbpush.Push;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一条推送消息。messageContent 是推送下发的 JSON：k 为跳转目标，biz 为业务来源，extend 为跳转参数，
 * 其余字段是通知栏和应用内提示的展示内容。内容不是 JSON 时只保留原文。
 */
public class NotifyMsg implements Parcelable {

    private String messageID;
    private String messageContent;
    private String title;
    private String body;
    private String subTitle;
    private String picUrl;
    private String smallPicUrl;
    private String target;
    private String biz;
    private String opFrom;
    private String extData;
    private boolean needShowInApp;
    private String tipTitle;
    private String tipBody;
    private String tipIcon;
    private String tipUrl;

    /**
     * 推送 SDK 下发的原消息，只在本进程内有效，不随 Parcel 传递
     */
    public transient Push.PushMessage pushMessage;

    public static NotifyMsg build(String messageID, String messageContent, Push.PushMessage pushMessage) {
        NotifyMsg msg = new NotifyMsg();
        msg.messageID = messageID;
        msg.messageContent = messageContent;
        msg.pushMessage = pushMessage;
        try {
            JSONObject o = new JSONObject(messageContent);
            msg.title = o.optString("title");
            msg.body = o.optString("content");
            msg.subTitle = o.optString("subtitle");
            msg.picUrl = o.optString("pic");
            msg.smallPicUrl = o.optString("smallpic");
            msg.target = o.optString("k");
            msg.biz = o.optString("biz");
            msg.opFrom = o.optString("opfrom");
            msg.extData = o.optString("extend");
            msg.needShowInApp = o.optBoolean("showinapp", false);
            msg.tipTitle = o.optString("tiptitle");
            msg.tipBody = o.optString("tipbody");
            msg.tipIcon = o.optString("tipicon");
            msg.tipUrl = o.optString("tipurl");
        } catch (Exception e) {
            // 非 JSON 内容：只保留原文
        }
        return msg;
    }

    /**
     * 由 toJson 的结果还原
     */
    public static NotifyMsg build(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        return build(o.optString("messageID"), o.optString("messageContent"), null);
    }

    public String toJson() throws JSONException {
        JSONObject o = new JSONObject();
        o.put("messageID", messageID);
        o.put("messageContent", messageContent);
        return o.toString();
    }

    public String getMessageID() {
        return messageID;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getSmallPicUrl() {
        return smallPicUrl;
    }

    public String getTarget() {
        return target;
    }

    public String getBiz() {
        return biz;
    }

    public String getOpFrom() {
        return opFrom;
    }

    public String getExtData() {
        return extData;
    }

    public boolean isNeedShowInApp() {
        return needShowInApp;
    }

    public String getTipTitle() {
        return tipTitle;
    }

    public String getTipBody() {
        return tipBody;
    }

    public String getTipIcon() {
        return tipIcon;
    }

    public String getTipUrl() {
        return tipUrl;
    }

    @Override
    public String toString() {
        return "NotifyMsg{messageID=" + messageID + ", messageContent=" + messageContent + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageID);
        dest.writeString(messageContent);
    }

    public static final Creator<NotifyMsg> CREATOR = new Creator<NotifyMsg>() {
        @Override
        public NotifyMsg createFromParcel(Parcel source) {
            return build(source.readString(), source.readString(), null);
        }

        @Override
        public NotifyMsg[] newArray(int size) {
            return new NotifyMsg[size];
        }
    };
}
