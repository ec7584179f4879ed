package com.common.gmacs.parse.captcha;

import android.graphics.Bitmap;

/**
 * 图片验证码
 */
public class Captcha {
    public String responseId;
    public Bitmap bitmap;

    public Captcha(String responseId, Bitmap bitmap) {
        this.responseId = responseId;
        this.bitmap = bitmap;
    }
}
