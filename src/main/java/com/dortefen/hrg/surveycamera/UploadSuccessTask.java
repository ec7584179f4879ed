/*
 * Runnable that ends a successful upload: it hides the loading dialog, hands the uploaded URL to
 * the global upload listener if one is set, and then closes the camera activity.
 */
package com.dortefen.hrg.surveycamera;

import com.dortefen.hrg.surveycamera.listener.OnPhotoUploadListener;

public class UploadSuccessTask implements Runnable {
    public final String url;
    public final SurveyCamActivity.UploadHost host;

    public UploadSuccessTask(SurveyCamActivity.UploadHost host, String url) {
        this.host = host;
        this.url = url;
    }

    @Override
    public void run() {

        host.activity.loadingDialog.dismiss();

        OnPhotoUploadListener photoUploadListener = SurveyCamSDK.getGlobalUploadListener();
        if (photoUploadListener != null) {
            photoUploadListener.onSuccess(url);
        }
        // finish comes after the callback, so the listener runs while the activity is still open.
        host.activity.finish();
    }
}
