/*
 * Holds the login module's process-wide settings as mutable static fields: the service domain,
 * third-party app keys and redirect, protocol names and links, and UI switches such as the
 * third-party button and a special tip. The static setters overwrite these fields directly with no
 * synchronization. setSinaLoginID also installs the Weibo SDK with the values it stores. newUrl
 * joins a base and a path with one slash between them.
 */
package com.dortefen.loginsdk.login;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.dortefen.loginsdk.utils.StringUtils2;

/**
 * 参数设置
 */
@Keep
public class WubaSetting {

    public static final String TAG = "58";

    public static final String USER_DOMAIN = "https://passport.login-service.example/";
    /**
     * Has no initializer, so it stays null unless something assigns it.
     */
    public static String HYBRID_HTTP_DOMAIN;

    public static final String VSERION_CODE = "2.0.5.6";

    public static boolean DEBUG = false;

    public static final int SCENE_LOGIN = 1;

    public static String CONSUMER_KEY_WEIXIN = "WEIXIN_APP_ID_PLACEHOLDER";

    public static String CONSUMER_KEY_SINA = "SINA_APP_KEY_PLACEHOLDER";

    public static String REDIRECT_URL_SINA = "http://www.login-service.example/";

    /**
     * Permission scope passed to AuthInfo in setSinaLoginID.
     */
    public static final String SCOPE_SINA = "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog,"+ "invitation_write";

    public static String QQ_API_KEY = "QQ_APP_ID_PLACEHOLDER";

    public static String BUSINESS_SHIELD_PRIVATE_KEY = "";
    public static String LOGIN_APP_SOURCE = "58app-android";
    public static String FACE_VERIFY_ID = "";

    /**
     * 登录登录密码成功后，是否需要统一注册的用户行为账号
     */
    public static boolean NEED_REGISTER_WRITE = true;

    /**
     * 注册成功以后是否需要同步微信账号
     */
    public static boolean NEED_REGISTER_WRITE_SYNC_WEIXIN = false;

    /**
     * 使用协议页路径
     */
    public static String LOGIN_PROTOCOL_PAGE = "";

    /**
     * 使用协议文字
     */
    public static String LOGIN_PROTOCOL_TEXT = "";

    /**
     * 注册协议名字
     */
    public static String[] REGISTER_PROTOCOLS = {"《示例平台使用协议》","《示例平台隐私权条款》"};

    /**
     * 注册协议链接
     */
    public static String[] REGISTER_PROTOCOL_LINKS = {"https://static.login-service.example/ucenter/my/html/announcement.html","https://static.login-service.example/ucenter/my/html/privacypolicy.html"};

    /**
     * 登录界面是否展示第三方登录按钮
     */
    public static boolean thirdLoginViewIsShow = true;

    public static String LOGIN_SPECIAL_TIP = null;

    /**
     * If either part is empty, the other is returned unchanged. Otherwise one trailing slash is
     * dropped from from and one leading slash from to, and a single slash joins them. For example,
     * ("a/", "/b") gives "a/b", but ("a//", "b") gives "a//b", because only one slash is removed.
     */
    public static String newUrl(String from, String to) {
        String newUrl;
        // TextUtils.isEmpty treats null as empty, so a null from returns to as it is, even when to
        // is null too.
        if (TextUtils.isEmpty(from)) {
            newUrl = to;
        } else if (TextUtils.isEmpty(to)) {
            newUrl = from;
        } else {
            if (from.endsWith("/")) {
                from = from.substring(0, from.length() - 1);
            }
            if (to.startsWith("/")) {
                to = to.substring(1, to.length());
            }
            newUrl = from + "/" + to;
        }

        return newUrl;
    }

    /**
     * 设置QQ的AppID.
     *
     * @param appID 在open平台申请到的appID
     */
    public static void setQQLoginID(String appID) {
        QQ_API_KEY = appID;
    }

    /**
     * 设置微信登录id
     */
    public static void setWXLoginID(String wxId) {
        CONSUMER_KEY_WEIXIN = wxId;
    }

    /**
     * 设置新浪登录 appkey,redirecturl
     */
    public static void setSinaLoginID(Context context, String appkey,
                                      String redirecturl) {
        // If either value is empty, the previous key and redirect stay in place and the SDK is not
        // installed.
        if (TextUtils.isEmpty(appkey) || TextUtils.isEmpty(redirecturl)) {
            return;
        }

        CONSUMER_KEY_SINA = appkey;
        REDIRECT_URL_SINA = redirecturl;
        // Builds the auth info from the fields just stored, so the SDK gets the same key and
        // redirect that other readers of these fields see.
        AuthInfo authInfo = new AuthInfo(context, CONSUMER_KEY_SINA,
                REDIRECT_URL_SINA, SCOPE_SINA);
        WbSdk.install(context, authInfo);
    }

    public static void setLoginProtocol(String path, String text) {
        LOGIN_PROTOCOL_PAGE = path;
        LOGIN_PROTOCOL_TEXT = text;
    }

    public static void setRegisterProtocol(String[] protocols, String[] links) {
        // The arrays are stored by reference, not copied, so later changes the caller makes to
        // them show up here.
        REGISTER_PROTOCOLS = protocols;
        REGISTER_PROTOCOL_LINKS = links;
    }

    public static boolean hasSetLoginProtocol() {
        // Both the page path and its text must be non-empty; one without the other counts as not
        // set.
        if (StringUtils2.isEmpty(LOGIN_PROTOCOL_PAGE) || StringUtils2.isEmpty(LOGIN_PROTOCOL_TEXT)) {
            return false;
        } else {
            return true;
        }
    }

    public static void setThirdLoginViewIsShow(boolean show) {
        thirdLoginViewIsShow = show;
    }
    /**
     * 设置登录特殊提示信息
     */
    public static void setLoginSpecialTip(String tip) {
        LOGIN_SPECIAL_TIP = tip;
    }
}
