/*
 * Receives the outcome of an image load as cancel, failure or success, each with its Uri.
 */
package com.dortefen.hrg.adapter.utils;

import android.net.Uri;

public interface FrescoBitmapCallback<T> {

    void onCancel(Uri uri);

    void onFailure(Uri uri, Throwable throwable);

    void onSuccess(Uri uri, T result);

}
