package com.dortefen.bangjob.common.model.newnotify;

/**
 * 通知消息实体：cmd、subcmd、type、otherMarks 组成注册 key，其余为附带数据
 */
public class NotifyEntity {

    private String cmd = "";
    private String subcmd = "";
    private String type = "";
    private String otherMarks = "";
    private String key;
    private String action;
    private int errorCode;
    private Object data;
    private Object object;

    public NotifyEntity() {
    }

    public NotifyEntity(String cmd, String subcmd) {
        this.cmd = cmd;
        this.subcmd = subcmd;
    }

    public String getCmd() {
        return cmd;
    }

    public String getSubcmd() {
        return subcmd;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOtherMarks() {
        return otherMarks;
    }

    public void setOtherMarks(String otherMarks) {
        this.otherMarks = otherMarks;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
