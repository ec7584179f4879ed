/*
 * Shows a paged list of background survey records and lets the user pay for a record, then open
 * its result page. Pages come from JobBgSurveyRecordListTask into the adapter, and mPageIndex and
 * mHasNextPage decide whether pull-up loading stays enabled. Tapping pay on a row runs this chain:
 * onPayListener, an optional confirmation alert, payOrder, the payment SDK in callPay, then
 * getOrderInfo. getOrderInfo polls the order until it succeeds or the mInfoRequestCountMax budget
 * runs out. The branches that reach a result reload the list from page 1 and open the check
 * service page with the record's name, ID card and order id.
 */
package com.dortefen.bangjob.job.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telnetor.sdk.order.Order;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshBase;
import com.dortefen.bangbang.uicomponents.pulltorefresh.PullToRefreshListView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.pay.Pay58SDKManager;
import com.dortefen.bangjob.common.pay.Pay58SDKManagerCallBack;
import com.dortefen.bangjob.common.pay.Pay58SDKResult;
import com.dortefen.bangjob.job.adapter.JobBgSurveyRecordAdapter;
import com.dortefen.bangjob.job.model.vo.CheckIDCardResultVo;
import com.dortefen.bangjob.job.model.vo.JobBgSurveyNobleAlertVo;
import com.dortefen.bangjob.job.model.vo.JobBgSurveyRecordListVo;
import com.dortefen.bangjob.job.model.vo.JobBgSurveyRecordVo;
import com.dortefen.bangjob.job.proxy.CheckServiceGetInfoTask;
import com.dortefen.bangjob.job.proxy.CheckServicePayOrderTask;
import com.dortefen.bangjob.job.proxy.JobBgSurveyNobleAlertTask;
import com.dortefen.bangjob.job.proxy.JobBgSurveyRecordListTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.CFTracer;

import rx.Subscription;

/**
 * Registered with ARouter under this path, which JobStaffBgSurveyActivity opens from its head
 * bar's right button.
 */
@Route(path = "/jobbgsurvey/record_list_activity")
public class JobBgSurveyRecordListActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {

    private IMHeadBar mHeadBar;

    private PullToRefreshListView mListView;
    private IMTextView mNoDataText;

    private JobBgSurveyRecordAdapter mHistoryAdapter;

    /**
     * Next page to request, starting at 1. It only advances after a non-empty page is applied in
     * setData, and pull-down resets it to 1 so the next result replaces the adapter's rows.
     */
    private int mPageIndex = 1;
    /**
     * Fixed number of records asked for per request.
     */
    private int mPageSize = 20;
    /**
     * Taken from the last non-empty page's hasNext flag; setData uses it to choose between both
     * pull directions and pull-from-start only.
     */
    private boolean mHasNextPage;
    /**
     * Remaining budget of order-status requests for one payment. getOrderInfo decrements it before
     * each request and resets it to 6 when it stops polling, so at most six requests are made per
     * payment.
     */
    private int mInfoRequestCountMax = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_survey_record);

        initView();
        initListener();
        initData();
    }

    private void initView() {
        mHeadBar = findViewById(R.id.layout_headbar);
        mListView = findViewById(R.id.listview_history);
        mNoDataText = findViewById(R.id.text_no_data);
    }

    private void initListener() {
        mHeadBar.setOnBackClickListener(this);
        mListView.setOnRefreshListener(refreshListener);
    }

    private void initData() {
        mHistoryAdapter = new JobBgSurveyRecordAdapter(mContext);
        mHistoryAdapter.setOnPayListener(onPayListener);
        mListView.setAdapter(mHistoryAdapter);
        // Both pull directions start enabled; setData and the error path narrow this to
        // pull-from-start once no further page can be loaded.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        // The busy indicator covers the first load; both callbacks of getHistoryData clear it and
        // close the pull-to-refresh header.
        setOnBusy(true);
        getHistoryData();
    }

    private void getHistoryData() {
        // Serves the first load, pull-down (after mPageIndex is reset to 1) and pull-up (with the
        // index already advanced by setData).
        Subscription subscription = submitForObservable(new JobBgSurveyRecordListTask(mPageIndex, mPageSize))
                .subscribe(new SimpleSubscriber<JobBgSurveyRecordListVo>() {
                    @Override
                    public void onNext(JobBgSurveyRecordListVo jobBgSurveyRecordListVo) {
                        super.onNext(jobBgSurveyRecordListVo);
                        setOnBusy(false);
                        mListView.onRefreshComplete();
                        setData(jobBgSurveyRecordListVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setOnBusy(false);
                        mListView.onRefreshComplete();
                        // With no rows at all the no-data view replaces the list. Otherwise
                        // existing rows stay and pull-up is turned off, so loading resumes only
                        // through pull-down, which restarts at page 1.
                        if (mHistoryAdapter.getCount() == 0) {
                            showNoData();
                        } else {
                            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                        showErrormsg(e);
                    }
                });
        addSubscription(subscription);
    }

    private void setData(JobBgSurveyRecordListVo jobBgSurveyRecordListVo) {
        // A null response, null list or empty list ends paging: the no-data view shows when the
        // adapter is empty, otherwise pull-up is disabled. mPageIndex is left unchanged.
        if (jobBgSurveyRecordListVo == null || jobBgSurveyRecordListVo.recordList == null || jobBgSurveyRecordListVo.recordList.size() == 0) {
            if (mHistoryAdapter.getCount() == 0) {
                showNoData();
            } else {
                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
            return;
        }
        // Page 1 replaces the adapter contents, so a pull-down refresh drops old rows; later pages
        // are appended.
        if (mPageIndex == 1) {
            mHistoryAdapter.setData(jobBgSurveyRecordListVo.recordList);
        } else {
            mHistoryAdapter.addData(jobBgSurveyRecordListVo.recordList);
        }
        mHasNextPage = jobBgSurveyRecordListVo.hasNext;
        // Pull-up stays available only while the server reports another page.
        if (mHasNextPage) {
            mListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
        // Example: after the first page of up to 20 records loads, the index becomes 2, so the
        // next pull-up requests page 2.
        mPageIndex++;
    }

    /**
     * 获取支付前的提示信息，有提示则先弹窗确认
     */
    private void getNobleAlert(final JobBgSurveyRecordVo vo, final int position) {
        // Asks for the alert text for the record's type; submitForObservableWithBusy shows the
        // busy state, which both callbacks clear.
        Subscription subscription = submitForObservableWithBusy(new JobBgSurveyNobleAlertTask(vo.type))
                .subscribe(new SimpleSubscriber<JobBgSurveyNobleAlertVo>() {
                    @Override
                    public void onNext(JobBgSurveyNobleAlertVo jobBgSurveyNobleAlertVo) {
                        super.onNext(jobBgSurveyNobleAlertVo);
                        setOnBusy(false);
                        // No response or empty text means there is nothing to confirm, so payment
                        // starts directly; otherwise the user must confirm in showMessageBox
                        // first.
                        if (jobBgSurveyNobleAlertVo == null || TextUtils.isEmpty(jobBgSurveyNobleAlertVo.alertMsg)) {
                            payOrder(vo, position);
                        } else {
                            showMessageBox(jobBgSurveyNobleAlertVo.alertMsg, vo, position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setOnBusy(false);
                        showErrormsg(e);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Shows the alert text as the dialog title. Only the positive button continues to payOrder;
     * cancel just records a trace event and nothing is paid.
     */
    private void showMessageBox(String message, final JobBgSurveyRecordVo vo, final int position) {
        CFTracer.trace("bjob_bs_list_noblealert_show");
        IMAlert.Builder builder = new IMAlert.Builder(mContext);
        builder.setTitle(message);
        builder.setEditable(false);
        builder.setPositiveButton("确认查询", (dialog, which) -> {
            CFTracer.trace("bjob_bs_list_noblealert_confirm_click");
            payOrder(vo, position);
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            CFTracer.trace("bjob_bs_list_noblealert_cancel_click");
        });
        builder.create().show();
    }

    private void payOrder(final JobBgSurveyRecordVo vo, final int position) {
        // Requests the payment order for the record from its ID card, name and order id. When an
        // order comes back, the busy state stays on through the SDK payment, and callPay or
        // getOrderInfo clears it later.
        Subscription subscription = submitForObservableWithBusy(new CheckServicePayOrderTask(vo.idCard, vo.name, vo.orderId, "-1"))
                .subscribe(new SimpleSubscriber<Pair>() {
                    @Override
                    public void onNext(Pair pair) {
                        super.onNext(pair);
                        // The first element of the pair is read as the Order to pay; a null order
                        // skips payment.
                        Order order = (Order) pair.first;
                        if (order != null) {
                            callPay(vo, order, position);
                        } else {
                            // With no order but a non-null second element, the list reloads and
                            // the check service page opens for this record; when both are null
                            // only the busy state is cleared.
                            if (pair.second != null) {
                                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                // setRefreshing fires the pull-down listener, which resets
                                // mPageIndex to 1 and reloads the list.
                                mListView.setRefreshing();
                                ARouter.getInstance().build("/jobbgsurvey/check_service_activity")
                                        .withString("user_name_key", vo.name)
                                        .withString("user_id_key", vo.idCard)
                                        .withString("order_id_key", vo.orderId).navigation();
                            }
                            setOnBusy(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setOnBusy(false);
                        showErrormsg(e);
                    }
                });
        addSubscription(subscription);
    }

    private void callPay(JobBgSurveyRecordVo vo, Order order, int index) {
        // Hands the order to the payment SDK; the callback either moves on to polling the order or
        // ends the flow with a toast.
        Pay58SDKManager.getInstance().pay58(mContext, order, new Pay58SDKManagerCallBack() {
            @Override
            public void resuleCallBack(Pay58SDKResult result) {
                // Code 0 continues to getOrderInfo with the busy state still on. Codes -1 and
                // -1002 show the cancel-payment toast, and any other code shows the payment-failed
                // toast; both branches clear the busy state.
                if (result.resultCode == 0) {
                    getOrderInfo(vo, index);
                } else if (-1 == result.resultCode ||
                        -1002 == result.resultCode) {
                    setOnBusy(false);
                    showMsg("取消支付");
                } else {
                    setOnBusy(false);
                    showMsg("支付失败");
                }
            }
        });
    }

    private void getOrderInfo(final JobBgSurveyRecordVo vo, final int position) {
        // Decremented before the request so the count includes this attempt: starting from 6, the
        // sixth call leaves it at 0.
        mInfoRequestCountMax--;
        Subscription subscription = submitForObservable(new CheckServiceGetInfoTask(vo.orderId))
                .subscribe(new SimpleSubscriber<CheckIDCardResultVo>() {
                    @Override
                    public void onNext(CheckIDCardResultVo checkIDCardResultVo) {
                        super.onNext(checkIDCardResultVo);
                        // Polling stops when the server reports success or the budget is spent.
                        // Either way the list reloads from page 1, the counter resets to 6 and the
                        // check service page opens, so after six unsuccessful answers the page is
                        // opened anyway.
                        if ((checkIDCardResultVo != null && checkIDCardResultVo.issuccess) || mInfoRequestCountMax <= 0) {
                            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            mListView.setRefreshing();
                            setOnBusy(false);
                            mInfoRequestCountMax = 6;
                            ARouter.getInstance().build("/jobbgsurvey/check_service_activity")
                                    .withString("user_name_key", vo.name)
                                    .withString("user_id_key", vo.idCard)
                                    .withString("order_id_key", vo.orderId).navigation();
                        } else {
                            // Otherwise retries after 1500 ms, posted on the decor view so the
                            // next request starts on the main thread; five such waits add at least
                            // 7.5 seconds before the last attempt.
                            getWindow().getDecorView().postDelayed(() -> getOrderInfo(vo, position), 1500);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors retry at once, with no delay, while budget remains. When it is
                        // spent, the same closing steps as the stop branch of onNext run.
                        if (mInfoRequestCountMax > 0) {
                            getOrderInfo(vo, position);
                        } else {
                            setOnBusy(false);
                            mInfoRequestCountMax = 6;
                            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            mListView.setRefreshing();
                            ARouter.getInstance().build("/jobbgsurvey/check_service_activity")
                                    .withString("user_name_key", vo.name)
                                    .withString("user_id_key", vo.idCard)
                                    .withString("order_id_key", vo.orderId).navigation();
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Hides the list itself, and nothing in this class shows it again, so pull-down is no longer
     * reachable after the no-data view appears.
     */
    private void showNoData() {
        mListView.setVisibility(View.GONE);
        mNoDataText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackClick(View v) {
        finish();
    }
    /**
     * Rows of type 1 or 3 go straight to payOrder; every other type first asks getNobleAlert
     * whether a confirmation alert is needed.
     */
    private JobBgSurveyRecordAdapter.OnPayListener onPayListener = (vo, position) -> {
        if (vo.type == 1 || vo.type == 3) {
            payOrder(vo, position);
        } else {
            getNobleAlert(vo, position);
        }
    };
    /**
     * Shared listener for both pull directions; both call getHistoryData and differ only in
     * whether the page index is reset.
     */
    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2<IMListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<IMListView> refreshView) {
            // Resetting to page 1 makes setData replace the rows rather than append them.
            mPageIndex = 1;
            getHistoryData();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<IMListView> refreshView) {
            // Uses the index already advanced by setData, so this requests the page after the last
            // one shown.
            getHistoryData();
        }
    };

}
