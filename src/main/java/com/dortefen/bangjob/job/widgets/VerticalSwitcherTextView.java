package com.dortefen.bangjob.job.widgets;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直方向轮播的文字：每条停留一段时间后向上滚出，下一条从底部滚入
 */
public class VerticalSwitcherTextView extends TextSwitcher {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final List<String> mTextList = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mAnimTime = 300;
    private long mStillTime = 3000;
    private float mTextSize = 14;
    private int mMaxLines = 1;
    private int mCurrentIndex = -1;
    private boolean mScrolling;
    private OnItemClickListener mOnItemClickListener;

    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mScrolling || mTextList.isEmpty()) {
                return;
            }
            mCurrentIndex = (mCurrentIndex + 1) % mTextList.size();
            setText(mTextList.get(mCurrentIndex));
            if (mTextList.size() > 1) {
                mHandler.postDelayed(this, mStillTime + mAnimTime);
            }
        }
    };

    public VerticalSwitcherTextView(Context context) {
        this(context, null);
    }

    public VerticalSwitcherTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            textView.setMaxLines(mMaxLines);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            return textView;
        });
        setAnimTime(mAnimTime);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null && mCurrentIndex >= 0 && mCurrentIndex < mTextList.size()) {
                    mOnItemClickListener.onItemClick(mCurrentIndex);
                }
            }
        });
    }

    public void setAnimTime(long animTime) {
        mAnimTime = animTime;
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animTime);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animTime);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextStillTime(long stillTime) {
        mStillTime = stillTime;
    }

    public void setTextSize(float size) {
        mTextSize = size;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
    }

    public void setMaxLines(int maxLines) {
        mMaxLines = maxLines;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setMaxLines(maxLines);
        }
    }

    public void setTextList(List<String> textList) {
        mTextList.clear();
        if (textList != null) {
            mTextList.addAll(textList);
        }
        mCurrentIndex = -1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void startAutoScroll() {
        mScrolling = true;
        mHandler.removeCallbacks(mScrollRunnable);
        mHandler.post(mScrollRunnable);
    }

    public void stopAutoScroll() {
        mScrolling = false;
        mHandler.removeCallbacks(mScrollRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }
}
