package com.dortefen.bangbang.uicomponents.lottie;

/**
 * Call back when lottie get failure throwable.
 */
public interface ZLottieErrorListener<T> {

    /**
     * tag names the failing source: a json name, file path, url or view tag.
     */
    void onResult(String tag, T error);
}
