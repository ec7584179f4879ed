package com.dortefen.bangjob.operations.core.strategy;

import android.content.Context;
import android.graphics.drawable.Animatable;

import com.dortefen.bangjob.operations.model.Advertisement;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.operations.view.OpViewHolder;
import com.dortefen.bangjob.permission.LogProxy;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * 动图（webp/gif）运营位：图片加载完成才展示，加载失败不展示
 */
public class WebPViewShow extends BaseViewShow {

    public WebPViewShow(Context context) {
        super(context);
    }

    @Override
    protected void loadImage(final Advertisement ad, final OpViewHolder holder) {
        LogProxy.d(TAG, "[WebPViewShow] loadImage: type=" + ad.getType());
        FrescoUtils.displayImage(ad.getPicUrl(), holder.image, new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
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
