/*
 * Shows a user's background-check services and drives their payment and result polling. onCreate
 * reads the user id, name and optional order id from the intent, binds three item views and a
 * combined-offer layout, then polls CheckServiceGetInfoTask through initData and getDelayDate.
 * Polling runs until a successful result arrives or six requests are used. updateView merges
 * results into the shared data field and decides whether the combined offer is shown. A completed
 * payment starts a new polling cycle for the paid order; failures switch to the error layout,
 * which in some cases offers tap-to-retry.
 */
package com.dortefen.bangjob.job.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telnetor.sdk.order.Order;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.pay.Pay58SDKManager;
import com.dortefen.bangjob.common.pay.Pay58SDKManagerCallBack;
import com.dortefen.bangjob.common.pay.Pay58SDKResult;
import com.dortefen.bangjob.job.model.vo.CheckIDCardResultVo;
import com.dortefen.bangjob.job.proxy.CheckServiceGetInfoTask;
import com.dortefen.bangjob.job.proxy.CheckServicePayOrderTask;
import com.dortefen.bangjob.job.widgets.BGCheckServiceItemView;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.CFTracer;
import com.dortefen.wmda.autobury.WmdaAgent;

import rx.Subscription;
import rx.functions.Action1;

@Route(path = "/jobbgsurvey/check_service_activity")
public class BGCheckServiceActivity extends RxActivity implements IMHeadBar.IOnBackClickListener, Action1<CheckIDCardResultVo> {

    private ScrollView scrollView;
    private ViewGroup allServiceLayout;
    private TextView allServiceDisCountTV;
    private TextView allServiceOriginTV;
    private BGCheckServiceItemView identityView;
    private BGCheckServiceItemView negativeView;
    private BGCheckServiceItemView prohibitView;

    private ViewGroup errorLayout;
    private TextView callMessageTV;

    private String username, userid, orderId;
    /**
     * The first result received, kept as the base that later results are merged into; it also
     * caches the pay order so a later tap can reuse it.
     */
    private CheckIDCardResultVo data;
    /**
     * Requests left in the current polling cycle; 6 tells initData to request at once.
     * getDelayDate decrements it, and errors or exhausted retries reset it to 6, but a successful
     * result leaves it as is, so a later cycle starts delayed with fewer requests.
     */
    private int requestCountMax = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gb_check_service_layout);
        CFTracer.trace("bjob_bs_check_service_show");
        getIntentData();
        initView();
        initPayListener();
        initData(orderId);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (null != intent) {
            username = getIntent().getStringExtra("user_name_key");
            userid = getIntent().getStringExtra("user_id_key");
            orderId = getIntent().getStringExtra("order_id_key");
        }
    }

    private void initView() {
        IMHeadBar headBar = findViewById(R.id.all_service_headbar);
        headBar.setOnBackClickListener(this);

        scrollView = findViewById(R.id.scroll_view_layout);

        allServiceLayout = (ViewGroup) findViewById(R.id.all_service_layout);
        allServiceDisCountTV = (TextView) findViewById(R.id.all_service_discount_tv);
        allServiceOriginTV = (TextView) findViewById(R.id.all_service_origin_tv);

        TextView userNameTV = findViewById(R.id.user_name_tv);
        TextView userIdTV = findViewById(R.id.user_id_tv);

        userIdTV.setText(userid);
        userNameTV.setText(username);

        identityView = findViewById(R.id.identity_mask_layout);
        // Each item view gets its own type code, the user, and this activity as the Action1 whose
        // call() it reports to.
        identityView.init(this, "1", userid, username, this);
        negativeView = findViewById(R.id.negative_mask_layout);
        negativeView.init(this, "2", userid, username, this);
        prohibitView = findViewById(R.id.prohibit_mask_layout);
        prohibitView.init(this, "3", userid, username, this);

        errorLayout = (ViewGroup) findViewById(R.id.no_data_layout);
        callMessageTV = findViewById(R.id.no_data_txt);
    }

    private void initPayListener() {
        // Reuses the pay order cached on data when there is one; otherwise a fresh order is
        // requested first.
        allServiceLayout.setOnClickListener(view -> {
            WmdaAgent.onViewClick(view);
            if (null != data && null != data.getPayOrder()) {
                callPayView(data.getPayOrder());
            } else {
                getPayOrder();
            }
        });
    }

    // 首次立即请求，重试时延迟后再请求
    private void initData(String order) {
        // Example: the first call sees 6 and requests at once, getDelayDate drops it to 5, so each
        // retry waits 1500 ms; the sixth request leaves 0, after which onNext stops retrying and
        // shows the error view.
        if (requestCountMax == 6) {
            getDelayDate(order);
        } else {
            getWindow().getDecorView().postDelayed(() -> {
                getDelayDate(order);
            }, 1500);
        }
    }

    private void getDelayDate(String orderId) {
        requestCountMax--;
        Subscription subscription = submitForObservableWithBusy(new CheckServiceGetInfoTask(orderId)).subscribe(new SimpleSubscriber<CheckIDCardResultVo>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // A request error ends the cycle: the counter resets and the generic error view
                // with tap-to-retry is shown.
                requestCountMax = 6;

                showErrormsg(e);
                showErrorView(null);

            }

            @Override
            public void onNext(CheckIDCardResultVo data) {
                super.onNext(data);
                if (!data.issuccess) {
                    // An unsuccessful result is stored only when nothing is stored yet, so data is
                    // non-null before showErrorView reads data.callmsg.
                    if (null == BGCheckServiceActivity.this.data) {
                        BGCheckServiceActivity.this.data = data;
                    }

                    // Retries need a non-empty order id, so a screen opened without one shows the
                    // error view after a single request; orderId here is the parameter, not the
                    // field.
                    if (requestCountMax > 0 && !TextUtils.isEmpty(orderId)) {
                        initData(orderId);
                    } else {
                        requestCountMax = 6;
                        showErrorView(data.callmsg);
                    }
                } else {
                    updateView(data);
                }
            }
        });
        addSubscription(subscription);
    }

    /**
     * Called by the item views and after a successful payment: null hides the combined offer,
     * anything else is merged like a polled result.
     */
    @Override
    public void call(CheckIDCardResultVo data) {
        if (null == data) {
            allServiceLayout.setVisibility(View.GONE);
        } else {
            updateView(data);
        }

    }

    private void updateView(CheckIDCardResultVo accessData) {
        if (null != accessData) {
            scrollView.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);

            // Only the first result fills all three items unconditionally; later results replace
            // an item only when that item is checked.
            if (null == data) {
                data = accessData;
                identityView.updateView(data.identity);
                negativeView.updateView(data.negative);
                prohibitView.updateView(data.drug);
            }

            if (null != accessData.identity && accessData.identity.ischecked) {
                data.identity = accessData.identity;
                identityView.updateView(data.identity);
            }

            if (null != accessData.negative && accessData.negative.ischecked) {
                data.negative = accessData.negative;
                negativeView.updateView(data.negative);
            }

            if (null != accessData.drug && accessData.drug.ischecked) {
                data.drug = accessData.drug;
                prohibitView.updateView(data.drug);
            }

            // The combined order always follows the latest result, even when it is null.
            data.allOrder = accessData.allOrder;

            // The combined offer appears only when all three items report isMask and an allOrder
            // exists; if all are masked but allOrder is null, its visibility is left unchanged.
            if (identityView.isMask() && negativeView.isMask() && prohibitView.isMask()) {
                if (null != data.allOrder) {
                    allServiceLayout.setVisibility(View.VISIBLE);
                    allServiceDisCountTV.setText(getString(R.string.job_gb_check_service_all_parice_origin)
                            .replace("@", BGCheckServiceItemView.subZeroAndDot(data.allOrder.discount_price)));
                    allServiceOriginTV.setText(getString(R.string.job_gb_check_service_all_parice_discount)
                            .replace("@", BGCheckServiceItemView.subZeroAndDot(data.allOrder.original_price)));
                }
            } else {
                allServiceLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    private void getPayOrder() {
        CFTracer.trace("bjob_bs_check_service_all_click");
        // The Pair's first element is the Order to pay; when it is null, a non-null second element
        // is used as an order id to poll.
        Subscription subscription = submitForObservableWithBusy(new CheckServicePayOrderTask(userid, username, null, "0")).subscribe(new SimpleSubscriber<Pair>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                showErrormsg(e);
            }

            @Override
            public void onNext(Pair data) {
                super.onNext(data);
                final Order order = (Order) data.first;
                if (null != order) {
                    if (null != BGCheckServiceActivity.this.data) {
                        // Cached so the next tap on the combined layout pays without requesting an
                        // order again.
                        BGCheckServiceActivity.this.data.setPayOrder(order);
                    }
                    callPayView(order);
                } else {
                    if (null != data.second) {
                        initData(data.second.toString());
                    }
                }
            }
        });
        addSubscription(subscription);
    }

    private void callPayView(Order order) {
        Pay58SDKManager.getInstance().pay58(mContext, order, new Pay58SDKManagerCallBack() {

            @Override
            public void resuleCallBack(Pay58SDKResult result) {
                // Code 0 starts a polling cycle for the paid order's orderId and hides the
                // combined offer; -1 and -1002 show the cancelled message, any other code the
                // failed one.
                if (result.resultCode == 0) {
                    initData(order.getParameter("orderId"));
                    call(null);
                } else {
                    if ((-1 == result.resultCode) || (-1002 == result.resultCode)) {
                        showMsg("取消支付");
                    } else {
                        showMsg("支付失败");
                    }
                }

            }
        });
    }

    private void showErrorView(String callmsg) {
        scrollView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        // An empty callmsg shows the generic text, and a tap restarts polling with the cached pay
        // order's order id when there is one, else the intent's.
        if (TextUtils.isEmpty(callmsg)) {
            callMessageTV.setText(getString(R.string.job_gb_check_service_error));

            errorLayout.setOnClickListener(view -> {
                WmdaAgent.onViewClick(view);
                if (null != data && null != data.getPayOrder()) {
                    initData(data.getOrderId());
                } else {
                    initData(orderId);
                }
            });
        } else {
            // The text shown comes from the stored data's callmsg, which belongs to the first
            // unsuccessful result kept in onNext, not from the argument; taps are disabled in this
            // branch.
            CFTracer.trace("bjob_bs_check_service_call_show", "", "type", null == data ? "home" : "all");
            //具体的错误消息
            if (!TextUtils.isEmpty(data.callmsg)) {
                callMessageTV.setText("查询失败！\n" + data.callmsg);
            } else {
                callMessageTV.setText(Html.fromHtml(getString(R.string.job_gb_check_service_fail)));
            }

            errorLayout.setOnClickListener(null);
        }
    }

    public static void startActivity(Activity activity, String userid, String username, String orderid) {
        // A missing user id or name opens nothing.
        if (TextUtils.isEmpty(userid) || TextUtils.isEmpty(username)) {
            return;
        }
        Intent intent = new Intent(activity, BGCheckServiceActivity.class);
        intent.putExtra("user_name_key", username);
        intent.putExtra("user_id_key", userid);
        intent.putExtra("order_id_key", orderid);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, String userid, String username) {
        // Without an order id the first request goes out with null and, if unsuccessful, is not
        // retried.
        BGCheckServiceActivity.startActivity(activity, userid, username, null);
    }

}
