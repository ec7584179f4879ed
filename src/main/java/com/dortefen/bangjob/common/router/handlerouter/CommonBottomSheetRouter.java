/*
 * Shows a two-button bottom dialog described by the packet's data and reports the route as handled
 * once the dialog is dismissed. Each button navigates to its own URL through the router, and the
 * emitted result is the same whichever way the dialog closes. All work runs at subscription time,
 * so nothing appears until the caller subscribes.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import android.content.DialogInterface;
import android.view.View;

import com.dortefen.client.framework.base.CommonBottomDialog;
import com.dortefen.client.framework.jump.router.core.Result;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.core.ZPRouterResult;
import com.dortefen.client.framework.jump.router.pathhandler.BasePathRouterHandler;
import com.dortefen.wmda.autobury.WmdaAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CommonBottomSheetRouter extends BasePathRouterHandler {
    @Override
    public Observable<ZPRouterResult> handle(final ZPRouterPacket packet) {
        // Subscribing on the main thread lets subscribe build and show the dialog, whatever thread
        // the caller subscribes from.
        return Observable.create(new ObservableOnSubscribe<ZPRouterResult>() {
            @Override
            public void subscribe(ObservableEmitter<ZPRouterResult> emitter) throws Exception {
                // optString yields an empty string for any missing key, so absent fields become
                // blank text or empty URLs rather than null.
                String title = packet.getDataJSONNoNull().optString("title");
                String content = packet.getDataJSONNoNull().optString("content");
                String leftBtn = packet.getDataJSONNoNull().optString("leftBtn");
                String leftUrl = packet.getDataJSONNoNull().optString("leftUrl");
                String rightBtn = packet.getDataJSONNoNull().optString("rightBtn");
                String rightUrl = packet.getDataJSONNoNull().optString("rightUrl");
                String source = packet.getDataJSONNoNull().optString("source");

                // The dialog is built on the activity context taken from the packet, since a
                // dialog must be shown on an activity.
                CommonBottomDialog dialog = new CommonBottomDialog.Builder(packet.tryGetActContext())
                        .setTitle(title)
                        .setContent(content)
                        .setSource(source)
                        .setConfirmButton(rightBtn, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WmdaAgent.onViewClick(v);
                                ZPRouter.navigation(packet.getRouterSource(), rightUrl);
                            }
                        })
                        .setCancelButton(leftBtn, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WmdaAgent.onViewClick(v);
                                ZPRouter.navigation(packet.getRouterSource(), leftUrl);
                            }
                        })
                        .build();
                // Emitting SUCCEED and then completing only on dismissal makes the routing chain
                // wait until the user closes the dialog.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        emitter.onNext(new ZPRouterResult(Result.SUCCEED, packet));
                        emitter.onComplete();
                    }
                });
                dialog.show();
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
