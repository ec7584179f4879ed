/*
 * Shows a paged, pull-to-refresh list of resume items fetched by ResumeGetApplyList, and lets the
 * user open or delete an item. onCreateView wires the list, adapter and refresh listener, then
 * requests page 1. Each response in initToGetData writes into mArrayList, which the adapter
 * shares, and updates the paging mode and empty-state view. A long press stores deletePosition
 * before calling the proxy's delete, and onResponse later removes that same index, so the two
 * steps depend on each other.
 */
package com.dortefen.bangjob.job.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.ResumeGetApplyList;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.job.activity.JobResumeDetailActivity;
import com.dortefen.bangjob.job.activity.JobResumeSearchActivity;
import com.dortefen.bangjob.job.adapter.JobResumeDeliverListAdapter;
import com.dortefen.bangjob.job.model.vo.JobRichResumeListVo;
import com.dortefen.bangjob.job.model.vo.JobSearchResumeConditionVo;
import com.dortefen.bangjob.job.proxy.JobResumeDetailProxy;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.component.trace.CFTracer;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.recommendlog.RecLog;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class JobResumeApplyFragment extends RxFragment implements AdapterView.OnItemClickListener, IJobHideTopFragment, AdapterView.OnItemLongClickListener {

    private View mLayoutRoot;
    private PullToRefreshListView mListView;
    private IMButton mSearchButton;
    private IMLinearLayout mNoresumeMsgGroup;
    private JobResumeDetailProxy mJobResumeDetailProxy;

    /**
     * Shared by reference with the adapter built in onCreateView, so it is changed in place and
     * never reassigned; it may also hold a locally made guide entry with jlssguide set.
     */
    private final ArrayList<JobResumeListItemVo> mArrayList = new ArrayList<JobResumeListItemVo>();
    /**
     * Last condition returned by the server; it is passed to the search screen and the adapter,
     * and stays null until the first successful response.
     */
    private JobSearchResumeConditionVo mJobSearchResumeConditionVo;
    private JobResumeDeliverListAdapter mJobResumeListAdapter;

    /**
     * Page size; it is used only to derive the pull-up threshold of 20.
     */
    private static final int COUNT = 30;
    /**
     * Counts successful responses since the last page-1 load, so the next pull-up asks for
     * pageIndex + 1.
     */
    private int pageIndex = 0;
    /**
     * Index into mArrayList of the item awaiting deletion; it is written on long press and read in
     * onResponse.
     */
    private int deletePosition;

    /**
     * Pull-down (header shown) reloads page 1, while pull-up asks for the next page; after two
     * loaded pages it requests page 3.
     */
    private class RefreshListener implements PullToRefreshBase.OnRefreshListener<IMListView> {

        @Override
        public void onRefresh(PullToRefreshBase<IMListView> refreshView) {
            if (refreshView.isHeaderShown()) {
                initToGetData(1);
            } else {
                initToGetData(pageIndex + 1);
            }
        }
    }

    /**
     * The subscription is registered through addSubscription, so it is kept with the fragment's
     * other subscriptions; it only redraws rows and leaves the list data unchanged.
     */
    private void initHeadIconUpdateBusEvent() {
        //更新头像时的监听
        addSubscription(RxBus.getInstance().toObservableOnMain("im_friendinfo_update").subscribe(new Action1<Event>() {
            @Override
            public void call(Event event) {
                if(mJobResumeListAdapter != null) {
                    mJobResumeListAdapter.notifyDataSetChanged();
                }
            }
        }));
    }

    /**
     * Requests page index and handles the result on the main thread; the same path serves the
     * first load, pull-down and pull-up.
     */
    private void initToGetData(final int index) {
        ResumeGetApplyList resumeGetApplyList = new ResumeGetApplyList(index);
        resumeGetApplyList.setSourceType("2");
        addSubscription(submitForObservable(resumeGetApplyList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JobRichResumeListVo>(){


                    @Override
                    public void onNext(JobRichResumeListVo PB) {
                        super.onNext(PB);
                        setOnBusy(false);
                        // Reset only once page 1 has arrived, so a failed refresh keeps the
                        // counter and a later pull-up still asks for the next page.
                        if (index == 1) {
                            pageIndex = 0;
                        }
                        // Example: index 1 resets the counter to 0 and this line makes it 1, so
                        // the list is cleared; the next pull-up asks for 2, and on success the
                        // counter becomes 2 and rows are appended.
                        pageIndex++;
                        if (pageIndex == 1) {
                            mArrayList.clear();
                        }
                        JobRichResumeListVo result = PB;
                        mArrayList.addAll(PB.getList());
                        mJobSearchResumeConditionVo = PB.getCondition();

                        // The threshold is COUNT - 10 = 20 and is compared with this page's
                        // size. With 15 rows only pull-down stays enabled,
                        // and with 20 or more, pull-up loads the next page.
                        if (PB.getList().size() < COUNT - 10) {
                            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            mListView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        // This check runs before the guide entry is added, so an empty page 1
                        // still shows the empty-state group even if a guide entry follows.
                        if (mArrayList != null && mArrayList.size() > 0) {
                            mNoresumeMsgGroup.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);
                        } else {
                            mNoresumeMsgGroup.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                        }
                        // Guide placement: if effectDeliver is 0 the entry goes to the top; if it
                        // is 1 to 5, it goes after the third row (or at the end when this page has
                        // fewer than 3 rows); above 5 no entry is added. Index 3 is taken in the
                        // whole list, so on later pages it lands near the top.
                        if (result.isJlssguide()) {
                            JobResumeListItemVo jobResumeListItemVo = new JobResumeListItemVo();
                            jobResumeListItemVo.jlssguide = true;
                            mJobResumeListAdapter.setJobSearchResumeConditionVo(mJobSearchResumeConditionVo);
                            if (result.getEffectDeliver() == 0) {
                                mArrayList.add(0, jobResumeListItemVo);
                            } else if (result.getEffectDeliver() <= 5) {
                                if (result.getList().size() < 3) {
                                    mArrayList.add(jobResumeListItemVo);
                                } else {
                                    mArrayList.add(3, jobResumeListItemVo);
                                }
                            }
                        }
                        mJobResumeListAdapter.notifyDataSetChanged();
                        mListView.onRefreshComplete();
                        // Runs after pageIndex is updated, because setTopTips reads it.
                        setTopTips();
                    }

                    // pageIndex is not touched here, so the next pull-up retries the same page.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrormsg(e);
                        mListView.onRefreshComplete();
                        setOnBusy(false);
                    }
                }));

    }


    /**
     * Left empty, so this fragment ignores the top-state callback.
     */
    @Override
    public void apply(boolean isTop) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The proxy reports results through getProxyCallbackHandler, which lands in onResponse.
        mJobResumeDetailProxy = new JobResumeDetailProxy(getProxyCallbackHandler(), getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mLayoutRoot = inflater
                .inflate(R.layout.job_new_apply_resume_list, container, false);
        CFTracer.trace("bjob_qzzgl_toud_show");
        mListView = (PullToRefreshListView) mLayoutRoot
                .findViewById(R.id.apply_resume_list);
        mSearchButton = (IMButton) mLayoutRoot.findViewById(R.id.apply_job_noresume_search_button);
        mNoresumeMsgGroup = (IMLinearLayout) mLayoutRoot.findViewById(R.id.apply_job_noresume_msg_group);
        mNoresumeMsgGroup.setVisibility(View.GONE);
        mSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                CFTracer.trace("bjob_search_resume_page_show", "", "from", 3 + "");
                JobResumeSearchActivity.startSearchActivity(getIMActivity(), mJobSearchResumeConditionVo);
            }
        });
        // The adapter reads mArrayList directly, so every later change needs notifyDataSetChanged.
        mJobResumeListAdapter = new JobResumeDeliverListAdapter(getActivity(), mArrayList,2, pageInfo());
        mListView.setAdapter(mJobResumeListAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        // Both directions start enabled; the first response narrows this to pull-down only if the
        // page is short.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new RefreshListener());
        // The busy state is cleared in onNext or onError of the first request.
        setOnBusy(true);
        initHeadIconUpdateBusEvent();
        initToGetData(1);
        return mLayoutRoot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mJobResumeDetailProxy.destroy();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        // List positions are one ahead of mArrayList indexes: tapping the first row gives position
        // 1 and index 0.
        deletePosition = position - 1;
        // The item is captured now, so the confirm button deletes the row that was pressed.
        final JobResumeListItemVo cur = mArrayList.get(position - 1);
        IMAlert.Builder builder = new IMAlert.Builder(getContext());
        builder.setEditable(false);
        builder.setTitle(R.string.job_resume_delete_tips);
        builder.setPositiveButton(R.string.ok, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int requestId) {
                // Busy stays on until onResponse clears it for the delete result.
                setOnBusy(true);
                mJobResumeDetailProxy.deleteResumeById(cur);
            }
        });
        builder.setNegativeButton(R.string.cancel, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int requestId) {
            }
        });
        builder.create().show();
        // Returning true consumes the long press, so the item-click handler does not also run.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        WmdaAgent.onItemClick(parent, view, position, id);
        CFTracer.trace("bjob_qzz_toudi_list_click");
        // Same offset of one as in onItemClick's long-press counterpart.
        JobResumeListItemVo cur = mArrayList.get(position - 1);
        // Closed items are not opened, but their click is still logged below.
        if (!cur.isClose) {
            if (!cur.isRead) {
                // Committed only on the first open of an unread item, since setResumeRead marks it
                // read right after.
                TaskManager.commitTask("1024");
            }
            setResumeRead(cur);
            JobResumeDetailActivity.startActivity(getIMActivity(), "10801",
                    6, cur);
        }
        // Logged for every click, including closed items.
        RecLog.traceClickLog(cur.recommendData, cur.infoRecommendData,position,100);
    }

    @Override
    protected void onResponse(ProxyEntity entity) {
        String action = entity.getAction();
        int errorcode = entity.getErrorCode();

        // Cleared for any proxy action, not only delete.
        setOnBusy(false);
        if (action.equals("JobResumeDetailProxy.action_delete_resume")) {
            switch (errorcode) {
                case 0:
                    IMCustomToast.makeText(getActivity(), "删除成功！",
                            IMCustomToast.TYPE_SUCCESS).show();
                    // Relies on deletePosition still matching the row; a list reload between the
                    // long press and this response would shift the indexes.
                    mArrayList.remove(deletePosition);
                    mJobResumeListAdapter.notifyDataSetChanged();
                    break;
                default:
                    IMCustomToast.makeText(getActivity(),
                            ResultCode.getError(800002),
                            IMCustomToast.TYPE_FAIL).show();
                    break;
            }
        }
        // The base handler runs after this fragment's own handling.
        super.onResponse(entity);
    }

    private void setResumeRead(JobResumeListItemVo cur) {
        cur.isRead = true;
        mJobResumeListAdapter.notifyDataSetChanged();
    }

    private void setTopTips(){
        // Fires only right after page 1 loads with rows (pageIndex is 1 only then); later pages
        // post nothing.
        if(pageIndex ==1 && mArrayList.size()>0) {
            RxBus.getInstance().postEmptyEvent("notify_job_manage_top_tips");
        }
    }
}
