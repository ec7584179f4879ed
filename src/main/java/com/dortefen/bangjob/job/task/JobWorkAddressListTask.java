/*
 * Fetches one page of work addresses for the given addressid, asking for PAGE_SIZE (20) per page,
 * and emits them as a list of JobWorkAddress. The uid, pagesize and addressid are fixed in the
 * constructor, but page is added only when the request parameters are gathered, so setPage can
 * still change it. Checking and parsing run on the IO scheduler and the list is delivered on the
 * main thread. An empty result gives an empty ArrayList.
 */
package com.dortefen.bangjob.job.task;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dortefen.bangjob.job.model.vo.JobWorkAddress;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class JobWorkAddressListTask extends AbstractEncrptyRetrofitTask<List<JobWorkAddress>> {
    private int page;
    public static final int PAGE_SIZE = 20;

    public JobWorkAddressListTask(String addressid) {
        super("job.getworkaddress");

        addParams("uid", mUid);
        addParams("pagesize", PAGE_SIZE);
        addParams("addressid", addressid);
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public Observable<List<JobWorkAddress>> exeForObservable() {
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .map(new Func1<Wrapper02, List<JobWorkAddress>>() {
                    @Override
                    public List<JobWorkAddress> call(Wrapper02 wrapper02) {
                        if (wrapper02.resultcode != 0) {
                            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                        }
                        List<JobWorkAddress> list = null;
                        String json = wrapper02.result.toString();
                        if (TextUtils.isEmpty(json)) {
                            list = new ArrayList<>();
                        } else {
                            Gson gson = new Gson();
                            // Gson fills Result.list from the JSON key "list". If that key is
                            // absent the field stays null, and null is emitted instead of an empty
                            // list.
                            Result result = gson.fromJson(json, Result.class);
                            list = result.list;
                        }

                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected Map<String, Object> getRequestParams() {
        // Because page is read here and not in the constructor, setPage must be called before the
        // base class gathers the parameters. With no call, the field's default of 0 is sent.
        addParams("page", page);
        return super.getRequestParams();
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    public static class Result {
        List<JobWorkAddress> list;
    }
}
