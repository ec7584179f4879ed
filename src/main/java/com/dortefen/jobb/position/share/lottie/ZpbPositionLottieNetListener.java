/*
 * Reports a URL load's outcome: onSuccess after display, or onFailure with the URL and cause.
 */
package com.dortefen.jobb.position.share.lottie;

public interface ZpbPositionLottieNetListener {
    void onSuccess();

    void onFailure(String url, Throwable t);
}
