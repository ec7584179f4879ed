/*
 * Fetches the signed-in user's job account details after login, stores them on the user object and
 * in preferences, and decides whether the phone status observer runs. initUserVipInfo sends a GET
 * request and unwraps three nested JSON layers. A good result goes through getUserinfoSuccess;
 * each failure branch instead tries the preference copy through getUserinfoCache and reports
 * success when it exists. The cached copy is one delimited string read back by getUserinfoDataVo,
 * and httpLoginSuccess opens the main screen only for a non-negative VIP status.
 */
package com.dortefen.bangjob.job.proxy;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.login.special.SpecialProxy;
import com.dortefen.bangjob.common.login.special.SpecialProxyCallback;
import com.dortefen.bangjob.common.mipush.PushMessage;
import com.dortefen.bangjob.common.model.bean.user.JobUserInfo;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.model.PhoneStatusObserver;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.http.HttpClient;
import com.dortefen.bangjob.common.utils.http.HttpResponse;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.model.JobInterfaceConfig;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class JobSpecialProxy extends SpecialProxy {

    /**
     * Preference helper, fetched again from SharedPreferencesUtil.getInstance each time before it
     * is used.
     */
    private SharedPreferencesUtil spUtil;

    public JobSpecialProxy(Handler proxyCallbackHandler, Context context) {
        super(proxyCallbackHandler, context);
    }

    @Override
    public void initUserVipInfo(final SpecialProxyCallback callback) {
        User user = User.getInstance();
        HttpClient httpClient = new HttpClient();
        // Example request for uid 123 on a 480 dpi screen: GET_USER_INFO +
        // "?source=13&uid=123&platformType=android&dpi=480&cv=1.0".
        String requsetApi = JobInterfaceConfig.GET_USER_INFO + "?source=13&uid=";
        requsetApi += user.getUid();
        requsetApi += "&platformType=android";
        int dpi = mContext.getApplicationContext().getResources().getDisplayMetrics().densityDpi;
        requsetApi += "&dpi=" + dpi;
        requsetApi += "&cv=1.0";
        Logger.d(getTag(), "initUserVipInfo", requsetApi);
        httpClient.get(requsetApi, new HttpResponse() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // The body is decoded with the platform default charset. respCode, and then
                    // resultcode inside respData, must both be "0", and because respData and
                    // result are themselves JSON text, each is parsed again.
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    String respCode = jsonObject.getString("respCode");

                    if (respCode.equals("0")) {
                        String respData = jsonObject.getString("respData");
                        JSONObject jsonObject2 = new JSONObject(respData);
                        if (jsonObject2.getString("resultcode").equals("0")) {
                            String result = jsonObject2.getString("result");
                            JSONObject jsonObject3 = new JSONObject(result);
                            JobUserInfo userinfo = new JobUserInfo(jsonObject3);

                            getUserinfoSuccess(userinfo);
                        } else {
                            // A non-zero resultcode, like a non-zero respCode below, falls back to
                            // the cached copy: a cached copy counts as success with an empty
                            // message, and no cache counts as failure.
                            Logger.e(JobSpecialProxy.this.getTag(), "解析VIP信息体异常");
                            if (getUserinfoCache()) {
                                if (callback != null) {
                                    callback.onSuccess("");
                                    return;
                                }
                            } else {
                                if (callback != null) {
                                    callback.onFailure("解析VIP信息体异常");
                                    return;
                                }
                            }
                        }
                    } else {
                        if (getUserinfoCache()) {
                            if (callback != null) {
                                callback.onSuccess("");
                                return;
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure("解析VIP信息体异常");
                                return;
                            }
                        }
                    }
                    // Reached after a fresh result is applied, or after a fallback branch when
                    // callback is null, in which case this check skips it as well.
                    if (callback != null) {
                        callback.onSuccess("");
                    }

                } catch (JSONException e) {
                    Logger.e(JobSpecialProxy.this.getTag(), "解析VIP信息体异常" + e.getLocalizedMessage());
                    // Malformed JSON at any layer, including a missing key, ends up here and takes
                    // the same cache fallback, passing the exception message on failure.
                    if (getUserinfoCache()) {
                        if (callback != null) {
                            callback.onSuccess("");
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure(e.getMessage());
                        }

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                String str = "";
                if (responseBody != null) {
                    str = new String(responseBody);
                }
                Logger.e(JobSpecialProxy.this.getTag(), "获取VIP信息失败：" + statusCode + "; msg =" + str);
                // Network or HTTP errors also prefer the cached copy; without one the callback
                // gets the localized login-failure string.
                if (getUserinfoCache()) {
                    if (callback != null) {
                        callback.onSuccess("");
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(JobSpecialProxy.this.mContext.getString(R.string.fail_login_error));
                    }
                }
            }
        });
    }

    /**
     * Applies user info from either source: it attaches the info to the user, refreshes its
     * serialized form and saves that under "save_user_data" plus the uid, so the next fallback
     * reads the latest copy. userType must parse as an integer, which becomes the VIP status.
     */
    private void getUserinfoSuccess(JobUserInfo userinfo) {
        user.setJobUserInfo(userinfo);
        userinfo.setUserinfoData(userinfo);
        spUtil = SharedPreferencesUtil.getInstance(mContext);
        spUtil.setString("save_user_data" + user.getUid(), userinfo.getUserinfoData());

        int vipStatus = Integer.parseInt(user.getJobUserInfo().getUserType());
        user.setVip(vipStatus);

        // Only a non-negative status touches the phone observer. The per-user "job_remind" flag,
        // which defaults to true, starts an observer if none exists, or clears an existing one
        // when false.
        if (vipStatus >= 0) {
            boolean phone_lister_flag = SharedPreferencesUtil.getInstance(mContext).getBoolean(user.getUid() + "job_remind", true);
            if (phone_lister_flag) {
                if (PhoneStatusObserver.getInstance() == null)
                    new PhoneStatusObserver(mContext);
            } else if (PhoneStatusObserver.getInstance() != null) {
                PhoneStatusObserver.cleanInstance();
            }
        }
    }


    /**
     * Returns true only when a non-empty cached string exists for the current uid, and only after
     * re-applying it through getUserinfoSuccess, which rewrites the same key.
     */
    private boolean getUserinfoCache() {
        spUtil = SharedPreferencesUtil.getInstance(mContext);
        String userinfostring = spUtil.getString("save_user_data" + user.getUid());
        if (!StringUtils.isNullOrEmpty(userinfostring)) {
            JobUserInfo userinfo = getUserinfoDataVo(userinfostring);
            getUserinfoSuccess(userinfo);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Splits on the literal ",_&" and maps pieces 0 to 9 in order to company name, job type, user
     * type, phone, contact, createqy, selecthy, created job, image URL and logo. An empty piece
     * leaves its setter uncalled, and a null or empty input returns null.
     */
    public JobUserInfo getUserinfoDataVo(String userinfostring) {
        JobUserInfo userinfo = null;
        if (!StringUtils.isNullOrEmpty(userinfostring)) {
            userinfo = new JobUserInfo();
            String[] spStr = userinfostring.split(",_&");
            if (!StringUtils.isNullOrEmpty(spStr[0])) {
                userinfo.setCompanyname(spStr[0]);
            }
            if (!StringUtils.isNullOrEmpty(spStr[1])) {
                userinfo.setJobType(spStr[1]);
            }
            if (!StringUtils.isNullOrEmpty(spStr[2])) {
                userinfo.setUserType(spStr[2]);
            }
            if (!StringUtils.isNullOrEmpty(spStr[3])) {
                userinfo.setPhone(spStr[3]);
            }
            if (!StringUtils.isNullOrEmpty(spStr[4])) {
                userinfo.setContact(spStr[4]);
            }
            if (!StringUtils.isNullOrEmpty(spStr[5])) {
                userinfo.setCreateqy(spStr[5]);
            }
            if (!StringUtils.isNullOrEmpty(spStr[6])) {
                userinfo.setSelecthy(spStr[6]);
            }
            if (!StringUtils.isNullOrEmpty(spStr[7])) {
                userinfo.setCreatedJob(spStr[7]);
            }
            if (!StringUtils.isNullOrEmpty(spStr[8])) {
                userinfo.setImageUrl(spStr[8]);
            }
            if (!StringUtils.isNullOrEmpty(spStr[9])) {
                userinfo.setLogo(spStr[9]);
            }
        }
        return userinfo;
    }

    @Override
    public void httpLoginSuccess(PushMessage pushMessage) {
        // Only a non-negative VIP status opens the main screen; any push message content is then
        // handed over through a static setter.
        if (user.isVip() >= 0) {
            mContext.startActivity(new Intent(mContext, JobMainInterfaceActivity.class));
            if (pushMessage != null) {
                JobMainInterfaceActivity.setMiPushKey(pushMessage.getContent());
            }
        }
    }
}
