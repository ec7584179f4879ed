package com.dortefen.bangjob.job.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.databinding.ActivityInterDetailLayoutBinding;
import com.dortefen.bangjob.databinding.DialogInterTabLayoutBinding;
import com.dortefen.bangjob.job.mainmsg.interviewpage.JobInterTabAdapter;
import com.dortefen.bangjob.job.mainmsg.interviewpage.task.CancelOfflineRoomTask;
import com.dortefen.bangjob.job.mainmsg.interviewpage.task.InterviewCommitTabTask;
import com.dortefen.bangjob.job.mainmsg.interviewpage.task.InterviewDetailTask;
import com.dortefen.bangjob.job.mainmsg.interviewpage.task.InterviewTabDetailTask;
import com.dortefen.bangjob.job.mainmsg.interviewpage.vo.JobInterDetailVo;
import com.dortefen.bangjob.job.mainmsg.interviewpage.vo.JobInterFeedBackVo;
import com.dortefen.bangjob.job.mainmsg.interviewpage.vo.JobInterTabCommitVo;
import com.dortefen.bangjob.job.mainmsg.interviewpage.vo.JobInterTabVo;
import com.dortefen.bangjob.job.videointerview.vo.JobMultiResumeItemVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.protoconfig.module.bangjob.RouterPaths;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.wand.spi.android.ServiceProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 面试详情：按 interviewId 取详情并显示；待面试的可取消，已面试的可标记面试反馈
 */
@Route(path = RouterPaths.JOB_INTER_DETAIL_ACTIVITY)
public class JobInterDetailActivity extends RxActivity {

    public static final String KEY_INTERVIEW_ID = "interviewId";

    private ActivityInterDetailLayoutBinding binding;
    private JobInterDetailVo mDetail;

    public static void startJobInterDetailActivity(String interviewId) {
        Intent intent = new Intent(ServiceProvider.getApplication(), JobInterDetailActivity.class);
        intent.putExtra(KEY_INTERVIEW_ID, interviewId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ServiceProvider.getApplication().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInterDetailLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.headbar.setTitle(getString(R.string.job_inter_detail_title));
        binding.headbar.enableDefaultBackEvent(this);
        binding.jobInterBottomContainer.setVisibility(View.GONE);
        String interviewId = getIntent().getStringExtra(KEY_INTERVIEW_ID);
        if (TextUtils.isEmpty(interviewId)) {
            finish();
            return;
        }
        InterviewDetailTask task = new InterviewDetailTask();
        task.setInterviewParams(interviewId);
        setOnBusy(true);
        addSubscription(task.exeForObservable().subscribe(new SimpleSubscriber<JobInterDetailVo>() {
            @Override
            public void onNext(JobInterDetailVo vo) {
                setOnBusy(false);
                show(vo);
            }

            @Override
            public void onError(Throwable e) {
                setOnBusy(false);
                showErrormsg(e);
            }
        }));
    }

    private void show(JobInterDetailVo vo) {
        if (vo == null) {
            return;
        }
        mDetail = vo;
        binding.jobInterTitleTv.setText(vo.interviewTitle);
        String[] states = getResources().getStringArray(R.array.zz_joins_inter_states);
        binding.jobInterTitleStatusTv.setText(states[Math.max(0, Math.min(states.length - 1, vo.interviewState))]);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        binding.jobInterDetailTimeView.setContent(getString(R.string.job_inter_detail_time), vo.beginTime > 0 ? format.format(new Date(vo.beginTime)) : null);
        binding.jobInterDetailPositionView.setContent(getString(R.string.job_inter_detail_position), vo.interviewPosition);
        binding.jobInterDetailAddreseeView.setContent(getString(R.string.job_inter_detail_address), vo.interviewAddress);
        binding.jobInterDetailContactView.setContent(getString(R.string.job_inter_detail_contact), vo.interviewContactPerson);
        binding.jobInterDetailPhoneView.setContent(getString(R.string.job_inter_detail_phone), vo.interviewContactPhone);
        binding.jobInterDetailRemarksView.setContent(getString(R.string.job_inter_detail_remark), vo.interviewRemark);
        binding.jobInterBottomTipsTv.setText(vo.interviewComment);
        // 待面试的可取消，已面试的可标记反馈，已取消的不再操作
        binding.jobInterBottomContainer.setVisibility(vo.interviewState == 0 || vo.interviewState == 1 ? View.VISIBLE : View.GONE);
        binding.jobInterBottomBtn.setText(vo.interviewState == 0 ? R.string.zz_joins_inter_cancel : R.string.zz_joins_inter_feedback);
        binding.jobInterBottomBtn.setOnClickListener(v -> {
            if (mDetail.interviewState == 0) {
                cancelInterview();
            } else {
                showFeedback();
            }
        });
    }

    private void cancelInterview() {
        setOnBusy(true);
        addSubscription(new CancelOfflineRoomTask(mDetail.interviewId).exeForObservable().subscribe(new SimpleSubscriber<Wrapper02>() {
            @Override
            public void onNext(Wrapper02 wrapper) {
                setOnBusy(false);
                mDetail.interviewState = 2;
                show(mDetail);
            }

            @Override
            public void onError(Throwable e) {
                setOnBusy(false);
                showErrormsg(e);
            }
        }));
    }

    /** 面试反馈弹窗：选项来自 /interview/feedbacktype，确定后提交所选的一项 */
    private void showFeedback() {
        JobMultiResumeItemVo resume = mDetail.interviewResumeList.isEmpty() ? new JobMultiResumeItemVo() : mDetail.interviewResumeList.get(0);
        DialogInterTabLayoutBinding tab = DialogInterTabLayoutBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this, R.style.client_framework_NoAnimationDialog);
        dialog.setContentView(tab.getRoot());
        tab.jobInterTabResumeNameTv.setText(TextUtils.isEmpty(resume.name) ? mDetail.interviewTitle : resume.name);
        tab.jobInterTabResumeLabelTv.setText(mDetail.interviewPosition);
        JobInterTabAdapter adapter = new JobInterTabAdapter(pageInfo(), this);
        tab.jobInterTopTabRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tab.jobInterTopTabRecyclerView.setAdapter(adapter);
        tab.jobInterTabClose.setOnClickListener(v -> dialog.dismiss());
        addSubscription(new InterviewTabDetailTask(mDetail.interviewId, mDetail.interviewType, resume.sourceType).exeForObservable()
                .subscribe(new SimpleSubscriber<JobInterTabVo>() {
                    @Override
                    public void onNext(JobInterTabVo vo) {
                        adapter.setData(vo.feedBackList);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tab.jobInterTabNormalContainer.setVisibility(View.GONE);
                        tab.jobInterTabErrorContainer.setVisibility(View.VISIBLE);
                    }
                }));
        tab.jobInterTabBtn.setOnClickListener(v -> {
            JobInterFeedBackVo picked = null;
            for (JobInterFeedBackVo vo : adapter.getData()) {
                picked = vo.isCheck ? vo : picked;
            }
            if (picked == null) {
                return;
            }
            String text = picked.text;
            InterviewCommitTabTask commit = new InterviewCommitTabTask();
            commit.setInterviewParams(mDetail.interviewId, picked.feedBackId, "", resume.relationId);
            addSubscription(commit.exeForObservable().subscribe(new SimpleSubscriber<JobInterTabCommitVo>() {
                @Override
                public void onNext(JobInterTabCommitVo vo) {
                    dialog.dismiss();
                    mDetail.interviewComment = text;
                    binding.jobInterBottomTipsTv.setText(text);
                }

                @Override
                public void onError(Throwable e) {
                    showErrormsg(e);
                }
            }));
        });
        dialog.show();
    }
}
