/*
 * Turns the login SDK's onLogin58Finished callback into an RxJava Observable that handles success
 * and failure differently. On success it emits one Data item and completes. On failure it emits
 * nothing and does not complete, so the subscription stays open until it is unsubscribed. Instead,
 * a failure sends a "bjob_sdk_login_faild" trace event carrying the SDK's code, name and message.
 * The callback is registered with LoginHelper on subscribe and removed in the unsubscribe hook.
 */
package com.dortefen.bangjob.common.nlogin.subscribe;

import android.support.annotation.Nullable;

import com.dortefen.bangjob.common.nlogin.LoginHelper;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.loginsdk.external.LoginCallback;
import com.dortefen.loginsdk.external.SimpleLoginCallback;
import com.dortefen.loginsdk.model.LoginSDKBean;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class OnLogin58FinishedOnSubscribe implements Observable.OnSubscribe<OnLogin58FinishedOnSubscribe.Data> {
    @Override
    public void call(final Subscriber<? super Data> subscriber) {
        Logger.d("BJ_LOGIN", "[call]");
        final LoginCallback loginCallback = new SimpleLoginCallback() {
            @Override
            public void onLogin58Finished(boolean isSuccess, String msg, @Nullable LoginSDKBean loginSDKBean) {
                super.onLogin58Finished(isSuccess, msg, loginSDKBean);
                Logger.d("BJ_LOGIN", "[onLogin58Finished] isSuccess ："+isSuccess+" msg : "+msg);
                if (!subscriber.isUnsubscribed()) {
                    if(isSuccess) {
                        Data data = new Data();
                        data.isSuccess = isSuccess;
                        data.msg = msg;
                        data.loginSDKBean = loginSDKBean;
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }else {

                        // These defaults are what gets reported when the SDK passes no bean: code
                        // 101 with an empty name and message.
                        int code = 101;
                        String msgStr = "";
                        String nameStr = "";

                        // The message falls back from the bean's message to the callback's msg,
                        // then to "". For example, if the bean message is empty and msg is
                        // "timeout", msgStr ends as "timeout".
                        if(loginSDKBean != null){
                            code = loginSDKBean.getCode();
                            msgStr = loginSDKBean.getMsg();
                            if(StringUtils.isNullOrEmpty(msgStr)){
                                msgStr = msg;
                            }
                            if(StringUtils.isNullOrEmpty(msgStr)){
                                msgStr = "";
                            }
                            // A null or empty name becomes "", so the traced text is never
                            // prefixed with "null".
                            if(StringUtils.isNullOrEmpty(loginSDKBean.getName())){
                                nameStr = "";
                            }else{
                                nameStr = loginSDKBean.getName();
                            }
                        }
                        // 上报登录失败的错误码和原因
                        Logger.trace("bjob_sdk_login_faild", "","code",""+code,"msg",nameStr+":"+msgStr);
                    }

                }
            }
        };

        LoginHelper.registerCallback(loginCallback);
        // Unsubscribing is the only path that unregisters this callback, including after a failure
        // that neither emits nor completes.
        subscriber.add(new Subscription() {
            @Override
            public void unsubscribe() {
                Logger.d("BJ_LOGIN", "[unsubscribe]");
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
