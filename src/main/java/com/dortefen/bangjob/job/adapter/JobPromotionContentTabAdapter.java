/*
 * Binds a list of BusinessTabListVo tabs to RecyclerView items that act as a single-choice
 * selector. Each item shows its tab name styled by the isCheck flag. Clicking it calls
 * refreshData, which checks that tab's id, unchecks the others and redraws, then notifies
 * OnBtnClickListener if the clicked position differs from the last one reported. getIdStr and
 * getNameStr read the same isCheck flags to build joined summaries of the selected tabs.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.v2.utils.Logger;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.BusinessTabListVo;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.List;

public class JobPromotionContentTabAdapter extends BaseRecyclerAdapter<BusinessTabListVo> {

    private Context mContext;

    public JobPromotionContentTabAdapter(PageInfo pageInfo, Context context, List<BusinessTabListVo> data) {
        super(pageInfo,context,data);
        this.mContext = context;
    }

    private OnBtnClickListener onBtnClickListener;
    private String reportKey;

    /**
     * Last position reported to the listener; starting at -1 makes the first click on any item
     * report.
     */
    private int currentPosition = -1;

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public void setReportKey(String reportKey) {
        this.reportKey = reportKey;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.job_promotion_content_top_gridview_item, parent, false);
        return new ViewHolder(v);
    }

    public String getIdStr() {
        // Joins the checked tab ids with commas and drops the trailing one: with tabs 3 and 7
        // checked it builds "3,7," and returns "3,7". It returns an empty string when the data is
        // null or empty or nothing is checked, and the loop stops at the first null entry, so
        // entries after it are not counted.
        String idStr = "";
        if (null != getData() && !getData().isEmpty()) {
            StringBuilder idList = new StringBuilder();
            for (BusinessTabListVo itemVo : getData()) {
                if (itemVo == null) {
                    break;
                }
                if (itemVo.isCheck) {
                    idList.append(itemVo.tabId + ",");
                }
            }
            idStr = idList.length() < 1 ? "" : idList.deleteCharAt(idList.length() - 1).toString();
        }
        return idStr;
    }

    public String getNameStr() {
        // Same scheme as getIdStr with "/" as separator, so checked names A and B give "A/B".
        String nameStr = "";
        if (null != getData() && !getData().isEmpty()) {
            StringBuilder nameList = new StringBuilder();
            for (BusinessTabListVo itemVo : getData()) {
                if (itemVo == null) {
                    break;
                }
                if (itemVo.isCheck) {
                    nameList.append(itemVo.tabName + "/");
                }
            }
            nameStr = nameList.length() < 1 ? "" : nameList.deleteCharAt(nameList.length() - 1).toString();
        }
        return nameStr;
    }

    public void refreshData(BusinessTabListVo model) {
        // Makes selection exclusive by tab id: every entry is unchecked and those whose tabId
        // equals the model's are checked, so entries sharing an id end up checked together.
        // Entries after the first null one keep their flags, and a null model changes nothing.
        if (null == model) {
            return;
        }
        int modelid = model.tabId;
        for (BusinessTabListVo itemVo : getData()) {
            if (itemVo == null) {
                break;
            }
            int id = itemVo.tabId;
            itemVo.isCheck = false;
            if (modelid == id) {
                itemVo.isCheck = true;
            }
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends BaseViewHolder<BusinessTabListVo> {
        private LinearLayout container;
        private IMTextView nameTv;
        private View hintView;

        public ViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) findViewById(R.id.job_promotion_select_content_container);
            nameTv = (IMTextView) findViewById(R.id.job_promotion_select_content_title_name);
            hintView = findViewById(R.id.job_promotion_select_content_check_view);
        }

        @Override
        public void onBind(final BusinessTabListVo bean, final int position) {
            super.onBind(bean, position);

            Logger.e("JobPromotionTopAdapter","JobPromotionTopAdapter");
            // A null bean or empty name hides the text and removes the click listener, so a
            // recycled item cannot keep firing for an earlier bean.
            if (null != bean && !TextUtils.isEmpty(bean.tabName)) {
                nameTv.setVisibility(View.VISIBLE);
                if (bean.isCheck) {
                    nameTv.setTextColor(mContext.getResources().getColor(R.color.color_1));
                    nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    hintView.setVisibility(View.VISIBLE);
                } else {
                    nameTv.setTextColor(mContext.getResources().getColor(R.color.jobb_font_d3_color));
                    nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    hintView.setVisibility(View.INVISIBLE);
                }
                nameTv.setText(bean.tabName);
                // refreshData runs on every click, even a repeat on the same item, but the
                // listener fires only when the position captured at bind time differs from
                // currentPosition.
                container.setOnClickListener(v -> {
                    refreshData(bean);
                    if (onBtnClickListener != null && currentPosition != position) {
                        currentPosition = position;
                        onBtnClickListener.onClick(v, bean);
                    }
                });
            } else {
                nameTv.setVisibility(View.GONE);
                hintView.setVisibility(View.INVISIBLE);
                container.setOnClickListener(null);
            }
        }
    }

    public interface OnBtnClickListener {
        void onClick(View view, BusinessTabListVo bean);
    }
}
