/*
 * Network task that asks the survey service for background-survey info for the current user,
 * optionally narrowed to one order. Its result passes through two gates before reaching the main
 * thread: a non-zero result code, or JSON that `CheckIDCardResultVo.parse` cannot turn into an
 * object, becomes an `ErrorResult` delivered to `onError`.
 */
package com.dortefen.bangjob.job.proxy;

import android.text.TextUtils;

import com.dortefen.bangjob.job.model.vo.CheckIDCardResultVo;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class CheckServiceGetInfoTask extends AbstractEncrptyRetrofitTask<CheckIDCardResultVo> {

    public CheckServiceGetInfoTask(String orderId) {
        super("survey.getbgsurveyinfo");
        addParams("uid", mUid);
        // A null or empty order id is left out completely, so the request then carries only `uid`.
        if (!TextUtils.isEmpty(orderId)) {
            addParams("orderId", orderId);
        }
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }

    @Override
    public Observable<CheckIDCardResultVo> exeForObservable() {
        return encrptyExeForObservable()
                .map(wrapper02 -> {
                    if (wrapper02.resultcode != 0) {
                        throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
                    }

                    JSONObject jsonObject = (JSONObject) wrapper02.result;
                    CheckIDCardResultVo vo = CheckIDCardResultVo.parse(jsonObject);

                    // This point is reached only with result code 0, so the `ErrorResult` raised
                    // here carries code 0 and a fixed parse-failure message rather than a server
                    // message.
                    if (vo == null) {
                        throw new ErrorResult(wrapper02.resultcode, "数据解析失败");
                    }

                    return vo;
                }).observeOn(AndroidSchedulers.mainThread());
    }
}
