package com.dortefen.client.module.boss.community.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.module.boss.community.R;
import com.dortefen.client.module.boss.community.helper.CommunityNoticeMsgRepository;
import com.dortefen.client.module.boss.community.view.fragment.CommunityInteractionFragment;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 消息页面
 */
public class CommunityMessageActivity extends RxActivity implements ViewPager.OnPageChangeListener {
    public static final int PAGE_COUNT = 2;
    public static void start(Context context) {
        Intent intent = new Intent();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setClass(context, CommunityMessageActivity.class);
        context.startActivity(intent);
    }

    Fragment[] fragments = new Fragment[PAGE_COUNT];

    private ViewPager viewPager;
    private FragmentPagerAdapter adapter;

    private View layoutNoticeTabIndex, layoutImTabIndex;
    private TextView txtImUnreadNum, txtNoticeUnreadNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_activity_message);

        findViewById(R.id.head_bar_left_button).setOnClickListener(this);

        viewPager = findViewById(R.id.view_pager);
        viewPager.addOnPageChangeListener(this);
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return PAGE_COUNT;
            }

            @Override
            public Fragment getItem(int position) {
                if (fragments[position] != null) {
                    return fragments[position];
                }
                if (position == 0) {
                    fragments[0] = new CommunityInteractionFragment();
                } else {
                    fragments[1] =  Docker.getGlobalVisitor().getBossCommunityChatListFragment();
                }
                return fragments[position];
            }

        };
        viewPager.setAdapter(adapter);

        layoutNoticeTabIndex = findViewById(R.id.layout_head_notice);
        layoutNoticeTabIndex.setOnClickListener(this);
        txtNoticeUnreadNum = findViewById(R.id.txt_notice_unread_num);

        layoutImTabIndex = findViewById(R.id.layout_head_im);
        layoutImTabIndex.setOnClickListener(this);
        txtImUnreadNum = findViewById(R.id.txt_im_unread_num);

        initEvent();
        bindNoReadCount();
        layoutNoticeTabIndex.performClick();
        ZCMTrace.trace(pageInfo(), "jobdiscovery_feedmsgcontainer_page_create");
    }

    private void initEvent() {
        addSubscription(RxBus.getInstance()
                .toObservableOnMain("im_boss_community_noread_chaged")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override public void onNext(Event event) {
                        super.onNext(event);
                        bindNoReadCount();
                    }
                }));
        addSubscription(RxBus.getInstance()
                .toObservableOnMain("job_boss_fresh_msg")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override public void onNext(Event event) {
                        super.onNext(event);
                        bindNoReadCount();
                    }
                }));
    }

    private void bindNoReadCount() {
        int bossCommunityNoReadCount = Docker.getGlobalVisitor()
                .getIMNoReadCounter()
                .getBossCommunityNoReadCount();
        txtImUnreadNum.setText(CommunityNoticeMsgRepository.getNoReadText(bossCommunityNoReadCount));
        txtImUnreadNum.setVisibility(bossCommunityNoReadCount > 0 ? View.VISIBLE : View.GONE);

        String noReadText = CommunityNoticeMsgRepository.getNoReadText(CommunityNoticeMsgRepository.getNoReadNum());
        txtNoticeUnreadNum.setText(noReadText);
        txtNoticeUnreadNum.setVisibility(TextUtils.isEmpty(noReadText) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int vid = v.getId();
        if (vid == R.id.head_bar_left_button) {
            onBackPressed();
        } else if (vid == R.id.layout_head_notice) {
            layoutNoticeTabIndex.setSelected(true);
            layoutImTabIndex.setSelected(false);
            viewPager.setCurrentItem(0);
            ZCMTrace.trace(pageInfo(), "jobdiscovery_feedmsgcontainer_notify_btn_clk");
        } else if (vid == R.id.layout_head_im) {
            layoutNoticeTabIndex.setSelected(false);
            layoutImTabIndex.setSelected(true);
            viewPager.setCurrentItem(1);
            ZCMTrace.trace(pageInfo(), "jobdiscovery_feedmsgcontainer_msg_btn_clk");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if(position == 0){
            layoutNoticeTabIndex.performClick();
        }else {
            layoutImTabIndex.performClick();
            adapter.getItem(1).setUserVisibleHint(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
