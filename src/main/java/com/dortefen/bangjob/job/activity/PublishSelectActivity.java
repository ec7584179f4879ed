/*
 * Shows a chooser between full-time and part-time job publishing, with two pulsing buttons that
 * play while a publish-permission check and a company-info request run. onCreate builds the views,
 * starts the check through JobCheckPublishHelper and the company request, then starts the
 * cancel-icon rotation and the pulse animators. The check callback records status and calls
 * stopPulse, which waits out the first pulse before it either spreads the buttons apart or
 * finishes with the error text as the result. Every animation goes into the shared mAnimators
 * list, and startAnimators, stopAnimators and removeAnimators operate on that list. Clicks go
 * through publishClickListener to full-time or part-time flows that branch on authorityVO.ptcode
 * and open company, verification or publishing screens.
 */
package com.dortefen.bangjob.job.activity;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.job.CompanyGetInfo;
import com.dortefen.bangjob.common.view.activity.PartTimePublishActivity;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoVo;
import com.dortefen.bangjob.job.model.vo.PublishAuthorityVO;
import com.dortefen.bangjob.job.publish.callback.CheckPublishListener;
import com.dortefen.bangjob.job.publish.helper.JobCheckPublishHelper;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.JobPublishVO;
import com.dortefen.client.framework.user.User;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.framework.utils.sp.SpManager;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

import rx.Subscription;

public class PublishSelectActivity extends RxActivity implements View.OnClickListener {

    /**
     * ptcode value meaning publishing needs verification first; the full-time flow shows the
     * verify dialog, while the part-time flow treats it like 0.
     */
    public static final int PUBLISH_VERIFY_CODE = -100;
    /**
     * ptcode value for rejected company information; both publish flows answer it with the
     * edit-company dialog.
     */
    public static final int PUBLISH_COMPANY_DENIED_CODE = -101;
    /**
     * status value set when the permission check fails; stopPulse then finishes the screen and
     * returns result_msg.
     */
    private static final int FAIL_PUBLISH = 0;
    /**
     * Serves as the status value after a successful check, as the button count bounding every
     * per-button loop, and as the listener index 2 that PublishAnimatorListener maps to the cancel
     * icon.
     */
    private static final int TWO_BUTTON = 2;
    private static final int FULLTIME_CLICK = 2;
    private static final int PARTTIME_CLICK = 3;
    /**
     * Type codes read by PublishAnimatorListener: BUTTON_VISIBLE and TEXT_VISIBLE reveal a view
     * when an animation starts, CHANGEIMAGE swaps a button image when it ends, and CLOSE finishes
     * the activity when it ends.
     */
    public static int BUTTON_VISIBLE_TYPE = 1;
    public static int CHANGEIMAGE_TYPE = 2;
    public static int TEXT_VISIBLE_TYPE = 3;
    public static int CLOSE_TYPE = 0;
    /**
     * ARGB colours for the close fade, which runs from white with alpha E8 to fully transparent
     * white.
     */
    private static int BEGIN_BACKGROUND = 0xE8FFFFFF;
    private static int END_BACKGROUND = 0x00ffffff;

    // 发布权限VO，是否可以发布正式招聘，是否可以发布兼职
    private PublishAuthorityVO authorityVO;
    /**
     * Set only in checkPublishOnSuccess, and true only when the server string is exactly "true";
     * any other value or null gives false.
     */
    private boolean canPublishNormal, canPublishJz;
    private RelativeLayout publishSelectBackground;
    private TextView fullTimeText, partTimeText, tipDescTv;
    private ImageView fullTimeJobButton, partTimeJobButton, cancel;

    private ArrayList<ValueAnimator> mAnimators;
    private ArrayList<ImageView> buttons;

    /**
     * -1 until the check answers, then FAIL_PUBLISH or TWO_BUTTON; stopPulse and initTranslate
     * branch on it.
     */
    private int status = -1;
    /**
     * Error text from the failed check, returned to the caller as the "resultString" extra.
     */
    private String result_msg = "";
    /**
     * Company summary filled by getCompanyInfo and passed as "names" to the summary screen; it
     * stays empty if the request has not answered yet.
     */
    private String company_info = "";
    /**
     * Becomes true 2000 ms after initPulse, when the first pulse cycle has played; until then
     * stopPulse defers its work.
     */
    private boolean canStop = false;
    /**
     * Carries the deferred stopPulse runnable; onDestroy clears it, so that runnable cannot run
     * after the activity is destroyed.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come before initData because the check callbacks write to the views;
        // initAnimator then creates mAnimators, which a fast callback cannot reach first because
        // stopPulse defers while canStop is false.
        initView();
        initData();
        initAnimator();
    }

    private void initView() {
        setContentView(R.layout.activity_publish_select);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        publishSelectBackground = findViewById(R.id.publish_select_background);
        tipDescTv = findViewById(R.id.publish_desc_tv);
        fullTimeJobButton = findViewById(R.id.fullTime_publish_button);
        partTimeJobButton = findViewById(R.id.partTime_publish_button);
        fullTimeText = findViewById(R.id.fullTime_publish_text);
        partTimeText = findViewById(R.id.partTime_publish_text);
        partTimeText.setText(Html.fromHtml(getResources().getString(R.string.parttime_job_publish_tip)));
        cancel = findViewById(R.id.cancel);
        fullTimeJobButton.setOnClickListener(this);
        partTimeJobButton.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // The publish buttons stay unclickable until checkPublishOnSuccess enables them, so taps
        // during the pulse are ignored; the error path never enables them and finishes instead.
        setClickable(false);
    }

    private void initData() {
        JobCheckPublishHelper jobCheckPublishHelper = new JobCheckPublishHelper(this);
        jobCheckPublishHelper.setShowBusy(false);
        jobCheckPublishHelper.setBlocking(false);
        jobCheckPublishHelper.setCheckPublishListener(new CheckPublishListener() {
            @Override
            public void checkPublishOnError(String resultMsg) {
                result_msg = resultMsg;
                status = FAIL_PUBLISH;
                stopPulse();
            }

            @Override
            public void checkPublishOnSuccess(PublishAuthorityVO publishAuthorityVO) {
                authorityVO = publishAuthorityVO;
                // The two flags are parsed once here and later decide whether a part-time tap does
                // anything.
                canPublishNormal = "true".equals(authorityVO.canPublishJob);
                canPublishJz = "true".equals(authorityVO.canPulishJz);
                status = TWO_BUTTON;
                // Labels are pre-shifted by -47.5 and 25.5 dp to line up with the buttons, which
                // initTranslate later moves by -42.5 and 42.5 dp.
                fullTimeText.setTranslationX(DensityUtil.dip2px(PublishSelectActivity.this, -47.5f));
                partTimeText.setTranslationX(DensityUtil.dip2px(PublishSelectActivity.this, 25.5f));
                // Shows the server's publishMsg as HTML when it is non-empty, otherwise the
                // default tip string.
                if (authorityVO != null && !StringUtils.isEmpty(authorityVO.publishMsg)) {
                    tipDescTv.setText(Html.fromHtml(authorityVO.publishMsg));
                } else {
                    tipDescTv.setText(Html.fromHtml(getResources().getString(R.string.job_publish_tip_desc)));
                }
                ZCMTrace.trace(pageInfo(), "bjob_tab_publish_two_button");
                // stopPulse may run the spread animation up to 2000 ms later, but the buttons
                // become clickable at once.
                stopPulse();
                setClickable(true);
            }
        });
        // The permission check and the company request run independently; company_info is filled
        // whenever its response arrives.
        jobCheckPublishHelper.jobPublishLoadData();
        getCompanyInfo();
    }

    private void initAnimator() {
        mAnimators = new ArrayList<>();
        buttons = new ArrayList<>();
        buttons.add(fullTimeJobButton);
        buttons.add(partTimeJobButton);
        // The cancel icon turns from -45 to 0 degrees over 160 ms after a 200 ms delay, and
        // becomes visible when the rotation starts.
        rotateCancel(-45f, 0f, BUTTON_VISIBLE_TYPE, 160, 200);
        // Pulse animators are created and started together, so their start delays alone stagger
        // the two buttons.
        startPulse();
    }

    private void rotateCancel(float from_angle, float to_angle, int type, int duration, int delay) {
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(cancel, "rotation", from_angle, to_angle);
        rotateAnim.setDuration(duration);
        rotateAnim.setStartDelay(delay);
        rotateAnim.addListener(new PublishAnimatorListener(TWO_BUTTON, type));
        rotateAnim.start();
    }

    private void startPulse() {
        initPulse();
        startAnimators();
    }

    @Override
    public void onClick(View view) {
        // Reports the click to WmdaAgent before the normal handling and the per-button trace.
        WmdaAgent.onViewClick(view);
        super.onClick(view);
        switch (view.getId()) {
            case R.id.fullTime_publish_button:
                // 1 selects the full-time flow and 2 the part-time flow in publishClickListener.
                publishClickListener(1);
                ZCMTrace.trace(pageInfo(), "bjob_tab_publish_fulltime_click");
                break;
            case R.id.partTime_publish_button:
                publishClickListener(2);
                ZCMTrace.trace(pageInfo(), "bjob_tab_publish_parttime_click");
                break;
            case R.id.cancel:
                handleCloseClick();
                break;
            default:
                break;
        }
    }

    /**
     * A non-null company check result blocks both publish types: a dialog offers the company
     * detail screen with that result attached, and both dialog buttons close this screen.
     */
    private void publishClickListener(int type) {
        // 返回了JobCompanyInfoCheckResultVo时，提示先修改公司资料
        if ((authorityVO != null) && (authorityVO.jobCompanyInfoCheckResultVo != null)) {
            IMAlert.Builder builder = new IMAlert.Builder(this);
            builder.setEditable(false);
            builder.setTitle("您当前的公司资料不符合规范，请修改保存后再进行职位发布");
            builder.setPositiveButton("去修改", new IMAlert.IOnClickListener() {
                @Override
                public void onClick(View v, int which) {
                    Intent intent = new Intent(PublishSelectActivity.this, JobCompanyDetailActivity.class);
                    intent.putExtra("JobCompanyInfoCheckResultVo", authorityVO.jobCompanyInfoCheckResultVo);
                    startActivity(intent);
                    finish();
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.cancel), new IMAlert.IOnClickListener() {
                @Override
                public void onClick(View view, int i) {
                    finish();
                }
            });
            IMAlert imAlert = builder.create();
            imAlert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    // Back with no repeat only dismisses the dialog, so the chooser stays open;
                    // returning false leaves the event unconsumed.
                    if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                        dialogInterface.dismiss();
                    }
                    return false;
                }
            });
            imAlert.show();

        } else {
            if (type == 1) {
                handleFullTimePublishClick();
            } else if (type == 2) {
                handlePartTimePublishClick();
            }
        }
    }

    /**
     * If the first pulse has finished, stopPulse acts at once; otherwise it reruns the same logic
     * 2000 ms after this call, not when canStop flips. For example, a check answering at 500 ms
     * acts at about 2500 ms.
     */
    private void stopPulse() {
        if (canStop) {
            stopAnimators();
            if (status == TWO_BUTTON) {
                stopAnimators();
                // Clearing the list is required because startAnimators starts every entry; without
                // it, publishAnimation would also restart the looping pulse animators.
                removeAnimators();
                publishAnimation();
            } else if (status == FAIL_PUBLISH) {
                stopAnimators();
                removeAnimators();
                Intent in = getIntent();
                in.putExtra("resultString", result_msg);
                // -1 is the value of RESULT_OK, so the caller receives the error text in a
                // successful result.
                setResult(-1, in);
                finish();
            }
        } else {
            // Mirrors the immediate branch, with the runnable held by mHandler so onDestroy can
            // drop it.
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    stopAnimators();
                    if (status == TWO_BUTTON) {
                        stopAnimators();
                        removeAnimators();
                        publishAnimation();
                    } else if (status == FAIL_PUBLISH) {
                        stopAnimators();
                        removeAnimators();
                        Intent in = getIntent();
                        in.putExtra("resultString", result_msg);
                        setResult(-1, in);
                        finish();
                    }
                }
            }, 2000);
        }
    }

    /**
     * Hides the tip, stops and drops whichever animators are running, turns the cancel icon back
     * to -45 degrees over 240 ms, and fades the screen out. The rotation here and the background
     * fade both carry CLOSE_TYPE listeners, which finish the activity when they end.
     */
    private void handleCloseClick() {
        tipDescTv.setVisibility(View.GONE);
        stopAnimators();
        removeAnimators();
        rotateCancel(0f, -45f, CLOSE_TYPE, 240, 0);
        startAlphaAnimation();
    }

    private void getCompanyInfo() {
        // Keeps the summary from the company request for the edit-company dialog; the subscription
        // is registered with the activity through addSubscription.
        Subscription s = submitForObservable(new CompanyGetInfo()).subscribe(new SimpleSubscriber<JobCompanyInfoVo>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JobCompanyInfoVo jobCompanyInfoVo) {
                super.onNext(jobCompanyInfoVo);
                // Only onNext stores data; an error leaves company_info empty.
                company_info = jobCompanyInfoVo.summary;
            }
        });
        addSubscription(s);
    }

    /**
     * The full-time flow finishes at once if no check result has arrived. A saved draft takes
     * priority over ptcode; with no draft, ptcode 0 opens position selection, -100 asks for
     * verification, -101 asks to edit company info, and any other code leaves the screen as it is.
     */
    private void handleFullTimePublishClick() {
        if (authorityVO == null) {
            finish();
        } else {
            String key = "job_draft_key";
            // The draft is stored per user under "job_draft_key_" followed by the uid.
            key += "_" + User.getInstance().getUid();
            String draftJsonData = SpManager.getSP().getString(key);
            if (!TextUtils.isEmpty(draftJsonData)) {
                Logger.d(draftJsonData);
                Intent in = new Intent(PublishSelectActivity.this, JobPublishActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // If the draft JSON cannot be parsed, the publish screen still opens with type 1
                // but without a "data" extra.
                try {
                    JobPublishVO pVo = JsonUtils.getDataFromJson(draftJsonData, JobPublishVO.class);
                    bundle.putSerializable("data", pVo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                in.putExtras(bundle);
                startActivity(in);
                finish();
            } else {
                if (authorityVO.ptcode == 0) {
                    // Sends the user's createqy value, or "0" when there is no JobUserInfo
                    // instance.
                    ZCMTrace.trace(pageInfo(), "bjob_ptfb_yemzx_show", "101", JobUserInfo.getInstance() != null ? JobUserInfo.getInstance().getCreateqy() : "0");
                    Intent intent = new Intent(PublishSelectActivity.this, JobPublishPositionSelectActivity.class);
                    intent.putExtra("fromWhere", "job_publish_selector_activity");
                    startActivity(intent);
                    finish();
                } else if (authorityVO.ptcode == PUBLISH_VERIFY_CODE) { // 需认证后才能发布
                    recommendVerify(authorityVO.ptresultmsg);
                    ZCMTrace.trace(pageInfo(), "bjob_onrenzhen_sxalert_show");
                } else if (authorityVO.ptcode == PUBLISH_COMPANY_DENIED_CODE) { // 公司信息审核未通过，无法发布
                    recommendEditCompanyInfo(authorityVO.ptresultmsg, 2);
                    ZCMTrace.trace(pageInfo(), "bjob_shenhefail_alert_show");
                }
            }
        }
    }

    /**
     * The part-time flow first sends users without a company to company creation. After that,
     * ptcode 0 or -100 opens part-time publishing only when canPublishJz is true and does nothing
     * otherwise, and -101 shows the edit-company dialog.
     */
    private void handlePartTimePublishClick() {
        if (checkCompanyInfo()) {
            ZCMTrace.trace(pageInfo(), "bjob_jz_cjqy_show");
        } else {
            if (authorityVO.ptcode == 0 || authorityVO.ptcode == PUBLISH_VERIFY_CODE) {
                if (canPublishJz) {
                    Intent intent = new Intent(this, PartTimePublishActivity.class);
                    intent.putExtra("param_url", authorityVO.jzurl);
                    startActivity(intent);
                    finish();
                }
            } else if (authorityVO.ptcode == PUBLISH_COMPANY_DENIED_CODE) {
                recommendEditCompanyInfo(authorityVO.ptresultmsg, 2);
                ZCMTrace.trace(pageInfo(), "bjob_shenhefail_alert_show");
            }
        }
    }

    /**
     * Besides returning a flag, this method navigates: when createqy is "0" it opens company
     * creation with from=3, finishes this screen and returns true.
     */
    private boolean checkCompanyInfo() {
        boolean goCreateCompany = false;
        JobUserInfo jobUserInfo = JobUserInfo.getInstance();
        if (null != jobUserInfo && "0".equals(jobUserInfo.getCreateqy())) {
            goCreateCompany = true;
            Intent createCompanyInfo = new Intent(PublishSelectActivity.this, JobCompanyCreateActivity.class);
            createCompanyInfo.putExtra("from", 3);
            startActivity(createCompanyInfo);
            finish();
        }
        return goCreateCompany;
    }

    /**
     * Each button gets three animators, added in order: an intro scale, a 1000 ms fade-in, and a
     * scale loop starting 2000 ms later that repeats forever (-1). The list therefore ends up as
     * [scale0, alpha0, loop0, scale1, alpha1, loop1].
     */
    private void initPulse() {
        // Opens the window after which stopPulse may act without delay; 2000 ms matches one intro
        // pulse.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                canStop = true;
            }
        }, 2000);
        // Start delays in ms for the full-time and part-time buttons, so the second button trails
        // the first by 120 ms.
        int[] delays = {300, 420};
        for (int i = 0; i < TWO_BUTTON; i++) {
            // The 11 keyframes sit at steps of 0.1 in animated fraction, so the scale peaks at
            // 1.375 at fractions 0.2 and 0.7 and rests at 1.0 in between. The intro starts from
            // 0.625 so each button grows in.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(0.625f, 1.0f, 1.375f, 1.0f, 1.0f, 1.0f, 1.0f, 1.375f, 1.0f, 1.0f, 1.0f);
            scaleAnim.setDuration(2000);
            scaleAnim.setStartDelay(delays[i]);
            scaleAnim.addUpdateListener(new PulseAnimatorUpdateListener(i));
            // Reveals each button only when its delayed intro actually starts.
            scaleAnim.addListener(new PublishAnimatorListener(i, BUTTON_VISIBLE_TYPE));
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(buttons.get(i), "alpha", 0, 1);
            alphaAnim.setDuration(1000);
            alphaAnim.setStartDelay(delays[i]);
            // Same curve as the intro but starting at 1.0, so the loop continues seamlessly from
            // where the intro ends.
            ValueAnimator scaleAnim2 = ValueAnimator.ofFloat(1.0f, 1.0f, 1.375f, 1.0f, 1.0f, 1.0f, 1.0f, 1.375f, 1.0f, 1.0f, 1.0f);
            scaleAnim2.setDuration(2000);
            scaleAnim2.setStartDelay(delays[i] + 2000);
            scaleAnim2.addUpdateListener(new PulseAnimatorUpdateListener(i));
            scaleAnim2.setRepeatCount(-1);
            mAnimators.add(scaleAnim);
            mAnimators.add(alphaAnim);
            mAnimators.add(scaleAnim2);
        }
    }

    /**
     * Moves the buttons up 70 dp and apart by 42.5 dp each over 240 ms when status is TWO_BUTTON;
     * otherwise it builds zero-distance animators.
     */
    private void initTranslate() {
        for (int i = 0; i < TWO_BUTTON; i++) {
            ObjectAnimator tranYAnimator;
            ObjectAnimator tranXAnimator;
            if (i == 0) {
                if (status == TWO_BUTTON) {
                    tranYAnimator = ObjectAnimator.ofFloat(fullTimeJobButton, "translationY", 0, DensityUtil.dip2px(this, -70));
                    tranXAnimator = ObjectAnimator.ofFloat(fullTimeJobButton, "translationX", 0, DensityUtil.dip2px(this, -42.5f));
                } else {
                    tranYAnimator = ObjectAnimator.ofFloat(fullTimeJobButton, "translationY", 0, 0);
                    tranXAnimator = ObjectAnimator.ofFloat(fullTimeJobButton, "translationX", 0, 0);
                }
            } else {
                if (status == TWO_BUTTON) {
                    tranYAnimator = ObjectAnimator.ofFloat(partTimeJobButton, "translationY", 0, DensityUtil.dip2px(this, -70));
                    tranXAnimator = ObjectAnimator.ofFloat(partTimeJobButton, "translationX", 0, DensityUtil.dip2px(this, 42.5f));
                } else {
                    tranYAnimator = ObjectAnimator.ofFloat(partTimeJobButton, "translationY", 0, 0);
                    tranXAnimator = ObjectAnimator.ofFloat(partTimeJobButton, "translationX", 0, 0);
                }
            }
            tranYAnimator.setDuration(240);
            tranXAnimator.setDuration(240);
            // Only the Y animator carries the listener, so each button swaps its image exactly
            // once, when the move ends.
            tranYAnimator.addListener(new PublishAnimatorListener(i, CHANGEIMAGE_TYPE));
            mAnimators.add(tranYAnimator);
            mAnimators.add(tranXAnimator);
        }
    }

    /**
     * Grows each button from 1 to 7.5 times over 240 ms. The label scale (a - 1) / 6.5 maps this
     * to 0..1; for example, a = 4.25 gives 0.5.
     */
    private void initScale() {
        for (int i = 0; i < TWO_BUTTON; i++) {
            final int index = i;
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 7.5f);
            scaleAnim.setDuration(240);
            // In the TWO_BUTTON case, the full-time button grows during its move while the
            // part-time button waits 240 ms, until its move has ended.
            if (!(index == 0 && status == TWO_BUTTON)) {
                scaleAnim.setStartDelay(240);
            }
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float a = (float) animation.getAnimatedValue();
                    switch (index) {
                        case 0:
                            fullTimeJobButton.setScaleX(a);
                            fullTimeJobButton.setScaleY(a);
                            fullTimeText.setScaleX((a - 1) / 6.5f);
                            fullTimeText.setScaleY((a - 1) / 6.5f);
                            break;
                        case 1:
                            partTimeJobButton.setScaleX(a);
                            partTimeJobButton.setScaleY(a);
                            partTimeText.setScaleX((a - 1) / 6.5f);
                            partTimeText.setScaleY((a - 1) / 6.5f);
                            break;
                        default:
                            break;
                    }
                }
            });
            // The label is made visible when its growth starts, at scale 0.
            scaleAnim.addListener(new PublishAnimatorListener(index, TEXT_VISIBLE_TYPE));
            mAnimators.add(scaleAnim);
        }
    }

    /**
     * The button and label alpha falls from 1 to 0 over 200 ms, while the background colour fades
     * over 240 ms after a 120 ms delay.
     */
    private void startAlphaAnimation() {  // 淡出按钮和文字，并渐隐背景色
        ValueAnimator alphaAnim = ValueAnimator.ofFloat(1, 0);
        alphaAnim.setDuration(200);
        alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                fullTimeText.setAlpha(value);
                fullTimeJobButton.setAlpha(value);
                partTimeText.setAlpha(value);
                partTimeJobButton.setAlpha(value);
            }
        });
        ValueAnimator colorAnim = ObjectAnimator.ofInt(publishSelectBackground, "backgroundColor", BEGIN_BACKGROUND, END_BACKGROUND);
        colorAnim.setDuration(240);
        colorAnim.setStartDelay(120);
        // ArgbEvaluator interpolates each colour channel separately; without it the packed int
        // would be interpolated as one number and flash through unrelated colours.
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.addListener(new PublishAnimatorListener(0, CLOSE_TYPE));
        alphaAnim.start();
        colorAnim.start();
    }

    private void publishAnimation() {
        initTranslate();
        initScale();
        startAnimators();
    }

    /**
     * Starts every entry in list order; the start delays set on each animator decide the visible
     * timing.
     */
    private void startAnimators() {
        for (int i = 0; i < mAnimators.size(); i++) {
            ValueAnimator animator = mAnimators.get(i);
            animator.start();
        }
    }

    /**
     * Acts only on started animators, and guards against a call before initAnimator creates the
     * list. Update and lifecycle listeners are removed between cancel() and end(), so end() cannot
     * push a final scale value or callback through them.
     */
    private void stopAnimators() {
        if (mAnimators != null)
            for (ValueAnimator valueAnimator : mAnimators) {
                if (valueAnimator != null && valueAnimator.isStarted()) {
                    valueAnimator.cancel();
                    valueAnimator.removeAllUpdateListeners();
                    valueAnimator.removeAllListeners();
                    valueAnimator.end();
                }
            }
    }

    /**
     * Empties the list without touching the animators, which stopAnimators should already have
     * halted.
     */
    private void removeAnimators() {
        if (mAnimators != null) {
            mAnimators.clear();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending deferred stopPulse runnable, if any.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Applies the fade transition on every finish, including the ones triggered by dialogs and
     * animation listeners.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Returns early if either button already has the requested visibility. Hiding stops the
     * animators in the list, and showing restarts all of them.
     */
    public void setVisibility(int v) {
        if (fullTimeJobButton.getVisibility() == v || partTimeJobButton.getVisibility() == v) {
            return;
        }
        fullTimeJobButton.setVisibility(v);
        partTimeJobButton.setVisibility(v);
        if (v == View.GONE || v == View.INVISIBLE) {
            stopAnimators();
        } else {
            startAnimators();
        }
    }

    /**
     * A message of the form "<number>&<text>" shows the text and reports the number as a publish
     * limit; for example, "5&..." sends the limit-5 events. Without "&", the number is "0", so no
     * limit event fires.
     */
    private void recommendVerify(String msg) {
        if (msg.contains("&")) {
            String[] message = msg.split("&");
            recommendVerifyDialog(message[0], message[1]);
        } else {
            recommendVerifyDialog(msg);
        }
    }

    /**
     * `from` only selects the click trace; 2 and 3 are handled, and both callers pass 2. The
     * positive button opens the company summary screen with company_info and finishes this screen,
     * while the negative button leaves it open.
     */
    private void recommendEditCompanyInfo(String msg, final int from) {
        IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setTitle(msg);
        builder.setEditable(false);
        builder.setPositiveButton("去修改", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                if (from == 2) {
                    ZCMTrace.trace(pageInfo(), "bjob_gomodify_btn_click");
                } else if (from == 3) {
                    ZCMTrace.trace(pageInfo(), "bjob_jz_qywtg_qxg_click");
                }
                Intent intent = new Intent(PublishSelectActivity.this, JobCompanySummaryActivity.class);
                intent.putExtra("names", company_info);
                startActivity(intent);
                finish();
            }
        });
        builder.setNegativeButton("取消", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
            }
        });
        IMAlert imAlert = builder.create();
        imAlert.show();
    }

    /**
     * 认证提示弹框，按发布次数限制上报埋点
     *
     * @param n   发布次数限制
     * @param msg 提示文案
     */
    private void recommendVerifyDialog(String n, String msg) {
        // A prefix that is not numeric throws NumberFormatException from parseInt; only 5, 8 and
        // 10 produce limit traces.
        final int num = Integer.parseInt(n);
        if (num == 5) {
            ZCMTrace.trace(pageInfo(), "pub_limit_5_alert_show");
        } else if (num == 8) {
            ZCMTrace.trace(pageInfo(), "pub_limit_8_alert_show");
        } else if (num == 10) {
            ZCMTrace.trace(pageInfo(), "pub_limit_10_alert_show");
        }
        IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setTitle(msg);
        builder.setEditable(false);
        builder.setPositiveButton("去认证", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
                if (num == 5) {
                    ZCMTrace.trace(pageInfo(), "pub_limit_5_authbtn_click");
                } else if (num == 8) {
                    ZCMTrace.trace(pageInfo(), "pub_limit_8_authbtn_click");
                } else if (num == 10) {
                    ZCMTrace.trace(pageInfo(), "pub_limit_10_authbtn_click");
                }
                ZCMTrace.trace(pageInfo(), "bjob_onrenzhen_btn_click");
                // Verification opens on top without finishing, so the chooser is still there on
                // return.
                Intent intent = new Intent(PublishSelectActivity.this, JobAuthenticationActivity.class);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View v, int which) {
            }
        });
        IMAlert imAlert = builder.create();
        imAlert.show();
    }

    /**
     * 不带次数限制的认证提示弹框
     *
     * @param msg 提示文案
     */
    private void recommendVerifyDialog(String msg) {
        recommendVerifyDialog("0", msg);
    }

    /**
     * Covers only the two publish buttons; cancel stays clickable throughout.
     */
    private void setClickable(boolean bool) {
        fullTimeJobButton.setClickable(bool);
        partTimeJobButton.setClickable(bool);
    }

    /**
     * Index 0 is the full-time button, 1 the part-time button, and 2 the cancel icon, which is
     * used only with BUTTON_VISIBLE_TYPE. Cancel and repeat events are ignored.
     */
    private class PublishAnimatorListener implements Animator.AnimatorListener {

        private int index;
        private int type;

        PublishAnimatorListener(int index, int type) {
            this.index = index;
            this.type = type;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            if (type == BUTTON_VISIBLE_TYPE) {
                switch (index) {
                    case 0:
                        fullTimeJobButton.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        partTimeJobButton.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        cancel.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            } else if (type == TEXT_VISIBLE_TYPE) {
                switch (index) {
                    case 0:
                        fullTimeText.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        partTimeText.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Swaps each button to its final image once its upward move ends.
            if (type == CHANGEIMAGE_TYPE) {
                switch (index) {
                    case 0:
                        fullTimeJobButton.setImageResource(R.drawable.publish_select_fulltime_bg);
                        break;
                    case 1:
                        partTimeJobButton.setImageResource(R.drawable.publish_select_parttime_bg);
                        break;
                    default:
                        break;
                }
            } else if (type == CLOSE_TYPE) {
                // Ends the activity when a close animation completes.
                PublishSelectActivity.this.overridePendingTransition(-1, -1);
                PublishSelectActivity.this.finish();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    /**
     * Applies the animated value to both scale axes of buttons.get(index); the index must follow
     * the buttons list order, with 0 for full-time and 1 for part-time.
     */
    private class PulseAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        private int index;

        PulseAnimatorUpdateListener(int index) {
            this.index = index;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float a = (float) animation.getAnimatedValue();
            ImageView button = buttons.get(index);
            button.setScaleX(a);
            button.setScaleY(a);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK, request code 3 opens part-time publishing with authorityVO.jzurl, and
        // this screen stays open.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 3:
                    Intent intent = new Intent(PublishSelectActivity.this, PartTimePublishActivity.class);
                    intent.putExtra("param_url", authorityVO.jzurl);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }
}
