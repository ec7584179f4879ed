package com.dortefen.bangjob.job.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.business.activity.BusinessProductWebActivity;
import com.dortefen.bangjob.common.rx.task.job.BusinessJobListTask;
import com.dortefen.bangjob.job.interfaces.IPagePromotionVisible;
import com.dortefen.bangjob.job.model.vo.BusinessTabJobVo;
import com.dortefen.bangjob.job.model.vo.BusinessTabListVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.HeaderAndFooterRecyclerAdapter;
import com.dortefen.client.framework.base.loadrecyclerview.RecyclerLoadMoreHelper;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPromotionVo;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广页的一个标签页：该标签下可推广的职位，每行的按钮打开购买页
 */
public class JobPromotionFragment extends RxFragment implements IPagePromotionVisible {

    private final BusinessJobListTask mTask = new BusinessJobListTask();
    private BusinessTabListVo mTab;
    private String mSelectListId = "-1";
    private TextView mTopTips;
    private View mNoData;
    private TextView mNoDataTips;
    private Button mNoDataBtn;
    private JobAdapter mAdapter;
    private RecyclerLoadMoreHelper<BusinessTabJobVo.JobItem> mLoadMoreHelper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_job_promotion, container, false);
        mTopTips = root.findViewById(R.id.job_promotion_top_tips);
        mNoData = root.findViewById(R.id.job_promotion_no_data);
        mNoDataTips = root.findViewById(R.id.job_promotion_no_data_tips);
        mNoDataBtn = root.findViewById(R.id.job_promotion_no_data_btn);
        // 没有可推广的职位时回到打开本页的职位管理
        mNoDataBtn.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        RecyclerView list = root.findViewById(R.id.job_promotion_job_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new JobAdapter(pageInfo(), getContext());
        list.setAdapter(mAdapter);
        mLoadMoreHelper = new RecyclerLoadMoreHelper<>(list, mAdapter, () -> load(false));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 视图建好前已切到本页
        if (mTab != null) {
            load(true);
        }
    }

    /**
     * 每次切到本页都从第一页重新加载
     */
    @Override
    public void onPageUserVisible(BusinessTabListVo tab) {
        if (tab == null) {
            return;
        }
        mTab = tab;
        if (mAdapter != null) {
            load(true);
        }
    }

    private void load(boolean firstPage) {
        if (mTab == null) {
            return;
        }
        JobUserInfo userInfo = JobUserInfo.getInstance();
        String isVip = userInfo != null && userInfo.isVip() ? "1" : "0";
        if (firstPage) {
            mTask.setBusinessParams(String.valueOf(mTab.tabId), isVip);
        } else {
            mTask.setBusinessParams(String.valueOf(mTab.tabId), isVip, mSelectListId);
        }
        addSubscription(submitForObservable(mTask).subscribe(new SimpleSubscriber<BusinessTabJobVo>() {
            @Override
            public void onNext(BusinessTabJobVo vo) {
                super.onNext(vo);
                List<BusinessTabJobVo.JobItem> jobs = vo == null || vo.jobList == null ? new ArrayList<>() : vo.jobList;
                if (vo != null && !StringUtils.isEmpty(vo.selectListId)) {
                    mSelectListId = vo.selectListId;
                }
                if (firstPage) {
                    showTips(vo);
                }
                boolean hasMore = jobs.size() >= mTask.getPageSize();
                mLoadMoreHelper.onSucceed(jobs, firstPage, hasMore);
                if (hasMore) {
                    mTask.nextPageIndex();
                }
                mAdapter.notifyDataSetChanged();
                mNoData.setVisibility(mAdapter.getRealItemCount() <= 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrormsg(e);
                mLoadMoreHelper.onFailed();
            }
        }));
    }

    private void showTips(BusinessTabJobVo vo) {
        String top = vo == null ? null : vo.toptips;
        mTopTips.setText(top);
        mTopTips.setVisibility(StringUtils.isEmpty(top) ? View.GONE : View.VISIBLE);
        mNoDataTips.setText(vo == null ? null : vo.noDataTips);
        String btn = vo == null ? null : vo.noDataBtn;
        mNoDataBtn.setText(btn);
        mNoDataBtn.setVisibility(StringUtils.isEmpty(btn) ? View.GONE : View.VISIBLE);
    }

    private void openBuy(BusinessTabJobVo.JobItem item) {
        if (mTab == null || item == null || StringUtils.isEmpty(item.buyUrl)) {
            return;
        }
        ZCMTrace.trace(pageInfo(), "zcm_business_group_job_btn_click", mTab.tabId + "", mTab.openType + "");
        BusinessProductWebActivity.start(getActivity(), new JobPromotionVo(mTab.tabId, item.buyUrl, mTab.tabName));
    }

    private class JobAdapter extends HeaderAndFooterRecyclerAdapter<BusinessTabJobVo.JobItem> {

        JobAdapter(PageInfo pageInfo, android.content.Context context) {
            super(pageInfo, context);
        }

        @Override
        public BaseViewHolder<BusinessTabJobVo.JobItem> doCreateViewHolder(ViewGroup parent, int viewType) {
            return new JobHolder(mInflater.inflate(R.layout.item_job_promotion_job, parent, false));
        }
    }

    private class JobHolder extends BaseViewHolder<BusinessTabJobVo.JobItem> {
        private final TextView name;
        private final TextView updateTime;
        private final TextView browse;
        private final TextView deliver;
        private final Button rightBtn;

        JobHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.job_promotion_item_name);
            updateTime = itemView.findViewById(R.id.job_promotion_item_update_time);
            browse = itemView.findViewById(R.id.job_promotion_item_browse);
            deliver = itemView.findViewById(R.id.job_promotion_item_deliver);
            rightBtn = itemView.findViewById(R.id.job_promotion_item_right_btn);
        }

        @Override
        public void onBind(BusinessTabJobVo.JobItem item, int position) {
            super.onBind(item, position);
            if (item == null) {
                return;
            }
            name.setText(item.jobName);
            updateTime.setText(item.updateTime);
            browse.setText(item.browseNumber);
            deliver.setText(item.deliverNumber);
            rightBtn.setText(item.rightBtn);
            rightBtn.setVisibility(StringUtils.isEmpty(item.rightBtn) ? View.GONE : View.VISIBLE);
            rightBtn.setOnClickListener(v -> openBuy(item));
        }
    }
}
