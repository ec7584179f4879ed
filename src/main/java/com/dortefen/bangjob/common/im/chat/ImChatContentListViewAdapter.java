/*
 * Adapts a list of chat messages for a `ListView`. `update` replaces the whole list, and `getView`
 * asks `IMLayoutManager` to create a row for the message's view type and bind it. After that,
 * `getView` applies the same decorations to every row: a time label, an avatar, a tap-to-collapse
 * background, a read or unread tag, and a send-failure or resend icon. The read tag depends on
 * `otherShowedLastMsgId`, which the caller sets. The context passed in must also be the
 * `ChatPage`.
 */
package com.dortefen.bangjob.common.im.chat;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.gmacs.parse.message.Message;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.conf.busbeh.BusinessBehaviorProxy;
import com.dortefen.bangjob.common.im.core.IMLayoutManager;
import com.dortefen.bangjob.common.im.core.IMMessageMgr;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.bangjob.common.im.interfaces.UIMessage;
import com.dortefen.bangjob.job.utils.JobHeadUtils;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

class ImChatContentListViewAdapter extends BaseAdapter {
    /**
     * The adapter owns this list; `update` copies into it rather than keeping the caller's list.
     */
    private List<UIMessage> mDataSet = new ArrayList<UIMessage>();
    private Context mContext;
    private LayoutInflater mInflater;
    private ChatPage mChatPage;
    private PageInfo mPageInfo;

    /**
     * One shared listener serves every row; the message to resend travels in the view's tag, and
     * tags that are not a `Message` are ignored.
     */
    private View.OnClickListener msgReSendListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            Object attach = v.getTag(R.id.chat_page_list_resend_msg);
            if (attach instanceof Message) {
                IMMessageMgr.resendIMMsg((Message) attach);
                v.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * Messages with an ID at or below this value show as read, and later ones as unread.
     */
    private long otherShowedLastMsgId;
    private IMLayoutManager layoutManager;

    public ImChatContentListViewAdapter(Context mContext, IMLayoutManager layoutManager) {
        super();
        this.mContext = mContext;
        mInflater = LayoutInflater.from(this.mContext);

        // The context must implement `ChatPage`; any other context throws `ClassCastException`
        // here.
        mChatPage = (ChatPage) mContext;
        mPageInfo = mChatPage.getPageInfo();

        this.layoutManager = layoutManager;
    }

    public void update(List<UIMessage> dataSet) {
        // A null or empty list is ignored, so the previous messages stay on screen and
        // `notifyDataSetChanged` is not called.
        if (dataSet == null || dataSet.isEmpty())
            return;

        mDataSet.clear();
        mDataSet.addAll(dataSet);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataSet.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataSet.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Every value that `layoutManager.getViewType` returns must be in the range 0 to 54, as
        // `BaseAdapter` view types require.
        return 55;
    }

    @Override
    public int getItemViewType(int position) {
        UIMessage message = mDataSet.get(position);
        return layoutManager.getViewType(message);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UIMessage msg = mDataSet.get(position);
        // `ListView` only hands back a recycled view of the same view type, so the tag holder
        // always fits the layout for `msg`.
        if (convertView == null)
            convertView = layoutManager.create(mPageInfo, mContext, mInflater, parent, msg);

        ItemViewGeneator.ViewHolder holder = (ItemViewGeneator.ViewHolder) convertView.getTag();
        layoutManager.bindView(mChatPage, holder, msg);
        checkIsShowTime(holder, position, msg);
        setHeadPortrait(holder, msg);
        setBackgroundClick(holder);
        setOtherShowedStatus(msg, holder);
        setMessageStatus(msg, holder);
        return convertView;
    }

    public long getOtherShowedLastMsgId() {
        return otherShowedLastMsgId;
    }

    public void setOtherShowedLastMsgId(long otherShowedLastMsgId) {
        this.otherShowedLastMsgId = otherShowedLastMsgId;
    }


    private void setMessageStatus(UIMessage msg, ItemViewGeneator.ViewHolder holder) {
        View view = holder.getIsSendFailView();
        if (view == null) {
            return;
        }
        // Rows are recycled, so the tag, listener and clickability left from another message are
        // cleared before this message's state is applied.
        view.setTag(R.id.chat_page_list_resend_msg, null);
        view.setOnClickListener(null);
        view.setClickable(false);

        view.setVisibility(View.INVISIBLE);
        // The icon shows only for the user's own failed messages. It becomes a clickable resend
        // button when a resend is needed; otherwise it shows a static failure image.
        if (msg.isSelfSendMsg() && msg.isSendFail()) {
            view.setVisibility(View.VISIBLE);
            if (msg.isNeedReSend()) {
                view.setTag(R.id.chat_page_list_resend_msg, msg.getOriMsg());
                view.setClickable(true);
                view.setOnClickListener(msgReSendListener);
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageResource(R.drawable.icon_chat_resend);
                }
            } else if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(R.drawable.icon_chat_send_fail);
            }
        }
    }

    private void setOtherShowedStatus(UIMessage msg, ItemViewGeneator.ViewHolder holder) {
        TextView view = holder.getOtherShowedStatus();

        if (view != null) {
            // For example, with `otherShowedLastMsgId`=10, message 12 shows a red "未读" and message
            // 8 a green "已读". Messages with ID 0 or below, or that failed to send, hide the tag.
            boolean visible = otherShowedLastMsgId >= 0 && msg.getMsgId() > 0
                    && !msg.isSendFail();
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
            view.setText(msg.getMsgId() > otherShowedLastMsgId ? "未读" : "已读");
            view.setTextColor(Color.parseColor(msg.getMsgId() > otherShowedLastMsgId ? "#FF3D3D" : "#09D57E"));
        }
    }

    private void setBackgroundClick(ItemViewGeneator.ViewHolder holder) {
        View bgview = holder.getBackground();
        if (bgview == null)
            return;
        // A new listener is attached on every bind; tapping a message background collapses the
        // input options bar.
        bgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mChatPage.retractInputOptBar();
            }
        });
    }

    private void setHeadPortrait(ItemViewGeneator.ViewHolder holder, UIMessage msg) {
        boolean selfSendMsg = msg.isSelfSendMsg();
        SimpleDraweeView draweeView = holder.getHeadPortrait();
        // `isRight` is true for messages from the other side, which get the friend's icon; the
        // user's own messages get the user's icon.
        setHeadPortrait(draweeView, !selfSendMsg);
    }

    private void setHeadPortrait(SimpleDraweeView draweeView, boolean isRight) {
        if (draweeView == null) {
            return;
        }
        String iconUrl = mChatPage.getFriendInfo().getFriendIcon();
        String myIcon = null;
        try {
            // If looking up the user's icon throws, `myIcon` stays null and no image is set for
            // the user's own messages.
            myIcon = BusinessBehaviorProxy.getInstance().getMyHeadIcon();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!isRight) {
            iconUrl = myIcon;
            if (!TextUtils.isEmpty(iconUrl))
                draweeView.setImageURI(Uri.parse(iconUrl));
        } else if (isRight && StringUtils.isNotEmpty(iconUrl)) {
            // The friend's icon URL is passed through `JobHeadUtils.getNewIconUrl` with argument 3
            // before loading.
            draweeView.setImageURI(Uri.parse(JobHeadUtils.getNewIconUrl(iconUrl, 3)));
        }
    }


    private void checkIsShowTime(ItemViewGeneator.ViewHolder holder, int position, UIMessage msg) {
        TextView holderView = holder.getTimeTextView();
        if (holderView == null)
            return;
        if (checkIsShowTime(position)) {
            holderView.setVisibility(View.VISIBLE);
            holderView.setText(DateUtil.formatDate(msg.getTime()));
        } else {
            holderView.setVisibility(View.GONE);
        }
    }

    /**
     * The first row always shows its time. A later row hides it only when it and the previous row
     * fall in the same whole minute since the epoch. For example, 120500 ms and 179000 ms both
     * fall in minute 2, so the label is hidden, while 180000 ms falls in minute 3, so it is shown.
     */
    private boolean checkIsShowTime(int index) {
        boolean isShowTime = true;
        if (index == 0) {
            return isShowTime;
        }
        UIMessage item = mDataSet.get(index);
        UIMessage lastItem = mDataSet.get(index - 1);
        // Two messages 2 seconds apart across a minute boundary, such as 59.9 s and 61.9 s, still
        // both show a time, because the comparison uses minute buckets rather than the gap between
        // them.
        if (item != null && lastItem != null && (item.getTime() / (60 * 1000)) == (lastItem.getTime() / (60 * 1000))) {
            isShowTime = false;
        }
        return isShowTime;
    }

}
