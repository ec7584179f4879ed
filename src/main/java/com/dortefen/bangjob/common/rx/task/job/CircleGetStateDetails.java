/*
 * Fetches one circle state by id, parses it, upserts it into the local state table through a DAO
 * accessor and delivers it on the Android main thread. Location is read when the task is
 * constructed and sent with the request.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.imservice.IMLocaltionService;
import com.dortefen.bangjob.common.rx.db.AccesserFactory;
import com.dortefen.bangjob.common.rx.db.CircleStateDaoAccesser;
import com.dortefen.bangjob.common.rx.task.CommErrorResult;
import com.dortefen.bangjob.common.rx.task.RetrofitTask;
import com.dortefen.bangjob.job.model.vo.JobStateVo;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CircleGetStateDetails extends RetrofitTask<JobStateVo> {

    private final String latitude = String.valueOf(IMLocaltionService.getInstance().getmLatitude());
    private final String longitude = String.valueOf(IMLocaltionService.getInstance().getmLongtitude());
    /**
     * Obtained from AccesserFactory for each task; its insertOneToDb action does the caching step
     * in the pipeline.
     */
    private final CircleStateDaoAccesser circleStateDaoAccesser = AccesserFactory.createAccesser(CircleStateDaoAccesser.class);
    private String stateId ;

    public CircleGetStateDetails(String stateId){
        this.stateId = stateId;
    }


    /**
     * 获取热点数据详情
     */
    private Func1<JSONObject, JobStateVo> getCircleDetailParser = new Func1<JSONObject, JobStateVo>() {
        @Override
        public JobStateVo call(JSONObject jsonObject) {
            try {
                if (jsonObject.getInt("respCode") == 0) {
                    JSONObject resultDataObj = jsonObject.getJSONObject("respData");
                    JobStateVo vo = JobStateVo.parse(resultDataObj);
                    return vo;
                } else {
                    // A non-zero respCode throws the shared CommErrorResult instance, so onError
                    // fires and nothing is written to the database.
                    throw CommErrorResult.INSTANCE;
                }
            } catch (JSONException e) {
                // Malformed JSON ends the stream with an IllegalArgumentException wrapping the
                // parse error.
                throw new IllegalArgumentException(e);
            }
        }
    };


    //执行任务
    @Override
    public Observable<JobStateVo> exeForObservable() {
        return mBangbangApi.getCircleStateDetails(User.getInstance().getUid(), stateId, latitude, longitude)
                //指定subscribe()所发生的线程，即call()执行的线程
                .subscribeOn(Schedulers.io())
                .map(getCircleDetailParser)
                .doOnNext(circleStateDaoAccesser.insertOneToDb())
                //指定observeOn()下面的操作所发生的线程，
                .observeOn(AndroidSchedulers.mainThread());


    }



}
