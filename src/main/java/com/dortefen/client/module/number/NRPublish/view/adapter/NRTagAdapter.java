/*
 * Renders each welfare group of a tags row as an NRTagsView with its title, required flag,
 * options, selection cap and cap tip. It also hides the hint view under the last group.
 * DynamicsListAdapter's TagsViewHolder owns one instance and feeds it the group list.
 */
package com.dortefen.client.module.number.NRPublish.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.client.module.number.NRPublish.view.widgets.NRTagsView;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.welfare.PublishActionWelfareVo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder;

import java.util.List;

public class NRTagAdapter extends BaseRecyclerAdapter<PublishActionWelfareVo> {

    /**
     * Applied to a view only if it is non-null at bind time, so it must be set before rows bind.
     */
    private NRTagsView.TagClick mTagClick;

    public NRTagAdapter(Context context) {
        super(context);
    }

    public NRTagAdapter(Context context, List<PublishActionWelfareVo> data) {
        super(context, data);
    }

    public void setTagClick(NRTagsView.TagClick tagClick) {
        this.mTagClick = tagClick;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.cm_number_publish_tags_list_item_nr, parent, false));
    }

    private class ViewHolder extends BaseViewHolder<PublishActionWelfareVo> {
        NRTagsView mPublishTagsView;
        private View hintView;

        public ViewHolder(View view) {
            super(view);
            mPublishTagsView = view.findViewById(R.id.cm_number_tags_list_view);
            hintView = view.findViewById(R.id.number_publish_tags_hint_view);
        }

        @Override
        public void onBind(PublishActionWelfareVo publishActionWelfareVo, int position) {
            super.onBind(publishActionWelfareVo, position);
            if (publishActionWelfareVo != null) {
                mPublishTagsView.setTitleTv(publishActionWelfareVo.unitTitle, publishActionWelfareVo.isMust);
                if (mTagClick != null) {
                    mPublishTagsView.setTagClick(mTagClick);
                }
                // Options, max count and max tip are pushed on each bind, including for a group with no options.
                mPublishTagsView.setPublishActionList(publishActionWelfareVo.unitDataList);
                mPublishTagsView.setMaxSelectNum(publishActionWelfareVo.maxSelectNum);
                mPublishTagsView.setMaxTips(publishActionWelfareVo.upMaxSelectTip);
                // Only the final position hides the hint view. Example: with three groups,
                // positions 0 and 1 show it and position 2 hides it.
                if (!ArrayUtils.isEmpty(mData) && position + 1 == mData.size()) {
                    hintView.setVisibility(View.GONE);
                } else {
                    hintView.setVisibility(View.VISIBLE);
                }

            }
        }
    }
}
