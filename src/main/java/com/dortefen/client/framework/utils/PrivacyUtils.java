/*
 * Stores privacy-dialog data received from the server and decides when to show that dialog again.
 * parsePrivacyInfo saves each parsed payload as JSON in the "job_privacy_key" preferences and
 * records its code as a baseline only while none is stored. isShowPrivacy compares the stored
 * payload's code with that baseline. showPrivacy reads the payload back and opens
 * UserDownPrivacyDialog when that check passes.
 */
package com.dortefen.client.framework.utils;

import android.content.Context;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPrivacyVo;
import com.dortefen.client.framework.user.login.wuba.view.UserDownPrivacyDialog;
import com.dortefen.client.framework.utils.sp.SpManager;

import org.json.JSONObject;

public class PrivacyUtils {
    public static final String TAG = "PrivacyUtils";

    public static void parsePrivacyInfo(JSONObject infoJson) {

        try {
            JobPrivacyVo jobPrivacyVo = JsonUtils.getDataFromJson(String.valueOf(infoJson), JobPrivacyVo.class);
            // The baseline defaults to 0, which marks that no version has been recorded yet.
            int oldCode = SpManager.getSP("job_privacy_key").getInt("job_privacy_info_code", 0);
            Logger.dn(TAG, "解析到隐私弹框的版本号:" + jobPrivacyVo.code);
            if (jobPrivacyVo != null) {
                // Each successful parse overwrites the payload, so it holds the most recently
                // received version.
                SpManager.getSP("job_privacy_key").setString("job_privacy_info", JsonUtils.toJson(jobPrivacyVo));
                // Only the first received version is remembered as the baseline
                if (oldCode == 0) {
                    SpManager.getSP("job_privacy_key").setInt("job_privacy_info_code", jobPrivacyVo.code);
                }
            }
        } catch (Exception e) {
            // Failures are only printed and never reach the caller.
            e.printStackTrace();
        }
    }


    public static boolean isShowPrivacy() {
        String stringPrivacy = SpManager.getSP("job_privacy_key").getString("job_privacy_info", "");
        JobPrivacyVo jobPrivacyVo = null;
        try {
            jobPrivacyVo = JsonUtils.getDataFromJson(String.valueOf(stringPrivacy), JobPrivacyVo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int newversionCode = 0;
        newversionCode = jobPrivacyVo != null ? jobPrivacyVo.code : 0;
        int lastversionCode = SpManager.getSP("job_privacy_key").getInt("job_privacy_info_code", 0);


        boolean isEmpty = StringUtils.isEmpty(stringPrivacy);
        if (isEmpty) {
            return false;
        }
        if (jobPrivacyVo == null) {
            return false;

        }
        // With no baseline yet, no payload counts as newer, so no dialog is shown.
        if (lastversionCode == 0) {
            return false;
        }
        // Only a strictly higher code shows the dialog: with baseline 3, a stored code of 5
        // returns true while 3 returns false.
        if (newversionCode > lastversionCode) {
            return true;
        }
        return false;
    }

    public static void showPrivacy(Context context) {

        // The payload is read and parsed again here because isShowPrivacy returns only a boolean.
        if (isShowPrivacy() && context != null) {


            String stringPrivacy = SpManager.getSP("job_privacy_key").getString("job_privacy_info", "");
            boolean isEmpty = StringUtils.isEmpty(stringPrivacy);
            if (isEmpty) {
                return;
            }
            JobPrivacyVo jobPrivacyVo = null;
            try {
                jobPrivacyVo = JsonUtils.getDataFromJson(stringPrivacy, JobPrivacyVo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (jobPrivacyVo == null) {
                return;
            }


            UserDownPrivacyDialog privacyDialog = new UserDownPrivacyDialog(context, jobPrivacyVo);
            // Touching outside does not close the dialog.
            privacyDialog.setCanceledOnTouchOutside(false);
            if (!privacyDialog.isShowing()) {
                privacyDialog.show();
            }

        }
    }


}
