/*
 * Test launcher screen for the dynamic-update JS engine: it inflates a layout of buttons into the
 * content frame and wires each button to a scenario. Every click handler first reports the view to
 * WmdaAgent.onViewClick. Most then ask ProtocolManager to start an activity from a layout XML and
 * JS file pair, optionally with JSON arguments, or to swap a fragment into R.id.my_fragment. Two
 * buttons open TestRelativeActivity with asset URLs or UpdateActivity through plain intents, and
 * results returned to this screen are only logged.
 */
package com.dortefen.job.dynamicupdate.test;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dortefen.job.dynamicupdate.R;
import com.dortefen.job.dynamicupdate.protocol.ProtocolManager;
import com.dortefen.job.dynamicupdate.utils.Logger;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * js引擎入口，测试按钮列表
 */
public class EntryActivity extends FragmentActivity {

    public static final String tag = "EntryActivity";

    Button bt;
    TextView tv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // android.R.id.content is the frame the window provides for activity content. Inflating
        // into it with attach set to true stands in for setContentView, so the later findViewById
        // calls find the buttons.
        ViewGroup viewGroup = (ViewGroup) this.findViewById(android.R.id.content);
        LayoutInflater.from(this).inflate(R.layout.activity_entry, viewGroup, true);
        Logger.d("devlog","content:"+this.findViewById(android.R.id.content).getClass().toString());

        findViewById(R.id.bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Two string arguments are handed to the started page as JSON. A JSONException is
                // only printed, and the page still starts with whatever was put.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("arg1","555");
                    jsonObject.put("arg2","666");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The layout XML and JS file are given as relative paths under folder 2, and
                // MyActivity is the name passed along with them.
                ProtocolManager.getInstance().startActivity(EntryActivity.this,"2/my_activity.xml","2/MyActivity.js","MyActivity",jsonObject);
            }
        });

        findViewById(R.id.bt1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bt1 only records the click and launches nothing.
                WmdaAgent.onViewClick(v);
            }
        });

        findViewById(R.id.btn_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                Intent intet = new Intent(EntryActivity.this, TestRelativeActivity.class);
                // The two extras carry asset URLs for a page and its XML view under BaseActivity's
                // keys.
                intet.putExtra(BaseActivity.HOME_URL, "file:///android_asset/templates/1/a.html");
                intet.putExtra(BaseActivity.VIEW_URL, "file:///android_asset/templates/1/activity_app.xml");
                startActivity(intet);
            }
        });

        findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                Intent intet = new Intent(EntryActivity.this, UpdateActivity.class);
                startActivity(intet);
            }
        });
        //ListView测试按钮
        findViewById(R.id.btnListview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Same call without the JSON argument, used for the list view scenario.
                ProtocolManager.getInstance().startActivity(EntryActivity.this,"listview/my_activity.xml","listview/MyActivity.js","MyActivity");
            }
        });

        findViewById(R.id.btnConverter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                ProtocolManager.getInstance().startActivity(EntryActivity.this,"converter/converterlayout.xml","converter/converter.js","converter");
            }
        });


        findViewById(R.id.add_fragment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Replaces the contents of container R.id.my_fragment. fragment_100000 and
                // TestFragment are passed as strings and false as a flag, with the layout and
                // script loaded from folder 3.
                ProtocolManager.getInstance().replaceFragment(getSupportFragmentManager(),R.id.my_fragment,"fragment_100000","TestFragment",false,"3/TestFragment.xml","3/TestFragment.js");
            }
        });

        tv = (TextView)findViewById(R.id.tv);
        // parseColor accepts #RRGGBB, so this sets the label to purple.
        tv.setTextColor(Color.parseColor("#800080"));


        findViewById(R.id.btnDrawable).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                ProtocolManager.getInstance().startActivity(EntryActivity.this,"drawable_test/drawable_test.xml","drawable_test/drawable_test.js","drawable_test");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the string a started page returns under BUNDLE_RESULT_DATA and only logs it with
        // the request and result codes.
        String result =  data.getStringExtra("BUNDLE_RESULT_DATA");
        Log.d("resultlog","onActivityResult  requestCode="+requestCode+"  resultCode="+resultCode+"result="+result);
    }
}
