package com.dortefen.bangjob.job.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dortefen.bangjob.databinding.LayoutMsgTabTipViewBinding;

/**
 * 消息子页顶部的提示条：中间文案，点关闭隐藏，autoHide 后几秒自动隐藏
 */
public class MsgTabTipView extends FrameLayout {
    private static final long AUTO_HIDE_DELAY = 3000;

    private final LayoutMsgTabTipViewBinding mBinding;
    private final Runnable mHideRunnable = () -> setVisibility(View.GONE);

    public MsgTabTipView(Context context) {
        this(context, null);
    }

    public MsgTabTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = LayoutMsgTabTipViewBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.ivCloseBtn.setOnClickListener(v -> setVisibility(View.GONE));
    }

    public void setCenterText(CharSequence text) {
        mBinding.tvCenterMsg.setText(text);
    }

    public void autoHide() {
        removeCallbacks(mHideRunnable);
        postDelayed(mHideRunnable, AUTO_HIDE_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mHideRunnable);
    }
}
