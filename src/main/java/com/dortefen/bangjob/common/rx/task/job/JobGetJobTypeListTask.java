/*
 * Loads the list of job categories through the encrypted job.getjobtypelist request as
 * JobCompanyTypeVo items. exeForObservable maps each reply. With result code 0, the result is read
 * as a JSON array and logged, and each element's name and id are copied into a new vo in array
 * order. Any other code becomes an ErrorResult. The list is delivered on the Android main thread,
 * and getRetrofitBaseUrl selects base index 1.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.JobCompanyTypeVo;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 获取职位类别列表
 */
public class JobGetJobTypeListTask extends AbstractEncrptyRetrofitTask<ArrayList<JobCompanyTypeVo>> {

    public JobGetJobTypeListTask() {
        super("job.getjobtypelist");
    }

    @Override
    public Observable<ArrayList<JobCompanyTypeVo>> exeForObservable() {
        return encrptyExeForObservable()
                .map(new Func1<Wrapper02, ArrayList<JobCompanyTypeVo>>() {
                    @Override
                    public ArrayList<JobCompanyTypeVo> call(Wrapper02 wrapper02) {
                        if (wrapper02.resultcode == 0) {
                            ArrayList<JobCompanyTypeVo> vos = new ArrayList<>();
                            JSONArray jSONArray = (JSONArray) wrapper02.result;

                            // Logs the raw array under mTag before it is parsed, so the server
                            // reply can be compared with the built list.
                            Logger.td(mTag, jSONArray.toString());

                            JobCompanyTypeVo vo;
                            JSONObject item;
                            for (int i = 0; i < jSONArray.length(); i++) {
                                vo = new JobCompanyTypeVo();
                                item = jSONArray.optJSONObject(i);
                                // optString and optInt default to an empty string and 0, so an
                                // element missing name or id still yields a vo.
                                vo.setName(item.optString("name"));
                                vo.setId(item.optInt("id"));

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
