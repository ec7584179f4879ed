/*
 * Fetches the expiring coin information and adds no parameters. A success reply is unpacked field
 * by field into a JobExpireCatMoneyVo. A failure code becomes an ErrorResult, and both outcomes
 * are delivered on the main thread.
 */
package com.dortefen.bangjob.common.rx.task.job;

import com.dortefen.bangjob.job.model.vo.JobExpireCatMoneyVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.constant.config.JobRetrofitEncrptyInterfaceConfig;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class CoinExpireCatCoinTask extends AbstractEncrptyRetrofitTask<JobExpireCatMoneyVo> {


    public CoinExpireCatCoinTask() {
        super(JobRetrofitEncrptyInterfaceConfig.COIN_GET_EXPIRE_CATCOIN);
    }

    @Override
    public Observable<JobExpireCatMoneyVo> exeForObservable() {
        return encrptyExeForObservable()
                .map(new Func1<Wrapper02, JobExpireCatMoneyVo>() {
                    @Override
                    public JobExpireCatMoneyVo call(Wrapper02 wrapper02) {
                        // Only resultcode 0 is parsed. If the result is not a JSONObject, the cast
                        // throws inside map and the stream ends with onError.
                        if (wrapper02.resultcode == 0) {
                            JSONObject json = (JSONObject) wrapper02.result;
                            JobExpireCatMoneyVo vo = new JobExpireCatMoneyVo();
                            // optInt and optString do not throw on missing keys. An absent
                            // expirenum becomes 0 and absent text fields become empty strings, so
                            // a reply of {} yields a VO holding 0 and two empty strings.
                            vo.expirenum = json.optInt("expirenum", 0);
                            vo.expiremsg = json.optString("expiremsg");
                            vo.dateExpiretime = json.optString("dateExpiretime");
                            return vo;
                        } else {
                            throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    protected int getRetrofitBaseUrl() {
        return 2;
    }
}
