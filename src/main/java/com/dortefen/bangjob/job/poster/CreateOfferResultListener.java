/*
 * Callback with onOpen for the open case and onError carrying the failure Throwable.
 */
package com.dortefen.bangjob.job.poster;

public interface CreateOfferResultListener {
    void onOpen();

    void onError(Throwable e);
}
