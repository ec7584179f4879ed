/*
 * Runs a certification flow from a router packet and reports the outcome as a ZPRouterResult. The
 * emitter body reads auth_code and url from the packet JSON. Certification starts through
 * JobAuthenticationHelper.startCertify only when the context is a FragmentActivity, the code is
 * non-empty and the current IM source is 2. The outcome then arrives later through AuthCallback,
 * which emits SUCCEED with the callback's code and msg. Every other path emits one FAILURE at once
 * and completes.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.bangjob.job.authentication.AuthCallback;
import com.dortefen.bangjob.job.authentication.JobAuthenticationHelper;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.jump.router.core.Result;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.core.ZPRouterResult;
import com.dortefen.client.framework.jump.router.pathhandler.BasePathRouterHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JobCertifyHandleRouter extends BasePathRouterHandler {

    @Override
    public Observable<ZPRouterResult> handle(final ZPRouterPacket packet) {
        return Observable.create(new ObservableOnSubscribe<ZPRouterResult>() {
            @Override
            public void subscribe(final ObservableEmitter<ZPRouterResult> emitter) throws Exception {
                Context context = packet.getContext();
                if (context instanceof FragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) context;

                    try {
                        JSONObject jsonObject = packet.getDataJSONNoNull();

                        // getString throws when "auth_code" or "url" is absent. The catch logs
                        // it and emits FAILURE, then completes.
                        String authCode = jsonObject.getString("auth_code");
                        String url = jsonObject.getString("url");

                        // An empty auth_code fails before any certification UI starts.
                        if (TextUtils.isEmpty(authCode)) {
                            emitter.onNext(new ZPRouterResult(Result.FAILURE, packet));
                            emitter.onComplete();
                            return;
                        }

                        int source = IMSDKMgr.getCurrentSource();
                        AuthCallback authCallback = new AuthCallback() {
                            @Override
                            public void onResult(int code, String msg) {
                                // The numeric code is stored as a string. The same map is attached
                                // twice: once as result data and once serialized to JSON for
                                // script callers.
                                Map<String, String> param = new HashMap<>();
                                param.put("code", String.valueOf(code));
                                param.put("msg", msg);

                                // SUCCEED is emitted whatever code the callback reports.
                                // Subscribers must read the code entry to tell the outcome apart.
                                ZPRouterResult result = new ZPRouterResult(Result.SUCCEED, packet)
                                        .setResultData(param)
                                        .setDataJs(JsonUtils.toJson(param));

                                emitter.onNext(result);
                                emitter.onComplete();
                            }
                        };

                        // Any source other than 2 fails without starting certification.
                        if (2 == source) {
                            // The emitter stays open until the callback fires. If the callback
                            // never fires, subscribers get no result and no completion.
                            JobAuthenticationHelper.startCertify(fragmentActivity, authCode, url, null, authCallback);
                        } else {
                            emitter.onNext(new ZPRouterResult(Result.FAILURE, packet));
                            emitter.onComplete();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onNext(new ZPRouterResult(Result.FAILURE, packet));
                        emitter.onComplete();
                    }
                } else {
                    emitter.onNext(new ZPRouterResult(Result.FAILURE, packet));
                    emitter.onComplete();
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
