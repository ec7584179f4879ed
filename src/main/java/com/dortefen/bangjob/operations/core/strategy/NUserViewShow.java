/*
 * Decides whether an operations ad is shown, hiding it on the day the user's first login is
 * recorded and when the ad is switched off, then loads its picture and resizes the image view to
 * the picture's aspect ratio. handleShow runs the checks and routes the ad to one of three paths:
 * noImageData, loadImage followed by handleClick, or dontShow. loadImage shows the ad at once and
 * lets the image callbacks adjust its height or hide it again. The first-login time is kept per
 * uid in shared preferences, so it persists across launches.
 */
package com.dortefen.bangjob.operations.core.strategy;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dortefen.bangjob.operations.core.OperationManager;
import com.dortefen.bangjob.operations.model.Advertisement;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.bangjob.operations.view.OpViewHolder;
import com.dortefen.bangjob.permission.LogProxy;

/**
 * 针对新老用户的区别处理
 */
public class NUserViewShow extends IntervalViewShow {

    /**
     * Prefix of the preferences key; the current uid is appended, so each account gets its own
     * first-login timestamp.
     */
    public static String JOB_IS_NEW_LOGIN = "job_is_new_login";

    public NUserViewShow(Context context) {
        super(context);
    }

    /**
     * Returns true while the stored first-login time falls on today. A stored 0 means no record
     * yet, so the current time is written and true is returned. The timestamp is written once and
     * never refreshed, so a user first recorded yesterday counts as not new today.
     */
    protected boolean checkIsNew() {
        long newLogin = SharedPreferencesUtil.getInstance(mContext).getLong(JOB_IS_NEW_LOGIN + OperationManager.getInstance().getUid());
        if (newLogin == 0) {
            SharedPreferencesUtil.getInstance(mContext).setLong(JOB_IS_NEW_LOGIN + OperationManager.getInstance().getUid(), System.currentTimeMillis());
            return true;
        } else {
            return DateUtil.isToday(newLogin);
        }
    }

    @Override
    public void handleShow(final Advertisement ad, final OpViewHolder holder) {

        LogProxy.d("OperationShow", "handleShow() ad = [" + ad.getType() + "]");

        if (ad != null) {

            //今天首次登录的用户不展示，关闭状态的广告不展示
            boolean isNeedShow = !checkIsNew() && !ad.getOn().equals("0");


            // Only ads that pass both checks go further. A missing picture URL is handed to
            // noImageData, and a holder without an image view hides the ad instead of loading it.
            if (isNeedShow && isPastInterval(ad)) {

                if (TextUtils.isEmpty(ad.getPicUrl())) {
                    noImageData(ad, holder);
                } else {
                    if (holder.image != null) {
                        loadImage(ad, holder);
                        handleClick(ad, holder);
                    } else {
                        dontShow(ad.getType(), holder);
                    }
                }
            } else {
                dontShow(ad.getType(), holder);
            }
        }
    }


    @Override
    protected void loadImage(final Advertisement ad, final OpViewHolder holder) {

        LogProxy.d("OperationShow", "loadImage: type=" + ad.getType());

        FrescoUtils.displayImage(ad.getPicUrl(),
                holder.image,
                new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(final String id, final ImageInfo imageInfo, Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        int imageWidth = holder.image.getWidth();
                        int newImageHeight = imageInfo.getHeight();
                        int newImageWidth = imageInfo.getWidth();
                        // The cast comes before dividing so the ratio keeps its fraction. For
                        // example, a 750x300 picture in a 1080-pixel-wide view gives 0.4 and a
                        // height of 432.
                        float scale = ((float) newImageHeight / newImageWidth);
                        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
                        params.height = (int) (scale * imageWidth);
                        holder.image.setLayoutParams(params);
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        super.onFailure(id, throwable);
                        LogProxy.d("OperationShow", "loadImage: type=" + ad.getType() + " load image error,just close");
                        // A failed load hides the ad that show() below has already displayed.
                        dontShow(ad.getType(), holder);
                    }
                });
        show(ad, holder);
    }
}
