/*
 * Turns the login SDK's PPU-check callback into a one-shot RxJava Observable. Subscribing
 * registers a callback with LoginHelper. The first onCheckPPUFinished call is wrapped in a Data
 * item, emitted, and followed by onCompleted. Success and failure are both delivered this way, so
 * the subscriber reads isSuccess itself. Unsubscribing removes the callback from LoginHelper.
 */
package com.dortefen.bangjob.common.nlogin.subscribe;

import android.support.annotation.Nullable;

import com.dortefen.bangjob.common.nlogin.LoginHelper;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.loginsdk.external.LoginCallback;
import com.dortefen.loginsdk.external.SimpleLoginCallback;
import com.dortefen.loginsdk.model.LoginSDKBean;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class OnCheckPPUFinishedOnSubscribe implements Observable.OnSubscribe<OnCheckPPUFinishedOnSubscribe.Data> {

    @Override
    public void call(final Subscriber<? super Data> subscriber) {
        final LoginCallback loginCallback = new SimpleLoginCallback() {
            @Override
            public void onCheckPPUFinished(boolean isSuccess, String msg,@Nullable LoginSDKBean loginSDKBean) {
                super.onCheckPPUFinished(isSuccess, msg,loginSDKBean);
                Logger.d("BJ_LOGIN", "[onCheckPPUFinished] isSuccess : " + isSuccess + ";msg : " + msg);
                // Skip emitting if the subscriber left before the SDK answered; the callback stays
                // registered until the unsubscribe hook below runs.
                if (!subscriber.isUnsubscribed()) {
                    final Data data = new Data();
                    data.isSuccess = isSuccess;
                    data.msg = msg;
                    data.loginSDKBean = loginSDKBean;
                    subscriber.onNext(data);
                    subscriber.onCompleted();
                }
            }
        };

        LoginHelper.registerCallback(loginCallback);

        // Attaching this to the subscriber ties the callback's lifetime to the subscription, so
        // later SDK results are not delivered to a finished subscriber.
        subscriber.add(new Subscription() {
            @Override
            public void unsubscribe() {
                Logger.d("BJ_LOGIN", "[onCheckPPUFinished] unsubscribe");
                LoginHelper.unregisterCallback(loginCallback);
            }

            @Override
            public boolean isUnsubscribed() {
                return false;
            }
        });
    }

    public static class Data {
        public boolean isSuccess;
        public String msg;
        public LoginSDKBean loginSDKBean;
    }
}
