/*
 * Hosts the phone bind/unbind screen. On a fresh start it places a BindOrUnbindFragment in the
 * container, passing it the intent's bind flag, publish action, from_login marker and the device
 * id as arguments. It also keeps the Request taken from the intent. Results passed to onResult are
 * reported through LoginResultHelper under an operate code derived from that Request, and the
 * screen then closes; leaving by back with an empty back stack reports a failure instead.
 * launchBindOrUnbind starts the flow through LoginClient with operate 3 for binding and 5
 * otherwise.
 */
package com.dortefen.loginsdk.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.activity.BaseLoginActivity;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.internal.LoginResultHelper;
import com.dortefen.loginsdk.internal.ResultCallback;
import com.dortefen.loginsdk.utils.device.DeviceInfo;
import com.dortefen.loginsdk.views.base.RequestLoadingView;

public class PhoneBindOrUnbindActivity extends BaseLoginActivity implements ResultCallback {

    Request request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginsdk_account_fragment_group);
        // Read on every creation, including recreation, because onResult and onBackPressed both
        // reach it through getOperateCode.
        request = LoginResultHelper.getRequest(getIntent());

        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            String bindString = intent.getStringExtra("BIND");//绑定或解绑的标记
            String pulishAction = intent.getStringExtra("ACTION");//发帖action
            String fromLogin = intent.getStringExtra("from_login");
            BindOrUnbindFragment fragment = null;
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.container, fragment = new BindOrUnbindFragment());
            //参数传递
            Bundle bundle = new Bundle();
            bundle.putString("isbind", bindString);
            bundle.putString("PUBLISH_ACTION", pulishAction);
            bundle.putString("0", DeviceInfo.getDeviceId());
            bundle.putString("from_login", fromLogin);
            // Arguments are attached before commit so the fragment can read them once it is
            // created.
            fragment.setArguments(bundle);
            ft.commit();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 启动绑定解绑界面
     *
     * @param context      启动的context
     * @param bindOrUnbind 绑定或者解绑手机
     */
    public static void launchBindOrUnbind(Context context, String bindOrUnbind) {
        Request request;
        // Any value other than exactly "bind", null included, takes the unbind path with operate
        // 5.
        if ("bind".equals(bindOrUnbind)) {
            request = new Request.Builder().setOperate(3).create();
        } else {
            request = new Request.Builder().setOperate(5).create();
        }
        LoginClient.launch(context, request);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super has already popped a fragment if one was on the back stack; a count of zero means
        // the screen itself is closing, so the caller gets a failure result.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {
            LoginResultHelper.deliverResult(getOperateCode(), false, "绑定失败");
        }
    }

    @Override
    public void onResult(int type, String msg, RequestLoadingView... loadingViews) {
        int operate = getOperateCode();
        // 0 is success, while 1 and 2 are both delivered as failures with the given message; any
        // other type delivers nothing and leaves the screen open.
        switch (type) {
            case 0:
                LoginResultHelper.deliverResult(operate, true, msg);
                finish();
                break;
            case 1:
                LoginResultHelper.deliverResult(operate, false, msg);
                finish();
                break;
            case 2:
                LoginResultHelper.deliverResult(operate, false, msg);
                finish();
                break;
            default:
                break;
        }
    }

    private int getOperateCode() {
        // Maps the request's operate to the result code: 3 stays 3, and anything else, such as the
        // 5 set for unbinding, becomes 4.
        return request.getOperate() == 3 ? 3 : 4;
    }


}
