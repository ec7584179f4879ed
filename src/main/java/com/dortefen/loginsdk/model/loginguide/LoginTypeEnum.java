/*
 * Integer codes for the login types a guide item can name, plus a lookup from each code to its
 * description string resource. The LoginType annotation has source retention, so it only lets lint
 * check int arguments against these codes; at run time any int, such as a server value, can still
 * arrive.
 */
package com.dortefen.loginsdk.model.loginguide;

import androidx.annotation.IntDef;
import androidx.annotation.StringRes;

import com.dortefen.loginsdk.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * LoginGuide 支持的登录类型常量集合。
 */
@SuppressWarnings("unused")
public final class LoginTypeEnum {

    /**
     * The codes are not contiguous, so they cannot index an array; a new code belongs in the
     * IntDef list, in getDescResId and in LoginGuideDecoder's switch.
     */
    public static final int LOGIN_ACCOUNT_PWD = 0;
    public static final int LOGIN_SMS_CODE = 1;
    public static final int LOGIN_WECHAT = 3;
    public static final int LOGIN_RESET_PWD = 48;
    public static final int LOGIN_GATEWAY = 42;
    public static final int LOGIN_QUICK = 64;
    public static final int LOGIN_UPLINK_SMS = 76;
    public static final int LOGIN_VOICE_CODE = 1001;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LOGIN_ACCOUNT_PWD,
            LOGIN_SMS_CODE,
            LOGIN_WECHAT,
            LOGIN_RESET_PWD,
            LOGIN_GATEWAY,
            LOGIN_QUICK,
            LOGIN_UPLINK_SMS,
            LOGIN_VOICE_CODE})
    public @interface LoginType {
    }

    private LoginTypeEnum() {
        // 工具类不允许实例化。
    }

    /**
     * 根据登录类型返回对应的文案资源。
     */
    @StringRes
    public static int getDescResId(@LoginType final int loginType) {
        // Any code outside the list, such as 2, returns 0, which is never a valid resource id, so
        // a caller should check for 0 before loading text.
        switch (loginType) {
            case LOGIN_ACCOUNT_PWD:
                return R.string.loginsdk_security_sheet_action_account_login;
            case LOGIN_SMS_CODE:
                return R.string.loginsdk_security_sheet_action_mobile_login;
            case LOGIN_WECHAT:
                return R.string.loginsdk_security_sheet_action_wechat_login;
            // LOGIN_RESET_PWD is paired with the password-login text rather than a separate reset
            // text.
            case LOGIN_RESET_PWD:
                return R.string.loginsdk_security_sheet_action_password_login;
            case LOGIN_GATEWAY:
                return R.string.loginsdk_security_sheet_action_gateway_login;
            case LOGIN_QUICK:
                return R.string.loginsdk_security_sheet_action_quick_login;
            case LOGIN_UPLINK_SMS:
                return R.string.loginsdk_security_sheet_action_uplink_login;
            case LOGIN_VOICE_CODE:
                return R.string.loginsdk_security_sheet_action_voice_code;
            default:
                return 0;
        }
    }
}
