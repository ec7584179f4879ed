/*
 * Contract the settle-in module needs from its host: routing to a URL, and delivering a
 * ZPSafetyLocation through a success or failure callback.
 */
package com.dortefen.zpb.settle.in.core;

import android.content.Context;

import com.dortefen.zpb.settle.in.userguide.editaddress.bean.location.ZPSafetyLocation;

public interface ISettleInSupport {

    @Deprecated
    void router(Context context, String url);

    void getIZPLocationObserver(Context context, IZPLocationObserver observer);

    interface IZPLocationObserver {

        void onSuccess(ZPSafetyLocation zpSafetyLocation);

        /**
         * Failure still hands over a ZPSafetyLocation argument, so receivers get location data on
         * both paths.
         */
        void onFail(ZPSafetyLocation zpSafetyLocation);
    }

}
