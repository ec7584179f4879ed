package com.dortefen.client.module.video.videoupload;

import android.text.TextUtils;

import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.module.video.vo.PublishVideoVo;
import com.dortefen.client.framework.service.imageupload.CFUploadConfig;
import com.dortefen.client.framework.upload.CFUploadInterface;
import com.dortefen.client.framework.wos.WOSUtils;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 视频发布：依次上传封面和视频，已有地址的一步跳过（重发时从失败处继续）。
 * 成功发 video_publish_success_event，失败发 video_publish_fail_event，事件带上该视频。
 */
public class PublishVideoManager {

    private static final PublishVideoManager INSTANCE = new PublishVideoManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static PublishVideoManager getInstance() {
        return INSTANCE;
    }

    public void startPublishVideo(final PublishVideoVo videoVo) {
        if (videoVo == null) {
            return;
        }
        videoVo.setCurrentState(PublishVideoVo.STATE.WAITING);
        executor.execute(() -> publish(videoVo));
    }

    private void publish(PublishVideoVo videoVo) {
        videoVo.setCurrentState(PublishVideoVo.STATE.UPLOADING);
        try {
            if (TextUtils.isEmpty(videoVo.getVideoConverUrl()) && StringUtils.isHttpOrHttpsUrl(videoVo.getVideoCoverPath())) {
                videoVo.setVideoConverUrl(videoVo.getVideoCoverPath());
            } else if (TextUtils.isEmpty(videoVo.getVideoConverUrl())) {
                CFUploadInterface upload = ServiceProvider.getService(CFUploadInterface.class);
                videoVo.setVideoConverUrl(upload.execute(CFUploadConfig.UploadClientType.WUBA,
                        videoVo.getVideoCoverPath()).toBlocking().first());
            }
            if (TextUtils.isEmpty(videoVo.getVideoUrl())) {
                String path = videoVo.getVideoPath();
                String fileName = videoVo.getVideoName() + path.substring(path.lastIndexOf("."));
                videoVo.setVideoUrl(WOSUtils.uploadVideo(fileName, path, null).toBlocking().first().url.getUrl());
            }
            videoVo.setCurrentState(PublishVideoVo.STATE.SUCCESS);
            RxBus.getInstance().postEvent(new SimpleEvent<>("video_publish_success_event", videoVo));
        } catch (Exception e) {
            videoVo.setCurrentState(PublishVideoVo.STATE.FAILURE);
            RxBus.getInstance().postEvent(new SimpleEvent<>("video_publish_fail_event", videoVo));
        }
    }
}
