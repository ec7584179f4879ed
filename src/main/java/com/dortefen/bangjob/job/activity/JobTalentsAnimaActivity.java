/*
 * Plays a step-by-step reveal over the talents passed in as "needRobArray", then opens
 * JobRobbedTalentsActivity. The "from" extra picks a trace event and the robfrom tag stored in the
 * job cache. Any source other than the talents list also sets reGetTalent and saves today's date
 * under two per-user preference keys. Two main-thread handler loops run: one cycles the wave icon
 * every 200 ms until the last row is revealed, and one reveals a row every 500 ms. Back sets
 * mFinish and returns to JobMainInterfaceActivity instead.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.user.User;
import com.dortefen.bangjob.common.utils.SharedPreferencesUtil;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.job.adapter.JobDateTalentAnimaAdapter;
import com.dortefen.bangjob.job.model.vo.JobDateTalentVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class JobTalentsAnimaActivity extends BaseActivity implements View.OnClickListener, IMHeadBar.IOnBackClickListener {

    // 推人来源
    public static final int FROM_TALENTS_LIST = 0; // 来源于人才库-附近人才
    public static final int FROM_JIJIAN_PUBLISH_VIEW = 1; // 来源极简发布
    public static final int FROM_BATCH_PUBLISH_VIEW = 2; // 来源套餐发布
    public static final int FROM_NORMAL_PUBLISH_VIEW = 3; // 来源普通发布

    private IMHeadBar mHeadBar;
    private IMLinearLayout mAnimationLayout; // 动画布局
    private IMImageView mWaveIcon; // 几个蛋形动画
    private IMTextView mReceivedInfo; // 信息提醒
    private IMListView mList; // 列表

    private ArrayList<JobDateTalentVO> mListDataArray = new ArrayList<JobDateTalentVO>(); // 数据集合
    private JobDateTalentAnimaAdapter mListAdapter; // 列表适配器
    private AdapterClickListener mAdapterClickListener; // 列表点击响应
    /**
     * Five frames; the wave runnable steps its index through 0 to 4 and then wraps.
     */
    private int[] waveIconArr = {R.drawable.zp_tanlents_nearby_top1, R.drawable.zp_tanlents_nearby_top2,
            R.drawable.zp_tanlents_nearby_top3, R.drawable.zp_tanlents_nearby_top4, R.drawable.zp_tanlents_nearby_top5};

    private Handler mWaveHandler; // 波浪
    /**
     * A Handler built with no arguments binds to the looper of the thread creating the activity,
     * so the reveal steps run on the UI thread.
     */
    private Handler mInviteHandler = new Handler(); // 逐条显示
    /**
     * Once set, by back or by destroy, a pending final reveal step will not open the next screen.
     */
    private boolean mFinish = false;
    private int fromWhere = FROM_TALENTS_LIST;

    private SharedPreferencesUtil spUtil;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_batch_jobtalents_result_activity);

        Intent intent = super.getIntent();
        // A missing or unrecognised value falls through to the else branch below, which stores
        // robfrom "100".
        fromWhere = this.getIntent().getIntExtra("from", FROM_TALENTS_LIST);

        User user = User.getInstance();
        if(fromWhere == FROM_NORMAL_PUBLISH_VIEW){
        	Logger.trace("bjob_fbcg_putfbdfjqzz_show");
        	user.getJobCache().robfrom = "101";
        }else if(fromWhere == FROM_JIJIAN_PUBLISH_VIEW){
        	Logger.trace("bjob_fbcg_jijfbdfjqzz_show");
        	user.getJobCache().robfrom = "102";
        }else if(fromWhere == FROM_BATCH_PUBLISH_VIEW){
        	Logger.trace("bjob_fbcg_pilfbdfjqzz_show");
        	// Batch publishing stores the same robfrom "101" as normal publishing and differs only
        	// in its trace event.
        	user.getJobCache().robfrom = "101";
        }else{
        	user.getJobCache().robfrom = "100";
        }
        mListDataArray = (ArrayList<JobDateTalentVO>) intent.getSerializableExtra("needRobArray");
        
        if (mListDataArray != null && mListDataArray.size() > 0) {
            // Every row starts hidden; inviting later flips showReceive to true one row at a time.
            for (int i = 0; i < mListDataArray.size(); i++) {
                JobDateTalentVO vo = mListDataArray.get(i);
                vo.showReceive = false;
            }
        }
        // init must follow reading the extra, because it hands mListDataArray to the adapter and
        // starts both loops.
        init();
        
        if(fromWhere != FROM_TALENTS_LIST){
           user.getJobCache().reGetTalent = true; 
           // The pattern gives year, month and day joined by dots.
           SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy.MM.dd");
           String dateTime = dataFormat.format(new Date(Calendar.getInstance().getTimeInMillis()));

           spUtil = SharedPreferencesUtil.getInstance(this);
           // Each key is suffixed with the user's uid, so each account keeps its own date.
           spUtil.setString("tanlent_date_radar" + user.getUid(), dateTime);
           spUtil.setString("tanlent_date_busy" + user.getUid(), dateTime);
        }
    }

    private void init() {
        mHeadBar = (IMHeadBar) this.findViewById(R.id.job_batch_jobtalents_invite_headbar);
        mHeadBar.setOnBackClickListener(this);

        mAnimationLayout = (IMLinearLayout) this.findViewById(R.id.job_batch_jobtalents_invite_animation_layout);
        mWaveIcon = (IMImageView) this.findViewById(R.id.job_batch_jobtalents_invite_wave_icon);
        mReceivedInfo = (IMTextView) this.findViewById(R.id.job_batch_jobtalents_received_info);
        mList = (IMListView) this.findViewById(R.id.job_batch_jobtalents_invite_list);
        mAdapterClickListener = new AdapterClickListener();
        mListAdapter = new JobDateTalentAnimaAdapter(this, R.layout.job_batch_jobtalents_result_list_item, mListDataArray,
                mAdapterClickListener);
        mList.setAdapter(mListAdapter);
        mListAdapter.setListData(mListDataArray);

        initView();
        // The first reveal step fires 500 ms from now, and the first wave frame fires after 200
        // ms.
        inviting(0);
        showWave();
    }

    private void initView() {
        // Shows a count of 0 before the first row is revealed.
        String info = this.getString(R.string.job_batch_tanlent_info_front) + "<font color='#ff704f'>0</font>"
                + this.getString(R.string.job_invite_info_behind);
        mReceivedInfo.setText(Html.fromHtml(info));
    }

    /**
     * Each call posts one delayed step, and that step schedules the next. With 3 rows, rows 0, 1
     * and 2 appear at 0.5, 1.0 and 1.5 s, and the step at 2.0 s, whose index equals the size,
     * opens the next screen. With an empty list, the first step already takes the navigation
     * branch.
     */
    private void inviting(final int index) {
        mInviteHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (index < mListDataArray.size()) {
                    // The count shown is index + 1, the number of rows revealed so far, drawn in
                    // green.
                    String info = JobTalentsAnimaActivity.this.getString(R.string.job_batch_tanlent_info_front)
                            + "<font color='#66CC00'>" + String.valueOf(index + 1) + "</font>"
                            + JobTalentsAnimaActivity.this.getString(R.string.job_invite_info_behind);
                    mReceivedInfo.setText(Html.fromHtml(info));
                    mListDataArray.get(index).showReceive = true;

                    // On the last row the wave stops, and the next step is scheduled with index
                    // equal to size, which is the navigation step.
                    if (index == (mListDataArray.size() - 1)) {
                        hideWave();
                        inviting(mListDataArray.size());
                    } else {
                        inviting(index + 1);
                    }
                    // Passes the list to the adapter again so the newly revealed row is redrawn.
                    mListAdapter.setListData(mListDataArray);

                } else {
                    if (!mFinish) {
                        User.getInstance().getJobCache().mSkipToTalent = true;
                        Intent intent = new Intent(JobTalentsAnimaActivity.this, JobRobbedTalentsActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }, 500);
    }

    private void showWave() {
        // A new Handler is made on every tick and the same runnable is reposted through it.
        // hideWave therefore removes the pending post from the latest handler.
        mWaveHandler = new Handler();
        mWaveHandler.postDelayed(runnable, 200);
    }

    private void hideWave() {
        if (mWaveHandler != null) {
            mWaveHandler.removeCallbacks(runnable);
            mWaveHandler = null;
        }
    }

    private Runnable runnable = new Runnable() {
        int index = 0;

        @Override
        public void run() {
            // Wraps after the fifth frame. Together with the length check below, the index stays
            // within waveIconArr.
            if (index == 5) {
                index = 0;
            }
            if (index < waveIconArr.length) {
                mWaveIcon.setImageResource(waveIconArr[index]);
                mWaveIcon.setVisibility(View.VISIBLE);
            }
            index++;
            // Reschedules itself, so frames keep changing every 200 ms until hideWave runs.
            showWave();
        }
    };

    // 列表点击响应
    private class AdapterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Each clickable view's tag holds its row position as text; Integer.parseInt throws if
            // the tag is not numeric.
            int position = Integer.parseInt(v.getTag().toString());
            JobDateTalentVO vo = mListDataArray.get(position);
            int id = v.getId();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the icon loop and pending reveal steps so nothing more runs after destroy.
        hideWave();
        mFinish = true;
        // Passing null removes every pending reveal step posted to mInviteHandler.
        mInviteHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackClick(View v) {
        // Set before starting the main screen so that a pending final reveal step does not also
        // open JobRobbedTalentsActivity.
        mFinish = true;
        Intent intent = new Intent();
        intent.setClass(this, JobMainInterfaceActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing JobMainInterfaceActivity
        // in the task instead of stacking a new one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	// The back key takes the same path as the head bar back button.
        	onBackClick(null);
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

}
