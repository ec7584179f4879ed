package com.dortefen.bangjob.job.proxy;

import com.dortefen.bangjob.job.model.vo.JobOptimizeDataPreviewVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.api.ZpbbApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.RetrofitTask;
import com.dortefen.client.framework.user.User;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class JobOptimizeDataPreviewTask extends RetrofitTask<JobOptimizeDataPreviewVo> {
    private Func1<Wrapper02, JobOptimizeDataPreviewVo> mFunc1 = new Func1<Wrapper02, JobOptimizeDataPreviewVo>() {
        @Override
        public JobOptimizeDataPreviewVo call(Wrapper02 wrapper02) {
            if(wrapper02.resultcode != 0) {
                throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
            }
            JobOptimizeDataPreviewVo jobOptimizeDataPreviewVo = new JobOptimizeDataPreviewVo();
            return jobOptimizeDataPreviewVo.parse((JSONObject)wrapper02.result);
        }
    };

    @Override
    public Observable<JobOptimizeDataPreviewVo> exeForObservable() {
        return api(ZpbbApi.class).getMyOptimization(User.getInstance().getUid())
                .subscribeOn(Schedulers.io())
                .map(mFunc1)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
