/*
 * Reports the outcome of ZpbLottieLoader.loadFromUrl, passing the URL on failure.
 */
package com.dortefen.jobb.information.interview.view.widget.lottie;

public interface ZpbLottieNetListener {
    /**
     * 加载失败
     */
    void onFailure(String lottieUrl, Throwable error);

    /**
     * 加载成功
     */
    void onSuccess();
}
