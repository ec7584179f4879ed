package com.dortefen.loginsdk.network;

import com.dortefen.loginsdk.data.LoginConfig;
import com.dortefen.loginsdk.model.LoginAuthenticationBean;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.loginguide.LoginGuideResponseBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.model.VerifyMsgBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 通行证接口。每个接口返回 {"code":int,"msg":String,"data":{...}}，code 0 为成功；
 * 785 需要图片验证码（data.vcodekey），786 图片验证码错误。
 */
public final class PassportApi {

    public static final String PATH_SMS_CODE = "/sms/send";
    public static final String PATH_LOGIN_SMS = "/login/sms";
    public static final String PATH_LOGIN_PASSWORD = "/login/password";
    public static final String PATH_IMAGE_CODE = "/captcha/image";
    public static final String PATH_CHECK_PPU = "/ppu/check";
    public static final String PATH_LOGOUT = "/logout";
    public static final String PATH_BIND_ACCOUNT = "/account/bind";
    public static final String PATH_GATEWAY_LOGIN = "/login/gateway";
    public static final String PATH_FORGET_PWD_RESET = "/password/forget/reset";
    public static final String PATH_FORGET_PWD_VERIFY = "/password/forget/verify";
    public static final String PATH_RETRIEVE_RESET = "/password/retrieve/reset";
    public static final String PATH_REGISTER_CONFIRM = "/register/confirm";
    public static final String PATH_THIRD_LOGIN = "/login/third";
    public static final String PATH_PHONE_BIND = "/phone/bind";
    public static final String PATH_PHONE_UNBIND = "/phone/unbind";
    public static final String PATH_FILL_PROFILE = "/profile/fill";
    public static final String PATH_THIRD_UNBIND = "/third/unbind";
    public static final String PATH_LOGIN_GUIDE = "/login/guide";

    private PassportApi() {
    }

    private static Map<String, String> params(String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    public static PassportRequest<VerifyMsgBean> sendSmsCode(String mobile, String validcode, String vcodekey,
                                                             RequestCallback<VerifyMsgBean> callback) {
        return sendSmsCode(mobile, validcode, vcodekey, false, callback);
    }

    /**
     * voice 为 true 时验证码以语音电话读出（type 3）
     */
    public static PassportRequest<VerifyMsgBean> sendSmsCode(String mobile, String validcode, String vcodekey, boolean voice,
                                                             RequestCallback<VerifyMsgBean> callback) {
        return new PassportRequest<>(PATH_SMS_CODE,
                params("mobile", mobile, "validcode", validcode, "vcodekey", vcodekey,
                        "type", voice ? String.valueOf(VerifyMsgBean.VOICE_VERIFY_CODE) : null),
                VerifyMsgBean::new, callback);
    }

    public static PassportRequest<PassportCommonBean> loginWithPhone(String mobile, String smsCode, String tokenCode,
                                                                    RequestCallback<PassportCommonBean> callback) {
        return new PassportRequest<>(PATH_LOGIN_SMS,
                params("mobile", mobile, "smscode", smsCode, "tokencode", tokenCode),
                PassportCommonBean::new, callback);
    }

    public static PassportRequest<PassportCommonBean> loginWithPassword(String userName, String password,
                                                                       String validcode, String vcodekey,
                                                                       RequestCallback<PassportCommonBean> callback) {
        return new PassportRequest<>(PATH_LOGIN_PASSWORD,
                params("username", userName, "password", password, "validcode", validcode, "vcodekey", vcodekey),
                PassportCommonBean::new, callback);
    }

    /**
     * 以推荐账号的 logincert 代替用户名登录；logincert 为空时同 loginWithPassword
     */
    public static PassportRequest<PassportCommonBean> loginWithPassword(String userName, String password,
                                                                       String loginCert, String validcode,
                                                                       String vcodekey,
                                                                       RequestCallback<PassportCommonBean> callback) {
        return new PassportRequest<>(PATH_LOGIN_PASSWORD,
                params("username", userName, "password", password, "logincert", loginCert,
                        "validcode", validcode, "vcodekey", vcodekey),
                PassportCommonBean::new, callback);
    }

    public static PassportRequest<LoginAuthenticationBean> imageCode(String vcodekey,
                                                                    RequestCallback<LoginAuthenticationBean> callback) {
        return new PassportRequest<>(PATH_IMAGE_CODE, params("vcodekey", vcodekey),
                LoginAuthenticationBean::new, callback);
    }

    public static PassportRequest<PassportCommonBean> checkPPU(String ppu, RequestCallback<PassportCommonBean> callback) {
        return new PassportRequest<>(PATH_CHECK_PPU, params("ppu", ppu), PassportCommonBean::new, callback);
    }

    public static PassportRequest<PassportCommonBean> logout(String ppu, RequestCallback<PassportCommonBean> callback) {
        return new PassportRequest<>(PATH_LOGOUT, params("ppu", ppu), PassportCommonBean::new, callback);
    }

    public static PassportRequest<PassportCommonBean> bindAccount(String accessToken, RequestCallback<PassportCommonBean> callback) {
        return new PassportRequest<>(PATH_BIND_ACCOUNT, params("accesstoken", accessToken),
                PassportCommonBean::new, callback);
    }

    public static PassportRequest<PassportCommonBean> gatewayLogin(String sessionId, String token, int operator,
                                                                  RequestCallback<PassportCommonBean> callback) {
        return new PassportRequest<>(PATH_GATEWAY_LOGIN,
                params("sessionid", sessionId, "token", token, "operator", String.valueOf(operator)),
                PassportCommonBean::new, callback);
    }

    /**
     * 以登录结果里的 guidetoken 换取可改用的登录方式
     */
    public static PassportRequest<LoginGuideResponseBean> loginGuide(String token, String source,
                                                                    RequestCallback<LoginGuideResponseBean> callback) {
        return new PassportRequest<>(PATH_LOGIN_GUIDE, params("guidetoken", token, "source", source),
                LoginGuideResponseBean::new, callback);
    }

    /**
     * 找回密码：以短信验证码验证手机号，成功时 data.token 为重置密码用的令牌
     */
    public static PassportRequest<PassportCommonBean> forgetPwdVerify(String mobile, String smsCode, String tokenCode,
                                                                     RequestCallback<PassportCommonBean> callback) {
        return new PassportRequest<>(PATH_FORGET_PWD_VERIFY,
                params("mobile", mobile, "smscode", smsCode, "tokencode", tokenCode),
                PassportCommonBean::new, callback);
    }

    public static PassportRequest<PassportCommonBean> forgetPwdResetPwd(String password, String token,
                                                                       RequestCallback<PassportCommonBean> callback) {
        return new PassportRequest<>(PATH_FORGET_PWD_RESET, params("password", password, "token", token),
                PassportCommonBean::new, callback);
    }

    public static PassportRequest<PassportCommonBean> retrieveUserResetPwd(String userName, String password,
                                                                          String challengeToken, String token,
                                                                          RequestCallback<PassportCommonBean> callback) {
        return new PassportRequest<>(PATH_RETRIEVE_RESET,
                params("username", userName, "password", password, "challengetoken", challengeToken, "token", token),
                PassportCommonBean::new, callback);
    }

    /**
     * 短信登录返回 291（账号不存在）后，确认以 regtoken 注册并登录
     */
    public static PassportRequest<PassportCommonBean> registerConfirm(String regToken, String password,
                                                                     RequestCallback<PassportCommonBean> callback) {
        return new PassportRequest<>(PATH_REGISTER_CONFIRM, params("regtoken", regToken, "password", password),
                PassportCommonBean::new, callback);
    }

    /**
     * 第三方授权码登录，type 为 qq、wechat、sina；未绑定账号时 data.regtoken 为绑定用的 accesstoken
     */
    public static PassportRequest<PassportCommonBean> thirdLogin(String type, String code,
                                                                RequestCallback<PassportCommonBean> callback) {
        return new PassportRequest<>(PATH_THIRD_LOGIN, params("type", type, "code", code),
                PassportCommonBean::new, callback);
    }

    public static PassportRequest<PassportCommonBean> bindPhone(String ppu, String mobile, String smsCode,
                                                               String tokenCode,
                                                               RequestCallback<PassportCommonBean> callback) {
        return new PassportRequest<>(PATH_PHONE_BIND,
                params("ppu", ppu, "mobile", mobile, "smscode", smsCode, "tokencode", tokenCode),
                PassportCommonBean::new, callback);
    }

    public static PassportRequest<PassportCommonBean> unbindPhone(String ppu, RequestCallback<PassportCommonBean> callback) {
        return new PassportRequest<>(PATH_PHONE_UNBIND, params("ppu", ppu), PassportCommonBean::new, callback);
    }

    public static PassportRequest<PassportCommonBean> fillProfile(String ppu, String nickname, String face,
                                                                 RequestCallback<PassportCommonBean> callback) {
        return new PassportRequest<>(PATH_FILL_PROFILE, params("ppu", ppu, "nickname", nickname, "face", face),
                PassportCommonBean::new, callback);
    }

    /**
     * 解绑当前账号的第三方账号（QQ、SINA、WECHAT），在调用线程同步执行
     */
    public static PassportCommonBean unbindThird(String third) throws Exception {
        String ppu = UserCenter.getUserInstance(LoginConfig.getContext()).getPpu();
        return new PassportRequest<>(PATH_THIRD_UNBIND, params("ppu", ppu, "third", third),
                PassportCommonBean::new, null).executeSync();
    }
}
