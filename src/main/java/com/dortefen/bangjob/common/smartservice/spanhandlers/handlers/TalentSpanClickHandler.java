/*
 * Handles the talent action by setting the shared JobCache flag mSkipToTalent and then opening
 * JobMainInterfaceActivity with a null argument; the flag is set before the start call.
 */
package com.dortefen.bangjob.common.smartservice.spanhandlers.handlers;

import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.model.vo.JobCache;

public class TalentSpanClickHandler implements ISpanClickHandler {

    @Override
    public void handler(BaseActivity context) {
        if (context != null) {
            JobCache.getInstance().mSkipToTalent = true;
            JobMainInterfaceActivity.startActivity(context, (String) null);

        }
    }

}
