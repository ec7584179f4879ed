/*
 * A QA screen that shows a JSON string passed in its launch Intent. startActivity puts the string
 * under DATA_STRING, and onCreate reads it back and binds it to the JsonViewLayout. The head bar's
 * back button finishes the activity.
 */
package com.dortefen.client.framework.qa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.qa.jsonview.JsonViewLayout;

public class JsonViewActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {

    public final static String  DATA_STRING = "data_string";

    private JsonViewLayout jsonViewLayout;

    private IMHeadBar imHeadBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.client_framework_activity_json_view_layout);
        imHeadBar = (IMHeadBar) findViewById(R.id.qatest_debug_header);
        imHeadBar.setOnBackClickListener(this);
        jsonViewLayout = (JsonViewLayout) findViewById(R.id.json);
        // The extra is read only here, so the content is fixed for this instance. Launch through
        // startActivity so the key matches.
        String data = getIntent().getStringExtra(DATA_STRING);
        jsonViewLayout.bindJson(data);
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    public static void startActivity(Context context,String data){
        Intent it = new Intent(context,JsonViewActivity.class);
        it.putExtra(DATA_STRING,data);
        context.startActivity(it);
    }


}
