/*
 * Fetches ranking-list runtime text for the current uid through getJobsRankingsText and decodes
 * the result with Gson into RankingListRuntimeVO. A nonzero resultcode, a missing result, or an
 * empty result each end the stream with ErrorResult.
 */
package com.dortefen.bangjob.job.proxy;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortefen.bangjob.job.model.vo.RankingListRuntimeVO;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.dortefen.client.framework.user.UserHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class JobRankingListRunTimeTask extends RetrofitTask<RankingListRuntimeVO> {

    private Func1<Wrapper02, RankingListRuntimeVO> mFunc1 = new Func1<Wrapper02, RankingListRuntimeVO>() {
        @Override
        public RankingListRuntimeVO call(Wrapper02 wrapper02) {
            // Every nonzero code is rejected here first, so the check below only sees successful
            // responses.
            if (wrapper02.resultcode != 0) {
                throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
            }
            RankingListRuntimeVO rankingListRuntimeVO = null;
            Gson gson = new Gson();
            // This branch is reached only when resultcode is 0, so subscribers receive an
            // ErrorResult whose code is 0 along with whatever message the server sent.
            if (wrapper02.result == null || TextUtils.isEmpty(wrapper02.result.toString())){
                throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
            }
            // The TypeToken resolves to the plain RankingListRuntimeVO type, so this binds the
            // same way as passing the class would.
            rankingListRuntimeVO = gson.fromJson(wrapper02.result.toString(), new TypeToken<RankingListRuntimeVO>() {
            }.getType());
            return rankingListRuntimeVO;
        }

    };

    @Override
    public Observable<RankingListRuntimeVO> exeForObservable() {
        // Unlike the other tasks here, observeOn comes before map. mFunc1, including the Gson
        // parsing, therefore runs on the main thread, while only the request runs on io.
        return api(ZpbbApi.class)
                .getJobsRankingsText(UserHelper.getUidLong())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(mFunc1);
    }
}
