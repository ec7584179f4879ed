/*
 * Callback that receives the Bitmap produced once a screen capture finishes.
 */
package com.dortefen.hrg.sam.interfaces;

import android.graphics.Bitmap;

public interface IScreenCaptureListener {

    /**
     * 图片捕获完毕
     *
     * @param bitmap 捕获结果
     */
    void onCaptureFinish(Bitmap bitmap);
}
