/*
 * Carries one clicked push notification from the receiver to the launched activity as a
 * `Serializable` bundle extra. The content and message id are set directly. `parse` then reads
 * routing fields out of the content's JSON.
 */
package com.dortefen.bangjob.common.push.zhuanzhuan;

import com.dortefen.bangjob.common.dynamicreport.ReportHelper;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Description: 消息格式类
 */
public class ZCMPushMessage implements Serializable {

    /**
     * Bundle key under which the receiver stores this message, so the launched activity can read
     * it back with the same key.
     */
    public static final String KEY = "pushmessage";
    private static final long serialVersionUID = 1L;
    private String target;
    private String biz;
    private String content;
    private String messageId;
    private String url;

    /**
     * demo
     * {"k":"1","content":"{content:'haha'}"}
     */
    public void parse(String custom) {
        // Every method here first reports its own fixed id through `ReportHelper` before doing its
        // work.
        ReportHelper.report("e022b6a3d57288ba9681c377e78dd6ff");
        // Only the "k", "biz" and "url" keys are read: {"k":"1","biz":"job"} sets target "1" and
        // biz "job" and leaves url as it was. The demo's "content" key is not read. Missing keys
        // leave their fields untouched. Unparseable input throws inside the try and is swallowed,
        // so every field keeps its earlier value.
        try {
            JSONObject json = new JSONObject(custom);
            if (json.has("k")) {
                setTarget(json.getString("k"));
            }
            if (json.has("biz")) {
                setBiz(json.getString("biz"));
            }
            if (json.has("url")) {
                setUrl(json.getString("url"));
            }
        } catch (Exception e) {
        }
    }

    public String getTarget() {
        ReportHelper.report("814965ccf397076879d6c435a50aea1b");
        return target;
    }

    public void setTarget(String target) {
        ReportHelper.report("ae1e83a5f25daa14f1131c906a155a10");
        this.target = target;
    }

    public String getUrl() {
        ReportHelper.report("b78c590e0400000eafd596f918aba167");
        return url;
    }

    public void setUrl(String url) {
        ReportHelper.report("880520d4be112ba99499d9d718b8ffed");
        this.url = url;
    }

    public String getBiz() {
        ReportHelper.report("af2fe8d211b1d50f15b47ec1bb6e22ad");
        return biz;
    }

    public void setBiz(String biz) {
        ReportHelper.report("ff37d5eaa0c1f6c7d1858bfd25bdbdba");
        this.biz = biz;
    }

    public String getContent() {
        ReportHelper.report("bba40f44a56a9a61f7daf671e7b96683");
        return content;
    }

    public void setContent(String content) {
        ReportHelper.report("e23950d3ff084f8fc94a4229fae4a623");
        this.content = content;
    }

    public String getMessageId() {
        ReportHelper.report("216db024be9afdd0178d41f2c4a8d665");
        return messageId;
    }

    public void setMessageId(String messageId) {
        ReportHelper.report("1e9183b77117cb8d472c8bd51c8c8a34");
        this.messageId = messageId;
    }

}
