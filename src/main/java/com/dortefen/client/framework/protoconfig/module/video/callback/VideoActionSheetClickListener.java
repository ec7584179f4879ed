package com.dortefen.client.framework.protoconfig.module.video.callback;

/**
 * 视频制作选择框：选照片、选视频、关闭
 */
public interface VideoActionSheetClickListener {
    void photoPicker();

    void videoPicker();

    void dimiss();
}
