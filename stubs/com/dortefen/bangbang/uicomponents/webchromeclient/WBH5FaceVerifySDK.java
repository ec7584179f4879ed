/*
 * Stand-in for the face-verification vendor's H5 helper (an outside face-verify service that can't
 * be had here). No page is taken for the vendor's face-verify page, so the web views keep their own
 * file chooser and permission handling.
 */
package com.dortefen.bangbang.uicomponents.webchromeclient;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WBH5FaceVerifySDK {

    private static final WBH5FaceVerifySDK INSTANCE = new WBH5FaceVerifySDK();

    public static WBH5FaceVerifySDK getInstance() {
        return INSTANCE;
    }

    public boolean isTencentH5FaceVerify(String url) {
        return false;
    }

    public boolean isTencentH5FaceVerify(WebView webView, WebChromeClient.FileChooserParams params, String acceptType) {
        return false;
    }

    public boolean receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void recordVideoForApi21(WebView webView, ValueCallback<Uri[]> callback, Activity activity,
                                    WebChromeClient.FileChooserParams params) {
        if (callback != null) {
            callback.onReceiveValue(null);
        }
    }
}
