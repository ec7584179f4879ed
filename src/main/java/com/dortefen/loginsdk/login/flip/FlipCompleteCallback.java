/*
 * Notified by FlipStateListener when a flip ends in state 2 or 4.
 */
package com.dortefen.loginsdk.login.flip;

public interface FlipCompleteCallback {
    /**
     * 完成
     */
    void onComplete();
}
