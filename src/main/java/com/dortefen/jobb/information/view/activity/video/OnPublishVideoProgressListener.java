package com.dortefen.jobb.information.view.activity.video;

/**
 * 视频发布进度回调，dataKey为视频上传名
 */
public interface OnPublishVideoProgressListener {

    void generateVideoProgress(String dataKey, int progress);

    void generateVideoSuccess(String dataKey);

    void uploadImageSuccess(String dataKey);

    void uploadVideoProgress(String dataKey, String groupKey, long progress, long total);

    void uploadVideoSuccess(String dataKey);

    void updateProgress(String dataKey, int progress, int total);

    void publishVideoSuccess(String dataKey);

    /**
     * 发布失败，默认不处理
     */
    default void publishError(String dataKey, Throwable throwable) {
    }
}
