/*
 * Callback that reports a progress value as a current count against a total length.
 */
package com.dortefen.bangjob.common.view.progressline;

public interface OnProgressLineListener {
    void onProgressChange(int current, int length);
}
