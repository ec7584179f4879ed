/*
 * Holds the fixed Weibo app key, OAuth redirect URL and comma-separated permission scope that
 * WBCallBack passes to each AuthInfo it builds.
 */
package com.dortefen.client.share.platform.wb;

public class Config {
    //weibo appkey
    public static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    public static final String REDIRECT_URL = "https://open.weibo.com/apps/YOUR_WEIBO_APP_KEY/privilege/oauth";
    public static final String SCOPE = "email,direct_messages_read,direct_messages_write," +
            "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
            "follow_app_official_microblog," + "invitation_write";
}
