/*
 * Holds the result of an SMS, voice or mail verification-code request, filled from a server JSON
 * reply by decode. decode first lets the parent bean read the common envelope, then copies each
 * recognised key of the nested "data" object into this bean's fields, and callers read them back
 * through the getters. Fields absent from the reply keep their defaults, so a bean decoded from a
 * sparse reply still reports code type 1, length 6 and a zero countdown.
 */
package com.dortefen.loginsdk.model;

import com.dortefen.loginsdk.log.LOGGER;

import org.json.JSONObject;

/**
 * @描述: 手机短信验证包装
 */
public class VerifyMsgBean extends PassportCommonBean implements BaseType {

    /**
     * Values for mSmsCodeType as sent in the reply's "type" key; nothing in this class checks that
     * a decoded type is one of them.
     */
    public static final int PHONE_DOWNSTREAM_VERIFY_CODE = 1;
    public static final int PHONE_UPSTREAM_VERIFY_CODE = 2;
    public static final int VOICE_VERIFY_CODE = 3;

    private String mTokenCode;
    private String mExist;
    private boolean voice = false;
    private String label;
    private int name;
    private int countdownTime = 0;
    private int mSmsCodeType = PHONE_DOWNSTREAM_VERIFY_CODE;//1下行 2上行 3语音,默认1
    private int mSmsCodeLength = 6;//验证码长度，默认为6
    private String mMailToken;

    /**
     * 判断是否是新用户，exist 为 "0" 时返回 true
     */
    public boolean isNewUser(){
        // A null exist, as when the reply had no "exist" key, makes this false, so an unknown
        // status is treated as an existing user.
        return "0".equals(getExist());
    }


    public String getTokenCode() {
        return mTokenCode;
    }

    public void setTokenCode(String tokenCode) {
        mTokenCode = tokenCode;
    }

    public String getExist() {
        return mExist;
    }

    public void setExist(String exist) {
        mExist = exist;
    }

    public boolean isVoice() {
        return voice;
    }

    public void setVoice(boolean voice) {
        this.voice = voice;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * 倒计时总时间
     */
    public void setCountdownTime(int countdownTime) {
        this.countdownTime = countdownTime;
    }

    public int getCountdownTime() {
        return countdownTime;
    }

    public int getSmsCodeType() {
        return mSmsCodeType;
    }

    public void setSmsCodeType(int smsCodeType) {
        mSmsCodeType = smsCodeType;
    }

    public int getSmsCodeLength() {
        return mSmsCodeLength;
    }

    public void setSmsCodeLength(int smsCodeLength) {
        mSmsCodeLength = smsCodeLength;
    }

    public String getMailToken() {
        return mMailToken;
    }

    public void setMailToken(String mailToken) {
        mMailToken = mailToken;
    }

    public void setName(int name) {
        this.name = name;
    }

    public int getName() {
        return name;
    }

    @Override
    public void decode(JSONObject jsonObject) {
        super.decode(jsonObject);
        try {
            if (jsonObject.has("data")) {
                // getJSONObject throws when "data" is not an object; the catch below then logs it
                // and this class's own fields keep their prior values.
                JSONObject data = jsonObject.getJSONObject("data");
                if (data.has("tokencode")) {
                    this.setTokenCode(data.getString("tokencode"));
                }
                if (data.has("exist")) {
                    this.setExist(data.getString("exist"));
                }
                if (data.has("voice")) {
                    this.setVoice(data.optBoolean("voice"));
                }
                // The reply key "times" feeds the countdown total, not a key named after the
                // field.
                if (data.has("times")) {
                    this.setCountdownTime(data.optInt("times"));
                }
                if (data.has("label")) {
                    this.setLabel(data.optString("label"));
                }
                // optInt yields 0 for a value that is not a number, so a malformed "type" replaces
                // the default of 1 with 0, which matches none of the constants above.
                if (data.has("type")) {
                    setSmsCodeType(data.optInt("type"));
                }
                if (data.has("length")) {
                    setSmsCodeLength(data.optInt("length"));
                }
                if (data.has("emailtoken")) {
                    setMailToken(data.optString("emailtoken"));
                }
                // Unlike the keys above, name, url and title are written on every decode, so a
                // reply without them resets name to 0 and overwrites any earlier url and title.
                setName(data.optInt("name", 0));
                setUrl(data.optString("url"));
                setTitle(data.optString("title"));
            }
        } catch (Exception e) {
            LOGGER.e("VerifyMsgBean", "decode login json error", e);
        }
    }

    @Override
    public void encode(JSONObject jsonObject) {
        super.encode(jsonObject);
    }
}
