package com.dortefen.bangjob.job.mainmsg.interviewpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.databinding.FragmentMainMsgInterviewAgreePageBinding;
import com.dortefen.bangjob.databinding.JobInterviewAgreeListItemLayoutBinding;
import com.dortefen.bangjob.job.activity.JobInterDetailActivity;
import com.dortefen.bangjob.job.activity.JobSelectInterListActivity;
import com.dortefen.bangjob.job.mainmsg.interviewpage.task.InterviewAgreeListTask;
import com.dortefen.bangjob.job.mainmsg.interviewpage.vo.JobInterAgreeVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.jobb.information.interfaces.IPageInterviewUserVisible;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 面试页“已约面”：分页列出约好的面试，点开看面试详情；筛选页选的面试方式重新拉取
 */
public class InterviewAgreeListFragment extends RxFragment implements IPageInterviewUserVisible,
        PullToRefreshBase.OnRefreshListener2<IMListView> {

    private FragmentMainMsgInterviewAgreePageBinding binding;
    private final InterviewAgreeListTask mTask = new InterviewAgreeListTask();
    private final List<JobInterAgreeVo.Item> mItems = new ArrayList<>();
    private final ItemAdapter mAdapter = new ItemAdapter();
    private boolean mUserVisible;
    private boolean mLoaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMainMsgInterviewAgreePageBinding.inflate(inflater, container, false);
        binding.jobInterviewAgreeListview.setAdapter(mAdapter);
        binding.jobInterviewAgreeListview.setOnRefreshListener(this);
        binding.jobInterviewAgreeListview.setMode(PullToRefreshBase.Mode.BOTH);
        binding.jobInterviewAgreeListview.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof JobInterAgreeVo.Item) {
                JobInterDetailActivity.startJobInterDetailActivity(((JobInterAgreeVo.Item) item).interviewId);
            }
        });
        addSubscription(RxBus.getInstance().toObservableOnMain(JobSelectInterListActivity.ACTION_AGREE_FILTER)
                .subscribe(event -> {
                    String[] filter = (String[]) ((SimpleEvent) event).getAttachObj();
                    mTask.setInterviewType(filter[0]);
                    load(true);
                }));
        mLoaded = false;
        if (mUserVisible) {
            load(true);
        }
        return binding.getRoot();
    }

    @Override
    public void onPageUserVisible(boolean visible) {
        mUserVisible = visible;
        if (visible && binding != null && !mLoaded) {
            load(true);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<IMListView> refreshView) {
        load(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<IMListView> refreshView) {
        load(false);
    }

    private void load(boolean refresh) {
        mLoaded = true;
        if (refresh) {
            mTask.resetPageIndex();
        }
        addSubscription(mTask.exeForObservable().subscribe(new SimpleSubscriber<JobInterAgreeVo>() {
            @Override
            public void onNext(JobInterAgreeVo vo) {
                if (binding == null) {
                    return;
                }
                if (refresh) {
                    mItems.clear();
                }
                if (vo != null && vo.interviewList != null) {
                    mItems.addAll(vo.interviewList);
                }
                mTask.nextPageIndex();
                mAdapter.notifyDataSetChanged();
                binding.jobInterviewAgreeListview.onRefreshComplete();
                binding.jobInterviewAgreeListview.setMode(vo == null || vo.lastPage
                        ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
                binding.jobInterviewAgreeErrorContainer.setVisibility(View.GONE);
                binding.jobInterviewAgreeNoDataContainer.setVisibility(mItems.isEmpty() ? View.VISIBLE : View.GONE);
                binding.jobInterviewAgreeListview.setVisibility(mItems.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                if (binding == null) {
                    return;
                }
                binding.jobInterviewAgreeListview.onRefreshComplete();
                if (mItems.isEmpty()) {
                    binding.jobInterviewAgreeErrorContainer.setVisibility(View.VISIBLE);
                    binding.jobInterviewAgreeNoDataContainer.setVisibility(View.GONE);
                    binding.jobInterviewAgreeListview.setVisibility(View.GONE);
                }
                showErrormsg(e);
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private class ItemAdapter extends BaseAdapter {
        private final SimpleDateFormat mDay = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        private final SimpleDateFormat mWeekday = new SimpleDateFormat("EEEE", Locale.CHINA);
        private final SimpleDateFormat mTime = new SimpleDateFormat("HH:mm", Locale.CHINA);

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            JobInterviewAgreeListItemLayoutBinding item = convertView == null
                    ? JobInterviewAgreeListItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : JobInterviewAgreeListItemLayoutBinding.bind(convertView);
            JobInterAgreeVo.Item vo = mItems.get(position);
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
}
