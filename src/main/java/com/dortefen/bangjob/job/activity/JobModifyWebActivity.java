/*
 * Shows a web page for editing the posting with the given info id, and closes itself when the page
 * navigates to a reserved link. The static startActivity helpers launch it for a result from an
 * activity or a fragment. initView loads the page once, and the injected web client turns the
 * reserved link into MODIFY_SUCCESS_RESULT_CODE.
 */
package com.dortefen.bangjob.job.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.v2.webviews.ZCMWebViewClient;
import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.jump.webviews.RichWebView;

public class JobModifyWebActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {
    /**
     * Link prefix the page navigates to when editing is done. It is intercepted rather than
     * loaded.
     */
    private static final String CLOSE_CURRENT_ACTIVITY = "bjob:pageback";
    private static final String MODIFY_URL = "https://post.example/cat/postedit?os=android&infoid=";

    private IMHeadBar imHeadBar;

    private RichWebView mWebView;
    private String url;

    public static final int MODIFY_SUCCESS_RESULT_CODE = 0x120;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_static_web_view);
        String infoid = getIntent().getStringExtra("infoid");

        // The info id is appended as the value of the last query parameter in the edit page
        // address.
        url = MODIFY_URL + infoid;

        initView();
    }

    private void initView() {
        imHeadBar = (IMHeadBar) findViewById(R.id.headbar);
        mWebView = (RichWebView) findViewById(R.id.common_operations_web_view);
        mWebView.init(this);
        imHeadBar.setOnBackClickListener(this);
        imHeadBar.setTitle("修改职位信息");

        mWebView.getOrignalWebView().setWebViewClient(new ZCMWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A reserved link ends the screen with the success code and returns true, so the
                // WebView does not try to load it. Any other URL returns false and loads in place.
                if (!TextUtils.isEmpty(url) && url.startsWith(CLOSE_CURRENT_ACTIVITY)) {
                    setResult(MODIFY_SUCCESS_RESULT_CODE);
                    finish();
                    return true;
                }
                return false;
            }
        });
        mWebView.loadUrl(url);
    }

    /**
     * Leaving through the head bar sets no result, so the caller gets RESULT_CANCELED instead of
     * the success code.
     */
    @Override
    public void onBackClick(View view) {
        finish();
    }

    /**
     * Does nothing for a null or empty id. When launched through a fragment, the result goes to
     * that fragment's onActivityResult.
     */
    public static void startActivity(Fragment context, String infoid, int requestCoode) {
        if (!TextUtils.isEmpty(infoid)) {
            Intent intent = new Intent(context.getActivity(), JobModifyWebActivity.class);
            intent.putExtra("infoid", infoid);
            context.startActivityForResult(intent, requestCoode);
        }
    }

    public static void startActivity(Activity context, String infoid, int requestCoode) {
        if (!TextUtils.isEmpty(infoid)) {
            Intent intent = new Intent(context, JobModifyWebActivity.class);
            intent.putExtra("infoid", infoid);
            context.startActivityForResult(intent, requestCoode);
        }
    }
}
