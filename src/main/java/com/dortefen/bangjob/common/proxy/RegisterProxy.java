/*
 * Sends the passport requests used during registration: an SMS code request, a validate-code
 * fetch, a captcha fetch and the final account registration. Each call builds a fresh
 * PassportHttpClient and hands the reply to a response handler created with this proxy. Every
 * request except the captcha fetch starts from buildBaseParams, which reads the context field
 * inherited from BaseProxy.
 */
package com.dortefen.bangjob.common.proxy;

import android.content.Context;
import android.os.Handler;

import com.loopj.android.http.RequestParams;
import com.dortefen.bangjob.common.view.activity.RegisterActivity;
import com.dortefen.bangjob.proguard.PassportUrls;
import com.dortefen.bangjob.proguard.BaseProxy;
import com.dortefen.bangjob.proguard.SendCodeResponseHandler;
import com.dortefen.bangjob.proguard.ValidateCodeResponseHandler;
import com.dortefen.bangjob.proguard.CaptchaResponseHandler;
import com.dortefen.bangjob.proguard.RegisterResponseHandler;
import com.dortefen.bangjob.proguard.CryptoUtils;
import com.dortefen.bangjob.proguard.PassportHttpClient;
import com.dortefen.client.hotfix.Hack;

public class RegisterProxy extends BaseProxy {

    public RegisterProxy(Handler handler) {
        super(handler);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public RegisterProxy(Handler handler, Context context) {
        super(handler, context);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public void requestSmsCode(String mobile, String vcodekey, String validatecode) {
        PassportHttpClient passportHttpClient = new PassportHttpClient();
        RequestParams params = buildBaseParams();
        params.put("mobile", mobile);
        params.put("vcodekey", vcodekey);
        params.put("validatecode", validatecode);
        params.put("reg", true);
        passportHttpClient.post("https://passport.example/appmobileauthcode/getcode", params, new SendCodeResponseHandler(this));
    }

    private RequestParams buildBaseParams() {
        RequestParams params = new RequestParams();
        params.put("source", "app-android");
        // The imei value comes from CryptoUtils.getImei using the inherited context, so that
        // context must be set before any request built on these base params.
        params.put("imei", CryptoUtils.getImei(context));
        return params;
    }

    public void requestValidateCode() {
        PassportHttpClient passportHttpClient = new PassportHttpClient();
        RequestParams params = buildBaseParams();
        passportHttpClient.get("https://passport.example/validatecode", params, new ValidateCodeResponseHandler(this));
    }

    public void requestCaptcha() {
        PassportHttpClient passportHttpClient = new PassportHttpClient();
        // Unlike the other requests, the captcha fetch sends no parameters.
        passportHttpClient.get(PassportUrls.CAPTCHA_URL, new CaptchaResponseHandler(this));
    }

    public void registerAccount(String mobile, String pwd, String smsCode) {
        PassportHttpClient passportHttpClient = new PassportHttpClient();
        RequestParams params = buildBaseParams();
        params.put("reg_pptmobileregmobile", mobile);
        params.put("reg_pptmobileregmobilecode", smsCode);
        params.put("islogin", "false");
        // The password is turned into UTF-8 bytes, passed to CryptoUtils.rsaEncrypt with
        // RegisterActivity.savedPassword and then encoded; p3, vptype and rsakeyversion are filled
        // together inside this block.
        try {
            params.put("p3", CryptoUtils.encode(CryptoUtils.rsaEncrypt(pwd.getBytes("UTF-8"), RegisterActivity.savedPassword)));
            params.put("vptype", "RSA2");
            params.put("rsakeyversion", RegisterActivity.savedMobile);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        passportHttpClient.post(PassportUrls.REGISTER_URL, params, new RegisterResponseHandler(this));
    }
}
