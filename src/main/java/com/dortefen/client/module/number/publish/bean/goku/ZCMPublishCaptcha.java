package com.dortefen.client.module.number.publish.bean.goku;

/**
 * 短信验证码校验参数：验证码类型、加密key、验证码响应id与输入的验证码
 */
public class ZCMPublishCaptcha {
    private final String captcha_type;
    private final String captcha_encryptedKey;
    private final String captcha_responseid;
    private final String captcha_input;

    public ZCMPublishCaptcha(String captcha_type, String captcha_encryptedKey, String captcha_responseid, String captcha_input) {
        this.captcha_type = captcha_type;
        this.captcha_encryptedKey = captcha_encryptedKey;
        this.captcha_responseid = captcha_responseid;
        this.captcha_input = captcha_input;
    }

    public String getCaptcha_type() {
        return captcha_type;
    }

    public String getCaptcha_encryptedKey() {
        return captcha_encryptedKey;
    }

    public String getCaptcha_responseid() {
        return captcha_responseid;
    }

    public String getCaptcha_input() {
        return captcha_input;
    }
}
