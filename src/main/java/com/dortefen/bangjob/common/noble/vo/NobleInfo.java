package com.dortefen.bangjob.common.noble.vo;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 贵族信息页：标题和要打开的网页地址。
 */
public class NobleInfo implements Serializable {

    private String title;
    private String url;

    public static NobleInfo parse(JSONObject json) {
        NobleInfo info = new NobleInfo();
        if (json != null) {
            info.title = json.optString("title");
            info.url = json.optString("url");
        }
        return info;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
