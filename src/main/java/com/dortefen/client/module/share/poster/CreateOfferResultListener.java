/*
 * Callback with two outcomes: onOpen, or onError carrying the Throwable behind the failure.
 */
package com.dortefen.client.module.share.poster;

public interface CreateOfferResultListener {
    void onOpen();
    void onError(Throwable throwable);
}
