/*
 * Requests the job label tags for a category id, sent as "cid" with command "job.getjoblabelv2",
 * and maps the reply to a JobTypeTagVo on the main thread. A success reply with non-empty result
 * text is parsed by JsonUtils into JobTypeTagVo. A success reply with empty text yields a new,
 * empty JobTypeTagVo rather than an error, and a nonzero code is thrown as ErrorResult.
 */
package com.dortefen.client.module.job.publish.task;

import android.text.TextUtils;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;
import com.dortefen.client.module.job.publish.vo.JobTypeTagVo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class JobGetTypeTagTask extends AbstractEncrptyRetrofitTask<JobTypeTagVo> {

    public JobGetTypeTagTask(int cid) {
        super("job.getjoblabelv2");
        addParams("cid", cid);
    }
    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<JobTypeTagVo> exeForObservable() {
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Wrapper02, JobTypeTagVo>() {
                    @Override
                    public JobTypeTagVo call(Wrapper02 response) {
                        if (response.resultcode == 0) {
                            // The result is turned into text whatever its type, so a JSONObject
                            // result becomes its JSON string before JsonUtils parses it into the
                            // value object.
                            String json = response.result.toString();
                            if (!TextUtils.isEmpty(json)) {
                                return JsonUtils.getDataFromJson(json, JobTypeTagVo.class);
                            } else {
                                // Empty text still counts as success, so callers get an object
                                // with default field values instead of an error.
                                return new JobTypeTagVo();
                            }
                        } else {
                            throw new ErrorResult(response.resultcode, response.resultmsg);
                        }
                    }
                });
    }
}
