/*
 * Screen for picking members from three tabbed lists, with a strip of chosen members and a confirm
 * button showing "selected/limit". The caller passes the starting selection, the limit, a room id
 * and a from mode. The fragments add members through addMember, and removals in the strip are
 * pushed back to every fragment. On confirm, the from mode decides whether the selection is
 * returned to the caller, sent as an invite request, or both.
 */
package com.dortefen.bangjob.job.videointerview.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.utils.StatusBarHelper;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.videointerview.adapter.JobSelectedMemberViewHolder;
import com.dortefen.bangjob.job.videointerview.fragment.AddMemberFragment;
import com.dortefen.bangjob.job.videointerview.task.JobInviteTask;
import com.dortefen.bangjob.job.videointerview.vo.JobMemberVo;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.framework.base.BaseActivity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class JobAddMemberActivity extends RxActivity {
    public final static String KEY_TOTAL = "key_total";
    public final static String KEY_MEMBERS = "key_members";
    public static final String KEY_FROM = "key_from";
    public final static String KEY_ROOM_ID = "key_room_id";

    public static final int FROM_CREATE_ROOM = 0;
    public static final int FROM_VIDEO_ROOM = 1;
    public static final int FROM_VIDEO_LIST = 2;

    /**
     * Chooses the confirm behaviour in complete(); one of the three FROM_ constants, defaulting to
     * FROM_CREATE_ROOM.
     */
    private int from = FROM_CREATE_ROOM;
    private String roomId;
    private IMTextView backIcon;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Button btn_ok;
    private LinearLayout layoutSelectedMember;
    private JobSelectedMemberViewHolder selectedMemberHolder;
    /**
     * Called by the selected-member strip with the member it removed; the member is deselected in
     * every tab and the counter is refreshed.
     */
    private JobSelectedMemberViewHolder.CallBack mCallBack = (jobMemberVo, position) -> updateListAndButton(jobMemberVo);
    /**
     * Selection limit enforced by addMember for user-driven adds; replaced by the KEY_TOTAL extra,
     * which also defaults to 3.
     */
    private int total = 3;
    private TabAdapter tabAdapter;

    /**
     * Launches only when the context is a BaseActivity, so the result comes back through its
     * onActivityResult; other contexts do nothing. The room id extra is added only when it is
     * non-empty.
     */
    public static void start(Context context, int requestCode, int from, ArrayList<JobMemberVo> members, int total, String roomId) {
        if (context instanceof BaseActivity) {
            Intent intent = new Intent(context, JobAddMemberActivity.class);
            intent.putParcelableArrayListExtra(KEY_MEMBERS, members);
            intent.putExtra(KEY_FROM, from);
            intent.putExtra(KEY_TOTAL, total);
            if (!TextUtils.isEmpty(roomId)) {
                intent.putExtra(KEY_ROOM_ID, roomId);
            }
            ((BaseActivity) context).startActivityForResult(intent, requestCode);
        }
    }

    private void updateListAndButton(JobMemberVo jobMemberVo) {
        updateList(jobMemberVo);
        updateButton();
    }

    private void updateList(JobMemberVo jobMemberVo) {
        // Every tab is searched because the same member may be shown as selected in any of the
        // three lists.
        for (AddMemberFragment fragment : tabAdapter.fragments) {
            fragment.deleteSelection(jobMemberVo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, Color.parseColor("#FFFFFF"));
        setContentView(R.layout.job_video_interview_add_member);
        // initView must run before the extras are read, because it creates selectedMemberHolder,
        // which receives the incoming member list.
        initView();
        initListener();
        if (getIntent() != null) {
            from = getIntent().getIntExtra(KEY_FROM, FROM_CREATE_ROOM);
            total = getIntent().getIntExtra(KEY_TOTAL, 3);
            roomId = getIntent().getStringExtra(KEY_ROOM_ID);
            ArrayList list = getIntent().getParcelableArrayListExtra(KEY_MEMBERS);
            if (list != null && list.size() > 0) {
                selectedMemberHolder.setMemberVoList(list);
            }
        }
        // Runs after total is read from the intent, so the button shows the real limit, e.g. "2/5"
        // rather than "2/3".
        updateButton();
        initFragment();
        Logger.dn(String.format("JobAddMember:%s,%s", from, selectedMemberHolder.getMemberVoList()));
    }

    private void initView() {
        backIcon = (IMTextView) findViewById(R.id.job_video_back_tv);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        layoutSelectedMember = (LinearLayout) findViewById(R.id.layout_selected_member);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(v -> complete());
        selectedMemberHolder = new JobSelectedMemberViewHolder(layoutSelectedMember, this,
                mCallBack, R.layout.job_add_member_selected_item, pageInfo());
    }

    /**
     * Does nothing when no member is selected, and the activity then stays open. Otherwise it
     * finishes after handling the selection according to from.
     */
    private void complete() {
        ZCMTrace.trace(pageInfo(), "multiinter_workerlist_page_complete_btn_clk");
        ArrayList<JobMemberVo> memberVoList = selectedMemberHolder.getMemberVoList();

        if (memberVoList.size() < 1) {
            return;
        }
        // When creating a room, no request is made here; the caller gets the list and room id back
        // as the result.
        if (from == FROM_CREATE_ROOM) {
            Logger.dn("memberVoList:" + memberVoList);
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra(KEY_MEMBERS, memberVoList);
            intent.putExtra(KEY_ROOM_ID, roomId);
            setResult(Activity.RESULT_OK, intent);
        } else {
            try {
                // The members payload is built by parsing the list's toString() as a JSON array;
                // any exception from building or starting the request is only printed, and the
                // screen still finishes.
                String members = JsonUtils.getJsonArray(memberVoList.toString()).toString();
                new JobInviteTask("zcm", roomId, members).exec(getCompositeSubscription(), new SimpleSubscriber<>());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The toast is shown right after the request is started, without waiting for its
            // response.
            if (from == FROM_VIDEO_ROOM) {
                IMCustomToast.makeText(mContext, "邀请成功", Toast.LENGTH_LONG).show();
            }
            // From the video list, the caller gets the result and listeners on the bus event
            // refresh the interview detail.
            if (from == FROM_VIDEO_LIST) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra(KEY_MEMBERS, memberVoList);
                intent.putExtra(KEY_ROOM_ID, roomId);
                setResult(Activity.RESULT_OK, intent);
                RxBus.getInstance().postEmptyEvent("interview_update_inter_detail");
            }
        }
        finish();
    }

    /**
     * Builds three tabs of the same fragment type, told apart only by the key_source argument; tab
     * order follows the order of addFragment calls.
     */
    private void initFragment() {
        tabAdapter = new TabAdapter(getSupportFragmentManager());
        //沟通过
        Bundle bundle = new Bundle();
        bundle.putString("key_source", "gt");
        AddMemberFragment addMemberFragment = new AddMemberFragment();
        addMemberFragment.setArguments(bundle);
        tabAdapter.addFragment(addMemberFragment, "已沟通");

        //下载过
        bundle = new Bundle();
        bundle.putString("key_source", "xz");
        addMemberFragment = new AddMemberFragment();
        addMemberFragment.setArguments(bundle);
        tabAdapter.addFragment(addMemberFragment, "已下载");

        //投递过
        bundle = new Bundle();
        bundle.putString("key_source", "td");
        addMemberFragment = new AddMemberFragment();
        addMemberFragment.setArguments(bundle);
        tabAdapter.addFragment(addMemberFragment, "已投递");

        viewPager.setAdapter(tabAdapter);
        // With three pages, a limit of 2 keeps every page alive whichever tab is shown.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initListener() {
        backIcon.setOnClickListener(v -> finish());
    }

    public ArrayList<JobMemberVo> getSelectedMemberVos() {
        return selectedMemberHolder.getMemberVoList();
    }

    /**
     * Toggles a member through the holder and returns true only when the selected count changed.
     * With userScroll true and the limit reached, it refuses: total 3 with 3 selected returns
     * false and changes nothing. With userScroll false, the limit is not checked, so the count can
     * exceed total.
     */
    public boolean addMember(JobMemberVo jobMemberVo, boolean userScroll) {
        int beforeSize = selectedMemberHolder.getBeanSize();
        if (userScroll && beforeSize >= total) {
            return false;
        }
        selectedMemberHolder.addOrDeleteMemberBean(jobMemberVo);

        return beforeSize != updateButton();
    }

    /**
     * Writes the "count/limit" label and returns the count, which addMember compares with the
     * count before its toggle.
     */
    private int updateButton() {
        int beanSize = selectedMemberHolder.getBeanSize();
        btn_ok.setText(String.format("%s/%s", beanSize, total));
        return beanSize;
    }

    /**
     * Holds the tab fragments and their titles in two parallel lists that addFragment keeps the
     * same length and order.
     */
    private static class TabAdapter extends FragmentPagerAdapter {
        private List<AddMemberFragment> fragments = new ArrayList<>();
        private List<String> titles = new ArrayList<>();

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public void addFragment(AddMemberFragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    /**
     * Adjusts the width and margins of each tab by reading the TabLayout's private mTabStrip field
     * through reflection; if that field is not declared on the runtime class, it logs and returns.
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels with the system display metrics, e.g. 10 dip at density 3.0 gives
        // 30 px, truncated to int.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 gives each tab an equal share of the strip's width after
            // margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
