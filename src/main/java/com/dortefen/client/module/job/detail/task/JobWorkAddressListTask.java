/*
 * Fetches one page of work addresses for an address id with the command "job.getworkaddress" and
 * turns the reply into a list of JobWorkAddress. The page size and address id are added once in
 * the constructor. The page number is stored by setPage and added in getRequestParams, so setPage
 * must be called before the request is built. exeForObservable runs the request on the io
 * scheduler, maps the Wrapper02 reply and delivers the result on the main thread.
 */
package com.dortefen.client.module.job.detail.task;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.module.number.publish.bean.address.JobWorkAddress;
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

    /**
     * It stays 0 when setPage is never called.
     */
    private int  page;
    public static final int PAGE_SIZE =20;
    public JobWorkAddressListTask (String   addressID) {
        super("job.getworkaddress");
        addParams("pagesize", PAGE_SIZE);
        addParams("addressid", addressID);
    }

    public void setPage(int page){
        this.page = page;
    }

    @Override
    public Observable<List<JobWorkAddress>> exeForObservable() {
        return encrptyExeForObservable()
                .subscribeOn(Schedulers.io())
                .map(new Func1<Wrapper02, List<JobWorkAddress>>() {
                    @Override
                    public List<JobWorkAddress> call(Wrapper02 wrapper02) {

                        // Only resultcode 0 counts as success; any other code is thrown as an
                        // ErrorResult carrying the code and message, and the map step then emits
                        // it as an error.
                        if (wrapper02.resultcode == 0) {
                            String  jsonObject    = wrapper02.result.toString();
                            // An empty result gives an empty list instead of null.
                            if (TextUtils.isEmpty(jsonObject)) {
                                return  new ArrayList<>();
                            }
                            // Gson leaves list null when the JSON has no "list" key, so this can
                            // still return null.
                            return   new Gson().fromJson(jsonObject, Result.class).list;
                        } else {
                            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected Map<String, Object> getRequestParams() {
        // It is added here instead of in the constructor so that the latest setPage value goes
        // into each request.
        addParams("page", page);
        return super.getRequestParams();
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    public static class Result {
         /**
          * It is package-private and has no setter; Gson fills it by reflection.
          */
         List<JobWorkAddress> list;
    }
}
