package com.dortefen.bangjob.job.videointerview.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortefen.bangjob.databinding.JobMultiResumeListBinding;
import com.dortefen.bangjob.job.videointerview.adapter.JobMultiResumeListAdapter;
import com.dortefen.bangjob.job.videointerview.task.GetMultiResumeListTask;
import com.dortefen.bangjob.job.videointerview.vo.JobMultiResumeListVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;

/**
 * The candidates of one multi-person interview room.
 */
public class JobMultiResumeListActivity extends RxActivity {
    public static final String KEY_ROOM_ID = "key_room_id";

    private JobMultiResumeListBinding binding;
    private JobMultiResumeListAdapter adapter;
    private String roomId;

    public static void startJobMultiResumeListActivity(Context context, String roomId) {
        Intent intent = new Intent(context, JobMultiResumeListActivity.class);
        intent.putExtra(KEY_ROOM_ID, roomId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roomId = getIntent().getStringExtra(KEY_ROOM_ID);
        binding = JobMultiResumeListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.jobMultiResumeBackTv.setOnClickListener(v -> finish());
        binding.jobMultiResumeListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JobMultiResumeListAdapter(pageInfo(), this);
        binding.jobMultiResumeListView.setAdapter(adapter);
        binding.jobMultiResumeListViewRefresh.setOnRefreshListener(this::loadData);
        binding.jobMultiResumeErrorView.setOnClickListener(v -> loadData());
        loadData();
    }

    private void loadData() {
        addSubscription(submitForObservable(new GetMultiResumeListTask(roomId))
                .subscribe(new SimpleSubscriber<JobMultiResumeListVo>() {
                    @Override
                    public void onNext(JobMultiResumeListVo vo) {
                        binding.jobMultiResumeListViewRefresh.setRefreshing(false);
                        binding.jobMultiResumeErrorView.setVisibility(View.GONE);
                        adapter.setData(vo == null ? null : vo.list);
                        adapter.notifyDataSetChanged();
                        boolean empty = adapter.getItemCount() == 0;
                        binding.jobMultiResumeNoDataView.setVisibility(empty ? View.VISIBLE : View.GONE);
                        binding.jobMultiResumeListView.setVisibility(empty ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.jobMultiResumeListViewRefresh.setRefreshing(false);
                        binding.jobMultiResumeErrorView.setVisibility(View.VISIBLE);
                        showErrormsg(e);
                    }
                }));
    }
}
