/*
 * Shows the jobs carried in the launch intent as a list so that one can be chosen for a given
 * resume, with a line above it summarising the resume's target city, work type and category.
 * startMatchJobListActivity packs the check result, the resume item, a list position and a source
 * type into the intent, and init reads them back before it builds the adapter. A row tap either
 * hands the job id to a callback registered beforehand through the static soft reference and
 * closes the page, or stores the id on the resume and runs the invite action. The page also closes
 * when a resume-update or invite-success event arrives on the bus. Its button starts the
 * job-publish flow.
 */
package com.dortefen.bangjob.job.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.adapter.JobMatchJoblistAdapter;
import com.dortefen.bangjob.job.jobaction.action.InviteResumeNextAction;
import com.dortefen.bangjob.job.model.vo.JobInviteBeforeCheckVo;
import com.dortefen.bangjob.job.model.vo.JobSelectMatchItemVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.mvp.ActionActivity;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.module.job.publish.common.JobCheckPublishHelper;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

/**
 * desc   : 指定简历的职位列表页
 */
public class MatchJobListActivity extends ActionActivity implements View.OnClickListener, AdapterView.OnItemClickListener, IMHeadBar.IOnBackClickListener {

    /**
     * Held statically and softly, so the callback outlives the launch call but can still be
     * collected under memory pressure; the first row tap that finds it uses it and then clears it,
     * so each registration works once.
     */
    private static SoftReference<MatchJobListCallback> sMatchJobListCallback;
    private IMHeadBar headbar;
    private IMListView matchjoblist;
    private JobMatchJoblistAdapter jobMatchJoblistAdapter;
    private ArrayList<JobSelectMatchItemVo> mListDataArray = new ArrayList<>();
    private JobInviteBeforeCheckVo mJobPushResnmeVo;
    private JobResumeListItemVo jobResumeListItemVo;
    /**
     * Position supplied by the caller, or -1 when absent, and forwarded to the invite action; it
     * is not the position of the tapped row.
     */
    private int position;
    /**
     * Source type from the intent, or -1 when absent, forwarded unchanged to the invite action.
     */
    private int sourceType;
    private Button job_newjob_button;
    private LinearLayout targetLayout;
    private TextView targetTextView;

    /**
     * 职位选择监听回调
     */
    public interface MatchJobListCallback{
        /**
         * 选中选中职位
         * @param jobId 职位 id
         */
        void onJobItemSelected(long jobId);
    }

    /**
     * Call before launching the page; a later call replaces the earlier reference.
     */
    public static void setMatchJobListCallback(MatchJobListCallback listCallback){
        sMatchJobListCallback = new SoftReference<MatchJobListCallback>(listCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ZCMTrace.trace(pageInfo(),"nearby_communicate_positionlist_page_create");

        //1、初始化View
        init();

        //2、初始化事件
        initEvent();

    }

    private void init() {
        setContentView(R.layout.activity_match_job_list);

        headbar = (IMHeadBar) findViewById(R.id.match_job_headbar);
        headbar.setOnBackClickListener(this);
        headbar.setTitle(getString(R.string.job_select_position));

        matchjoblist = (IMListView) findViewById(R.id.matchjoblist);
        targetLayout = (LinearLayout) findViewById(R.id.target_layout);
        targetTextView = (TextView) findViewById(R.id.target_text_view);

        Intent intent = getIntent();

        // These keys must match the ones written in startMatchJobListActivity, which only launches
        // when the check result has a non-empty job list and the resume item is non-null; init
        // relies on both.
        mJobPushResnmeVo = (JobInviteBeforeCheckVo) intent.getSerializableExtra("needdata");
        jobResumeListItemVo = (JobResumeListItemVo) intent.getSerializableExtra("resumelistitemdata");
        position = intent.getIntExtra("position", -1);
        sourceType = intent.getIntExtra("sourceType", -1);

        jobMatchJoblistAdapter = new JobMatchJoblistAdapter(MatchJobListActivity.this);

        // The jobs are copied into mListDataArray, which onItemClick indexes by row position, so
        // the adapter and the click handler see the same order.
        mListDataArray.clear();
        mListDataArray.addAll(mJobPushResnmeVo.jobs);

        if(mJobPushResnmeVo.jobs == null || mJobPushResnmeVo.jobs.size() <= 0){

        }else{
            jobMatchJoblistAdapter.setmArrayList(mListDataArray);
        }

        matchjoblist.setAdapter(jobMatchJoblistAdapter);
        matchjoblist.setOnItemClickListener(this);

        job_newjob_button = (Button) findViewById(R.id.publish_button);
        job_newjob_button.setOnClickListener(this);

        setTargetInfo(mJobPushResnmeVo);
    }

    /**
     * Each subscription is registered through addSubscription, and either event closes the page.
     */
    private void initEvent(){
        //监听简历更新
        addSubscription(RxBus.getInstance().toObservableOnMain("resume_detial_update").subscribe(new SimpleSubscriber<Event>(){
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                finish();
            }
        }));

        //注册监听 邀请成功
        addSubscription(RxBus.getInstance().toObservableOnMain("invite_success").subscribe(new SimpleSubscriber<Event>(){
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                finish();
            }
        }));

    }

    @Override
    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        WmdaAgent.onItemClick(parent,view,position,id);

        ZCMTrace.trace(pageInfo(), "chooseposition_click");

        // Positions outside the copied list are ignored, as are null items.
        if(position >= 0 && position < mListDataArray.size()){
            JobSelectMatchItemVo item = mListDataArray.get(position);

            if(item == null){
                return;
            }

            final long selectedJobId = item.jobid;

            // When a callback is registered, only it receives the id. The reference is then
            // cleared so the next page falls back to the invite path, and the page closes.
            final MatchJobListCallback listCallback = sMatchJobListCallback != null ? sMatchJobListCallback.get() : null;
            if (listCallback != null) {
                listCallback.onJobItemSelected(selectedJobId);
                sMatchJobListCallback.clear();
                sMatchJobListCallback = null;
                finish();
            }else {
                // Without a callback, the chosen job id is written onto the resume item. The
                // invite action then gets the caller's position (this.position, shadowed here by
                // the parameter) and the source type.
                jobResumeListItemVo.applyjobid = selectedJobId;
                execNewAction(new InviteResumeNextAction(MatchJobListActivity.this, this.position, jobResumeListItemVo, sourceType));
            }

        }

    }

    /**
     * Builds text like City-Type-Category from the non-empty parts, each followed by "-", then
     * drops the last dash. For example, city "A", an empty type and category "C" give "A-C-" and
     * then "A-C". The row stays hidden when vo is null or all three parts are empty.
     */
    private void setTargetInfo(JobInviteBeforeCheckVo vo) {
        targetLayout.setVisibility(View.GONE);
        StringBuffer ttb = new StringBuffer();

        if (vo != null) {
            //城市
            if (!TextUtils.isEmpty(vo.targetCityName)) {
                ttb.append(vo.targetCityName);
                ttb.append("-");
            }
            //性质
            if (!TextUtils.isEmpty(vo.workTypeName)) {
                ttb.append(vo.workTypeName);
                ttb.append("-");
            }
            //工种
            if (!TextUtils.isEmpty(vo.targetCateName)) {
                ttb.append(vo.targetCateName);
                ttb.append("-");
            }
        }
        String tt = ttb.toString();
        if (tt.length() > 0) {
            tt = tt.substring(0, tt.length() - 1);
        }

        if (!TextUtils.isEmpty(tt)) {
            targetLayout.setVisibility(View.VISIBLE);
            targetTextView.setText(tt);
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Only the publish button is handled; a new helper is created on every click with this
        // page's info and a fixed source label.
        if(v.getId() == R.id.publish_button){
            ZCMTrace.trace(pageInfo(),"chooseposition_publish_click");
            JobCheckPublishHelper jobCheckPublishHelper = new JobCheckPublishHelper(this, this.pageInfo(), "SourceJobChoosePositions");
            jobCheckPublishHelper.jobPublishLoadData();
        }
    }

    /**
     * 职位选择页面跳入口
     */
    public static void startMatchJobListActivity(Activity activity, JobInviteBeforeCheckVo mJobPushResnmeVo, JobResumeListItemVo jobResumeListItemVo, int pos, int jbmSource){
        // Nothing is launched when the check result is null or has no jobs, or when the resume
        // item is null, so the page never opens with an empty list.
        if(mJobPushResnmeVo != null && mJobPushResnmeVo.jobs != null && !mJobPushResnmeVo.jobs.isEmpty() && jobResumeListItemVo != null){
            Intent intent = new Intent(activity, MatchJobListActivity.class);

            intent.putExtra("needdata", mJobPushResnmeVo);
            intent.putExtra("resumelistitemdata", jobResumeListItemVo);
            intent.putExtra("position", pos);
            intent.putExtra("sourceType", jbmSource);

            activity.startActivity(intent);
        }
    }

}
