/*
 * Confirms that a verification mail was sent to a given address. startActivity launches it only
 * with a non-null activity and an address that passes RegexUtil.checkEmail. onCreate puts the
 * address into a string resource rendered as HTML, or finishes at once if no address arrived. The
 * confirm button closes the screen.
 */
package com.dortefen.bangjob.job.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.RegexUtil;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;

public class IACMailAuthSuccessActivity extends RxActivity {

    private static final String AUTH_MAIL_TEXT = "AUTH_MAIL_TEXT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iac_mail_auth_success_layout);

        TextView mailTipTV = findViewById(R.id.mail_tip_text);
        Button confirmButton = findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(view -> {
            finish();

            ZCMTrace.trace(pageInfo(), "zcm_verification_success_conform_click", "mail");
        });


        if(getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra(AUTH_MAIL_TEXT))){
            String email = getIntent().getStringExtra(AUTH_MAIL_TEXT);
            // String.replace swaps every occurrence of the literal "mail" in the resource text for
            // the address. Html.fromHtml then applies any markup the resource contains.
            mailTipTV.setText(Html.fromHtml(getResources().getString(R.string.auth_iac_mail_success_tip_text).replace("mail", email)));
        }else{
            // Without an address the screen finishes immediately, but the page-create trace below
            // still runs.
            finish();
        }

        ZCMTrace.trace(pageInfo(), "zcm_verification_success_page_create", "mail");
    }


    public static void startActivity(Activity activity, String authMail) {
        // Callers passing a null activity or an empty or invalid address get no screen and no
        // error.
        if(activity != null && !TextUtils.isEmpty(authMail) && RegexUtil.checkEmail(authMail)){
            Intent intent = new Intent(activity, IACMailAuthSuccessActivity.class);
            intent.putExtra(AUTH_MAIL_TEXT, authMail);
            activity.startActivity(intent);
        }
    }
}
