/*
 * Fixed key names for live-stream values such as the live id, live info, jump URL, auth and
 * push-report flags, user id and screen orientation. KEY_LIVE_GUIDE_AUTH_VO uses "jobGuideAuthVo"
 * instead of the key_live_ prefix the other live keys share.
 */
package com.dortefen.client.framework.protoconfig.module.live.vo;

public interface LiveParamKey {
    String KEY_LIVE_ID = "key_live_id";
    String KEY_LIVE_INFO = "key_live_info";
    String KEY_LIVE_JUMP_URL = "key_live_jump_url";
    String KEY_LIVE_CONFIRM_AUTH = "key_live_confirm_auth";
    String KEY_LIVE_PUSH_REPORT = "key_live_push_report";
    String KEY_LIVE_GUIDE_AUTH = "key_live_guide_auth";
    String KEY_LIVE_GUIDE_AUTH_VO = "jobGuideAuthVo";
    String USER_ID = "user_id";
    String SCREENORIENTATION = "screenOrientation";
    String VERTIALSTREAM = "verticalStream";
}
