/*
 * Shows a transitional chooser screen with up to three publish entry buttons (full-time,
 * part-time, live) and a cancel icon, animated while a publish-permission check runs in the
 * background. onCreate builds the views with the entry buttons unclickable, starts the check
 * through JobCheckPublishHelper along with a company-info request, and plays a staggered pulse on
 * the buttons. When the check answers, status records the outcome and stopPulse either swaps the
 * pulse for an expand animation or returns the error to the caller and closes; if neither
 * part-time nor live is offered, the full-time path runs directly. Taps pass through
 * publishClickListener, which diverts companies with a check result to a review dialog and
 * otherwise acts on the permission code. A shared animator list, the status code and the canStop
 * flag tie the animation phases to the check result.
 */
package com.dortefen.client.module.job.publish.view.activity;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.fun.subscriber.SimpleSubscriber;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.RxActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.client.framework.protoconfig.common.CommonRequestListener;
import com.dortefen.client.framework.protoconfig.module.compdetail.service.CompDetailService;
import com.dortefen.client.framework.protoconfig.module.compdetail.vo.JobCompanyInfoVo;
import com.dortefen.client.framework.protoconfig.module.jobpublish.service.JobPublishService;
import com.dortefen.client.framework.protoconfig.module.jobpublish.vo.PublishAuthorityVO;
import com.dortefen.client.framework.user.login.wuba.user.JobUserInfo;
import com.dortefen.client.module.job.publish.R;
import com.dortefen.client.module.job.publish.common.JobCheckPublishHelper;
import com.dortefen.bangjob.job.publish.callback.CheckPublishListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

/**
 * 发布入口页（选择界面）
 */
@Deprecated
public class JobPublishSelectActivity extends RxActivity  {

    /**
     * Containers for the part-time and live entries; checkPublishOnSuccess makes them visible only
     * when the permission result offers part-time or live publishing.
     */
    private LinearLayout partTimeContainerll,livePusherTextll, livePusherButtonll;
    /**
     * publishButtonContainerll is widened to MATCH_PARENT when a button image is swapped at the
     * start of the expand phase; parttimePublishTextll is revealed together with the part-time
     * entry.
     */
    private LinearLayout publishButtonContainerll,parttimePublishTextll;
    private ImageView fullTimeJobButton;
    private ImageView partTimeJobButton,livePusherButton;
    /**
     * Root view whose background colour startAlphaAnimation fades out.
     */
    private RelativeLayout publishSelectBackground;
    private ImageView cancel;
    private TextView fullTimeText;
    private TextView partTimeText,livePusherText;
    private TextView tipDescTv;

    /**
     * Outcome of the permission check: -1 while pending, THREE_BUTTON after success, FAIL_PUBLISH
     * after an error. stopPulse and toFullTimePublishActivity act only on the last two values.
     */
    private int status = -1;
    /**
     * Error text from the failed check; it is shown as a failure toast and returned to the caller
     * under the "resultString" extra.
     */
    private String result_msg = "";
    /**
     * Company summary cached by getCompanyInfo and handed to the company-summary editor; it stays
     * empty if that request has not delivered a value.
     */
    private String company_info = "";
    private static final String TAG = "JobPublishSelectActivity";
    private static final int FAIL_PUBLISH = 0;
    private static final int FULLTIME_CLICK = 2;
    private static final int PARTTIME_CLICK = 3;
    /**
     * Codes compared against authorityVO.ptcode in handleFullTimePublishClick: the first opens the
     * verification dialog, the second the dialog that leads to editing company info.
     */
    public static final int PUBLISH_VERIFY_CODE = -100;
    public static final int PUBLISH_COMPANY_DENIED_CODE = -101;

    /**
     * Serves as the success value of status, as the number of entry buttons looped over in
     * initTranslate and initScale, and as the PublishAnimatorListener index that stands for the
     * cancel icon.
     */
    private static final int THREE_BUTTON = 3;

    /**
     * Animators of the current phase: nine pulse animators (three per button) at first, then,
     * after removeAnimators, six translations and three scales for the expand phase.
     * startAnimators and stopAnimators act on whatever the list holds at that moment.
     */
    private ArrayList<ValueAnimator> mAnimators;
    /**
     * Buttons in index order 0 full-time, 1 part-time, 2 live; both animator listener classes look
     * buttons up by this index, so the order must match.
     */
    private ArrayList<ImageView> buttons;
    /**
     * Becomes true one second after initPulse runs; while it is false, stopPulse and
     * toFullTimePublishActivity postpone the phase change by a second so the pulse is seen first.
     */
    private boolean canStop = false;
    /**
     * Hosts the delayed phase changes; onDestroy empties its queue so they cannot run after the
     * activity is gone.
     */
    private final Handler mHandler = new Handler();

    /**
     * Result of the permission check; null until checkPublishOnSuccess, and
     * handleFullTimePublishClick closes the screen while it is still null.
     */
    private PublishAuthorityVO authorityVO;
    //判断兼职招聘是否可以进行点击
    private boolean canPublishJz;

    //兼职招聘的发布来源
    public static String publishSource = "";

    /**
     * Set in checkPublishOnSuccess when showLiveGift is 1; selects the gift image for the live
     * button when images are swapped.
     */
    private boolean isShowGiftIcon = false;

    /**
     * Type codes for PublishAnimatorListener: show a button on start, swap images on end, show a
     * label on start, and finish on end. CLOSE_TYPE is also passed as the listener index.
     */
    public static int BUTTON_VISIBLE_TYPE = 1;
    public static int CHANGEIMAGE_TYPE = 2;
    public static int TEXT_VISIBLE_TYPE = 3;
    public static int CLOSE_TYPE = 0;

    /**
     * ARGB colours for the background fade: white at alpha 0xe8 fading to fully transparent white.
     */
    private static int BEGIN_BACKGROUND = 0xe8ffffff;
    private static int END_BACKGROUND = 0x00ffffff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initAnimator must follow initView, since it puts the found button views into buttons and
        // animates cancel; initData only starts asynchronous requests whose callbacks arrive
        // later.
        initView();
        initData();
        initAnimator();
    }

    private void initView(){
        // Same fade pair as the overridden finish, so opening and closing look alike.
        setContentView(R.layout.cm_jobpublish_select_model_act);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        publishSelectBackground = (RelativeLayout)findViewById(R.id.publish_select_background);
        tipDescTv = (TextView) findViewById(R.id.publish_desc_tv);
        publishButtonContainerll= (LinearLayout)findViewById(R.id.publish_button_container_ll);
        fullTimeJobButton = (ImageView) findViewById(R.id.fullTime_publish_button);
        partTimeJobButton = (ImageView) findViewById(R.id.partTime_publish_button);
        livePusherButton= (ImageView) findViewById(R.id.live_pusher_button);
        livePusherButtonll = (LinearLayout) findViewById(R.id.live_pusher_button_ll);
        partTimeContainerll = (LinearLayout) findViewById(R.id.partTime_publish_ll);
        fullTimeText = (TextView) findViewById(R.id.fullTime_publish_text);
        partTimeText = (TextView) findViewById(R.id.partTime_publish_text);
        livePusherText= (TextView) findViewById(R.id.live_pusher_text);
        livePusherTextll = (LinearLayout) findViewById(R.id.live_pusher_text_ll);
        parttimePublishTextll = (LinearLayout) findViewById(R.id.parttime_publish_text_ll);
        cancel = (ImageView) findViewById(R.id.cancel);
        // Taps go to this activity's onClick. The entry buttons stay unclickable until the check
        // succeeds, while cancel stays usable throughout.
        fullTimeJobButton.setOnClickListener(this);
        partTimeJobButton.setOnClickListener(this);
        livePusherButton.setOnClickListener(this);
        cancel.setOnClickListener(this);
        setClickable(false);
    }

    private void initData(){
        // publishSource is read once when the helper is built and reset to empty in either
        // callback, so a value set by a caller applies to a single opening.
        JobCheckPublishHelper publishHelper=new JobCheckPublishHelper(this,pageInfo(),publishSource);
        publishHelper.setShowBusy(false);
        publishHelper.setBlocking(false);
        publishHelper.setCheckPublishListener(new CheckPublishListener() {
            @Override
            public void checkPublishOnSuccess(PublishAuthorityVO authorityVO) {
                //重置标记
                publishSource = "";

                JobPublishSelectActivity.this.authorityVO=authorityVO;
                // Only the exact string "true" counts; null or any other text gives false.
                canPublishJz = "true".equals(JobPublishSelectActivity.this.authorityVO.canPulishJz);
                status = THREE_BUTTON;
                // Sets each label's horizontal offset to the pixel value of 0 dp before the expand
                // animation reveals the labels.
                fullTimeText.setTranslationX(DensityUtil.dip2px(JobPublishSelectActivity.this,0));
                partTimeText.setTranslationX(DensityUtil.dip2px(JobPublishSelectActivity.this,0));
                livePusherText.setTranslationX(DensityUtil.dip2px(JobPublishSelectActivity.this,0));
                // An empty or absent publishMsg falls back to the default tip resource; either
                // text is rendered as HTML.
                if(JobPublishSelectActivity.this.authorityVO!=null&&!StringUtils.isEmpty(JobPublishSelectActivity.this.authorityVO.publishMsg)){
                    tipDescTv.setText(Html.fromHtml(JobPublishSelectActivity.this.authorityVO.publishMsg));
                }else{
                    tipDescTv.setText(Html.fromHtml(getResources().getString(R.string.cm_jobpublish_tip_desc)));
                }
                ZCMTrace.trace(pageInfo(),"bjob_tab_publish_two_button");
                // Entry buttons accept taps only from here on.
                setClickable(true);

                Logger.d(TAG,"authorityVO:"+authorityVO.toString());
                //不展示直播和新版兼职时，直接走全职发布
                if (JobPublishSelectActivity.this.authorityVO.showLive == 0 && JobPublishSelectActivity.this.authorityVO.isShowJZNew == 0){
                    tipDescTv.setVisibility(View.GONE);
                    toFullTimePublishActivity();
                }else {
                    // Ends the pulse and starts the expand animation, immediately or one second
                    // later; the visibility changes below apply at once.
                    stopPulse();
                    if (JobPublishSelectActivity.this.authorityVO.showLive == 1){
                        ZCMTrace.trace(pageInfo(),"zcm_live_publish_live_show");
                        livePusherTextll.setVisibility(View.VISIBLE);
                        livePusherButtonll.setVisibility(View.VISIBLE);
                        if (JobPublishSelectActivity.this.authorityVO.showLiveGift ==1){
                            isShowGiftIcon = true;
                            // The gift trace is sent only when a gift strategy is present.
                            if (!StringUtils.isEmpty(JobPublishSelectActivity.this.authorityVO.giftStrategy))
                                ZCMTrace.trace(pageInfo(),"zcm_live_operation_gift_show",JobPublishSelectActivity.this.authorityVO.giftStrategy,"fb");

                        }
                    }
                    if (JobPublishSelectActivity.this.authorityVO.isShowJZNew == 1){
                        ZCMTrace.trace(pageInfo(),"zcm_live_publish_live_show");
                        parttimePublishTextll.setVisibility(View.VISIBLE);
                        partTimeContainerll.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void checkPublishOnError(String msg) {
                //重置标记
                publishSource = "";
                result_msg = msg;
                // With FAIL_PUBLISH, stopPulse returns the message to the caller and closes the
                // screen.
                status = FAIL_PUBLISH;
                stopPulse();
            }
        });
        // The company-info request runs independently of the permission check, so company_info may
        // still be empty when the edit dialog uses it.
        publishHelper.jobPublishLoadData();
        getCompanyInfo();
    }

    private void initAnimator() {
        mAnimators = new ArrayList<>();
        buttons = new ArrayList<>();
        // Added in index order 0, 1, 2 to match the listener indices.
        buttons.add(fullTimeJobButton);
        buttons.add(partTimeJobButton);
        buttons.add(livePusherButton);

        // Rotates cancel from -45 to 0 degrees over 160 ms after a 200 ms delay; the listener
        // index THREE_BUTTON with BUTTON_VISIBLE_TYPE makes cancel visible when the rotation
        // starts.
        rotateCancel(-45.f, 0f, BUTTON_VISIBLE_TYPE, 160, 200);
        startPulse();
    }

    /**
     * The animator starts at once and is not stored in mAnimators, so stopAnimators never stops
     * it.
     */
    private void rotateCancel(float start, float end, int type, int duration, int startDelay) {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(cancel, "rotation", start, end);
        fadeIn.setDuration(duration);
        fadeIn.setStartDelay(startDelay);
        fadeIn.addListener(new PublishAnimatorListener(THREE_BUTTON, type));
        fadeIn.start();
    }

    /**
     * Builds the nine pulse animators into mAnimators, then starts all of them.
     */
    private void startPulse() {
        initPulse();
        startAnimators();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        super.onClick(v);
        // Calls after the tracking and base handlers, dispatching on the view id.
        if (v.getId() == R.id.cancel) {
            handleCloseClick();

        } else if (v.getId() == R.id.fullTime_publish_button) {
            publishClickListener(1);
            ZCMTrace.trace(pageInfo(), "bjob_tab_publish_fulltime_click");
        } else if (v.getId() == R.id.partTime_publish_button) {
            publishClickListener(2);
            ZCMTrace.trace(pageInfo(), "bjob_tab_publish_parttime_click");
        }else if (v.getId() == R.id.live_pusher_button){
            ZCMTrace.trace(pageInfo(), "zcm_live_publish_live_click");
            // Opens the live pusher screen with 0L; this screen stays open behind it.
            Docker.getGlobalVisitor().getLiveManager().toPusherActivity(this, 0L);
        }
    }
    /**
     * type 1 means full-time, 2 part-time. When the check result carries a company check result,
     * only the review dialog opens and both its success and failure close this screen; if
     * CompDetailService is unavailable the tap does nothing.
     */
    private void publishClickListener(int type) {
     //是否为异常企业--展示审核提示框
        if(authorityVO != null && authorityVO.jobCompanyInfoCheckResultVo != null){
           final CompDetailService businessService = Docker.getModuleGlobalManager().getModuleApi(CompDetailService.class);
            if(businessService != null){
                businessService.openCompanyDetailTipsDialog(this, authorityVO.jobCompanyInfoCheckResultVo, false, new CommonRequestListener() {
                    @Override
                    public void onSuccess(Object object) {
                        JobPublishSelectActivity.this.finish();
                    }

                    @Override
                    public void onFailure() {
                        JobPublishSelectActivity.this.finish();
                    }
                });
            }
        }else{//正常企业进行直接跳转发布
           // Any type other than 1 or 2 does nothing.
           if (type == 1) {
               handleFullTimePublishClick();
           } else if (type == 2) {
               handlePartTimePublishClick();
           }
        }
    }

    /**
     * With canStop already true the phase change runs now; otherwise it is posted on mHandler for
     * one second later and runs then without rechecking canStop. THREE_BUTTON clears the pulse and
     * plays the expand animation; FAIL_PUBLISH reports the error and finishes. While status is
     * still -1 the animators are only stopped.
     */
    private void stopPulse() {
        if (canStop) {
            stopAnimators();
            if (status == THREE_BUTTON) {
                stopAnimators();
                // Clearing the list before publishAnimation keeps the pulse animators out of the
                // next startAnimators call.
                removeAnimators();
                publishAnimation();
            } else if (status == FAIL_PUBLISH) {
                stopAnimators();
                removeAnimators();
                // The intent that opened this screen is reused as result data, carrying result_msg
                // under "resultString" with RESULT_OK.
                Intent data = getIntent();
                data.putExtra("resultString", result_msg);
                IMCustomToast.showFail(this, result_msg);
                setResult(RESULT_OK, data);
                finish();
            }
        } else {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    stopAnimators();
                    if (status == THREE_BUTTON) {
                        stopAnimators();
                        removeAnimators();
                        publishAnimation();
                    } else if (status == FAIL_PUBLISH) {
                        stopAnimators();
                        removeAnimators();
                        Intent data = getIntent();
                        data.putExtra("resultString", result_msg);
                        IMCustomToast.showFail(getApplicationContext(), result_msg);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                }
            };
            mHandler.postDelayed(runnable, 1000);
        }
    }

    /**
     * Called only from the success callback after status is set to THREE_BUTTON, so the immediate
     * branch goes ahead; the delayed branch skips the status check. Either way the pulse is
     * stopped and cleared, and publishClickListener(1) applies the same checks as a tap on the
     * full-time button.
     */
    private void toFullTimePublishActivity() {
        if (canStop) {
            stopAnimators();
            if (status == THREE_BUTTON) {
                stopAnimators();
                removeAnimators();
                publishClickListener(1);
            }

        } else {
            //延时后再停止动画并跳转
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    stopAnimators();
                    removeAnimators();
                    publishClickListener(1);
                }
            };
            mHandler.postDelayed(runnable, 1000);

        }
    }

    /**
     * Stops and drops the current animators before closing so none keep driving views during the
     * exit transition.
     */
    private void handleCloseClick() {
        stopAnimators();
        removeAnimators();
        finish();
    }

    /**
     * 处理 非直聘点击事件
     */
    private void handlePartTimePublishClick() {
        // The trace below is still sent because finish only schedules the close.
        Docker.getGlobalVisitor().goToNumberParttimePublish(this);
        //跳转到新页面之后，销毁当前过渡页面
        finish();
        ZCMTrace.trace(pageInfo(), "bjob_publish_new_parttime_click");
    }
    /**
     * Does nothing when CompDetailService is unavailable. The subscription goes through
     * addSubscription; errors are handed to the base subscriber and leave company_info unchanged,
     * while each onNext overwrites it with the latest summary.
     */
    private void getCompanyInfo(){
        CompDetailService businessService = Docker.getModuleGlobalManager().getModuleApi(CompDetailService.class);
        if(businessService != null){
            addSubscription(businessService.getCompanyInfoRequest().subscribe(new SimpleSubscriber<JobCompanyInfoVo>(){
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(JobCompanyInfoVo next) {
                    super.onNext(next);
                    company_info = next.summary;
                }
            }));
        }
    }

    /**
     * 处理 直聘 点击事件
     */
    private void handleFullTimePublishClick() {
        // Without a check result there is nothing to act on, so the screen closes.
        if(authorityVO == null){
            finish();
            return;
        }
        // ptcode 0 records the show event with the user's createqy value ("0" when there is no
        // user) and closes; a code other than 0, -100 or -101 leaves the screen open without
        // action.
        if (authorityVO.ptcode == 0) {
            String creatQy = JobUserInfo.getInstance()!=null?JobUserInfo.getInstance().getCreateqy():"0";
            ZCMTrace.trace(pageInfo(), "bjob_ptfb_yemzx_show", "101", creatQy);
            finish();

        } else if (authorityVO.ptcode == PUBLISH_VERIFY_CODE) {
            // ptresultmsg may carry an id and a title joined by '&'; recommendVerify splits it.
            recommendVerify(authorityVO.ptresultmsg);
            ZCMTrace.trace(pageInfo(), "bjob_onrenzhen_sxalert_show");
        } else if (authorityVO.ptcode == PUBLISH_COMPANY_DENIED_CODE) {
            // from = 2 selects the trace sent when the dialog's modify button is pressed.
            recommendEditCompanyInfo(authorityVO.ptresultmsg,2);
            ZCMTrace.trace(pageInfo(), "bjob_shenhefail_alert_show");
        }
    }


    /**
     * Each 1000 ms pulse has 11 keyframes, so 10 steps of 100 ms: a button goes from 0.625 to 1 at
     * 100 ms and peaks at 1.375 at 200 ms and at 700 ms. The first run also fades the button in
     * and shows it on start; repeatAnim begins at delay + 1000 ms, when the first run ends, starts
     * from 1 instead of 0.625, and repeats until stopAnimators cancels it.
     */
    private void initPulse() {
        // Sets canStop one second after the pulse is built, matching the length of one pulse run.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                canStop = true;
            }
        };
        handler.postDelayed(runnable, 1000);
        // Start delays stagger the buttons: full-time at 300 ms, part-time at 420 ms, live at 640
        // ms.
        int[] delays = {300, 420, 640};

        for (int i = 0; i < 3; i++) {
            ValueAnimator anim = ValueAnimator.ofFloat(0.625f, 1.f, 1.375f, 1.f, 1.f, 1.f, 1.f, 1.375f, 1.f, 1.f, 1.f);
            anim.setDuration(1000);
            anim.setStartDelay(delays[i]);
            anim.addUpdateListener(new PulseAnimatorUpdateListener(i));
            anim.addListener(new PublishAnimatorListener(i, BUTTON_VISIBLE_TYPE));
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(buttons.get(i), "alpha", 0.f, 1.f);
            fadeIn.setDuration(1000);
            fadeIn.setStartDelay(delays[i]);
            ValueAnimator repeatAnim = ValueAnimator.ofFloat(1.f, 1.f, 1.375f, 1.f, 1.f, 1.f, 1.f, 1.375f, 1.f, 1.f, 1.f);
            repeatAnim.setDuration(1000);
            repeatAnim.setStartDelay(delays[i] + 1000);
            repeatAnim.addUpdateListener(new PulseAnimatorUpdateListener(i));
            repeatAnim.setRepeatCount(ValueAnimator.INFINITE);
            // Three animators per button, nine in all, in the order first run, fade, repeat.
            mAnimators.add(anim);
            mAnimators.add(fadeIn);
            mAnimators.add(repeatAnim);
        }
    }

    /**
     * With status THREE_BUTTON each button moves up 70 dp while its horizontal offset targets 0
     * dp; otherwise it stays in place. The vertical move lasts only 10 ms and its end listener
     * widens the container and swaps the button image, so the image changes almost as soon as the
     * expand phase starts.
     */
    private void initTranslate() {
        ObjectAnimator translate_y;
        ObjectAnimator translate_x;
        for (int i = 0; i < THREE_BUTTON; i++) {
            if (i == 0) {
                if (status == THREE_BUTTON) {
                    translate_y = ObjectAnimator.ofFloat(fullTimeJobButton, "translationY",
                            0f, DensityUtil.dip2px(this, -70));
                    translate_x = ObjectAnimator.ofFloat(fullTimeJobButton, "translationX",
                            0f, DensityUtil.dip2px(this, 0));
                } else {
                    translate_y = ObjectAnimator.ofFloat(fullTimeJobButton, "translationY", 0f, 0f);
                    translate_x = ObjectAnimator.ofFloat(fullTimeJobButton, "translationX", 0f, 0f);
                }

            } else if (i == 1) {
                if (status == THREE_BUTTON) {
                    translate_y = ObjectAnimator.ofFloat(partTimeJobButton, "translationY",
                            0f, DensityUtil.dip2px(this, -70));
                    translate_x = ObjectAnimator.ofFloat(partTimeJobButton, "translationX",
                            0f, DensityUtil.dip2px(this, 0));
                } else {
                    translate_y = ObjectAnimator.ofFloat(partTimeJobButton, "translationY", 0f, 0f);
                    translate_x = ObjectAnimator.ofFloat(partTimeJobButton, "translationX", 0f, 0f);
                }

            } else {
                if (status == THREE_BUTTON) {
                    translate_y = ObjectAnimator.ofFloat(livePusherButton, "translationY",
                            0f, DensityUtil.dip2px(this, -70));
                    translate_x = ObjectAnimator.ofFloat(livePusherButton, "translationX",
                            0f, DensityUtil.dip2px(this, 0));
                } else {
                    translate_y = ObjectAnimator.ofFloat(livePusherButton, "translationY", 0f, 0f);
                    translate_x = ObjectAnimator.ofFloat(livePusherButton, "translationX", 0f, 0f);
                }
            }
            translate_y.setDuration(10);
            translate_y.addListener(new PublishAnimatorListener(i, CHANGEIMAGE_TYPE));
            mAnimators.add(translate_y);
            // The horizontal animator keeps the default duration and has no listener.
            mAnimators.add(translate_x);
        }
    }

    /**
     * Each button grows from 1x to 7.5x over 200 ms while its label scales by (value - 1) / 6.5,
     * which maps 1 to 0 and 7.5 to 1; at value 4.25 the label is at 0.5. The TEXT_VISIBLE_TYPE
     * listener shows the label when the scale starts.
     */
    private void initScale() {
        for (int i = 0; i < THREE_BUTTON; i++) {
            ValueAnimator scale = ValueAnimator.ofFloat(1.f, 7.5f);
            scale.setDuration(200);
            // Final copy of the loop counter so the anonymous listener can capture it.
            final int index = i;
            scale.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    if (index == 0) {
                        fullTimeJobButton.setScaleX(value);
                        fullTimeJobButton.setScaleY(value);
                        fullTimeText.setScaleX((value - 1) / 6.5f);
                        fullTimeText.setScaleY((value - 1) / 6.5f);

                    } else if (index == 1) {
                        partTimeJobButton.setScaleX(value);
                        partTimeJobButton.setScaleY(value);
                        partTimeText.setScaleX((value - 1) / 6.5f);
                        partTimeText.setScaleY((value - 1) / 6.5f);

                    } else if (index == 2) {
                        livePusherButton.setScaleX(value);
                        livePusherButton.setScaleY(value);
                        livePusherText.setScaleX((value - 1) / 6.5f);
                        livePusherText.setScaleY((value - 1) / 6.5f);
                    }
                }
            });
            scale.addListener(new PublishAnimatorListener(i, TEXT_VISIBLE_TYPE));
            mAnimators.add(scale);
        }
    }

    /**
     * Fades all three buttons and labels from alpha 1 to 0 over 200 ms and, in parallel, clears
     * the background; neither animator goes into mAnimators, so stopAnimators leaves them alone.
     */
    private void startAlphaAnimation() {
        ValueAnimator anim = ValueAnimator.ofFloat(1.f, 0.f);
        anim.setDuration(200);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                fullTimeText.setAlpha(value);
                fullTimeJobButton.setAlpha(value);
                partTimeText.setAlpha(value);
                partTimeJobButton.setAlpha(value);
                livePusherText.setAlpha(value);
                livePusherButton.setAlpha(value);
            }
        });
        // ArgbEvaluator blends each colour channel separately instead of interpolating the packed
        // int; the fade runs 240 ms after a 120 ms delay, so the CLOSE_TYPE end listener finishes
        // the screen at 360 ms, after the 200 ms alpha fade is done.
        ValueAnimator anim1 = ObjectAnimator.ofInt(publishSelectBackground, "backgroundColor", new int[]{BEGIN_BACKGROUND, END_BACKGROUND});
        anim1.setDuration(240);
        anim1.setStartDelay(120);
        anim1.setEvaluator(new ArgbEvaluator());
        anim1.addListener(new PublishAnimatorListener(CLOSE_TYPE, CLOSE_TYPE));
        anim.start();
        anim1.start();
    }

    /**
     * Expects mAnimators to have been cleared, so only the nine expand animators start.
     */
    private void publishAnimation() {
        initTranslate();
        initScale();
        startAnimators();
    }

    /**
     * Starts every animator in the list; calling start on an animator again restarts it from the
     * beginning.
     */
    private void startAnimators() {
        for (int i = 0; i < mAnimators.size(); i++) {
            mAnimators.get(i).start();
        }
    }

    /**
     * cancel() notifies listeners of the cancel and the end; removing the listeners afterwards
     * keeps the following end() from driving the views or firing callbacks again, so a cancelled
     * view keeps the value it had.
     */
    private void stopAnimators() {
        if (mAnimators != null) {
            for (ValueAnimator anim : mAnimators) {
                if (anim != null && anim.isStarted()) {
                    anim.cancel();
                    anim.removeAllUpdateListeners();
                    anim.removeAllListeners();
                    anim.end();
                }
            }
        }
    }

    /**
     * Drops the animators so later startAnimators calls skip them; the null check guards calls
     * made before initAnimator.
     */
    private void removeAnimators() {
        if (mAnimators != null) {
            mAnimators.clear();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the delayed stopPulse and toFullTimePublishActivity callbacks so they cannot touch
        // a destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Every close, including from callbacks, plays the same fade pair.
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Returns early when the full-time or the part-time button already has the requested
     * visibility. Otherwise all three buttons take it; GONE or INVISIBLE stops the animators, and
     * any other value restarts everything in mAnimators from the beginning.
     */
    public void setVisibility(int visible) {
        if (fullTimeJobButton.getVisibility() == visible || partTimeJobButton.getVisibility() == visible) {
            return;
        }
        fullTimeJobButton.setVisibility(visible);
        partTimeJobButton.setVisibility(visible);
        livePusherButton.setVisibility(visible);
        if (visible == View.GONE || visible == View.INVISIBLE) {
            stopAnimators();
        } else {
            startAnimators();
        }
    }

    /**
     * Applies a pulse animator's value as a uniform X and Y scale on the button at its index in
     * buttons.
     */
    private class PulseAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        private int index;

        PulseAnimatorUpdateListener(int index) {
            this.index = index;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            ImageView button = buttons.get(index);
            button.setScaleX(value);
            button.setScaleY(value);

        }
    }
    /**
     * index 0 to 2 picks a button or label and 3 the cancel icon; type decides whether it acts on
     * animation start (show a view) or end (swap image, or finish). Cancel and repeat events are
     * ignored.
     */
    private class PublishAnimatorListener implements ValueAnimator.AnimatorListener {

        private int index;
        private int type;

        PublishAnimatorListener(int index, int type) {
            this.index = index;
            this.type = type; //BUTTON_VISIBLE_TYPE CHANGEIMAGE_TYPE
        }

        @Override
        public void onAnimationStart(Animator animation) {
            if (type == BUTTON_VISIBLE_TYPE) {
                if (index == 0) {
                    fullTimeJobButton.setVisibility(View.VISIBLE);
                } else if (index == 1) {
                    partTimeJobButton.setVisibility(View.VISIBLE);
                } else if (index ==2){
                    livePusherButton.setVisibility(View.VISIBLE);
                }else if (index == 3){
                    cancel.setVisibility(View.VISIBLE);
                }

            } else if (type == TEXT_VISIBLE_TYPE) {
                if (index == 0) {
                    fullTimeText.setVisibility(View.VISIBLE);
                } else if (index == 1) {
                    partTimeText.setVisibility(View.VISIBLE);
                }else if (index == 2){
                    livePusherText.setVisibility(View.VISIBLE);
                }

            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Widens the container to MATCH_PARENT, then swaps the button image; the live button
            // takes the gift image when isShowGiftIcon is set.
            if (type == CHANGEIMAGE_TYPE) {
                RelativeLayout.LayoutParams margin = (RelativeLayout.LayoutParams)publishButtonContainerll.getLayoutParams();
                margin.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                publishButtonContainerll.setLayoutParams(margin);

                if (index == 0) {
                    fullTimeJobButton.setImageResource(R.drawable.cm_jobpublish_select_fulltime_bg);
                } else if (index == 1) {
                    partTimeJobButton.setImageResource(R.drawable.cm_jobpublish_select_parttime_bg);
                }else if (index ==2){
                    //是否展示礼物
                    if (isShowGiftIcon){
                        livePusherButton.setImageResource(R.drawable.cm_jobpublish_select_live_gift_bg);
                    }else {
                        livePusherButton.setImageResource(R.drawable.cm_jobpublish_select_live_bg);
                    }
                }

            } else if (type == CLOSE_TYPE) {
                // Closes the screen after the background fade; finish then applies its own fade
                // pair.
                overridePendingTransition(-1,-1);
                finish();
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
     * A message such as "5&Title" is split into id "5" and title "Title"; without '&' the whole
     * message is the title and id 0 is used. The part before the first '&' must parse as an
     * integer, and only the first two parts are read.
     */
    private void recommendVerify(String msg) {
        if (msg.contains("&")) {
            String[] dlgArray = msg.split("&");
            recommendVerifyDialog(dlgArray[0], dlgArray[1]);
        } else {
            recommendVerifyDialog(msg);
        }
    }

    /**
     * from selects the trace sent on the modify button (2 or 3). The modify button opens the
     * company summary editor with the cached company_info and closes this screen; cancel leaves
     * this screen open.
     */
    private void recommendEditCompanyInfo(String title, final int from) {
        IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setTitle(title);
        builder.setEditable(false);
        builder.setPositiveButton("去修改", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int which) {
                if (from == 2) {
                    ZCMTrace.trace(pageInfo(), "bjob_gomodify_btn_click");
                }else if (from == 3){
                    ZCMTrace.trace(pageInfo(), "bjob_jz_qywtg_qxg_click");
                }

                // Without JobPublishService no editor opens, but the screen still closes.
                JobPublishService jobPublishService = Docker.getModuleGlobalManager().getModuleApi(JobPublishService.class);
                if(jobPublishService != null){
                    jobPublishService.openCompanySummary(JobPublishSelectActivity.this,company_info);
                }
                finish();
            }
        });

        builder.setNegativeButton("取消", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int which) {

            }
        });
        builder.create().show();
    }


    /**
     * id 5, 8 or 10 selects a limit-specific trace when the dialog shows and when its verify
     * button is pressed; other ids send only the general click trace. The verify button opens the
     * verification list through the router with the button's context and leaves this screen open.
     */
    private void recommendVerifyDialog(String id, String titleText) {
        final int num = Integer.parseInt(id);
        if (num == 5) {
            ZCMTrace.trace(pageInfo(), "pub_limit_5_alert_show");
        } else if (num == 8) {
            ZCMTrace.trace(pageInfo(), "pub_limit_8_alert_show");
        } else if (num == 10) {
            ZCMTrace.trace(pageInfo(), "pub_limit_10_alert_show");
        }
        IMAlert.Builder builder = new IMAlert.Builder(this);
        builder.setTitle(titleText);
        builder.setEditable(false);
        builder.setPositiveButton("去认证", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int which) {
                if (num == 5) {
                    ZCMTrace.trace(pageInfo(), "pub_limit_5_authbtn_click");
                } else if (num == 8) {
                    ZCMTrace.trace(pageInfo(), "pub_limit_8_authbtn_click");
                } else if (num == 10) {
                    ZCMTrace.trace(pageInfo(), "pub_limit_10_authbtn_click");
                }
                ZCMTrace.trace(pageInfo(), "bjob_onrenzhen_btn_click");
                RouterPacketHelper.openAuthList(0).jump(view.getContext());
            }
        });

        builder.setNegativeButton("取消", new IMAlert.IOnClickListener() {
            @Override
            public void onClick(View view, int which) {

            }
        });
        builder.create().show();
    }

    /**
     * Uses id 0, which matches none of the limit-specific traces.
     */
    private void recommendVerifyDialog(String title) {
        recommendVerifyDialog("0", title);
    }

    /**
     * Only the entry buttons are toggled; cancel stays clickable.
     */
    private void setClickable(boolean clickable) {
        fullTimeJobButton.setClickable(clickable);
        partTimeJobButton.setClickable(clickable);
        livePusherButton.setClickable(clickable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class; this screen handles no results itself.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
