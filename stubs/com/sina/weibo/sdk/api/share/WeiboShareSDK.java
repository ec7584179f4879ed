// Stand-in for the Weibo SDK (share). No Weibo app is on this machine: a request is answered as
// failed through the handler that the next handleWeiboResponse names.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class WeiboShareSDK {

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                return false;
            }

            @Override
            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
                if (intent == null || !intent.hasExtra("_weibo_resp_errcode")) {
                    return false;
                }
                BaseResponse resp = new BaseResponse();
                resp.errCode = intent.getIntExtra("_weibo_resp_errcode", 2);
                resp.errMsg = intent.getStringExtra("_weibo_resp_errstr");
                response.onResponse(resp);
                return true;
            }

            @Override
            public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request,
                                       AuthInfo authInfo, String token, WeiboAuthListener listener) {
                Intent answer = new Intent(activity, activity.getClass());
                answer.putExtra("_weibo_resp_errcode", 2);
                answer.putExtra("_weibo_resp_errstr", "Weibo unavailable");
                answer.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(answer);
                return false;
            }
        };
    }
}
