/*
 * Loads a list of id and name options for a caller-chosen command and converts each JSON element
 * into a JobCompanyItemDataVo. A non-zero code becomes an ErrorResult, and the conversion happens
 * before the switch to the main thread.
 */
package com.dortefen.bangjob.module.companydetail.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.jobb.information.vo.protoconfig.JobCompanyItemDataVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 公司人员规模
 */
public class CompanyGetScaleTask extends AbstractEncrptyRetrofitTask<ArrayList<JobCompanyItemDataVo>> {

    /**
     * cmd selects the server command; any string is accepted and passed to the base class
     * unchanged.
     */
    public CompanyGetScaleTask(String cmd){
        super(cmd);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<ArrayList<JobCompanyItemDataVo>> exeForObservable() {
        return encrptyExeForObservable()
                .map(new Func1<Wrapper02, ArrayList<JobCompanyItemDataVo>>() {
                    @Override
                    public ArrayList<JobCompanyItemDataVo> call(Wrapper02 middleWrapper) {
                        if (middleWrapper.resultcode != 0) {
                            throw new ErrorResult(middleWrapper.resultcode, middleWrapper.resultmsg);
                        }
                        // This assumes result is a JSONArray and each element is a JSONObject, so
                        // other shapes raise ClassCastException. An empty array gives an empty
                        // list.
                        JSONArray json = (JSONArray) middleWrapper.result;
                        ArrayList<JobCompanyItemDataVo> vos = new ArrayList<>();
                        for (int i = 0 ; i < json.length(); i++) {
                            JSONObject object = (JSONObject) json.opt(i);
                            JobCompanyItemDataVo vo = new JobCompanyItemDataVo();
                            // optString yields an empty string for a missing key. For example,
                            // {"id":"7","name":"A"} gives id "7" and data "A", because name is
                            // stored as data.
                            vo.setId(object.optString("id"));
                            vo.setData(object.optString("name"));
                            vos.add(vo);
                        }
                        return vos;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

}
