package com.dortefen.bangjob.job.mainmsg.interviewpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.databinding.FragmentMainMsgInterviewAgreePageBinding;
import com.dortefen.bangjob.databinding.JobInterviewAgreeListItemLayoutBinding;
import com.dortefen.bangjob.job.activity.JobSelectInterListActivity;
import com.dortefen.bangjob.job.mainmsg.interviewpage.task.InterviewAgreeListTask;
import com.dortefen.bangjob.job.mainmsg.interviewpage.vo.JobInterAgreeVo;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 面试页“已约面”：分页列出约好的面试，点开看面试详情；筛选页选的面试方式重新拉取
 */
public class InterviewAgreeListFragment extends InterviewListFragment<JobInterAgreeVo, JobInterAgreeVo.Item> {

    private final InterviewAgreeListTask mTask = new InterviewAgreeListTask();
    private final SimpleDateFormat mDay = new SimpleDateFormat("MM月dd日", Locale.CHINA);
    private final SimpleDateFormat mWeekday = new SimpleDateFormat("EEEE", Locale.CHINA);
    private final SimpleDateFormat mTime = new SimpleDateFormat("HH:mm", Locale.CHINA);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentMainMsgInterviewAgreePageBinding binding = FragmentMainMsgInterviewAgreePageBinding.inflate(inflater, container, false);
        return setUpPage(binding.getRoot(), binding.jobInterviewAgreeListview, binding.jobInterviewAgreeErrorContainer,
                binding.jobInterviewAgreeNoDataContainer, JobSelectInterListActivity.ACTION_AGREE_FILTER);
    }

    @Override
    protected BaseEncryptTask<JobInterAgreeVo> getTask() {
        return mTask;
    }

    @Override
    protected void onFilter(String[] filter) {
        mTask.setInterviewType(filter[0]);
    }

    @Override
    protected List<JobInterAgreeVo.Item> getPageItems(JobInterAgreeVo vo) {
        return vo.interviewList;
    }

    @Override
    protected boolean isLastPage(JobInterAgreeVo vo) {
        return vo.lastPage;
    }

    @Override
    protected String getInterviewId(JobInterAgreeVo.Item item) {
        return item.interviewId;
    }

    @Override
    protected View getItemView(JobInterAgreeVo.Item vo, View convertView, ViewGroup parent) {
        JobInterviewAgreeListItemLayoutBinding item = convertView == null
                ? JobInterviewAgreeListItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : JobInterviewAgreeListItemLayoutBinding.bind(convertView);
        Date date = new Date(vo.interviewTime);
        item.inviteviewAgreeDayTv.setText(mDay.format(date));
        item.inviteviewAgreeWorkdayTv.setText(mWeekday.format(date));
        item.inviteviewAgreeTimeTv.setText(mTime.format(date));
        item.inviteviewAgreePositionNameTv.setText(vo.positionName);
        item.inviteviewAgreeTypeTv.setText(vo.interviewType);
        item.inviteviewAgreePeopleTv.setText(getString(R.string.job_interview_agree_people, vo.peopleNum));
        return item.getRoot();
    }
}
