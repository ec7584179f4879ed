/*
 * Holds constant settings for the IM SDK: identifiers and a token key, the encryption version,
 * talk and client type, server environment, log tag, a preferences key, read-state codes, the
 * message page size and a complaint page URL.
 */
package com.dortefen.bangjob.common.im.conf;

public interface IMSDKConfig {
    String APP_ID = "YOUR_IM_APP_ID";
    String ENCRYPT_VERSION = "c1.0"; // 如果默认的不适用请传递加解密算法version
    String GET_IMTOKEN_KEY = "YOUR_IMTOKEN_KEY";
    int TALK_TYPE = 2;
    String CLIENT_TYPE = "app_cat";

    int SERVER_ENVI = 0;
    String LOG_TAG = "[BJ_IM]";

    String SDK_IMTOKEN_SP = "key_im_sdk_imtoken_sp";

    /**
     * 消息未读、已读状态
     */
    int STATUS_UNREAD = 0;
    int STATUS_READ = 1;
    /**
     * 每次加载的消息条数
     */
    int COUNT_PER_REQUEST = 10;

    int CITYID = 0;

    String TOUSU_URL = "https://about.example/vote/weiliao/app";

}
