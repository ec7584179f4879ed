package com.dortefen.bangjob.job.mainmsg.interviewpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangjob.databinding.FragmentMainMsgInterviewCompletePageBinding;
import com.dortefen.bangjob.databinding.JobInterviewCompleteListItemLayoutBinding;
import com.dortefen.bangjob.job.activity.JobInterDetailActivity;
import com.dortefen.bangjob.job.activity.JobSelectInterListActivity;
import com.dortefen.bangjob.job.mainmsg.interviewpage.task.InterviewCompleteListTask;
import com.dortefen.bangjob.job.mainmsg.interviewpage.vo.JobInterCompleteVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.jobb.information.interfaces.IPageInterviewUserVisible;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 面试页“已结束”：分页列出面试过的求职者与面试结果，点开看面试详情；筛选页选的方式与标记重新拉取
 */
public class InterviewCompleteListFragment extends RxFragment implements IPageInterviewUserVisible,
        PullToRefreshBase.OnRefreshListener2<IMListView> {

    private FragmentMainMsgInterviewCompletePageBinding binding;
    private final InterviewCompleteListTask mTask = new InterviewCompleteListTask();
    private final List<JobInterCompleteVo.Item> mItems = new ArrayList<>();
    private final ItemAdapter mAdapter = new ItemAdapter();
    private boolean mUserVisible;
    private boolean mLoaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMainMsgInterviewCompletePageBinding.inflate(inflater, container, false);
        binding.jobInterviewCompleteListview.setAdapter(mAdapter);
        binding.jobInterviewCompleteListview.setOnRefreshListener(this);
        binding.jobInterviewCompleteListview.setMode(PullToRefreshBase.Mode.BOTH);
        binding.jobInterviewCompleteListview.setOnItemClickListener((parent, view, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            if (item instanceof JobInterCompleteVo.Item) {
                JobInterDetailActivity.startJobInterDetailActivity(((JobInterCompleteVo.Item) item).interviewId);
            }
        });
        addSubscription(RxBus.getInstance().toObservableOnMain(JobSelectInterListActivity.ACTION_COMPLETE_FILTER)
                .subscribe(event -> {
                    String[] filter = (String[]) ((SimpleEvent) event).getAttachObj();
                    mTask.setInterviewParams(filter[0], filter[1]);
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
        addSubscription(mTask.exeForObservable().subscribe(new SimpleSubscriber<JobInterCompleteVo>() {
            @Override
            public void onNext(JobInterCompleteVo vo) {
                if (binding == null) {
                    return;
                }
                if (refresh) {
                    mItems.clear();
                }
                if (vo != null && vo.resumeList != null) {
                    mItems.addAll(vo.resumeList);
                }
                mTask.nextPageIndex();
                mAdapter.notifyDataSetChanged();
                binding.jobInterviewCompleteListview.onRefreshComplete();
                binding.jobInterviewCompleteListview.setMode(vo == null || vo.lastPage
                        ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
                binding.jobInterviewCompleteErrorContainer.setVisibility(View.GONE);
                binding.jobInterviewCompleteNoDataContainer.setVisibility(mItems.isEmpty() ? View.VISIBLE : View.GONE);
                binding.jobInterviewCompleteListview.setVisibility(mItems.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                if (binding == null) {
                    return;
                }
                binding.jobInterviewCompleteListview.onRefreshComplete();
                if (mItems.isEmpty()) {
                    binding.jobInterviewCompleteErrorContainer.setVisibility(View.VISIBLE);
                    binding.jobInterviewCompleteNoDataContainer.setVisibility(View.GONE);
                    binding.jobInterviewCompleteListview.setVisibility(View.GONE);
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
        private final SimpleDateFormat mTime = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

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
            JobInterviewCompleteListItemLayoutBinding item = convertView == null
                    ? JobInterviewCompleteListItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : JobInterviewCompleteListItemLayoutBinding.bind(convertView);
            JobInterCompleteVo.Item vo = mItems.get(position);
            Docker.getGlobalVisitor().getFontManager().setCustomFontText(vo.fontKey, item.interviewCompleteNameTv, vo.name);
            if (!TextUtils.isEmpty(vo.icon)) {
                item.userIcon.setImageURI(vo.icon);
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
}
