/*
 * Static holder for the server base address and the API paths of live comments, goods, prizes,
 * reports, interactive sessions and PK. Each getter joins the base from getUrl() with one path,
 * and appends TEST_FLAG when isIgnoreUserCheck is true. Both the base and the flag are mutable
 * statics read on every call, so setDomainInUse and the flag must be set before URLs are built,
 * and a change takes effect on the next call. No slash handling is done, so the base should not
 * end with '/'.
 */
package com.zenvelor.pushrequest.http;

/**
 * 服务器URL常量，
 *
 */
public class URLConstants {
    /**
     * Shared base address for every getter below; empty until setDomainInUse is called, which
     * leaves each URL as a bare path.
     */
    public static String DOMAIN_IN_USE = "";
    public static final String PROJECT_ENCODING = "UTF-8";
    private static final String GOODS_LIST_REQUEST_PATH = "/goods/list";
    private static final String COMMENTS_LIST_URL = "/live/comment/pull";
    private static final String NEED_ACk_URL = "/live/comment/ack";
    private static final String PRIZE_LIST_RESULT = "/prize/list";
    private static final String PRIZE_RESULT = "/prize/result";
    private static final String PUB_REPORT_URL = "/live/report";
    private static final String PUB_COMMENT_URL = "/live/comment/push";

    private static final String LIVE_WATCH_URL = "/live/inout/";
    private static final String LIVE_CLOSE_URL = "/live/stop";
    private static final String LIVE_GET_USER_INFO = "/live/user/pull";

    private static final String INTERACTIVE_APPLY = "/live/interactive/apply";
    private static final String INTERACTIVE_CONFIRM = "/live/interactive/confirm";
    /**
     * Starts with '?', so it is valid only because each path it follows carries no query of its
     * own.
     */
    public static final String TEST_FLAG = "?test=1";
    /**
     * When true, every getter appends TEST_FLAG to its URL.
     */
    public static boolean isIgnoreUserCheck = false;
    public static boolean isDebug = false;
    private static final String INTERACTIVE_INVITE = "/live/interactive/invite";
    private static final String INTERACTIVE_KICKOFF = "/live/interactive/kickoff";
    private static final String INTERACTIVE_IN = "/live/interactive/in";
    private static final String INTERACTIVE_OUT = "/live/interactive/out";
    private static final String INTERACTIVE_RESULT = "/live/interactive/result";
    private static final String PK_START = "/live/pk/start";
    // ** PK
    private static final String PK_CHANNEL_INFO = "/live/pk/get_uid_info";
    private static final String PK_UPDATE_LAYOUT_INFO = "/live/interactive/layout/update";
    private static final String PK_BROADCAST_START_INFO = "/live/pk/succ";
    private static final String PK_BROADCAST_FINISH_INFO = "/live/pk/fin";
    // ** PK END

    public static String getHost() {
        // The getters below do not use this; they take their base from getUrl().
        return null;
    }

    public static final String getCommentsListUrl() {
        return isIgnoreUserCheck ? (getUrl() + COMMENTS_LIST_URL + TEST_FLAG):(getUrl() + COMMENTS_LIST_URL);
    }

    public static final String getNeedAckUrl() {
        return isIgnoreUserCheck ? (getUrl() + NEED_ACk_URL + TEST_FLAG):(getUrl() + NEED_ACk_URL);
    }

    public static final String getPubCommentUrl() {
        return isIgnoreUserCheck ? (getUrl() + PUB_COMMENT_URL + TEST_FLAG):(getUrl() + PUB_COMMENT_URL);
    }

    public static final String getPubReportUrl() {
        return isIgnoreUserCheck ? (getUrl() + PUB_REPORT_URL + TEST_FLAG):(getUrl() + PUB_REPORT_URL);
    }

    /**
     * Same pattern as the getters around it, base plus path plus optional TEST_FLAG.
     */
    public static String getGoodsListUrl() {
        return isIgnoreUserCheck ? (getUrl() + GOODS_LIST_REQUEST_PATH + TEST_FLAG):(getUrl() + GOODS_LIST_REQUEST_PATH);
    }

    public static final String getPrizeListResult() {
        return isIgnoreUserCheck ? (getUrl() + PRIZE_LIST_RESULT + TEST_FLAG):(getUrl() + PRIZE_LIST_RESULT);
    }

    public static final String getPrizeResult() {
        return isIgnoreUserCheck ? (getUrl() + PRIZE_RESULT + TEST_FLAG):(getUrl() + PRIZE_RESULT);
    }

    /**
     * LIVE_WATCH_URL ends with '/', so the result is "base/live/inout/" or
     * "base/live/inout/?test=1".
     */
    public static final String getLiveWatchUrl() {
        return isIgnoreUserCheck ? (getUrl() + LIVE_WATCH_URL + TEST_FLAG):(getUrl() + LIVE_WATCH_URL);
    }

    public static final String getCloseLiveUrl() {
        return isIgnoreUserCheck ? (getUrl() + LIVE_CLOSE_URL + TEST_FLAG):(getUrl() + LIVE_CLOSE_URL);
    }

    public static final String getRoomInfoUrl() {
        return isIgnoreUserCheck ? (getUrl() + LIVE_GET_USER_INFO + TEST_FLAG):(getUrl() + LIVE_GET_USER_INFO);
    }

    /**
     * The interactive getters below share the "/live/interactive/" prefix and differ only in the
     * final segment.
     */
    public static final String getInteractiveApply() {
        return isIgnoreUserCheck ? (getUrl() + INTERACTIVE_APPLY + TEST_FLAG):(getUrl() + INTERACTIVE_APPLY);
    }

    public static final String getInteractiveInvite() {
        return isIgnoreUserCheck ? (getUrl() + INTERACTIVE_INVITE + TEST_FLAG):(getUrl() + INTERACTIVE_INVITE);
    }

    public static final String getInteractiveConfirm() {
        return isIgnoreUserCheck ? (getUrl() + INTERACTIVE_CONFIRM + TEST_FLAG):(getUrl() + INTERACTIVE_CONFIRM);
    }

    public static final String getInteractiveKickoff() {
        return isIgnoreUserCheck ? (getUrl() + INTERACTIVE_KICKOFF + TEST_FLAG):(getUrl() + INTERACTIVE_KICKOFF);
    }

    public static final String getInteractiveIn() {
        return isIgnoreUserCheck ? (getUrl() + INTERACTIVE_IN + TEST_FLAG):(getUrl() + INTERACTIVE_IN);
    }

    public static final String getInteractiveOut() {
        return isIgnoreUserCheck ? (getUrl() + INTERACTIVE_OUT + TEST_FLAG):(getUrl() + INTERACTIVE_OUT);
    }

    public static final String getInteractiveResult() {
        return isIgnoreUserCheck ? (getUrl() + INTERACTIVE_RESULT + TEST_FLAG):(getUrl() + INTERACTIVE_RESULT);
    }

    /**
     * PK getters mix "/live/pk/" paths with one interactive layout path, all built the same way.
     */
    public static String getPkStart() {
        return isIgnoreUserCheck ? (getUrl() + PK_START + TEST_FLAG):(getUrl() + PK_START);
    }

    public static String getPkChannelByUid() {
        return isIgnoreUserCheck ? (getUrl() + PK_CHANNEL_INFO + TEST_FLAG):(getUrl() + PK_CHANNEL_INFO);
    }

    public static String getUpdatePkLayoutUrl() {
        return isIgnoreUserCheck ? (getUrl() + PK_UPDATE_LAYOUT_INFO + TEST_FLAG):(getUrl() + PK_UPDATE_LAYOUT_INFO);
    }

    public static String getBroadcastPkStartUrl() {
        return isIgnoreUserCheck ? (getUrl() + PK_BROADCAST_START_INFO + TEST_FLAG):(getUrl() + PK_BROADCAST_START_INFO);
    }

    public static String getBroadcastPkFinishUrl() {
        return isIgnoreUserCheck ? (getUrl() + PK_BROADCAST_FINISH_INFO + TEST_FLAG):(getUrl() + PK_BROADCAST_FINISH_INFO);
    }

    public static final String getUrl() {
        return DOMAIN_IN_USE;
    }

    /**
     * Replaces the base for all later getter calls; no validation or trimming is done.
     */
    public static void setDomainInUse(String domainInUse) {
        DOMAIN_IN_USE = domainInUse;
    }

}
