package com.dortefen.client.framework.docker.visible;

import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthGuideShowListener;

/**
 * Asks the server whether an action needs an authentication guide first and shows it.
 */
public interface JobAuthGuidePage {

    /**
     * Shows the guide as a dialog.
     */
    void isAuthGuideDialog(RxActivity activity, int action, JobAuthGuideShowListener listener);

    void isAuthGuide(RxActivity activity, int action, JobAuthGuideShowListener listener);
}
