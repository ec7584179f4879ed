// Stand-in for the video kit's frame tools. Frames are read with the platform's
// MediaMetadataRetriever; the kit's native filter pass is not here, so processBitmap returns the
// frame unchanged.
package com.zenvelor.tools;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import org.json.JSONObject;

public class ZenveLorUtils {

    /**
     * Frame at timeMs scaled to width x height; null if the file has no frame there.
     */
    public static Bitmap getFrameAtTime(String path, long timeMs, int width, int height) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            Bitmap frame = retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame == null || width <= 0 || height <= 0) {
                return frame;
            }
            return Bitmap.createScaledBitmap(frame, width, height, true);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static Bitmap processBitmap(Bitmap bitmap, JSONObject bitmapJson) {
        return bitmap;
    }
}
