package com.dortefen.zpb.resume.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.resume.R;

/**
 * 人才列表的空状态：标题、说明和一个可选按钮，点空白处可重试。
 */
public class ZpbResumeEmptyView extends LinearLayout {

    public interface OnBtnClickListener {
        void onBtnClick();
    }

    public interface OnContainerClickListener {
        void onContainerClick();
    }

    private final LinearLayout mRoot;
    private final TextView mTitleTv;
    private final TextView mContentTv;
    private final TextView mBtnTv;
    private final int mDefaultGravity;
    private final int[] mDefaultPadding;

    public ZpbResumeEmptyView(Context context) {
        this(context, null);
    }

    public ZpbResumeEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.zpb_resume_empty_view, this, true);
        mRoot = findViewById(R.id.zpb_resume_empty_root);
        mTitleTv = findViewById(R.id.zpb_resume_empty_title);
        mContentTv = findViewById(R.id.zpb_resume_empty_content);
        mBtnTv = findViewById(R.id.zpb_resume_empty_btn);
        mDefaultGravity = mRoot.getGravity();
        mDefaultPadding = new int[]{mRoot.getPaddingLeft(), mRoot.getPaddingTop(), mRoot.getPaddingRight(), mRoot.getPaddingBottom()};
    }

    public void setTitleData(String title) {
        setTextOrGone(mTitleTv, title);
    }

    public void setContentData(String content) {
        setTextOrGone(mContentTv, content);
    }

    /**
     * 按钮文字为空时隐藏按钮
     */
    public void setBtnData(Context context, String btnTitle, final OnBtnClickListener listener) {
        setTextOrGone(mBtnTv, btnTitle);
        mBtnTv.setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            if (listener != null) {
                listener.onBtnClick();
            }
        });
    }

    public void setContainerClickListener(final OnContainerClickListener listener) {
        if (listener == null) {
            mRoot.setOnClickListener(null);
            mRoot.setClickable(false);
            return;
        }
        mRoot.setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            listener.onContainerClick();
        });
    }

    public void setRootGravity(int gravity) {
        mRoot.setGravity(gravity);
    }

    public void setRootPadding(int left, int top, int right, int bottom) {
        mRoot.setPadding(left, top, right, bottom);
    }

    public void resetDefaultStyle() {
        mRoot.setGravity(mDefaultGravity);
        mRoot.setPadding(mDefaultPadding[0], mDefaultPadding[1], mDefaultPadding[2], mDefaultPadding[3]);
    }

    private static void setTextOrGone(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }
}
