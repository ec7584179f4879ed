/*
 * Maps each stage of publishing a video onto one 0–100 scale passed to updateProgress. Composing
 * the video covers 0–30 and ends at 30, the image upload ends at 50, and the video upload covers
 * 50–80 and ends at 80.
 */
package com.dortefen.jobb.information.view.activity.video.videoupload;

import com.dortefen.jobb.information.view.activity.video.OnPublishVideoProgressListener;

public abstract class AbstractPublishVideoProgress implements OnPublishVideoProgressListener {
    @Override
    public void generateVideoSuccess(String dataKey) {
        updateProgress(dataKey, 30, 100);
    }

    @Override
    public void generateVideoProgress(String dataKey, int progress) {
        // 生成视频占比30%
        int curProgress = progress * 30 / 100;
        // Scales composing progress into the first 30 points; for example, 50 percent composed
        // gives 50 * 30 / 100 = 15.
        updateProgress(dataKey, curProgress, 100);
    }

    @Override
    public void uploadImageSuccess(String dataKey) {
        updateProgress(dataKey, 50, 100);
    }

    @Override
    public void uploadVideoSuccess(String dataKey) {
        updateProgress(dataKey, 80, 100);
    }

    /**
     * For example, 500 of 1000 bytes gives (int)(0.5 * 30.0) = 15, plus 30 + 20, so 65.
     */
    @Override
    public void uploadVideoProgress(String dataKey, String groupKey, long progress, long total) {
        // 上传视频，在50%到80%之间
        int curProgress = (int) (progress * 1.0 / total * 30.0) + 30 + 20;
        updateProgress(dataKey, curProgress, 100);
    }
}
