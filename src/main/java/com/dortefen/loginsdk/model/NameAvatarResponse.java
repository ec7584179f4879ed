package com.dortefen.loginsdk.model;

import org.json.JSONObject;

/**
 * 保存资料的结果：保存后的昵称、头像地址、性别（-1 未设置）、生日
 */
public class NameAvatarResponse extends PassportCommonBean {
    public String nickName;
    public int sex = -1;
    public String birthday;
    private String imageUrl;

    @Override
    public void decode(JSONObject jsonObject) {
        super.decode(jsonObject);
        JSONObject data = jsonObject == null ? null : jsonObject.optJSONObject("data");
        if (data != null) {
            nickName = data.optString("nickname", null);
            imageUrl = data.optString("face", null);
            sex = data.optInt("sex", -1);
            birthday = data.optString("birthday", null);
        }
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
