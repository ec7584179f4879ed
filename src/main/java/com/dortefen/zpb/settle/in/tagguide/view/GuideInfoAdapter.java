/*
 * Renders selectable posting rows for the guide panel. Each row shows a title, a "salary ·
 * category · city" line with the salary highlighted, and a check icon. Tapping a row flips the
 * isCheck flag on the item itself, redraws the whole list and reports the item to an optional
 * listener. Selection state therefore lives in the data items, not in the adapter, and
 * GuideInfoView reads it back from them.
 */
package com.dortefen.zpb.settle.in.tagguide.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.zpb.settle.in.R;
import com.dortefen.zpb.settle.in.common.view.adapter.base.BaseRecyclerAdapter;
import com.dortefen.zpb.settle.in.common.view.adapter.base.BaseViewHolder;
import com.dortefen.zpb.settle.in.tagguide.bean.GuideInfoItemVo;
import com.dortefen.zpb.settle.in.util.DrawableGetUtil;
import com.dortefen.zpb.settle.in.util.JobTextUtils;
import com.dortefen.zpb.settle.in.util.ScreenUtils;

public class GuideInfoAdapter extends BaseRecyclerAdapter<GuideInfoItemVo> {

    /**
     * Optional. GuideInfoView sets it so that its submit button is restyled after each toggle.
     */
    private GuideInfoClickListener mGuideInfoClickListener;
    private Context mContext;

    public GuideInfoAdapter(Context c) {
        super(c);
        mContext = c;
    }


    @Override
    public BaseViewHolder<GuideInfoItemVo> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.zpb_settle_in_guide_info_item, parent, false);
        return new InfoViewHolder(view);
    }


    private class InfoViewHolder extends BaseViewHolder<GuideInfoItemVo>{

        private TextView mTitleTv;
        private TextView mContentTv;
        private ImageView mCheckImg;
        private RelativeLayout mContainer;

        public InfoViewHolder(View view) {
            super(view);
            mContainer = view.findViewById(R.id.zpb_settle_in_info_container);
            mTitleTv = view.findViewById(R.id.zpb_settle_in_info_item_title_tv);
            mContentTv = view.findViewById(R.id.zpb_settle_in_info_content_tv);
            mCheckImg = view.findViewById(R.id.zpb_settle_in_info_check_img);
        }

        @Override
        public void onBind(GuideInfoItemVo itemVo, int position) {

            if (itemVo == null) {
                return;
            }

            if (TextUtils.isEmpty(itemVo.title)){
                mTitleTv.setVisibility(View.GONE);
            }else {
                mTitleTv.setText(itemVo.title);
                mTitleTv.setVisibility(View.VISIBLE);
            }
            // Joins the non-empty parts with " · ", placing the separator only between parts. For
            // example, salary "3k", an empty category and city "A" give "3k · A", and a city alone
            // gives "A".
            StringBuilder contentStr = new StringBuilder();
            if (!TextUtils.isEmpty(itemVo.salary)) {
                contentStr.append(itemVo.salary);
            }
            if (!TextUtils.isEmpty(itemVo.cateName)) {
                if (!TextUtils.isEmpty(contentStr)) {
                    contentStr.append(" · ");
                }
                contentStr.append(itemVo.cateName);
            }
            if (!TextUtils.isEmpty(itemVo.cityName)) {
                if (!TextUtils.isEmpty(contentStr)) {
                    contentStr.append(" · ");
                }
                contentStr.append(itemVo.cityName);
            }
            // Visibility is reset on every bind because a recycled holder may still be GONE from
            // an earlier item.
            mContentTv.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(contentStr.toString())) {
                mContentTv.setVisibility(View.GONE);
            }else if (TextUtils.isEmpty(itemVo.salary)){
                mContentTv.setText(contentStr.toString());
            }else if (!TextUtils.isEmpty(itemVo.salary) && !TextUtils.isEmpty(contentStr.toString())){
                mContentTv.setText(JobTextUtils.highlight(contentStr.toString(),
                        itemVo.salary,
                        mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color)));
            }

            // Corner radius of 6dp and border of 0.5dp, converted to pixels for the screen
            // density. The white card background is rebuilt on every bind.
            int mRadius = ScreenUtils.dip2px(mContext, 6);
            int mBoarWidth = ScreenUtils.dip2px(mContext, 0.5f);
            mContainer.setBackground(DrawableGetUtil.getNeedDrawable(
                    DrawableGetUtil.getCornersByType(0,mRadius),
                    mContext.getResources().getColor(R.color.zpb_settle_in_white),
                    mBoarWidth,
                    mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_line_color)));
            // The listener is replaced on each bind, so it always captures the item this holder
            // currently shows. The toggle changes the item first, then notifyDataSetChanged
            // rebinds every row so the icons match the data before the outside listener runs.
            mContainer.setOnClickListener(v -> {
                itemVo.isCheck = !itemVo.isCheck;
                updateCheckImg(itemVo.isCheck);
                GuideInfoAdapter.this.notifyDataSetChanged();
                if (mGuideInfoClickListener != null){
                    mGuideInfoClickListener.onInfoItemClickListener(itemVo);
                }
            });
            // Sets the icon from the stored flag so a recycled holder does not keep the previous
            // item's state.
            updateCheckImg(itemVo.isCheck);
        }

        public void updateCheckImg(boolean isCheck){
            if (isCheck){
                mCheckImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.zpb_settle_in_info_selected));
            }else {
                mCheckImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.zpb_settle_in_info_select));
            }
        }
    }

    public final void setGuideInfoClickListener(GuideInfoClickListener itemClickListener){
        mGuideInfoClickListener = itemClickListener;
    }

    /**
     * Called with the item right after its check state has been flipped.
     */
    public interface GuideInfoClickListener{
        void onInfoItemClickListener(GuideInfoItemVo itemVo);
    }
}
