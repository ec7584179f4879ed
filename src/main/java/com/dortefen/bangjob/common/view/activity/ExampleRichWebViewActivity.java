/*
 * Builds a RichWebView in code, initialises it with this activity and loads a fixed page. It also
 * exposes two public methods tagged with JavaScriptMethod, each with a jsCmd value. Each handler
 * gets a request carrying the command name and parameters, logs both, and writes a string reply
 * through the response; one of them also closes the activity.
 */
package com.dortefen.bangjob.common.view.activity;

import android.os.Bundle;

import com.dortefen.bangjob.common.utils.javascript.JavaScriptMethod;
import com.dortefen.bangjob.common.utils.javascript.JavaScriptRequest;
import com.dortefen.bangjob.common.utils.javascript.JavaScriptResponse;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.jump.webviews.RichWebView;

public class ExampleRichWebViewActivity extends BaseActivity {

    private RichWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        mWebView = new RichWebView(this);
        // init receives this activity and runs before any page is loaded.
        mWebView.init(this);
        mWebView.ppuLoadUrl("https://www.baidu.com");
    }

    @JavaScriptMethod(jsCmd = "zcm_finishView")
    public void testFinishView(JavaScriptRequest jsRequest, JavaScriptResponse jsResponse) {
        Logger.td("example", "js 关闭窗口....");
        Logger.td("example", "js 发送的指令名称:" + jsRequest.getCmd(), "js 发送的指令参数:" + jsRequest.getParams());
        // The reply is written first, while the activity is still running; finish() comes after
        // it.
        jsResponse.write("finish over");
        finish();
    }

    @JavaScriptMethod(jsCmd = "miaolegemide")
    public void testMiaoLeGeMide(JavaScriptRequest jsRequest, JavaScriptResponse jsResponse) {
        Logger.td("example", "js 发送的指令名称:" + jsRequest.getCmd(), "js 发送的指令参数:" + jsRequest.getParams());
        jsResponse.write("喵～");
    }
}
