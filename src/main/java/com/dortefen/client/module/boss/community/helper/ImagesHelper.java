package com.dortefen.client.module.boss.community.helper;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 招聘圈图片加载
 */
public class ImagesHelper {

    public static void setImageURI(SimpleDraweeView view, String url) {
        if (view == null) {
            return;
        }
        view.setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }

    /**
     * 圆角，单位 dp
     */
    public static void setRoundCorner(SimpleDraweeView view, float radiusDp) {
        if (view == null) {
            return;
        }
        float px = radiusDp * view.getResources().getDisplayMetrics().density;
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        RoundingParams params = hierarchy.getRoundingParams();
        if (params == null) {
            params = new RoundingParams();
        }
        params.setCornersRadius(px);
        hierarchy.setRoundingParams(params);
    }
}
