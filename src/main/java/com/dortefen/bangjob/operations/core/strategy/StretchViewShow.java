/*
 * Loads an ad picture with the stretch-height display helper and shows the ad only after the
 * picture arrives. It hides the ad when the load fails or yields no image info, while the interval
 * rules come from IntervalViewShow.
 */
package com.dortefen.bangjob.operations.core.strategy;

import android.content.Context;
import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dortefen.bangjob.operations.model.Advertisement;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.operations.view.OpViewHolder;
import com.dortefen.bangjob.permission.LogProxy;

public class StretchViewShow extends IntervalViewShow {


    public StretchViewShow(Context context) {
        super(context);
    }

    @Override
    protected void loadImage(final Advertisement ad, final OpViewHolder holder) {

        LogProxy.d("OperationShow", "loadImage: type=" + ad.getType());

        // A picture URL that is not http or https starts no load, so neither show nor dontShow is
        // called and the holder stays as it was.
        if (StringUtils.isHttpOrHttpsUrl(ad.getPicUrl())) {
            FrescoUtils.displayImageStretchHeight(ad.getPicUrl(),
                    holder.image,
                    new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            // The ad becomes visible only once a final image exists; a null
                            // ImageInfo is treated the same as a failed load.
                            if (imageInfo == null) {
                                dontShow(ad.getType(), holder);
                            } else {
                                show(ad, holder);
                            }
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            dontShow(ad.getType(), holder);
                        }
                    });
        }
    }
}
