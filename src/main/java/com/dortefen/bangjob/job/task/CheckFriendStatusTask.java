/*
 * Sends the command im.checkstatus with one target id, runs the call on the IO scheduler, and
 * delivers on the Android main thread. The response wrapper is then mapped into a
 * CheckFriendResult or turned into an error.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.bangjob.job.model.vo.CheckFriendResult;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 检查好友状态
 */
public class CheckFriendStatusTask extends AbstractEncrptyRetrofitTask<CheckFriendResult> {

    public CheckFriendStatusTask(String targetId) {
        super("im.checkstatus");
        // The target id is added at construction, so each instance checks exactly one target.
        addParams("targetid", targetId);
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 4;
    }

    @Override
    public Observable<CheckFriendResult> exeForObservable() {
        return encrptyExeForObservable().subscribeOn(Schedulers.
                io()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<Wrapper02, CheckFriendResult>() {
            @Override
            public CheckFriendResult call(Wrapper02 wrapper02) {
                // Only a zero result code with a non-null payload yields a result. Every other
                // case, including success with a null payload, is raised as an ErrorResult
                // carrying the server's code and message.
                if (wrapper02.resultcode == 0) {
                    JSONObject preliminary = (JSONObject) wrapper02.result;
                    if (preliminary != null) {
                        return JsonUtils.getDataFromJson(preliminary.toString(), CheckFriendResult.class);
                    }
                }
                throw new ErrorResult(wrapper02.resultcode, wrapper02.resultmsg);
            }
        });

    }
}
