/*
 * Shows the screen after a catering package payment and fetches pay-success info to decide the
 * wording, the buttons and the clickable service phone number. The response writes servicetel and
 * needauth. initTextView and the next-button handler read those fields each time they run, so a
 * later response changes both the text and what the button does. Every way out goes through
 * onBackClick: the back key, the head bar back, the no-action link and the return from the
 * verification screen. onBackClick starts JobCateringActivity and finishes this screen instead of
 * simply popping back.
 */
package com.dortefen.bangjob.job.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.dynamicreport.ReportHelper;
import com.dortefen.bangjob.common.model.vo.JobCateringPaySuccessVo;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.rx.task.ErrorResult;
import com.dortefen.bangjob.common.rx.task.job.GetJobCateringPaySuccessInfo;
import com.dortefen.bangjob.common.rx.view.RxActivity;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.cf.view.annotation.ContentView;
import com.dortefen.cf.view.annotation.ViewInject;
import com.dortefen.client.hotfix.Hack;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

@ContentView(R.layout.job_catering_pay_success_activity)
public class JobCateringPaySuccessActivity extends RxActivity implements IMHeadBar.IOnBackClickListener {

    @ViewInject(R.id.job_catering_pay_success_headBar)
    private IMHeadBar mHeadBar;

    @ViewInject(R.id.job_tip_iv)
    private IMImageView job_tip_iv;
    @ViewInject(R.id.job_tip_tv)
    private IMTextView job_tip_tv;
    @ViewInject(R.id.job_tip_next_button)
    private IMButton job_tip_next_button;
    @ViewInject(R.id.job_tip_noaction)
    private IMTextView job_tip_noaction;

    /**
     * Number shown and dialled until a non-null response replaces it; initTextView appends it
     * after the wording and makes only that appended part clickable.
     */
    private String servicetel = "4000000000";
    /**
     * Starts false so the first draw uses the no-auth wording; the response overwrites it, and the
     * next-button handler reads it at click time, not at setup.
     */
    private boolean needauth = false;

    public JobCateringPaySuccessActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ReportHelper.report("6282295e9118c16196a723139065eeaa");
        super.onCreate(savedInstanceState);
        mHeadBar.setOnBackClickListener(this);

        Logger.trace("bjob_combopack_paysuccessview_view");

        // The request starts first, then the click handlers are attached, then initTextView draws
        // the default text. When the response arrives, initTextView runs again with its number and
        // wording.
        initSuccessInfoEvent();
        initIgnoreEvent();
        initJobVerifyLicenseEvent();
        initTextView();//初始化提示语，现在赋有默认值。后续在网络请求成功后再回调修改。
    }


    /**
     * 初始化包含点击事件
     */
    private void initJobVerifyLicenseEvent() {
        ReportHelper.report("7fc7dcba9bc35261de6bc27571f654bf");
        // Each click becomes an Observable: with needauth it opens JobVerifyLicenseActivity and
        // emits that screen's result, otherwise it leaves at once and emits nothing. So onNext
        // below only runs after the verification screen returns.
        Subscription s = RxView.clicks(job_tip_next_button)
                .flatMap(new Func1<Void, Observable<Intent>>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public Observable<Intent> call(Void aVoid) {
                        ReportHelper.report("18d08e786af723475ec2d5192acca49e");
                        Observable<Intent> observable;
                        if (needauth) {
                            //系统发正常进行一个餐饮证跳转
                            Logger.trace("bjob_combopack_paysuccess_rz_click");
                            Intent tempIntent = new Intent(JobCateringPaySuccessActivity.this, JobVerifyLicenseActivity.class);
                            tempIntent.putExtra("result_type", 4);
                            observable = startActivityForObservable(tempIntent);
                        } else {
                            onBackClick(null);
                            observable = Observable.empty();
                        }
                        return observable;
                    }
                }).subscribe(new SimpleSubscriber<Intent>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onNext(Intent intent) {
                        ReportHelper.report("125a262847098d580857b8273bd6979b");
                        super.onNext(intent);
                        //餐饮证页面返回后，回到餐饮首页
                        onBackClick(null);
                    }
                });
        addSubscription(s);
    }


    /**
     * 初始化暂时不处理按钮点击事件
     */
    private void initIgnoreEvent() {
        ReportHelper.report("38ffd26c4f322ab44682e3c1593cfd52");
        // The underlined no-action text leaves the same way as the back key.
        Subscription s = RxView.clicks(job_tip_noaction)
                .subscribe(new Action1<Void>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void call(Void aVoid) {
                        ReportHelper.report("612f02e8755d97eeb93b1f5304162632");
                        onBackClick(null);
                    }
                });
        addSubscription(s);
    }

    /**
     * 初始化一些必要数据
     */
    private void initSuccessInfoEvent() {
        ReportHelper.report("59922227ab53d76c1fa0a4e594192fd8");
        // A failure with an ErrorResult shows the server's message and any other failure shows the
        // generic error; on either failure servicetel and needauth keep their defaults, so the
        // default text stays on screen.
        Subscription s = submitForObservableWithBusy(new GetJobCateringPaySuccessInfo())
                .subscribe(new SimpleSubscriber<JobCateringPaySuccessVo>() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ReportHelper.report("3b6044966c89f854c8f91b8e8b44c0c7");
                        super.onError(e);
                        if (e instanceof ErrorResult) {
                            ErrorResult errorResult = (ErrorResult) e;
                            showMsg(errorResult.getMsg());
                        } else {
                            showErrormsg();
                        }
                    }

                    @Override
                    public void onNext(JobCateringPaySuccessVo jobCateringPaySuccessVo) {
                        ReportHelper.report("c3c2acc5a7939af78c8a99ef107ecd8c");
                        super.onNext(jobCateringPaySuccessVo);
                        // A null body changes nothing, so the default wording and number remain.
                        if (jobCateringPaySuccessVo != null) {
                            servicetel = jobCateringPaySuccessVo.servicetel;
                            needauth = jobCateringPaySuccessVo.needauth;
                            // Only the auth case forces the image and both buttons visible; the
                            // other branch leaves their visibility as it was. Both branches then
                            // redraw the text with the new number and wording.
                            if (jobCateringPaySuccessVo.needauth) {
                                job_tip_iv.setVisibility(View.VISIBLE);
                                job_tip_next_button.setVisibility(View.VISIBLE);
                                job_tip_noaction.setVisibility(View.VISIBLE);
                                //贴上一个正确的ui
                                initTextView();
                            } else {
                                initTextView();
                            }
                        }
                    }
                });
        addSubscription(s);
    }

    /**
     * 判断是否需要认证配置不同样式和文案
     */
    private void initTextView() {
        ReportHelper.report("ba8d28104223ccecb38dbc40bbafa239");
        // setFlags replaces the paint's whole flag set, leaving underline as the only flag on the
        // no-action text.
        job_tip_noaction.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        String firstText;
        // needauth picks one of two sets of tip, link and button wording; false is also the case
        // before any response arrives.
        if (!needauth) {
            firstText = getResources().getString(R.string.catering_pay_success_text);
            job_tip_noaction.setText(getResources().getString(R.string.job_jobdetail_close));
            job_tip_next_button.setText(getResources().getString(R.string.goto_home_page));
        } else {
            firstText = getResources().getString(R.string.catering_pay_success_tip);
            job_tip_noaction.setText(getResources().getString(R.string.job_success_noaction_text));
            job_tip_next_button.setText(getResources().getString(R.string.job_kzneed_verifiedlicense_button));
        }
        // The span starts where the wording ends: a 12-character firstText plus a 10-digit number
        // gives 22 characters, and the span covers indexes 12 to 22, so only the number reacts to
        // taps.
        SpannableString ss = new SpannableString(firstText + servicetel);
        ClickableSpan cs = new ClickableSpan() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ReportHelper.report("6ab2741ced430642a589bc431759e465");
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#2dcb67"));
                ds.setUnderlineText(true);
            }

            // Reads servicetel when tapped, so it dials whatever the field holds at that moment
            // rather than the value used to build the text.
            @Override
            public void onClick(View view) {
                ReportHelper.report("9882c122b10df145d420855df7a5b6a1", view);
                Logger.trace("bjob_combopack_paysuccess_call_click");
                AndroidUtil.call(servicetel, JobCateringPaySuccessActivity.this);
            }
        };
        ss.setSpan(cs, firstText.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops the link from showing a coloured box when pressed.
        job_tip_tv.setHighlightColor(Color.TRANSPARENT);
        job_tip_tv.setText(ss, TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        job_tip_tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onBackClick(View view) {
        ReportHelper.report("b974d7b649d612f299c56833b30b8a6d");
        Intent intent = new Intent(this, JobCateringActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        ReportHelper.report("96603f33d19f83a642f40e69da4bf2ed");
        onBackClick(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ReportHelper.report("8e5ce3a9ba9ce027c83ad8f8ffd99760");

        boolean ret = false;

        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                onBackClick(null);
                ret = true;
                break;

            default:
                ret = super.onKeyDown(keyCode, event);
                break;
        }

        return ret;
    }
}
