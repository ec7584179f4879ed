package com.dortefen.client.module.boss.community.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.boss.community.view.activity.CommunityBusinessCardActivity;
import com.dortefen.client.module.boss.community.vo.Feed;
import com.dortefen.wmda.autobury.WmdaAgent;

import rx.subscriptions.CompositeSubscription;

/**
 * 一条动态：显示动态内容，点击打开发布人的名片
 */
public class FeedViewHolder extends BaseViewHolder<Feed> {

    private final Context context;
    private CompositeSubscription compositeSubscription;
    /** 来源页，如 "jx" 每日精选 */
    private String fromType = "";

    public FeedViewHolder(View itemView, Context context, PageInfo pageInfo) {
        super(pageInfo, itemView);
        this.context = context;
    }

    public void setCompositeSubscription(CompositeSubscription compositeSubscription) {
        this.compositeSubscription = compositeSubscription;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    @Override
    public void onBind(final Feed data, int position) {
        super.onBind(data, position);
        if (itemView instanceof TextView) {
            ((TextView) itemView).setText(data.content);
        }
        itemView.setOnClickListener(v -> {
            WmdaAgent.onViewClick(v);
            ZCMTrace.trace(pageInfo(), "zcm_circle_feed_user_click", fromType);
            CommunityBusinessCardActivity.launcher(context, data.uid, null);
        });
    }

    /**
     * 打开这个人的名片（自己的也是名片页）
     */
    public static void showUserByUid(Context context, String uid, boolean isMe) {
        CommunityBusinessCardActivity.launcher(context, uid, null);
    }
}
