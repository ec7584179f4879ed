/*
 * Fetches circle states relative to lastSortid for the current user's location, using the same
 * envelope parsing as the pull task but with no database write. The request and parsing run on the
 * io scheduler, and results arrive on the main thread. Location is captured when the task is
 * constructed.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.imservice.IMLocaltionService;
import com.dortefen.bangjob.common.rx.task.CommErrorResult;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;
import com.dortefen.bangjob.job.model.vo.JobStateVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CircleGetRemoteStatesByPush extends RetrofitTask<List<JobStateVo>> {
    /**
     * The reference sort id sent to the server, set only by the constructor.
     */
    private long lastSortid;
    private final String latitude = String.valueOf(IMLocaltionService.getInstance().getmLatitude());
    private final String longitude = String.valueOf(IMLocaltionService.getInstance().getmLongtitude());
    private Func1<JSONObject, List<JobStateVo>> getCircleListParser = new Func1<JSONObject, List<JobStateVo>>() {
        @Override
        public List<JobStateVo> call(JSONObject jsonObject) {
            try {
                // A nonzero respCode throws the shared CommErrorResult, code 800002, and discards
                // whatever the server sent.
                if (jsonObject.getInt("respCode") != 0) {
                    throw CommErrorResult.INSTANCE;
                }
                JSONArray resultDataArray = jsonObject.getJSONObject("respData").getJSONArray("data");
                int len = resultDataArray.length();
                List<JobStateVo> circleList = new ArrayList<>();
                for (int i = 0; i < len; i++) {
                    JobStateVo vo = JobStateVo.parse(new JSONObject(
                            resultDataArray.getString(i)));
                    circleList.add(vo);
                }
                return circleList;
            } catch (JSONException e) {
                // Missing keys or an element that is not valid JSON end up here and reach the
                // subscriber as an IllegalStateException.
                throw new IllegalStateException(e);
            }
        }
    };


    public CircleGetRemoteStatesByPush(long lastSortid) {
        this.lastSortid = lastSortid;
    }

    @Override
    public Observable<List<JobStateVo>> exeForObservable() {
        // lastSortid goes between the fixed arguments 1L and 2, and 20 follows them unchanged.
        return mZpbbApi.getFreshthingslistByPush(
                User.getInstance().getUid(), 1L, lastSortid, 2, 20,
                latitude,longitude)
                .subscribeOn(Schedulers.io())
                .map(getCircleListParser)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
