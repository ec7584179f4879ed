/*
 * Fetches a list of resume entries for a job through the encrypted GET_PUBLISH_GUIDE_RESUME_LIST
 * call. The constructor sends the user id, the job id and the location service's current
 * coordinates. exeForObservable parses each entry of the reply's "data" array into a
 * JobInviteOrderVo and pre-checks the leading entries based on the reply's coinnum. Parsing runs
 * on the io scheduler and results arrive on the main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.JobInviteOrderVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;
import com.dortefen.client.framework.service.location.CFLocationBaseService;
import com.dortefen.client.framework.service.location.model.CFWubaLocationBaseModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetPublishResumeListTask extends AbstractEncrptyRetrofitTask<List<JobInviteOrderVo>> {
    /**
     * Stored, but within this class it is only read as a request parameter in the constructor.
     */
    private String jobid;

    public GetPublishResumeListTask(String jobid) {
        super(JobRetrofitEncrptyInterfaceConfig.GET_PUBLISH_GUIDE_RESUME_LIST);
        this.jobid = jobid;
        CFWubaLocationBaseModel model = Docker.getService(CFLocationBaseService.class).get58LocationModel();
        float longitude = 0;
        float latitude = 0;
        // Without a location model both coordinates stay 0 and are sent as the string "0.0".
        if (model != null) {
            // The model's coordinates are narrowed to float before being turned into strings, so
            // the request carries only float precision.
            longitude = (float) model.getLongtitude();
            latitude = (float) model.getLatitude();
        }
        addParams("uid", mUid);
        addParams("jobid", jobid);
        addParams("longitude", String.valueOf(longitude));
        addParams("latitude", String.valueOf(latitude));
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<List<JobInviteOrderVo>> exeForObservable() {
        return encrptyExeForObservable().map(new Func1<Wrapper02, List<JobInviteOrderVo>>() {
            @Override
            public List<JobInviteOrderVo> call(Wrapper02 wrapper02) {
                if (wrapper02.resultcode != 0) {
                    throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                }
                JSONObject dataJson = (JSONObject) wrapper02.result;
                JSONArray dataArray = dataJson.optJSONArray("data");
                int coinnum = dataJson.optInt("coinnum", 0);
                // A reply without a data array is an error even though its code is 0, so this
                // ErrorResult carries code 0.
                if (dataArray == null) {
                    throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                } else {
                    try {
                        List<JobInviteOrderVo> dataList = new ArrayList<>();
                        for (int i = 0; i < dataArray.length(); i++) {
                            JobInviteOrderVo vo = JobInviteOrderVo.parse(dataArray.getJSONObject(i));
                            // An item is pre-checked only when its index is below both coinnum and
                            // 10. With coinnum 3, items 0 to 2 are checked; with coinnum 25, items
                            // 0 to 9; with coinnum 0, none.
                            vo.isCheck = coinnum > i && i < 10;//默认check前10个
                            dataList.add(vo);
                        }
                        return dataList;
                    } catch (JSONException e) {
                        throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
