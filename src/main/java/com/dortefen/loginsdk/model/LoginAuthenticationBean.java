package com.dortefen.loginsdk.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import org.json.JSONObject;

/**
 * 图片验证码：data.image 为 base64 的图片
 */
public class LoginAuthenticationBean extends PassportCommonBean {
    private Bitmap bitmap;

    @Override
    public void decode(JSONObject jsonObject) {
        super.decode(jsonObject);
        JSONObject data = jsonObject == null ? null : jsonObject.optJSONObject("data");
        String image = data == null ? "" : data.optString("image");
        if (!image.isEmpty()) {
            byte[] bytes = Base64.decode(image, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
