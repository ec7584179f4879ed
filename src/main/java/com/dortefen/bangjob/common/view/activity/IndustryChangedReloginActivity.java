/*
 * Runs a relogin after the user switches industry, showing the launch layout in the meantime.
 * onCreate records the start time, reads and bounds the industry id from the intent, and then
 * startRelogin posts a clean-up event and sends the relogin request. Responses arrive in
 * onResponse and are passed to a UiHandler bound to this activity.
 */
package com.dortefen.bangjob.common.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.dortefen.bangjob.R;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.bangjob.proguard.RegisterRequest;
import com.dortefen.bangjob.proguard.EventBus;
import com.dortefen.bangjob.proguard.EventCallback;
import com.dortefen.bangjob.proguard.ReloginRequest;
import com.dortefen.bangjob.proguard.ProxyBaseActivity;
import com.dortefen.bangjob.proguard.UiHandler;
import com.dortefen.client.hotfix.Hack;

/**
 * 切换行业后，先清除用户的数据，再去做重新登录请求
 */
public class IndustryChangedReloginActivity extends ProxyBaseActivity {

    private UiHandler messageHandler;
    private int industryId = 0;

    private long startTime = 0;
    private long pendingTime = 0;

    public IndustryChangedReloginActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Static accessors let other code read startTime and read or write pendingTime on a given
     * instance; this class itself only sets startTime.
     */
    public static long getPendingTime(IndustryChangedReloginActivity activity) {
        return activity.pendingTime;
    }

    public static long setPendingTime(IndustryChangedReloginActivity activity, long pendingTime) {
        activity.pendingTime = pendingTime;
        return pendingTime;
    }

    public static long getStartTime(IndustryChangedReloginActivity activity) {
        return activity.startTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        messageHandler = new UiHandler(this);
        startTime = System.currentTimeMillis();
        parseIndustryId();
        startRelogin();
    }


    /**
     * 开始重新登录
     */
    private void startRelogin() {
        RegisterRequest request = new RegisterRequest(messageHandler, this);
        ReloginRequest reloginRequest = request.getReloginRequest();
        // The relogin request from RegisterRequest gets the industry id as a string (for example,
        // 3 becomes "3") and is then set back on the request.
        reloginRequest.setIndustryId(industryId + "");
        request.setReloginRequest(reloginRequest);
        // The clean-up event is posted and dispatched before the relogin request is sent.
        EventBus.getInstance().post("FINISH_ALL_ACTIVITY_AND_CLEAN_DATA", new EventCallback());
        EventBus.getInstance().dispatch();

        request.relogin(reloginRequest.getUserName(),
                reloginRequest.getPassword(),
                industryId, false);
    }

    @Override
    protected void onResponse(ProxyEntity response) {
        // Message.obtain takes a message from the shared pool; the response travels in obj, so
        // UiHandler handles it on the handler's thread.
        Message message = Message.obtain();
        message.obj = response;
        messageHandler.sendMessage(message);
    }

    private void parseIndustryId() {
        industryId = getIntent().getIntExtra("IndustryId", 0);
        // Only ids 0 to 4 are kept; anything else, such as 7 or -1, falls back to 0, which is also
        // the value when the extra is missing.
        if (industryId != 0 && industryId != 1 && industryId != 2 && industryId != 3 && industryId != 4) {
            industryId = 0;
        }
    }

    @Override
    public void notifyCallback(EventCallback callback) {
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Starting another activity and finishing this one both use the same slide-in-from-right,
        // slide-out-to-left transition.
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }
}
