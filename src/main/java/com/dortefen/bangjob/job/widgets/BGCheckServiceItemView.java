/*
 * Renders one background-check category as a vertical view that either covers the result with a
 * pay mask or shows the checked result. init inflates both layers and must run before any other
 * method, because every child view, the activity and the callback are assigned only there. The
 * host passes data in through the two updateView overloads. A pay click reuses a cached Order or
 * requests one, launches payment, and on success polls CheckServiceGetInfoTask. Polling shares the
 * requestCountMax counter across the chain of getData and getDelayData calls, and ends either by
 * handing the result to updateViewCallBack or by switching the mask to the contact text through
 * changeFailure.
 */
package com.dortefen.bangjob.job.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnetor.sdk.order.Order;
import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMAlertClickListener;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.pay.Pay58SDKManager;
import com.dortefen.bangjob.common.pay.Pay58SDKManagerCallBack;
import com.dortefen.bangjob.common.pay.Pay58SDKResult;
import com.dortefen.bangjob.job.model.vo.CheckIDCardResultVo;
import com.dortefen.bangjob.job.proxy.CheckServiceGetInfoTask;
import com.dortefen.bangjob.job.proxy.CheckServicePayOrderTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.base.RxLinearLayout;
import com.dortefen.client.framework.component.trace.CFTracer;
import com.dortefen.wmda.autobury.WmdaAgent;

import rx.Subscription;
import rx.functions.Action1;

/**
 *
 * 描述: 身份证，负面信息，药监信息各自分类的view
 *
 */
public class BGCheckServiceItemView extends RxLinearLayout {

    /**
     * Upper bound on info requests per polling round. requestCountMax is reset to it when a round
     * ends in exhaustion or error, and getData compares against it to detect the first request of
     * a round.
     */
    public static final int REQUEST_COUNT_MAX = 6;
    /**
     * Values compared against itemType. The identity type pays through, and caches its order on,
     * identityInfo; the other two types use otherInfo.
     */
    private static final String TYPE_IDENTITY = "1";
    private static final String TYPE_NEGATIVE = "2";
    private static final String TYPE_DRUG = "3";
    private TextView stateTV, priceTV, payTV;
    private TextView tipsTV;
    private TextView identityNameTV, identityIDTV, identitySexTV, identityBirthTV;
    private ImageView stateIV;
    private ViewGroup itemLayout;
    private ViewGroup maskLayout;
    private ViewGroup typeLayout;
    private ViewGroup loadingLayout;
    private RxActivity activity;
    private String itemType;
    private String username;
    private String userid;
    private ViewGroup identityMoreLayout;
    /**
     * Remaining requests in the current polling round, decremented before each request in
     * getDelayData. Starting from 6, requests run at counter values 5 down to 0, so a round makes
     * at most six calls.
     */
    private int requestCountMax = REQUEST_COUNT_MAX;
    /**
     * Receives the parsed result after a successful poll, and null right after a successful
     * payment, so the implementation must accept null.
     */
    private Action1<CheckIDCardResultVo> updateViewCallBack;
    private CheckIDCardResultVo.Identity identityInfo;
    private CheckIDCardResultVo.OtherInfo otherInfo;
    /**
     * The constructors only pass through to the superclass; no child views exist until init is
     * called.
     */
    public BGCheckServiceItemView(Context context) {
        super(context);
    }

    public BGCheckServiceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BGCheckServiceItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 初始化
     *
     * @param activity
     * @param type 类型
     * @param userid userid
     * @param username username
     * @param callBack 回调
     */
    public void init(RxActivity activity, String type, String userid,String username, Action1<CheckIDCardResultVo> callBack) {
        // Kept for payment, alerts and loading the rotation animation.
        this.activity = activity;
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        updateViewCallBack = callBack;
        itemType = type;
        this.username = username;
        this.userid = userid;
        /*-------------------添加蒙版的view 获取控件-----------------------*/
        maskLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.gb_check_service_mask_tip_view_layout, null);
        tipsTV = (TextView) maskLayout.findViewById(R.id.gb_check_service_mask_num_tv);
        tipsTV.setVisibility(GONE);
        loadingLayout = (ViewGroup) maskLayout.findViewById(R.id.gb_check_service_loading_layout);
        loadingIV = (ImageView) maskLayout.findViewById(R.id.gb_check_service_loading_iv);
        loadingLayout.setVisibility(GONE);
        callTV = (TextView) maskLayout.findViewById(R.id.gb_check_service_call_tv);
        // The string resource is parsed as HTML, so any markup in it is rendered rather than shown
        // literally.
        callTV.setText(Html.fromHtml(activity.getResources().getString(R.string.job_gb_check_service_fail)));
        callTV.setVisibility(GONE);
        callTV.setOnClickListener(callMsgListener);
        priceTV = (TextView) maskLayout.findViewById(R.id.gb_check_service_price_tv);
        priceTV.setVisibility(VISIBLE);
        payTV = (TextView) maskLayout.findViewById(R.id.gb_check_service_pay_tv);
        payTV.setVisibility(VISIBLE);
        payTV.setOnClickListener(payListener);
        // Added before typeLayout, so in this vertical layout the mask sits above the result
        // layer.
        addView(maskLayout);
        /*-------------------添加显示view 获取控件-----------------------*/
        typeLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.gb_check_service_item_view_layout, null);
        itemLayout = (ViewGroup) typeLayout.findViewById(R.id.item_layout);
        stateIV = (ImageView) typeLayout.findViewById(R.id.state_iv);
        stateTV = (TextView) typeLayout.findViewById(R.id.state_tv);
        identityMoreLayout = (ViewGroup) typeLayout.findViewById(R.id.identity_more_layout);
        identityNameTV = (TextView) typeLayout.findViewById(R.id.identity_name_tv);
        identityIDTV = (TextView) typeLayout.findViewById(R.id.identity_id_tv);
        identitySexTV = (TextView) typeLayout.findViewById(R.id.identity_sex_tv);
        identityBirthTV = (TextView) typeLayout.findViewById(R.id.identity_birth_tv);
        typeLayout.setVisibility(GONE);
        // Only the identity type shows the extra name, ID, gender and birth fields; the other
        // types hide that block from the start.
        if (TYPE_IDENTITY.equals(type)) {
            identityMoreLayout.setVisibility(VISIBLE);
        } else {
            identityMoreLayout.setVisibility(GONE);
        }
        addView(typeLayout);
    }

    /**
     * Reports the click to WmdaAgent, then runs the pay flow.
     */
    private final OnClickListener payListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            onPayClick(v);
        }
    };

    /**
     * Reports the click to WmdaAgent, then shows the contact message if one has arrived.
     */
    private final OnClickListener callMsgListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            onCallMsgClick(v);
        }
    };


    /**
     * 更新身份证信息，仅在itemType为身份证时生效
     *
     * @param identity
     */
    public void updateView(CheckIDCardResultVo.Identity identity) {
        // Null input and non-identity items are ignored, so calling this on a negative or drug
        // item leaves the view unchanged.
        if (identity != null) {
            if (TYPE_IDENTITY.equals(itemType)) {
                // Cached so that onPayClick can reuse the order that getPayOrder later stores on
                // it.
                identityInfo = identity;
                // ischecked picks the layer: checked shows the result with a green or red state,
                // unchecked shows the mask with prices.
                if (identity.ischecked) {
                    maskLayout.setVisibility(GONE);
                    itemLayout.setVisibility(VISIBLE);
                    if (identity.ok) {
                        // 身份信息正常
                        stateIV.setImageResource(R.drawable.identity_tip_icon);
                        stateTV.setText("身份信息正常");
                        stateTV.setTextColor(Color.parseColor("#299321"));
                        //显示个人信息
                        identityMoreLayout.setVisibility(VISIBLE);
                        identityNameTV.setText(identity.name);
                        identityIDTV.setText(identity.idNum);
                        identitySexTV.setText(identity.gender);
                        identityBirthTV.setText(identity.birdthday);
                    }else{
                        // 身份信息异常
                        stateIV.setImageResource(R.drawable.negative_tip_icon);
                        stateTV.setText("身份信息异常");
                        stateTV.setTextColor(Color.parseColor("#FF4747"));
                        // 不显示个人信息
                        identityMoreLayout.setVisibility(GONE);
                    }
                }else{
                    //显示蒙版，并显示相关信息，，活文案
                    maskLayout.setVisibility(VISIBLE);
                    itemLayout.setVisibility(GONE);
                    if (identity.order != null) {
                        // The single 'a' and 'b' placeholders are replaced with trimmed prices,
                        // and the strikethrough covers only the trailing original price. For
                        // example, discount 9.9 and original 30.0 give '￥9.9    原价￥30' with just
                        // '30' struck through.
                        String priceString = "￥a    原价￥b";
                        priceString = priceString.replace("a", subZeroAndDot(identity.order.discount_price));
                        priceString = priceString.replace("b", subZeroAndDot(identity.order.original_price));
                        SpannableString msp = new SpannableString(priceString);
                        msp.setSpan(new StrikethroughSpan(), priceString.length() - subZeroAndDot(identity.order.original_price).length(), priceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        priceTV.setText(msp);
                    }
                }
            }
        }
    }

    /**
     * Same layer choice as the identity overload, but applied for any item type. The state text is
     * taken from the server message instead of a fixed string.
     */
    public void updateView(CheckIDCardResultVo.OtherInfo otherInfo) {
        if (otherInfo != null) {
            this.otherInfo = otherInfo;
            if (otherInfo.ischecked) {
                maskLayout.setVisibility(GONE);
                itemLayout.setVisibility(VISIBLE);
                if (otherInfo.ok) {
                    //负面信息 正常/无
                    stateIV.setImageResource(R.drawable.identity_tip_icon);
                    stateTV.setText(otherInfo.message);
                    stateTV.setTextColor(Color.parseColor("#299321"));
                }else{
                    //负面信息 异常
                    stateIV.setImageResource(R.drawable.negative_tip_icon);
                    stateTV.setText(otherInfo.message);
                    stateTV.setTextColor(Color.parseColor("#FF4747"));
                }
            }else{
                //显示蒙版，并显示相关信息，，活文案
                maskLayout.setVisibility(VISIBLE);
                itemLayout.setVisibility(GONE);
                if (otherInfo.order != null) {
                    // The tips label appears only when the order carries non-empty tips; the
                    // identity overload never changes it.
                    if (!TextUtils.isEmpty(otherInfo.order.tips)) {
                        tipsTV.setVisibility(View.VISIBLE);
                        tipsTV.setText(otherInfo.order.tips);
                    } else {
                        tipsTV.setVisibility(View.GONE);
                    }
                    String priceString = "￥a    原价￥b";
                    priceString = priceString.replace("a", subZeroAndDot(otherInfo.order.discount_price));
                    priceString = priceString.replace("b", subZeroAndDot(otherInfo.order.original_price));
                    SpannableString msp = new SpannableString(priceString);
                    msp.setSpan(new StrikethroughSpan(),priceString.length() - subZeroAndDot(otherInfo.order.original_price).length(), priceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceTV.setText(msp);
                }
            }
        }
    }

    /**
     * A cached order skips the network request. Otherwise getPayOrder fetches one, which may end
     * in polling instead of payment.
     */
    final void onPayClick(View v) {
        // 判断itemType，负面信息与药监信息使用一种方式支付，身份证需要单独支付
        if (TYPE_IDENTITY.equals(itemType)) {
            if (identityInfo == null || identityInfo.getPayOrder() == null) {
                getPayOrder();
            } else {
                callPayView(identityInfo.getPayOrder());
            }
        } else {
            if (otherInfo == null || otherInfo.getPayOrder() == null) {
                getPayOrder();
            } else {
                callPayView(otherInfo.getPayOrder());
            }
        }
    }
    /**
     * Contact text made visible by changeFailure; clicking it shows callmsg.
     */
    private TextView callTV;
    /**
     * Set from every info response in getDelayData, so it stays empty until at least one response
     * has arrived.
     */
    private String callmsg;
    final void onCallMsgClick(View v) {
        // An empty callmsg makes the click do nothing. Otherwise the click is traced with the type
        // name and the message is shown in a one-button alert.
        if (!TextUtils.isEmpty(callmsg)) {
            String traceType = "";
            if (TYPE_IDENTITY.equals(itemType)) {
                traceType = "identity";
            }else if (TYPE_NEGATIVE.equals(itemType)) {
                traceType = "negative";
            }else if (TYPE_DRUG.equals(itemType)) {
                traceType = "drug";
            }
            CFTracer.trace("bjob_bs_check_service_call_click", "", "type", traceType);
            IMAlert.initializeAlert(activity, null, callmsg, "我知道了", null, null, new IMAlertClickListener(true, null));
        }

    }

    private void getData(final String orderId) {
        // The first request of a round, recognised by the counter still being at its maximum, runs
        // immediately. Each retry waits 1.5 seconds, so a full round of six requests adds about
        // 7.5 seconds of delay.
        if (requestCountMax == REQUEST_COUNT_MAX){
            getDelayData(orderId);
        }else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDelayData(orderId);
                }
            }, 1500);
        }
    }

    private void getDelayData(final String orderId) {
        //查询当前订单剩余查询次数。订单次数用尽，无剩余，改为显示联系管理员修改
        requestCountMax--;
        Subscription s = submitForObservable(new CheckServiceGetInfoTask(orderId)).subscribe(new SimpleSubscriber<CheckIDCardResultVo>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error ends the round at once: the counter is reset, the error is shown, and
                // the mask switches to the contact text.
                requestCountMax = REQUEST_COUNT_MAX;
                showErrormsg(e);
                changeFailure();
            }

            @Override
            public void onNext(CheckIDCardResultVo checkIDCardResultVo) {
                super.onNext(checkIDCardResultVo);
                callmsg = checkIDCardResultVo.callmsg;
                // issuccess false means the result is not ready yet. The code retries while the
                // counter is above zero; otherwise it resets the counter and shows the contact
                // text.
                if (!checkIDCardResultVo.issuccess) {
                    if (requestCountMax > 0) {
                        getData(orderId);
                    } else {
                        requestCountMax = REQUEST_COUNT_MAX;
                        //显示联系管理员修改
                        changeFailure();
                    }
                } else {
                    // 回调通知page 更新布局
                    updateViewCallBack.call(checkIDCardResultVo);
                }
            }
        });
        addSubscription(s);
    }

    private void getPayOrder() {
        // Traces which type's pay button was pressed, then requests an order for this user and
        // type with a busy indicator.
        if (TYPE_IDENTITY.equals(itemType)) {
            CFTracer.trace("bjob_bs_check_service_identity_click");
        }else if (TYPE_NEGATIVE.equals(itemType)) {
            CFTracer.trace("bjob_bs_check_service_negative_click");
        }else if (TYPE_DRUG.equals(itemType)) {
            CFTracer.trace("bjob_bs_check_service_drug_click");
        }
        Subscription s = submitForObservableWithBusy(new CheckServicePayOrderTask(userid, username, null, itemType)).subscribe(new SimpleSubscriber<Pair>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrormsg(e);
            }

            @Override
            public void onNext(Pair pair) {
                super.onNext(pair);
                // pair.first is the Order to pay. When it is null, a non-null pair.second is used
                // as an order id, and polling starts directly without payment.
                final Order order = (Order) pair.first;

                if (order != null) {
                    if (TYPE_IDENTITY.equals(itemType)) {
                        // The order is cached only if updateView has already supplied the info
                        // object; otherwise the next click requests a new order.
                        if (identityInfo != null)  identityInfo.setPayOrder(order); // 将订单缓存
                    }else{
                        if (otherInfo != null)  otherInfo.setPayOrder(order);  // 将订单缓存
                    }
                    callPayView(order);
                } else if (pair.second != null) {
                    changeLoading();
                    getData(pair.second.toString());
                }
            }
        });

        addSubscription(s);
    }

    /**
     * Result code 0 means success: the host gets a null callback, the mask switches to loading,
     * and polling starts with the order's orderId parameter. Codes -1 and -1002 are reported as a
     * cancellation and any other code as a failure; in both cases the mask stays as it was, so the
     * user can press pay again.
     */
    private void callPayView(final Order order) {
        Pay58SDKManager.getInstance().pay58(activity, order, new Pay58SDKManagerCallBack() {

            @Override
            public void resuleCallBack(Pay58SDKResult payResult) {
                if (payResult.resultCode == 0) {
                    // 支付成功
                    showMsg("支付成功");
                    updateViewCallBack.call(null);
                    //支付成功之后将wrapper和button隐藏掉,显示文案正在查询中....显示动画图标
                    changeLoading();
                    // 该方法内部会调用刷新方法
                    getData(order.getParameter("orderId"));
                } else if (-1 == payResult.resultCode || -1002 == payResult.resultCode) {
                    // 用户取消支付
                    showMsg("取消支付");

                } else {
                    // 支付失败
                    showMsg("支付失败");
                }
            }
        });

    }

    private ImageView loadingIV;

    /**
     * Hides every mask control except the loading block and spins the loading icon; the linear
     * interpolator keeps the rotation at constant speed.
     */
    public void changeLoading(){
        // 显示loadeing 动画
        if (tipsTV != null) {
            tipsTV.setVisibility(View.GONE);
        }
        callTV.setVisibility(GONE);
        priceTV.setVisibility(GONE);
        payTV.setVisibility(GONE);
        loadingLayout.setVisibility(VISIBLE);
        Animation circle_anim = AnimationUtils.loadAnimation(activity, R.anim.anim_round_rotate);
        // 添加线性插入器，匀速旋转
        LinearInterpolator interpolator = new LinearInterpolator();
        circle_anim.setInterpolator(interpolator);
        if (circle_anim != null) {
            //开始动画
            loadingIV.startAnimation(circle_anim);
        }

    }

    /**
     * Ends a polling round visibly by hiding the loading and price controls and showing the
     * contact text. Its display is traced with the type name, which is empty for an unknown type.
     */
    public void changeFailure(){
        // 隐藏loading，显示联系提示
        if (tipsTV != null) {
            tipsTV.setVisibility(View.GONE);
        }
        loadingLayout.setVisibility(GONE);
        callTV.setVisibility(VISIBLE);
        priceTV.setVisibility(GONE);
        payTV.setVisibility(GONE);
        String traceType = "";
        if (TYPE_IDENTITY.equals(itemType)) {
            traceType = "identity";
        }else if (TYPE_NEGATIVE.equals(itemType)) {
            traceType = "negative";
        }else if (TYPE_DRUG.equals(itemType)) {
            traceType = "drug";
        }
        CFTracer.trace("bjob_bs_check_service_call_show", "", "type", traceType);
    }


    /**
     * 返回蒙版层是否显示
     *
     * @return
     */
    public boolean isMask() {
        // Depends on maskLayout, which exists only after init.
        return maskLayout.getVisibility() == VISIBLE;
    }

    /**
     * Formats a price without trailing zeros or a trailing dot. 12.5 prints as '12.5' and stays
     * unchanged; 30.0 prints as '30.0', loses its last zero and then the dot, becoming '30'. Both
     * patterns are anchored at the end, so 100.0 becomes '100', not '1'.
     */
    public static String subZeroAndDot(double price) {
        String s = String.valueOf(price);
        int index = s.indexOf(".");
        if (index > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }
}
