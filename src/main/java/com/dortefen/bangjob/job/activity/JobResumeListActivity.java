/*
 * Shows a paged, pull-to-refresh list of resumes delivered to the job that arrives in the intent
 * extra "vo", and closes at once if that extra is missing. onCreate calls init, which wires the
 * views and adapter, fetches page 1 and starts exposure tracking. Each fetch goes through getData,
 * which waits for a font download and then hands the result to loadResumeApplyList. That method
 * replaces mArrayList on page 1 or appends to it on later pages; the adapter renders the same
 * list. RxBus subscriptions keep rows in step with changes made on other screens, and every exit
 * path returns JOB_RESUME_LIST_RESULT_CODE.
 */
package com.dortefen.bangjob.job.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.ResumeGetApplyList;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.job.adapter.JobResumeDeliverListAdapter;
import com.dortefen.bangjob.job.adapter.JobResumeDeliverListAdapterNew;
import com.dortefen.bangjob.job.helper.JobResumeMarkHelper;
import com.dortefen.bangjob.job.helper.OpenResumeDetailByListHelper;
import com.dortefen.bangjob.job.jobaction.action.InviteResumeNextAction;
import com.dortefen.bangjob.job.model.vo.JobRichResumeListVo;
import com.dortefen.bangjob.job.model.vo.ResumeFeedbackStateVo;
import com.dortefen.bangjob.job.proxy.JobResumeListTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.font.IFontManager;
import com.dortefen.client.framework.protoconfig.module.jobedit.vo.JobJobManagerListVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureBaseItem;
import com.dortefen.client.framework.protoconfig.module.jobresume.InfoIdExposureItem;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.ListChangedObj;
import com.dortefen.client.framework.utils.exposure.calculator.SingleListViewItemActiveCalculator;
import com.dortefen.client.framework.utils.exposure.scroll.ListViewItemPositionGetter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class JobResumeListActivity extends RxActivity implements PullToRefreshBase.OnRefreshListener<IMListView>, AdapterView.OnItemClickListener, IMHeadBar.IOnBackClickListener {
    /**
     * Backing list handed to the adapter and to the detail opener; it is only cleared and refilled
     * in place and never reassigned.
     */
    private final ArrayList<JobResumeListItemVo> mArrayList = new ArrayList();
    private View footerView;
    /**
     * One-based page most recently requested: onRefresh resets or increments it before fetching,
     * and getData rolls it back when a load-more fails.
     */
    public int currentPage = 1;
    private JobResumeDeliverListAdapter mAdapter;
    private LinearLayout mNoDataGroup;
    private IMHeadBar imHeadBar;
    private PullToRefreshListView mListLv;
    private JobJobManagerListVo vo;
    public static final int JOB_RESUME_LIST_RESULT_CODE = 585;
    private SingleListViewItemActiveCalculator mCalculator;
    /**
     * Last state reported by onScrollStateChanged, forwarded to the exposure calculator on each
     * onScroll callback.
     */
    private int mScrollState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.job_activity_resume_list);
        // A missing extra also fails the instanceof test, so a null extra finishes the activity
        // instead of throwing.
        if (this.getIntent().getSerializableExtra("vo") instanceof JobJobManagerListVo) {
            this.vo = (JobJobManagerListVo) this.getIntent().getSerializableExtra("vo");
            this.init();
        } else
            this.finish();
        // Runs even when init was skipped; its handlers check mAdapter and the list before
        // touching rows.
        this.initEvent();
        ZCMTrace.trace(pageInfo(), "zcm_position_resume_list_page_create");
    }


    private void init() {
        this.imHeadBar = findViewById(R.id.job_resumelist_headbar);
        this.imHeadBar.setOnBackClickListener(this);
        this.mListLv = findViewById(R.id.job_resumelist_list);
        this.mListLv.setOnRefreshListener(this);
        this.mListLv.setOnItemClickListener(this);
        this.mNoDataGroup = findViewById(R.id.job_resumelist_nodata_group);
        this.mNoDataGroup.setVisibility(View.GONE);
        this.mAdapter = new JobResumeDeliverListAdapter(this, this.mArrayList, 1, pageInfo());
        // Tapping a resume inside an adapter row goes through the same clickItem path as tapping
        // the whole row.
        this.mAdapter.setOnResumeClickListener((view, vo, position) -> this.clickItem(vo));
        this.mAdapter.setOnResumeMsgClickListener(new JobResumeDeliverListAdapterNew.OnResumeMsgClickListener() {
            @Override
            public void onMsgClick(View v, JobResumeListItemVo vo, int position) {
                InviteResumeNextAction action = new InviteResumeNextAction(JobResumeListActivity.this, position, vo, 130);
                action.exec();
                // The unread flag is read before it is cleared, so the trace records the state at
                // click time. For example, a row with unDeal true traces "1" and is redrawn as
                // dealt.
                int unDeal = vo != null && vo.unDeal ? 1 : 0;
                vo.unDeal = false;
                mAdapter.notifyDataSetChanged();
                ZCMTrace.trace(pageInfo(), "zcm_intention_post_chat_click", vo.buryJson, vo.applypositionid, String.valueOf(unDeal));
            }

            @Override
            public void onFlagClick(View v, JobResumeListItemVo vo, int position) {
                // Unlike onMsgClick, this handler leaves unDeal unchanged and only traces its
                // current value.
                new JobResumeMarkHelper(JobResumeListActivity.this, vo, 0).showBottomMenu();
                int unDeal = vo != null && vo.unDeal ? 1 : 0;
                ZCMTrace.trace(pageInfo(), "zcm_intention_post_feedback_click", vo.resumeID, vo.applypositionid, String.valueOf(unDeal));
            }
        });
        // Requests page 1 before the adapter is attached; rows appear later, when
        // loadResumeApplyList runs on the result.
        this.getData(this.currentPage, 2, this.vo.getJobId());
        this.mListLv.setAdapter(this.mAdapter);
        // Only pull-down is allowed until a non-empty page switches the list to BOTH, which
        // enables pull-up load-more.
        this.mListLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        // Runs the task on the io scheduler and ignores its result; registering it with
        // addSubscription ties it to the activity's subscription list.
        addSubscription(new JobResumeListTask(this.vo)
                .exeForObservable()
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleSubscriber<>()));

        initHeadIconUpdateBusEvent();
        initListExposure();
    }

    private void initListExposure() {
        this.mCalculator = new SingleListViewItemActiveCalculator(new SingleListViewItemActiveCalculator.OnScrollStatusListener() {
            @Override
            public void onSelectExitPosition(ExposureBaseItem item, int position) {
                // Only InfoIdExposureItem entries produce an exposure trace; other item types are
                // ignored on exit.
                InfoIdExposureItem itemData = item instanceof InfoIdExposureItem ? (InfoIdExposureItem) item : null;
                if (itemData != null) {
                    String applypositionid = String.valueOf(itemData.infoId());
                    String resumeid = itemData.resumeId();
                    ZCMTrace.trace(pageInfo(), "zcm_position_resume_list_exposure", resumeid, applypositionid);
                }
            }

            @Override
            public void onSelectEnterPosition(ExposureBaseItem item, int position) {
            }
        }, this.mAdapter, new ListViewItemPositionGetter(mListLv.getMListView()));
        // Sets the calculator's time and percentage thresholds.
        this.mCalculator.setTimes(3000);
        this.mCalculator.setPercents(80);

        this.mListLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                mScrollState = scrollState;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The calculator gets the last stored scroll state on every scroll tick, not only
                // when the state changes.
                mCalculator.onScrolled(mScrollState);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Exposure tracking is resumed and paused in step with the activity lifecycle.
        this.mCalculator.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mCalculator.onPause();
    }

    /**
     * Fetches one page. index is the page number, size is passed through unchanged and jobId picks
     * the job. The call runs with a busy indicator, and its subscription is registered with the
     * activity.
     */
    private void getData(final int index, final int size, String jobId) {
        ResumeGetApplyList resumeGetApplyList = new ResumeGetApplyList(index, size, jobId);
        addSubscription(submitForObservableWithBusy(resumeGetApplyList)
                .subscribe(new SimpleSubscriber<JobRichResumeListVo>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrormsg(e);
                        // Rolls back a failed load-more. For example, pull-up moves currentPage to
                        // 3 and the request fails, so it drops back to 2 and the next pull-up asks
                        // for page 3 again. The equality check leaves currentPage alone if a
                        // pull-down refresh has already reset it.
                        if (index > 1 && JobResumeListActivity.this.currentPage == index) {
                            JobResumeListActivity.this.currentPage = index - 1;
                        }
                        if (JobResumeListActivity.this.mListLv != null) {
                            JobResumeListActivity.this.mListLv.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onNext(JobRichResumeListVo jobRichResumeListVo) {
                        super.onNext(jobRichResumeListVo);
                        // A null result ends handling here without changing the list.
                        if (jobRichResumeListVo == null) {
                            return;
                        }
                        IFontManager fontManager = Docker.getGlobalVisitor().getFontManager();
                        // The list is loaded only in the font callback, and it is loaded whatever
                        // isSuccess is, so a failed download still shows the rows.
                        fontManager.downloadFont(jobRichResumeListVo.fontBean, new IFontManager.IFontDownloadCallback() {
                            @Override
                            public void onFontDownloadCompleted(boolean isSuccess) {
                                loadResumeApplyList(jobRichResumeListVo);
                            }
                        });
                    }
                })
        );
    }

    /**
     * Applies one fetched page. It stops the refresh animation and removes any "no more" footer
     * first, so the footer comes back only if this page turns out to be empty.
     */
    private void loadResumeApplyList(JobRichResumeListVo jobRichResumeListVo) {
        if (this.mListLv != null) {
            this.mListLv.onRefreshComplete();
            if (this.footerView != null)
                this.mListLv.getRefreshableView().removeFooterView(this.footerView);
        }

        ArrayList<JobResumeListItemVo> viewList = jobRichResumeListVo.getList();

        // Page 1 replaces the current contents; any later page is appended to them.
        if (this.currentPage == 1) {

            // Inserts a synthetic guide row marked by jlssguide. getEffectDeliver decides where it
            // goes: 0 puts it first, and 1 to 3 puts it at index 3. When fewer than three items
            // exist it goes at the end instead. Any other value leaves it out. For example,
            // effectDeliver 2 with five items makes it the fourth row.
            if (jobRichResumeListVo.isJlssguide()) {
                JobResumeListItemVo vo = new JobResumeListItemVo();
                vo.jlssguide = true;
                vo.applyJob = this.vo.getTitle();
                vo.extParams = jobRichResumeListVo.getResumeNum();
                mAdapter.setJobSearchResumeConditionVo(jobRichResumeListVo.getCondition());
                if (jobRichResumeListVo.getEffectDeliver() == 0) {
                    viewList.add(0, vo);
                } else if (jobRichResumeListVo.getEffectDeliver() <= 3) {
                    if (jobRichResumeListVo.getList().size() < 3) {
                        viewList.add(vo);
                    } else {
                        viewList.add(3, vo);
                    }
                }
            }

            // The guide row counts here, so a page holding only the guide row still shows the list
            // instead of the no-data group.
            if (viewList.size() == 0) {
                this.mNoDataGroup.setVisibility(View.VISIBLE);
                this.mListLv.setVisibility(View.GONE);
            } else {
                this.mNoDataGroup.setVisibility(View.GONE);
                this.mListLv.setVisibility(View.VISIBLE);
            }

            // Pull-up load-more is offered only when the first page has rows.
            if (viewList.size() <= 0) {
                this.mListLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                this.mListLv.setMode(PullToRefreshBase.Mode.BOTH);
            }

            // Cleared only after the checks above, and just before the addAll below, so a
            // pull-down replaces rows instead of duplicating them.
            this.mArrayList.clear();
        } else {

            // An empty later page shows the end footer and disables pull-up, so paging stops until
            // a pull-down refresh resets currentPage to 1.
            if (viewList.size() <= 0) {
                this.addNoDataFooterView("没有更多了");
                this.mListLv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                this.mListLv.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
        this.mArrayList.addAll(viewList);
        this.mAdapter.notifyDataSetChanged();
    }

    /**
     * The footer is inflated once and then reused. Its text is set only on that first inflation,
     * so later calls keep the original text.
     */
    private void addNoDataFooterView(String text) {
        if (this.footerView == null) {
            this.footerView = View.inflate(this, R.layout.job_invite_refresh_footer, null);
            IMTextView progressbarText = this.footerView.findViewById(R.id.progressbar_text);
            progressbarText.setText(text);
            this.mListLv.getRefreshableView().addFooterView(this.footerView);
        } else {
            this.mListLv.getRefreshableView().addFooterView(this.footerView);
        }
    }


    @Override
    public void onRefresh(PullToRefreshBase<IMListView> refreshView) {
        // A visible header means the user pulled down, which reloads from page 1. Otherwise the
        // user pulled up, which loads the next page.
        if (refreshView.isHeaderShown()) {
            this.currentPage = 1;
            this.getData(this.currentPage, 2, this.vo.getJobId());
        } else {
            ++this.currentPage;
            this.getData(this.currentPage, 2, this.vo.getJobId());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WmdaAgent.onItemClick(parent, view, position, id);
        // position 0 is the pull-to-refresh header
        if (position >= 1 && position - 1 < this.mArrayList.size()) {
            JobResumeListItemVo jobResumeListItemVo = this.mArrayList.get(position - 1);
            this.clickItem(jobResumeListItemVo);
        }
    }

    /**
     * Closed resumes only get the click trace. Any other resume is marked read, with task "1024"
     * committed the first time it is read, and then its detail opens with the whole list. The
     * source tag "108012" matches the filter in initPositionChangeEvent.
     */
    private void clickItem(JobResumeListItemVo vo) {
        if (!vo.isClose) {
            if (!vo.isRead) {
                TaskManager.commitTask("1024");
            }
            this.setResumeRead(vo);
            OpenResumeDetailByListHelper.openDetailByList(this, this.mArrayList, vo, "108012", 1010, 0, "manage-delivery-detail");
        }
        ZCMTrace.trace(pageInfo(), "zcm_resumelistmanager_resumeclick", vo.resumeID, vo.applypositionid, "delivery-list", "delivery", String.valueOf(vo.resumeBrand));
    }

    private void setResumeRead(JobResumeListItemVo vo) {
        vo.isRead = true;
        // Redraws at once so the row shows as read before the detail screen covers it.
        this.mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackClick(View v) {
        // The caller receives this code whether the user leaves by the head bar or by the system
        // back key.
        this.setResult(JOB_RESUME_LIST_RESULT_CODE);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through the same result-and-finish path.
        this.onBackClick(null);
    }

    /**
     * Redraws all rows on each "im_friendinfo_update" event so that changed contact info is picked
     * up.
     */
    private void initHeadIconUpdateBusEvent() {
        Subscription s = RxBus.getInstance()
                .toObservableOnMain("im_friendinfo_update")
                .subscribe(new Action1<Event>() {
                    @Override
                    public void call(Event event) {
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }

                    }
                });

        this.addSubscription(s);
    }

    /**
     * Applies feedback-state changes made elsewhere. It finds the first item whose id equals
     * bizId, copies the feedback type, redraws the list and stops at that match.
     */
    private void initEvent() {
        addSubscription(RxBus.getInstance().toObservableOnMain("job_resume_operate_feedback_update_state")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event o) {
                        super.onNext(o);

                        if (o instanceof SimpleEvent) {
                            Object obj = ((SimpleEvent) o).getAttachObj();
                            if (obj != null && mAdapter != null && mArrayList.size() > 0) {
                                ResumeFeedbackStateVo resumeFeedbackStateVo = (ResumeFeedbackStateVo) obj;
                                for (int i = 0; i < mArrayList.size(); i++) {
                                    JobResumeListItemVo vo = mArrayList.get(i);
                                    if (resumeFeedbackStateVo.bizId == vo.id) {
                                        vo.feedbacktype = resumeFeedbackStateVo.feedbackType;
                                        mAdapter.notifyDataSetChanged();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }));

        // Subscribes to position updates as part of the same setup.
        initPositionChangeEvent();
    }


    /**
     * Scrolls to the resume the detail screen reports, but only for reports tagged "108012", the
     * tag clickItem uses. A row matches when both its resumeID, compared as a string, and its
     * infoId agree with the report. When no row matches, nothing happens.
     */
    private void initPositionChangeEvent() {
        addSubscription(RxBus.getInstance().toObservableOnMain("resume_list_position_update").subscribe(new SimpleSubscriber<Event>() {

            @Override
            public void onNext(Event o) {
                super.onNext(o);
                if (o instanceof SimpleEvent) {
                    Object obj = ((SimpleEvent) o).getAttachObj();
                    if (obj != null && obj instanceof ListChangedObj) {
                        ListChangedObj result = (ListChangedObj) obj;
                        if (!"108012".equals(result.fromReport)) {
                            return;
                        }
                        String resumeid = result.id;
                        int position = -1;
                        if (mArrayList != null) {
                            int size = mArrayList.size();
                            for (int i = 0; i < size; i++) {
                                JobResumeListItemVo vo = mArrayList.get(i);
                                if (vo != null) {
                                    String id = String.valueOf(vo.resumeID);
                                    if (resumeid.equals(id) && vo.infoId == result.infoId) {
                                        position = i;
                                        break;
                                    }
                                }
                            }
                        }

                        if (position != -1) {
                            final int finalPosition = position;
                            // The scroll runs after a 200 ms delay instead of immediately.
                            getProxyCallbackHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Adds 1 to step past the pull-to-refresh header row, the same
                                    // offset onItemClick subtracts.
                                    mListLv.getRefreshableView().smoothScrollToPositionFromTop(finalPosition + 1, 0);
                                }
                            }, 200);
                        }
                    }
                }

            }
        }));
    }
}
