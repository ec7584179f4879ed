package com.dortefen.client.module.boss.community.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.module.boss.community.R;
import com.dortefen.client.module.boss.community.task.DynamicPublishTask;
import com.dortefen.client.module.boss.community.vo.Feed;

/**
 * 发布一条文字动态，成功后关闭页面
 */
public class CommunityDynamicPublishActivity extends RxActivity {

    private EditText mEditContent;

    public static void start(Context context) {
        Intent intent = new Intent(context, CommunityDynamicPublishActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_activity_dynamic_publish);
        IMHeadBar headBar = findViewById(R.id.headbar);
        headBar.enableDefaultBackEvent(this);
        headBar.setRightButtonText(R.string.community_publish);
        headBar.setOnRightBtnClickListener(view -> publish());
        mEditContent = findViewById(R.id.edit_content);
    }

    private void publish() {
        String content = mEditContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            IMCustomToast.show(this, getString(R.string.community_publish_empty));
            return;
        }
        ZCMTrace.trace(pageInfo(), "zcm_circle_publish_click");
        addSubscription(submitForObservableWithBusy(new DynamicPublishTask(content, null, null)).subscribe(new SimpleSubscriber<Feed>() {
            @Override
            public void onNext(Feed feed) {
                super.onNext(feed);
                IMCustomToast.showSuccess(CommunityDynamicPublishActivity.this, getString(R.string.community_publish_success));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrormsg(e);
            }
        }));
    }
}
