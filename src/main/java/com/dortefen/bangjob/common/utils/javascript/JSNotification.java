/*
 * Turns notification commands from web pages into in-app events posted on RxBus. sendNotify takes
 * a plain action string, maps known page action names to the event names native subscribers use,
 * and posts an empty event; names with no mapping are posted unchanged. sendRichNotify takes a
 * JSON object and reads its actionkey. It either posts a SimpleEvent carrying an optional resume,
 * or, for the recommend-status action, updates the shared static switch in GetRecommendHelper and
 * returns without posting anything.
 */
package com.dortefen.bangjob.common.utils.javascript;

import android.text.TextUtils;

import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.job.helper.GetRecommendHelper;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.jump.webviews.javascript.JSCmdReq;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;

import org.json.JSONObject;

public class JSNotification {

    /**
     * Action names as sent by pages; the ones matched in sendNotify are replaced by native event
     * names before posting.
     */
    public static final String SIGN_IN_SUCCESS = "bjob:signInSuccess";
    public static final String INTERVIEWER_INVITE_SUCCESS = "bjob:interviewerInviteSuccess";
    public static final String BUY_SHELFRESOURCE_PAY_SUCCESS = "bjob:buyShelfResourcePaySuccess";
    public static final String COIN_PACKAGE_BUY_SUCCESS = "bjob:buyCoinPackageSuccess";
    public static final String REFRESH_INVITE_LIST_AND_CARD_DATA = "bjob:refreshInviteData";
    private static final String TAG = "JSNotification";
    public static final String GANJI_PASSWD_CHANGE_SUCCEED = "bjob:gjPasswordChangeSuccess";
    public static final String BJOB_REFRESH_POSITION_LIST = "bjob:refreshPositionList";
    public static final String CHANGE_RECOMMEND_STATUS = "bjob:changeRecommendResumeStatus";
    public static final String BJOB_USER_UNREGISTER_SUCCESS = "bjob:zcm_unregister_success";

    /**
     * Actions read from the actionkey field of rich notifications; RESUME_DOWN_SUCCESS is matched
     * in sendRichNotify to attach a resume.
     */
    public static final String RESUME_DOWN_SUCCESS = "bjob:resumeDownSuccess";
    public static final String BJOB_RESUME_DOWNLOAD_FAIL = "bjob:resumeDownFail";
    public static final String BJOB_SUCCESSFUL_LISTING = "bjob:successful_listing";
    public static final String SHELVE_STATE_CHANGE = "bjob:shelve_state_change";

    public static void sendNotify(JSCmdReq jsCmdReq) {
        // Only a String payload is handled; a null payload or any other payload type is ignored
        // and no event is posted.
        if (jsCmdReq.getObject() != null && jsCmdReq.getObject() instanceof String) {
            String action = (String) jsCmdReq.getObject();
            if (SIGN_IN_SUCCESS.equals(action)) {
                action = "headbar_sign_in_view_not_edit";
            } else if (INTERVIEWER_INVITE_SUCCESS.equals(action)) {
                action = "interviewer_invite_success";
            }else if(BUY_SHELFRESOURCE_PAY_SUCCESS.equals(action)){
                // Posted under its own page name, the same result as an action with no mapping.
                action = BUY_SHELFRESOURCE_PAY_SUCCESS;
            }else if (COIN_PACKAGE_BUY_SUCCESS.equals(action)){
                action = "pay_success_changed_invite_card";
            }else if (REFRESH_INVITE_LIST_AND_CARD_DATA.equals(action)){
                action = "refresh_invite_list_and_card_data";
            }else if (GANJI_PASSWD_CHANGE_SUCCEED.equals(action)){
                action = "notify_ganji_passwd_change_succeed";
            }else if(BJOB_REFRESH_POSITION_LIST.equals(action)){
                action = "job_list_refresh";
            }else if(BJOB_USER_UNREGISTER_SUCCESS.equals(action)){
                action = "user_unregister_success";
            }
            // Reached for every String payload, so an unknown action is still posted under its raw
            // page name.
            RxBus.getInstance().postEmptyEvent(action);
        }
    }

    public static void sendRichNotify(JSCmdReq jsCmdReq) {
        // Only a JSONObject payload that carries an actionkey field is handled; anything else is
        // ignored.
        if (jsCmdReq.getObject() != null && jsCmdReq.getObject() instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) jsCmdReq.getObject();
            if (jsonObject != null && jsonObject.has("actionkey")) {
                String action = jsonObject.optString("actionkey");
                // Stays null for every action except a resume download, so subscribers to other
                // actions receive a null attachment.
                JobResumeListItemVo resume = null;
                if (RESUME_DOWN_SUCCESS.equals(action)) {
                    resume = new JobResumeListItemVo();
                    resume.phone = jsonObject.optString("phone");
                    resume.protectphone = jsonObject.optInt("protectphone");
                    resume.resumeID = jsonObject.optString("resumeID");
                    // Commits the task keyed "1006" on each resume-download notification, before
                    // the event is posted.
                    TaskManager.commitTask("1006");
                }
                if (CHANGE_RECOMMEND_STATUS.equals(action)) {
                    String status = jsonObject.optString("status");
                    // An empty or missing status ends the call with no switch change and no event.
                    if (TextUtils.isEmpty(status)) {
                        return;
                    }
                    try {
                        // A non-numeric status throws NumberFormatException here; it is swallowed
                        // and the switch stays as it was.
                        int state = Integer.parseInt(status);
                        // The switch is flipped and broadcast only when the requested state
                        // differs from the current one. For example, a SWITCH_OPEN request while
                        // sRecommendSwitch is already true does nothing, so repeated requests
                        // cause no repeat broadcasts. A state equal to neither constant is
                        // ignored.
                        if (state == GetRecommendHelper.SWITCH_OPEN && !GetRecommendHelper.sRecommendSwitch) {
                            GetRecommendHelper.sRecommendSwitch = true;
                            GetRecommendHelper.sendBroad();
                        } else if (state == GetRecommendHelper.SWITCH_CLOSE && GetRecommendHelper.sRecommendSwitch) {
                            GetRecommendHelper.sRecommendSwitch = false;
                            GetRecommendHelper.sendBroad();
                        }
                    } catch (NumberFormatException e) {

                    }
                    // Recommend-status changes never reach RxBus; they end here whether or not the
                    // switch changed.
                    return;
                }
                // Any other actionkey, known or not, is posted as a SimpleEvent keyed by the raw
                // action with the resume (or null) attached. The event is then logged with the
                // attachment serialized to JSON.
                RxBus.getInstance().postEvent(new SimpleEvent<Object>(action, resume));
                Logger.td(TAG, "sendRichNotify: actionkey = " + action + "  attachObj = " + JsonUtils.toJson(resume));
            }
        }
    }

}
