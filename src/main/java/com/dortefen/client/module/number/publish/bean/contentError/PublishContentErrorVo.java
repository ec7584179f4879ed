/*
 * Serializable server reply explaining why a publish attempt failed its content check. It holds a
 * top toast, an alert type, per-module highlights, and the alert title, message, button titles and
 * URLs used for the failed-publish case.
 */
package com.dortefen.client.module.number.publish.bean.contentError;

import java.io.Serializable;
import java.util.List;

public class PublishContentErrorVo implements Serializable {

    /**
     * 1 是一条，马上失败
     * 2 多条
     * 3 发布已失败
     */
    public static final String TYPE_ONE_NO_PASS="1";
    public static final String TYPE_MORE_NO_PASS="2";
    public static final String TYPE_PUBLISH_NO_PASS="3";

    /**
     * 顶部提示
     */
    public String toastMsg;
    /**
     * Holds one of the TYPE_ string constants, so it is compared as text, not as an int.
     */
    public String alertType;
    /**
     * 对应的高亮模块
     */
    public List<ModuleErrorVo> highlightInfo;

    /**
     * alertType = 3 时候提示
     *
     * 以下字段 均针对该字段处理
     */
    public String parentPublishReason;

    public String alertTitle ;

    public String alertMsg ;

    public String leftBtnTitle ;

    public String rightBtnTitle ;

    public String leftUrl;

    public String rightUrl;

}
