/*
 * Fetches the list-item data for one job through the job.getjobitem command. It reads the "data"
 * object from a successful reply into a JobJobManagerListVo and delivers it on the Android main
 * thread.
 */
package com.dortefen.client.module.job.detail.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 获取单个职位的条目数据
 */
public class GetJobItemDataTask extends AbstractEncrptyRetrofitTask<JobJobManagerListVo> {

    public GetJobItemDataTask(long jobId) {
        super("job.getjobitem");
        addParams("jobid", jobId);
    }

    /**
     * Throws in every case except resultcode 0 with a "data" object present. The ErrorResult at
     * the end is raised inside the try, so subscribers receive a RuntimeException whose cause is
     * that ErrorResult. A missing "data" key makes org.json's getJSONObject throw a JSONException,
     * which is wrapped the same way.
     */
    private Func1<Wrapper02, JobJobManagerListVo> parse = new Func1<Wrapper02, JobJobManagerListVo>() {
        @Override
        public JobJobManagerListVo call(Wrapper02 wrapper02) {
            try {
                if (wrapper02.resultcode == 0) {
                    JSONObject result = (JSONObject) wrapper02.result;
                    JSONObject data = result.getJSONObject("data");
                    if (null != data) {
                        return JobJobManagerListVo.parse(data);
                    }
                }
                throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    };

    @Override
    public Observable<JobJobManagerListVo> exeForObservable() {
        // map(parse) sits before observeOn, so parsing runs on the thread that emits the reply,
        // and only the parsed value is handed to the main thread.
        return super.encrptyExeForObservable()
                .map(parse)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {

        // Returns 1 as the retrofit base URL selector. JobPositionRecoverTask returns 2 for the
        // same hook.
        return 1;
    }
}
