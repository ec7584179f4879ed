package com.dortefen.bangjob.common.im.msg.bell;

import com.dortefen.bangjob.common.im.conf.base.BaseIMMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 职位帖子卡片（bangbang_bell）：text 为帖子标题，path 为帖子链接，postType 为帖子类型（键 type 是消息类型），
 * jsonString 为帖子信息（c 标题、u 图片、j 职位、d 更新日期、city/gznx/gz/gs 等）的 json 文本
 */
public class IMBellMessage extends BaseIMMessage {

    private String text;
    private String path;
    private String type;
    private String jsonString;

    public IMBellMessage() {
        super("bangbang_bell");
    }

    @Override
    protected void parseFromJson(JSONObject jsonObject) throws JSONException {
        text = jsonObject.optString("text");
        path = jsonObject.optString("path");
        type = jsonObject.optString("postType");
        jsonString = jsonObject.optString("jsonString");
    }

    @Override
    protected void parseToJson(JSONObject jsonObject) throws JSONException {
        jsonObject.put("text", text);
        jsonObject.put("path", path);
        jsonObject.put("postType", type);
        jsonObject.put("jsonString", jsonString);
    }

    @Override
    protected String getDescription() {
        return "[职位]" + (text == null ? "" : text);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }
}
