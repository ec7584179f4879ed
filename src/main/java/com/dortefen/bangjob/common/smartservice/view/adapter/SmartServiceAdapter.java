/*
 * Feeds a ListView with the activity's chat messages and hands row creation, view type and content
 * binding to the shared SmartAdapterManager. getView builds a row only when no recycled one is
 * passed in. It then reads the holder that the generator stored in the view's tag and lets the
 * generator bind the text. After that it applies decoration shared by every row type: a timestamp
 * header, an avatar chosen by sender, and a click listener on the bubble background.
 * SmartAdapterManager.init must have run beforehand so that every message class resolves to a
 * generator.
 */
package com.dortefen.bangjob.common.smartservice.view.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.App;
import com.dortefen.bangjob.common.im.conf.busbeh.BusinessBehaviorProxy;
import com.dortefen.bangjob.common.smartservice.view.SmartServiceActivity;
import com.dortefen.bangjob.common.smartservice.view.adapter.viewholders.ISmartViewHolder;
import com.dortefen.bangjob.common.smartservice.vo.adaptervo.ISmartMessage;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class SmartServiceAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * The activity's own list is held, not copied, so changes made there appear after
     * notifyDataSetChanged.
     */
    private final List<ISmartMessage> messageList;
    private final SmartServiceActivity mActivity;

    public SmartServiceAdapter(SmartServiceActivity context, List<ISmartMessage> messageList) {
        this.mActivity = context;
        this.messageList = messageList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return messageList.size();
    }

    @Override
    public Object getItem(int i) {
        return this.messageList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across insertions or removals.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        ISmartMessage message = messageList.get(position);
        // ListView hands back only recycled views of the same type, so this id must match the
        // layout the generator builds for the message.
        return SmartAdapterManager.getInstance().getItemViewType(message);
    }

    @Override
    public int getViewTypeCount() {
        return SmartAdapterManager.getInstance().getViewTypeCount();

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ISmartMessage message = this.messageList.get(i);
        if (view == null) {
            // Only new rows are inflated; a recycled view already has the layout for this
            // message's view type and its holder in the tag.
            view = SmartAdapterManager.getInstance().getView(inflater, message);
        }
        ISmartViewHolder vm = (ISmartViewHolder) view.getTag();
        SmartAdapterManager.getInstance().bindVIew(vm, message);
        checkIsShowTime(vm, i, message);
        // 头像
        setHeadPortrait(vm, message);
        //背景点击
        setBackgroundClick(vm);
        return view;
    }

    /**
     * 检查是否应该现实时间
     */
    private void checkIsShowTime(ISmartViewHolder cmvm, int position, ISmartMessage message) {
        TextView timeTxtView = cmvm.getTimeTextView();
        if (timeTxtView != null) {
            // Visibility is set in both branches because a recycled row may have shown a time in
            // its previous use.
            if (checkIsShowTime(position)) {
                timeTxtView.setVisibility(View.VISIBLE);
                timeTxtView.setText(DateUtil.formatDate(message.getTime()));
            } else {
                timeTxtView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 检查是否应该现实时间
     */
    private boolean checkIsShowTime(int i) {
        // A time shows for the first row and whenever a message falls in a different whole minute
        // from the one above it. For example, 120000 and 179999 ms are both minute 2, so the
        // second row hides its time, while 180000 ms is minute 3 and shows one. If either message
        // is null, the time stays hidden.
        boolean result = false;
        if (i == 0) {// 第一个显示时间
            result = true;
        } else {
            ISmartMessage nowData = messageList.get(i);
            ISmartMessage agoData = messageList.get(i - 1);
            if (nowData != null && agoData != null) {
                long nowMilliTime = nowData.getTime();
                long agoMilliTime = agoData.getTime();
                long nowMinute = nowMilliTime / (1000 * 60);
                long agoMinute = agoMilliTime / (1000 * 60);
                if (nowMinute == agoMinute) {
                    result = false;
                } else {
                    result = true;
                }
            }
        }

        return result;
    }


    /**
     * 设置头像
     */
    private void setHeadPortrait(final ISmartViewHolder cmvm, final ISmartMessage message) {
        // Messages the user did not send get the service avatar, and the user's own messages get
        // their profile icon.
        setHeadPortrait(cmvm.getHeadPortrait(), !message.isSelfSendMsg());
    }

    /**
     * 设置头像
     */
    private void setHeadPortrait(SimpleDraweeView headPortrait, boolean isFriend) {
        if (headPortrait != null) {
            if (isFriend) {
                try {
                    int resID = App.getApp().getResources().getIdentifier("set_top_icon", "drawable", App.getApp().getPackageName());
                    Uri uri = Uri.parse("res://" + App.getApp().getPackageName() + "/" + resID);
                    headPortrait.setImageURI(uri);
                } catch (Exception e) {
                }
            } else {
                String userIcon = BusinessBehaviorProxy.getInstance().getMyHeadIcon();
                headPortrait.setImageURI(Uri.parse(userIcon));
            }
        }
    }

    /**
     * 背景点击
     */
    private void setBackgroundClick(ISmartViewHolder cmvm) {
        View backg = cmvm.getBackground();
        if (backg != null) {
            // Set on every bind, replacing the listener from the row's previous use; the click is
            // only reported to WmdaAgent.
            backg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                }
            });
        }
    }
}
