package com.dortefen.bangjob.common.model.orm;

/**
 * Entity mapped to table "CHAT_FAST_REPLY": one quick reply; type "job" marks the employer's own.
 */
public class ChatFastReply {

    private Long id;
    private String content;
    private String type;

    public ChatFastReply() {
    }

    public ChatFastReply(Long id, String content, String type) {
        this.id = id;
        this.content = content;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
