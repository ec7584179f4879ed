/*
 * A QA screen that sends a request built from a typed URL and shows the JSON reply as a tree. The
 * head bar's right button joins the URL and parameter fields and hands the path to send. send
 * builds a FreedomApi call through RetrofitApiFactory and enqueues it. The callback touches no
 * views; it posts a message to Myhandle, which either renders the JSON or shows a failure toast.
 */
package com.dortefen.client.framework.qa;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMEditText;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.framework.R;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.protoconfig.serviceapi.api.FreedomApi;
import com.dortefen.client.framework.qa.jsonview.JsonViewLayout;
import com.dortefen.client.framework.rx.retrofit.OkHttpResponse;
import com.dortefen.client.framework.rx.retrofit.RetrofitApiFactory;

import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

public class DebugTestRequestActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {

    IMHeadBar imHeadBar;

    JsonViewLayout jsonViewLayout;

    IMEditText urlET;

    IMEditText paramsET;

    Myhandle myhandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.client_framework_activity_test_request_layout);
        imHeadBar = (IMHeadBar) findViewById(R.id.qatest_debug_header);
        jsonViewLayout = (JsonViewLayout) findViewById(R.id.json);
        urlET = (IMEditText) findViewById(R.id.test_request_url);
        paramsET = (IMEditText) findViewById(R.id.test_request_params);
        // Created in onCreate, so the handler binds to the main thread's Looper and its
        // handleMessage can update views.
        myhandle = new Myhandle(new WeakReference<DebugTestRequestActivity>(this));
        imHeadBar.setRightButtonText("发送");
        imHeadBar.setOnRightBtnClickListener(new IMHeadBar.IOnRightBtnClickListener() {
            @Override
            public void onRightBtnClick(View view) {
                String url = urlET.getText().toString();
                String params = paramsET.getText().toString();
                // Only the URL must be non-empty and the params are appended as typed: URL "a/b"
                // with params "x=1" sends "a/b?x=1", and empty params send "a/b?".
                if (!TextUtils.isEmpty(url)) {
                    send(url + "?" + params);
                } else {
                    IMCustomToast.makeText(DebugTestRequestActivity.this, "请求url为空", 2);
                }
            }
        });
    }

    @Override
    public void onBackClick(View view) {
    }


    /**
     * Clears the layout before binding, so each send shows only the latest reply.
     */
    private void showJsonView(JSONObject jsb) {
        jsonViewLayout.clean();
        jsonViewLayout.bindJson(jsb);
    }

    private void send(String urlPath) {
        FreedomApi freedomApi = RetrofitApiFactory.createApi(FreedomApi.class);
        Call<ResponseBody> call = freedomApi.getLoadData(urlPath);
        call.enqueue(new OkHttpResponse("DebugTestRequestActivity") {
            @Override
            public void onResponseSuccess(String result, JSONObject jResponse) throws Exception {
                // what = 1 marks success and carries the parsed JSONObject in obj, which
                // handleMessage casts back.
                Message message = new Message();
                message.what = 1;
                message.obj = jResponse;
                myhandle.sendMessage(message);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call,t);
                // what = -1 marks failure and carries no payload; the superclass handler runs
                // first.
                myhandle.sendEmptyMessage(-1);
            }
        });
    }

    /**
     * Static, so it holds no implicit reference to the activity. The activity is reached only
     * through the weak reference, so a pending reply does not keep it from being collected.
     */
    private static class Myhandle extends Handler {

        private WeakReference<DebugTestRequestActivity> contextWeakReference;

        public Myhandle(WeakReference<DebugTestRequestActivity> contextWeakReference) {
            this.contextWeakReference = contextWeakReference;
        }

        @Override
        public void handleMessage(Message msg) {
            DebugTestRequestActivity activity = contextWeakReference.get();
            // the activity may already be gone when the response arrives
            if (activity == null) {
                return;
            }
            // Codes other than 1 and -1 are ignored.
            switch (msg.what) {
                case -1:
                    IMCustomToast.makeText(activity, "请求失败", 2);
                    break;
                case 1:
                    activity.showJsonView((JSONObject) msg.obj);
                    break;
            }
        }

    }
}
