/*
 * Maps numeric result codes for client, network, server and JSON-parsing failures to text that can
 * be shown to the user. getError looks each code up in the app's string resources through
 * App.getApp(), so the application object must exist before it is called. Any code without a case,
 * including the SMS and login codes below, gets a generic "error code: N" text.
 */
package com.dortefen.bangjob.common.model.config;

import android.app.Application;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;

public class ResultCode {

    /**
     * 成功
     **/
    public static final int SUCCESS = 0;
    /**
     * 超时
     */
    public static final int TIMEOUT = 9;
    /**
     * 程序异常
     */
    public static final int FAIL_TRY_CATCH = 100;
    /**
     * 客户端异常
     */
    public static final int FAIL_CLIENT = 100000;
    /**
     * 客户端不在线
     */
    public static final int FAIL_OFFLINE = 100001;
    /**
     * 连接已断开，需要去重连
     */
    public static final int FAIL_RECONNECT = 100002;
    /**
     * 正在进行登录，请等待
     */
    public static final int FAIL_LOGIN = 100003;
    /**
     * 用户未登录
     */
    public static final int USER_LOGIN = 100004;

    /**
     * 网络异常
     */
    public static final int FAIL_NETWORK = 500000;

    /**
     * 服务器异常
     */
    public static final int FAIL_SERVER = 800000;
    /**
     * 获取数据失败
     */
    public static final int FAIL_SERVER_DATA = 800001;
    /**
     * 其他服务器异常
     */
    public static final int FAIL_OTHER_SERVER = 800002;
    /**
     * 其他获取数据失败
     */
    public static final int FAIL_OTHER_SERVER_DATA = 800003;

    /**
     * Json解析失败
     **/
    public static final int ERROR_JSON_PARSE = 600001;

    /**
     * 需要短信校验码
     **/
    public static final int NEED_SMS_CODE_VALIDATION = 400003;
    /**
     * getError has no case for NEED_SMS_CODE_VALIDATION (400003), so that code gets the generic
     * fallback text; this String is a separate token.
     */
    public static final String ERROR_NEED_SMS_CODE_VALIDATION = "ERROR_NEED_SMS_CODE_VALIDATION";

    /**
     * 手机校验码错误
     **/
    public static final int SMS_CODE_INVALIDATION = 400004;

    public static final String ERROR_SMSCODE_WRONG = "ERROR_SMSCODE_WRONG";

    /**
     * 系统发现该帐号存在非法登录情况,请校验手机号
     */
    public static final int LOGIN_CODE_DANGER = 400005;

    /**
     * 需要进行手机验证，发送验证码登录
     */
    public static final int LOGIN_CODE_PHONE = 400006;
    /**
     * 需要图片验证码
     */
    public static final int LOGIN_IMAGE_CODE = 400007;
    public static final int VERIFY_CODE      = 400008;


    /**
     * 根据状态码得返回对应的字符串，可以直接显示到页面上
     * @param code 错误码
     * @return 错误码对应的描述
     */
    public static String getError(int code) {
        // The fallback text is built first and is replaced only by a matching case. For example,
        // code 400003 yields the error_code string followed by ":400003".
        final Application context = App.getApp();
        String re = context.getString(R.string.error_code) + ":" + code;
        // Cases must match a constant exactly, so codes such as USER_LOGIN, FAIL_RECONNECT or
        // VERIFY_CODE fall to default and keep the fallback text.
        switch (code) {
            case ResultCode.FAIL_NETWORK:
                re = context.getString(R.string.fail_network);
                break;
            case ResultCode.FAIL_CLIENT:
                re = context.getString(R.string.client_error);
                break;
            case ResultCode.FAIL_OFFLINE:
                re = context.getString(R.string.client_offline);
                break;
            case ResultCode.FAIL_TRY_CATCH:
                re = context.getString(R.string.unknown_error);
                break;
            case ResultCode.FAIL_SERVER:
                re = context.getString(R.string.fail_server);
                break;
            case ResultCode.FAIL_SERVER_DATA:
                re = context.getString(R.string.fail_server_data);
                break;
            case ResultCode.FAIL_OTHER_SERVER:
                // FAIL_OTHER_SERVER and FAIL_OTHER_SERVER_DATA both map to the same common-error
                // text.
                re = context.getString(R.string.fail_common_error);
                break;
            case ResultCode.FAIL_OTHER_SERVER_DATA:
                re = context.getString(R.string.fail_common_error);
                break;
            case ResultCode.TIMEOUT:
                re = context.getString(R.string.request_timeout);
                break;
            case ResultCode.ERROR_JSON_PARSE:
                // Only this case returns a fixed literal instead of a string resource, so this
                // message does not follow the app's language resources.
                re = "json 解析失败";
                break;
            default:
                break;
        }
        return re;
    }
}
