/*
 * Start and stop contract for a loading animation, used by NativeLoadingLayout.
 */
package com.dortefen.zpb.resume.common.loading;

public interface ILoadingAnimation {
    void startAnimation();

    void stopAnimation();
}
