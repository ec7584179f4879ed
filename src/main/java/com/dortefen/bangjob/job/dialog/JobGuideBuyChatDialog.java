/*
 * Shows a purchase prompt built from a JobInviteBeforeCheckVo: an optional countdown banner, title
 * and detail text, a priced card, a city row, a buy button and an agreement checkbox whose text
 * carries a tappable link. onCreate inflates the layout, binds the views and then fills them from
 * the VO, hiding any view whose data is missing. Tapping buy with no chosen city opens a city
 * chooser. With a city chosen and the box ticked, it requests an order from JobGuideBuyChatTask,
 * passes it to Pay58SDKManager, and dismisses once the payment result arrives. The chosen city is
 * kept in mCityId and also written back into the VO, so a reopened chooser starts from it.
 */
package com.dortefen.bangjob.job.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.pay.Pay58SDKManager;
import com.dortefen.bangjob.common.pay.Pay58SDKResult;
import com.dortefen.bangjob.common.pay.Pay58SDKManagerCallBack;
import com.dortefen.bangjob.job.interfaces.ICityChooseListener;
import com.dortefen.bangjob.job.model.vo.JobGuideBuyChatPayVo;
import com.dortefen.bangjob.job.model.vo.JobInviteBeforeCheckVo;
import com.dortefen.bangjob.job.task.JobGuideBuyChatTask;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.core.utils.TimeUtil;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.RxDialog;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JobGuideBuyChatDialog extends RxDialog implements View.OnClickListener {

    private IMTextView tipsTv;
    private IMTextView titleTv;
    private IMTextView subTitleTv;

    private IMTextView contentTitleTv;
    private IMTextView contentSubTitleTv;

    private IMTextView contentPriceTv;
    private LinearLayout cityContainer;
    private IMTextView cityTv;

    private LinearLayout buyButton;
    private IMTextView buyTitleTv;
    private IMTextView buySubTitleTv;

    private CheckBox clauseCheckbox;
    private IMTextView clauseTitleTv;

    private IMImageView closeIcon;

    private Activity activity;
    /**
     * mType and mPackageId come from buyBtn and stay 0 when the buy button data is incomplete;
     * goBuy receives them unchanged.
     */
    private int mType;
    private int mPackageId;
    /**
     * City id kept as a string; empty means no city is chosen, which sends the buy tap to the
     * chooser. It is parsed to an int only when buying.
     */
    private String mCityId;

    /**
     * Created only when countdown data is present; dismiss cancels it so ticks stop rewriting the
     * banner after the dialog closes.
     */
    private CountDownTimer countDownTimer;
    private JobInviteBeforeCheckVo jobInviteBeforeCheckVo;

    public JobGuideBuyChatDialog(Activity context,int themeResId, JobInviteBeforeCheckVo vo) {
        super(context, themeResId);
        activity = context;
        this.jobInviteBeforeCheckVo = vo;
        // Fires in the constructor, before onCreate, so every constructed dialog is traced even
        // before its layout is inflated.
        ZCMTrace.trace(pageInfo(), "zcm_clk_fucheng_chufa");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide_buy_chat_alert);
        // initView must run first because initData writes into the view fields that initView
        // binds.
        initView();
        initData();
    }

    private void initView() {
        tipsTv = (IMTextView) findViewById(R.id.job_guide_chat_tips_text);
        titleTv = (IMTextView) findViewById(R.id.job_guide_chat_title);
        subTitleTv = (IMTextView) findViewById(R.id.job_guide_chat_sub_title);
        contentTitleTv = (IMTextView) findViewById(R.id.job_guide_chat_content_title_tv);
        contentSubTitleTv = (IMTextView) findViewById(R.id.job_guide_chat_content_subtitle_tv);
        contentPriceTv = (IMTextView) findViewById(R.id.job_guide_chat_content_price_tv);
        cityContainer = (LinearLayout) findViewById(R.id.job_guide_chat_city_container);
        cityTv = (IMTextView) findViewById(R.id.job_guide_chat_city);
        buyButton = (LinearLayout) findViewById(R.id.job_guide_buy_button);
        buyTitleTv = (IMTextView) findViewById(R.id.job_guide_buy_title);
        buySubTitleTv = (IMTextView) findViewById(R.id.job_guide_buy_subtitle);
        clauseCheckbox = (CheckBox) findViewById(R.id.job_guide_buy_check_box);
        clauseTitleTv = (IMTextView) findViewById(R.id.job_guide_buy_clause_text);
        closeIcon = (IMImageView) findViewById(R.id.job_guide_close);
        // All three listeners route to onClick, which switches on the view id.
        cityContainer.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        // Without this cancel the CountDownTimer would keep ticking and setting tipsTv text until
        // it ran out.
        super.dismiss();
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    private void initData() {
        // With no VO, every view keeps whatever the layout defines.
        if (jobInviteBeforeCheckVo == null){
            return;
        }

        // The banner needs both a title and a time; countdown.time is parsed as an absolute
        // epoch-millisecond deadline.
        if (jobInviteBeforeCheckVo.countdown != null && !StringUtils.isEmpty(jobInviteBeforeCheckVo.countdown.title) && !StringUtils.isEmpty(jobInviteBeforeCheckVo.countdown.time)){
            tipsTv.setVisibility(View.VISIBLE);
            // Remaining time is the deadline minus now. For example, a deadline 90000 ms ahead
            // gives countdownTime 90000, which is shown at once and then refreshed about every
            // second by onTick.
            long countdownTime = Long.parseLong(jobInviteBeforeCheckVo.countdown.time) - System.currentTimeMillis();
            String videoTime = TimeUtil.getVideoTime(countdownTime);
            tipsTv.setText(Html.fromHtml(jobInviteBeforeCheckVo.countdown.title + " " + videoTime));
            countDownTimer = new CountDownTimer(countdownTime, 1000) {

                public void onTick(long millisUntilFinished) {
                    String videoTime = TimeUtil.getVideoTime(millisUntilFinished);
                    tipsTv.setText(Html.fromHtml(jobInviteBeforeCheckVo.countdown.title + " " + videoTime));
                }

                public void onFinish() {
                    // When the countdown ends, the banner keeps the title and drops the time
                    // suffix.
                    tipsTv.setText(Html.fromHtml(jobInviteBeforeCheckVo.countdown.title));
                    cancel();
                }
            }.start();
        } else {
            tipsTv.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(jobInviteBeforeCheckVo.title)){
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(Html.fromHtml(jobInviteBeforeCheckVo.title));
        }
        if (StringUtils.isEmpty(jobInviteBeforeCheckVo.detail)){
            subTitleTv.setVisibility(View.GONE);
        } else {
            subTitleTv.setVisibility(View.VISIBLE);
            subTitleTv.setText(Html.fromHtml(jobInviteBeforeCheckVo.detail));
        }
        // The card shows only when title, detail and price are all non-empty; otherwise all three
        // views hide together.
        if (jobInviteBeforeCheckVo.cardInfo == null || StringUtils.isEmpty(jobInviteBeforeCheckVo.cardInfo.title) || StringUtils.isEmpty(jobInviteBeforeCheckVo.cardInfo.detail) || StringUtils.isEmpty(jobInviteBeforeCheckVo.cardInfo.price)){
            contentTitleTv.setVisibility(View.GONE);
            contentSubTitleTv.setVisibility(View.GONE);
            contentPriceTv.setVisibility(View.GONE);
        } else {
            contentTitleTv.setVisibility(View.VISIBLE);
            contentSubTitleTv.setVisibility(View.VISIBLE);
            contentPriceTv.setVisibility(View.VISIBLE);
            contentTitleTv.setText(Html.fromHtml(jobInviteBeforeCheckVo.cardInfo.title));
            contentSubTitleTv.setText(Html.fromHtml(jobInviteBeforeCheckVo.cardInfo.detail));
            contentPriceTv.setText(Html.fromHtml(jobInviteBeforeCheckVo.cardInfo.price));
        }
        // When useCity is null, the city text keeps the layout default.
        if (jobInviteBeforeCheckVo.useCity != null){
            cityTv.setText(Html.fromHtml(jobInviteBeforeCheckVo.useCity));
        }

        mCityId = jobInviteBeforeCheckVo.useCityId;
        if (!TextUtils.isEmpty(mCityId)){
            ZCMTrace.trace(pageInfo(), "zcm_clk_fucheng_morenchengshi");
        }

        // Title and detail are both required, and packageId and type are read from buyBtn only in
        // this branch.
        if (jobInviteBeforeCheckVo.buyBtn == null || StringUtils.isEmpty(jobInviteBeforeCheckVo.buyBtn.title) || StringUtils.isEmpty(jobInviteBeforeCheckVo.buyBtn.detail)){
            buyTitleTv.setVisibility(View.GONE);
            buySubTitleTv.setVisibility(View.GONE);
        } else {
            buyTitleTv.setVisibility(View.VISIBLE);
            buySubTitleTv.setVisibility(View.VISIBLE);
            buyTitleTv.setText(Html.fromHtml(jobInviteBeforeCheckVo.buyBtn.title));
            buySubTitleTv.setText(Html.fromHtml(jobInviteBeforeCheckVo.buyBtn.detail));
            mPackageId = jobInviteBeforeCheckVo.buyBtn.packageId;
            mType = jobInviteBeforeCheckVo.buyBtn.type;
        }
        if (jobInviteBeforeCheckVo.clauseInfo == null || StringUtils.isEmpty(jobInviteBeforeCheckVo.clauseInfo.title) || StringUtils.isEmpty(jobInviteBeforeCheckVo.clauseInfo.name)){
            clauseCheckbox.setVisibility(View.GONE);
            clauseTitleTv.setVisibility(View.GONE);
        } else {
            clauseCheckbox.setVisibility(View.VISIBLE);
            clauseTitleTv.setVisibility(View.VISIBLE);
            // clauseInfo.name is compiled as a regular expression, and only its first match in the
            // title becomes clickable. For example, title "Agree to Terms" with name "Terms" links
            // the last five characters. With no match the text stays plain and the checkbox still
            // shows.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(jobInviteBeforeCheckVo.clauseInfo.title);
            Pattern pattern = Pattern.compile(jobInviteBeforeCheckVo.clauseInfo.name);
            Matcher matcher = pattern.matcher(spannableStringBuilder);
            if (matcher.find()){
                setClickableSpan(spannableStringBuilder, matcher);
            }
            clauseTitleTv.setText(spannableStringBuilder);
            // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the link
            // would not respond.
            clauseTitleTv.setMovementMethod(LinkMovementMethod.getInstance());
            // The initial check state comes from the VO's selected flag.
            clauseCheckbox.setChecked(jobInviteBeforeCheckVo.clauseInfo.selected);
        }
    }

    /**
     * Covers the matched range from start up to end (exclusive); a tap on it opens the agreement
     * page through startWebView.
     */
    private void setClickableSpan(SpannableStringBuilder spannableStringBuilder, Matcher matcher) {
        int start = matcher.start();
        int end = matcher.end();
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(final View widget) {
                WmdaAgent.onViewClick(widget);
                startWebView();
            }

            @Override
            public void updateDrawState(final TextPaint ds) {
                // super is not called, so the default link styling (link colour and underline) is
                // not applied; only this fixed colour is set and any shadow is removed.
                ds.setColor(Color.parseColor("#09D57E"));
                ds.clearShadowLayer();
            }
        },
                start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        switch (view.getId()) {
            case R.id.job_guide_buy_button:
                ZCMTrace.trace(pageInfo(), "zcm_clk_fucheng_chufagoumai");
                // Buying needs a city first. With none chosen, this tap only opens the chooser,
                // and the user must tap buy again after picking.
                if (StringUtils.isEmpty(mCityId)){
                    ZCMTrace.trace(pageInfo(), "zcm_clk_fucheng_wuchengshi");
                    JobGuideBuyChatCityChooseDialog.show(activity, jobInviteBeforeCheckVo.useCity, jobInviteBeforeCheckVo.useCityId, jobInviteBeforeCheckVo.cityList, new ICityChooseListener() {
                        @Override
                        public void onSelected(String cityName, String id) {
                            cityTv.setText(cityName);
                            mCityId = id;
                            // Writing the id back into the VO makes the chooser preselect this
                            // city the next time it opens.
                            jobInviteBeforeCheckVo.useCityId = id;
                        }
                    });
                } else {
                    // The agreement box must be ticked; otherwise a toast asks for it and no order
                    // is requested.
                    if (!clauseCheckbox.isChecked()){
                        IMCustomToast.makeText(activity, "请勾选服务协议", 3).show();
                        ZCMTrace.trace(pageInfo(), "zcm_clk_fucheng_mianze");
                        return;
                    }
                    // mCityId is parsed as an integer here, so chooser ids must be numeric
                    // strings.
                    goBuy(mType, mPackageId, Integer.parseInt(mCityId));
                }
                break;
            case R.id.job_guide_chat_city_container:
                JobGuideBuyChatCityChooseDialog.show(activity, jobInviteBeforeCheckVo.useCity, jobInviteBeforeCheckVo.useCityId, jobInviteBeforeCheckVo.cityList, new ICityChooseListener() {
                    @Override
                    public void onSelected(String cityName, String id) {
                        cityTv.setText(cityName);
                        mCityId = id;
                        // Same update as in the buy branch, so either entry point leaves cityTv,
                        // mCityId and the VO in step.
                        jobInviteBeforeCheckVo.useCityId = id;
                    }
                });
                break;
            case R.id.job_guide_close:
                dismiss();
                ZCMTrace.trace(pageInfo(), "zcm_clk_fucheng_guanbi");
                break;
            // Any other id closes the dialog.
            default:
                dismiss();
        }
    }

    /**
     * The subscription is registered through addSubscription. Payment starts only when both order
     * and orderResult are present; otherwise nothing happens and the dialog stays open.
     */
    private void goBuy(int type, int packageId, int cityId) {
        addSubscription(new JobGuideBuyChatTask(type, packageId, cityId).exeForObservable().subscribe(new SimpleSubscriber<JobGuideBuyChatPayVo>() {
            @Override
            public void onNext(JobGuideBuyChatPayVo jobGuideBuyChatPayVo) {
                if (jobGuideBuyChatPayVo != null && jobGuideBuyChatPayVo.order != null && jobGuideBuyChatPayVo.orderResult != null){
                    ZCMTrace.trace(pageInfo(), "zcm_clk_fucheng_chufagoumai_zhifu");
                    Pay58SDKManager.getInstance()
                            .pay58(activity, jobGuideBuyChatPayVo.order, new Pay58SDKManagerCallBack() {
                                @Override
                                public void resuleCallBack(Pay58SDKResult result) {
                                    // Result code 0 counts as success and opens
                                    // JobBuySuccessDialog with the order result; any other code
                                    // shows a failure toast. Either way the dialog is dismissed
                                    // afterwards.
                                    if (result.resultCode == 0){
                                        JobBuySuccessDialog.show(activity, jobGuideBuyChatPayVo.orderResult);
                                        ZCMTrace.trace(pageInfo(), "zcm_clk_fucheng_chufagoumai_chenggong");
                                    } else {
                                        IMCustomToast.makeText(activity, "支付失败", 3).show();
                                    }
                                    dismiss();
                                }
                            });
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed order request shows an error message and leaves the dialog open.
                showErrorMsg();
            }
        }));
    }

    private void startWebView() {
        // Without a clause url, tapping the link does nothing.
        if (jobInviteBeforeCheckVo == null || jobInviteBeforeCheckVo.clauseInfo == null || StringUtils.isEmpty(jobInviteBeforeCheckVo.clauseInfo.url) ){
            return;
        }
        CommonWebViewActivity.startActivity(activity, "产品协议", jobInviteBeforeCheckVo.clauseInfo.url);
    }

    public static void show(Activity activity, JobInviteBeforeCheckVo jobInviteBeforeCheckVo) {
        // The dialog is shown only for a VO with a non-empty title. It is non-cancelable, so back
        // presses and outside taps do not close it, which leaves closing to the dialog's own
        // dismiss calls.
        if (jobInviteBeforeCheckVo == null || TextUtils.isEmpty(jobInviteBeforeCheckVo.title)){
            return;
        }
        JobGuideBuyChatDialog dialog = new JobGuideBuyChatDialog(activity, R.style.dialog_goku, jobInviteBeforeCheckVo);
        dialog.setCancelable(false);
        dialog.show();
    }
}
