/*
 * Fetches one job post by its info id through the encrypted request base, sending command
 * "job.getlastedinfo" with the id as its only parameter. The reply is mapped on the main thread,
 * because observeOn comes before map. A result code of zero yields a JobPublishVO parsed from the
 * reply's JSON object, and any other code is thrown as ErrorResult so subscribers receive it
 * through onError.
 */
package com.dortefen.client.module.job.publish.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobPublishVO;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;
import com.dortefen.client.module.job.publish.common.ParserHelper;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class JobGetLastedInfoTask extends AbstractEncrptyRetrofitTask<JobPublishVO>{

    public JobGetLastedInfoTask(String infoid) {
        super("job.getlastedinfo");
        addParams("infoid", infoid);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<JobPublishVO> exeForObservable() {
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Wrapper02, JobPublishVO>() {
                    @Override
                    public JobPublishVO call(Wrapper02 response) {
                        if(response.resultcode == 0){
                            // The cast assumes the success result is a JSONObject; any other type
                            // throws ClassCastException inside map, which reaches subscribers as
                            // an error like the ErrorResult below.
                            return new ParserHelper().jsonParsePublishVO((JSONObject) response.result);
                        }else{
                            throw new ErrorResult(response.resultcode,response.resultmsg);
                        }
                    }
                });
    }
}
