/*
 * Binds a live message feed to a RecyclerView using three row layouts. getItemViewType maps each
 * item's MsgFlowDataType to one of three type constants, and onCreateViewHolder maps that constant
 * back to a layout and holder. Live items get a card with a button, order items a plain text row,
 * and all other items a default row with an optional picture. Button taps go to OnBtnClickListener
 * and taps on the default row go to OnItemClickListener, each receiving the holder's data at tap
 * time. Every holder formats its timestamp through DateUtil.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.LiveMsgflowVo;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class LiveMsgFlowAdapter extends BaseRecyclerAdapter<LiveMsgflowVo> {
    private Context mContext;
    /**
     * View type values returned by getItemViewType; 1 is also the fallback for any data type not
     * matched there.
     */
    public static int LIVE_DEFAULT_TYPE = 1;
    public static int LIVE_ORDER_TYPE = 2;
    public static int LIVE_LIVE_TYPE = 3;

    public LiveMsgFlowAdapter(PageInfo pageInfo, Context mContext, List<LiveMsgflowVo> msgflowVoList) {
        super(pageInfo, mContext, msgflowVoList);
        this.mContext = mContext;
        // getItemViewType reads items through this reference, which is the list object the caller
        // passed in, so changes the caller makes to that list are seen here.
        this.msgflowVoList = msgflowVoList;
    }

    private List<LiveMsgflowVo> msgflowVoList;

    private OnBtnClickListener onBtnClickListener;

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Order and live data types get their own values; any other data type falls to the default
        // row.
        if (msgflowVoList.get(position).getMsgFlowDataType() == LiveMsgflowVo.MsgFlowDataType.LIVE_MSG_ORDER_TYPE) {
            return LIVE_ORDER_TYPE;
        } else if (msgflowVoList.get(position).getMsgFlowDataType() == LiveMsgflowVo.MsgFlowDataType.LIVE_MSG_LIVE_TYPE) {
            return LIVE_LIVE_TYPE;
        } else {
            return LIVE_DEFAULT_TYPE;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than live or order, not only LIVE_DEFAULT_TYPE, inflates the default
        // row.
        if (viewType == LIVE_LIVE_TYPE) {
            View convertView = getInflater().inflate(R.layout.live_msgflow_card_item, parent, false);
            return new LiveCardViewHolder(convertView);
        } else if (viewType == LIVE_ORDER_TYPE) {
            View convertView = getInflater().inflate(R.layout.live_msgflow_order_item, parent, false);
            return new LiveOrderViewHolder(convertView);
        } else {
            View convertView = getInflater().inflate(R.layout.live_msgflow_default_item, parent, false);
            return new LiveDefaultViewHolder(convertView);
        }
    }



    /**
     * Card row for live-type messages: title, content, time and an action button.
     */
    class LiveCardViewHolder extends BaseViewHolder<LiveMsgflowVo> {
        IMTextView title;
        IMTextView content;
        IMTextView time;
        Button btn;

        LiveCardViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.live_card_msgflow_title);
            content = view.findViewById(R.id.live_card_msgflow_context);
            time = view.findViewById(R.id.live_card_msg_timestamp);
            btn = view.findViewById(R.id.live_card_msgflow_btn);
            // Set once per holder; data is read when the button is tapped, not captured here, so
            // the listener reports whatever item the holder holds at that moment.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (onBtnClickListener != null) {
                        onBtnClickListener.onClick(v, data);
                    }
                }
            });
        }

        @Override
        public void onBind(LiveMsgflowVo msgflowVo, int msgFlowPosition) {
            super.onBind(msgflowVo, msgFlowPosition);
            // An empty title or content clears the text, so a reused view shows nothing from the
            // item it showed before. Only the default holder hides these views instead.
            if (!TextUtils.isEmpty(msgflowVo.getMsgTitle())) {
                title.setText(msgflowVo.getMsgTitle());
            }else {
                title.setText("");
            }
            if (!TextUtils.isEmpty(msgflowVo.getMsgTextContent())) {
                content.setText(msgflowVo.getMsgTextContent());
            }else {
                content.setText("");
            }

            // The raw timestamp goes straight to DateUtil for display, with no empty check.
            time.setText(DateUtil.handleCustomerRecordTime(msgflowVo.getMsgTimestamp()));
        }
    }


    /**
     * Order-type rows show the same texts as the card, but have no button and no click handling.
     */
    class LiveOrderViewHolder extends BaseViewHolder<LiveMsgflowVo> {
        IMTextView title;
        IMTextView content;
        IMTextView time;

        LiveOrderViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.live_order_msgflow_title);
            content = view.findViewById(R.id.live_order_msgflow_context);
            time = view.findViewById(R.id.live_order_msg_timestamp);
        }

        @Override
        public void onBind(LiveMsgflowVo msgflowVo, int msgFlowPosition) {
            super.onBind(msgflowVo, msgFlowPosition);

            if (!TextUtils.isEmpty(msgflowVo.getMsgTitle())) {
                title.setText(msgflowVo.getMsgTitle());
            }else {
                title.setText("");
            }
            if (!TextUtils.isEmpty(msgflowVo.getMsgTextContent())) {
                content.setText(msgflowVo.getMsgTextContent());
            }else {
                content.setText("");
            }

            time.setText(DateUtil.handleCustomerRecordTime(msgflowVo.getMsgTimestamp()));
        }
    }

    /**
     * Fallback row: title, content, time, an optional picture, and a clickable container.
     */
    class LiveDefaultViewHolder extends BaseViewHolder<LiveMsgflowVo> {
        IMTextView title;
        IMTextView content;
        IMTextView time;
        SimpleDraweeView pic;
        LinearLayout layout;

        LiveDefaultViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.live_default_msgflow_title);
            content = view.findViewById(R.id.live_default_msgflow_context);
            time = view.findViewById(R.id.live_default_msg_timestamp);
            pic = view.findViewById(R.id.live_default_msgflow_pic);
            layout = view.findViewById(R.id.live_default_msgflow_ll);
            // Taps on the container pass the holder's data at tap time to OnItemClickListener;
            // with no listener set, only the WmdaAgent call runs.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(v, data);
                    }
                }
            });
        }

        @Override
        public void onBind(LiveMsgflowVo msgflowVo, int msgFlowPosition) {
            super.onBind(msgflowVo, msgFlowPosition);


            // An empty title or content hides its view, and the next item with text shows it
            // again, so a reused row neither keeps stale text nor leaves blank space.
            if (!TextUtils.isEmpty(msgflowVo.getMsgTitle())) {
                title.setVisibility(View.VISIBLE);
                title.setText(msgflowVo.getMsgTitle());
            }else {
                title.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(msgflowVo.getMsgTextContent())) {
                content.setVisibility(View.VISIBLE);
                content.setText(msgflowVo.getMsgTextContent());
            }else {
                content.setVisibility(View.GONE);
            }

            time.setText(DateUtil.handleCustomerRecordTime(msgflowVo.getMsgTimestamp()));
            // The image URL is rewritten by FrescoUtils.getWebpPicUrl before loading, and an empty
            // URL hides the picture.
            if(!TextUtils.isEmpty(msgflowVo.getMsgImageUrl())){
                pic.setVisibility(View.VISIBLE);
                pic.setImageURI(Uri.parse(FrescoUtils.getWebpPicUrl(msgflowVo.getMsgImageUrl())));
            }else {
                pic.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Called for the live card's button.
     */
    public interface OnBtnClickListener {
        void onClick(View view, LiveMsgflowVo listData);
    }

    /**
     * Called for taps on the default row's container.
     */
    public interface OnItemClickListener {
        void onClick(View view, LiveMsgflowVo listData);
    }
}
