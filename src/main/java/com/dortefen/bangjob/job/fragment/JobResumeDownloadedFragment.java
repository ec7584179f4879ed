/*
 * Shows a paged, pull-to-refresh list of resumes requested with source type "2". Users can open a
 * row, long-press it to delete it, or tap a button that leads either to a purchase page or to
 * resume search. onCreateView binds the views and loads page 1. RefreshListener asks for page 1 on
 * pull-down and pageIndex + 1 on pull-up, and the subscriber in initToGetData fills mDownloadList,
 * which the adapter reads directly. Deletes go through JobResumeDetailProxy and finish in
 * onResponse. onResume runs ResumeResAction, and its result reaches onActionCallBack, which sets
 * the counter text and the button tag that onClick uses to choose a path.
 */
package com.dortefen.bangjob.job.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.ResumeGetApplyList;
import com.dortefen.bangjob.job.activity.JobCommWebActivity;
import com.dortefen.bangjob.job.activity.JobResumeDetailActivity;
import com.dortefen.bangjob.job.activity.JobResumeSearchActivity;
import com.dortefen.bangjob.job.adapter.JobResumeDeliverListAdapter;
import com.dortefen.bangjob.job.authentication.JobAuthGuide;
import com.dortefen.bangjob.job.jobaction.action.ResumeResAction;
import com.dortefen.bangjob.job.model.vo.JobResumeRemainVo;
import com.dortefen.bangjob.job.model.vo.JobRichResumeListVo;
import com.dortefen.bangjob.job.model.vo.JobSearchResumeConditionVo;
import com.dortefen.bangjob.job.proxy.JobResumeDetailProxy;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.CFTracer;
import com.dortefen.client.framework.mvp.RxActionFragment;
import com.dortefen.client.framework.protoconfig.constant.ResultCode;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.client.framework.protoconfig.module.jobauth.callback.JobAuthGuideShowListener;
import com.dortefen.client.framework.protoconfig.module.jobauth.vo.JobGuideAuthVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.recommendlog.RecLog;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Acts as its own listener for item clicks, long clicks, the head bar's back button and view
 * clicks, and implements apply so a host can hide the head bar.
 */
public class JobResumeDownloadedFragment extends RxActionFragment implements AdapterView.OnItemClickListener, IMHeadBar.IOnBackClickListener, IJobHideTopFragment, AdapterView.OnItemLongClickListener {
     private IMHeadBar mHeaderBar;

    private View mLayoutRoot;

    private IMTextView mLeftNum;

    private IMTextView skipBt;

    private PullToRefreshListView mListView;

    private JobResumeDeliverListAdapter mJobResumeDownloadAdapter;

    /**
     * The adapter is given this same list object, so it is only cleared, extended or shrunk in
     * place, and notifyDataSetChanged follows every change.
     */
    private final ArrayList<JobResumeListItemVo> mDownloadList = new ArrayList<JobResumeListItemVo>();

    private IMButton mSearchButton;
    private JobSearchResumeConditionVo mJobSearchResumeConditionVo;
    private IMLinearLayout resLayout;
    /**
     * Number of pages loaded so far, and pull-up requests the next one. After pages 1 and 2 have
     * loaded it is 2, so a pull-up asks for page 3.
     */
    private int pageIndex = 0;
    private static final int COUNT = 30;
    private JobResumeDetailProxy mJobResumeDetailProxy;
    /**
     * Index into mDownloadList, not the list-view position, of the row last long-pressed.
     * onResponse removes this index when a delete succeeds.
     */
    private int deletePosition;

    /**
     * apply may run before the views exist, so onCreateView calls checkTopVisiable again to apply
     * a flag that was set earlier.
     */
    private boolean hideTop = false;

    /**
     * Only ever hides the head bar. Calling apply(false) after it has been hidden does not show it
     * again.
     */
    private void checkTopVisiable() {
        if (mHeaderBar != null && hideTop) {
            mHeaderBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void apply(boolean hideTop) {
        this.hideTop = hideTop;
        checkTopVisiable();
    }

    private IMLinearLayout mNoresumeMsgGroup;


    /**
     * Redraws the rows whenever an "im_friendinfo_update" event is posted, on the main thread. The
     * subscription is registered through addSubscription together with the fragment's other
     * subscriptions.
     */
    private void initHeadIconUpdateBusEvent() {
        addSubscription(RxBus.getInstance().toObservableOnMain("im_friendinfo_update")
                .subscribe(new Action1<Event>() {
                    @Override
                    public void call(Event event) {
                        if (mJobResumeDownloadAdapter != null) {
                            mJobResumeDownloadAdapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    /**
     * Loads one page. Page 1 replaces the current rows and any other page is appended, as the
     * counter logic inside onNext decides.
     */
    private void initToGetData(final int page) {
        ResumeGetApplyList request = new ResumeGetApplyList(page, 1);
        // 2 属于已下载简历列表
        request.setSourceType("2");
        addSubscription(
                submitForObservable(request).observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new SimpleSubscriber<JobRichResumeListVo>() {
                            @Override
                            public void onNext(JobRichResumeListVo jobRichResumeListVo) {
                                super.onNext(jobRichResumeListVo);
                                // Clears the busy state set in onCreateView before the first load.
                                setOnBusy(false);
                                // pageIndex counts pages loaded successfully. A successful page 1
                                // resets it to 0, so it is brought to 1 and clears the list, and
                                // later pages append. A failed refresh leaves the old rows and
                                // the counter in place.
                                if(page == 1){
                                    pageIndex = 0;
                                }
                                pageIndex ++;
                                if(pageIndex == 1){
                                    mDownloadList.clear();
                                }
                                mDownloadList.addAll(jobRichResumeListVo.getList());
                                mListView.setVisibility(View.VISIBLE);
                                mJobSearchResumeConditionVo = jobRichResumeListVo.getCondition();
                                // With fewer than 20 rows in this page, pull-up loading is turned
                                // off and only pull-down refresh is left. This is checked against
                                // the page that arrived, not the whole list.
                                if (jobRichResumeListVo.getList().size() < 20){
                                    mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                }else{
                                    mListView.setMode(PullToRefreshBase.Mode.BOTH);
                                }
                                // The empty message depends on the whole accumulated list, so an
                                // empty later page still leaves the earlier rows on screen.
                                if (mDownloadList.size() > 0) {
                                    mNoresumeMsgGroup.setVisibility(View.GONE);
                                    mListView.setVisibility(View.VISIBLE);
                                } else {
                                    mNoresumeMsgGroup.setVisibility(View.VISIBLE);
                                    mListView.setVisibility(View.GONE);
                                }

                                mJobResumeDownloadAdapter.notifyDataSetChanged();
                                // Ends the pull indicator here and also in onError, so a pull
                                // gesture always finishes.
                                mListView.onRefreshComplete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // The list and pageIndex stay as they were, so the next pull-up
                                // asks for the same page number again.
                                showErrormsg(e);
                                mListView.onRefreshComplete();
                                setOnBusy(false);
                            }
                        }));
    }

    /**
     * Asks JobAuthGuide whether to guide the user. The purchase web page opens only when the
     * callback reports isGuideAuth as false, and a showError callback does nothing.
     */
    public void getIsGuideAuth(){
        JobAuthGuide.getIsAuthGuideDialog((RxActivity) getIMActivity(), 16, new JobAuthGuideShowListener() {
            @Override
            public void showJobAuthGuide(JobGuideAuthVo jobGuideAuthVo, boolean isGuideAuth) {
                if(!isGuideAuth) {
                    JobCommWebActivity.startActivity(getIMActivity(), Config.RESUME_PACKAGE_URL, "简历购买", true);
                }
            }

            @Override
            public void showError() {
            }
        } );
    }

    @Override
    public void onBackClick(View v) {
        mActivity.finish();
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        super.onClick(view);
        switch(view.getId()) {
            case R.id.download_skip_buy_resume:
                // The tag is null until onActionCallBack has run, and then it holds getResumebuy
                // unboxed to int. A null tag or 1 leads to the purchase path, and 0 opens search
                // with the last condition returned by the list request.
                if(view.getTag() == null || ((int)view.getTag()) == 1) {
                	// The user type falls back to "-1" when there is no JobUserInfo instance.
                	CFTracer.trace("bjob_resume_super_package_view_click", "", "from", "1", "type", JobUserInfo.getInstance() != null ? JobUserInfo.getInstance().getUserTypeVip() : "-1");
                    getIsGuideAuth();
                } else {
                    CFTracer.trace("bjob_search_resume_page_show", "", "from", "4");
                    JobResumeSearchActivity.startSearchActivity(getIMActivity(), mJobSearchResumeConditionVo);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created with the proxy callback handler, so delete results arrive in onResponse. It is
        // released in onDestroy.
        mJobResumeDetailProxy = new JobResumeDetailProxy(getProxyCallbackHandler(), getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	CFTracer.trace("bjob_qzzgl_xiaz_show");
        mLayoutRoot = inflater.inflate(R.layout.job_download_resume_list, container, false);
        mHeaderBar = (IMHeadBar) mLayoutRoot.findViewById(R.id.download_resume_headbar);
        resLayout = (IMLinearLayout) mLayoutRoot.findViewById(R.id.download_resume_res_layout);
        mListView = (PullToRefreshListView) mLayoutRoot.findViewById(R.id.download_resume_list);
        mNoresumeMsgGroup = (IMLinearLayout) mLayoutRoot.findViewById(R.id.download_noresume_msg_group);
        mSearchButton = (IMButton) mLayoutRoot.findViewById(R.id.download_job_noresume_search_button);
        mLeftNum = (IMTextView) mLayoutRoot.findViewById(R.id.download_resume_res_num);
        skipBt = (IMTextView) mLayoutRoot.findViewById(R.id.download_skip_buy_resume);
        skipBt.setOnClickListener(this);
        mHeaderBar.setOnBackClickListener(this);

        checkTopVisiable();
        
        // Stays hidden until the first response decides whether the list is empty.
        mNoresumeMsgGroup.setVisibility(View.GONE);
        mSearchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
            	CFTracer.trace("bjob_search_resume_page_show", "", "from", "5");
                JobResumeSearchActivity.startSearchActivity(getIMActivity(), mJobSearchResumeConditionVo);
            }
        });
        // The adapter reads mDownloadList itself, so later in-place changes only need
        // notifyDataSetChanged.
        mJobResumeDownloadAdapter = new JobResumeDeliverListAdapter(getActivity(), mDownloadList, 3);
        mListView.setAdapter(mJobResumeDownloadAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        // Starts with both pull directions. After each page, onNext may narrow this to pull-down
        // only.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new RefreshListener());


        // Busy is cleared in onNext or onError of the request started below.
        setOnBusy(true);
        initHeadIconUpdateBusEvent();
        initToGetData(1);

        return mLayoutRoot;
    }
    private class RefreshListener implements PullToRefreshBase.OnRefreshListener<IMListView> {

        @Override
        public void onRefresh(PullToRefreshBase<IMListView> refreshView) {

            // A visible header means the user pulled down from the top, which reloads from page 1.
            // Otherwise the next page is fetched.
            if (refreshView.isHeaderShown()) {
            	initToGetData(1);
            } else {
            	initToGetData(pageIndex + 1);
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mJobResumeDetailProxy.destroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WmdaAgent.onItemClick(parent, view, position, id);
    	CFTracer.trace("bjob_qzz_download_list_click");
        // List-view positions are one higher than indexes in mDownloadList, so position 1 maps to
        // element 0.
        JobResumeListItemVo curItem = mDownloadList.get(position - 1);
        // Closed items are neither marked read nor opened, but the click is still logged below.
        if (!curItem.isClose) {
            setResumeRead(curItem);
            JobResumeDetailActivity.startActivity(getIMActivity(), "10802", 6, curItem);
        }
        // RecLog is given the raw list-view position, not the data index.
        RecLog.traceClickLog(curItem.recommendData, curItem.infoRecommendData, position, 100);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

        // Position 0 is not a data row. Returning false leaves the event unhandled, so no dialog
        // appears.
        if (position < 1) {
            return false;
        }

        deletePosition = position - 1;

        // Captured as final so the dialog's OK button deletes the row that was pressed. The proxy
        // receives the object, while onResponse removes by deletePosition.
        final JobResumeListItemVo cur = mDownloadList.get(position - 1);

        IMAlert.Builder mImAlertdialogBuilder = new IMAlert.Builder(getContext());
        mImAlertdialogBuilder.setEditable(false);
        mImAlertdialogBuilder.setTitle(R.string.job_resume_delete_tips);
        mImAlertdialogBuilder.setPositiveButton(R.string.ok, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                setOnBusy(true);
                // Busy is cleared in onResponse when the proxy replies.
                mJobResumeDetailProxy.deleteResumeById(cur);
            }

        });
        mImAlertdialogBuilder.setNegativeButton(R.string.cancel, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
            }
        });
        mImAlertdialogBuilder.create().show();
        return true;
    }

    @Override
    protected void onResponse(ProxyEntity entity) {
        // Busy is cleared for every proxy response, not only for deletes.
        setOnBusy(false);
        String action = entity.getAction();
        int statusCode = entity.getErrorCode();
        if (action.equals("JobResumeDetailProxy.action_delete_resume")) {
            switch (statusCode) {
                // Code 0 means success. The row at deletePosition is dropped locally without
                // reloading the page.
                case 0:
                    IMCustomToast.makeText(getActivity(), "删除成功！", 1).show();
                    mDownloadList.remove(deletePosition);
                    mJobResumeDownloadAdapter.notifyDataSetChanged();
                    break;
                default:
                    // Any other code shows a fixed error text from ResultCode and leaves the list
                    // untouched.
                    IMCustomToast.makeText(getActivity(), ResultCode.getError(800002), 2).show();
                    break;
            }
        }
        super.onResponse(entity);
    }

    /**
     * 设置简历为已读
     *
     * @param curItem
     */
    private void setResumeRead(final JobResumeListItemVo curItem) {
        // Changes only the local item. The adapter redraw shows it as read before the detail
        // screen opens.
        curItem.isRead = true;
        mJobResumeDownloadAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the remaining count and the button state refresh after
        // returning from purchase or search.
        execNewAction(new ResumeResAction((RxActivity) getIMActivity()));
    }

    @Override
    protected void onActionCallBack(String fromAction, Intent intent) {
        super.onActionCallBack(fromAction, intent);
        // Only a callback with this exact action name is handled. The intent must carry a
        // JobResumeRemainVo under "resume_resource".
        if (fromAction.equals("reusume_resource")) {
            JobResumeRemainVo resourceVo = (JobResumeRemainVo) intent.getSerializableExtra("resume_resource");
            mLeftNum.setText(resourceVo.getResumeremain());
            // When getResumebuy is 0, the button shows the quick-find text and tag 0, so onClick
            // opens search. When it is 1, the button shows the package text and tag 1, so onClick
            // opens the purchase path. Any other value leaves the text and tag as they were.
            if(resourceVo.getResumebuy() == 0) {
                CFTracer.trace("bjob_resume_quick_invite_view");
                skipBt.setText(R.string.fast_find_man);
                skipBt.setTag(resourceVo.getResumebuy());
            } else if(resourceVo.getResumebuy() == 1) {
                CFTracer.trace("bjob_resume_super_package_view", "", "from", "1", "type", JobUserInfo.getInstance() != null ? JobUserInfo.getInstance().getUserTypeVip() : "-1");
                skipBt.setText(R.string.overflow_rusume_package);
                skipBt.setTag(resourceVo.getResumebuy());
            }
        }
    }
}
