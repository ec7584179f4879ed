/*
 * Opens a report form in a web view for another user. The caller passes the base URL, the accused
 * uid and source through start. onCreate builds a bizjson query from these plus the logged-in
 * user's id, fixed codes and the device id, then loads it.
 */
package com.dortefen.bangjob.common.im.view;

import android.content.Context;
import android.content.Intent;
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
 * 聊天投诉
 */
public class ChatTousuActivity extends RxActivity {

    public static final String PARAM_URL = "ChatTousuActivity.URL";
    public static final String PARAM_UID = "ChatTousuActivity.UID";
    public static final String PARAM_SOURCE = "ChatTousuActivity.SOURCE";
    private String url = null;
    private String uid = null;
    private int source = 0;

    /**
     * Packs the URL, the accused uid and their source into the intent extras that onCreate reads
     * back.
     */
    public static void start(Context context, String url, String uid, int source){
        Intent intent = new Intent(context, ChatTousuActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_UID, uid);
        intent.putExtra(PARAM_SOURCE, source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_web);
        IMHeadBar headBar = findViewById(R.id.headBar);
        headBar.enableDefaultBackEvent(this);
        headBar.setTitle("举报");

        Intent intent = getIntent();
        url = intent.getStringExtra(PARAM_URL);
        uid = intent.getStringExtra(PARAM_UID);
        // Defaults to 0 when the extra is absent.
        source = intent.getIntExtra(PARAM_SOURCE, 0);

        org.json.JSONObject jsonBiz = new org.json.JSONObject();
        try {
            jsonBiz.put("sceneid", "94");
            // The logged-in user fills userid and voterid, while the passed uid fills both accused
            // fields.
            jsonBiz.put("userid", UserHelper.getUid());
            jsonBiz.put("voterid", UserHelper.getUid());
            jsonBiz.put("accusedid", uid);
            jsonBiz.put("accusedobjid", uid);
            jsonBiz.put("accusedobjtype", "2");
            jsonBiz.put("votetermsource", "3");
            // votesource depends only on whether the current IM source is 2.
            if (IMSDKMgr.getCurrentSource() == 2) {
                jsonBiz.put("votesource", "7");
            } else {
                jsonBiz.put("votesource", "11");
            }
            // The int source is sent as its decimal string, e.g. 3 becomes "3".
            jsonBiz.put("accusedsource", source + "");
            jsonBiz.put("imei", AndroidUtil.getDeviceId(App.getApp()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON is appended unencoded after a literal ?, with any JSONException leaving only
        // the fields put so far.
        url = url + "?bizjson=" + jsonBiz.toString();

        Logger.d("ChatTousuActivity", "url : " + url);


        RichWebView webView = findViewById(R.id.webView);
        webView.init(this);

        webView.loadUrl(url);
    }

}
