/*
 * Shows one PublishTagsView per welfare group and passes the group's title, tag options, selection
 * limit and over-limit tip into that view. A hint view appears under every row except the last,
 * judged by comparing the position with the current size of mData.
 */
package com.dortefen.client.module.number.publish.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.welfare.PublishActionWelfareVo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder;
import com.dortefen.client.module.number.publish.view.widgets.PublishTagsView;

import java.util.List;

public class PublishListTagAdapter extends BaseRecyclerAdapter<PublishActionWelfareVo> {

    public PublishListTagAdapter(Context context) {
        super(context);
    }

    public PublishListTagAdapter(Context context, List<PublishActionWelfareVo> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.cm_number_publish_tags_list_item, parent, false);
        return new ViewHolder(view);
    }

    private class ViewHolder extends BaseViewHolder<PublishActionWelfareVo> {

        PublishTagsView mPublishTagsView;
        private View hintView;

        public ViewHolder(View itemView) {
            super(itemView);
            mPublishTagsView = (PublishTagsView) itemView.findViewById(R.id.cm_number_tags_list_view);
            hintView = itemView.findViewById(R.id.number_publish_tags_hint_view);
        }

        @Override
        public void onBind(PublishActionWelfareVo data, int position) {
            super.onBind(data, position);
            // A null group leaves the holder showing whatever it last bound.
            if (data != null) {
                mPublishTagsView.setTitleTv(data.unitTitle);
                // unitDataList must be non-null. An empty list clears what a reused holder showed.
                mPublishTagsView.setPublishActionList(data.unitDataList);
                mPublishTagsView.setMaxSelectNum(data.maxSelectNum);
                mPublishTagsView.setMaxTips(data.upMaxSelectTip);
                // Visibility is set in both branches because holders are reused. Example: with 3
                // groups, positions 0 and 1 show the hint and position 2 hides it.
                if (!ArrayUtils.isEmpty(mData) && position + 1 == mData.size()){
                    hintView.setVisibility(View.GONE);
                }else {
                    hintView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
