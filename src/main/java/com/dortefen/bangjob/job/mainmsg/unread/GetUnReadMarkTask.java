package com.dortefen.bangjob.job.mainmsg.unread;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.AbstractEncrptyRetrofitTask;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 消息页未读标记：type 为标记分组，带上各列表记录的时间；result 为 {"编码": 未读数}
 */
public class GetUnReadMarkTask extends AbstractEncrptyRetrofitTask<JSONObject> {

    public GetUnReadMarkTask(int type) {
        super("msg.getunreadmark");
        addParams("type", type);
        for (int code : new int[]{210, 220, 230, 310, 330}) {
            addParams("time" + code, MainMsgUpdateManger.getRecordTime(code));
        }
    }

    @Override
    public Observable<JSONObject> exeForObservable() {
        return encrptyExeForObservable().map((Wrapper02 wrapper) -> {
            if (wrapper.resultcode != 0) {
                throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
            }
            return wrapper.result instanceof JSONObject ? (JSONObject) wrapper.result : new JSONObject();
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
