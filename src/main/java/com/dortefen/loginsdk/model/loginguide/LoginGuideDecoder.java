/*
 * Turns a guide item's raw data string into a typed payload chosen by its login type, and never
 * returns null: a null item, empty data, unparsable JSON or a type without a payload each give an
 * empty payload.
 */
package com.dortefen.loginsdk.model.loginguide;

import android.text.TextUtils;

import org.json.JSONObject;

public final class LoginGuideDecoder {

    private LoginGuideDecoder() {
    }

    public static LoginGuidePayload decodePayload(final LoginGuideItemBean item) {
        if (item == null) {
            return new LoginGuideEmptyPayload();
        }
        final String rawData = item.getRawData();
        if (TextUtils.isEmpty(rawData)) {
            return new LoginGuideEmptyPayload();
        }
        try {
            final JSONObject dataJson = new JSONObject(rawData);
            // For example, type 64 with data {"loginCert":"a","fastTicket":"b"} yields a
            // quick-login payload holding a and b; a missing key gives optString's default rather
            // than failing.
            switch (item.getLoginType()) {
                case LoginTypeEnum.LOGIN_QUICK:
                    return new LoginGuideQuickLoginPayload(
                            dataJson.optString("loginCert"),
                            dataJson.optString("fastTicket")
                    );
                case LoginTypeEnum.LOGIN_SMS_CODE:
                    return new LoginGuideSmsCodePayload(
                            dataJson.optString("loginCert"),
                            dataJson.optString("showMobile")
                    );
                case LoginTypeEnum.LOGIN_RESET_PWD:
                case LoginTypeEnum.LOGIN_UPLINK_SMS:
                case LoginTypeEnum.LOGIN_WECHAT:
                    return new LoginGuideWebRedirectPayload(
                            dataJson.optString("redirectUrl")
                    );
                // Voice code, gateway and account-password types take no data here, so they share
                // the fallback with unknown types.
                case LoginTypeEnum.LOGIN_VOICE_CODE:
                case LoginTypeEnum.LOGIN_GATEWAY:
                case LoginTypeEnum.LOGIN_ACCOUNT_PWD:
                default:
                    return new LoginGuideEmptyPayload();
            }
        } catch (Exception ignore) {
            return new LoginGuideEmptyPayload();
        }
    }
}
