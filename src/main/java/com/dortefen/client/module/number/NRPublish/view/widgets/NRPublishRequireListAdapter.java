/*
 * Shows a list of job tag groups, each row a title above a three-column grid of tags, where a tap
 * leaves only the tapped tag of that group enabled. The outer adapter inflates one row per
 * JobTagVo. On bind, ListViewHolder builds a fresh inner adapter whose ChildViewHolder rows
 * forward taps to the row's own listener. That listener updates the enable flags of the group,
 * asks for a refresh, then passes the tag to the TagClick given through setTagClick, which each
 * row holder copies when it is created.
 */
package com.dortefen.client.module.number.NRPublish.view.widgets;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.client.module.number.NRPublish.bean.jobTag.JobTagVo;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NRPublishRequireListAdapter extends BaseRecyclerAdapter<JobTagVo> implements ITracePage {

    private List<JobTagVo.TagItemVo> voList = new ArrayList<>();
    private TagClick tagClick;
    /**
     * titleTv, recyclerView and adapter are overwritten on every row bind, so they hold the views
     * of whichever row was bound last.
     */
    public TextView titleTv;
    public RecyclerView recyclerView;
    private BaseRecyclerAdapter<JobTagVo.TagItemVo> adapter;
    private Context mContext;
    private List<JobTagVo> mData;

    public NRPublishRequireListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public void setTagClick(TagClick tagClick) {
        this.tagClick = tagClick;
    }

    @Override
    public void setData(List<JobTagVo> data) {
        super.setData(data);
        // Keeps its own reference to the list and forces a full refresh after the base class has
        // stored it.
        this.mData=data;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.cm_number_publish_nr_require_item, parent, false);
        // The listener is copied into the holder now, so a later setTagClick does not reach
        // holders that already exist.
        return new ListViewHolder(view, tagClick);
    }

    class ListViewHolder extends BaseViewHolder<JobTagVo> {

        TagClick tagClick = null;

        public ListViewHolder(View itemView, TagClick tagClick) {
            super(itemView);
            this.tagClick = tagClick;
        }

        /**
         * Single-select within one group: items equal to the tapped one (by equals) are enabled,
         * and every other non-null item is disabled. Two equal items would therefore both end up
         * enabled.
         */
        private TagClick onItemClickListener = new TagClick() {
            @Override
            public void click(JobTagVo.TagItemVo vo) {
                if(vo==null){
                    return;
                }
                JobTagVo data = getData();
                // A null group or an empty tag list skips the selection update, but the external
                // callback below still runs.
                if(data!=null && ArrayUtils.notEmpty(data.getTags())){
                    for(JobTagVo.TagItemVo itemVo:data.getTags()){
                        if(vo.equals(itemVo)){
                            itemVo.setEnable(true);
                        }else if(itemVo!=null){
                            itemVo.setEnable(false);
                        }
                    }
                    notifyDataSetChanged();
                }
                if(tagClick!=null){
                    tagClick.click(vo);
                }

            }
        };

        @Override
        public void onBind(JobTagVo vo, int position) {
            super.onBind(vo, position);

            titleTv = (TextView) findViewById(R.id.cm_number_nr_require_title);
            recyclerView = (RecyclerView) findViewById(R.id.cm_number_nr_require_recyclerview);
            // A new GridLayoutManager is set on every bind. Its three columns must match the span
            // count given to the spacing decoration below.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            // Item decorations stack, so this count check keeps a recycled row from gaining
            // another spacing decoration each time it is rebound.
            if (recyclerView.getItemDecorationCount() == 0) {
                // 12dp converted to pixels using the display density, for example 36px at density
                // 3.0.
                int spacing = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 12f, mContext.getResources().getDisplayMetrics());
                recyclerView.addItemDecoration(new NRGridSpacingItemDecoration(3, spacing, false));
            }

            // A new inner adapter is built on each bind, so the grid shows only the group bound
            // now. Its child holders send taps to this holder's onItemClickListener.
            adapter = new BaseRecyclerAdapter<JobTagVo.TagItemVo>(mContext) {

                @Override
                public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View view = mInflater.inflate(R.layout.cm_number_nr_publish_require_tag_item, parent, false);
                    return new ChildViewHolder(view, onItemClickListener);
                }
            };
            recyclerView.setAdapter(adapter);

            // With a null group the new adapter gets no data, so the grid is empty while the title
            // keeps whatever text it had before.
            if (vo != null) {
                titleTv.setText(vo.getGroupTitle());
                adapter.setData(vo.getTags());
                adapter.notifyDataSetChanged();
            }

        }
    }


    class ChildViewHolder extends BaseViewHolder<JobTagVo.TagItemVo> {

        TextView textView;
        ImageView imageView;
        TagClick itemClick = null;

        public ChildViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        public ChildViewHolder(View itemView, TagClick itemClick) {
            super(itemView);
            this.itemClick = itemClick;
            initView(itemView);
        }

        private void initView(View view) {
            if (view == null) {
                return;
            }
            textView = (TextView) view.findViewById(R.id.layout_tag_content);
            imageView = (ImageView) view.findViewById(R.id.layout_tag_select_btn);
        }

        @Override
        public void onBind(JobTagVo.TagItemVo vo, int position) {
            super.onBind(vo, position);
            // The click listener is set again on each bind so that it captures the current item,
            // not the one shown before the view was recycled.
            itemView.setOnClickListener(v -> {
                if (itemClick != null) {
                    itemClick.click(vo);
                }
            });
            // vo must not be null here. The enabled flag drives both the selected state of the
            // text and whether the check image is shown.
            textView.setText(vo.getEntityName());
            textView.setSelected(vo.getEnable());
            imageView.setVisibility(vo.getEnable() ? View.VISIBLE : View.GONE);

        }
    }


    /**
     * Receives the tapped tag after its group's enable flags have been updated.
     */
    public interface TagClick {
        void click(JobTagVo.TagItemVo vo);
    }

    private void checkTagSelect(JobTagVo.TagItemVo vo, View view) {
        if (view == null || vo == null) {
            return;
        }
        TextView textView = view.findViewById(R.id.layout_tag_content);
        if (textView != null) {
            textView.setSelected(vo.getEnable());
        }
        ImageView imageView = view.findViewById(R.id.layout_tag_select_btn);
        if (imageView != null) {
            if (vo.getEnable()) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public String getTracePageName() {
        PageInfo pageInfo = new PageInfo(mContext);
        return pageInfo.toPageInfoName();
    }
}
