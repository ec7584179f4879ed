/*
 * Runnable that ends a failed upload: it hides the camera screen's loading dialog and passes the
 * error message to the global upload listener, if one is set.
 */
package com.dortefen.hrg.surveycamera;

import com.dortefen.hrg.surveycamera.listener.OnPhotoUploadListener;

public class UploadErrorTask implements Runnable {
    public final String message;
    public final SurveyCamActivity.UploadHost host;

    public UploadErrorTask(SurveyCamActivity.UploadHost host, String message) {
        this.host = host;
        this.message = message;
    }

    @Override
    public void run() {
        // Unlike the success task, this one leaves the activity open after dismissing the dialog.
        host.activity.loadingDialog.dismiss();

        OnPhotoUploadListener photoUploadListener = SurveyCamSDK.getGlobalUploadListener();
        if (photoUploadListener != null) {
            photoUploadListener.onError(message);
        }
    }
}
