package com.dortefen.bangjob.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.proxy.SetPersonInfoTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;

/**
 * 创建个人信息：填写联系人后提交
 */
public class JobPersonalCreateActivity extends RxActivity {

    public static final String KEY_FROM = "from";

    public static void startActivity(Context context, int from) {
        Intent intent = new Intent(context, JobPersonalCreateActivity.class);
        intent.putExtra(KEY_FROM, from);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_plain_page);
        IMHeadBar headBar = findViewById(R.id.job_plain_headbar);
        headBar.setTitle(getString(R.string.job_personal_create_title));
        headBar.enableDefaultBackEvent(this);
        ((TextView) findViewById(R.id.job_plain_content)).setText(R.string.job_personal_create_contact);
        final EditText input = findViewById(R.id.job_plain_input);
        input.setVisibility(View.VISIBLE);
        Button button = findViewById(R.id.job_plain_button);
        button.setVisibility(View.VISIBLE);
        button.setText(R.string.job_submit);
        button.setOnClickListener(v -> {
            String contact = input.getText().toString().trim();
            if (TextUtils.isEmpty(contact)) {
                IMCustomToast.makeText(this, getString(R.string.job_personal_create_contact), IMCustomToast.TYPE_FAIL).show();
                return;
            }
            submit(contact);
        });
    }

    private void submit(String contact) {
        setOnBusy(true);
        addSubscription(new SetPersonInfoTask("", contact, "", "").exeForObservable().subscribe(new SimpleSubscriber<Wrapper02>() {
            @Override
            public void onNext(Wrapper02 wrapper) {
                setOnBusy(false);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                setOnBusy(false);
                showErrormsg(e);
            }
        }));
    }
}
