/*
 * String keys naming callback actions; each value is its constant's name in lowercase, and keys
 * are compared as plain strings.
 */
package com.dortefen.bangjob.ganji.resume.action;

public class GanjiCallBackActionItem {

    /**
     * 给VO赋新值
     */
    public static final String ACTION_SET_VO_UPDATE = "action_set_vo_update";

    /**
     * 日志上报
     */
    public static final String ACTION_WHERE_LOG = "action_where_log";

    /**
     * 清空View内容
     */
    public static final String CLEAR_RESUME_VIEW = "clear_resume_view";

}
