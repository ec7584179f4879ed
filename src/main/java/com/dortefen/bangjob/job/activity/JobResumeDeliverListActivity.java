/*
 * Shows the employer's delivery box, a pull-to-refresh list of resumes sent to their jobs, fetched
 * as pages from ResumeGetApplyList with source type "1". A first-page load runs at creation (with
 * a busy indicator) or on pull-down, and goes through FirstSimpleSubscriber. That subscriber
 * replaces the list and may splice in a search-guide card and a video-guide card. Pull-up appends
 * the next page. arrayList is shared with the adapter, so each change ends in refreshPage, which
 * picks between the list, a no-job view and a no-resume view. Bus events patch feedback state or
 * redraw, and a long press deletes a resume on the server before removing it locally.
 */
package com.dortefen.bangjob.job.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.ResumeDelete;
import com.dortefen.bangjob.common.rx.task.job.ResumeGetApplyList;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.job.adapter.JobResumeDeliverListAdapter;
import com.dortefen.bangjob.job.model.vo.JobRichResumeListVo;
import com.dortefen.bangjob.job.model.vo.JobSearchResumeConditionVo;
import com.dortefen.bangjob.job.model.vo.JobVideoGuideVo;
import com.dortefen.bangjob.job.model.vo.ResumeFeedbackStateVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.recommendlog.RecLog;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.module.job.publish.common.JobCheckPublishHelper;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 投递箱的activity
 */
@Route(path = "/bangjob/job_resume_deliver_list")
public class JobResumeDeliverListActivity extends RxActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * The adapter is built on this same list, so changes show only after notifyDataSetChanged. It
     * holds resume items plus any guide-card placeholders.
     */
    private final ArrayList<JobResumeListItemVo> arrayList = new ArrayList<>();
    private PullToRefreshListView pullToRefreshListView;
    private JobResumeDeliverListAdapter resumeDeliverListAdapter;
    private IMHeadBar headbar;
    /**
     * Last page loaded. It is set to 1 by each first-page load and raised by one per successful
     * pull-up, which then requests pageIndex + 1.
     */
    private int pageIndex = 0;
    /**
     * Stays false until the first first-page request ends in success or error. Until then, pull
     * gestures only close the refresh indicator.
     */
    private boolean initRequestIsFinish = false;
    private ViewGroup noJobView = null;
    private ViewGroup noResumeView = null;
    /**
     * Search condition from the last first-page response whose jlssguide flag was set. It is null
     * until then and is passed to the search screen.
     */
    private JobSearchResumeConditionVo jobSearchResumeConditionVo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_resume_deliver_list);
        initView();
        initEvent();
    }

    private void initView() {
        initHeadBar();
        initListView();
        initNoJobView();
        initNoResumeView();
        initToGetData();
        initHeadIconUpdateBusEvent();
    }

    private void initNoResumeView() {
        noResumeView = findViewById(R.id.no_resume_view);
        LayoutInflater.from(this).inflate(R.layout.job_no_resume_deliver_view, noResumeView);
        View btnView = noResumeView.findViewById(R.id.apply_job_noresume_search_button);
        ((IMImageView) noResumeView.findViewById(R.id.image_view)).setImageResource(R.drawable.icon_ranking_list_no_data);
        ((IMTextView) noResumeView.findViewById(R.id.apply_job_noresume_up)).setText("老板，暂无简历投递哦～");
        ((IMTextView) noResumeView.findViewById(R.id.apply_job_noresume_down)).setText("尝试主动搜索简历，联系海量求职者");
        // Opens the resume search with the saved condition, or with null if no response has
        // supplied one, then closes this screen.
        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (jobSearchResumeConditionVo == null) {
                    JobResumeSearchActivity.startSearchActivity(JobResumeDeliverListActivity.this, null);
                } else {
                    JobResumeSearchActivity.startSearchActivity(JobResumeDeliverListActivity.this, jobSearchResumeConditionVo);
                }
                finish();
                ZCMTrace.trace(pageInfo(), "zcm_imresume_noresume_inviteclick");
            }
        });
    }

    private void initNoJobView() {
        noJobView = findViewById(R.id.no_job_view);
        LayoutInflater.from(this).inflate(R.layout.job_list_nodata_new_view, noJobView);
        IMTextView upView = noJobView.findViewById(R.id.new_tips_up);
        IMTextView downView = noJobView.findViewById(R.id.new_tips_down);
        upView.setText("您还没有在招职位哦");
        downView.setText("先发布职位吧~");
        IMButton btnView = noJobView.findViewById(R.id.new_btn);
        btnView.setText("立即发布");
        btnView.setVisibility(View.VISIBLE);
        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                new JobCheckPublishHelper(mContext).jobPublishLoadData();
                ZCMTrace.trace(pageInfo(), "zcm_imresume_nojob_publishclick");
            }
        });
    }

    private void initHeadBar() {
        headbar = findViewById(R.id.headbar);
        headbar.enableDefaultBackEvent(this);
    }

    private void initListView() {
        pullToRefreshListView = findViewById(R.id.apply_resume_list);
        // The adapter receives arrayList itself, not a copy, so later additions, removals and
        // guide cards reach it without a new adapter.
        resumeDeliverListAdapter = new JobResumeDeliverListAdapter(this, this.arrayList, 7);
        pullToRefreshListView.setAdapter(resumeDeliverListAdapter);
        pullToRefreshListView.setOnRefreshListener(this);
        pullToRefreshListView.setOnItemClickListener(this);
        pullToRefreshListView.setOnItemLongClickListener(this);
        // BOTH mode enables both gestures, routed to onPullDownToRefresh and onPullUpToRefresh.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    private void initToGetData() {
        // Always requests page 1 and shows a busy indicator while loading. pullDownToGetData
        // builds the same request without the busy indicator.
        ResumeGetApplyList resumeGetApplyList = new ResumeGetApplyList(1);
        resumeGetApplyList.setSourceType("1"); // 设置来源 1为投递箱
        Subscription s = submitForObservableWithBusy(resumeGetApplyList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FirstSimpleSubscriber());

        addSubscription(s);
    }

    private void pullDownToGetData() {
        ResumeGetApplyList resumeGetApplyList = new ResumeGetApplyList(1);
        resumeGetApplyList.setSourceType("1"); // 设置来源 1为投递箱
        Subscription s = submitForObservable(resumeGetApplyList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FirstSimpleSubscriber());
        addSubscription(s);
    }

    private void pullUpToGetData() {
        // pageIndex advances only in onNext, so a failed pull-up leaves it unchanged and the next
        // pull asks for the same page. For example, after the first load pageIndex is 1, a pull-up
        // asks for page 2, and success moves pageIndex to 2.
        ResumeGetApplyList resumeGetApplyList = new ResumeGetApplyList(pageIndex + 1);
        resumeGetApplyList.setSourceType("1"); // 设置来源 1为投递箱
        Subscription s = submitForObservable(resumeGetApplyList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<JobRichResumeListVo>() {
                    @Override
                    public void onNext(JobRichResumeListVo jobRichResumeListVo) {
                        super.onNext(jobRichResumeListVo);
                        pageIndex++;
                        // New items go after everything already in the list, including any guide
                        // cards placed in the first page.
                        arrayList.addAll(jobRichResumeListVo.getList());
                        refreshPage();
                        pullToRefreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        pullToRefreshListView.onRefreshComplete();
                    }
                });
        addSubscription(s);
    }

    private void refreshPage() {
        // Guide placeholders count toward the size, so the list stays visible even when they are
        // its only items.
        if (arrayList.size() > 0) {
            pullToRefreshListView.setVisibility(View.VISIBLE);
            noResumeView.setVisibility(View.GONE);
            noJobView.setVisibility(View.GONE);
            resumeDeliverListAdapter.notifyDataSetChanged();
            ZCMTrace.trace(pageInfo(), "zcm_imresume_getresume_show");
        } else {
            JobUserInfo jobUserInfo = JobUserInfo.getInstance();
            // With no user info, or with an effective job, the empty case falls through to the
            // no-resume view. The no-job view shows only when user info exists and reports no
            // effective job.
            if (jobUserInfo != null) {
                boolean isHasEffectJob = jobUserInfo.isHasEffectJob();
                if (!isHasEffectJob) {
                    pullToRefreshListView.setVisibility(View.GONE);
                    noResumeView.setVisibility(View.GONE);
                    noJobView.setVisibility(View.VISIBLE);
                    ZCMTrace.trace(pageInfo(), "zcm_imresume_nojob_show");
                    return;
                }
            }
            pullToRefreshListView.setVisibility(View.GONE);
            noResumeView.setVisibility(View.VISIBLE);
            noJobView.setVisibility(View.GONE);
            ZCMTrace.trace(pageInfo(), "zcm_imresume_noresume_show");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WmdaAgent.onItemClick(parent, view, position, id);
        // Positions are shifted down by one before indexing arrayList, the same offset
        // onItemLongClick applies.
        final JobResumeListItemVo cur = arrayList.get(position - 1);
        if (cur != null) {
            // A closed item is neither marked read nor opened, but its click is still logged to
            // RecLog and ZCMTrace.
            if (!cur.isClose) {
                // 设置为已读
                setResumeRead(cur);
                JobResumeDetailActivity.startActivity(JobResumeDeliverListActivity.this, "10801", "delivery-detail", 6, cur);
            }
            RecLog.traceClickLog(cur.recommendData, cur.infoRecommendData, position, 100);
            ZCMTrace.trace(pageInfo(), "zcm_imresume_resumeclick", cur.resumeID, cur.applypositionid, "delivery-list", "delivery");
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        // Before the first load ends, the gesture is dismissed, so no second request starts while
        // the first is pending.
        if (!initRequestIsFinish) {
            pullToRefreshListView.onRefreshComplete();
        } else {
            pullDownToGetData();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
        if (!initRequestIsFinish) {
            pullToRefreshListView.onRefreshComplete();
        } else {
            pullUpToGetData();
        }
    }

    private void setResumeRead(JobResumeListItemVo data) {
        // Only the first click on an unread item marks it read locally, commits task "1024",
        // traces it and redraws. Later clicks do nothing here.
        if (!data.isRead) {
            data.isRead = true;
            TaskManager.commitTask("1024");
            ZCMTrace.trace(pageInfo(), "dev_task_manager_task_update_id_commit", getClass().getSimpleName() + ":1024");
            refreshPage();
        }
    }

    private void initHeadIconUpdateBusEvent() {
        // Each "im_friendinfo_update" event redraws from the current data without refetching. The
        // subscription is registered with addSubscription like the others.
        Subscription headiconSub = RxBus.getInstance().toObservableOnMain("im_friendinfo_update").subscribe(new Action1<Event>() {
            @Override
            public void call(Event o) {
                refreshPage();
            }
        });
        addSubscription(headiconSub);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // At position 0 the event is not consumed. Returning true below consumes the long press,
        // so onItemClick is not also called for it.
        if (position >= 1) {
            final JobResumeListItemVo cur = arrayList.get(position - 1);
            IMAlert.Builder builder = new IMAlert.Builder(JobResumeDeliverListActivity.this);
            builder.setEditable(false);
            builder.setTitle(R.string.job_resume_delete_tips);
            // The resume is deleted only after the user confirms.
            builder.setPositiveButton(R.string.ok, new IMAlert.IOnClickListener() {
                @Override
                public void onClick(View v, int which) {
                    deleteResume(cur);
                }
            });
            // The cancel handler is empty, so choosing it deletes nothing.
            builder.setNegativeButton(R.string.cancel, new IMAlert.IOnClickListener() {
                @Override
                public void onClick(View v, int which) {
                }
            });
            builder.create().show();
            return true;
        }

        return false;
    }

    /**
     * 删除某个投递箱里的简历
     *
     * @param cur
     */
    private void deleteResume(final JobResumeListItemVo cur) {
        // The local list changes only after the server delete succeeds. remove(cur) drops that
        // same object, which then empties the screen if it was the last item. On error the list is
        // left as it was.
        Subscription s = submitForObservableWithBusy(new ResumeDelete(cur))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        super.onNext(aVoid);
                        IMCustomToast.makeText(JobResumeDeliverListActivity.this, "删除成功！", Toast.LENGTH_LONG).show();
                        arrayList.remove(cur);
                        refreshPage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrormsg();
                    }
                });
        addSubscription(s);
    }

    private void addVideoGuideCard(JobVideoGuideVo jobVideoGuideVo) {
        if (jobVideoGuideVo != null) {
            // Inserts a placeholder at the 1-based videoGuideIndex, and only when showVideoGuide
            // is set and the list has at least that many items. With index 3 and 5 items, the card
            // goes to list index 2 and becomes the third row. With index 6 and 5 items, nothing is
            // added. An index of 0 or less puts the card at the front.
            if (jobVideoGuideVo.showVideoGuide && arrayList.size() >= jobVideoGuideVo.videoGuideIndex) {
                JobResumeListItemVo vo = new JobResumeListItemVo();
                vo.videoGuide = true;
                if (jobVideoGuideVo.videoGuideIndex > 0) {
                    arrayList.add(jobVideoGuideVo.videoGuideIndex - 1, vo);
                } else {
                    arrayList.add(0, vo);
                }
            }
        }
    }

    private void initEvent() {
        // Applies a resume's new feedback type from the bus to the matching item, if that resume
        // is shown.
        Subscription subscribe = RxBus.getInstance().toObservableOnMain("job_resume_operate_feedback_update_state").subscribe(new SimpleSubscriber<Event>() {
            @Override
            public void onNext(Event event) {
                super.onNext(event);
                if (event instanceof SimpleEvent) {
                    ResumeFeedbackStateVo resumeFeedbackStateVo = (ResumeFeedbackStateVo) ((SimpleEvent) event).getAttachObj();
                    // The event is ignored if the list is empty, the adapter is not built yet, or
                    // no state object is attached.
                    if (resumeFeedbackStateVo != null && resumeDeliverListAdapter != null && arrayList.size() > 0) {
                        for (JobResumeListItemVo vo : arrayList) {
                            //如有应用查找并更换数据，否则找不到默认无处理。
                            if (StringUtils.equals(resumeFeedbackStateVo.resumeId, vo.resumeID)) {
                                vo.feedbacktype = resumeFeedbackStateVo.feedbackType;
                                resumeDeliverListAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }
                }
            }
        });
        addSubscription(subscribe);
    }

    /**
     * Handles every first-page response, whether from creation or pull-down, by resetting
     * pageIndex to 1 and replacing the whole list.
     */
    private class FirstSimpleSubscriber extends SimpleSubscriber<JobRichResumeListVo> {
        @Override
        public void onNext(JobRichResumeListVo jobRichResumeListVo) {
            super.onNext(jobRichResumeListVo);
            pageIndex = 1;
            arrayList.clear();
            arrayList.addAll(jobRichResumeListVo.getList());

            if (jobRichResumeListVo.isJlssguide()) {
                JobResumeListItemVo vo = new JobResumeListItemVo();
                vo.jlssguide = true;
                // The condition is stored whenever jlssguide is set, even when the effect-deliver
                // check below adds no card.
                resumeDeliverListAdapter.setJobSearchResumeConditionVo(jobRichResumeListVo.getCondition());
                jobSearchResumeConditionVo = jobRichResumeListVo.getCondition();
                // The search-guide card is added only when effectDeliver is 1 to 5. With
                // effectDeliver 3 and 10 resumes, it goes at index 3 and becomes the fourth row.
                // With 2 resumes, it is appended after them. With 0 or 6, no card is added.
                if (jobRichResumeListVo.getEffectDeliver() <= 5 && jobRichResumeListVo.getEffectDeliver() != 0) {
                    if (jobRichResumeListVo.getList().size() < 3) {
                        arrayList.add(vo);
                    } else {
                        arrayList.add(3, vo);
                    }
                }
            }

            // This runs after the search-guide card is placed, so videoGuideIndex counts that card
            // as a row.
            addVideoGuideCard(jobRichResumeListVo.jobVideoGuideVo);

            refreshPage();
            pullToRefreshListView.onRefreshComplete();
            // Pull gestures are honoured only after this is set, and it is set once a first-page
            // request has ended.
            initRequestIsFinish = true;
        }

        @Override
        public void onError(Throwable e) {
            // The current list is kept and only the spinner is stopped. Pull gestures are still
            // enabled, so a pull-down retries the first page.
            super.onError(e);
            pullToRefreshListView.onRefreshComplete();
            initRequestIsFinish = true;
        }
    }
}
