/*
 * Runs a two-page reminder dialog built from a PromiseReminderBean. Construction binds views,
 * creates two countdown timers and immediately shows page one. Each page plays an animation loaded
 * from a URL, counts down before revealing its close icon, and after a delay reveals a pulsing
 * confirm button. Confirming page one switches to page two, while the close icons and page two's
 * confirm report the choice to OpenAiInterViewManager and dismiss. dismiss() stops both timers and
 * every animator kept in breathingAnimators, and each page show and click is traced with the
 * bean's fields.
 */
package com.dortefen.jobb.information.interview.view.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.api.router.ZPRouterProvider;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.information.interview.bean.PromiseReminderBean;
import com.dortefen.jobb.information.interview.manager.OpenAiInterViewManager;
import com.dortefen.jobb.information.interview.manager.OpenAiInterViewManager.PopupBtnType;
import com.dortefen.jobb.information.interview.utils.TraceMapJsonUtil;
import com.dortefen.jobb.information.interview.utils.ZpbAiHtmlUtils;
import com.dortefen.jobb.information.interview.view.widget.lottie.ZpbLottieLoader;
import com.dortefen.jobb.information.interview.view.widget.lottie.ZpbLottieView;
import com.dortefen.jobb.information.view.widgets.base.BaseDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

public class PromiseReminderDialog extends BaseDialog implements View.OnClickListener {

    private Context mContext;
    PromiseReminderBean mReminderBean;
    private ImageView ivFirstClose;
    private ImageView ivSecondClose;
    private ZpbLottieView zpbFirstLottieView;
    private ZpbLottieView zpbSecondLottieView;
    private TextView tvCenterText;
    private TextView ivConfirm;
    private TextView ivSecondConfirm;
    private CountDownTimer firstCountDownTimer;
    private CountDownTimer secondCountDownTimer;
    private TextView firstCountdown;
    private TextView secondCountdown;
    private ConstraintLayout groupFirstPage;
    private ConstraintLayout groupSecondPage;
    /**
     * Holds every pulse animation started, so dismiss can cancel them; they repeat forever
     * otherwise.
     */
    private final List<AnimatorSet> breathingAnimators = new ArrayList<>();

    // 倒计时时间
    private static final int COUNTDOWN_TIME = 4000;
    private static final int ANIMATION_DELAY = 2000;
    /**
     * One countdown update per second.
     */
    private static final int COUNTDOWN_INTERVAL = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (null != window) {
            final WindowManager.LayoutParams attributes = window.getAttributes();
            if (null != attributes) {
                // 0.85 darkens the content behind the dialog heavily; the dim takes effect only
                // with FLAG_DIM_BEHIND added below.
                attributes.dimAmount = 0.85f;
                window.setAttributes(attributes);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }

    /**
     * A null bean dismisses and returns before views and timers exist. createDialog already
     * returns null in that case.
     */
    public PromiseReminderDialog(Context context, PromiseReminderBean promiseReminderBean) {
        super(context, R.style.zpb_information_comp_dtl_dialog_editText_bar);
        mContext = context;
        if (promiseReminderBean == null) {
            dismiss();
            return;
        }
        mReminderBean = promiseReminderBean;
        initView();
        initData();
    }

    private void initView() {
        setContentView(R.layout.zpb_information_ai_dialog_promise_reminder);
        firstCountdown = findViewById(R.id.first_countdown);
        ivFirstClose = findViewById(R.id.iv_first_close);
        zpbFirstLottieView = findViewById(R.id.zpb_first_lottie_view);
        tvCenterText = findViewById(R.id.tv_center_text);
        ivConfirm = findViewById(R.id.iv_confirm);
        groupFirstPage = findViewById(R.id.const_first);

        secondCountdown = findViewById(R.id.second_countdown);
        ivSecondClose = findViewById(R.id.iv_second_close);
        zpbSecondLottieView = findViewById(R.id.zpb_second_lottie_view);
        ivSecondConfirm = findViewById(R.id.iv_second_confirm);
        groupSecondPage = findViewById(R.id.const_second);
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        ivFirstClose.setOnClickListener(this);
        ivConfirm.setOnClickListener(this);
        ivSecondClose.setOnClickListener(this);
        ivSecondConfirm.setOnClickListener(this);

        // 第一页倒计时器
        firstCountDownTimer = new CountDownTimer(COUNTDOWN_TIME + 200, COUNTDOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The first timer runs 4200 ms, so ticks arrive near 4200, 3200, 2200 and 1200 ms
                // and show 4, 3, 2, 1. The extra 200 ms keeps a slightly late first tick from
                // truncating to 3.
                int secondsRemaining = (int) (millisUntilFinished / 1000);
                firstCountdown.setText(String.valueOf(secondsRemaining));
            }

            @Override
            public void onFinish() {
                if (firstCountdown != null && ivFirstClose != null) {
                    firstCountdown.setVisibility(View.GONE);
                    // Swapping the number for the close icon gives the first way to leave page one
                    // other than confirm, since back is ignored.
                    ivFirstClose.setVisibility(View.VISIBLE);
                }
                firstCountDownTimer.cancel();
            }
        };

        // 第二页倒计时器
        secondCountDownTimer = new CountDownTimer(COUNTDOWN_TIME + 1000 + 200, COUNTDOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The second timer runs 5200 ms, so the same division shows 5, 4, 3, 2, 1.
                int secondsRemaining = (int) (millisUntilFinished / 1000);
                secondCountdown.setText(String.valueOf(secondsRemaining));
            }

            @Override
            public void onFinish() {
                if (secondCountdown != null && ivSecondClose != null) {
                    secondCountdown.setVisibility(View.GONE);
                    ivSecondClose.setVisibility(View.VISIBLE);
                }
                secondCountDownTimer.cancel();
            }
        };
        // Page one starts from the constructor, so its timer is already running before show() is
        // called.
        showFirstPage();
    }

    private void showFirstPage() {
        groupFirstPage.setVisibility(View.VISIBLE);
        groupSecondPage.setVisibility(View.GONE);
        // Hidden until the first timer's onFinish reveals it.
        ivFirstClose.setVisibility(View.GONE);
        currentTrace("zp_b_aiinterview_promise_reminder_first_page_show");

        // 加载lottie
        ZpbLottieLoader.loadFromUrl(zpbFirstLottieView, mReminderBean.firstAnimation, false, true, null);
        // Plays even when the system has animations turned off.
        zpbFirstLottieView.setIgnoreDisabledSystemAnimations(true);
        zpbFirstLottieView.playAnimation();
        firstCountDownTimer.start();
        // 延时显示文案和按钮动画
        zpbFirstLottieView.postDelayed(() -> {
            tvCenterText.setText(ZpbAiHtmlUtils.fromHtml(mReminderBean.popWindowText));
            ivConfirm.setVisibility(View.VISIBLE);
            startBreathingAnimation(ivConfirm);
        }, 800);
    }

    private void showSecondPage() {
        // Stops page one's countdown so it no longer updates or reveals anything after the switch.
        firstCountDownTimer.cancel();
        groupFirstPage.setVisibility(View.GONE);
        groupSecondPage.setVisibility(View.VISIBLE);
        // The second confirm stays hidden for 2500 ms while the second countdown runs from 5.
        ivSecondConfirm.setVisibility(View.GONE);
        currentTrace("zp_b_aiinterview_promise_reminder_second_page_show");

        // 加载lottie
        ZpbLottieLoader.loadFromUrl(zpbSecondLottieView, mReminderBean.secondAnimation, false, true, null);
        zpbSecondLottieView.setIgnoreDisabledSystemAnimations(true);
        zpbSecondLottieView.playAnimation();
        secondCountDownTimer.start();
        // 延时显示按钮动画
        zpbSecondLottieView.postDelayed(() -> {
            ivSecondConfirm.setVisibility(View.VISIBLE);
            startBreathingAnimation(ivSecondConfirm);
        }, 2500);
    }


    /**
     * 日志埋点
     */
    private void currentTrace(String traceName) {
        currentTrace(traceName, null);
    }

    /**
     * 日志埋点
     * @param popupBtnType 按钮类型
     */
    private void currentTrace(String traceName, PopupBtnType popupBtnType) {
        // position stays empty for page-show events and becomes the enum name, e.g. page1_close,
        // for button clicks.
        String position = "";
        if (popupBtnType != null) {
            position = popupBtnType.name();
        }
        ZpTrace.build(this, traceName, "zp_b_aiinterview")
                .withEx1(TraceMapJsonUtil.createJsonString(
                        "isAutoOpen", mReminderBean.isAutoOpen,
                        "source", mReminderBean.sourcePage,
                        "position", position,
                        "extra", mReminderBean.extra
                ))
                .trace();
    }

    // 呼吸动画
    public void startBreathingAnimation(View view) {
        // 放大缩小
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 1f);
        // Each cycle grows the view to 120% and back in 1000 ms, restarting until cancelled.
        scaleX.setDuration(1000);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleX.setRepeatMode(ValueAnimator.RESTART);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1f);
        scaleY.setDuration(1000);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatMode(ValueAnimator.RESTART);

        AnimatorSet animatorSet = new AnimatorSet();
        // Both axes run together so the view scales evenly.
        animatorSet.playTogether(scaleX, scaleY);
        // Registered before start so dismiss can cancel it even if it is already running.
        breathingAnimators.add(animatorSet);
        animatorSet.start();
    }

    @Override
    public void onBackPressed() {
        // 不允许返回键关闭弹窗
    }

    @Override
    public void dismiss() {
        // Calls super first, then stops timers and animators. The null checks matter because a
        // null bean calls dismiss from the constructor before any of these are created.
        super.dismiss();
        if (firstCountDownTimer != null) {
            firstCountDownTimer.cancel();
        }
        if (secondCountDownTimer != null) {
            secondCountDownTimer.cancel();
        }

        // 清除动画状态
        for (AnimatorSet animator : breathingAnimators) {
            animator.cancel();
        }
        breathingAnimators.clear();
        if (ivConfirm != null) {
            // clearAnimation affects only view animations; the AnimatorSets are stopped by the
            // loop above.
            ivConfirm.clearAnimation();
        }
        if (ivSecondConfirm != null) {
            ivSecondConfirm.clearAnimation();
        }
        if (zpbFirstLottieView != null) {
            zpbFirstLottieView.clearAnimation();
        }
        if (zpbSecondLottieView != null) {
            zpbSecondLottieView.clearAnimation();
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.iv_first_close) {
            currentTrace("zp_b_aiinterview_promise_reminder_first_page_close_click", PopupBtnType.page1_close);
            // buttonStrategy 0 reports every button; any other value reports only page two's
            // confirm.
            if (mReminderBean.buttonStrategy == 0) {
                OpenAiInterViewManager.getInstance().setAIInterInfoOpen(mContext,
                        1, PopupBtnType.page1_close, mReminderBean.extra);
            }
            dismiss();
        } else if (v.getId() == R.id.iv_confirm) {
            currentTrace("zp_b_aiinterview_promise_reminder_first_page_receive_click", PopupBtnType.page1_confirm);
            if (mReminderBean.buttonStrategy == 0) {
                OpenAiInterViewManager.getInstance().setAIInterInfoOpen(mContext,
                        1, PopupBtnType.page1_confirm, mReminderBean.extra);
            }
            // Confirm on page one keeps the dialog open and moves to page two.
            showSecondPage();
        } else if (v.getId() == R.id.iv_second_close) {
            currentTrace("zp_b_aiinterview_promise_reminder_second_page_close_click", PopupBtnType.page2_close);
            if (mReminderBean.buttonStrategy == 0) {
                OpenAiInterViewManager.getInstance().setAIInterInfoOpen(mContext,
                        1, PopupBtnType.page2_close, mReminderBean.extra);
            }
            dismiss();
        } else if (v.getId() == R.id.iv_second_confirm) {
            currentTrace("zp_b_aiinterview_promise_reminder_second_page_open_click", PopupBtnType.page2_confirm);
            // Reported whatever buttonStrategy is, then the bean's action URL is opened before
            // dismissing.
            OpenAiInterViewManager.getInstance().setAIInterInfoOpen(mContext,
                    1, PopupBtnType.page2_confirm, mReminderBean.extra);
            ZPRouterProvider.INSTANCE.jump(mContext, mReminderBean.wxActionUrl);
            dismiss();
        }
    }

    /**
     * Returns null for a null bean, so callers must check before calling show().
     */
    public static PromiseReminderDialog createDialog(Context context, PromiseReminderBean bean) {
        if (bean == null) {
            return null;
        }
        return new PromiseReminderDialog(context, bean);
    }
}
