/*
 * Reports how a photo upload ended: an image URL, an error message, or cancellation.
 */
package com.dortefen.hrg.surveycamera.listener;

public interface OnPhotoUploadListener {
    void onSuccess(String imageUrl);

    void onError(String msg);

    void onCancel();
}
