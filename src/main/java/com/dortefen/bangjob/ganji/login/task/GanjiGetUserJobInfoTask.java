/*
 * Fetches the Ganji user profile for a uid. On success it keeps the profile in memory and
 * preferences, sets user group 2, saves the sscode and copies the name, nickname and avatar onto
 * mUser. A resultcode of -5 is turned into CommErrorResult. Any other error falls back to the
 * cached profile, and when no cache exists a RuntimeException is passed on instead. When the
 * stream does emit, the value reaches the main thread and a "ganji_user_info_update" notification
 * is sent.
 */
package com.dortefen.bangjob.ganji.login.task;

import android.text.TextUtils;

import com.dortefen.bangjob.common.model.bean.user.UserHelper;
import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.bangjob.common.rx.task.CommErrorResult;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;
import com.dortefen.bangjob.common.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.ganji.common.model.user.GanJiUserInfoHelper;
import com.dortefen.bangjob.ganji.common.model.user.GanjiUserInfo;
import com.dortefen.bangjob.ganji.common.utils.GanjiImageUtils;
import com.dortefen.bangjob.ganji.login.GanjiLoginHelper;
import com.dortefen.bangjob.ganji.login.vo.SSCodeVO;
import com.dortefen.job.dynamicupdate.DynamicUpdateApi;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GanjiGetUserJobInfoTask extends RetrofitTask<Void> {

    private SSCodeVO mSSCodeVO;

    public GanjiGetUserJobInfoTask(SSCodeVO ssCodeVO) {
        mSSCodeVO = ssCodeVO;
    }

    @Override
    public Observable<Void> exeForObservable() {
        Logger.d("ganjiLogin", "====> GanjiGetUserJobInfoTask.exeForObservable");
        // onErrorResumeNext sits after map, so it sees failures from both the request and
        // parseJson; observeOn comes after both so that only doOnNext runs on the main thread.
        return ganjiApi.gjLoginSuccess(mSSCodeVO.uid)
                .subscribeOn(Schedulers.io())
                .map(parseJson)
                .onErrorResumeNext(errorResumeNext)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Logger.d("GetGanjiJobInfo", "xxxxxxxxxxxxxxxxxxxxxxxxxx");
                        DynamicUpdateApi.sendNotify("ganji_user_info_update", "");
                    }
                });
    }

    private Func1<Wrapper02, Void> parseJson = new Func1<Wrapper02, Void>() {
        @Override
        public Void call(Wrapper02 wrapper02) {
            if (wrapper02.resultcode == 0) {
                doOnSuccessAction((JSONObject) wrapper02.result);
            } else if (wrapper02.resultcode == -5) {
                throw new IllegalUserException();
            }
            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
        }
    };

    private void doOnSuccessAction(JSONObject object) {
        // wrapper02.result must be a JSONObject, since parseJson casts it before this call.
        GanjiUserInfo ganjiUserInfo = new GanjiUserInfo(object);
        GanJiUserInfoHelper.getInstance().setUserInfo(ganjiUserInfo);
        GanjiLoginHelper.saveUserInfoBySp(ganjiUserInfo);

        UserHelper.saveUserGroup(2);
        // Reads the uid and PPU from User.getInstance(), not from mSSCodeVO.
        GanjiLoginHelper.saveCurrentSSCode();

        mUser.setUserName(ganjiUserInfo.getUserName());
        mUser.setUserNickName(ganjiUserInfo.getNickName());
        // The avatar is set only when the icon is non-empty and getImageUrl() is not an http or
        // https URL; the converted icon path is then appended to the image host.
        if (!TextUtils.isEmpty(ganjiUserInfo.getIcon()) && !StringUtils.isHttpOrHttpsUrl(ganjiUserInfo.getImageUrl())) {
            mUser.setUserHead("https://images.example/" + GanjiImageUtils.toConvertTinyType(ganjiUserInfo.getIcon()));
        }
    }

    private Func1<Throwable, Observable<? extends Void>> errorResumeNext = new Func1<Throwable, Observable<? extends Void>>() {
        @Override
        public Observable<? extends Void> call(Throwable throwable) {
            if (throwable instanceof IllegalUserException) {
                // Throwing inside the resume function turns into onError on the stream, so the
                // cache is never read for -5.
                throw CommErrorResult.INSTANCE;
            }
            //否则取缓存
            getGanjiUserinfoCache();
            // Emits a single null item, so the downstream doOnNext still runs and sends the update
            // notification.
            return Observable.just(null);
        }
    };

    /**
     * 尝试取职场猫用户缓存，如果没有缓存，抛异常
     */
    private void getGanjiUserinfoCache() {
        // The cache key depends on the current uid, so this finds only the record saved under that
        // same uid.
        String userInfoJson = GanjiLoginHelper.getUserInfoBySp();
        if (StringUtils.isNullOrEmpty(userInfoJson)) {
            throw new RuntimeException("no cache");
        }

        GanjiUserInfo cacheUserInfo = JsonUtils.getDataFromJson(userInfoJson, GanjiUserInfo.class);
        GanJiUserInfoHelper.getInstance().setUserInfo(cacheUserInfo);
    }

    /**
     * Used only as a marker between parseJson and errorResumeNext.
     */
    private class IllegalUserException extends RuntimeException {
    }

}
