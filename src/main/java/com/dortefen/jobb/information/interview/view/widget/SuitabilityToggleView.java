/*
 * Shows an unsuitable/suitable choice as two 117 dp halves and forwards a tap on either half to an
 * OnToggleClickListener. The caller then either snaps to a layout with setState or plays
 * animateToNoSuitState or animateToSuitState. Each of those widens one half to 224 dp, shrinks the
 * other to zero and finishes through setState(2) or setState(1). The fields state, isPlaying and
 * currentAnimator link the click handlers, setState and the animation listeners: taps pass only
 * while state is 0 and nothing plays, and setState cancels a running transition.
 */
package com.dortefen.jobb.information.interview.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortefen.jobb.information.R;

/**
 * 合适/不合适切换控件
 */
public class SuitabilityToggleView extends ConstraintLayout {

    // 点击回调监听
    public interface OnToggleClickListener {
        void onUnsuitableClick(SuitabilityToggleView view);
        void onSuitableClick(SuitabilityToggleView view);
    }

    /**
     * Receives taps only; the control changes nothing itself on a tap, so the listener decides
     * whether to call an animateTo* method or setState.
     */
    private OnToggleClickListener onToggleClickListener;

    private ConstraintLayout containerUnsuitable;
    private ConstraintLayout containerSuitable;

    private ImageView ivUnsuitableIcon;
    private TextView tvUnsuitableText;
    private TextView tvUnsuitableReason;

    private ImageView ivSuitableIcon;
    private TextView tvSuitableText;
    /**
     * Stored by the two-argument setState and shown only by setNoSuitState, where null appears as
     * an empty string; it is kept across later one-argument setState calls.
     */
    private String unsuitableReason;
    
    private Boolean isSuitableState = null;
    /**
     * Last value given to setState (0 unmarked, 1 suitable, 2 unsuitable). The animateTo* methods
     * leave it unchanged until their final setState call, and both click handlers read it.
     */
    private int state =0;
    /**
     * Set at the start of each animateTo* method and cleared when that animation ends or setState
     * stops it. It blocks clicks and a second animation from starting.
     */
    private boolean isPlaying = false;
    /**
     * 当前进行中的属性动画，setState 时取消
     */
    private ValueAnimator currentAnimator;

    public SuitabilityToggleView(Context context) {
        super(context);
        init(context);
    }

    public SuitabilityToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SuitabilityToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public OnToggleClickListener getOnToggleClickListener() {
        return onToggleClickListener;
    }

    public void setOnToggleClickListener(OnToggleClickListener onToggleClickListener) {
        this.onToggleClickListener = onToggleClickListener;
    }

    /**
     * Inflating with attachToRoot true puts the layout's views directly under this
     * ConstraintLayout, so the findViewById lookups below find them; later methods use these
     * fields without null checks.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.zpb_information_view_suitability_toggle, this, true);

        containerUnsuitable = findViewById(R.id.container_unsuitable);
        containerSuitable = findViewById(R.id.container_suitable);

        ivUnsuitableIcon = findViewById(R.id.ivUnsuitableIcon);
        tvUnsuitableText = findViewById(R.id.tvUnsuitableText);
        tvUnsuitableReason = findViewById(R.id.tvUnsuitableReason);

        ivSuitableIcon = findViewById(R.id.ivSuitableIcon);
        tvSuitableText = findViewById(R.id.tvSuitableText);

        containerUnsuitable.setOnClickListener(v -> {
            // A marked control ignores taps on either half; only a later setState(0) makes it
            // tappable again.
            if (state != 0) {
                // 仅未标记状态可点击
                return;
            }
            if (!isPlaying) { // 禁用动画期间的点击
                if (onToggleClickListener != null) {
                    onToggleClickListener.onUnsuitableClick(this);
                }
            }
        });

        containerSuitable.setOnClickListener(v -> {
            if (state != 0) {
                // 仅未标记状态可点击
                return;
            }
            if (!isPlaying) { // 禁用动画期间的点击
                if (onToggleClickListener != null) {
                    onToggleClickListener.onSuitableClick(this);
                }
            }
        });
    }

    /**
     * 设置状态
     * @param state 0: 未标记, 1: 已标记合适，2: 已标记不合适；其他值按未标记处理
     */
    public void setState(int state) {
        // 重新绑定时停止进行中的动画
        if (currentAnimator != null) {
            // The field is cleared before cancel() because cancelling also fires onAnimationEnd;
            // that listener then sees currentAnimator no longer equal to its animation and returns
            // instead of running its finishing steps and calling setState again.
            ValueAnimator animator = currentAnimator;
            currentAnimator = null;
            animator.cancel();
        }
        // Cancelling the suitable icon's 100 ms fade stops its end action, which would otherwise
        // clear isPlaying and call setState(1) after this rebinding.
        if (isPlaying) {
            isPlaying = false;
            ivSuitableIcon.animate().cancel();
        }
        this.state = state;
        switch (state) {
            case 1:
                setSuitState();
                break;
            case 2:
                setNoSuitState();
                break;
            default:
                setNoMarkState();
                break;
        }
    }

    /**
     * The reason is stored before the state is applied, so state 2 displays it at once; for other
     * states it is kept for a later state 2 or animateToNoSuitState.
     */
    public void setState(int state, String unsuitableReason) {
        this.unsuitableReason = unsuitableReason;
        setState(state);
    }

    /**
     * Final unsuitable layout: only the left half, 224 dp wide (672 px at density 3), with the
     * bold label at a 27 dp start margin and the reason 10 dp after it, where
     * animateToNoSuitState's motions end. Each dp value is computed as dp × density + 0.5
     * truncated to an int, which rounds to the nearest pixel.
     */
    private void setNoSuitState() {
        // 容器可见性：仅左侧可见
        containerUnsuitable.setVisibility(View.VISIBLE);
        containerSuitable.setVisibility(View.GONE);

        // 左箭头：显示
        ivUnsuitableIcon.setVisibility(View.VISIBLE);
        ivUnsuitableIcon.setAlpha(1f);
        ivUnsuitableIcon.setRotation(0);

        // 第一行文字：加粗
        tvUnsuitableText.setVisibility(View.VISIBLE);
        tvUnsuitableText.setTypeface(null, Typeface.BOLD);
        // 第二行文字：不合适原因
        tvUnsuitableReason.setVisibility(View.VISIBLE);
        tvUnsuitableReason.setAlpha(1f);
        tvUnsuitableReason.setText(unsuitableReason == null ? "" : unsuitableReason);
        ConstraintLayout.LayoutParams tvUnsuitableReasonParams = (ConstraintLayout.LayoutParams) tvUnsuitableReason.getLayoutParams();
        tvUnsuitableReasonParams.setMarginStart((int) (10.0f * getResources().getDisplayMetrics().density + 0.5f));
        tvUnsuitableReason.setLayoutParams(tvUnsuitableReasonParams);
        // 第一行文字：左边距
        ConstraintLayout.LayoutParams noSuitLayoutParams = (ConstraintLayout.LayoutParams) tvUnsuitableText.getLayoutParams();
        noSuitLayoutParams.setMarginStart((int) (27.0f * getResources().getDisplayMetrics().density + 0.5f));
        tvUnsuitableText.setLayoutParams(noSuitLayoutParams);

        // 右箭头：隐藏
        ivSuitableIcon.setVisibility(View.GONE);
        ivSuitableIcon.setAlpha(1f);
        ivSuitableIcon.setRotation(0);
        // 右文字：隐藏
        tvSuitableText.setVisibility(View.GONE);
        tvSuitableText.setTypeface(null, Typeface.NORMAL);

        // 容器尺寸
        int width = (int) (224.0f * getResources().getDisplayMetrics().density + 0.5f);
        ViewGroup.LayoutParams layoutParams = containerUnsuitable.getLayoutParams();
        layoutParams.width = width;
        containerUnsuitable.setLayoutParams(layoutParams);
        containerUnsuitable.requestLayout();
    }

    /**
     * Unmarked layout: both halves at 117 dp (351 px at density 3) with plain labels and no icons.
     * The label sits at the 30.5 dp margin that animateToNoSuitState starts from, the reason
     * margin goes back to 0 and the suitable half gets its small background again.
     */
    private void setNoMarkState() {
        // 容器可见性：全可见
        containerUnsuitable.setVisibility(View.VISIBLE);
        containerSuitable.setVisibility(View.VISIBLE);

        // 右箭头：隐藏
        ivSuitableIcon.setVisibility(View.GONE);
        ivSuitableIcon.setAlpha(1f);
        ivSuitableIcon.setRotation(0);
        // 左箭头：隐藏
        ivUnsuitableIcon.setVisibility(View.GONE);
        ivUnsuitableIcon.setAlpha(1f);
        ivUnsuitableIcon.setRotation(0);
        // 第二行文字：隐藏
        tvUnsuitableReason.setVisibility(View.GONE);
        tvUnsuitableReason.setAlpha(1f);

        // 第二行文字：重置左边距
        ConstraintLayout.LayoutParams tvUnsuitableReasonParams = (ConstraintLayout.LayoutParams) tvUnsuitableReason.getLayoutParams();
        tvUnsuitableReasonParams.setMarginStart(0);
        tvUnsuitableReason.setLayoutParams(tvUnsuitableReasonParams);

        // 第一行文字：可见、常规字体
        tvUnsuitableText.setVisibility(View.VISIBLE);
        tvUnsuitableText.setTypeface(null, Typeface.NORMAL);
        // 右文字：全可见
        tvSuitableText.setVisibility(View.VISIBLE);
        tvSuitableText.setTypeface(null, Typeface.NORMAL);
        // 第一行文字：左边距
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvUnsuitableText.getLayoutParams();
        layoutParams.setMarginStart((int) (30.5f * getResources().getDisplayMetrics().density + 0.5f));
        tvUnsuitableText.setLayoutParams(layoutParams);

        // 容器尺寸
        int width = (int) (117.0f * getResources().getDisplayMetrics().density + 0.5f);
        ViewGroup.LayoutParams containerLayoutParams = containerUnsuitable.getLayoutParams();
        containerLayoutParams.width = width;
        containerUnsuitable.setLayoutParams(containerLayoutParams);
        ViewGroup.LayoutParams containerSuitableLayoutParams = containerSuitable.getLayoutParams();
        containerSuitableLayoutParams.width = width;
        containerSuitable.setLayoutParams(containerSuitableLayoutParams);
        containerSuitable.setBackgroundResource(R.drawable.zpb_information_ai_video_list_suit_btn_bg);
        containerSuitable.setPaddingRelative(0, 0, 0, 0);
        containerSuitable.requestLayout();
    }

    /**
     * Final suitable layout: only the right half at 224 dp with the large background, a bold label
     * and a fully opaque, unrotated icon; the left half's views are hidden, but their margins and
     * alpha are left as they were.
     */
    private void setSuitState() {
        // 容器可见性：仅右侧可见
        containerUnsuitable.setVisibility(View.GONE);
        containerSuitable.setVisibility(View.VISIBLE);

        // 左箭头：隐藏
        ivUnsuitableIcon.setVisibility(View.GONE);
        // 左文字：隐藏
        tvUnsuitableText.setVisibility(View.GONE);
        // 第二行文字：隐藏
        tvUnsuitableReason.setVisibility(View.GONE);

        // 右文字：加粗
        tvSuitableText.setVisibility(View.VISIBLE);
        tvSuitableText.setTypeface(null, Typeface.BOLD);
        // 右箭头：全显现
        ivSuitableIcon.setVisibility(View.VISIBLE);
        ivSuitableIcon.setAlpha(1f);
        ivSuitableIcon.setRotation(0);

        // 容器尺寸
        int width = (int) (224.0f * getResources().getDisplayMetrics().density + 0.5f);
        ViewGroup.LayoutParams layoutParams = containerSuitable.getLayoutParams();
        layoutParams.width = width;
        containerSuitable.setLayoutParams(layoutParams);
        containerSuitable.setBackgroundResource(R.drawable.zpb_information_ai_video_list_suit_btn_max_bg);
        containerSuitable.setPaddingRelative(0, 0, 0, 0);
        containerSuitable.requestLayout();
    }

    /**
     * Widens the left half from 117 to 224 dp over 300 ms while the right half shrinks to 0, then
     * slides the reason in over 100 ms and hands the final layout to setState(2). A call while
     * isPlaying is true is ignored.
     */
    public void animateToNoSuitState() {
        if (isPlaying) {
            return;
        }
        isPlaying = true;

        containerUnsuitable.setVisibility(View.VISIBLE);
        containerSuitable.setVisibility(View.VISIBLE);

        ivSuitableIcon.setVisibility(View.GONE);
        tvSuitableText.setVisibility(View.GONE);
        // The label turns bold and starts at the unmarked 30.5 dp margin used by setNoMarkState,
        // so the slide to 27 dp begins without a jump.
        tvUnsuitableText.setTypeface(null, Typeface.BOLD);
        ConstraintLayout.LayoutParams noSuitLayoutParams = (ConstraintLayout.LayoutParams) tvUnsuitableText.getLayoutParams();
        noSuitLayoutParams.setMarginStart((int) (30.5 * getResources().getDisplayMetrics().density + 0.5f));
        tvUnsuitableText.setLayoutParams(noSuitLayoutParams);


        // 容器尺寸
        int startWidth = (int) (117.0f * getResources().getDisplayMetrics().density + 0.5f);
        int endWidth = (int) (224.0f * getResources().getDisplayMetrics().density + 0.5f);

        // 左箭头：旋转淡入
        ivUnsuitableIcon.setAlpha(0f);
        // The icon starts transparent and turned back a quarter turn; the update listener brings
        // alpha and rotation to 1 and 0° together.
        ivUnsuitableIcon.setRotation(-90f);
        ivUnsuitableIcon.setVisibility(View.VISIBLE);

        // Registered as currentAnimator so setState can cancel it and its end listener can tell a
        // normal finish from a cancel.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        currentAnimator = valueAnimator;
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();

            // 1. 动画扩宽
            ViewGroup.LayoutParams layoutParams = containerUnsuitable.getLayoutParams();
            // Both widths follow the decelerated progress. At density 3 and progress 0.5, the left
            // half is 351 + 321 × 0.5 = 511 px and the right half 351 × (1 − 0.5) = 175 px.
            layoutParams.width = (int) (startWidth + (endWidth - startWidth) * progress);
            containerUnsuitable.setLayoutParams(layoutParams);
            // 合适容器收缩
            ViewGroup.LayoutParams layoutParams1 = containerSuitable.getLayoutParams();
            layoutParams1.width = (int) (startWidth + (0 - startWidth) * progress);
            containerSuitable.setLayoutParams(layoutParams1);

            // 2. 左箭头：旋转淡入
            ivUnsuitableIcon.setAlpha(progress);
            ivUnsuitableIcon.setRotation(-90f + 90f * progress);

            // The label margin moves from 30.5 dp to the 27 dp that setNoSuitState applies,
            // reusing the LayoutParams object fetched before the animation.
            noSuitLayoutParams.setMarginStart((int) ((30.5 + (-3.5) * progress) * getResources().getDisplayMetrics().density));
            tvUnsuitableText.setLayoutParams(noSuitLayoutParams);
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Returns when setState cancelled this animator, since setState nulls
                // currentAnimator first.
                if (animation != currentAnimator) {
                    return;
                }
                currentAnimator = null;
                // 3. 不合适原因：左移淡入
                tvUnsuitableReason.setVisibility(View.VISIBLE);
                tvUnsuitableReason.setAlpha(0f);
                ConstraintLayout.LayoutParams tvUnsuitableReasonParams = (ConstraintLayout.LayoutParams) tvUnsuitableReason.getLayoutParams();
                // The reason slides from a 20 dp to a 10 dp start margin, the margin
                // setNoSuitState gives it.
                int startMargin = (int) (20.0f * getResources().getDisplayMetrics().density + 0.5f);
                int endMargin = (int) (10.0f * getResources().getDisplayMetrics().density + 0.5f);
                ValueAnimator reasonAnimator = ValueAnimator.ofFloat(0, 1);
                reasonAnimator.setDuration(100);
                reasonAnimator.setInterpolator(new DecelerateInterpolator());
                reasonAnimator.addUpdateListener(anim -> {
                    float reasonProgress = (float) anim.getAnimatedValue();
                    tvUnsuitableReasonParams.setMarginStart((int) (startMargin + (endMargin - startMargin) * reasonProgress));
                    tvUnsuitableReason.setLayoutParams(tvUnsuitableReasonParams);
                    tvUnsuitableReason.setAlpha(reasonProgress);
                });
                reasonAnimator.start();
                // setState(2) snaps the rest of the unsuitable layout while the reason fade runs.
                // Because currentAnimator was nulled above, that setState does not cancel
                // reasonAnimator, and the fade's later frames overwrite the alpha of 1 and the
                // margin that setState sets.
                isPlaying = false;
                setState(2);
                // Stored only after setState(2), so a later setState can still stop the reason
                // fade.
                currentAnimator = reasonAnimator;
            }
        });
        valueAnimator.start();

    }

    /**
     * Widens the right half from 117 to 224 dp over 300 ms while the left half shrinks to 0, then
     * fades the icon in over 100 ms and ends with setState(1). Here isPlaying stays true through
     * both phases.
     */
    public void animateToSuitState() {
        if (isPlaying) {
            return;
        }
        isPlaying = true;
        containerUnsuitable.setVisibility(View.VISIBLE);
        containerSuitable.setVisibility(View.VISIBLE);

        ivUnsuitableIcon.setVisibility(View.GONE);
        tvUnsuitableReason.setVisibility(View.GONE);
        tvUnsuitableText.setVisibility(View.GONE);
        ivSuitableIcon.setAlpha(0f);
        // INVISIBLE, unlike GONE, keeps the icon's space in the layout while it is hidden; it
        // becomes visible only after the widening ends.
        ivSuitableIcon.setVisibility(View.INVISIBLE);

        tvSuitableText.setAlpha(1f);
        tvSuitableText.setVisibility(View.VISIBLE);
        tvSuitableText.setTypeface(null, Typeface.BOLD);

        // The small background is set at the start because the update listener only switches to
        // the large one past the midpoint.
        containerSuitable.setBackgroundResource(R.drawable.zpb_information_ai_video_list_suit_btn_bg);
        // 容器尺寸
        int startWidth = (int) (117.0f * getResources().getDisplayMetrics().density + 0.5f);
        int endWidth = (int) (224.0f * getResources().getDisplayMetrics().density + 0.5f);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startWidth, endWidth);
        currentAnimator = valueAnimator;
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            int width = (int) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = containerSuitable.getLayoutParams();
            layoutParams.width = width;
            containerSuitable.setLayoutParams(layoutParams);

            // 不合适容器收缩
            float progress = animation.getAnimatedFraction();
            ViewGroup.LayoutParams layoutParams1 = containerUnsuitable.getLayoutParams();
            layoutParams1.width = (int) (startWidth * (1 - progress));
            containerUnsuitable.setLayoutParams(layoutParams1);

            // Switches to the large background once width passes the midpoint: at density 3 that
            // is 351 + 321 / 2 = 511 px, so from 512 px on. The call repeats on every later frame.
            if (width > startWidth + (endWidth - startWidth) / 2) {
                containerSuitable.setBackgroundResource(R.drawable.zpb_information_ai_video_list_suit_btn_max_bg);
            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animation != currentAnimator) {
                    return;
                }
                currentAnimator = null;
                // The large background and zero padding are applied here as well, so they hold
                // even if no update frame passed the midpoint.
                containerSuitable.setBackgroundResource(R.drawable.zpb_information_ai_video_list_suit_btn_max_bg);
                containerSuitable.setPaddingRelative(0, 0, 0, 0);
                containerSuitable.requestLayout();
                ivSuitableIcon.setVisibility(View.VISIBLE);
                // The end action runs only if the fade completes; setState cancels this fade, so
                // isPlaying is cleared and setState(1) called here only on a normal finish.
                ivSuitableIcon.animate().alpha(1f).setDuration(100).setInterpolator(new DecelerateInterpolator()).withEndAction(()->{
                    isPlaying = false;
                    setState(1);
                }).start();

            }
        });
        valueAnimator.start();
    }

}
