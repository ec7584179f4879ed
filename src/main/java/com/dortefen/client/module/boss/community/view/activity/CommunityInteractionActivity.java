/*
 * Hosts CommunityInteractionFragment below a head bar whose right button leads to
 * CommunityDiscoveryActivity. onCreate sets the layout before initView looks up the head bar and
 * container, then records a page-creation trace event.
 */
package com.dortefen.client.module.boss.community.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.module.boss.community.R;
import com.dortefen.client.module.boss.community.view.fragment.CommunityInteractionFragment;

public class CommunityInteractionActivity extends RxActivity {
    public static void start(Context context) {
        Intent intent = new Intent();
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setClass(context, CommunityInteractionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_activity_interaction);
        initView();
        ZCMTrace.trace(pageInfo(), "jobdiscovery_interaction_page_create");
    }

    private void initView() {
        IMHeadBar headBar = findViewById(R.id.headbar);
        headBar.enableDefaultBackEvent(this);
        headBar.setRightButtonText(R.string.community_right_title_text);
        // The right button records an entry click tagged "msg" and then opens
        // CommunityDiscoveryActivity.
        headBar.setOnRightBtnClickListener(new IMHeadBar.IOnRightBtnClickListener() {
            @Override
            public void onRightBtnClick(View view) {
                ZCMTrace.trace(pageInfo(), "zcm_circle_entry_click", "msg");
                CommunityDiscoveryActivity.start(CommunityInteractionActivity.this);
            }
        });
        // After recreation the fragment manager restores the fragment into the container, so
        // adding only when the container is empty avoids stacking a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            CommunityInteractionActivity.addFragment(this, R.id.container, new CommunityInteractionFragment());
        }
    }

    /**
     * Adds the fragment in a single transaction; commit() schedules it rather than running it at
     * once, and it throws if called after the activity's state has been saved.
     */
    public static void addFragment(FragmentActivity activity, int containerViewId, Fragment fragment) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(containerViewId, fragment);
        transaction.commit();
    }
}
