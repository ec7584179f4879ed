/*
 * Callback that receives a failure along with the animation name or label it concerns.
 */
package com.dortefen.jobb.information.interview.view.widget.lottie;

public interface ZpbLottieErrorListener<T> {
    void onResult(String lottieName, T error);
}
