/*
 * Shows a pull-to-refresh list of resumes fetched page by page through ResumeGetApplyList, with a
 * one-column group filter above it and empty-state panels in place of the list when nothing comes
 * back. onCreate builds the two proxies and asks the manager proxy for the groups; onCreateView
 * wires the views and requests page 1. Each page that arrives replaces or extends mArrayList,
 * which the adapter reads in place, and onControlView then picks between the list and the two
 * empty panels. A tap marks a row read and opens its detail, while a long press confirms and
 * deletes it through the detail proxy, whose reply arrives in onResponse and removes the row at
 * deletePosition.
 */
package com.dortefen.bangjob.job.fragment;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMLoadingDialog;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.filtercomponent.IIMExFilterSelectListener;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMExFilterComponent;
import com.dortefen.bangbang.uicomponents.filtercomponent.IMFilterListView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.ResumeGetApplyList;
import com.dortefen.bangjob.job.activity.JobResumeDetailActivity;
import com.dortefen.bangjob.job.activity.JobResumeSearchActivity;
import com.dortefen.bangjob.job.adapter.JobResumeDeliverListAdapter;
import com.dortefen.bangjob.job.model.vo.JobFilterJobVo;
import com.dortefen.bangjob.job.model.vo.JobRichResumeListVo;
import com.dortefen.bangjob.job.proxy.JobResumeDetailProxy;
import com.dortefen.bangjob.job.proxy.JobResumeManagerProxy;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxFragment;
import com.dortefen.client.framework.component.trace.CFTracer;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.recommendlog.RecLog;
import com.dortefen.client.framework.user.User;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Acts as its own listener for row taps, long presses and the header's back button, and takes
 * hide-top requests from its host through apply().
 */
public class JobResumeGroupFragment extends RxFragment implements AdapterView.OnItemClickListener, IMHeadBar.IOnBackClickListener,IJobHideTopFragment, AdapterView.OnItemLongClickListener{
    private PullToRefreshListView mListView;
    private JobResumeDeliverListAdapter mJobResumeListAdapter;
    /**
     * Final and shared with the adapter, so it is cleared and appended in place and only needs
     * notifyDataSetChanged afterwards; its indexes run one behind the positions the list view
     * reports.
     */
    private final ArrayList<JobResumeListItemVo> mArrayList = new ArrayList<JobResumeListItemVo>();
    private IMHeadBar mHeaderBar;
    private IMLinearLayout mNoresumeMsgGroup;
    private IMLinearLayout mNoresumeCondition;
    private IMTextView mNoresumeUp;
    private IMButton mSearchButton;
    private View mLayoutRoot;
    private IMLoadingDialog dialog;
    private IMTextView mNoresumeConditionTxt;

    /**
     * Page-size threshold: a page shorter than this means there is nothing left to pull up for.
     */
    private static final int COUNT = 30;
    /**
     * Last page that loaded successfully; pull-up asks for the page after it.
     */
    private int pageIndex = 1;

    /**
     * Set through apply(); when true the header bar and filter component are hidden.
     */
    private boolean hideTop = false;
    private IMExFilterComponent mFilterComponent;
    private IMFilterListView groupList;
    private ArrayList<View> mViewArray;
    private JobResumeManagerProxy mJobResumeManagerProxy;
    private JobResumeDetailProxy mJobResumeDetailProxy;
    /**
     * Index into mArrayList of the row awaiting deletion, set on long press and read in onResponse
     * once the delete succeeds.
     */
    private int deletePosition;
    /**
     * Id of the chosen group, 0 until a filter entry is picked; getData tests it to choose which
     * empty panel to show.
     */
    private long mGroup = 0;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        User user = User.getInstance();
        mJobResumeManagerProxy = new JobResumeManagerProxy(getProxyCallbackHandler(), getActivity() );
        mJobResumeDetailProxy = new JobResumeDetailProxy(getProxyCallbackHandler(), getActivity());
        // Requested before any view exists; initFilterCom later hands the proxy's group list to
        // the filter.
        mJobResumeManagerProxy.getResumeGroup();
        mFragmentManager = getChildFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mLayoutRoot = inflater.inflate(R.layout.job_apply_resume_list, container, false);

        mHeaderBar = (IMHeadBar)mLayoutRoot.findViewById(R.id.apply_resume_headbar);

        mHeaderBar.setTitle(getResources().getString(R.string.job_resume_group_title));
        mHeaderBar.setOnBackClickListener(this);
        mListView = (PullToRefreshListView)mLayoutRoot.findViewById(R.id.apply_resume_list);

        mNoresumeUp = (IMTextView)mLayoutRoot.findViewById(R.id.apply_job_noresume_up);
        mNoresumeMsgGroup = (IMLinearLayout)mLayoutRoot.findViewById(R.id.apply_job_noresume_msg_group);
        mNoresumeCondition = (IMLinearLayout)mLayoutRoot.findViewById(R.id.apply_job_noresume_condition);
        mSearchButton = (IMButton)mLayoutRoot.findViewById(R.id.apply_job_noresume_search_button);

        mNoresumeConditionTxt = (IMTextView) mLayoutRoot.findViewById(R.id.apply_job_noresume_condition_txt);
        mNoresumeConditionTxt.setText(getResources().getText(R.string.job_nogroupresume_condition));

        mNoresumeMsgGroup.setVisibility(View.GONE);
        mNoresumeCondition.setVisibility(View.GONE);
        mNoresumeUp.setText(R.string.job_nogroupresume_up);

        CFTracer.trace("bjob_qzzgl_fenz_show");

        mSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                JobResumeSearchActivity.startSearchActivity(getIMActivity());
            }
        });

        // The adapter is given the same mArrayList instance, so every change made here is what it
        // draws.
        mJobResumeListAdapter = new JobResumeDeliverListAdapter(getActivity(), mArrayList, 4, pageInfo());
        mListView.setAdapter(mJobResumeListAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        // Starts with both directions enabled; each loaded page narrows this to pull-down only
        // when it comes back short.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new RefreshListener());

        getData(1);

        initFilterCom();
        // apply() can run before the views exist, so the stored hideTop flag is applied again here
        // once the header and filter have been found.
        checkTopVisiable();
        dialog = new IMLoadingDialog.Builder(getActivity()).setCancelable(false).setText("").create();
        setOnBusy(true);
        initHeadIconUpdateBusEvent();
        return mLayoutRoot;
    }


    /**
     * Only ever hides: with hideTop false it leaves both views as they are, and the null checks
     * let it run before onCreateView.
     */
    private void checkTopVisiable() {
        if (mHeaderBar != null && hideTop) {
            mHeaderBar.setVisibility(View.GONE);
        }
        if (mFilterComponent!= null && hideTop) {
            mFilterComponent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackClick(View v) {
        // Back in the header closes the whole host activity, not just this fragment.
        mActivity.finish();
    }

    /**
     * Page 1 replaces the list and any higher page appends to it; on error the refresh indicator
     * is stopped so the user can pull again.
     */
    private void getData(int page) {
        ResumeGetApplyList task = new ResumeGetApplyList(page, 0);
        task.setSourceType("2");
        addSubscription(submitForObservableWithBusy(task).subscribe(new SimpleSubscriber<JobRichResumeListVo>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrormsg(e);
                if (mListView != null) {
                    mListView.onRefreshComplete();
                }
            }


            @Override
            public void onNext(JobRichResumeListVo jobRichResumeListVo) {
                super.onNext(jobRichResumeListVo);
                if (jobRichResumeListVo == null || jobRichResumeListVo.getList() == null) {
                    return;
                }

                // Stored only once the page has arrived, so a failed pull-up asks for the same page
                // again. It tells whether to replace the list (page 1) or append to it.
                pageIndex = page;
                if (pageIndex == 1) {
                    mArrayList.clear();
                }

                mArrayList.addAll(jobRichResumeListVo.getList());
                mListView.setVisibility(View.VISIBLE);

                // Compares the size of this page, not the accumulated row count. For example, a
                // page of 12 rows allows only pull-down, while a full page of 30 keeps pull-up
                // paging.
                if (jobRichResumeListVo.getList().size() < COUNT) {
                    mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mListView.setMode(PullToRefreshBase.Mode.BOTH);
                }

                // With a group id of 0 or more an empty result shows the
                // no-resumes-for-this-condition panel; a negative id shows the message panel with
                // the search button.
                if (mGroup > -1) {
                    onControlView(true);
                } else {
                    onControlView(false);
                }

                mJobResumeListAdapter.notifyDataSetChanged();

                if (mListView != null) {
                    mListView.onRefreshComplete();
                }
            }
        }));
    }



    /**
     * A non-empty list is shown with both empty panels hidden whatever the flag says; hasGroup
     * only decides which panel appears when the list is empty.
     */
    public void onControlView(boolean hasGroup) {
        if (hasGroup) {
            if (mArrayList != null && mArrayList.size()  > 0) {
                mNoresumeMsgGroup.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                mNoresumeCondition.setVisibility(View.GONE);
            } else {
                mNoresumeMsgGroup.setVisibility(View.GONE);
                mListView.setVisibility(View.GONE);
                mNoresumeCondition.setVisibility(View.VISIBLE);
            }
        } else {
            if (mArrayList != null && mArrayList.size()  > 0) {
                mNoresumeMsgGroup.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                mNoresumeCondition.setVisibility(View.GONE);
            } else {
                mNoresumeMsgGroup.setVisibility(View.VISIBLE);
                mSearchButton.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
                mNoresumeCondition.setVisibility(View.GONE);
            }
        }

    }

    private void initFilterCom() {
        mFilterComponent  =(IMExFilterComponent) mLayoutRoot.findViewById(R.id.apply_resume_filter);
        // The filter's only column lists the groups the manager proxy holds at the time the view
        // is built.
        groupList =   new IMFilterListView<JobFilterJobVo>( getActivity() , mJobResumeManagerProxy.getGroupArrayList());
        mViewArray = new ArrayList<View>();
        mViewArray.add(groupList);
        ArrayList<String> titleArray = new ArrayList<String>();
        titleArray.add(getResources().getString(R.string.job_job_group));
        mFilterComponent.setValue(titleArray, mViewArray);

        groupList.setOnSelectListener(new IIMExFilterSelectListener() {
            @Override
            public void getValue(Object value) {
                // Closes the dropdown before acting on the choice, including when the value is not
                // a JobFilterJobVo.
                mFilterComponent.onPressBack();
                if(value != null && value instanceof JobFilterJobVo ) {
                    User user = User.getInstance();
                    JobFilterJobVo job = (JobFilterJobVo)value;
                    // The entry named "不限" puts the column's default group title back instead of
                    // showing the entry's own name.
                    if("不限".equals(job.getmName())) {
                        mFilterComponent.setTitle(getResources().getString(R.string.job_job_group), 0);
                    }else {
                        mFilterComponent.setTitle(job.getmName(), 0);
                    }
                    // The chosen id goes both to mGroup, for the empty-panel choice, and to the
                    // proxy; the reload from page 1 then replaces the current rows.
                    mGroup = Long.valueOf(job.getmId());
                    mJobResumeManagerProxy.setGid(Long.valueOf(job.getmId()));
                    getData(1);
                }
            }
        });
    }

    private class RefreshListener implements PullToRefreshBase.OnRefreshListener<IMListView> {
        @Override
        public void onRefresh(PullToRefreshBase<IMListView> refreshView) {
            // Pull-down reloads page 1; pull-up asks for the page after the last one loaded, so
            // after pages 1 and 2 it requests 3.
            if (refreshView.isHeaderShown()) {
                getData(1);
            } else {
                getData(pageIndex + 1);
            }
        }
    }

    /**
     * Called by the host to hide or keep the header and filter; takes effect immediately if the
     * views already exist.
     */
    @Override
    public void apply(boolean hideTop) {
        this.hideTop = hideTop;
        checkTopVisiable();
    }

    /**
     * Returns whatever the filter's onPressBack reports, so the host can tell whether a back press
     * was consumed; false before the filter exists.
     */
    public boolean hiddenFilterComponent() {
        if (mFilterComponent != null) {
            return mFilterComponent.onPressBack();
        }
        return false;
    }

    private void setResumeRead(JobResumeListItemVo data) {
        // Refreshes the list only when the flag actually flips, so taps on rows already read cost
        // no redraw.
        if (data.isRead == false) {
            data.isRead = true;
            mJobResumeListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WmdaAgent.onItemClick(parent, view, position, id);
        // Position 1 maps to index 0 because the list view counts one row ahead of mArrayList.
        JobResumeListItemVo data = mArrayList.get(position - 1);
        // Closed resumes neither open nor get marked read, but the click is still traced below.
        if(data.isClose == false) {
            setResumeRead(data);
            JobResumeDetailActivity.startActivity(getIMActivity(), "10804", 6, data);
        }

        //添加点推追踪逻辑
        RecLog.traceClickLog(data.recommendData, data.infoRecommendData, position, 100);
    }

    @Override
    protected void onResponse(ProxyEntity entity) {
        String actionType = entity.getAction();
        int errorCode = entity.getErrorCode();
        // Only the delete reply is handled here; every other action goes straight through to the
        // superclass.
        if (actionType.equals("JobResumeDetailProxy.action_delete_resume")) {
            setOnBusy(false);
            switch (errorCode) {
                case 0:
                    IMCustomToast.makeText(getActivity(), "删除成功！", IMCustomToast.TYPE_SUCCESS).show();

                    // Error code 0 means the delete succeeded, and the row is removed by the index
                    // saved at long press, not by looking up the item again.
                    mArrayList.remove(deletePosition);

                    mJobResumeListAdapter.notifyDataSetChanged();
                    break;
                default:
                    IMCustomToast.makeText(getActivity(), ResultCode.getError(800002), IMCustomToast.TYPE_FAIL).show();
                    break;
            }
        }
        // Busy state is cleared for every reply, not only the delete one.
        setOnBusy(false);
        super.onResponse(entity);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, final long id) {
        // Both the index and the item are captured now, so the confirm button deletes exactly the
        // row that was pressed.
        deletePosition = position - 1;
        final JobResumeListItemVo cur = mArrayList.get(position - 1);
        IMAlert.Builder b = new IMAlert.Builder(getContext());
        b.setEditable(false);
        b.setTitle(R.string.job_resume_delete_tips);
        b.setPositiveButton(R.string.ok, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                setOnBusy(true);
                mJobResumeDetailProxy.deleteResumeById(cur);
            }
        });
        // Cancel changes nothing; deletePosition keeps its value until the next long press.
        b.setNegativeButton(R.string.cancel, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {

            }
        });
        b.create().show();

        // Returning true consumes the long press, so the row's tap handler is not also fired.
        return true;
    }

    private void initHeadIconUpdateBusEvent() {
        // When the friend-info update event arrives on the main thread, the rows are redrawn from
        // their current data without fetching again.
        addSubscription(RxBus.getInstance().toObservableOnMain("im_friendinfo_update").subscribe(new Action1<Event>() {
            @Override
            public void call(Event event) {
                if (mJobResumeListAdapter != null) {
                    mJobResumeListAdapter.notifyDataSetChanged();
                }
            }
        }));
    }
}
