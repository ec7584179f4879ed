/*
 * Opens an appeal form in a web view. It takes a base URL from the intent, appends a bizjson query
 * built from the logged-in user's id, fixed codes and the device id, and loads the result.
 */
package com.dortefen.bangjob.common.im.view;

import android.os.Bundle;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.core.IMSDKMgr;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.jump.webviews.RichWebView;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.AndroidUtil;

import org.json.JSONException;

/**
 * 申诉页
 */
@Deprecated
public class ChatShensuActivity extends RxActivity {

    public static final String PARAM_URL = "ChatShensuActivity.URL";
    private String url = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_web);
        IMHeadBar headBar = findViewById(R.id.headBar);
        headBar.enableDefaultBackEvent(this);
        headBar.setTitle("申诉");

        url = getIntent().getStringExtra(PARAM_URL);

        // All three ids are the logged-in user; only votesource varies, depending on whether the
        // current IM source is 2.
        org.json.JSONObject jsonBiz = new org.json.JSONObject();
        try {
            jsonBiz.put("sceneid", "97");
            jsonBiz.put("userid", UserHelper.getUid());
            jsonBiz.put("appealerid", UserHelper.getUid());
            jsonBiz.put("appealobjid", UserHelper.getUid());
            jsonBiz.put("appealobjtype", "2");
            jsonBiz.put("appealtermsource", "3");
            if (IMSDKMgr.getCurrentSource() == 2) {
                jsonBiz.put("votesource", "7");
            } else {
                jsonBiz.put("votesource", "11");
            }
            jsonBiz.put("imei", AndroidUtil.getDeviceId(App.getApp()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON text is appended unencoded after a literal ?.
        url = url + "?bizjson=" + jsonBiz.toString();

        Logger.d("ChatShensuActivity", "url : " + url);


        RichWebView webView = findViewById(R.id.webView);
        webView.init(this);


        webView.loadUrl(url);
    }

}
