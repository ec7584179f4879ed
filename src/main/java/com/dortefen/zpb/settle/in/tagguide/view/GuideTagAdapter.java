/*
 * Binds tag groups to rows: each row shows an optional group title above a flow layout with one
 * pill-shaped TextView per tag. Tapping a pill flips the checked flag on its GuideTagItemVo,
 * rebuilds that row's pills, refreshes the whole adapter, and then notifies the listener, which
 * GuideTagView uses to restyle its submit button. Checked state lives only in the data objects, so
 * reading the current selection means walking the adapter's data.
 */
package com.dortefen.zpb.settle.in.tagguide.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.zpb.settle.in.R;
import com.dortefen.zpb.settle.in.common.view.adapter.base.BaseRecyclerAdapter;
import com.dortefen.zpb.settle.in.common.view.adapter.base.BaseViewHolder;
import com.dortefen.zpb.settle.in.common.view.widgets.JobFlowLayout;
import com.dortefen.zpb.settle.in.tagguide.bean.GuideTagFItemVo;
import com.dortefen.zpb.settle.in.tagguide.bean.GuideTagItemVo;
import com.dortefen.zpb.settle.in.util.ArrayUtils;
import com.dortefen.zpb.settle.in.util.DrawableGetUtil;
import com.dortefen.zpb.settle.in.util.ScreenUtils;

import java.util.List;

public class GuideTagAdapter extends BaseRecyclerAdapter<GuideTagFItemVo> {
    /**
     * Optional. When it is null, a tap still toggles the tag, but nobody is notified.
     */
    private GuideTagClickListener mGuideTagClickListener;
    private Context mContext;

    public GuideTagAdapter(Context context) {
        super(context);
        mContext = context;
    }

    public final void setOnItemClickListener(GuideTagClickListener guideTagClickListener) {
        this.mGuideTagClickListener = guideTagClickListener;
    }

    @Override
    public BaseViewHolder<GuideTagFItemVo> onCreateViewHolder(ViewGroup parent, int vtype) {
        // There is a single view type, so vtype is ignored.
        final View view = mInflater.inflate(R.layout.zpb_settle_in_guide_tag_item, parent, false);
        return new TagViewHolder(view);
    }

    private class TagViewHolder extends BaseViewHolder<GuideTagFItemVo> {
        private final TextView mTitle;
        private JobFlowLayout jobFlowLayout;

        public TagViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            mTitle = itemView.findViewById(R.id.zpb_settle_in_tag_item_title_tv);
            jobFlowLayout = itemView.findViewById(R.id.zpb_settle_in_tag_item_flow);
        }

        @Override
        public void onBind(GuideTagFItemVo data, int position) {
            // A null row is skipped without resetting the title or the flow layout.
            if (data == null) {
                return;
            }

            if (TextUtils.isEmpty(data.tagGroupName)) {
                mTitle.setVisibility(View.GONE);
            } else {
                mTitle.setText(data.tagGroupName);
                mTitle.setVisibility(View.VISIBLE);
            }

            // Groups with no tags hide the flow layout. Otherwise updateFlowLayout rebuilds it
            // from the holder's data field, not from the onBind argument.
            if (ArrayUtils.isEmpty(data.tagList)) {
                jobFlowLayout.setVisibility(View.GONE);
            } else {
                updateFlowLayout();
            }

        }

        public void updateFlowLayout() {
            // Clearing first means each rebind or tap rebuilds the pills from scratch instead of
            // appending duplicates.
            jobFlowLayout.removeAllViews();
            jobFlowLayout.setVisibility(View.VISIBLE);

            List<GuideTagItemVo> infoList = data.tagList;

            if (infoList.size() > 0) {
                jobFlowLayout.setVisibility(View.VISIBLE);

                for (int i = 0; i < infoList.size(); i++) {
                    final GuideTagItemVo itemVo = infoList.get(i);

                    TextView childView = new TextView(itemView.getContext());

                    // The sizes are given in dp and converted to pixels for this screen: a 0.5dp
                    // border, 6dp vertical padding (also passed to the background drawables) and
                    // 15dp horizontal padding.
                    int dotSize = ScreenUtils.dip2px(mContext, 0.5f);
                    int heightPadding = ScreenUtils.dip2px(mContext, 6);
                    int widthPadding = ScreenUtils.dip2px(mContext, 15);
                    childView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    childView.setText(itemVo.tagName);
                    // A single line with an end ellipsis keeps a long tag name from wrapping
                    // inside its pill.
                    childView.setLines(1);
                    childView.setEllipsize(TextUtils.TruncateAt.END);
                    childView.setPadding(widthPadding, heightPadding,
                            widthPadding, heightPadding);

                    // A checked tag gets primary-colored text on a quaternary fill with a thin
                    // primary border. An unchecked tag gets grey text on the plain background
                    // color.
                    if (itemVo.checked) {
                        childView.setTextColor(mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));

                        childView.setBackground(DrawableGetUtil.getNeedDrawable(DrawableGetUtil.getCornersByType(0,heightPadding),
                                mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_quaternary_color),dotSize, mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color)));
                    } else {
                        childView.setTextColor(mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
                        childView.setBackground(DrawableGetUtil.getGradientDrawable(heightPadding,0,mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_bg_color)));
                    }


                    childView.setOnClickListener(v -> {
                        // Mutating the shared item object is what records the selection, and
                        // getCheckTagStr later reads it from the adapter data.
                        itemVo.checked = !itemVo.checked;
                        updateFlowLayout();
                        // The direct rebuild updates this row at once. notifyDataSetChanged then
                        // rebinds every row, so other rows also reflect the new data.
                        GuideTagAdapter.this.notifyDataSetChanged();

                        // The listener runs after the flag has flipped, so it sees the new
                        // selection.
                        if (mGuideTagClickListener != null) {
                            mGuideTagClickListener.onTagItemClickListener(itemVo);
                        }
                    });

                    jobFlowLayout.addView(childView);
                }
            } else {
                jobFlowLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Receives the tag that was just toggled, with its checked flag already updated.
     */
    public interface GuideTagClickListener {
        void onTagItemClickListener(GuideTagItemVo itemVo);
    }
}
