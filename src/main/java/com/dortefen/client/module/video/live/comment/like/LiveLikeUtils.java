package com.dortefen.client.module.video.live.comment.like;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.dortefen.client.module.video.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间点赞飘心的图片
 */
public class LiveLikeUtils {
    private static final int[] LIKE_RES = {R.drawable.live_like_heart_red, R.drawable.live_like_heart_yellow, R.drawable.live_like_heart_blue};

    public static List<Drawable> getLikeDrawables(Context context) {
        List<Drawable> list = new ArrayList<>();
        for (int res : LIKE_RES) {
            Drawable d = ContextCompat.getDrawable(context, res);
            if (d != null) {
                list.add(d);
            }
        }
        return list;
    }
}
