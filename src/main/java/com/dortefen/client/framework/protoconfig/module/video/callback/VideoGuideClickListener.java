package com.dortefen.client.framework.protoconfig.module.video.callback;

/**
 * 公司视频引导层的点击：本地上传、拍摄、取消
 */
public interface VideoGuideClickListener {
    void localClick();

    void shootClick();

    void cancelClick();
}
