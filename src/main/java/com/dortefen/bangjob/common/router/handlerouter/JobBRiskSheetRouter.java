/*
 * Shows a risk bottom sheet built from the packet's data through the global single bottom dialog
 * manager, on whichever activity is currently on top. Showing that dialog at subscription time is
 * the observable's only work.
 */
package com.dortefen.bangjob.common.router.handlerouter;

import com.dortefen.bangjob.AppLike;
import com.dortefen.bangjob.common.view.actionsheet.GlobalSingleBottomDialogManager;
import com.dortefen.client.framework.base.CommonBottomDialog;
import com.dortefen.client.framework.jump.router.core.ZPRouterPacket;
import com.dortefen.client.framework.jump.router.core.ZPRouterResult;
import com.dortefen.client.framework.jump.router.pathhandler.BasePathRouterHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class JobBRiskSheetRouter extends BasePathRouterHandler {

    @Override
    public Observable<ZPRouterResult> handle(final ZPRouterPacket packet) {
        return Observable.create(new ObservableOnSubscribe<ZPRouterResult>() {
            @Override
            public void subscribe(ObservableEmitter<ZPRouterResult> emitter) throws Exception {
                // All nine fields are copied with optString, so absent keys become empty strings.
                // rulesUrl and rules are carried alongside the button and text fields.
                CommonBottomDialog.CommonBottomDialogData data = new CommonBottomDialog.CommonBottomDialogData();
                data.title = packet.getDataJSONNoNull().optString("title");
                data.content = packet.getDataJSONNoNull().optString("content");
                data.leftBtn = packet.getDataJSONNoNull().optString("leftBtn");
                data.leftUrl = packet.getDataJSONNoNull().optString("leftUrl");
                data.rightBtn = packet.getDataJSONNoNull().optString("rightBtn");
                data.rightUrl = packet.getDataJSONNoNull().optString("rightUrl");
                data.source = packet.getDataJSONNoNull().optString("source");
                data.rulesUrl = packet.getDataJSONNoNull().optString("rulesUrl");
                data.rules = packet.getDataJSONNoNull().optString("rules");

                // The dialog targets AppLike.topActivity rather than a context from the packet.
                // Subscribing on the main thread lets it be shown from subscribe, whatever thread
                // the caller subscribes from.
                GlobalSingleBottomDialogManager.INSTANCE.showDialog(AppLike.topActivity, data);
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

}
