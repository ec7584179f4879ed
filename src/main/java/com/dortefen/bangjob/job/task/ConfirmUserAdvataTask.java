/*
 * Confirms the avatar selection with user.iconselectconfirm. The call runs on the IO thread,
 * results are observed on the main thread, and the server message is emitted as the result string.
 */
package com.dortefen.bangjob.job.task;

import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ConfirmUserAdvataTask extends BaseEncryptTask<String> {

    public ConfirmUserAdvataTask(boolean userInfo) {
        super("user.iconselectconfirm");
        // source is 1 when the flag is true and 2 otherwise. It is added here in the constructor
        // rather than in processParams.
        addParams("source", userInfo ? 1 : 2);
    }

    @Override
    protected void processParams() {

    }

    @Override
    public Observable<String> exeForObservable() {
        return encrptyExeForObservable().subscribeOn(Schedulers.
                io()).observeOn(AndroidSchedulers.mainThread()).map(new Func1<Wrapper02, String>() {
            @Override
            public String call(Wrapper02 wrapper) {
                // A non-zero code throws ErrorResult. On success the payload is ignored and only
                // resultmsg is emitted.
                if (wrapper.resultcode != 0) {
                    throw new ErrorResult(wrapper.resultcode, wrapper.resultmsg);
                }
                return wrapper.resultmsg;
            }
        });
    }

    @Override
    protected int getRetrofitBaseUrl() {
        return 1;
    }
}
