/*
 * Adapts the dynamic-update library's version-check hook to an Rx task. update runs
 * DynamicUpdateCheckVersionTask and reports through the callback stored earlier by setCallBack.
 * setCallBack must be called before update, or the check is skipped entirely.
 */
package com.dortefen.bangjob.du;

import android.text.TextUtils;

import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.job.dynamicupdate.utils.jsupdate.IUpdateInfoCallback;
import com.dortefen.job.dynamicupdate.utils.jsupdate.UpdateCheckVersionListener;

public class DUCheckVersion implements UpdateCheckVersionListener {

    IUpdateInfoCallback callback;

    @Override
    public void update() {
        // Without a callback there is nowhere to report, so no request is started.
        if(callback == null){
            return;
        }
        new DynamicUpdateCheckVersionTask().exeForObservable()
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String result) {
                        Logger.e("DUCheckVersion", "onNext:" + result);
                        // A null or empty result counts as failure, just like an error.
                        if (!TextUtils.isEmpty(result)) {
                            callback.success(result);
                        } else {
                            callback.failed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        Logger.e("DUCheckVersion", "onError:" + e.toString());
                        // Errors are logged and then mapped to the same failed call as an empty
                        // result.
                        callback.failed();
                    }
                });
    }

    @Override
    public void setCallBack(IUpdateInfoCallback callBack) {
        this.callback = callBack;
    }
}
