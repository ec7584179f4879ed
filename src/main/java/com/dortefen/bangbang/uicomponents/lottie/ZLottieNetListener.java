package com.dortefen.bangbang.uicomponents.lottie;

/**
 * Lottie net animation loader listener
 */
public interface ZLottieNetListener {

    /**
     * url may be null when the input was empty.
     */
    void onFailure(String url, Throwable throwable);

    /**
     * Also called on a cache hit.
     */
    void onSuccess();
}
