/*
 * Loads the current user's job profile, stores it, and falls back to the locally saved copy when
 * the request fails. On result code 0 the map step saves the profile through doOnSuccessAction.
 * Codes -2, -3, -5, -6, -7 and -8 raise IllegalUserException, and any other code raises
 * CommErrorResult.INSTANCE. onErrorResumeNext turns IllegalUserException into an ErrorResult,
 * while every other error loads the cache through getUserinfoCache and then emits a null item.
 * Both the fresh and cached paths end in doRemindAction and then a "job_user_info_update"
 * notification on the main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.model.bean.user.JobUserInfo;
import com.dortefen.bangjob.common.model.model.PhoneStatusObserver;
import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.bangjob.common.rx.task.CommErrorResult;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.client.framework.user.login.wuba.vo.LoginGiftVo;
import com.dortefen.bangjob.job.utils.JobUserInfoHelper;
import com.dortefen.job.dynamicupdate.DynamicUpdateApi;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

//   我的信息接口
public class GetUserJobInfo extends RetrofitTask<Void> {

    @Override
    public Observable<Void> exeForObservable() {
        Logger.d("GetUserJobInfo", "[exeForObservable]");
        // Method calls bind tighter than the ternary, so every operator below applies only to the
        // request branch. A uid of 0 returns the bare error, with no cache fallback and no update
        // notification.
        return 0 == mUser.getUid()
                ? Observable.error(new Exception("the uid is error")) : mZpbbApi.getUserinfo(mUser.getUid(), "13",
                "android",
                App.getApp().getResources().getDisplayMetrics().densityDpi + "",
                "1.0",
                AndroidUtil.getVersionCode(App.getApp()))
                .subscribeOn(Schedulers.io())
                .map(new Func1<Wrapper02, Void>() {
                    @Override
                    public Void call(Wrapper02 w) {
                        Logger.d("GetUserJobInfo", "[exeForObservable] map ");
                        // Code 0 is the only success case here. The profile is stored before the
                        // null item moves on.
                        if (w.resultcode == 0) {// 请求成功
                            doOnSuccessAction((JSONObject) w.result);

                        } else if (-5 == w.resultcode ||
                                -2 == w.resultcode
                                || -3 == w.resultcode ||
                                -6 == w.resultcode ||
                                -7 == w.resultcode ||
                                -8 == w.resultcode) {

                            // These codes are wrapped in IllegalUserException so the error handler
                            // can tell them apart and skip the cache for them. For example, code
                            // -3 leaves as an ErrorResult with code -3 and the default tips text.
                            IllegalUserException e = new IllegalUserException();
                            e.code = w.resultcode;
                            throw e;
                        } else {
                            // 无结果，取缓存
                            throw CommErrorResult.INSTANCE;
                        }

                        // The task's type is Void, so null is the only value it can emit; the
                        // stored profile is the real output.
                        return null;

                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends Void>>() {
                    @Override
                    public Observable<? extends Void> call(Throwable throwable) {
                        Logger.d("GetUserJobInfo", "[exeForObservable] onErrorResumeNext ");
                        // Only this case becomes an ErrorResult, thrown from the resume function
                        // so that it ends the stream. Network errors, parse errors and
                        // CommErrorResult all take the cache path.
                        if (throwable instanceof IllegalUserException) {
                            IllegalUserException userException = (IllegalUserException) throwable;
                            Logger.trace("zcm_login_fengjin_tip_show");
                            throw new ErrorResult(userException.code, userException.tips);
                        }
                        // 请求出错，取缓存
                        getUserinfoCache();
                        // getUserinfoCache throws when nothing is saved. That throw ends the
                        // stream with the "no cache" error before this item is emitted.
                        return Observable.just(null);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Logger.d("GetUserJobInfo", "xxxxxxxxxxxxxxxxxxxxxxxxxx");
                        // This runs on the main thread after JobUserInfoHelper already holds the
                        // fresh or cached profile, so listeners read updated data.
                        DynamicUpdateApi.sendNotify("job_user_info_update", "");
                    }
                })
                .observeOn(Schedulers.io());
    }

    /**
     * 请求成功，保存用户信息
     */
    private void doOnSuccessAction(JSONObject resultJsonObject) {
        // A single response object feeds both the profile and its LoginGiftVo. The profile is kept
        // in the helper singleton and also persisted, which lets getUserinfoCache restore it after
        // a later failed request.
        JobUserInfo zpInfo = new JobUserInfo(resultJsonObject);
        zpInfo.setUserinfoData(zpInfo);
        zpInfo.setLoginGiftVo(LoginGiftVo.parse(resultJsonObject));
        JobUserInfoHelper.getInstance().setJobUserInfo(zpInfo);
        JobUserInfoHelper.saveUserInfoBySp(zpInfo);
        doRemindAction(zpInfo);
    }

    /**
     * 加载缓存数据
     */
    private void getUserinfoCache() {
        // This reads the string persisted by saveUserInfoBySp. A null or empty value throws, and
        // onErrorResumeNext lets that end the stream.
        String userValue = JobUserInfoHelper.getUserInfoBySp();
        if (!StringUtils.isNullOrEmpty(userValue)) {
            JobUserInfo zpInfo = JobUserInfo.getUserinfoDataVo(userValue);
            JobUserInfoHelper.getInstance().setJobUserInfo(zpInfo);
            doRemindAction(zpInfo);
        } else {
            throw new RuntimeException("no cache");
        }

    }

    /**
     * 招聘消息提醒
     */
    private void doRemindAction(JobUserInfo zpInfo) {

        // parseInt throws on a null or non-numeric user type. On the success path that exception
        // reaches onErrorResumeNext and the flow switches to the cache.
        int jobType = Integer.parseInt(zpInfo.getUserType());

        // Negative user types skip the remind logic and leave any existing observer untouched.
        if (jobType >= 0) {
            // The key is the uid followed by "job_remind", so uid 123 gives "123job_remind". An
            // unset key counts as enabled.
            boolean isNotify = SharedPreferencesUtil.getInstance(App.getApp())
                    .getBoolean(
                            mUser.getUid() + "job_remind", true);

            if (isNotify) {
                // A new observer is built only when getInstance returns null, and it is cleared
                // only when one exists.
                if (PhoneStatusObserver.getInstance() == null) {
                    new PhoneStatusObserver(App.getApp());
                }

            } else {
                if (PhoneStatusObserver.getInstance() != null) {
                    PhoneStatusObserver.cleanInstance();
                }
            }
        }
    }

    /**
     * Returns the templateErrorMessage string. It returns an empty string when the object is null,
     * lacks the key, or getString throws.
     */
    private String obtainIllegalTips(JSONObject json) {

        String content = "";
        if (json == null) {
            return content;
        }

        if (!json.has("templateErrorMessage")) {
            return content;
        }

        try {
            content = json.getString("templateErrorMessage");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Carries the result code and tips from the map step to onErrorResumeNext. The code defaults
     * to -2 and is always overwritten before the throw, while the tips keep their default text.
     */
    private class IllegalUserException extends RuntimeException {

        int code = -2;

        String tips = "账号被暂时封禁，请稍后再试";

    }

}
