// Stand-in for the video kit's texture helper; only the EXIF rotation read that callers use,
// done with the platform's ExifInterface.
package com.zenvelor.core.util;

import android.media.ExifInterface;

import java.io.IOException;

public class TextureBundleUtil {

    /**
     * Rotation in degrees (0, 90, 180 or 270) from the picture's EXIF orientation; 0 if unreadable.
     */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
