package com.dortefen.bangjob.common.mipush;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 小米推送点击后带给启动页的消息："pushmessage" extra。content 为推送内容，
 * 其中的 k、biz、url 由 parse 取出
 */
public class PushMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String alias;
    private String category;
    private String content;
    private String description;
    private String messageId;
    private int messageType;
    private boolean notified;
    private int notifyId;
    private int notifyType;
    private int passThrough;
    private String title;
    private String topic;
    private String target;
    private String biz;
    private String url;

    /**
     * {"k":"1","biz":"...","url":"..."}；不是 json 时保持原值
     */
    public void parse(String custom) {
        try {
            JSONObject json = new JSONObject(custom);
            if (json.has("k")) {
                target = json.getString("k");
            }
            if (json.has("biz")) {
                biz = json.getString("biz");
            }
            if (json.has("url")) {
                url = json.getString("url");
            }
        } catch (Exception ignored) {
        }
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public boolean isNotified() {
        return notified;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public int getPassThrough() {
        return passThrough;
    }

    public void setPassThrough(int passThrough) {
        this.passThrough = passThrough;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTarget() {
        return target;
    }

    public String getBiz() {
        return biz;
    }

    public String getUrl() {
        return url;
    }
}
