/*
 * Holds request identifiers in two shapes: dotted method names such as "picauth.upload" and slash
 * paths such as "/zcm/ajax/allcities". Neither shape includes a scheme or host. Some constants
 * share a value, so different names can stand for one identical string.
 */
package com.dortefen.jobb.audit.config;

public interface UrlConfig {



    String PICAUTH_UPLOAD = "picauth.upload";
    String AUDIT_CANCEL = "applyaudit.auditcancel";
    String CHECK_AUDIT_STATE = "applyaudit.auditresult";
    String SEND_VERIFICATION_CODE = "applyaudit.sendverificationcode";

    //自助认证
    String AUDIT_GET_INFO = "selfaudit.getSelfAiSurveyTask";
    String AUDIT_SELF_SUBMIT = "selfaudit.submitSelfAiSurveyTask";
    String AUDIT_SELF_AI_CHECK = "selfaudit.checkSelfAiTaskContent";
    String AUDIT_GET_PDF_URL = "selfaudit.getwordurl";
    String PIC_EXAMPLE_SHOW_REPORT ="selfaudit.submitExampleShowTimes";

    String GET_PHOTO_CONFIG_INFO ="selfaudit.getphotoconfiginfo";
    /**
     * B端账户注册
     */
    String COMPANY_SAVE_INFO_NEW = "ent.setcominfov3";
    String JOB_CHECK_RULE = "/zcm/ajax/work-address/check-rule";
    String CITY_LIST = "/zcm/ajax/allcities";
    /**
     * Same string as CITY_LIST; likewise JOB_LOCATION_CITYINFO equals LOCATION_CITYINFO, and
     * JOB_PUBLISH_TARGET_AREA equals JOB_AUDIT_TARGET_AREA.
     */
    String JOB_AUDIT_CITY_LIST = "/zcm/ajax/allcities";
    String LOCATION_CITYINFO = "/zcm/ajax/mapzbforbang";
    String JOB_LOCATION_CITYINFO = "/zcm/ajax/mapzbforbang";
    String JOB_AUDIT_TARGET_AREA = "/zcm/ajax/targetarea";
    String JOB_PUBLISH_TARGET_AREA = "/zcm/ajax/targetarea";
    String JOB_SEARCH_LOCATION = "/zcm/ajax/address/searchByLocation";

    /**
     * 云面试
     */
    String AI_REMOTE_STEP_CHANGE = "/aiRemoteAuth/getTaskNextStep";
    /**
     * Paths under "/aiRemoteAuth/" have no "/zcm" segment, unlike the ajax paths above and the two
     * below.
     */
    String AI_AUDIT_SUBMITTED_CHECK = "/aiRemoteAuth/isMaterialAllSubmitted";
    String AI_REMOTE_GET_ALL_MATERIAL_CONFIG = "/aiRemoteAuth/getMaterialConfig";
    String AI_REMOTE_SUBMIT = "/aiRemoteAuth/submitMaterial";
    String AI_REMOTE_AUDIT_SUBMIT = "/aiRemoteAuth/submitAudit";
    String AI_AUDIT_WRTC_CONFIG = "/aiRemoteAuth/getMeetingConfig";
    String AI_AUDIT_REPORT_ROOM_ID = "/aiRemoteAuth/submitRoomId";
    String AI_REMOTE_GUIDE_VIDEO_PLAYED = "/aiRemoteAuth/reportVideoWatchInfo";
    String AI_REMOTE_PIC_EXAMPLE_SHOW_REPORT = "/aiRemoteAuth/feedBackAiRemoteExampleShowTimes";
    String AI_REMOTE_PIC_SDK_CONFIG = "/aiRemoteAuth/getPhotoSdkConfig";

    String DETAIL_ADDRESS_CHECK = "/zcm/ajax/checkWorkAddressByKeyword";
    String JOB_ADDRESS_SEARCH = "/zcm/ajax/address/search";
}
