/*
 * Shows per-session live statistics as a five-column grid inside a container supplied by the
 * caller, and makes two of the cells open detail screens. create stores the context, list and
 * source. bind(pageInfo, parent) inflates the shared data layout into the parent and gives its
 * RecyclerView an adapter built with that page info. Each view holder writes the formatted count
 * and title; for items with anchorType 0 it also decides by title whether the cell is clickable
 * and shows a right arrow. The source value picks which trace key a click records.
 */
package com.dortefen.client.module.video.live.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.ClickRecyclerAdapter;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.video.live.R;
import com.dortefen.client.module.video.live.activity.ChosenAudienceActivity;
import com.dortefen.client.module.video.live.activity.ChosenCommentActivity;
import com.dortefen.client.module.video.live.utils.LiveFormatUtils;
import com.dortefen.client.module.video.live.vo.LiveDataItemVo;

import java.util.List;

public class LiveSessionDataHolder {

    public static final int SOURCE_MY_LIVE = 0;//我的直播-查看数据
    public static final int SOURCE_LIVE_END = 1;//直播结束-单场直播数据
    /**
     * Only SOURCE_LIVE_END changes behaviour; any other value, unknown ones included, traces with
     * the my-live keys.
     */
    private int source = SOURCE_MY_LIVE;

    private Context mContext;
    private List<LiveDataItemVo> mList;

    private LiveSessionDataHolder(Context mContext, List<LiveDataItemVo> list, int source) {
        this.mContext = mContext;
        this.mList = list;
        this.source = source;
    }

    public static LiveSessionDataHolder create(Context mContext, List<LiveDataItemVo> list, int source) {
        return new LiveSessionDataHolder(mContext, list, source);
    }

    public void bind(PageInfo pageInfo, ViewGroup parent) {
        // This is the same guard as in the other holders: nothing is inflated for a null parent or
        // for a null or empty list.
        if (parent == null || mList == null || mList.size() == 0) return;
        //加载
        View layout = View.inflate(mContext, R.layout.layout_live_data, parent);
        //数据填充
        bindData(pageInfo, layout);
    }

    private void bindData(PageInfo pageInfo, View layout) {
        RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.recycler_view);
        // This grid has five columns, against three in LiveMyTotalDataHolder.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        SessionDataAdapter adapter = new SessionDataAdapter(pageInfo, mContext);
        adapter.setData(mList);
        recyclerView.setAdapter(adapter);
    }

    private class SessionDataAdapter extends ClickRecyclerAdapter<LiveDataItemVo> {

        public SessionDataAdapter(PageInfo pageInfo, Context context) {
            super(pageInfo, context);
        }

        @Override
        public BaseViewHolder<LiveDataItemVo> onCreateNormalViewHolder(ViewGroup parent, int viewType) {
            return new SessionDataViewHolder(mInflater.inflate(R.layout.item_live_session_data, parent, false));
        }
    }


    private class SessionDataViewHolder extends BaseViewHolder<LiveDataItemVo> {
        private IMTextView mTvTitle;
        private IMTextView mTvCount;

        public SessionDataViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvCount = itemView.findViewById(R.id.tv_count);
        }

        @Override
        public void onBind(LiveDataItemVo data, int position) {
            super.onBind(data, position);
            if (data == null) return;
            mTvCount.setText(LiveFormatUtils.getFormatCount(data.count));
            mTvTitle.setText(data.title);
            if (data.anchorType == 0) {
                // Clearing the listener first matters because holders are recycled. A cell that
                // once had a click target would otherwise keep it after being rebound to another
                // title.
                itemView.setOnClickListener(null);
                if ("观看人数".equals(data.title)) {
                    // The lambda captures this bind's data, so the click uses the liveId of the
                    // item shown now. Example: with source SOURCE_LIVE_END the first branch traces
                    // the end-of-live audience key with liveId as text, then starts
                    // ChosenAudienceActivity for that liveId.
                    itemView.setOnClickListener(v -> {
                        if (source == SOURCE_LIVE_END) {
                            ZCMTrace.trace(pageInfo(), "zcm_live_end_audience_click", String.valueOf(data.liveId));
                        } else {
                            ZCMTrace.trace(pageInfo(), "zcm_live_my_live_audience_click", String.valueOf(data.liveId));
                        }
                        ChosenAudienceActivity.start(itemView.getContext(), data.liveId);
                    });
                }
                if ("评论数".equals(data.title)) {
                    itemView.setOnClickListener(v -> {
                        if (source == SOURCE_LIVE_END) {
                            ZCMTrace.trace(pageInfo(), "zcm_live_end_comment_click", String.valueOf(data.liveId));
                        } else {
                            ZCMTrace.trace(pageInfo(), "zcm_live_my_live_comment_click", String.valueOf(data.liveId));
                        }
                        ChosenCommentActivity.start(itemView.getContext(), data.liveId);
                    });
                }
                // The arrow marks exactly the two titles that get click listeners above, with a 2
                // dp gap converted to pixels. Every other title has all compound drawables
                // removed, so a recycled cell loses its arrow.
                if ("观看人数".equals(data.title) || "评论数".equals(data.title)) {
                    mTvTitle.setCompoundDrawablePadding(DensityUtil.dip2px(itemView.getContext(), 2.0F));
                    mTvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_live_arrow_right, 0);
                } else {
                    mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        }
    }

}
