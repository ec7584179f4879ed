package com.dortefen.client.module.video.live.listener;

/**
 * 封面图片来源：拍照或相册
 */
public interface OnLivePictureSelectListener {

    void cameraClick();

    void albumClick();
}
