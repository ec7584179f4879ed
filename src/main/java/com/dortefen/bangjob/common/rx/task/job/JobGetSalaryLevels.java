/*
 * Loads every selectable salary level through the encrypted job.getsalarylevels request as
 * JobSalaryVo items. exeForObservable maps a code-0 reply by reading the result as a JSON array
 * and copying each element's salstring and salid into a vo, in order. Any other code raises
 * ErrorResult. Results arrive on the Android main thread, and base index 1 is selected.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.constant.JobSalaryVo;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import java.util.ArrayList;

import org.json.JSONArray;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 获取所有可选工资档次
 */
public class JobGetSalaryLevels extends AbstractEncrptyRetrofitTask<ArrayList<JobSalaryVo>> {
    public JobGetSalaryLevels() {
        super("job.getsalarylevels");
    }

    @Override
    public Observable<ArrayList<JobSalaryVo>> exeForObservable() {
        return encrptyExeForObservable()
                .map(new Func1<Wrapper02, ArrayList<JobSalaryVo>>() {
                    @Override
                    public ArrayList<JobSalaryVo> call(Wrapper02 wrapper02) {
                        if (wrapper02.resultcode == 0) {
                            ArrayList<JobSalaryVo> vos = new ArrayList<>();

                            JobSalaryVo vo;
                            JSONArray jSONArray = (JSONArray) wrapper02.result;
                            for (int i = 0; i < jSONArray.length(); i++) {
                                vo = new JobSalaryVo();
                                // Both fields are read from the same element, and missing keys
                                // become empty strings. The salary id is kept as a string, unlike
                                // the integer id in the job type list.
                                vo.setSalaryStr(jSONArray.optJSONObject(i).optString("salstring"));
                                vo.setSalaryId(jSONArray.optJSONObject(i).optString("salid"));
                                vos.add(vo);
                            }

                            return vos;
                        } else {
                            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
