/*
 * Gathers static entry points that open pages of the job app. Almost every method forwards to
 * DynamicUpdateApi.startActivity, or startActivityForResult, with a layout XML name, a script name
 * and an activity class name. Some also pass a JSONObject of parameters, either built by the
 * caller or built here, and several pages pass an empty script name. startJobCompanyHomeActivity
 * instead chooses between native screens from the logged-in user's data, and startJsActivity is
 * the generic form that checks its arguments first. The class keeps no state, so the calls have no
 * required order.
 */
package com.dortefen.bangjob.du;

import android.content.Context;
import android.content.Intent;

import com.dortefen.bangjob.job.activity.JobPersonalCreateActivity;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.job.dynamicupdate.DynamicUpdateApi;
import com.dortefen.jobb.information.interfaces.ZpBInfoHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicUpdateRouter {

    public static void startJobCompanyRelateActivity(Context context) {

        // No parameters are passed, so the page gets only what the three names select.
        DynamicUpdateApi.startActivity(context, "activity_job_company_relate.xml",
                "JobCompanyRelateActivity.js", "JobCompanyRelateActivity");
    }

    public static void startJobCompanyHomeActivity(Context context) {
        // getZcmInfo returns a plain Object; when it is not a JobUserInfo, nothing happens at all,
        // so the caller gets neither a page nor an error.
        JobUserInfo jobUserInfo = null;
        Object obj = User.getInstance().getZcmInfo();
        if (obj instanceof JobUserInfo) {
            jobUserInfo = ((JobUserInfo) obj);
            // A createqy value of exactly "1" enters the ZpB info flow; any other value opens
            // JobPersonalCreateActivity instead.
            if (jobUserInfo.getCreateqy().equals("1")) {
                ZpBInfoHelper.enterZpBInfo(context);
            } else {
                final Intent intent = new Intent(context, JobPersonalCreateActivity.class);
                context.startActivity(intent);
            }
        }
    }

    /**
     * testJson is handed through unchanged; this method neither reads nor checks it.
     */
    public static void startJobCompanySendingActivity(Context context, JSONObject testJson) {
        DynamicUpdateApi.startActivity(context, "activity_job_job_company_sending.xml",
                "JobCompanySendingActivity.js", "JobCompanySendingActivity", testJson);
    }

    public static void startJobCompanyNewSendingActivity(Context context, JSONObject testJson) {
        DynamicUpdateApi.startActivity(context, "activity_job_company_new_sending.xml",
                "JobCompanyNewSendingActivity.js", "JobCompanyNewSendingActivity", testJson);
    }

    /**
     * 赶集
     */
    public static void startGanjiCompanySendingActivity(Context context, JSONObject testJson){
        // Uses activity_job_company_sending.xml, a different layout from the one
        // startJobCompanySendingActivity loads, together with its own script.
        DynamicUpdateApi.startActivity(context, "activity_job_company_sending.xml",
                "GanjiCompanySendingActivity.js", "GanjiCompanySendingActivity", testJson);
    }

    public static void startJobEmailSendSuccessActivity(Context context, JSONObject testJson) {
        DynamicUpdateApi.startActivity(context, "activity_job_company_send_success.xml",
                "JobEmailSendSuccessActivity.js", "JobEmailSendSuccessActivity", testJson);
    }

    public static void startJobEmailNewSendSuccessActivity(Context context, JSONObject testJson) {
        DynamicUpdateApi.startActivity(context, "activity_job_company_new_send_success.xml",
                "JobEmailNewSendSuccessActivity.js", "JobEmailNewSendSuccessActivity", testJson);
    }

    public static void startJobEmailSelectBrandActivity(Context context, JSONObject testJson) {
        DynamicUpdateApi.startActivity(context, "activity_job_company_brand_confirm.xml",
                "JobSelectBrandActivity.js", "JobSelectBrandActivity", testJson);
    }

    public static void startJobEmailCreateBrandActivity(Context context, JSONObject testJson) {
        DynamicUpdateApi.startActivity(context, "activity_job_company_create_brand.xml",
                "JobCreateBrandActivity.js", "JobCreateBrandActivity", testJson);
    }

    /**
     * Opens the same layout and script as the overload above, but through startActivityForResult
     * with the caller's requestCode and an empty string as the final argument.
     */
    public static void startJobEmailCreateBrandActivity(final Context context, int requestCode,JSONObject testJson) {
        DynamicUpdateApi.startActivityForResult(context, "activity_job_company_create_brand.xml",
                "JobCreateBrandActivity.js", "JobCreateBrandActivity", requestCode, testJson, "");
    }

    /**
     * 赶集
     */
    public static void startGanjiEmailSendSuccessActivity(Context context, JSONObject testJson) {
        // Shares activity_job_company_send_success.xml with startJobEmailSendSuccessActivity and
        // differs only in the script and activity name.
        DynamicUpdateApi.startActivity(context, "activity_job_company_send_success.xml",
                "GanjiEmailSendSuccessActivity.js", "GanjiEmailSendSuccessActivity", testJson);
    }

    public static void startJobFirstBuyActivity(Context context) {
        // Passes an empty script name and no parameters, as do the two methods below it.
        DynamicUpdateApi.startActivity(context, "activity_job_first_buy.xml", "", "JobFirstBuyActivity");
    }

    /**
     * 选择推广页接口
     */
    public static void startJobSelectSpreadActivity(Context context) {
        DynamicUpdateApi.startActivity(context, "activity_job_select_spread.xml", "", "JobSelectSpreadActivity");
    }

    public static void startNobleDetailActivity(Context context){
        DynamicUpdateApi.startActivity(context, "activity_my_privilege.xml", "", "JobMyPrivilegeActivity");
    }

    public static void startGZInterestMeInfoActivity(Context context, boolean isAuthored) {
        // Parameters are built here: type is 1 when isAuthored is true and 0 otherwise, so an
        // authorized user opens the page with {"type":1}.
        JSONObject testJson = new JSONObject();
        try {
            testJson.put("type", isAuthored ? 1 : 0);
        } catch (JSONException e) {
            // The exception is only printed, so the page still opens, at worst without the type
            // key.
            e.printStackTrace();
        }
        DynamicUpdateApi.startActivity(context, "activity_gz_interestme_instruction.xml", "", "JobGZInterestMeInstructionActivity", testJson);
    }

    /**
     * 特权说明界面
     */
    public static void startPrivilegeInstructionActivity(Context context) {
        DynamicUpdateApi.startActivity(context, "activity_privilege_instruction.xml", "", "JobPrivilegeInstructionActivity");
    }

    /**
     * 赶集金展位
     */
    public static void startGanjiGoldBoothActivity(Context context, JSONObject testJson){
        DynamicUpdateApi.startActivity(context, "activity_ganji_gold_booth.xml", "", "GanjiGoldBoothActivity", testJson);
    }

    /**
     * 赶集金展位管理页
     */
    public static void startGanjiGoldBoothManagementActivity(Context context, JSONObject testJson){
        DynamicUpdateApi.startActivity(context, "activity_ganji_gold_booth_management.xml", "", "GanjiGoldBoothManagementActivity", testJson);
    }

    public static void startJobSmartInvitationSettingActivity(Context context, String type) {
        JSONObject testJson = new JSONObject();
        try {
            // A type that StringUtils.isEmpty reports as empty is replaced by "", so the type key
            // is present either way.
            testJson.put("type", StringUtils.isEmpty(type) ? "" : type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DynamicUpdateApi.startActivity(context, "activity_smart_invitation_setting.xml", "", "JobSmartInvitationSettingActivity",
                testJson);
    }

    public static void startJobSmartInvitationInfoActivity(Context context, String type) {
        JSONObject testJson = new JSONObject();
        try {
            // Applies the same parameter rule as the settings page above, sent to the info page.
            testJson.put("type", StringUtils.isEmpty(type) ? "" : type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DynamicUpdateApi.startActivity(context, "activity_smart_invitation_info.xml", "", "JobSmartInvitationInfoActivity",
                testJson);
    }

    /**
     * 启动原生页
     */
    public static void startJsActivity(Context context, String xmlName, String jsName, String activityClassName, JSONObject params){
        // Returns silently on a null context or an empty XML or activity name; an empty jsName and
        // a null params object are still forwarded.
        if(context == null || StringUtils.isEmpty(xmlName) || StringUtils.isEmpty(activityClassName)){
            return;
        }
        DynamicUpdateApi.startActivity(context,xmlName,jsName,activityClassName,params);
    }
}
