package com.dortefen.client.module.video.live.listener;

/**
 * 开播页：创建直播间与上传封面的结果
 */
public interface IWBStartLiveView {

    void onGetMessageSuccess();

    void onGetMessageFail(String msg);

    void onUploadSuccess(String picUrl);

    void onUploadFailed(String msg);
}
