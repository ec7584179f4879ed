/*
 * Shows the employer's list of job seekers interested in them, with paging, pull-to-refresh,
 * empty-state views and click handling for each kind of row. Startup first fetches invited-resume
 * recommendations; whether that request completes or fails, it then loads the first page of the
 * interest list through one shared GetInterestMeList task. The task carries the page index and
 * timestamp between requests. MySimpleSubscriber merges each page into list, which backs the
 * adapter, and may insert a business-guide row and append the recommendation rows. refreshPage
 * then decides which of the list, no-job, no-interest or no-top views is visible. RxBus events
 * trigger reloads, in-place invited-flag updates and redraws.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.ILoadingLayout;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.conf.Request;
import com.dortefen.bangjob.common.im.helper.IMChatHelper;
import com.dortefen.bangjob.common.im.utils.IMWorker;
import com.dortefen.bangjob.common.rx.task.im.GetInterestMeList;
import com.dortefen.bangjob.common.rx.task.im.SetInterestmeStatus;
import com.dortefen.bangjob.common.rx.task.job.GetInviteOrderVoListData;
import com.dortefen.bangjob.common.task.TaskManager;
import com.dortefen.bangjob.du.DynamicUpdateRouter;
import com.dortefen.bangjob.job.adapter.JobInterestMeAdapter;
import com.dortefen.bangjob.job.jobaction.action.InviteAction;
import com.dortefen.bangjob.job.model.vo.JobInterestMeVo;
import com.dortefen.bangjob.job.model.vo.JobInviteVO;
import com.dortefen.bangjob.job.model.vo.JobRequestInviteResultVo;
import com.dortefen.bangjob.job.noble.util.JobNobleDialogUtil;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.bangjob.common.rx.fun.subscriber.NonNullSubscriber;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.constant.JobCache;
import com.dortefen.client.framework.constant.JobSharedKey;
import com.dortefen.client.framework.constant.JobSwitchUtil;
import com.dortefen.client.framework.mvp.ActionActivity;
import com.dortefen.client.framework.protoconfig.api.APIFactory;
import com.dortefen.client.framework.protoconfig.module.bangjob.APIBangjob;
import com.dortefen.client.framework.protoconfig.module.bangjob.vo.JobPromotionVo;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.recommendlog.RecLog;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.utils.WeakCache;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.client.module.job.publish.common.JobCheckPublishHelper;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

@Route(path = "/bangjob/job_interest_me")
public class JobInterestMeActivity extends ActionActivity implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2 {
    /**
     * Runs in both directions until every item has been loaded; setPullDropViewShow then limits it
     * to pull-down only.
     */
    private PullToRefreshListView listView;
    private IMHeadBar headbar;
    private JobInterestMeAdapter adapter;
    /**
     * Taken from the latest list response and copied into every JobInviteOrderVo built from a row.
     */
    public String operationid;
    public static final int START_PAGE = 1;
    private static final int PAGE_SIZE = 20;
    /**
     * True only until the first response after requestInitData is handled; it gates the traces and
     * the noble-dialog check that run once per load.
     */
    private boolean init = true;
    /**
     * Holds the page index and timestamp between requests. initData replaces it, which restarts
     * paging from scratch.
     */
    private GetInterestMeList interestMeListTask;
    /**
     * The rows shown by the adapter: server items, an optional business-guide row, and the
     * recommendation rows appended once everything is loaded.
     */
    private List<JobInterestMeVo> list = new ArrayList<JobInterestMeVo>();
    private ViewGroup noJobView = null;
    private ViewGroup noInterestView = null;
    private View noTopView = null;
    private ViewStub noTopViewStub = null;
    private IMTextView numbersView = null;
    private View top_view;
    /**
     * Server-side count of interested seekers. It is shown in the header and compared with list
     * size to decide whether more pages exist.
     */
    private int total = 0;
    /**
     * Taken from each response. When the list is empty, a value above zero selects the no-top view
     * over the other empty states.
     */
    private int topnum = 0;
    private int canVisitorNum = -1;
    /**
     * Starts at -1, so before the first response refreshPage changes no empty-state view. The
     * server sets it to 0 (no-job view) or 1 (no-interest view).
     */
    private int postionEffect = -1;

    /**
     * Can be null or fail check(), so reads go through getBusinessGuidVo.
     */
    private GetInterestMeList.BusinessGuidVo mBusinessGuidVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are created before initData so the list, stub and empty views exist before any
        // response reaches refreshPage.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_interest_me);
        initView();
        initData();
        initRxEvent();
        ZCMTrace.trace(pageInfo(), "bjob_interest_me_page_show");
    }

    private void initData() {
        // A fresh task each time, so a reload triggered by an event starts again from page
        // START_PAGE with no leftover timestamp.
        interestMeListTask = new GetInterestMeList();
        //查询被邀请简历数据
        requestRecommendResumeTask();
    }

    private void initView() {
        initHeadbar();
        initListView();
        initNoJobView();
        initNoInterestView();

        // The stub is inflated lazily, and only in refreshPage when the list is empty and topnum
        // is above zero.
        noTopViewStub = (ViewStub) findViewById(R.id.bo_has_top_view);

        numbersView = (IMTextView) findViewById(R.id.numbers);
        top_view = findViewById(R.id.top_view);
        // The activity's own onClick handles this view through its top_view case.
        top_view.setOnClickListener(this);

    }

    private void initNoInterestView() {
        noInterestView = (ViewGroup) findViewById(R.id.no_interest_view);
        // The layout is inflated into the container, so the child views below are looked up inside
        // noInterestView.
        LayoutInflater.from(this).inflate(R.layout.job_interest_list_nodata_new_view, noInterestView);
        noInterestBtnView = (IMButton) noInterestView.findViewById(R.id.new_btn);
        IMTextView textView = (IMTextView) noInterestView.findViewById(R.id.go_manage_tab);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // CLEAR_TOP, together with the skip path in JobCache, returns to an existing main
                // screen on its management tab. This screen is then closed.
                Intent chat = new Intent(JobInterestMeActivity.this, JobMainInterfaceActivity.class);
                JobCache.getInstance().mainAcitivtySkipPath = "management";
                chat.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(chat);
                JobInterestMeActivity.this.finish();
                ZCMTrace.trace(pageInfo(), "zcm_iminterested_nojob_manageclick");
            }
        });
        noInterestBtnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The last flag is "1" when total is above zero, so the trace tells apart
                // employers who have some interest from those who have none.
                ZCMTrace.trace(pageInfo(), "bjob_interest_business_click", getBusinessGuidVo().bsType + "", getBusinessGuidVo().busishowtype + "", total > 0 ? "1" : "0", getBusinessGuidVo().bsGraySrouce);
                APIFactory.api(APIBangjob.class).gotoJobPromotionAct(new JobPromotionVo(getBusinessGuidVo().bsType, getBusinessGuidVo().busisource, getBusinessGuidVo().busishowtype + "", 1));
            }
        });
    }

    private void initNoJobView() {
        noJobView = (ViewGroup) findViewById(R.id.no_job_view);
        LayoutInflater.from(this).inflate(R.layout.job_interest_list_nojob_view, noJobView);
        IMButton btnView = (IMButton) noJobView.findViewById(R.id.new_btn);
        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Starts the job-publishing flow from the no-job empty state.
                new JobCheckPublishHelper(mContext).jobPublishLoadData();
                ZCMTrace.trace(pageInfo(), "zcm_iminterested_nojob_publishclick");
            }
        });
    }

    private IMButton noInterestBtnView;

    private void initHeadbar() {
        headbar = (IMHeadBar) findViewById(R.id.headbar);
        headbar.enableDefaultBackEvent(this);
        headbar.showSignInImageView(true);
        headbar.setSignInImageView("res://com.dortefen.bangjob/2131230912");
        headbar.setSignInViewOnClickListener(new IMHeadBar.IOnRightBtnClickListener() {
            @Override
            public void onRightBtnClick(View v) {
                ZCMTrace.trace(pageInfo(), "job_interest_info_click");
                DynamicUpdateRouter.startGZInterestMeInfoActivity(JobInterestMeActivity.this, false);
            }
        });
    }

    private void initListView() {
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        // The adapter is built on the same list field that the subscribers change; refreshPage
        // calls notifyDataSetChanged after those changes.
        adapter = new JobInterestMeAdapter(this, list);
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // Gets only the end (pull-up) loading layout and blanks its three labels, so loading more
        // shows no text.
        ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("");
        endLabels.setRefreshingLabel("");
        endLabels.setReleaseLabel("");
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
    }

   /**
    * Chooses the visible view from the current state. A non-empty list always wins. With an empty
    * list, topnum above zero shows the no-top view. Otherwise postionEffect 0 shows no-job and 1
    * shows no-interest. Any other value, such as the initial -1, leaves visibility as it was.
    */
   private void refreshPage() {
        if (list.size() > 0) {
            top_view.setVisibility(View.VISIBLE);
            // The total is shown in a highlighted colour, followed by fixed text.
            numbersView.setText(Html.fromHtml("<font color = #FF704F>" + total + "</font>个求职者对您感兴趣"));
            listView.setVisibility(View.VISIBLE);
            noInterestView.setVisibility(View.GONE);
            noJobView.setVisibility(View.GONE);
            if (noTopView != null) {
                noTopView.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            ZCMTrace.trace(pageInfo(), "zcm_iminterested_view_show");
        } else {
            top_view.setVisibility(View.GONE);
            if (topnum > 0) {
                listView.setVisibility(View.GONE);
                noInterestView.setVisibility(View.GONE);
                noJobView.setVisibility(View.GONE);
                // A ViewStub can be inflated only once, so the inflated view is kept and reused on
                // later calls.
                if (noTopView == null) {
                    noTopView = noTopViewStub.inflate();
                }
                noTopView.setVisibility(View.VISIBLE);
            } else {
                if (postionEffect == 0) {
                    listView.setVisibility(View.GONE);
                    noInterestView.setVisibility(View.GONE);
                    noJobView.setVisibility(View.VISIBLE);
                    if (noTopView != null) {
                        noTopView.setVisibility(View.GONE);
                    }
                    ZCMTrace.trace(pageInfo(), "zcm_iminterested_nojob_show");
                } else if (postionEffect == 1) {
                    listView.setVisibility(View.GONE);
                    noInterestView.setVisibility(View.VISIBLE);
                    // The button text comes from the guide data, or from DEFAULT when the server
                    // sent none or it failed check().
                    noInterestBtnView.setText(getBusinessGuidVo().novisitorbtntext);
                    noJobView.setVisibility(View.GONE);
                    if (noTopView != null) {
                        noTopView.setVisibility(View.GONE);
                    }
                    ZCMTrace.trace(pageInfo(), "zcm_iminterested_noview_show", getBusinessGuidVo().bsGraySrouce);
                    ZCMTrace.trace(pageInfo(), "bjob_interest_business_show", getBusinessGuidVo().bsType + "", getBusinessGuidVo().busishowtype + "", total > 0 ? "1" : "0");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // super.onClick runs before this switch, so the base class still handles any shared view
        // ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.recommend_resume_invite_btn:
                Intent i = new Intent();
                i.setClass(this, JobMainInterfaceActivity.class);
                // Asks the main screen to switch to the tab named by this extra; CLEAR_TOP reuses
                // an instance already on the stack.
                i.putExtra(JobMainInterfaceActivity.ACTION_CHANGE_TAB, "tanlent");
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
            case R.id.top_view:
                ZCMTrace.trace(pageInfo(), "job_interest_topInfo_click");
                DynamicUpdateRouter.startGZInterestMeInfoActivity(this, true);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int pos, long id) {
        WmdaAgent.onItemClick(parent, itemView, pos, id);
        // getItemAtPosition is used instead of indexing list, so the position offset from the
        // pull-to-refresh header is handled by the list view.
        JobInterestMeVo jobInterestMeVo = (JobInterestMeVo) parent.getItemAtPosition(pos);
        if (jobInterestMeVo == null) {
            Logger.e(getTag(), "[onItemClick] jobInterestMeVo == null");
            return;
        }

        // Show type 12 is the business-guide row inserted by MySimpleSubscriber. It opens
        // promotion using the row's own guide data and handles no other row type.
        if (jobInterestMeVo.getShowType() == 12) {
            GetInterestMeList.BusinessGuidVo businessGuidVo = jobInterestMeVo.mBusinessGuidVo;
            if (businessGuidVo != null) {
                APIFactory.api(APIBangjob.class).gotoJobPromotionAct(new JobPromotionVo(businessGuidVo.bsType, businessGuidVo.busisource, businessGuidVo.busishowtype + "", 1));
                ZCMTrace.trace(pageInfo(), "bjob_interest_me_settop_click");
                ZCMTrace.trace(pageInfo(), "bjob_interest_business_click", businessGuidVo.bsType + "", businessGuidVo.busishowtype + "", total > 0 ? "1" : "0", getBusinessGuidVo().bsGraySrouce);
            }
            return;
        }

        // Show type 0 is a regular interested seeker. The row is turned into an invite order,
        // which either opens chat or starts the invite flow. The row is then marked read on the
        // server.
        if (jobInterestMeVo.getShowType() == 0) {
            JobInviteOrderVo inviteOrderVo = new JobInviteOrderVo();
            copyFromInterestMeVo(inviteOrderVo, jobInterestMeVo);
            openInvite(inviteOrderVo, jobInterestMeVo);
            // Logs the click with the row's recommendation data, its position and the fixed value
            // 100.
            RecLog.traceClickLog(jobInterestMeVo.getRecommendData(), jobInterestMeVo.getInfoRecommendData(), pos, 100);

            setInterestmeStatus(jobInterestMeVo, jobInterestMeVo.getUid());
            ZCMTrace.trace(pageInfo(), "zcm_iminterested_viewclick");
            ZCMTrace.trace(pageInfo(), "bjob_interest_me_visitor_click", "1");
        } else if (jobInterestMeVo.getShowType() == 1) {
            ZCMTrace.trace(pageInfo(), "interest_me_guide_cat_coin_card_click");
            JobNobleDialogUtil.isShowNobleDialog(this, "interest");
        } else if (jobInterestMeVo.getShowType() == 3 && jobInterestMeVo.getJobInviteOrderVo() != null) {
            // The key lets the detail screen look this row up again in WeakCache.
            jobInterestMeVo.getJobInviteOrderVo().key = WeakCache.put(jobInterestMeVo);
            JobResumeDetailActivity.startActivityFromInvite(JobInterestMeActivity.this, null, 13, jobInterestMeVo.getJobInviteOrderVo(), false);

        }
    }

    /**
     * Copies a row's fields onto an invite order. Unparseable numeric strings are skipped field by
     * field: a bad resumeCreateTime leaves that time unset, and a bad source falls back to 2. A
     * bad job id skips both the job id and the job name, because they share one try block.
     */
    private void copyFromInterestMeVo(JobInviteOrderVo inviteOrderVo, JobInterestMeVo jobInterestMeVo) {
        inviteOrderVo.setUserId(jobInterestMeVo.getUid());
        inviteOrderVo.setUserName(jobInterestMeVo.getUname());
        inviteOrderVo.setUserIcon(jobInterestMeVo.getIcon());
        inviteOrderVo.setSid(jobInterestMeVo.sid);
        inviteOrderVo.setType(jobInterestMeVo.getShowType());
        inviteOrderVo.setDescList(jobInterestMeVo.desc);
        inviteOrderVo.setResumeId(jobInterestMeVo.resumeid);
        inviteOrderVo.setUrl(jobInterestMeVo.url);
        inviteOrderVo.setOperationId(operationid);
        inviteOrderVo.setUserAge(jobInterestMeVo.age);
        inviteOrderVo.setUserSex(String.valueOf(jobInterestMeVo.gender));
        inviteOrderVo.setSalary(jobInterestMeVo.idsal);
        inviteOrderVo.setWorkExperience(jobInterestMeVo.experience);
        inviteOrderVo.setBusiness(jobInterestMeVo.business);
        inviteOrderVo.setEducational(jobInterestMeVo.educational);
        try {
            inviteOrderVo.setResumeCreateTime(Long.parseLong(jobInterestMeVo.resumeCreateTime));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        inviteOrderVo.setIsdate(jobInterestMeVo.isinvited);
        // isinvited equal to 1 is the only value treated as invited; openInvite uses this flag to
        // choose between chat and invite.
        inviteOrderVo.setInvited(jobInterestMeVo.isinvited == 1);
        inviteOrderVo.consumeState = jobInterestMeVo.consumeState;

        inviteOrderVo.sourceType = "1";
        try {
            inviteOrderVo.setSource(Integer.parseInt(jobInterestMeVo.getSource()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            inviteOrderVo.setSource(Integer.parseInt("2"));
        }

        try {
            inviteOrderVo.setAppJobId(Long.valueOf(jobInterestMeVo.getJobId()));
            inviteOrderVo.setApplyJob(jobInterestMeVo.getJobname());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Stores the source row in WeakCache and records the returned key on the order, the same
        // way as for type 3 rows.
        inviteOrderVo.key = WeakCache.put(jobInterestMeVo);
    }

    private void initRxEvent() {
        initDataUpdateEvent();
        initHeadIconUpdateBusEvent();

        initTipUpdateEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On leaving, sets this switch flag to -1 and posts an empty event with the matching name,
        // so listeners of that event are told of the change.
        JobSwitchUtil.getInstance().setFlag("lable_workbench_interest_me_wran", -1);
        RxBus.getInstance().postEmptyEvent("workbench_interest_me_wran_change");
    }

    private void initHeadIconUpdateBusEvent() {
        // Redraws from current state only; no data is fetched again.
        Subscription headiconSub = RxBus.getInstance().toObservableOnMain("im_friendinfo_update")
                .subscribe(new Action1<Event>() {
                    @Override
                    public void call(Event event) {
                        refreshPage();
                    }
                });
        addSubscription(headiconSub);
    }

    private void initDataUpdateEvent() {
        // Either of these two events restarts the whole load from the recommendation request, with
        // init reset to true by requestInitData.
        Subscription s = RxBus.getInstance().toObservableOnMain("checkphone_receive_new_item", "footprint_receive_new_item")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        initData();
                    }
                });
        addSubscription(s);
    }

    private void initTipUpdateEvent() {
        Subscription s = RxBus.getInstance().toObservableOnMain("interestme")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        // The attachment is cast to an invite result, so senders of this event
                        // must attach a JobRequestInviteResultVo.
                        SimpleEvent simpleEvent = (SimpleEvent) event;
                        JobRequestInviteResultVo resultVo = (JobRequestInviteResultVo) simpleEvent.getAttachObj();
                        if (resultVo != null && resultVo.isinvited == 1) {
                            String uid = resultVo.getRuserid();
                            // Only the first row with a matching, non-empty uid is marked, so a
                            // later click on it opens chat instead of inviting again.
                            for (JobInterestMeVo meVo : list) {
                                if (!TextUtils.isEmpty(meVo.getUid()) && meVo.getUid().equals(uid)) {
                                    meVo.isinvited = 1;
                                    break;
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        addSubscription(s);
    }


    /**
     * An order already marked invited opens chat with the row's uid; the chat is skipped when that
     * uid is missing or empty. Any other order runs an InviteAction through the activity's action
     * pipeline.
     */
    public void openInvite(JobInviteOrderVo jobInviteOrderVo, JobInterestMeVo jobInterestMeVo) {

        if (jobInviteOrderVo == null) {
            return;
        }

        if (jobInviteOrderVo.isInvited()) {
            if (jobInterestMeVo != null && !StringUtils.isEmpty(jobInterestMeVo.getUid())) {
                openChatFromInvite(JobInterestMeActivity.this, jobInviteOrderVo, jobInterestMeVo.getUid());
            }
        } else {

            String traceFrom = "0";

            InviteAction inviteAction = new InviteAction(this, getProxyCallbackHandler(), jobInviteOrderVo, traceFrom) ;
            inviteAction.setPathSource(1);
            inviteAction.isSkipGuide(true);
            execNewAction(inviteAction);


        }
    }


    /**
     * Opens IM chat from an invite order. The MB field is always empty, a null or empty friendEB
     * becomes "", and the from-type is fixed at 4. It does nothing when currentVo is null.
     */
    public static void openChatFromInvite(Context context, JobInviteOrderVo currentVo, String friendEB) {
        if (currentVo != null) {
            String ms = "";
            if (TextUtils.isEmpty(friendEB)) {
                friendEB = "";
            }
            Request request = new Request.Builder().setContext(context).setFriendMB(ms).setSource(currentVo.getSource()).setFriendEB(friendEB).setFriendName(currentVo.getUserName()).setFriendIcon(currentVo.getUserIcon()).setFromType(4).build();
            IMChatHelper.openChat(request);
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        // The refresh is posted with a 100 ms delay on IMWorker. It refetches recommendations
        // before reloading the first page.
        IMWorker.postDelayed(new Runnable() {
            @Override
            public void run() {
                JobInterestMeActivity.this.requestRefreshRecommendResumeTask();
            }
        }, 100L);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
        // Load-more keeps the page index already advanced by the last non-empty response.
        requestLoadData();
    }


    /**
     * Resets to the first page, stamped with the current time, without the busy indicator. The
     * page size is kept from requestInitData.
     */
    private void requestRefreshData() {
        interestMeListTask.setPageIndex(START_PAGE);
        interestMeListTask.setTimestamp(System.currentTimeMillis());
        Subscription s = submitForObservable(interestMeListTask).subscribe(new MySimpleSubscriber());
        addSubscription(s);
    }

    //请求数据
    private void requestInitData() {
        // Marks this as a first load so MySimpleSubscriber runs its one-time traces and the
        // noble-dialog check.
        init = true;
        interestMeListTask.setPageSize(PAGE_SIZE);
        interestMeListTask.setPageIndex(START_PAGE);
        Subscription s = submitForObservableWithBusy(interestMeListTask).subscribe(new MySimpleSubscriber());
        addSubscription(s);
    }

    /**
     * Uses the time of the last non-null row as the cursor for the next page. With an empty list,
     * the timestamp is 0.
     */
    private void requestLoadData() {
        int size = list.size();
        long timesstamp = 0;
        if (size > 0) {
            for (int index = size - 1; index >= 0; index--) {
                JobInterestMeVo item = list.get(index);
                if (item != null) {
                    timesstamp = item.getTime();
                    break;
                }
            }
        }
        interestMeListTask.setTimestamp(timesstamp);
        Subscription s = submitForObservable(interestMeListTask).subscribe(new MySimpleSubscriber());
        addSubscription(s);
    }


    /**
     * 请求推荐简历响应处理
     */
    class InviteOrderDataObserver extends NonNullSubscriber<JobInviteVO> {

        @Override
        public void onError(Throwable e) {
            // Clears the busy indicator but leaves the earlier recommendation rows in place.
            setOnBusy(false);
        }

        @Override
        public void nonNullNext(JobInviteVO jobInviteVos) {
            setOnBusy(false);
            // An empty or missing result also keeps the earlier recommendation rows.
            if (jobInviteVos.getmJobInviteOrderVos() == null || jobInviteVos.getmJobInviteOrderVos().size() <= 0) {
                return;
            }
            recommendDataList.clear();

            // The recommended rows are bracketed by marker rows of types 2 and 4. Between them go
            // at most five orders, each wrapped as a type 3 row; for example, eight orders become
            // rows 2, 3, 3, 3, 3, 3, 4.
            recommendDataList.add(JobInterestMeVo.create(2));
            recommendResumeList.clear();
            if (jobInviteVos.getmJobInviteOrderVos().size() > 5) {
                recommendResumeList.addAll(jobInviteVos.getmJobInviteOrderVos().subList(0, 5));
            } else {
                recommendResumeList.addAll(jobInviteVos.getmJobInviteOrderVos());
            }
            for (JobInviteOrderVo jobInviteOrderVo : recommendResumeList) {
                JobInterestMeVo jobInterestMeVo = new JobInterestMeVo();
                jobInterestMeVo.setShowType(3);
                jobInviteOrderVo.sourceType = "1";
                jobInterestMeVo.setJobInviteOrderVo(jobInviteOrderVo);
                recommendDataList.add(jobInterestMeVo);
            }

            recommendDataList.add(JobInterestMeVo.create(4));
        }
    }

    /**
     * Handles every interest-list page, from first load, refresh and load-more alike. State is
     * updated before list changes, and refreshPage is called last.
     */
    private class MySimpleSubscriber extends SimpleSubscriber<GetInterestMeList.DataHolder> {
        @Override
        public void onNext(GetInterestMeList.DataHolder dataHolder) {
            super.onNext(dataHolder);
            operationid = dataHolder.operationid;
            postionEffect = dataHolder.postionEffect;
            mBusinessGuidVo = dataHolder.businessGuidVo;
            total = dataHolder.total;
            // The page index still holds the page that was requested, because nextPageIndex is
            // called only further down.
            if (interestMeListTask.getPageIndex() == START_PAGE) {
                list.clear();
            }
            list.addAll(dataHolder.jobInterestMeVoList);

            topnum = dataHolder.topnum;
            // Runs before the guide row is inserted, so list size here counts server rows only
            // (plus rows kept from earlier pages).
            setPullDropViewShow(dataHolder);
            listView.onRefreshComplete();
            if (interestMeListTask.getPageIndex() == START_PAGE && topnum == 0 && dataHolder.showSetTopGuide) {
                JobInterestMeVo jobInterestMeVo = JobInterestMeVo.createBusinessGuid(getBusinessGuidVo());
                // The guide row goes in as the third row, or at the end when there are two rows or
                // fewer. For example, with five rows it becomes index 2 and the old third row
                // moves to index 3.
                if (list.size() <= 2) {
                    list.add(jobInterestMeVo);
                } else {
                    list.add(2, jobInterestMeVo);
                }
                ZCMTrace.trace(pageInfo(), "bjob_interest_business_show", getBusinessGuidVo().bsType + "", getBusinessGuidVo().busishowtype + "", total > 0 ? "1" : "0");
                if (init) {
                    ZCMTrace.trace(pageInfo(), "bjob_interest_me_settop_show", getBusinessGuidVo().bsGraySrouce);
                }
            }

            if (init) {
                if (dataHolder.showSetTopGuide && topnum > 0) {
                    ZCMTrace.trace(pageInfo(), "zcm_iminterested_top_notenough_show");
                }
                isShowNobleDialog(dataHolder);
            }
            // Pull-up-only-disabled mode means every page is loaded, so the recommendation rows
            // are appended after the last page. They are not added to an empty list.
            if (listView != null && listView.getMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                if (!list.isEmpty()) {
                    addRecommendResume();
                }
            }

            init = false;
            // The page index advances only on a non-empty page, so after an empty page the next
            // load-more asks for the same page again.
            if (dataHolder.jobInterestMeVoList != null && !dataHolder.jobInterestMeVoList.isEmpty()) {
                interestMeListTask.nextPageIndex();
            }

            canVisitorNum = dataHolder.canVisitorsNum;

            refreshPage();

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Stops the pull animation and redraws with the existing list, so on a failed request
            // the previous rows stay visible.
            listView.onRefreshComplete();
            showErrormsg(e);
            refreshPage();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            listView.onRefreshComplete();
        }
    }
    private GetInterestMeList.BusinessGuidVo getBusinessGuidVo() {
        // Falls back to DEFAULT when no guide came from the server or the one sent fails check().
        return mBusinessGuidVo != null && mBusinessGuidVo.check() ? mBusinessGuidVo : GetInterestMeList.BusinessGuidVo.DEFAULT;
    }
    /**
     * Enables load-more only while rows are missing. When the server asks for the guide row, one
     * is added to both the total and the size. For example, total 15 with 15 rows loaded and the
     * guide shown gives 16 against 16, so pull-up is turned off.
     */
    private void setPullDropViewShow(GetInterestMeList.DataHolder dataHolder) {
        if (dataHolder == null) {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            if (!TextUtils.isEmpty(dataHolder.dropDownMsg)) {
                // The drop-down message is shown as header label text for 3000 ms.
                listView.setHeaderLabel(Html.fromHtml(dataHolder.dropDownMsg), true, false, 3000, null);
                ZCMTrace.trace(pageInfo(), "interest_me_guide_drop_show");
            }
            int listAndExtrasTotalNum = total;
            int listSize = list.size();
            if (dataHolder.showSetTopGuide) {
                listAndExtrasTotalNum += 1;
                listSize += 1;
            }
            if (list != null && listSize >= listAndExtrasTotalNum) {
                listView.onRefreshComplete();
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }

    }

    /**
     * Rebuilt by InviteOrderDataObserver; only added to list when MySimpleSubscriber finds every
     * page loaded.
     */
    private List<JobInterestMeVo> recommendDataList = new ArrayList<>();
    private List<JobInviteOrderVo> recommendResumeList = new ArrayList<>();

    private void addRecommendResume() {
        list.addAll(recommendDataList);
    }

    /**
     * Shows the noble dialog at most once per user. The flag is stored under the shared key plus
     * the user id, and it is checked only when no visitor views remain and the page returned rows.
     */
    private void isShowNobleDialog(GetInterestMeList.DataHolder dataHolder) {
        if (dataHolder != null
                && dataHolder.canVisitorsNum == 0
                && dataHolder.jobInterestMeVoList != null
                && dataHolder.jobInterestMeVoList.size() > 0) {
            boolean isShow = SpManager.getSP().getBoolean(JobSharedKey.JOB_NOBLE_GUIDE_INTEREST_ME_SHOW + User.getInstance().getUid(), false);
            if (!isShow) {
                JobNobleDialogUtil.isShowNobleDialog(this, "interest");
                SpManager.getSP().setBoolean(JobSharedKey.JOB_NOBLE_GUIDE_INTEREST_ME_SHOW + User.getInstance().getUid(), true);
            }
        }

    }

    /**
     * Once the server call completes, the row is marked read locally and redrawn, and task 1026 is
     * committed to TaskManager and traced.
     */
    private void setInterestmeStatus(final JobInterestMeVo jobInterestMeVo, String uid) {
        submitForObservable(new SetInterestmeStatus(uid)).subscribe(new SimpleSubscriber() {
            @Override
            public void onCompleted() {
                jobInterestMeVo.setIsread(1);
                refreshPage();

                TaskManager.commitTask("1026");
                ZCMTrace.trace(pageInfo(), "dev_task_manager_task_update_id_commit", JobInterestMeActivity.this.getClass().getSimpleName() + ":1026");
            }
        });
    }

    /**
     * 查询被邀请的简历
     */
    public void requestRecommendResumeTask() {
        // The interest list is always loaded after this request: doOnCompleted handles success,
        // and the error handler also starts the load. Both paths go to requestInitData.
        Subscription su = submitForObservable(new GetInviteOrderVoListData(1))
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        requestInitData();
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends JobInviteVO>>() {
                    @Override
                    public Observable<? extends JobInviteVO> call(Throwable throwable) {
                        requestInitData();
                        return null;
                    }
                })
                .subscribe(new InviteOrderDataObserver());
        addSubscription(su);

    }

    /**
     * Same chaining as requestRecommendResumeTask, but it ends in requestRefreshData, so a
     * pull-down reloads the first page without the busy indicator.
     */
    public void requestRefreshRecommendResumeTask() {
        Subscription su = submitForObservable(new GetInviteOrderVoListData(1))
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        requestRefreshData();
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends JobInviteVO>>() {
                    @Override
                    public Observable<? extends JobInviteVO> call(Throwable throwable) {
                        requestRefreshData();
                        return null;
                    }
                })
                .subscribe(new InviteOrderDataObserver());
        addSubscription(su);
    }

}
