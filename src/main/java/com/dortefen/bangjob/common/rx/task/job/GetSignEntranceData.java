/*
 * Requests sign-in entrance data for the user and parses it into a LoginGiftVo. exeForObservable
 * sends the uid and timestamp captured when the task was built, runs the request on io, maps the
 * response through toParse and delivers the result on the main thread. toParse fails on a nonzero
 * result code, parses the result object, and attaches the parsed vo to a JobUserInfo before
 * returning it.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.model.bean.user.JobUserInfo;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;
import com.dortefen.client.framework.user.login.wuba.vo.LoginGiftVo;
import com.dortefen.bangjob.job.utils.JobUserInfoHelper;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetSignEntranceData extends RetrofitTask<LoginGiftVo>{

    /**
     * This is read once at construction, so executing the same instance again sends the same
     * timestamp.
     */
    private long timestamp = System.currentTimeMillis();

    /**
     * The uid is also taken at construction, not at request time. A task built before the user
     * changes keeps the earlier uid.
     */
    private long uid = User.getInstance().getUid();

    @Override
    public Observable<LoginGiftVo> exeForObservable() {

        return mZpbbApi.getSignEntranceData(uid, timestamp)
                .subscribeOn(Schedulers.io())
                .map(toParse)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Func1<Wrapper02, LoginGiftVo> toParse = new Func1<Wrapper02, LoginGiftVo>() {

        @Override
        public LoginGiftVo call(Wrapper02 w) {

            try {
                if (w.resultcode != 0) {
                    throw new ErrorResult(w.resultcode, w.resultmsg);
                }

                LoginGiftVo vo = LoginGiftVo.parse((JSONObject) w.result);
                JobUserInfo zpInfo = JobUserInfoHelper.getInstance().getJobUserInfo();
                if (zpInfo == null) {
                    zpInfo = new JobUserInfo();
                }
                zpInfo.setLoginGiftVo(vo);

                return vo;

            } catch (ErrorResult e) {
                // ErrorResult is rethrown unchanged so the catch-all below does not wrap it, and
                // subscribers see the server's code and message directly.
                throw e;
            } catch (Exception e) {
                // Other failures, such as a non-object result or a parse error, are wrapped
                // unchecked because Func1.call cannot throw checked exceptions.
                throw new RuntimeException(e);
            }
        }
    };
}
