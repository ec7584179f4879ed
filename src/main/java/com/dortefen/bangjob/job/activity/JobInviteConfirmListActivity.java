/*
 * Shows a paged list of job-seeker invite cards of one type and lets the user invite or open them.
 * The type is either pending ("2") or not-fit ("1") and comes from the "type" extra. getData loads
 * one page per call through GetInviteCardConfirmData and fills the shared itemVos list that the
 * adapter shows. Pulling up past the end loads the next page, and a clickable error panel reloads
 * page 1. Two RxBus subscriptions, registered before any data loads, react to events from
 * elsewhere: one marks matching rows and the other starts an invite action on a matching row.
 * onCreate must read the intent before building views, because the header setup depends on
 * currentType.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMAlertClickListener;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.GetInviteCardConfirmData;
import com.dortefen.bangjob.common.rx.task.job.InviteClearUndermindedTask;
import com.dortefen.bangjob.job.adapter.JobInviteConfirmAdapter;
import com.dortefen.bangjob.job.jobaction.ActionFractory;
import com.dortefen.bangjob.job.model.vo.JobInviteOrderCardVo;
import com.dortefen.bangjob.job.model.vo.JobInviteOrderVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.rx.module.bus.event.Event;
import com.dortefen.client.core.rx.module.bus.event.MapEvent;
import com.dortefen.client.core.rx.module.bus.event.SimpleEvent;
import com.dortefen.client.framework.mvp.ActionActivity;
import com.dortefen.client.framework.mvp.impl.IAction;
import com.dortefen.client.framework.protoconfig.serviceapi.been.Wrapper02;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 面试邀请->待定求职者列表
 */
public class JobInviteConfirmListActivity extends ActionActivity implements AdapterView.OnItemClickListener, JobInviteConfirmAdapter.OnItemInviteClickListener {

    /**
     * These values are sent as the "type" extra and passed to GetInviteCardConfirmData; initView's
     * switch leaves the header untouched for any other value.
     */
    public static final String TYPE_NO_FIT = "1"; // 不合适的
    public static final String TYPE_CONFIRM = "2"; // 待定

    IMHeadBar headerBar;
    PullToRefreshListView listview;
    LinearLayout errorLayout;
    IMTextView errorTV;

    JobInviteConfirmAdapter mAdapter;

    /**
     * Replaced only by a non-empty "type" extra, so it is never null when initView switches on it.
     */
    public String currentType = TYPE_CONFIRM;

    /**
     * One-based page number. It is raised before a load-more request and lowered again if that
     * request fails, so the next pull asks for the same page.
     */
    private int currentPage = 1;
    /**
     * The adapter holds this same list object, so it is changed in place with clear and addAll
     * rather than reassigned. The detail screen also receives it whole.
     */
    List<JobInviteOrderVo> itemVos = new ArrayList<JobInviteOrderVo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_confirm_list);
        // Must run before initView, which picks the title and right button from currentType.
        initIntentLogic();
        initView();
        initListener();
        // Runs last because its callbacks use mAdapter and the views found in initView.
        getData();
    }

    private void initIntentLogic() {
        Intent intent = getIntent();
        if (!TextUtils.isEmpty(intent.getStringExtra("type"))) {
            currentType = intent.getStringExtra("type");
        }
        initInviteSuccess();
        initBuyCoinSuccess();
    }

    private void initInviteSuccess() {
        Subscription s = RxBus.getInstance()
                .toObservableOnMain("invite_scuess_delete_data_notify")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        SimpleEvent simpleEvent = (SimpleEvent) event;
                        // Assumes the event is a SimpleEvent carrying a String. The uid is matched
                        // against the user id or the resume create time as text; for example, a
                        // time of 1700 matches "1700".
                        String uid = (String) simpleEvent.getAttachObj();
                        if (mAdapter != null && itemVos != null && itemVos.size() > 0) {
                            try {
                                for (int i = 0; i < itemVos.size(); i++) {
                                    JobInviteOrderVo vo = itemVos.get(i);
                                    if (uid.equals(vo.getUserId())
                                            || uid.equals("" + vo.getResumeCreateTime())) {
                                        // Only the first matching row is marked. The break stops
                                        // the loop after one adapter refresh.
                                        itemVos.get(i).setIsdate(1);
                                        mAdapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
        addSubscription(s);
    }

    private void initBuyCoinSuccess() {
        Subscription s = RxBus.getInstance()
                .toObservableOnMain("dialog_buy_coin_success")
                .subscribe(new SimpleSubscriber<Event>() {
                    @Override
                    public void onNext(Event event) {
                        super.onNext(event);
                        MapEvent mapEvent = (MapEvent) event;
                        String inviteuid = "";

                        // Only attach keys "2" and "3" are handled; any other key ignores the
                        // event.
                        if ("2".equals(mapEvent.getAttachKey()) || "3".equals(mapEvent.getAttachKey())) {
                            inviteuid = (String) mapEvent.getAttachObj();
                            if (mAdapter != null && itemVos != null && itemVos.size() > 0) {
                                for (int i = 0; i < itemVos.size(); i++) {
                                    JobInviteOrderVo vo = itemVos.get(i);
                                    // Rows whose isdate is not 0 are skipped, so a row already
                                    // marked by the invite-success event is not invited again.
                                    if (vo.getUserId().equals(inviteuid) && vo.getIsdate() == 0) {
                                        // The last action argument follows the list type: "2" for
                                        // the pending list, "3" otherwise. This is the same
                                        // mapping onItemInviteClick uses.
                                        if (TYPE_CONFIRM.equals(currentType)) {
                                            IAction action = ActionFractory.getManagerInstance().createAction(JobInviteConfirmListActivity.this, getProxyCallbackHandler(), ActionFractory.ActionName.INVITE, vo, "2");
                                            execNewAction(action);
                                        } else {
                                            IAction action = ActionFractory.getManagerInstance().createAction(JobInviteConfirmListActivity.this, getProxyCallbackHandler(), ActionFractory.ActionName.INVITE, vo, "3");
                                            execNewAction(action);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
        addSubscription(s);
    }

    private void initView() {
        headerBar = (IMHeadBar) findViewById(R.id.activity_invite_confirm_bar);
        errorLayout = (LinearLayout) findViewById(R.id.activity_invite_confirm_list_fail);
        listview = (PullToRefreshListView) findViewById(R.id.invite_confirm_listview);
        errorTV = (IMTextView) findViewById(R.id.activity_invite_confirm_list_fail_txt);

        errorLayout.setVisibility(View.GONE);

        // Only pending lists get a working "delete all" button. The not-fit list clears and
        // disables it.
        switch (currentType) {
            case TYPE_CONFIRM:
                headerBar.setTitle(getString(R.string.confirm_jober));
                headerBar.setRightButtonClickable(true);
                headerBar.setRightButtonText(R.string.delete_all);
                headerBar.setOnRightBtnClickListener(new IMHeadBar.IOnRightBtnClickListener() {
                    @Override
                    public void onRightBtnClick(View v) {
                        // The confirmation dialog calls deleteAll only on the positive button; any
                        // other button just closes it.
                        IMAlert.initializeAlert(JobInviteConfirmListActivity.this, "是否删除全部待定求职者",
                                null, "是", "否",
                                null, new IMAlertClickListener(true, null) {
                                    @Override
                                    public void onClick(View v, int which) {
                                        super.onClick(v, which);
                                        switch (which) {
                                            case DialogInterface.BUTTON_POSITIVE:
                                                deleteAll();
                                                break;
                                        }
                                    }
                                });
                    }
                });
                break;
            case TYPE_NO_FIT:
                headerBar.setTitle(getString(R.string.nofit_jober));
                headerBar.setRightButtonClickable(false);
                headerBar.setRightButtonText("");
                break;
        }
        mAdapter = new JobInviteConfirmAdapter(this, itemVos);
        mAdapter.setItemInviteClickListener(this);
        listview.setAdapter(mAdapter);
        // Only pulling past the end triggers onRefresh, which loads the next page; there is no
        // pull-down reload.
        listview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    }

    private void initListener() {
        headerBar.enableDefaultBackEvent(this);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<IMListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<IMListView> refreshView) {
                // The page is raised before the request. getData's onError lowers it again if the
                // load fails.
                currentPage = currentPage + 1;
                getData();
            }
        });
        listview.setOnItemClickListener(this);
        // The panel is made clickable only in the first-page error state; the empty states set it
        // unclickable. This makes it a retry button only after a failure.
        errorLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        super.onClick(view);
        switch (view.getId()) {
            case R.id.activity_invite_confirm_list_fail:
                // A retry always restarts from page 1, so onNext clears itemVos before adding the
                // result.
                currentPage = 1;
                getData();
                break;
        }
    }

    private void deleteAll() {
        // Runs with the busy indicator. On success the screen switches to the empty state without
        // reloading.
        Subscription s = submitForObservableWithBusy(new InviteClearUndermindedTask()).subscribe(new SimpleSubscriber<Wrapper02>() {
            @Override
            public void onNext(Wrapper02 wrapper02) {
                super.onNext(wrapper02);
                // Only resultcode 0 changes the screen. Other codes leave the list as it was.
                if (wrapper02.resultcode == 0) {
                    listview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorLayout.setClickable(false);
                    errorTV.setText(R.string.job_invite_no_confrim_data);
                    headerBar.setRightButtonClickable(false);

                    // Tells other subscribers that all pending entries were cleared.
                    RxBus.getInstance().postEmptyEvent("invite_card_confrim_delete_all");
                }
            }
        });
        addSubscription(s);
    }

    /**
     * Entry point for other screens; type should be TYPE_CONFIRM or TYPE_NO_FIT.
     */
    public static void startActivityType(Context context, String type) {
        Intent in = new Intent(context, JobInviteConfirmListActivity.class);
        in.putExtra("type", type);
        context.startActivity(in);
    }

    /**
     * 获取待定状态和不合适状态的面试卡列表
     */
    private void getData() {
        // The request uses the current values of currentPage and currentType, so callers set
        // currentPage before calling.
        Subscription s = submitForObservableWithBusy(new GetInviteCardConfirmData(currentPage, currentType)).subscribe(new SimpleSubscriber<List<JobInviteOrderCardVo>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                listview.onRefreshComplete();

                // A first-page failure hides the list and shows a tappable retry panel. A
                // later-page failure only rolls back the page: a failed request for page 3 returns
                // currentPage to 2, so the next pull asks for 3 again.
                if (currentPage == 1) {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorLayout.setClickable(true);
                    errorTV.setText(R.string.job_invite_refreshing);
                    listview.setVisibility(View.GONE);
                    headerBar.setRightButtonClickable(false);
                } else {
                    currentPage = currentPage - 1;
                }
            }

            @Override
            public void onNext(List<JobInviteOrderCardVo> jobInviteVos) {
                super.onNext(jobInviteVos);
                listview.onRefreshComplete();

                // An empty page means there is no more data. Pulling stays disabled for the rest
                // of this screen, since nothing sets the mode back.
                if (jobInviteVos.size() == 0) {
                    listview.setMode(PullToRefreshBase.Mode.DISABLED);
                    // An empty first page shows the unclickable empty-state message and disables
                    // the delete button.
                    if (currentPage == 1) {
                        listview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorLayout.setClickable(false);
                        errorTV.setText(R.string.job_invite_no_confrim_data);
                        headerBar.setRightButtonClickable(false);
                    }
                } else {
                    errorLayout.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    // Page 1 replaces the rows, and later pages append to them.
                    if (currentPage == 1) {
                        itemVos.clear();
                    }
                    if (jobInviteVos != null) {
                        itemVos.addAll(jobInviteVos);
                    }
                    mAdapter.notifyDataSetChanged();
                    headerBar.setRightButtonClickable(true);
                }
            }
        });
        addSubscription(s);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WmdaAgent.onItemClick(parent, view, position, id);
        // position 0 is the pull-to-refresh header
        if (position > 0) {
            // Positions are shifted by one for the header, so list position 1 opens itemVos index
            // 0. The whole list goes along so the detail screen can move between entries.
            JobResumeDetailActivity.startActivityFromInviteList(this, "135", 8, itemVos, position-1);
        }
    }

    @Override
    public void onItemInviteClick(View v, int position, JobInviteOrderVo vo) {
        // A direct tap on a row's invite button uses the same type-to-argument mapping as the
        // buy-coin handler.
        if (TYPE_CONFIRM.equals(currentType)) {
            IAction action = ActionFractory.getManagerInstance().createAction(JobInviteConfirmListActivity.this, getProxyCallbackHandler(), ActionFractory.ActionName.INVITE, vo, "2");
            execNewAction(action);
        } else {
            IAction action = ActionFractory.getManagerInstance().createAction(JobInviteConfirmListActivity.this, getProxyCallbackHandler(), ActionFractory.ActionName.INVITE, vo, "3");
            execNewAction(action);
        }

    }
}
