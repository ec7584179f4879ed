/*
 * Builds a smaller title bar by inflating a back image, a title text and a right text view into
 * this LinearLayout and wiring their clicks. When it is created from an Activity context it
 * remembers that activity, so a back tap finishes it until an IOnBackClickListener replaces the
 * default handler. The title and right-button setters ignore empty text, and each wrapped click is
 * reported to WmdaAgent before it is handled.
 */
package com.dortefen.jobb.audit.view.widgets;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.jobb.audit.R;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 头部的标题栏 封装在内部实现了退出键和标题栏的刷新。
 */
public class PublishHeadBar extends LinearLayout {


    private ImageView mBackImg;

    private TextView mRightButton;
    private TextView mTitleTextView;
    private Context mContext;
    private IOnBackClickListener mListener;
    private IOnRightBtnClickListener mRightListener;

    private Activity mCurrentActivity;

    private View.OnClickListener titleClick;

    public PublishHeadBar(Context context) {
        this(context,null);
    }

    public PublishHeadBar(Context context, AttributeSet attr) {
        super(context, attr);
        this.mContext = context;
        // Capturing the activity here makes finish-on-back the default; a non-Activity context
        // leaves mCurrentActivity null, so back taps are only reported.
        if (context instanceof Activity) {
            mCurrentActivity = (Activity) context;
        }
        initView(context);
    }


    private OnClickListener onBackBtnClick = new OnClickListener() {

        @Override
        public void onClick(View v) {

            WmdaAgent.onViewClick(v);
            if(null == mListener && mCurrentActivity != null){

                mCurrentActivity.finish();
            }
        }

    };

    private View initView(Context context) {
        // Inflated with this bar as root, so v is the bar itself.
        View v = View.inflate(mContext, R.layout.zpb_audit_map_new_head_bar, this);
        mTitleTextView = (TextView) v.findViewById(R.id.zpb_publish_header_title_tv);
        mBackImg = (ImageView) v.findViewById(R.id.zpb_publish_header_back);
        mRightButton = (TextView) v.findViewById(R.id.zpb_publish_header_right_tv);
        mBackImg.setOnClickListener(onBackBtnClick);
        return v;
    }


    /**
     * Unlike the back image, the title gets the listener directly; passing null removes its click
     * action.
     */
    public void setTitleClickListener(View.OnClickListener listener){
        titleClick = listener;
        mTitleTextView.setOnClickListener(listener);
    }


    /**
     * 设置title通过文字
     */
    public void setTitle(String title) {
        // A null or empty title is ignored and leaves the previous text and visibility; a real
        // title also makes the title view visible.
        if(mTitleTextView == null){
            return;
        }
            if(!TextUtils.isEmpty(title)){
                mTitleTextView.setVisibility(View.VISIBLE);
                mTitleTextView.setText(title);
            }

    }

    /**
     * 获取 title 布局
     *
     * @return
     */
    public TextView getTitle() {
        return mTitleTextView;
    }


    /**
     * 显示toptab上的返回按钮
     * @param value
     */
    public void showBackButton(Boolean value){
        mBackImg.setVisibility(value ? View.VISIBLE : View.GONE);
    }


    public void setRightButtonVisibility(int what) {
        if (null != mRightButton) {
            mRightButton.setVisibility(what);
        }

    }


    public void setRightButtonText(String title) {
        if(mRightButton == null){
            return;
        }
        // Empty text is ignored, so this method cannot blank the right button;
        // setRightButtonVisibility hides it instead.
        if(TextUtils.isEmpty(title)){
            return;
        }
        mRightButton.setText(title);
    }



    public TextView getRightButton() {
        return mRightButton;
    }

    public CharSequence getRightButtonText() {
        return mRightButton.getText();
    }


    public interface IOnBackClickListener {
        void onBackClick(View view);
    }

    public interface IOnRightBtnClickListener {
        void onRightBtnClick(View view);
    }

    public void setOnBackClickListener(IOnBackClickListener listener) {
        mListener = listener;
        // Replaces the activity-finishing default, so after this the captured activity is no
        // longer finished on back.
        mBackImg.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mListener.onBackClick(v);
            }

        });

    }

    public void setOnRightBtnClickListener(IOnRightBtnClickListener listener) {
        mRightListener = listener;
        mRightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mRightListener.onRightBtnClick(v);
            }
        });
    }


}
