/*
 * Declares three no-argument callbacks: hiddenAppBar, onExpanded and onRefreshComplete.
 */
package com.dortefen.bangjob.job.fragment;

public interface OnJobChildOperationListener {
    void hiddenAppBar();

    void onExpanded();

    void onRefreshComplete();
}
