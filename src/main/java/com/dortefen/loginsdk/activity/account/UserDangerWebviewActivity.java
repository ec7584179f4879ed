/*
 * Shows a web page whose URL and title come from the intent extras written by start, and loads
 * them as soon as the activity is created. Tapping the title bar's left button exits through
 * ActivityUtils, notifies UserCenter with a new PassportCommonBean and finishes the screen.
 */
package com.dortefen.loginsdk.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.activity.ActivityUtils;
import com.dortefen.loginsdk.activity.BaseWebviewActivity;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.wmda.autobury.WmdaAgent;

public class UserDangerWebviewActivity extends BaseWebviewActivity  implements View.OnClickListener {

    private void readIntent() {
        Intent intent = getIntent();
        // url and title are the inherited fields and are assigned before loadUrl, so they hold the
        // values that were loaded.
        url = intent.getStringExtra("URL");
        title = intent.getStringExtra("TITLE");
        loadUrl(url,title);
    }

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent();
        intent.putExtra("TITLE", title);
        intent.putExtra("URL", url);
        intent.setClass(context, UserDangerWebviewActivity.class);
        // NEW_TASK is needed when the context passed in is not an activity, such as an application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    @Override
    protected void handleResponse(String str) throws Exception {
        if (isFinishing() || TextUtils.isEmpty(str)) {
            return;
        }

    }

    @Override
    public void onClick(View v) {
        // The click is reported to WmdaAgent before it is handled.
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.title_left_txt_btn) {
            ActivityUtils.exit(this);
            UserCenter.getInstance(this).notifyPassportResult(new PassportCommonBean());
            finish();
            return;
        }

    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Runs after super.onCreate so the base web view setup is done before the page loads.
        readIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }
}
