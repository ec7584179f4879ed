/*
 * Shows the list of interview candidates for one job or for all jobs, with the used and remaining
 * interview counts above it. onCreateView reads the job id from the host activity's intent, wires
 * the views, registers RxBus listeners and asks JobInterviewProxy for the first page. Each proxy
 * reply comes back through onResponse, which picks its path by action string and updates the
 * counters, mArrayList, the adapter and the pull mode. Row taps and row buttons choose, by the
 * row's isdate, among an invite web page, a phone call, a failure dialog and a delete
 * confirmation. When opened from a push message on the "all" list, startData plays a chain of
 * counter animations. mArrayList, mAdapter, jobid and currentType are shared by all of these
 * paths.
 */
package com.dortefen.bangjob.job.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.pulltorefresh.OnVetricalPullToRefreshOverListener;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.call.KzYXCallManager;
import com.dortefen.bangjob.common.model.config.Config;
import com.dortefen.client.framework.base.ProxyEntity;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.bangjob.common.rx.retrofit.been.Wrapper02;
import com.dortefen.bangjob.common.rx.task.job.DeleteCandidate;
import com.dortefen.client.framework.base.RxLazyLoadFragment;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.javascript.JavaScriptUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangjob.common.view.activity.WebViewBaseActivity;
import com.dortefen.bangjob.job.activity.JobKZPayWebActivity;
import com.dortefen.bangjob.job.adapter.JobInterviewerListAdapter;
import com.dortefen.bangjob.job.model.vo.JobInterviewerVo;
import com.dortefen.bangjob.job.proxy.JobInterviewProxy;
import com.dortefen.bangjob.job.proxy.JobPublishSelectorProxy;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action1;

/**
 * 面试邀请管理
 */
public class JobInterviewerFragment extends RxLazyLoadFragment implements AdapterView.OnItemClickListener, JobInterviewerListAdapter.IInterviewerListItemOnClickListener {

    /**
     * Intent extra keys read in onCreateView: GET_ID fills jobid and GET_TITLE fills jobname.
     */
    public static final String GET_TITLE = "GET_TITLE";
    public static final String GET_ID = "GET_ID";
    /**
     * Values for currentType, which is sent with every list request; inside this class only
     * ALL_INTERVIEWER_CODE is tested, in onResponse, to gate the push-message animation.
     */
    public static final int ALL_INTERVIEWER_CODE = 0;
    public static final int DATED_INTERVIEWER_CODE = 1;
    public static final int COLLECTED_INTERVIEWER_CODE = 2;
    /**
     * Written into a row's isdate by setInterviewResult; itemClick treats isdate 2 as the
     * phone-call case.
     */
    public static final int DETAIL_BACK = 2;

    /**
     * Counts kept as the server's strings; a value of "0" turns the number orange in refreshText
     * and triggers extra trace logs.
     */
    private String datenum = "0";
    private String leftnum = "0";
    /**
     * Filled from each full-list response; sumpush > 0 adds the extra header once, and both must
     * be positive for startData to run.
     */
    private int sumpush=0;
    private int todaypush=0;
    private int verifycode = -1;
    private String kzjobdraglist = "";
    private PullToRefreshListView mListView;
    private JobInterviewProxy mProxy;
    /**
     * Null until the first full-list or filter response; the same object is then cleared and
     * refilled in place, handed to the adapter, and edited by the delete and status handlers
     * before notifyDataSetChanged.
     */
    private ArrayList<JobInterviewerVo> mArrayList;
    private String jobname = "";//初始化职位名称
    /**
     * Set from the notify_not_interview_success payload and matched by setInterviewResult; while
     * it is empty that method changes nothing.
     */
    private String did = "";//模拟面试响应的did
    /**
     * 默认加载 全部 状态下的的数据
     */
    private int currentType = ALL_INTERVIEWER_CODE;
    /**
     * An empty jobid requests the list without a job; kuaizhao_job_filter events replace it, and a
     * non-empty value adds an extra trace on row taps.
     */
    private String jobid = "";
    /**
     * 是否来源与点push消息进入
     */
    public boolean is_from_message = false;
    /**
     * Guards initListViewHeader so the extra header is added at most once, on the first full-list
     * response with sumpush > 0.
     */
    public boolean is_add_header_refresh = false;
    private JobInterviewerListAdapter mAdapter;
    private IMTextView buy;
    private IMTextView mTextView;
    private JobPublishSelectorProxy mJobPublishSelectorProxy;
    private IMLinearLayout mNoresumeMsgGroup;
    private IMTextView totalTV, totalText, animatorIntroduce,addTextTV;
    private IMImageView addBgIV, addTextBgTV;
    private IMRelativeLayout statisticsDataAnimatorLayout;
    /**
     * Codes handled by mHandler: MSG_WHAT_UPDATE_NUM reloads the first page for the current jobid
     * and currentType, and MSG_WHAT_UPDATE_VIEW marks rows matching did with DETAIL_BACK.
     */
    private final int MSG_WHAT_UPDATE_NUM = 1100;
    private final int MSG_WHAT_UPDATE_VIEW = 1101;
    /**
     * The RxBus listeners post these codes through the handler instead of acting in the
     * subscriber, so the work runs later as a separate message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_UPDATE_NUM:
                    mProxy.refreshInterviewList(jobid, currentType, "action_interview_list_data");
                    break;
                case MSG_WHAT_UPDATE_VIEW:
                    setInterviewResult(DETAIL_BACK);
                    break;
            }
        }
    };

    /**
     * 初始化头部
     */
    private void initListViewHeader() {
        // The header is given a height of 50, which LinearLayout.LayoutParams reads as pixels.
        View mExchangeView = View.inflate(getActivity(), R.layout.interviewer_refreshview_header_view_layout, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                50);
        mListView.addMoreHeadView(mExchangeView, params);
        // Overscroll is configured with the values (true, -50, 300, true); only reaching the
        // maximum overscroll does work, posting refresh_look_push_page for subscribers elsewhere,
        // while the start callback just logs.
        mListView.setVericalOverScrollAction(true, -50, 300, true, new OnVetricalPullToRefreshOverListener() {
            @Override
            public void onStartOver(int overdy) {
                Log.d("onStartOver", "onStartOver() called with: overdy = [" + overdy + "]");
            }

            @Override
            public void onTouchMaxOver(int maxOverDy) {
                Log.d("onTouchMaxOver", "onStartOver() called with: maxOverDy = [" + maxOverDy + "]");
                /*刷新查看Push看板页面*/
                RxBus.getInstance().postEmptyEvent("refresh_look_push_page");
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view field is bound here before init runs, because init and refreshText use
        // mListView, buy and mTextView at once.
        View layout = inflater.inflate(R.layout.job_interviewer_fragment_layout, container, false);
        buy = (IMTextView) layout.findViewById(R.id.buy);
        mListView = (PullToRefreshListView) layout.findViewById(R.id.job_interviewer_list_view);
        statisticsDataAnimatorLayout = (IMRelativeLayout) layout.findViewById(R.id.statistics_data_animator_layout);
        animatorIntroduce = (IMTextView) layout.findViewById(R.id.animator_introduce);
        totalText = (IMTextView) layout.findViewById(R.id.total_text);
        totalTV = (IMTextView) layout.findViewById(R.id.total);
        addBgIV = (IMImageView) layout.findViewById(R.id.add_bg);
        addTextTV = (IMTextView) layout.findViewById(R.id.add_text);
        addTextBgTV = (IMImageView) layout.findViewById(R.id.add_text_bg);

        mNoresumeMsgGroup = (IMLinearLayout) layout.findViewById(R.id.job_interviewer_noresume_msg_group);
        mTextView = (IMTextView) layout.findViewById(R.id.job_interviewer_list_txt);
        // The job id must be read before initData, whose first request sends jobid; jobname and
        // is_from_message are read afterwards and are only consulted in onResponse.
        Intent mIntent = getActivity().getIntent();
        Bundle mBundle = mIntent.getExtras();
        // mBundle is only read when hasExtra is true, so the extras bundle exists whenever it is
        // used.
        if (mIntent.hasExtra(GET_ID)) {
            jobid = mBundle.getString(GET_ID);
        }
        init();
        initData();
        initFilter();
        if (mIntent.hasExtra(GET_TITLE)) {
            jobname = mBundle.getString(GET_TITLE);
        }
        if (mIntent.hasExtra("is_from_message")) {
            is_from_message = mBundle.getBoolean("is_from_message");
        }
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WmdaAgent.onItemClick(parent, view, position, id);
        //列表item点击
        Logger.trace("bjob_kzhxr_lbx_click", "");
        if (!"".equals(jobid)) {
            Logger.trace("bjob_kzqzz_xxl_hxr_lbx_click", "");
        }
        // List position p maps to index p - 1 of mArrayList, so position 1 is the first candidate.
        JobInterviewerVo interviewerVo = mArrayList.get(position - 1);
        if (interviewerVo != null) {
            // isdate 3 opens a dialog whose confirm button dials the row's cphone; every other
            // status opens the candidate detail page.
            if (interviewerVo.isdate == 3) {//失败则直接弹出电话
                Logger.trace("bjob_kzfb_hxrlist_failitem_click", "");
                initializeAlert(getResources().getString(R.string.job_interview_fail_title), getResources().getString(R.string.job_interview_fail_content), getResources().getString(R.string.job_circle_phone), getResources().getString(R.string.cancel), null, interviewerVo);
            } else {//详情页
                startDetailView(interviewerVo);
            }
        }
    }

    /**
     * Opens the row's own url in a web page with type=3 appended as a query parameter.
     */
    private void startDetailView(JobInterviewerVo vo) {
        WebViewBaseActivity.startActivity(getIMActivity()
                , "候选人详情页", JavaScriptUtils.addKeyValueForUrl(vo.url,"type","3"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mProxy is only created in initData, so the null check covers a fragment destroyed before
        // its view was made.
        if (mProxy != null) {
            mProxy.destroy();
        }
    }

    /**
     * Sets up the list before any data arrives; refreshText here shows both counts as "0", each in
     * the highlight colour.
     */
    private void init() {
        refreshText();
        mAdapter = new JobInterviewerListAdapter(getActivity(), this);
        mListView.setAdapter(mAdapter);
        // BOTH allows pull-down reload and pull-up load-more; onResponse narrows this to
        // PULL_FROM_START once a page comes back shorter than 20 rows.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnItemClickListener(this);
        mListView.setOnRefreshListener(new RefreshListener());
        buy.setOnClickListener(this);
    }

    /**
     * The RxBus listeners are registered before the proxy exists, and their handlers read mProxy
     * only when an event arrives, after this method has finished.
     */
    private void initData() {
        //注册处理哪些RxBus事件
        initRxbusEvent();
        mProxy = new JobInterviewProxy(getProxyCallbackHandler(), getActivity());
        mProxy.refreshInterviewList(jobid, currentType, "action_interview_list_data");
        mJobPublishSelectorProxy = new JobPublishSelectorProxy(getProxyCallbackHandler(), getActivity());
        // Busy stays on until onResponse clears it for the first reply, success or error.
        setOnBusy(true);
        refreshDeleteData();
        //监听邀请成功，更新数量
        inviteSuccessUpdateNum();
    }

    private void initRxbusEvent() {
        //处理快招面试请求成功后的列表刷新
        initInterviewDatedataSuccess();
        //处理快招模拟未面试请求成功后回调的setDate
        initNotInterviewSuccess();
    }

    /***
     * 处理快招面试请求成功后的列表刷新
     */
    private void initInterviewDatedataSuccess() {
        // A successful interview request elsewhere causes a reload of the first page through the
        // handler.
        addSubscription(RxBus.getInstance().toObservableOnMain("notify_interview_datedata_success").
                subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        mHandler.sendEmptyMessage(MSG_WHAT_UPDATE_NUM);
                    }
                }));
    }

    /***
     * 邀约成功更新 已邀约
     */
    private void inviteSuccessUpdateNum() {
        // Each invite-success event reloads the first page directly, so datenum and leftnum are
        // refreshed from the server.
        addSubscription(RxBus.getInstance().toObservableOnMain("interviewer_invite_success").
                subscribe(new Action1<Event>() {
                    @Override
                    public void call(Event event) {
                        mProxy.refreshInterviewList(jobid, currentType, "action_interview_list_data");
                    }
                }));
    }

    /**
     * 处理快招模拟未面试请求成功后回调的setDate
     */
    private void initNotInterviewSuccess() {
        // The event must be a SimpleEvent whose attachment is a HashMap holding a "did" key; its
        // string form becomes did, and the handler then marks matching rows.
        addSubscription(RxBus.getInstance().toObservableOnMain("notify_not_interview_success").
                subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        SimpleEvent se = (SimpleEvent) event;
                        HashMap<String, Object> interviewerMap = (HashMap<String, Object>) se.getAttachObj();
                        did = interviewerMap.get("did").toString();
                        mHandler.sendEmptyMessage(MSG_WHAT_UPDATE_VIEW);
                    }
                }));
    }

    /**
     * Removes the first row whose did equals the event's did and stops there; when no row matches,
     * or mArrayList is still null, the list is left unchanged.
     */
    private void refreshDeleteData() {
        //监听删除候选人成功
        addSubscription(RxBus.getInstance().toObservableOnMain("delete_candidate_success").
                subscribe(new Action1<Event>() {
                    @Override
                    public void call(Event event) {
                        if (event != null && event instanceof SimpleEvent && mArrayList != null) {
                            String did = (String) ((SimpleEvent) event).getAttachObj();
                            for (int i = 0; i < mArrayList.size(); i++) {
                                // Each row's did must be non-null, since equals is called on it.
                                if (mArrayList.get(i).did.equals(did)) {
                                    mArrayList.remove(i);
                                    mAdapter.notifyDataSetChanged();
                                    return;
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * A filter event replaces jobid with the event's attachment and asks for a fresh first page,
     * whose reply comes back under action_interview_list_filter.
     */
    private void initFilter() {
        //监听sourcefragment的筛选
        addSubscription(RxBus.getInstance().toObservableOnMain("kuaizhao_job_filter").
                subscribe(new Action1<Event>() {
                    @Override
                    public void call(Event event) {
                        if (event != null && event instanceof SimpleEvent) {
                            jobid = (String) ((SimpleEvent) event).getAttachObj();
                            mProxy.filterInterviewList(jobid, currentType, "action_interview_list_filter");
                        }
                    }
                }));
    }

    /**
     * 删除候选人
     */
    private void deleteCandidate(final JobInterviewerVo data, final int position) {
        // The row's did is parsed as a long before the request, so a non-numeric did throws
        // NumberFormatException and no request is sent.
        if (data != null && data instanceof JobInterviewerVo) {
            final String did = data.did.toString();
            submitForObservableWithBusy(new DeleteCandidate(Long.parseLong(data.did)))
                    .subscribe(new SimpleSubscriber<Wrapper02>() {
                        @Override
                        public void onNext(Wrapper02 wrapper02) {
                            super.onNext(wrapper02);
                            // Only resultcode 0 changes anything; other codes leave the list as it
                            // is and show no message, while a failed request shows a retry toast.
                            if (wrapper02.resultcode == 0) {
                                // The row object captured when the dialog opened is removed if the
                                // list still holds it; otherwise the event below removes it by did.
                                mArrayList.remove(data);
                                mAdapter.notifyDataSetChanged();
                                //全局刷新面试模块
                                RxBus.getInstance().postEvent(new SimpleEvent<>("delete_candidate_success", did));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            IMCustomToast.makeText(getContext(), "请求异常,请稍后重试", 2).show();
                        }
                    });

        }
    }

    /***
     * 发出面试邀请
     */
    private void candidateInvite(final JobInterviewerVo data) {
        // Builds the invite URL by appending did, jid, rid, name, pic, jobtitle and type=1 in that
        // order to the configured base URL.
        if (data != null && data instanceof JobInterviewerVo) {
            String url;
            url = Config.KUAIZHAO_CANDIDATE_INVITE_URL;
            url = JavaScriptUtils.addKeyValueForUrl(url, "did", data.did);
            url = JavaScriptUtils.addKeyValueForUrl(url, "jid", data.jid);
            url = JavaScriptUtils.addKeyValueForUrl(url, "rid", data.rid + "");
            url = JavaScriptUtils.addKeyValueForUrl(url, "name", data.name);
            url = JavaScriptUtils.addKeyValueForUrl(url, "pic", data.headerimage);
            url = JavaScriptUtils.addKeyValueForUrl(url, "jobtitle", data.jname);
            url = JavaScriptUtils.addKeyValueForUrl(url, "type", "1");

            try {
                // The whole URL is run through URLDecoder, which turns %XX sequences into
                // characters and '+' into spaces before the page opens; UTF-8 is supported on
                // every Java platform, so the catch is only there for the checked exception.
                String urlDecode = URLDecoder.decode(url, "UTF-8");
                WebViewBaseActivity.startActivity(getIMActivity(), "面试邀请", urlDecode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Asks for confirmation before deleting; only the confirm button calls deleteCandidate, with
     * the row and position captured when the dialog was built.
     */
    private void deleteCandidateAlert(JobInterviewerVo data, int position) {
        IMAlert.Builder builder = new IMAlert.Builder(getActivity());
        builder.setEditable(false);
        builder.setTitle("是否删除当前候选人，删除后将无法再看到他/她");
        final JobInterviewerVo jobInterviewerVo = data;
        final int index = position;
        builder.setPositiveButton(getResources().getString(R.string.ok),
                new IMAlert.IOnClickListener() {

                    @Override
                    public void onClick(View v, int which) {
                        deleteCandidate(jobInterviewerVo, index);
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.cancel),
                new IMAlert.IOnClickListener() {

                    @Override
                    public void onClick(View v, int which) {
                    }
                });
        builder.create().show();
    }

    @Override
    public void onClick(View v) {
        // The buy button opens the pay page at Config.KZPAY_URL with type 2; leftnum holds the
        // value from the last response, and "0" adds a second trace.
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.buy:
                //点击购买入口
                Intent intent = new Intent(getActivity(), JobKZPayWebActivity.class);
                intent.putExtra("buy_page_url", Config.KZPAY_URL);
                intent.putExtra("type", 2);
                startActivity(intent);
                Logger.trace("interviewer_list_buy_button_click");
                //面试机会用户，快招数据后面的购买入口
                if (leftnum.equals("0")) {
                    Logger.trace("interviewer_list_leftnum_equal_zero_buy_click");
                }
                break;
        }
    }

    /**
     * Routes both pull gestures to the proxy: header shown means a pull-down reload of page one,
     * otherwise a pull-up load-more answered under action_interview_more_data.
     */
    private class RefreshListener implements PullToRefreshBase.OnRefreshListener<IMListView> {

        @Override
        public void onRefresh(PullToRefreshBase<IMListView> refreshView) {
            if (refreshView.isHeaderShown()) {
                mProxy.refreshInterviewList(jobid, currentType, "action_interview_list_data");
                Logger.trace("interviewer_list_refresh");
            } else {
                mProxy.getMoreInterviewList(jobid, currentType, "action_interview_more_data");
            }
        }

    }

    /**
     * 候选人给出的反馈信息警告框
     *
     * @param title       标题
     * @param onOff       内容
     * @param ensureText  确定
     * @param cancelText  取消
     * @param contentView 填充view
     */
    private void initializeAlert(String title, String onOff, String ensureText, String cancelText, View contentView, final JobInterviewerVo vo) {
        // The confirm button always dials vo.cphone when vo is present, whatever ensureText says;
        // contentView may be null, as it is from onItemClick.
        IMAlert.Builder builder = new IMAlert.Builder(getActivity());
        builder.setEditable(false);
        builder.setTitle(title);
        builder.setMessage(onOff);
        builder.setMessageGravity(Gravity.CENTER);
        builder.setContentView(contentView);
        builder.setPositiveButton(ensureText,
                new IMAlert.IOnClickListener() {

                    @Override
                    public void onClick(View v, int which) {
                        if (vo != null) {
                            AndroidUtil.call(vo.cphone, getActivity());
                        }
                    }
                });
        // The cancel button appears only for non-blank cancelText; an empty or blank text hides
        // it.
        if (StringUtils.isNotBlank(cancelText) && StringUtils.isNotEmpty(cancelText)) {
            builder.setNegativeButton(cancelText,
                    new IMAlert.IOnClickListener() {

                        @Override
                        public void onClick(View v, int which) {
                        }
                    });
        } else {
            builder.setIsShowNegativeButton(View.GONE);
        }
        IMAlert alert = builder.create();
        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The first back-key press closes the dialog; returning false lets the key event
                // go on to normal handling, and repeats are ignored.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        alert.show();
    }

    /**
     * Left empty because loading starts in onCreateView rather than on first visibility.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onResponse(ProxyEntity entity) {
        // Busy is cleared for every reply, before the error check.
        setOnBusy(false);
        // Any non-zero error code ends the pull animation and shows the reply's data, if present,
        // as an alert crouton; nothing else changes.
        if (entity.getErrorCode() != 0) {
            mListView.onRefreshComplete();
            if (entity.getData() != null) {
                Crouton.makeText(getActivity(), entity.getData().toString(), Style.ALERT).show();
            }
        } else {
            if ("action_interview_list_data".equals(entity.getAction())) {
                //请求成功
                mListView.onRefreshComplete();
                if (entity.getData() != null) {
                    // The reply map must carry datenum, leftnum, sumpush, todaypush, verifycode,
                    // kzjobdraglist and interviewerList; the three counters are unboxed from
                    // Integer, so a missing one throws.
                    HashMap<String, Object> returnList = (HashMap<String, Object>) entity.getData();
                    datenum = returnList.get("datenum").toString();
                    leftnum = returnList.get("leftnum").toString();
                    //剩余次数为零时打点
                    if (leftnum.equals("0")) {
                        Logger.trace("interviewer_list_leftnum_equal_zero_show");
                    }
                    sumpush=(Integer) returnList.get("sumpush");
                    todaypush=(Integer) returnList.get("todaypush");
                    verifycode = (Integer) returnList.get("verifycode");
                    ArrayList kzJobNameList = (ArrayList) returnList.get("kzjobdraglist");
                    // The extra header is added on the first reply with sumpush > 0, for example
                    // sumpush 5, and never again because the flag stays true.
                    if (!is_add_header_refresh && sumpush>0){
                        initListViewHeader();
                        is_add_header_refresh = true;
                    }
                    // Example: from a push message on the all list, with the strategy flag set,
                    // sumpush 25 and todaypush 3, startData(25, 3) runs with a 2000 ms count, and
                    // setKuaiZhaoDataStrategyShow updates the strategy state so the proxy can
                    // decide whether to allow it next time.
                    if (is_from_message && currentType == ALL_INTERVIEWER_CODE) {
                        //来自push消息且为全部列表时显示数值动画
                        if (mProxy.getKuaiZhaoDataStrategyShow() && sumpush>0 && todaypush>0) {
                            this.startData(sumpush,todaypush);
                            //更新拉取新数据策略时间戳+置为已读
                            mProxy.setKuaiZhaoDataStrategyShow();
                        }

                        //更新职位名称
                        if (kzJobNameList != null && kzJobNameList.size() > 0 && "".equals(jobname)) {
                            RxBus.getInstance().postEvent(new SimpleEvent<>("kuaizhao_job_name_list", kzJobNameList));
                        }
                    }

                    refreshText();
                    ArrayList<JobInterviewerVo> mList = (ArrayList<JobInterviewerVo>) returnList.get("interviewerList");
                    // The existing list object is cleared and refilled, not replaced, so the
                    // adapter, the delete handler and the status handlers keep working on one
                    // shared list.
                    if (mArrayList == null) {
                        mArrayList = new ArrayList<JobInterviewerVo>();
                    } else {
                        mArrayList.clear();
                    }
                    mArrayList.addAll(mList);
                    mAdapter.setListData(mArrayList);
                    // A page of fewer than 20 rows is read as the last one: 12 rows leaves only
                    // pull-down, while 20 rows keeps pull-up for load-more.
                    if (mArrayList.size() < 20) {
                        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        mListView.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    // An empty result hides the list and shows the no-resume message group in its
                    // place.
                    if (mArrayList != null && mArrayList.size() > 0) {
                        mNoresumeMsgGroup.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                    } else {
                        mNoresumeMsgGroup.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    }
                }
            } else if ("action_interview_more_data".equals(entity.getAction())) {
                //更多请求成功
                mListView.onRefreshComplete();
                // Load-more updates the counters and appends the new page through the adapter; it
                // does not touch the header, the animation or the empty-state views.
                if (entity.getData() != null) {
                    HashMap<String, Object> returnList = (HashMap<String, Object>) entity.getData();
                    datenum = returnList.get("datenum").toString();
                    leftnum = returnList.get("leftnum").toString();
                    refreshText();
                    ArrayList<JobInterviewerVo> mList = (ArrayList<JobInterviewerVo>) returnList.get("interviewerList");
                    mAdapter.addListData(mList);
                    // The pull mode here follows the size of the new page alone: 20 more rows
                    // keeps BOTH, 7 switches to PULL_FROM_START.
                    if (mList.size() < 20) {
                        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        mListView.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                }
            } else if ("action_interview_list_filter".equals(entity.getAction())) {
                //筛选请求成功
                mListView.onRefreshComplete();
                // Filter replies refresh the counters and replace the list like a full load, but
                // skip the header, animation and job-name steps.
                if (entity.getData() != null) {
                    HashMap<String, Object> returnList = (HashMap<String, Object>) entity.getData();
                    datenum = returnList.get("datenum").toString();
                    leftnum = returnList.get("leftnum").toString();
                    refreshText();
                    ArrayList<JobInterviewerVo> mList = (ArrayList<JobInterviewerVo>) returnList.get("interviewerList");
                    if (mArrayList == null) {
                        mArrayList = new ArrayList<JobInterviewerVo>();
                    } else {
                        mArrayList.clear();
                    }
                    mArrayList.addAll(mList);
                    mAdapter.setListData(mArrayList);
                    if (mArrayList.size() < 20) {
                        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        mListView.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    if (mArrayList != null && mArrayList.size() > 0) {
                        mNoresumeMsgGroup.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                    } else {
                        mNoresumeMsgGroup.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    }
                }
            } else if ("show_kz_kzstatus_action".equals(entity.getAction())) {
                //快招状态
                setOnBusy(false);
                // Opens the introduce page; a reply data of "0" gives type 2, any other string,
                // including null, gives type 1.
                Intent intent = new Intent(getActivity(), JobKZPayWebActivity.class);
                intent.putExtra("buy_page_url", Config.KUAIZHAO_NEW_INTRODUCE_URL);
                switch (entity.getErrorCode()) {
                    case 0: {
                        String redirectUrl = (String) entity.getData();
                        if (!"0".equals(redirectUrl)) {
                            intent.putExtra("type", 1);
                        } else {
                            intent.putExtra("type", 2);
                        }
                    }
                    break;
                    default: {
                        intent.putExtra("type", 2);
                        break;
                    }
                }
                startActivity(intent);
            }
        }
    }

    public void refreshText() {
        // Example: datenum "3" and leftnum "0" render as 已使用3次，剩余可面试次数：0次, with 3 in #111111 and 0
        // in #ff704f; Html.fromHtml applies the font colours.
        String distextDate = datenum.equals("0") ? "#ff704f" : "#111111";
        String distextLeftnum = leftnum.equals("0") ? "#ff704f" : "#111111";
        StringBuffer sb = new StringBuffer();
        sb.append("已使用<font color = '" + distextDate + "'>" + datenum + "</font>次，")
                .append("剩余可面试次数：<font color = '" + distextLeftnum + "'>")
                .append(leftnum).append("</font>")
                .append("次");
        mTextView.setText(Html.fromHtml(sb.toString()));
    }

    /**
     * Changes only the type sent with later requests; it does not reload the list by itself.
     */
    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    @Override
    public void itemClick(final JobInterviewerVo data, final int position) {
        // Button taps choose by isdate: 0 and 11 invite, 1 and 2 call through KzYXCallManager, 3
        // asks to delete; other values do nothing.
        if (data != null) {
            switch (data.isdate) {
                //面试邀约
                case 0:
                case 11:
                    candidateInvite(data);
                    Logger.trace("interviewer_list_invite_click");
                    break;
                //电话沟通功能
                case 1:
                case 2: //直接拨号
                    KzYXCallManager.getInstance(getIMActivity(), data).exeCall(null);
                    Logger.trace("interviewer_list_phone_click");
                    break;
                //删除候选人
                case 3:
                    deleteCandidateAlert(data, position);
                    Logger.trace("interviewer_list_delete_click");
                    break;
            }
        }
    }

    private void setInterviewResult(int type) {
        // Every row whose did matches is updated, not just the first, and the adapter is notified
        // after each match.
        if (!"".equals(did) && mArrayList != null) {
            for (int i = 0; i < mArrayList.size(); i++) {
                JobInterviewerVo vo = mArrayList.get(i);
                if (vo.did.equals(did)) {
                    vo.isdate = type;
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 根据详情页返回的数据更新列表中候选人的面试状态
     */
    private void setDetailResult(Intent data) {
        // Copies the returned candidate's isdate onto every row in mArrayList with the same did; a
        // null intent or a missing invitationvo extra changes nothing.
        if (data != null && data.getSerializableExtra(
                "invitationvo") != null) {
            JobInterviewerVo interviewerVo = (JobInterviewerVo) data.getSerializableExtra("invitationvo");
            if (mArrayList != null) {
                for (int i = 0; i < mArrayList.size(); i++) {
                    JobInterviewerVo vo = mArrayList.get(i);
                    if (vo.did.equals(interviewerVo.did)) {
                        vo.isdate = interviewerVo.isdate;
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    //数字动画效果
    public void startData(final int total,final int todayPush) {
        // The count-up takes 1000 ms for totals up to 10, 1500 ms for 11 to 20 and 2000 ms above
        // 20; for example total 15 gives 1500 ms.
        long time = 1000;
        if (total > 10) {
            time = 1500;
        }
        if (total > 20) {
            time = 2000;
        }
        final long t = time;
        final String addTxt="今日增加"+todayPush+"人";
        // The chain runs in order: the panel grows from 0 to its layout height over 300 ms, the
        // intro text slides in, the label and total count up, the add badge pops in, the text
        // background shrinks away, and finally the panel collapses to 0 over 500 ms.
        statisticsDataAnimatorLayout.setVisibility(View.VISIBLE);

        // The target height is read from the layout params before the update listener starts
        // overwriting their height field.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, statisticsDataAnimatorLayout.getLayoutParams().height);
        final ViewGroup.LayoutParams layoutParams = statisticsDataAnimatorLayout.getLayoutParams();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (int) animation.getAnimatedValue();
                layoutParams.height = h;
                statisticsDataAnimatorLayout.setLayoutParams(layoutParams);
                statisticsDataAnimatorLayout.requestLayout();
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animatorIntroduce.setText("正将您的快招职位推送给求职者...");

                // Slides the intro text up from 10 pixels below its place over 500 ms; the next
                // step starts only when this slide ends.
                final TranslateAnimation tAnim = new TranslateAnimation(0, 0, 10, 0);
                tAnim.setDuration(500);
                tAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        totalText.setText("人已收到");
                        TranslateAnimation tAnimation = new TranslateAnimation(0, 0, 10, 0);
                        tAnimation.setDuration(500);
                        totalText.startAnimation(tAnimation);

                        // Counts from 0 to total linearly over t, writing each integer into
                        // totalTV, which also slides in when the count starts.
                        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, total);
                        valueAnimator.setInterpolator(new LinearInterpolator());
                        valueAnimator.setDuration(t);
                        final TranslateAnimation tAnimation2 = tAnimation;
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                totalTV.setText(String.valueOf(animation.getAnimatedValue()));
                            }
                        });
                        valueAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                totalTV.startAnimation(tAnimation2);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                addBgIV.setVisibility(View.VISIBLE);

                                // Scales x from 0.2 and y from 0.5 to full size and rotates from
                                // -15 degrees to 0, both pivoting on the view's bottom-left corner
                                // over 500 ms; AnimationSet(true) gives both one interpolator.
                                ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF,
                                        0, Animation.RELATIVE_TO_SELF, 1.0f);
                                scaleAnimation.setDuration(500);

                                RotateAnimation rotateAnimation = new RotateAnimation(-15, 0,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,1f);
                                rotateAnimation.setDuration(500);

                                AnimationSet animationSet = new AnimationSet(true);
                                animationSet.addAnimation(scaleAnimation);
                                animationSet.addAnimation(rotateAnimation);

                                addBgIV.startAnimation(animationSet);
                                animationSet.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        addTextBgTV.setVisibility(View.VISIBLE);
                                        addTextTV.setText(addTxt);
                                        // Shrinks the text background's width from full to zero
                                        // toward its right edge over 200 ms, leaving addTextTV
                                        // showing the "今日增加" text.
                                        ScaleAnimation scaleText = new ScaleAnimation(1f, 0f, 1f, 1f, Animation.RELATIVE_TO_SELF,
                                                1f, Animation.RELATIVE_TO_SELF, 1.0f);
                                        scaleText.setDuration(200);
                                        AnimationSet set = new AnimationSet(true);
                                        set.addAnimation(scaleText);
                                        addTextBgTV.startAnimation(set);

                                        scaleText.setAnimationListener(new Animation.AnimationListener() {
                                            @Override
                                            public void onAnimationStart(Animation animation) {
                                            }

                                            @Override
                                            public void onAnimationEnd(Animation animation) {
                                                addTextBgTV.setVisibility(View.GONE);
                                                // Collapses the panel from its measured height to 0
                                                // over 500 ms through the same layout params object,
                                                // ending the sequence.
                                                ValueAnimator layoutAnimator = ValueAnimator.ofInt(statisticsDataAnimatorLayout.getMeasuredHeight(), 0);
                                                final ViewGroup.LayoutParams layoutParams = statisticsDataAnimatorLayout.getLayoutParams();
                                                layoutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                                    @Override
                                                    public void onAnimationUpdate(ValueAnimator animation) {
                                                        int h = (int) animation.getAnimatedValue();
                                                        layoutParams.height = h;
                                                        statisticsDataAnimatorLayout.setLayoutParams(layoutParams);
                                                        statisticsDataAnimatorLayout.requestLayout();
                                                    }
                                                });

                                                layoutAnimator.setDuration(500);
                                                layoutAnimator.start();
                                            }

                                            @Override
                                            public void onAnimationRepeat(Animation animation) {

                                            }
                                        });

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {
                                    }
                                });
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        valueAnimator.start();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                animatorIntroduce.startAnimation(tAnim);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }
}
