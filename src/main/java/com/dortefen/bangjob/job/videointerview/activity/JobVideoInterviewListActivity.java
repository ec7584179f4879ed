package com.dortefen.bangjob.job.videointerview.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortefen.bangjob.databinding.JobVideoInterviewListBinding;
import com.dortefen.bangjob.job.videointerview.adapter.JobVideoInterviewAdapter;
import com.dortefen.bangjob.job.videointerview.task.JobVideoInterviewListTask;
import com.dortefen.bangjob.job.videointerview.vo.JobVideoInterviewVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.protoconfig.module.bangjob.RouterPaths;

/**
 * The video interview page: its entries as the server lists them, each opening its action; an
 * error view with a retry when the list can't be had.
 */
@Route(path = RouterPaths.JOB_VIDEO_INTERVIEW_LIST_ACTIVITY)
public class JobVideoInterviewListActivity extends RxActivity {
    private JobVideoInterviewListBinding binding;
    private JobVideoInterviewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = JobVideoInterviewListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.jobVideoBackTv.setOnClickListener(v -> finish());
        binding.jobVideoErrorBtn.setOnClickListener(v -> loadData());
        binding.jobVideoInterviewList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JobVideoInterviewAdapter(pageInfo(), this);
        binding.jobVideoInterviewList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData() {
        addSubscription(submitForObservableWithBusy(new JobVideoInterviewListTask())
                .subscribe(new SimpleSubscriber<JobVideoInterviewVo>() {
                    @Override
                    public void onNext(JobVideoInterviewVo vo) {
                        if (vo == null) {
                            showError(true);
                            return;
                        }
                        showError(false);
                        setText(binding.jobVideoTitleTv, vo.title);
                        setText(binding.jobVideoSubtitleTv, vo.subTitle);
                        adapter.setData(vo.list);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showError(true);
                        showErrormsg(e);
                    }
                }));
    }

    private void showError(boolean error) {
        binding.jobVideoErrorView.setVisibility(error ? View.VISIBLE : View.GONE);
        binding.jobVideoNormalView.setVisibility(error ? View.GONE : View.VISIBLE);
        binding.jobVideoInterviewList.setVisibility(error ? View.GONE : View.VISIBLE);
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(StringUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
