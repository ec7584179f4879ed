package com.telnetor.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.telnetor.sdk.order.AgentsInfo;
import com.telnetor.sdk.utils.Utils;

/**
 * 支付与充值页的基类：向支付中心发请求（地址经 Utils.payCenterUrl 指到本机的支付中心）和提示框
 */
public abstract class ParentActivity extends Activity {

    protected String mTag = null;

    protected Activity mTopActivity = null;

    private final AsyncHttpClient httpClient = new AsyncHttpClient();

    public abstract void goBack();

    public abstract void payment(String response);

    protected abstract void dismissLoadingDialog();

    protected void onHttpPost(String url, String cookie, RequestParams params, AsyncHttpResponseHandler handler) {
        httpClient.removeHeader("cookie");
        if (!TextUtils.isEmpty(cookie)) {
            httpClient.addHeader("cookie", cookie);
        }
        httpClient.post(this, Utils.payCenterUrl(url), params, handler);
    }

    protected void onCancelRequest() {
        httpClient.cancelRequests(this, true);
    }

    protected void onHttpError(Throwable error, String content) {
        Toast.makeText(this, R.string.pay58_network_error, Toast.LENGTH_SHORT).show();
    }

    protected void showSimpleDialog(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(R.string.pay58_confirm, null).show();
    }

    protected void showAlertDialog(Context context, int messageId) {
        showSimpleDialog(context, context.getString(messageId));
    }

    protected void showPayFailDialog(Context context, String message) {
        new AlertDialog.Builder(context).setTitle(R.string.dialog_pay_fail)
                .setMessage(TextUtils.isEmpty(message) ? Utils.failMessage(context) : message)
                .setPositiveButton(R.string.pay58_confirm, null).setCancelable(false).show();
    }

    protected void showAgentsPayDialog(Context context, String title, String message, AgentsInfo info) {
        StringBuilder text = new StringBuilder(message);
        if (info != null && !TextUtils.isEmpty(info.getName())) {
            text.append('\n').append(info.getName());
        }
        if (info != null && !TextUtils.isEmpty(info.getPhone())) {
            text.append('\n').append(info.getPhone());
        }
        new AlertDialog.Builder(context).setTitle(title).setMessage(text)
                .setPositiveButton(R.string.pay58_confirm, null).show();
    }
}
