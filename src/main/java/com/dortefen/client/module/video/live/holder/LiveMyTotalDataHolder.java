/*
 * Fills a container supplied by the caller with a three-column grid of summary figures, one cell
 * per LiveDataItemVo. The caller gets an instance from create with a context and a list, then
 * calls bind with the parent. bind inflates the shared data layout into that parent, and bindData
 * attaches an adapter whose view holders show each item's formatted count and title. A cell whose
 * item has tips gets a button that opens a popup with that text and records a trace event.
 */
package com.dortefen.client.module.video.live.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.bangbang.uicomponents.IMImageButton;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.ClickRecyclerAdapter;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.module.video.live.R;
import com.dortefen.client.module.video.live.popup.LiveDataTipsPopupWindow;
import com.dortefen.client.module.video.live.utils.LiveFormatUtils;
import com.dortefen.client.module.video.live.vo.LiveDataItemVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class LiveMyTotalDataHolder {
    private Context mContext;
    private List<LiveDataItemVo> mList;

    private LiveMyTotalDataHolder(Context mContext, List<LiveDataItemVo> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    public static LiveMyTotalDataHolder create(Context mContext, List<LiveDataItemVo> list) {
        return new LiveMyTotalDataHolder(mContext, list);
    }

    public void bind(ViewGroup parent) {
        // A null parent, a null list or an empty list leaves the parent untouched: nothing is
        // inflated and no adapter is created.
        if (parent == null || mList == null || mList.size() == 0) return;
        //加载
        View layout = View.inflate(mContext, R.layout.layout_live_data, parent);
        //数据填充
        bindData(layout);
    }

    private void bindData(View layout) {
        // View.inflate is given a root, so the layout is attached to the parent and the parent
        // itself is returned; this lookup therefore searches the whole parent.
        RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.recycler_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        TotalDataAdapter adapter = new TotalDataAdapter(mContext);
        adapter.setData(mList);
        recyclerView.setAdapter(adapter);
    }

    private class TotalDataAdapter extends ClickRecyclerAdapter<LiveDataItemVo> {

        public TotalDataAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder<LiveDataItemVo> onCreateNormalViewHolder(ViewGroup parent, int viewType) {
            // The item view is inflated without attaching it, since the RecyclerView attaches item
            // views itself.
            return new TotalDataViewHolder(mInflater.inflate(R.layout.item_live_total_data, parent, false));
        }
    }


    /**
     * It is a non-static inner class so that its constructor can build the popup from the outer
     * mContext.
     */
    private class TotalDataViewHolder extends BaseViewHolder<LiveDataItemVo> {
        private IMTextView mTvTitle;
        private IMTextView mTvCount;
        private IMImageButton mBtnTips;
        private LiveDataTipsPopupWindow mDataTipsPopupWindow;

        public TotalDataViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvCount = itemView.findViewById(R.id.tv_count);
            mBtnTips = itemView.findViewById(R.id.btn_tips);
            // Each holder creates one popup, once. onBind only swaps its text, so after recycling
            // the button shows the tips of the item bound last.
            mDataTipsPopupWindow = new LiveDataTipsPopupWindow(mContext);
            mBtnTips.setOnClickListener(v -> {
                WmdaAgent.onViewClick(v);
                mDataTipsPopupWindow.showOnAnchor(mBtnTips, 0, 2);
                ZCMTrace.trace(pageInfo(), "zcm_live_my_live_resume_num_tips_click");
            });
        }

        @Override
        public void onBind(LiveDataItemVo data, int position) {
            super.onBind(data, position);
            if (data == null) return;
            mTvCount.setText(LiveFormatUtils.getFormatCount(data.count));
            mTvTitle.setText(data.title);
            // Items with non-empty tips show the button. For the others it is hidden.
            if (!StringUtils.isEmpty(data.tips)) {
                mDataTipsPopupWindow.setContent(data.tips);
                mBtnTips.setVisibility(View.VISIBLE);
            } else {
                mBtnTips.setVisibility(View.GONE);
            }
        }
    }

}
