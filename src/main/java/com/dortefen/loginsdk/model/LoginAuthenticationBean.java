package com.dortefen.loginsdk.model;

import android.graphics.Bitmap;

/**
 * 图片验证码
 */
public class LoginAuthenticationBean extends PassportCommonBean {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
