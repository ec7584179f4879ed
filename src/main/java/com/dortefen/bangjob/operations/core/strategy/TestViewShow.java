/*
 * Loads an ad picture through a FrescoUtils.Config carrying a loading listener, showing the ad
 * only after the picture finishes loading and hiding it on failure. It extends BaseViewShow rather
 * than IntervalViewShow.
 */
package com.dortefen.bangjob.operations.core.strategy;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.dortefen.bangjob.operations.model.Advertisement;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.operations.view.OpViewHolder;
import com.dortefen.bangjob.permission.LogProxy;

public class TestViewShow extends BaseViewShow {


    public TestViewShow(Context context) {
        super(context);
    }

    @Override
    protected void loadImage(final Advertisement ad, final OpViewHolder holder) {

        LogProxy.d("OperationShow", "loadImage: type=" + ad.getType());

        FrescoUtils.Config config = new FrescoUtils.Config(holder.image);
        config.setLoadingListener(new FrescoUtils.LoadingListener() {
            @Override
            public void onLoadingStarted(final Uri imageUri, final View view) {

            }

            @Override
            public void onLoadingFailed(final Uri imageUri, final View view) {
                dontShow(ad.getType(), holder);
            }

            @Override
            public void onLoadingComplete(final Uri loadedImage, final View view) {
                // show is posted to mainHandler instead of being called inside the listener, so it
                // runs on that handler's thread after the current callback returns.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        show(ad, holder);
                    }
                });
            }
        });
        config.setUri(ad.getPicUrl());
        FrescoUtils.displayImage(config);
    }
}
