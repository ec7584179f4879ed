/*
 * Fetches circle states for the current user at the device's location, using the fixed arguments
 * 1L, 1 and 20, and parses the reply into JobStateVo objects. The parsed list is stored through
 * CircleStateDaoAccesser before it reaches the subscriber. Latitude and longitude are read once,
 * when the task is constructed, so a reused instance sends the position from that moment. Parsing
 * and the database write both run on the io scheduler, and only the delivery moves to the main
 * thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.model.imservice.IMLocaltionService;
import com.dortefen.bangjob.common.rx.db.AccesserFactory;
import com.dortefen.bangjob.common.rx.db.CircleStateDaoAccesser;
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

public class CircleGetRemoteStatesByPull extends RetrofitTask<List<JobStateVo>> {
    private final String latitude = String.valueOf(IMLocaltionService.getInstance().getmLatitude());
    private final String longitude = String.valueOf(IMLocaltionService.getInstance().getmLongtitude());
    private final CircleStateDaoAccesser circleStateDaoAccesser = AccesserFactory.createAccesser(CircleStateDaoAccesser.class);

    private Func1<JSONObject, List<JobStateVo>> getCircleListParser = new Func1<JSONObject, List<JobStateVo>>() {
        @Override
        public List<JobStateVo> call(JSONObject jsonObject) {
            try {
                // Any nonzero respCode throws the shared CommErrorResult, so the subscriber gets
                // code 800002 whatever the server's own message was.
                if (jsonObject.getInt("respCode") != 0) {
                    throw CommErrorResult.INSTANCE;
                }
                JSONArray resultDataArray = jsonObject.getJSONObject("respData").getJSONArray("data");
                int len = resultDataArray.length();
                List<JobStateVo> circleList = new ArrayList<>();
                for (int i = 0; i < len; i++) {
                    // Each element is read as a string and parsed again as a JSONObject. An empty
                    // data array gives an empty list, which still goes through the database
                    // update.
                    JobStateVo vo = JobStateVo.parse(new JSONObject(
                            resultDataArray.getString(i)));
                    circleList.add(vo);
                }
                return circleList;
            } catch (JSONException e) {
                // Func1.call cannot throw checked exceptions, so a missing respData or data key,
                // or a bad element, is wrapped here and reaches onError.
                throw new IllegalStateException(e);
            }
        }
    };

    @Override
    public Observable<List<JobStateVo>> exeForObservable() {
        return mZpbbApi.getFreshthingslistByPull(
                User.getInstance().getUid(), 1L, 1, 20,
                latitude,longitude)
                .subscribeOn(Schedulers.io())
                .map(getCircleListParser)
                .doOnNext(circleStateDaoAccesser.updateCircleDb())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
