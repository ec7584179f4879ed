/*
 * Tracking payload: page scene, action type, reported item id, and extra params as a JSON string.
 */
package com.dortefen.jobb.audit.vo;

public class TraceData {

    /**
     * 场景
     */
    public String pageType;

    /**
     * 点击类型 ， js传参过来
     */
    public String actionType;

    /**
     * 页面上曝光的数据id
     */
    public String reportId;


    /**
     * 后台params的拓展字段，json
     */
    public String params;


}
