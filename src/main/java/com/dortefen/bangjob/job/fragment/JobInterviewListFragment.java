/*
 * Shows the employer's interview candidates in a pull-to-refresh list, with a header line of used
 * and remaining interview counts and an empty-state panel whose text and button depend on the
 * server's verifycode. onCreateView binds the views, then runs initView, initListener and
 * initData; initData subscribes to bus events and then requests the first page. Every server reply
 * comes back through onResponse, keyed by an action string, which fills mArrayList, the adapter,
 * the counts and the panel. Bus events and the shared "interview_list_should_refresh" flag in
 * JobSwitchUtil trigger reloads; a reload sets that flag back to -1. The delete, detail-result and
 * not-interviewed paths change single rows matched by did.
 */
package com.dortefen.bangjob.job.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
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
import com.dortefen.bangjob.common.view.activity.BaseActivity;
import com.dortefen.bangjob.common.view.activity.WebViewBaseActivity;
import com.dortefen.bangjob.job.activity.JobKZPayWebActivity;
import com.dortefen.bangjob.job.adapter.JobInterviewerListAdapter;
import com.dortefen.bangjob.job.model.vo.JobInterviewerVo;
import com.dortefen.bangjob.job.proxy.JobInterviewProxy;
import com.dortefen.bangjob.job.proxy.JobPublishSelectorProxy;
import com.dortefen.bangjob.job.utils.JobPublishPopWinUtils;
import com.dortefen.bangjob.job.utils.JobSwitchUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action1;

/**
 * Acts as its own row-tap listener, as the adapter's per-row button listener (itemClick), as the
 * hide-top target (apply) and as a refresh target (refresh).
 */
public class JobInterviewListFragment extends RxLazyLoadFragment implements
        AdapterView.OnItemClickListener, IJobHideTopFragment, IJobRefreshAble, JobInterviewerListAdapter.IInterviewerListItemOnClickListener {


    /**
     * Issues the list and more-data requests; replies reach onResponse through the fragment's
     * proxy callback handler. refresh() destroys it and builds a new one.
     */
    private JobInterviewProxy mProxy;
    private IMTextView mTextView;
    private PullToRefreshListView mListView;
    private JobInterviewerListAdapter mAdapter;
    /**
     * Stays null until the first successful list reply. It is then reused and cleared on each full
     * reload, so it holds the rows of the latest first page.
     */
    private ArrayList<JobInterviewerVo> mArrayList;

    /**
     * Used only by the empty panel's "publish" button (noKZJobdump) to request the publish
     * selector.
     */
    private JobPublishSelectorProxy selectorProxy = null;

    /**
     * Both counts are kept as the server's strings and compared with "0" as text. They start at
     * "0", so the header shows zeros in the highlight colour until the first reply.
     */
    private String datenum = "0";
    private String leftnum = "0";
    /**
     * Candidate id taken from the last "notify_not_interview_success" event. An empty string makes
     * setInterviewResult do nothing.
     */
    private String did = "";

    /**
     * Only recorded by apply(); nothing shown here reads it.
     */
    private boolean hideTop = false;
    private IMLinearLayout mNoresumeMsgGroup;
    private IMButton jobInterviewerNoResumeAction;
    private IMTextView jobInterviewerNoResumeUp;
    private IMTextView buy;

    private JobPublishSelectorProxy mJobPublishSelectorProxy;

    private final int MSG_WHAT_UPDATE_NUM = 1100;
    private final int MSG_WHAT_UPDATE_VIEW = 1101;

    public static final int DETAIL_BACK = 2;

    /**
     * Set to false at the end of initData, so refresh() ignores the flag until the first request
     * has been sent.
     */
    private boolean isFirstLoadData = true;

    /**
     * Built without an explicit Looper, so it is bound to the thread that constructs the fragment.
     * Bus callbacks post here rather than acting directly.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_UPDATE_NUM:
                    // Same reload as pull-down: the first page, then the flag set back to -1 so a
                    // later refresh() does not repeat it.
                    mProxy.refreshInterviewList("", 0, "action_interview_list_data");
                    JobSwitchUtil.getInstance().setFlag("interview_list_should_refresh", -1);
                    break;

                case MSG_WHAT_UPDATE_VIEW:
                    // Marks every row whose did equals the did saved by the bus event as status 2,
                    // which itemClick treats as "call".
                    setInterviewResult(2);
                    break;
            }
        }
    };

    public JobInterviewListFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All views are looked up before the init steps, because initView's refreshText writes
        // into mTextView and initListener attaches to buy.
        View view = inflater.inflate(R.layout.job_interviewer_fragment_layout,container,false);
        mTextView = (IMTextView) view.findViewById(R.id.job_interviewer_list_txt);
        mListView = (PullToRefreshListView) view.findViewById(R.id.job_interviewer_list_view);
        mNoresumeMsgGroup = (IMLinearLayout) view.findViewById(R.id.job_interviewer_noresume_msg_group);
        buy = (IMTextView) view.findViewById(R.id.buy);
        jobInterviewerNoResumeUp = (IMTextView) view.findViewById(R.id.job_interviewer_noresume_up);
        jobInterviewerNoResumeAction = (IMButton) view.findViewById(R.id.job_interviewer_noresume_down);

        initView();
        initListener();
        initData();
        return view;
    }

    private void initData() {
        // Subscriptions are registered before the first request is sent, so an event that arrives
        // while the page is loading still triggers its reload.
        initRxbusEvent();
        mProxy = new JobInterviewProxy(getProxyCallbackHandler(), getIMActivity());
        selectorProxy = new JobPublishSelectorProxy(getProxyCallbackHandler(),getActivity());
        // The first load starts here rather than in lazyLoad, which is empty. The result arrives
        // later in onResponse with action "action_interview_list_data".
        mProxy.refreshInterviewList("", 0, "action_interview_list_data");
        mJobPublishSelectorProxy = new JobPublishSelectorProxy(getProxyCallbackHandler(), getActivity());
        isFirstLoadData = false;

        // Clears any pending refresh request, because the load above already covers it.
        JobSwitchUtil.getInstance().setFlag("interview_list_should_refresh", -1);
        inviteSuccessUpdateNum();

        Logger.trace("interviewer_list_interview_show");

        // Busy state stays on until onResponse, whose first step turns it off for any action.
        setOnBusy(true);
    }

    private void initListener(){
        buy.setOnClickListener(new View.OnClickListener() {            @Override
            public void onClick(View view) {
            // Opens the purchase page as type 2. An extra trace event is logged when the remaining
            // count is currently "0".
            WmdaAgent.onViewClick(view);
            Intent intent = new Intent(getActivity(), JobKZPayWebActivity.class);
            intent.putExtra("buy_page_url", Config.KZPAY_URL);
            intent.putExtra("type", 2);
            startActivity(intent);

            Logger.trace("interviewer_list_buy_button_click");
            if (leftnum.equals("0")) {
                Logger.trace("interviewer_list_leftnum_equal_zero_buy_click");
            }
        }
        });
    }

    /**
     * Sets the header text from the default counts and attaches the adapter. The list starts in
     * BOTH mode, so pull-down reloads and pull-up loads more; onResponse may later narrow this to
     * pull-down only.
     */
    private void initView(){
        refreshText();

        mAdapter = new JobInterviewerListAdapter(getIMActivity(), this);
        mListView.setAdapter(mAdapter);

        mListView.setMode(PullToRefreshBase.Mode.BOTH);

        mListView.setOnItemClickListener(this);
        mListView.setOnRefreshListener(new RefreshListener());
    }



    private void initInterviewDatedataSuccess() {
        // Delivered on the main thread; the handler then reloads the first page and resets the
        // refresh flag.
        addSubscription(RxBus.getInstance().toObservableOnMain("notify_interview_datedata_success")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        mHandler.sendEmptyMessage(MSG_WHAT_UPDATE_NUM);
                    }
                }));
    }

    private void initNotInterviewSuccess() {
        addSubscription(RxBus.getInstance().toObservableOnMain("notify_not_interview_success")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        // The event's attachment must be a HashMap with a non-null "did" entry;
                        // otherwise the cast or toString throws here before the message is sent.
                        SimpleEvent se = (SimpleEvent) event;
                        HashMap<String, Object> interviewerMap = (HashMap<String, Object>) se.getAttachObj();
                        did = interviewerMap.get("did").toString();
                        mHandler.sendEmptyMessage(MSG_WHAT_UPDATE_VIEW);
                    }
                }));
    }

    private void initRxbusEvent() {
        initInterviewDatedataSuccess();
        initNotInterviewSuccess();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProxy != null) {
            mProxy.destroy();
        }
    }

    @Override
    protected void onResponse(ProxyEntity entity) {
        setOnBusy(false);

        // Every failed response ends here, whatever its action. A failed list load while rows are
        // shown keeps them, unless the server reports the service state (400008); otherwise the
        // list is hidden and the empty panel shown. The action branches below only run for error
        // code 0.
        if (entity.getErrorCode() != 0) {
            if ("action_interview_list_data".equals(entity.getAction())
                    || "action_interview_more_data".equals(entity.getAction())) {
                mListView.onRefreshComplete();
                if (entity.getErrorCode() != 400008 && mArrayList != null && !mArrayList.isEmpty()) {
                    return;
                }
            }
            mListView.setVisibility(View.GONE);
            mNoresumeMsgGroup.setVisibility(View.VISIBLE);

            if (entity.getErrorCode() == 400008 && entity.getData() != null) {
                HashMap<String, Object> userKzJobMap = (HashMap<String, Object>) entity.getData();
                // A missing "verifycode" entry throws here. Values other than "2" and "1" leave
                // the panel's earlier text and button as they were.
                String verifyCode = userKzJobMap.get("verifycode").toString();
                if (verifyCode.equals("2")) {
                    jobInterviewerNoResumeUp.setText("您还未发布快招职位，快去发布吧");
                    jobInterviewerNoResumeAction.setText("发布快招职位");
                    jobInterviewerNoResumeAction
                            .setVisibility(View.VISIBLE);
                    // Rebinds the panel button's click listener, so the button acts on the most
                    // recent verifycode shown.
                    noKZJobdump();
                } else if (verifyCode.equals("1")) {
                    jobInterviewerNoResumeUp.setText("开通快招服务，才能看到候选人哦~");
                    jobInterviewerNoResumeAction.setText("了解详情");
                    jobInterviewerNoResumeAction
                            .setVisibility(View.VISIBLE);
                    noKZServicedump();
                }
            }

            return;
        }

        if ("action_interview_list_data".equals(entity.getAction())) {
            mListView.onRefreshComplete();
            if (entity.getData() != null) {
                HashMap<String, Object> map = (HashMap<String, Object>) entity.getData();
                // Both counts are overwritten on every successful reply, and the header is redrawn
                // right after.
                datenum = map.get("datenum").toString();
                leftnum = map.get("leftnum").toString();

                if (leftnum.equals("0")) {
                    Logger.trace("interviewer_list_leftnum_equal_zero_show");
                }
                refreshText();

                ArrayList<JobInterviewerVo> list = (ArrayList<JobInterviewerVo>) map
                        .get("interviewerList");

                // The list object is reused and emptied rather than replaced, so the contents of
                // the previous page are dropped before the new rows are added.
                if (null == mArrayList) {
                    mArrayList = new ArrayList<JobInterviewerVo>();
                } else {
                    mArrayList.clear();
                }
                mArrayList.addAll(list);

                mAdapter.setListData(mArrayList);

                // A page of fewer than 20 rows means there is nothing more to load. For example,
                // 12 rows switch to PULL_FROM_START and turn off pull-up, while 20 rows keep BOTH.
                if (mArrayList.size() < 20) {
                    mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                // A reply with zero rows swaps in the empty panel and reads "verifycode" from the
                // same map to choose its text and button.
                if (null != mArrayList && mArrayList.size() > 0) {
                    mNoresumeMsgGroup.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                } else {
                    mListView.setVisibility(View.GONE);
                    mNoresumeMsgGroup.setVisibility(View.VISIBLE);
                    String verifyCode = map.get("verifycode").toString();
                    if (verifyCode.equals("2")) {
                        jobInterviewerNoResumeUp.setText("您还未发布快招职位，快去发布吧");
                        jobInterviewerNoResumeAction.setText("发布快招职位");
                        jobInterviewerNoResumeAction
                                .setVisibility(View.VISIBLE);
                        noKZJobdump();
                    } else if (verifyCode.equals("1")) {
                        jobInterviewerNoResumeUp.setText("开通快招服务，才能看到候选人哦~");
                        jobInterviewerNoResumeAction.setText("了解详情");
                        jobInterviewerNoResumeAction
                                .setVisibility(View.VISIBLE);
                        noKZServicedump();
                    }
                }

            }
        } else if ("action_interview_more_data"
                .equals(entity.getAction())) {
            mListView.onRefreshComplete();
            // Only the new page is appended, through the adapter. The mode test uses this page's
            // size alone: 20 rows keep pull-up, and 7 rows turn it off.
            if (entity.getData() != null) {
                HashMap<String, Object> map = (HashMap<String, Object>) entity
                        .getData();
                datenum = map.get("datenum").toString();
                leftnum = map.get("leftnum").toString();
                refreshText();
                ArrayList<JobInterviewerVo> list = (ArrayList<JobInterviewerVo>) map.get("interviewerList");
                mAdapter.addListData(list);
                if (list.size() < 20) {
                    mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                } else {
                    mListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }
        } else if ("show_kz_kzstatus_action".equals(entity.getAction())) {
            setOnBusy(false);
            int errorCode = entity.getErrorCode();
            Intent intent = new Intent(getActivity(),
                    JobKZPayWebActivity.class);
            intent.putExtra("buy_page_url",
                    Config.KUAIZHAO_NEW_INTRODUCE_URL);

            // Status "0" opens the introduction page as type 2; any other status string opens it
            // as type 1.
            switch (errorCode) {
                case 0:
                    String status = (String) entity.getData();
                    if (!"0".equals(status)) {
                        intent.putExtra("type", 1);
                    } else {
                        intent.putExtra("type", 2);
                    }
                    break;
                default:
                    intent.putExtra("type", 2);
                    break;
            }
            startActivity(intent);
        }else if(entity.getAction().equals("show_job_publish_selector_action")) {
            JobPublishPopWinUtils.popKzPayPublishWin(
                    entity.getData(),
                    (BaseActivity)getActivity());
        }
    }

    /**
     * 二级页面返回时，更新adapter中item对应的数据
     *
     * @param newdata
     */
    private void setDetailResult(Intent newdata) {
        // Returns early when the result carries no "invitationvo". Otherwise every row with the
        // same did takes the returned isdate.
        if (null == newdata || null == newdata.getSerializableExtra("invitationvo")) {
            return;
        }
        JobInterviewerVo resultVo = (JobInterviewerVo) newdata
                .getSerializableExtra("invitationvo");
        if (mArrayList != null) {
            for (int i = 0; i < mArrayList.size(); i++) {
                JobInterviewerVo vo = mArrayList.get(i);
                if (vo.did.equals(resultVo.did)) {
                    vo.isdate = resultVo.isdate;
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void setInterviewResult(int status) {
        // Needs both a saved did and a loaded list; before the first reply the event is dropped.
        if ("".equals(did) || mArrayList == null) {
            return;
        }

        for (int i = 0; i < mArrayList.size(); i++) {
            JobInterviewerVo vo = mArrayList.get(i);
            if (vo.did.equals(did)) {
                vo.isdate = status;
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WmdaAgent.onItemClick(parent, view, position, id);
        Logger.trace("bjob_kzhxr_lbx_click", "");
        Logger.trace("bjob_kzqzz_hxr_lbx_click", "");
        // The position is shifted by one before indexing mArrayList, so position 1 reads the first
        // candidate.
        JobInterviewerVo vo = mArrayList.get(position - 1);
        if (vo != null) {
            // Status 3 opens the alert that offers a call-back to vo.cphone. Every other status
            // opens the detail web page.
            if (vo.isdate == 3) {
                Logger.trace("bjob_kzfb_hxrlist_failitem_click", "");
                initializeAlert(getResources().getString(R.string.job_interview_fail_title),
                        getResources().getString(R.string.job_interview_fail_content),
                        getResources().getString(R.string.job_circle_phone),
                        getResources().getString(R.string.cancel), null, vo);
            } else {
                startDetailView(vo);
            }
        }
    }

    @Override
    public void apply(boolean hide) {

        hideTop = hide;
    }

    private class OnBackClickListener implements IMHeadBar.IOnBackClickListener {

        @Override
        public void onBackClick(View v) {
            JobInterviewListFragment.this.getIMActivity().finish();
        }
    }

    private class RefreshListener implements
            PullToRefreshBase.OnRefreshListener<IMListView> {

        @Override
        public void onRefresh(PullToRefreshBase<IMListView> refreshView) {
            // A pull from the header reloads page one and clears the refresh flag. A pull from the
            // footer requests the next page under the more-data action.
            if (refreshView.isHeaderShown()) {
                mProxy.refreshInterviewList("", 0, "action_interview_list_data");
                JobSwitchUtil.getInstance().setFlag("interview_list_should_refresh", -1);

            } else {
                mProxy.getMoreInterviewList("", 0, "action_interview_more_data");

            }
        }
    }

    private void startDetailView(JobInterviewerVo vo) {
        String url = vo.url;
        // type=3 is added to the row's own URL before it is opened in the "候选人详情页" web view.
        url = JavaScriptUtils.addKeyValueForUrl(url, "type", "3");
        WebViewBaseActivity.startActivity(getIMActivity(), "候选人详情页", url);
    }

    /***
     * 说明：面试邀请页面入口
     *
     * @param vo
     */
    private void candidateInvite(JobInterviewerVo vo) {

        if (vo == null || !(vo instanceof JobInterviewerVo)) {
            return;
        }
        // Builds the invite URL from the configured base by adding did, jid, rid, name, pic,
        // jobtitle and type=1, in that order.
        String url = JavaScriptUtils.addKeyValueForUrl(Config.KUAIZHAO_CANDIDATE_INVITE_URL, "did", vo.did);

        url = JavaScriptUtils.addKeyValueForUrl(url, "jid", vo.jid);
        url = JavaScriptUtils.addKeyValueForUrl(url, "rid", vo.rid + "");
        url = JavaScriptUtils.addKeyValueForUrl(url, "name", vo.name);
        url = JavaScriptUtils.addKeyValueForUrl(url, "pic", vo.headerimage);
        url = JavaScriptUtils.addKeyValueForUrl(url, "jobtitle", vo.jname);
        url = JavaScriptUtils.addKeyValueForUrl(url, "type", "1");

        try {
            // The whole URL is URL-decoded as UTF-8 before it is opened. If that charset were
            // unsupported, the page would not open and only the stack trace would be printed.
            url = URLDecoder.decode(url, "UTF-8");
            WebViewBaseActivity.startActivity(getIMActivity(), "面试邀请", url);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
    }

    void deleteCandidate(final JobInterviewerVo vo, final int position) {
        if (vo == null || !(vo instanceof JobInterviewerVo)) {
            return;
        }
        String did = vo.did.toString();
        // Long.parseLong throws NumberFormatException for a non-numeric did, so no request is sent
        // then. The busy variant of submit shows the busy state while the request runs.
        submitForObservableWithBusy(new DeleteCandidate(Long.parseLong(did)))
                .subscribe(new SimpleSubscriber<Wrapper02>() {

                    @Override
                    public void onNext(Wrapper02 wrapper) {
                        super.onNext(wrapper);
                        // Only resultcode 0 removes the row; other codes give no feedback.
                        // The row object captured when the dialog opened is removed, so a reload
                        // while the request was in flight cannot remove a different row.
                        if (wrapper.resultcode == 0) {
                            mArrayList.remove(vo);
                            mAdapter.notifyDataSetChanged();
                            IMCustomToast.makeText(getContext(),"删除成功", 1).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any request failure shows a retry toast and leaves the list unchanged.
                        IMCustomToast.makeText(getContext(),"请求异常,请稍后重试", 2).show();
                    }

                });

    }

    /**
     * 删除候选人提示框
     */
    private void deleteCandidateAlert(final JobInterviewerVo vo, final int position) {
        // The request is sent only from the confirm button; the cancel listener is empty, so
        // cancelling just closes the dialog.
        IMAlert.Builder builder = new IMAlert.Builder(getActivity());
        builder.setEditable(false);
        builder.setTitle("是否删除当前候选人，删除后将无法再看到他/她");

        String btn_name = getResources().getString(R.string.ok);
        builder.setPositiveButton(btn_name, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {

                deleteCandidate(vo, position);
            }
        });
        btn_name = getResources().getString(R.string.cancel);
        builder.setNegativeButton(btn_name, new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View v, int which) {

            }
        });
        IMAlert alert = builder.create();
        alert.show();
    }

    /***
     * 说明：不同状态不同弹出
     */
    private void initializeAlert(String title, String content,
                                 String positiveButton, String negativeButton, View view, final JobInterviewerVo vo) {
        // The positive button calls vo.cphone through AndroidUtil.call. With a null vo it does
        // nothing.
        IMAlert.Builder builder = new IMAlert.Builder(getIMActivity());
        builder.setEditable(false);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setContentView(view);
        builder.setPositiveButton(positiveButton, new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                //电话回呼
                if (vo != null) {
                    AndroidUtil.call(vo.cphone, getIMActivity());
                }
            }
        });

        // A null, empty or blank negativeButton hides the negative button; any other text shows it
        // with an empty listener.
        if (!StringUtils.isNotBlank(negativeButton)
                || !StringUtils.isNotEmpty(negativeButton)) {
            builder.setIsShowNegativeButton(View.GONE);
        } else {
            builder.setNegativeButton(negativeButton, new IMAlert.IOnClickListener() {
                @Override
                public void onClick(View v, int which) {

                }
            });
        }

        IMAlert alert = builder.create();
        //按返回键关闭弹框
        alert.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first back press is handled, because repeats have a non-zero repeat
                // count. Returning false leaves the key event unconsumed after the dismiss.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        alert.show();
    }

    /**
     * Left empty because onCreateView already starts the first load through initData.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void refresh() {
        // Reloads only after initData has run and the shared flag has been set to 1 elsewhere. A
        // full reload resets the flag to -1, so it is not repeated. The request uses the list
        // action, so the first page is reloaded.
        if (1 == JobSwitchUtil.getInstance().getFlag("interview_list_should_refresh") && !isFirstLoadData) {
            // The old proxy is destroyed before a new one is built on the same callback handler.
            // The busy state then stays on until onResponse.
            if (mProxy != null) {
                mProxy.destroy();
            }
            mProxy = new JobInterviewProxy(getProxyCallbackHandler(), getIMActivity());
            mProxy.refreshInterviewList("", 0, "action_interview_list_data");
            JobSwitchUtil.getInstance().setFlag("interview_list_should_refresh", -1);
            setOnBusy(true);
        }

    }

    /**
     * Each count is drawn in #ff704f when it equals "0" and in #111111 otherwise. For example,
     * datenum "3" and leftnum "0" render "已使用3次，剩余可面试次数：0次" with the 3 dark and the 0 highlighted.
     */
    public void refreshText() {
        String dataNumStr;
        if (datenum.equals("0")) {
            dataNumStr = "#ff704f";
        } else {
            dataNumStr = "#111111";
        }
        String leftNumStr;
        if (leftnum.equals("0")) {
            leftNumStr = "#ff704f";
        } else {
            leftNumStr = "#111111";
        }
        StringBuffer buffer = new StringBuffer()
                .append("已使用<font color = '" + dataNumStr + "'>" + datenum + "</font>次，")
                .append("剩余可面试次数：<font color = '" + leftNumStr + "'>")
                .append(leftnum).append("</font>").append("次");
        mTextView.setText(Html.fromHtml(buffer.toString()));
    }

    @Override
    public void itemClick(JobInterviewerVo vo, int position) {
        if (vo == null) {
            return;
        }
        // Dispatches on the row's isdate. Statuses 0 and 11 invite, 1 and 2 call, and 3 asks to
        // delete. Any other value does nothing.
        switch (vo.isdate) {
            // 邀请面试
            case 0:
            case 11:
                candidateInvite(vo);
                Logger.trace("interviewer_list_invite_click");
                break;
            // 拨打电话
            case 1:
            case 2:
                // The call is run by KzYXCallManager for this row, and null is passed to exeCall.
                KzYXCallManager.getInstance(getIMActivity(), vo).exeCall(null);
                Logger.trace("interviewer_list_phone_click");
                break;
            // 删除候选人
            case 3:
                // Only asks for confirmation here; the row is removed in deleteCandidate once the
                // server answers with resultcode 0.
                deleteCandidateAlert(vo, position);
                Logger.trace("interviewer_list_delete_click");
                break;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only DETAIL_BACK results are applied; every other request code is ignored, and the
        // superclass method is not called.
        if (requestCode == DETAIL_BACK) {
            setDetailResult(data);
        }
    }

    private void inviteSuccessUpdateNum() {
        // A successful invite reloads the first page. Unlike the handler path, this one does not
        // reset the refresh flag.
        addSubscription(RxBus.getInstance().toObservableOnMain("interviewer_invite_success")
                .subscribe(new Action1<Event>() {
                    @Override
                    public void call(Event event) {
                        mProxy.refreshInterviewList("", 0, "action_interview_list_data");
                    }
                }));
    }

    private void noKZJobdump() {
        jobInterviewerNoResumeAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                setOnBusy(true);
                // Starts the publish-selector request and turns on the busy state, which the next
                // onResponse call turns off.
                selectorProxy.loadData();
            }
        });
    }

    private void noKZServicedump() {
        jobInterviewerNoResumeAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                Logger.trace("bjob_qzz_hxr_knowndetail_click");
                Intent intent = new Intent(getActivity(), JobKZPayWebActivity.class);
                intent.putExtra("buy_page_url",
                        Config.KUAIZHAO_NEW_INTRODUCE_URL);
                // Opens the introduction page as type 2 with a fixed URL, independent of any
                // server status.
                intent.putExtra("type", 2);
                startActivity(intent);

            }
        });
    }

}
