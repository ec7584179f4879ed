/*
 * Loads invite pre-info for the current user and turns the wrapped JSON result into a
 * JobIntvitePreInfoVo delivered on the main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;
import com.dortefen.bangjob.job.model.vo.JobIntvitePreInfoVo;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetInvitePreInfo extends RetrofitTask<JobIntvitePreInfoVo> {


    @Override
    public Observable<JobIntvitePreInfoVo> exeForObservable() {
        // subscribeOn(io) starts the subscription on io, where the parser runs. observeOn(mainThread)
        // delivers results to all downstream subscribers on the main thread.
        return mZpbbApi.getInvitePreInfo(User.getInstance().getUid())
                .subscribeOn(Schedulers.io())
                .map(new JobPreInfoParser())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * An inner, non-static class, so each parser holds a reference to its task; a new one is
     * created for each exeForObservable call.
     */
    public class JobPreInfoParser implements Func1<Wrapper02, JobIntvitePreInfoVo> {

        @Override
        public JobIntvitePreInfoVo call(Wrapper02 wrapper02) {
            JobIntvitePreInfoVo preInfoVo = null;
            // Only resultcode 100 with a non-null result is parsed; any other response emits null
            // to the subscriber.
            if (wrapper02 != null
                    && wrapper02.resultcode == 100 && wrapper02.result != null) {
                try {
                    preInfoVo = new JobIntvitePreInfoVo();
                    JSONObject orginJson = (JSONObject) wrapper02.result;
                    // Absent keys fall back to defaults: result 2, haveyy and havemb 0, costyy and
                    // costmb 1; havemb is read from the key havamb.
                    preInfoVo.setCode(orginJson.optInt("result", 2));
                    preInfoVo.setHaveyy(orginJson.optInt("haveyy", 0));
                    preInfoVo.setHavemb(orginJson.optInt("havamb", 0));
                    preInfoVo.setCostyy(orginJson.optInt("costyy", 1));
                    preInfoVo.setCostmb(orginJson.optInt("costmb", 1));

                    return preInfoVo;

                } catch (Exception e) {
                    // A result that is not a JSONObject fails the cast and ends the stream with
                    // IllegalStateException.
                    throw new IllegalStateException(e);
                }
            }
            return preInfoVo;
        }


    }





}
