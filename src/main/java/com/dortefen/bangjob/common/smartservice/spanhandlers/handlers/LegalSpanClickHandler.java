/*
 * Handles the legal action by starting certification for CertifyItem.LegalAuth through
 * JobAuthenticationHelper; a null activity does nothing.
 */
package com.dortefen.bangjob.common.smartservice.spanhandlers.handlers;

import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.authentication.JobAuthenticationHelper;
import com.dortefen.certify.CertifyItem;

public class LegalSpanClickHandler implements ISpanClickHandler {

    @Override
    public void handler(BaseActivity context) {
        if (context != null){
            JobAuthenticationHelper.startCertify(context, CertifyItem.LegalAuth,null);
        }
    }

}
