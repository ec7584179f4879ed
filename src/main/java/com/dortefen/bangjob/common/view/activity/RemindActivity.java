/*
 * Settings screen for message reminders, in three parts. The first is a local list of toggle
 * entries loaded from RemindHelper. The second is a system push row whose server-provided category
 * list appears only while notifications are enabled. The third is a WeChat push row driven by a
 * server status. onCreate wires the views and adapters once. onResume re-reads the notification
 * permission and repeats both server requests each time the screen comes back, for example after
 * the user returns from system settings. Each row's red dot is hidden for 72 hours after that row
 * was last tapped, using a timestamp stored in MMKV.
 */
package com.dortefen.bangjob.common.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.base.module.manager.SDKManager;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMScrollListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.notification.NotifyManager;
import com.dortefen.bangbang.uicomponents.togglebutton.listener.IOnToggleStateChangeListener;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.common.RemindEntity;
import com.dortefen.bangjob.common.rx.task.job.JobPushListTask;
import com.dortefen.bangjob.common.rx.task.job.JobSetPushCateTask;
import com.dortefen.bangjob.common.rx.task.job.JobWXPushTask;
import com.dortefen.bangjob.common.view.adapter.JobPushCateListAdapter;
import com.dortefen.bangjob.common.view.adapter.RemindAdapter;
import com.dortefen.bangjob.job.helper.RemindHelper;
import com.dortefen.bangjob.job.model.vo.JobPushCateListVo;
import com.dortefen.bangjob.job.model.vo.JobWXPushVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.utils.AndroidUtil;
import com.dortefen.client.framework.utils.MMKVHelper;
import com.dortefen.client.framework.utils.ZCMPermissions;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 提醒开关
 */
public class RemindActivity extends RxActivity implements IMHeadBar.IOnBackClickListener, AdapterView.OnItemClickListener {

    /**
     * 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms; the long literal makes the product long before it
     * is compared with a difference of millisecond timestamps.
     */
    public static final long MAX_TIME_DURATION = 3 * 24 * 60 * 60 * 1000L; //72小时
    private IMHeadBar mIMHeader;
    private IMScrollListView mListView;
    /**
     * The same list object is handed to RemindAdapter, so toggles and row clicks change entries in
     * place and the adapter sees them.
     */
    private ArrayList<RemindEntity> mArrayList;
    private RemindAdapter mRemindAdapter;
    private IOnToggleStateChangeListener mListener;

    private IMImageView mPushRedImg;
    /**
     * These two values are only sent as trace parameters, recording whether a red dot was visible.
     */
    public static final String STATE_RED = "1";
    public static final String STATE_NO_RED = "0";

    private IMTextView mPushMessageTv;
    public static final String PUSH_OPEN_STR = "已开启";
    public static final String PUSH_CLOSE_STR = "去开启";

    private RecyclerView mPushRecyclerView;
    private JobPushCateListAdapter mPushCateListAdapter;

    private IMImageView mWXPushRedImg;
    private View mWXPushContainer;
    private IMTextView mWXPushMessageTv;
    /**
     * Stays null until the first WeChat status response or error arrives; the container's click
     * handler checks for null.
     */
    private JobWXPushVo mJobWxPushVo;
    public static final String WX_PUSH_CLOSE_STR = "推荐开启";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_remind_list);
        mIMHeader = findViewById(R.id.remind_headbar);
        mIMHeader.setOnBackClickListener(this);

        mListView = findViewById(R.id.remind_list);
        // Loaded once here and not reloaded in onResume.
        mArrayList = RemindHelper.getListData(this);

        mPushMessageTv = findViewById(R.id.push_message_title_tv);
        mPushRedImg = findViewById(R.id.push_message_red_img);
        mPushRecyclerView = findViewById(R.id.push_cate_list);

        mWXPushContainer = findViewById(R.id.layout_wx_push_container);
        mWXPushMessageTv = findViewById(R.id.push_wx_push_title_tv);
        mWXPushRedImg = findViewById(R.id.wx_push_message_red_img);

        // Must run after mWXPushContainer is looked up above, because it attaches that container's
        // click listener.
        initListener();

        mListener = new IOnToggleStateChangeListener() {
            @Override
            public void onToggleStateChange(View view, boolean isOn) {
                // Relies on each toggle view carrying its RemindEntity as its tag; an untagged
                // view is ignored.
                RemindEntity remindEntity = (RemindEntity) view.getTag();
                if (remindEntity != null) {
                    remindEntity.setChecked(isOn);
                    remindChangeHandler(remindEntity);
                }
            }
        };
        mRemindAdapter = new RemindAdapter(this, mArrayList, mListener);
        mListView.setAdapter(mRemindAdapter);
        mListView.setOnItemClickListener(this);
        mPushCateListAdapter = new JobPushCateListAdapter(pageInfo(), this);
        mPushRecyclerView.setAdapter(mPushCateListAdapter);
        LinearLayoutManager l = new LinearLayoutManager(SDKManager.getContext());
        l.setOrientation(LinearLayoutManager.VERTICAL);
        mPushRecyclerView.setLayoutManager(l);
        // Switching a category row sends the new state to the server through setPushCate.
        mPushCateListAdapter.setOnViewItemClickListener((data, state) -> {
            setPushCate(data, state);
        });

        ZCMTrace.trace(pageInfo(), "zcm_remind_page_create");
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShowPushRed();
        getPushCateList();
        getWXPushStatus();
    }

    private void isShowPushRed() {
        String enabled = PUSH_OPEN_STR;
        // The label follows the system notification permission: open text when enabled, otherwise
        // the prompt to enable.
        if (!NotifyManager.checkNotifyEnabled(this)) {
            enabled = PUSH_CLOSE_STR;
        }
        mPushMessageTv.setText(enabled);

        long timeLong = MMKVHelper.getKV().getLong(JobSharedKey.JOB_REMIND_PUSH_SHOW_TIME, 0);
        // Tapped 10 hours ago: hidden. Never tapped (0) or tapped 80 hours ago: shown only if
        // notifications are disabled.
        if (timeLong != 0 && System.currentTimeMillis() - timeLong < MAX_TIME_DURATION) {
            mPushRedImg.setVisibility(View.GONE);
        } else {
            if (NotifyManager.checkNotifyEnabled(this)) {
                mPushRedImg.setVisibility(View.GONE);
            } else {
                mPushRedImg.setVisibility(View.VISIBLE);
            }
        }
        // Visibility is read back after the decision, so the trace reports what the user actually
        // sees.
        String showPushState = mPushRedImg.getVisibility() == View.VISIBLE ? STATE_RED : STATE_NO_RED;
        ZCMTrace.trace(pageInfo(), "zcm_message_remind_pushsetting_show", showPushState);
    }

    private void getPushCateList() {
        // With notifications off, the category list is hidden and no request is sent.
        if (!NotifyManager.checkNotifyEnabled(this)) {
            mPushRecyclerView.setVisibility(View.GONE);
            return;
        }
        JobPushListTask mTask = new JobPushListTask();
        addSubscription(mTask.exeForObservable().subscribe(new SimpleSubscriber<JobPushCateListVo>() {
            @Override
            public void onNext(JobPushCateListVo jobPushCateListVo) {
                super.onNext(jobPushCateListVo);
                // A null response, an empty list or a missing adapter hides the category list
                // instead of showing empty rows.
                if (jobPushCateListVo != null && !jobPushCateListVo.list.isEmpty() && mPushCateListAdapter != null) {
                    mPushRecyclerView.setVisibility(View.VISIBLE);
                    mPushCateListAdapter.setData(jobPushCateListVo.list);
                    mPushCateListAdapter.notifyDataSetChanged();
                } else {
                    mPushRecyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                showErrormsg(e);
                super.onError(e);
            }
        }));
    }

    private void setPushCate(JobPushCateListVo.JobPushCateVo data, boolean state) {
        // A null item or a blank categoryId sends nothing; this also guarantees that
        // updatePushCate can call equals on the id.
        if (data != null && !TextUtils.isEmpty(data.categoryId)) {
            JobSetPushCateTask mSetPushTask = new JobSetPushCateTask(data.categoryId, state ? 1 : 0);
            addSubscription(mSetPushTask.exeForObservable().subscribe(new SimpleSubscriber<Wrapper02>() {
                @Override
                public void onNext(Wrapper02 wrapper02) {
                    super.onNext(wrapper02);
                    // Server state is encoded as 1 for on and 0 for off, and it is merged back
                    // into the adapter only after success.
                    data.state = state ? 1 : 0;
                    updatePushCate(data);
                }

                @Override
                public void onError(Throwable e) {
                    showErrormsg(e);
                    //失败则需要恢复原状
                    if (state) {
                        // Turning a category on and failing leaves it at 0; turning it off and
                        // failing leaves it at 1, which is its value before the switch.
                        data.state = 0;
                    } else {
                        data.state = 1;
                    }
                    updatePushCate(data);
                }
            }));
        }
    }

    /**
     * Copies data.state onto every adapter item with the same categoryId, then redraws the whole
     * list; with an empty adapter list nothing is redrawn.
     */
    public void updatePushCate(JobPushCateListVo.JobPushCateVo data) {
        if (mPushCateListAdapter != null && data != null) {
            List<JobPushCateListVo.JobPushCateVo> all = mPushCateListAdapter.getData();
            if (all != null && !all.isEmpty()) {
                for (JobPushCateListVo.JobPushCateVo item : all) {
                    if (item != null && data.categoryId.equals(item.categoryId)) {
                        item.state = data.state;
                    }
                }
                mPushCateListAdapter.setData(all);
                mPushCateListAdapter.notifyDataSetChanged();
            }
        }
    }

    private void getWXPushStatus() {
        addSubscription(new JobWXPushTask().exeForObservable().subscribe(new SimpleSubscriber<JobWXPushVo>() {
            @Override
            public void onNext(JobWXPushVo jobWXPushVo) {
                super.onNext(jobWXPushVo);
                showWXContainer(jobWXPushVo);
            }

            @Override
            public void onError(Throwable throwable) {
                // On error a default object is rendered, so the WeChat row still gets its text and
                // red dot instead of staying blank.
                showWXContainer(null);
                super.onError(throwable);
            }
        }));
    }

    private void showWXContainer(JobWXPushVo vo) {
        if (vo == null) {
            mJobWxPushVo = new JobWXPushVo();
        } else {
            mJobWxPushVo = vo;
        }

        String enabled = PUSH_OPEN_STR;
        // Any wxState other than 1 counts as off and shows the recommend-to-enable text.
        if (mJobWxPushVo.wxState != 1) {
            enabled = WX_PUSH_CLOSE_STR;
        }
        mWXPushMessageTv.setText(enabled);

        // Read from the per-user store, so each account has its own WeChat red-dot timer, whereas
        // the push dot's timer is in the global store.
        long showTimeLong = MMKVHelper.getUserKV().getLong(JobSharedKey.JOB_REMIND_WX_PUSH_SHOW_TIME, 0);
        if (showTimeLong != 0 && System.currentTimeMillis() - showTimeLong < MAX_TIME_DURATION) {
            mWXPushRedImg.setVisibility(View.GONE);
        } else {
            if (mJobWxPushVo.wxState == 1) {
                mWXPushRedImg.setVisibility(View.GONE);
            } else {
                mWXPushRedImg.setVisibility(View.VISIBLE);
            }
        }
        String showPushState = mWXPushRedImg.getVisibility() == View.VISIBLE ? STATE_RED : STATE_NO_RED;
        ZCMTrace.trace(pageInfo(), "zcm_message_remind_wechat_show", showPushState);
    }

    public void initListener() {
        findViewById(R.id.layout_notice).setOnClickListener(view -> {
            // Tapping stores the current time, which starts the 72-hour suppression checked in
            // isShowPushRed.
            MMKVHelper.getKV().encode(JobSharedKey.JOB_REMIND_PUSH_SHOW_TIME, System.currentTimeMillis());
            // The state is traced before the dot is hidden, so the event records whether the dot
            // was showing when tapped.
            String showPushState = mPushRedImg.getVisibility() == View.VISIBLE ? STATE_RED : STATE_NO_RED;
            ZCMTrace.trace(pageInfo(), "zcm_message_remind_pushsetting_clk", showPushState);
            mPushRedImg.setVisibility(View.GONE);
            ZCMPermissions.toNotificationSettings(this, pageInfo());
        });
        mWXPushContainer.setOnClickListener(v -> {
            MMKVHelper.getUserKV().encode(JobSharedKey.JOB_REMIND_WX_PUSH_SHOW_TIME, System.currentTimeMillis());
            String showPushState = mWXPushRedImg.getVisibility() == View.VISIBLE ? STATE_RED : STATE_NO_RED;
            ZCMTrace.trace(pageInfo(), "zcm_message_remind_wechat_clk", showPushState);
            mWXPushRedImg.setVisibility(View.GONE);
            // An empty wxUrl, as after a failed status request, shows an error message instead of
            // jumping.
            if (mJobWxPushVo != null && !TextUtils.isEmpty(mJobWxPushVo.wxUrl)) {
                ZPRouter.jump(this, mJobWxPushVo.wxUrl);
            } else {
                showMsg("系统异常，请稍候");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WmdaAgent.onItemClick(parent, view, position, id);
        RemindEntity entity = mArrayList.get(position);
        boolean isChecked = entity.getChecked();
        // entity is the same object as the list element, so this flips it in place before the
        // adapter redraws and the handler persists it.
        mArrayList.get(position).setChecked(!isChecked);
        mRemindAdapter.notifyDataSetChanged();

        remindChangeHandler(entity);
    }


    /**
     * Matches the entry by its title against string resources. Turning sound or vibration on plays
     * a sample, and the same trace event is sent whether the toggle went on or off. Every entry
     * with a non-empty title is then persisted through RemindHelper.
     */
    private void remindChangeHandler(RemindEntity entity) {
        User.getInstance();
        if (entity != null && !StringUtils.isNullOrEmpty(entity.getTitle())) {
            if (entity.getChecked()) {
                if (entity.getTitle().equals(getResources().getString(R.string.remind_sound))) {
                    ZCMTrace.trace(pageInfo(), "zcm_remind_page_sound_reminder_clk");
                    AndroidUtil.notifySound(this);
                }
                if (entity.getTitle().equals(getResources().getString(R.string.remind_shake))) {
                    ZCMTrace.trace(pageInfo(), "zcm_remind_page_vibration_reminder_clk");
                    AndroidUtil.notifyVibrator(this);
                }
                if (entity.getTitle().equals(getResources().getString(R.string.job_setting_resume_title))) {
                }
            } else {
                if (entity.getTitle().equals(getResources().getString(R.string.remind_sound))) {
                    ZCMTrace.trace(pageInfo(), "zcm_remind_page_sound_reminder_clk");
                }
                if (entity.getTitle().equals(getResources().getString(R.string.remind_shake))) {
                    ZCMTrace.trace(pageInfo(), "zcm_remind_page_vibration_reminder_clk");
                }
                if (entity.getTitle().equals(getResources().getString(R.string.job_setting_resume_title))) {
                }
            }
            // The do-not-disturb click is traced whichever way the entry was toggled.
            if (entity.getTitle().equals(getString(R.string.remind_not_disturb))) {
                // 消息免扰
                ZCMTrace.trace(pageInfo(), "zcm_remind_page_msg_not_disturb_clk");
            }
            RemindHelper.setRemindType(entity, this);
        }
    }
}
