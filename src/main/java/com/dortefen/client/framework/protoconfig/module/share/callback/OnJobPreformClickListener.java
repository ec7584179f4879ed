/*
 * Adds a create-poster callback to the inherited click-listener contract.
 */
package com.dortefen.client.framework.protoconfig.module.share.callback;

public interface OnJobPreformClickListener extends OnPrefromClickListener {
    void onClickCreatePoster();
}
