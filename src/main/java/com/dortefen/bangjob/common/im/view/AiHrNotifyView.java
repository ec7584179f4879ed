/*
 * Shows a rotating banner of text messages. The constructors inflate a layout into this view.
 * onFinishInflate finds the AdapterViewFlipper in that layout and attaches a FlipperAdapter to it.
 * setData hands a list of strings to the adapter and starts flipping when the list holds at least
 * one entry. pauseFlipping and resumeFlipping let the owner stop and restart the rotation. All
 * three public methods use the flipper and adapter created in onFinishInflate, so that step must
 * have run before any of them is called.
 */
package com.dortefen.bangjob.common.im.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

import java.util.List;

/**
 * Ai Hr 消息更新提示view
 */

public class AiHrNotifyView extends RelativeLayout {

    /**
     * Assigned in onFinishInflate, not in the constructors, together with mAdapter.
     */
    private AdapterViewFlipper mViewFlipper;
    private Context mContext;
    private FlipperAdapter mAdapter;

    public AiHrNotifyView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public AiHrNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public AiHrNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Inflates with this view as the parent, so the layout's children are added directly under
     * this RelativeLayout.
     */
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.ai_hr_notify, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mViewFlipper = (AdapterViewFlipper) findViewById(R.id.flipper_view);
        mAdapter = new FlipperAdapter(mContext);
        mViewFlipper.setAdapter(mAdapter);
    }

    /**
     * A null list is ignored and the current messages and flipping state stay as they are. An
     * empty list leaves the adapter with zero items, and flipping is not started.
     */
    public void setData(List<String> data){
        if (data == null){
            return;
        }
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();
        if (mAdapter.getCount() > 0){
            mViewFlipper.startFlipping();
        }
    }

    public void pauseFlipping() {
        if (mViewFlipper.isFlipping()){
            mViewFlipper.stopFlipping();
        }
    }

    public void resumeFlipping() {
        // Restarts only when there is at least one message and the flipper is idle, so calling it
        // repeatedly has no further effect.
        if (mAdapter.getCount() > 0 && !mViewFlipper.isFlipping()){
            mViewFlipper.startFlipping();
        }
    }

    private static class FlipperAdapter extends BaseAdapter{

        private Context context;
        private List<String> messageList;

        FlipperAdapter(Context context){
            this.context = context;
        }

        /**
         * Keeps a reference to the caller's list rather than a copy. A null argument keeps the
         * previous list, so getCount is zero only until the first non-null list arrives.
         */
        public void setData(List<String> messageList){
            if (messageList != null){
                this.messageList = messageList;
            }
        }

        @Override
        public int getCount() {
            return messageList == null ? 0 : messageList.size();
        }

        @Override
        public Object getItem(int position) {
            return messageList == null ? null : messageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View view;
            // A row is inflated only when there is no view to recycle. The holder stored in the
            // tag lets recycled rows skip the findViewById lookup.
            if (null == convertView) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_ai_hr_notify, null);
                viewHolder.mTextView = view.findViewById(R.id.tv_notify);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder)view.getTag();
            }
            String message = (String) getItem(position);
            // Only non-empty strings are written into the text view.
            if (!TextUtils.isEmpty(message)){
                viewHolder.mTextView.setText(message);
            }
            return view;
        }

        class ViewHolder{
            IMTextView mTextView;
        }
    }
}
