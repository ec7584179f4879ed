package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.api.FreedomApi;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.retrofit.RequestParams;
import com.dortefen.client.framework.rx.task.RetrofitTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 学历、工作经验等选项列表，结果为列表的 JSON 文本
 */
public class PostEduOrExpListTask extends RetrofitTask<String> {

    private final String url;
    private final RequestParams params = new RequestParams(true);

    public PostEduOrExpListTask(String url) {
        this.url = url;
    }

    @Override
    public Observable<String> exeForObservable() {
        return api(FreedomApi.class)
                .jobProxyForObservable(url, params.params())
                .subscribeOn(Schedulers.io())
                .map((Wrapper02 wrapper02) -> {
                    if (wrapper02 == null || wrapper02.resultcode != 0) {
                        throw wrapper02 == null ? new ErrorResult() : new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                    }
                    return wrapper02.result == null ? "[]" : wrapper02.result.toString();
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
