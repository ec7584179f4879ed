package com.dortefen.jobb.information.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.zenvelor.tools.ZenveLorUtils;
import com.dortefen.hrg.utils.ui.ScreenUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * 视频编辑工具：读取assets中的编辑模板、缩略图条宽度、后台截取缩略图
 */
public class EditorUtil {

    /**
     * 缩略图条左右各留的边距(dp)，与裁剪页的item间距一致
     */
    private static final int FRAME_MARGIN_DP = 37;

    public interface OnThumbListener {
        void onThumb(Bitmap bitmap, int totalThumbsCount);
    }

    /**
     * 读取assets下的json模板，读不到或格式不对时返回null
     */
    public static JSONObject getEditorJson(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = is.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 一屏缩略图条的宽度：屏幕宽减去两侧边距
     */
    public static int getFrameWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels - 2 * ScreenUtils.dp2px(FRAME_MARGIN_DP);
    }

    /**
     * 在后台线程把[startPosition, endPosition]毫秒均分成count段，逐张截取并回调
     */
    public static void backgroundShootVideoThumb(Context context, String videoPath, int count,
                                                 long startPosition, long endPosition,
                                                 OnThumbListener listener) {
        if (count <= 0 || listener == null) {
            return;
        }
        final int thumbWidth = getFrameWidth(context) / 9;
        new Thread(() -> {
            long interval = (endPosition - startPosition) / count;
            for (int i = 0; i < count; i++) {
                Bitmap bitmap = ZenveLorUtils.getFrameAtTime(videoPath, startPosition + i * interval, thumbWidth, thumbWidth);
                listener.onThumb(bitmap, count);
            }
        }, "video_thumb").start();
    }
}
