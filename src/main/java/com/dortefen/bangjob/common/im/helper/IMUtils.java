/*
 * Static helpers for the chat layer. They pull plain text out of custom-message XML and the msg
 * element out of a PP message string, build a signed, AES-encrypted and Base64-encoded query
 * string, format call durations, and run two status checks on talks and messages. WubaCardHelper
 * uses getMsgFromPPMsg and getTextContentFromXml and turns their results into card and text
 * messages. The methods keep no shared state, and encrypteToParams reads the app, user and IM
 * session values at each call.
 */
package com.dortefen.bangjob.common.im.helper;

import android.text.TextUtils;
import android.util.Base64;

import com.common.gmacs.parse.contact.Remark;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.talk.Talk;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.common.im.utils.CommTools;
import com.dortefen.bangjob.common.im.utils.IMLog;
import com.dortefen.bangjob.common.im.vo.ChatRemarkDisplay;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.core.utils.encrypt.AESUtils;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.secret.BusinessKeyUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 工具类
 *
 */
public class IMUtils {

    public static String SENCEID_DO_SEND_LIST_INVITE = "0";
    public static String SENCEID_DO_SEND_RESUME_INVITE = "2";
    public static String SENCEID_DO_SEND_CARD_INVITE = "1";
    public static String SENCEID_DO_SEND_BATCH_RESUME = "3";
    public static String SENCEID_DO_SEND_INTEREST_ME = "4";

    private IMUtils() {
        throw new IllegalStateException("Utils为工具类，禁止实例化");
    }

    /**
     * 从自定义消息XML中提取text内容
     *
     * @param xmlstr 自定义消息XML
     * @return 返回提取text内容得到的字符串
     */
    public static String getTextContentFromXml(String xmlstr) {
        if (TextUtils.isEmpty(xmlstr)) {
            return "";
        }
        try {
            // 获取解析器
            XmlPullParser parsre = XmlPullParserFactory.newInstance()
                    .newPullParser();
            // 将XML文本字节流输入到解析器中去
            InputStream is = new ByteArrayInputStream(xmlstr.getBytes());
            parsre.setInput(is, "utf-8");

            StringBuilder sb = new StringBuilder();
            int eventType = parsre.getEventType(); // 事件类型

            // Walks the pull events in document order and appends the c attribute of every text
            // start tag, so c="ab" followed by c="cd" gives "abcd"; other tags are skipped, but
            // text tags nested inside them still count.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        String tag = parsre.getName(); // 节点名称
                        if ("text".equals(tag)) {
                            String content = parsre.getAttributeValue("", "c");
                            if (!StringUtils.isNullOrEmpty(content)) {
                                sb.append(content);
                            }
                        }
                        break;
                }
                eventType = parsre.next();
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 从PPMessage提取Msg内容
     *
     * @param str PPMessage
     * @return 返回msg节点的XML
     */
    public static String getMsgFromPPMsg(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // The input must contain both markers; the result runs from the first "<msg n=" through
        // the end of the first "</msg>", so text before and after that element is dropped.
        int start = str.indexOf("<msg n=");
        int end = str.indexOf("</msg>");
        return str.substring(start, end + "</msg>".length());
    }

    /**
     * 获取规定格式的请求参数(签名后AES加密，再Base64编码)
     *
     * @param realUrl   非加密Url字符串
     * @param params    附加参数
     * @param addUserid 是否增加im_token字段
     */
    public static String encrypteToParams(String realUrl, LinkedHashMap<String, String> params, boolean addUserid) throws Exception {
        final String APP_ID = "YOUR_APP_ID";
        final String APP_KEY = "YOUR_APP_KEY";

        StringBuilder srcString = new StringBuilder();
        srcString.append(realUrl);
        srcString.append("?client_version=").append(AndroidUtil.getVersionName(App.getApp()));
        srcString.append("&os_type=android");
        srcString.append("&os_version=").append(AndroidUtil.getSystemVersion());
        srcString.append("&client_type=").append("app_cat");
        srcString.append("&appid=").append(APP_ID);
        srcString.append("&device_id=").append(com.dortefen.client.framework.utils.AndroidUtil.getDeviceId(App.getApp()));
        srcString.append("&user_id=").append(UserHelper.getUid());
        srcString.append("&source=").append(IMSDKMgr.getCurrentSource());
        // When addUserid is set, a missing IM token throws before anything is signed, so the
        // caller gets an Exception instead of a request without the token.
        if (addUserid) {
            srcString.append("&im_token=");
            if (!TextUtils.isEmpty(IMSDKMgr.getIMToken())) {
                srcString.append(IMSDKMgr.getIMToken());
            } else {
                throw new Exception("im token cannot be null");
            }
        }
        // Extra parameters are appended in the map's insertion order, which the signature depends
        // on, and values go in as given, without URL encoding.
        Set<Map.Entry<String, String>> entrys = params.entrySet();
        for (Map.Entry<String, String> entry : entrys) {
            srcString.append("&");
            srcString.append(entry.getKey()).append("=").append(entry.getValue());
        }
        IMLog.log("[encrypteToParams (1)] url : " + realUrl);

        String result;

        String s = APP_KEY + srcString;
        // The signature is sha1 of (sha1 of APP_KEY followed by the full url-and-query string)
        // followed by APP_KEY, so it covers the path as well as the query.
        String encrypKey = CommTools.sha1(CommTools.sha1(s) + APP_KEY);
        srcString.append("&key=").append(encrypKey);
        // Removes everything up to and including the first '?', so only the query string with its
        // trailing key parameter is encrypted.
        srcString.delete(0, srcString.indexOf("?") + 1);

        AESUtils aesUtils = new AESUtils();
        //加密
        aesUtils.encryptKey(BusinessKeyUtils.getIMAESKeyFromJava());
        // Encrypts the query bytes with the key from BusinessKeyUtils; NO_WRAP keeps the Base64
        // output on one line.
        result = Base64.encodeToString(aesUtils.encrypt(srcString.toString().getBytes()), Base64.NO_WRAP);
        //将特殊符号替换成可安全传输的字符
        result = result.replace("+", "-").replace("/", "_");
        return result;
    }

    /**
     * 把秒转换为 hh:mm:ss
     */
    public static String getCallDuration(int seconds) {
        String hour = "00";
        String minute = "00";
        String second = "00";

        // 假设1分钟内
        if (seconds <= 59) {
            second = fillZero(seconds);
            return minute + ":" + second;
        }

        // 假设1小时内
        int min = seconds / 60;
        int sec = seconds % 60;
        if (min <= 59) {
            minute = fillZero(min);
            second = fillZero(sec);
            return minute + ":" + second;
        }

        // 更久
        int h = min / 60;
        min = min % 60;
        hour = fillZero(h);
        minute = fillZero(min);
        second = fillZero(sec);
        return hour + ":" + minute + ":" + second;
    }

    /**
     * Pads 0 to 9 with one leading zero and returns larger values unchanged.
     */
    private static String fillZero(int numInt) {
        return numInt <= 9 ? "0" + numInt : numInt + "";
    }


    /**
     * 是否是新招呼会话（求职者招呼发送）
     */
    public static boolean isNewHelloConv(Talk talk) {
        // True only when the other user has a remark, isCSendMsg is true, getBSendMsg is empty or
        // the literal string "null", and the other user's id equals getSessionSendChatId; every
        // other case returns false.
        if (null != talk && null != talk.mTalkOtherUserInfo) {
            Remark remark = talk.mTalkOtherUserInfo.remark;
            if (remark == null) {
                return false;
            }
            String target = talk.mTalkOtherUserInfo.getId();
            ChatRemarkDisplay display = new ChatRemarkDisplay(remark);
            String bSendMsg = display.getBSendMsg();
            String sessionSendChatId = display.getSessionSendChatId();

            if (display.isCSendMsg() && (TextUtils.isEmpty(bSendMsg) || "null".equals(bSendMsg)) &&
                    !TextUtils.isEmpty(target) && target.equals(sessionSendChatId)) {
                return true;
            }
        }

        return false;
    }


    /**
     * 判断该消息是否已读
     *
     * @param readmsgid      已读的消息id
     * @param messageControl 消息对象
     * @return 是否已读
     */
    public static boolean isMessageRead(long readmsgid, Message messageControl) {
        // A read id below zero, a message id of zero or less, or a failed send all count as
        // unread; otherwise a read id of 120 marks messages 118 and 120 as read but not 121.
        if (readmsgid >= 0 && messageControl.mMsgId > 0) {
            if (!messageControl.isMsgSendFailed()) {
                return readmsgid >= messageControl.mMsgId;
            }
        }
        return false;
    }

}
