// Stand-in for the Weibo SDK 4.x (sign-in). No Weibo app is on this machine: authorize reports
// the sign-in as unavailable.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(WeiboAuthListener listener) {
        listener.onWeiboException(new WeiboException("Weibo unavailable"));
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
