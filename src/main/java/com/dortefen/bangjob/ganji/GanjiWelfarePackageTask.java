package com.dortefen.bangjob.ganji;

import com.dortefen.bangjob.common.utils.JsonUtils;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.Host;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.RetrofitTask;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取赶集免费简历福利包，没有福利包时发出null
 */
public class GanjiWelfarePackageTask extends RetrofitTask<GanjiWelfarePkgResp> {

    @Host(publish = "https://gj-api.example", test = "", isDebug = false)
    public interface WelfareApi {
        @GET("/zhaocaimaogj/v1/resume/gjwelfarepackage")
        Observable<Wrapper02> getWelfarePackage(@Query("uid") long uid);
    }

    @Override
    public Observable<GanjiWelfarePkgResp> exeForObservable() {
        return api(WelfareApi.class).getWelfarePackage(mUid)
                .subscribeOn(Schedulers.io())
                .map(wrapper02 -> {
                    if (wrapper02.resultcode != 0) {
                        throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                    }
                    if (wrapper02.result == null) {
                        return null;
                    }
                    return JsonUtils.getDataFromJson(wrapper02.result.toString(), GanjiWelfarePkgResp.class);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
