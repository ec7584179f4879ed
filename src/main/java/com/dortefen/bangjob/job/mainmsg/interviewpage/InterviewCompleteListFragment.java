package com.dortefen.bangjob.job.mainmsg.interviewpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dortefen.bangjob.databinding.FragmentMainMsgInterviewCompletePageBinding;
import com.dortefen.bangjob.databinding.JobInterviewCompleteListItemLayoutBinding;
import com.dortefen.bangjob.job.activity.JobSelectInterListActivity;
import com.dortefen.bangjob.job.mainmsg.interviewpage.task.InterviewCompleteListTask;
import com.dortefen.bangjob.job.mainmsg.interviewpage.vo.JobInterCompleteVo;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.rx.task.BaseEncryptTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 面试页“已结束”：分页列出面试过的求职者与面试结果，点开看面试详情；筛选页选的方式与标记重新拉取
 */
public class InterviewCompleteListFragment extends InterviewListFragment<JobInterCompleteVo, JobInterCompleteVo.Item> {

    private final InterviewCompleteListTask mTask = new InterviewCompleteListTask();
    private final SimpleDateFormat mTime = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentMainMsgInterviewCompletePageBinding binding = FragmentMainMsgInterviewCompletePageBinding.inflate(inflater, container, false);
        return setUpPage(binding.getRoot(), binding.jobInterviewCompleteListview, binding.jobInterviewCompleteErrorContainer,
                binding.jobInterviewCompleteNoDataContainer, JobSelectInterListActivity.ACTION_COMPLETE_FILTER);
    }

    @Override
    protected BaseEncryptTask<JobInterCompleteVo> getTask() {
        return mTask;
    }

    @Override
    protected void onFilter(String[] filter) {
        mTask.setInterviewParams(filter[0], filter[1]);
    }

    @Override
    protected List<JobInterCompleteVo.Item> getPageItems(JobInterCompleteVo vo) {
        return vo.resumeList;
    }

    @Override
    protected boolean isLastPage(JobInterCompleteVo vo) {
        return vo.lastPage;
    }

    @Override
    protected String getInterviewId(JobInterCompleteVo.Item item) {
        return item.interviewId;
    }

    @Override
    protected View getItemView(JobInterCompleteVo.Item vo, View convertView, ViewGroup parent) {
        JobInterviewCompleteListItemLayoutBinding item = convertView == null
                ? JobInterviewCompleteListItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : JobInterviewCompleteListItemLayoutBinding.bind(convertView);
        Docker.getGlobalVisitor().getFontManager().setCustomFontText(vo.fontKey, item.interviewCompleteNameTv, vo.name);
        if (!TextUtils.isEmpty(vo.icon)) {
            item.userIcon.setImageURI(vo.icon);
        } else {
            item.userIcon.setImageURI((String) null);
        }
        item.interviewCompletePositionTv.setText(vo.positionName);
        item.interviewCompleteTimeTv.setText(mTime.format(new Date(vo.interviewTime)));
        item.interviewCompleteTypeTv.setText(vo.interviewType);
        item.interviewCompleteStatueTv.setText(vo.interviewState);
        item.interviewCompleteLabelTv.setText(vo.interviewMarker);
        item.interviewCompleteLabelTv.setVisibility(TextUtils.isEmpty(vo.interviewMarker) ? View.GONE : View.VISIBLE);
        return item.getRoot();
    }
}
