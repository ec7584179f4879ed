/*
 * Defines seven distinct public string constants and no behaviour; each value is the lowercase
 * form of its constant's name.
 */
package com.dortefen.bangjob.job.jobaction;

public class CallBackActionItem {
    public static final String ACTION_SET_VO_UPDATE = "action_set_vo_update";
    public static final String GET_LOCAL_INFO = "get_local_info";
    public static final String ACTION_WHERE_LOG = "action_where_log";
    public static final String DOWNLOADCONFIRM1_COMPLETE = "downloadconfirm1_complete";
    public static final String GET_MORE_FILTER_INFO = "get_more_filter_info";
    public static final String REUSUME_RESOURCE = "reusume_resource";
    public static final String CLEAR_RESUME_VIEW = "clear_resume_view";
}
