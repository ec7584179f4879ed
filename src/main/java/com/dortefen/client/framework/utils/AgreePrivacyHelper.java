/*
 * Persists privacy-consent state in MMKV stores and decides when to show an updated privacy
 * dialog. Simple-mode, push and basic consent flags go to the store from
 * MMKVHelper.getPrivacyKV(). The privacy dialog payload, its baseline version code and the
 * agreement flag go to the store opened with JOB_PRIVACY_KEY. parsePrivacyInfo saves server data,
 * isShowPrivacy compares its code with the stored baseline, and showPrivacy opens the dialog when
 * that comparison passes.
 */
package com.dortefen.client.framework.utils;

import android.content.Context;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPrivacyVo;
import com.dortefen.client.framework.user.login.wuba.view.UserDownPrivacyDialog;
import com.dortefen.client.framework.utils.sp.TinkerSPUtils;
import com.dortefen.wand.spi.android.ServiceProvider;

import org.json.JSONObject;

/**
 * 隐私弹框的代码统一管理
 */

public class AgreePrivacyHelper {
    public static final String TAG = AgreePrivacyHelper.class.getSimpleName();
    public static final String IS_AGREE_PRIVACY_PERMISSION = "is_agree_privacy";
    public static final String KEY_PRIVACY_DIALOG_IS_SHOW = "key_privacy_dialog_is_show";
    public static final String KEY_SIMPLE_MODEL = "key_simple_model";
    public static final String KEY_SIMPLE_NOT_LOGIN = "key_simple_not_login";
    public static final String KEY_SIMPLE_PUSH = "key_simple_push";
    public static final String KEY_SIMPLE_PUSH_DIALOG = "key_simple_push_dialog";

    /**
     * 设置隐私协议开关
     */
    public static void setPrivacyPermission(boolean bool){
        MMKVHelper.getPrivacyKV().encode(IS_AGREE_PRIVACY_PERMISSION, bool);
    }

    public static boolean isAgreePrivacyPermission(){
        // Reads false until setPrivacyPermission has stored a value.
        return MMKVHelper.getPrivacyKV().decodeBool(IS_AGREE_PRIVACY_PERMISSION, false);
    }

    public static boolean isNeedPrivacyDialog(){
        // Defaults to true, so with no stored value the dialog is treated as needed.
        return MMKVHelper.getPrivacyKV().decodeBool(KEY_PRIVACY_DIALOG_IS_SHOW, true);
    }

    public static void setNotLogin(boolean bool){
        MMKVHelper.getPrivacyKV().encode(KEY_SIMPLE_NOT_LOGIN, bool);
    }

    public static void setSimpleModel(boolean bool){
        MMKVHelper.getPrivacyKV().encode(KEY_SIMPLE_MODEL, bool);
    }
    public static boolean isSimpleModel(){
        // Unlike the other flags here, simple mode defaults to true when nothing is stored.
        return MMKVHelper.getPrivacyKV().decodeBool(KEY_SIMPLE_MODEL, true);
    }

    public static void setPushAgree(boolean bool){
        MMKVHelper.getPrivacyKV().encode(KEY_SIMPLE_PUSH, bool);
    }

    public static boolean isPushAgree(){
        return MMKVHelper.getPrivacyKV().decodeBool(KEY_SIMPLE_PUSH, false);
    }

    public static void setShowPushAgreeDialog(boolean bool){
        MMKVHelper.getPrivacyKV().encode(KEY_SIMPLE_PUSH_DIALOG, bool);
    }

    public static boolean hasShownPushAgreeDialog(){
        return MMKVHelper.getPrivacyKV().decodeBool(KEY_SIMPLE_PUSH_DIALOG, false);
    }


    /**
     * JOB_PRIVACY_KEY names the MMKV store; JOB_PRIVACY_INFO and JOB_PRIVACY_INFO_CODE are keys
     * inside it holding the payload JSON and the baseline version code.
     */
    public static final String JOB_PRIVACY_INFO = "job_privacy_info";
    public static final String KEY_HAS_AGREE_PROTOCOL = "key_has_agree_protocol";
    public static final String JOB_PRIVACY_KEY = "job_privacy_key";
    public static final String JOB_PRIVACY_INFO_CODE = "job_privacy_info_code";

    public static final String HOOK_ANDROID_ID = "hook_android_id";
    public static final String HOOK_KEY = "hook_key";
    public static final String HOOK_LOCATION_ENABLE = "hook_location_enable";

    /**
     * The payload JSON is stored on every call, but the version code is written only when none is
     * saved yet, read as 0. The first code seen thus becomes the baseline that later payloads are
     * compared against, and nothing in this class raises it afterwards. Parse or storage
     * exceptions are printed and ignored.
     */
    public static void parsePrivacyInfo(JSONObject jsonObject) {
        try {
            JobPrivacyVo privacyVo = JsonUtils.getDataFromJson(String.valueOf(jsonObject), JobPrivacyVo.class);
            int saveCode = MMKVHelper.getKV(JOB_PRIVACY_KEY).decodeInt(JOB_PRIVACY_INFO_CODE, 0);
            Logger.dn(TAG, "解析到隐私弹框的版本号:" + privacyVo.code);
            if (privacyVo != null) {
                MMKVHelper.getKV(JOB_PRIVACY_KEY).encode(JOB_PRIVACY_INFO, JsonUtils.toJson(privacyVo));
                if (saveCode == 0) {
                    MMKVHelper.getKV(JOB_PRIVACY_KEY).encode(JOB_PRIVACY_INFO_CODE, privacyVo.code);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否展示隐私调整弹框
     */
    public static boolean isShowPrivacy() {
        // Example: a first payload with code 3 stores baseline 3, so this returns false. A later
        // payload with code 5 replaces the JSON while the baseline stays 3, and 5 > 3 makes this
        // true. An empty store, unparsable JSON or a zero baseline all give false.
        JobPrivacyVo showPrivacyVo = null;
        String privacyJson = MMKVHelper.getKV(JOB_PRIVACY_KEY).decodeString(JOB_PRIVACY_INFO, "");
        try {
            showPrivacyVo = JsonUtils.getDataFromJson(String.valueOf(privacyJson), JobPrivacyVo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int saveCode = MMKVHelper.getKV(JOB_PRIVACY_KEY).decodeInt(JOB_PRIVACY_INFO_CODE, 0);
        return !StringUtils.isEmpty(privacyJson)
                && showPrivacyVo != null
                && saveCode != 0
                && showPrivacyVo.code > saveCode;
    }

    public static void showPrivacy(Context context) {
        // After the check, the stored JSON is read and parsed again so the dialog gets the latest
        // payload; each guard below returns quietly.
        if (!isShowPrivacy()) {
            return;
        }
        if (context == null) {
            return;
        }
        JobPrivacyVo showPrivacyVo = null;
        String privacyJson = MMKVHelper.getKV(JOB_PRIVACY_KEY).decodeString(JOB_PRIVACY_INFO, "");
        if (StringUtils.isEmpty(privacyJson)) {
            return;
        }
        try {
            showPrivacyVo = JsonUtils.getDataFromJson(privacyJson, JobPrivacyVo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (showPrivacyVo == null) {
            return;
        }
        UserDownPrivacyDialog userDownPrivacyDialog = new UserDownPrivacyDialog(context, showPrivacyVo);
        // Touching outside the dialog does not dismiss it.
        userDownPrivacyDialog.setCanceledOnTouchOutside(false);
        if (!userDownPrivacyDialog.isShowing()) {
            userDownPrivacyDialog.show();
        }
    }

    public static boolean hasSetPrivacy() {
        // Checks whether the key is present rather than its value, so a stored false still counts
        // as set. isAgreePrivacy cannot make that distinction because it defaults to false.
        return MMKVHelper.getKV(JOB_PRIVACY_KEY).contains(KEY_HAS_AGREE_PROTOCOL);
    }


    public static boolean isAgreePrivacy() {
        return MMKVHelper.getKV(JOB_PRIVACY_KEY).decodeBool(KEY_HAS_AGREE_PROTOCOL, false);
    }


    /**
     * Besides the MMKV flag, the same choice is passed to TinkerSPUtils via setPrivate, so both
     * stores are written on every call.
     */
    public static void setAgreePrivacy(boolean isAgree) {
         MMKVHelper.getKV(JOB_PRIVACY_KEY).encode(KEY_HAS_AGREE_PROTOCOL, isAgree);
        // tinker 热修复
        TinkerSPUtils.getInstance(ServiceProvider.getApplication()).setPrivate(isAgree);
    }


}
