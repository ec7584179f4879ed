/*
 * Shows the SMS validation layout, binds the head bar to this activity, and passes taps on the
 * input button to a SmsSubmitListener built with this activity.
 */
package com.dortefen.bangjob.common.view.activity;

import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.proguard.ProxyBaseActivity;
import com.dortefen.bangjob.proguard.SmsSubmitListener;
import com.dortefen.client.hotfix.Hack;

public class SMSValidtionActivity extends ProxyBaseActivity {

    /**
     * Built during field initialisation, before onCreate runs, with this instance.
     */
    private View.OnClickListener submitListener= new SmsSubmitListener(this);

    public SMSValidtionActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_validation_activity);
        findViewById(R.id.sms_validation_textinput_btn).setOnClickListener(submitListener);
        ((IMHeadBar)findViewById(R.id.sms_validation_textinput_bar)).bindActivity(this);
    }
}
