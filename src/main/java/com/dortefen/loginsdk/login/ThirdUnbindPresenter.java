/*
 * Unlinks a third-party account. callUnbind wraps the blocking PassportApi.unbindThird call in an
 * Observable that runs on the io scheduler and delivers on the Android main thread, and
 * thirdUnbind subscribes to it. A successful response clears the matching local login flag. Every
 * outcome, errors included, is reported through InternalRequestHelper.notifyUnbindResult with code
 * 15 and the same third value.
 */
package com.dortefen.loginsdk.login;

import com.dortefen.loginsdk.internal.InternalRequestHelper;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.network.PassportApi;
import com.dortefen.loginsdk.utils.state.ThirdLoginState;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 第三方解绑
 */

public class ThirdUnbindPresenter extends LoginRxBasePresenter {

    public void thirdUnbind(final String third) {

        callUnbind(third).subscribe(new Subscriber<PassportCommonBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A request that throws is reported as false with no bean, so callers hear back on
                // the error path too.
                InternalRequestHelper.notifyUnbindResult(15, false, third, null);
            }

            @Override
            public void onNext(PassportCommonBean passportCommonBean) {
                handleUnbindResult(passportCommonBean);
            }

            public void handleUnbindResult(PassportCommonBean passportCommonBean) {
                // Success needs a non-null bean whose code is 0; any other code counts as failure
                // and leaves local state unchanged.
                boolean isSuccess = passportCommonBean != null && passportCommonBean.getCode() == 0;
                if (isSuccess) {
                    //update thirdlogin status..
                    if ("QQ".equals(third)) {
                        ThirdLoginState.setQQLogin(false);
                    } else if ("SINA".equals(third)) {
                        ThirdLoginState.setSinaLogin(false);
                    } else if ("WECHAT".equals(third)) {
                        ThirdLoginState.setWechatLogin(false);
                    }
                }
                InternalRequestHelper.notifyUnbindResult(15, isSuccess, third, null);
            }
        });
    }

    private Observable<PassportCommonBean> callUnbind(final String third) {
        return Observable.create(new Observable.OnSubscribe<PassportCommonBean>() {
            @Override
            public void call(Subscriber<? super PassportCommonBean> subscriber) {
                emitUnbindResult(subscriber);
            }

            public void emitUnbindResult(Subscriber<? super PassportCommonBean> subscriber) {
                try {
                    PassportCommonBean result = PassportApi.unbindThird(third);
                    // Emits nothing if the subscriber has already unsubscribed, although the
                    // request itself has still run.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }
                } catch (Throwable ex) {
                    LOGGER.log("request code failed", ex);
                    // Any throwable from the request goes to onError, which thirdUnbind turns into
                    // a failed notification.
                    subscriber.onError(ex);
                }
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }
}
