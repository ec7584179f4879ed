/*
 * A callback that receives a failed load's name, path or URL along with its cause.
 */
package com.dortefen.jobb.position.share.lottie;

/**
 * 用于监听lottie文件加载失败
 */
public interface ZpbPositionLottieErrorListener<T> {
    void onResult(String key, T result);
}
