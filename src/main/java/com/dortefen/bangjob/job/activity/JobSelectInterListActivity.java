package com.dortefen.bangjob.job.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.databinding.JobSelectInterListBinding;
import com.dortefen.bangjob.job.mainmsg.interviewpage.JobInterTabAdapter;
import com.dortefen.bangjob.job.mainmsg.interviewpage.vo.JobInterFeedBackVo;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.framework.base.RxActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 面试列表的筛选：选面试方式（已结束的列表还可选面试标记），确定后把 {方式, 标记} 发给对应列表
 */
public class JobSelectInterListActivity extends RxActivity {

    public static final String ACTION_AGREE_FILTER = "job_select_inter_agree_filter";
    public static final String ACTION_COMPLETE_FILTER = "job_select_inter_complete_filter";
    private static final String KEY_IS_COMPLETE = "isComplete";

    private final List<JobInterFeedBackVo> mWays = new ArrayList<>();
    private final List<JobInterFeedBackVo> mMarkers = new ArrayList<>();
    private JobInterTabAdapter mWayAdapter;
    private JobInterTabAdapter mMarkerAdapter;

    public static void startSelectInterListActivity(Activity activity, boolean isComplete) {
        Intent intent = new Intent(activity, JobSelectInterListActivity.class);
        intent.putExtra(KEY_IS_COMPLETE, isComplete);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JobSelectInterListBinding binding = JobSelectInterListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        boolean isComplete = getIntent().getBooleanExtra(KEY_IS_COMPLETE, false);
        binding.jobSelectInterTv.setText(R.string.job_select_inter_title);
        options(mWays, getResources().getStringArray(R.array.job_select_inter_way_ids), getResources().getStringArray(R.array.job_select_inter_ways));
        mWayAdapter = new JobInterTabAdapter(pageInfo(), this, mWays);
        binding.jobInterWayRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.jobInterWayRecyclerView.setAdapter(mWayAdapter);
        if (isComplete) {
            options(mMarkers, getResources().getStringArray(R.array.job_select_inter_marker_ids), getResources().getStringArray(R.array.job_select_inter_markers));
            mMarkerAdapter = new JobInterTabAdapter(pageInfo(), this, mMarkers);
            binding.jobInterMarkersRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            binding.jobInterMarkersRecyclerView.setAdapter(mMarkerAdapter);
        } else {
            binding.jobInterMarkersContainer.setVisibility(View.GONE);
            binding.jobInterMarkersRecyclerView.setVisibility(View.GONE);
        }
        binding.jobSelectInterResetBtn.setOnClickListener(v -> {
            mWayAdapter.refreshData(mWays.get(0));
            if (mMarkerAdapter != null) {
                mMarkerAdapter.refreshData(mMarkers.get(0));
            }
        });
        binding.jobSelectInterConfirmBtn.setOnClickListener(v -> {
            String[] filter = {checked(mWays), mMarkers.isEmpty() ? "-1" : checked(mMarkers)};
            RxBus.getInstance().postEvent(new SimpleEvent<>(isComplete ? ACTION_COMPLETE_FILTER : ACTION_AGREE_FILTER, filter));
            finish();
        });
    }

    private static void options(List<JobInterFeedBackVo> into, String[] ids, String[] texts) {
        for (int i = 0; i < ids.length; i++) {
            JobInterFeedBackVo vo = new JobInterFeedBackVo();
            vo.feedBackId = ids[i];
            vo.text = texts[i];
            vo.isCheck = i == 0;
            into.add(vo);
        }
    }

    private static String checked(List<JobInterFeedBackVo> options) {
        for (JobInterFeedBackVo vo : options) {
            if (vo.isCheck) {
                return vo.feedBackId;
            }
        }
        return options.get(0).feedBackId;
    }
}
