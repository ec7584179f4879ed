/*
 * Fetches the user's personal score summary, parses it into a PersonalScore, and publishes it to
 * TaskManager before delivering it on the Android main thread. The request is subscribed on the io
 * scheduler, and scoreParser rejects non-zero result codes before parse runs.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.job.model.vo.PersonalScore;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.RetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetPersonalScore extends RetrofitTask<PersonalScore> {

    private Func1<Wrapper02, PersonalScore> scoreParser = new Func1<Wrapper02, PersonalScore>() {
        @Override
        public PersonalScore call(Wrapper02 o) {
            // A non-zero code throws ErrorResult, so TaskManager is not updated when the server
            // reports a failure.
            if (o.resultcode != 0) {
                throw new ErrorResult(o.resultcode, o.resultmsg);
            }
            try {
                JSONObject result = (JSONObject) o.result;
                return parse(result);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    };

    @Override
    public Observable<PersonalScore> exeForObservable() {
        return api(ZpbbApi.class).getPersonScore(mUid).subscribeOn(Schedulers.io())
                .map(scoreParser)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private PersonalScore parse(JSONObject json) {
        PersonalScore personalScore = new PersonalScore();
        // Missing keys become empty strings for optString and 0 for optInt; a null json leaves
        // every field at the PersonalScore defaults.
        if (json != null) {
            personalScore.setScore(json.optString("score"));
            personalScore.setLotteryOn(json.optString("lotteryOn"));
            personalScore.setTaskCount(json.optInt("taskCount"));
            personalScore.setRestTaskCount(json.optInt("restTaskCount"));
            personalScore.setElementWorth(json.optInt("elementWorth"));
            personalScore.setUpperLimit(json.optInt("upperLimit"));
            personalScore.setLotteryUrl(json.optString("lotteryUrl"));
        }
        // Runs even when json is null, so TaskManager then holds a default PersonalScore; it runs
        // inside map, before observeOn hands the value to the main thread.
        TaskManager.setPersonalScore(personalScore);
        return personalScore;
    }
}
