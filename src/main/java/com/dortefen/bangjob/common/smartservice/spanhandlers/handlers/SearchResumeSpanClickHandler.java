/*
 * Handles the resume action by opening the resume search screen through
 * JobResumeSearchActivity.startSearchActivity; a null activity does nothing.
 */
package com.dortefen.bangjob.common.smartservice.spanhandlers.handlers;

import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.activity.JobResumeSearchActivity;

public class SearchResumeSpanClickHandler implements ISpanClickHandler {

    @Override
    public void handler(BaseActivity context) {
        if (context != null) {
            JobResumeSearchActivity.startSearchActivity(context);
        }
    }

}
