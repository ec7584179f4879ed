/*
 * Handles the auth action by opening JobAuthenticationActivity from the given activity; a null
 * activity does nothing.
 */
package com.dortefen.bangjob.common.smartservice.spanhandlers.handlers;

import android.content.Intent;

import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.activity.JobAuthenticationActivity;

public class AuthSpanClickHandler implements ISpanClickHandler {

    @Override
    public void handler(BaseActivity context) {
        if (context != null) {
            Intent intent = new Intent(context, JobAuthenticationActivity.class);
            context.startActivity(intent);
        }
    }

}
