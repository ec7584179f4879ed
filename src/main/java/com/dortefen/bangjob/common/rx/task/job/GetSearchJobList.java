/*
 * Fetches the list of job names used for search through the parent's encrypted call. It converts
 * the JSONArray result into a list of strings, which is delivered on the Android main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class GetSearchJobList extends AbstractEncrptyRetrofitTask<List<String>> {

    public GetSearchJobList() {
        super(JobRetrofitEncrptyInterfaceConfig.COMPANY_GET_SEARCH_JOB_LIST);
    }

    @Override
    public Observable<List<String>> exeForObservable() {
        return encrptyExeForObservable().
                map(new Func1<Wrapper02, List<String>>() {
                    @Override
                    public List<String> call(Wrapper02 wrapper) {
                        // A non-zero code is thrown as an ErrorResult with the server's code and
                        // message.
                        if(wrapper.resultcode != 0){
                            throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
                        }else {
                            List<String> tmpSearchJobList = new ArrayList<>();
                            // The result is cast to a JSONArray. A null or empty array gives an
                            // empty list rather than an error.
                            JSONArray jobTypes = (JSONArray) wrapper.result;
                            if (jobTypes != null && jobTypes.length() != 0) {
                                for (int i = 0; i < jobTypes.length(); i++) {
                                    // An element that getString rejects is skipped and its stack
                                    // trace printed, so the rest of the list is still returned.
                                    try {
                                        tmpSearchJobList.add(jobTypes.getString(i));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            return tmpSearchJobList;
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
