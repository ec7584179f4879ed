/*
 * Shows selectable text items as grid cells and keeps their checked state in each item's isCheck
 * flag. Tapping a cell runs refreshData, which checks items whose id equals the tapped one and
 * unchecks the others, then passes the tap on to the OnItemClickListener. resetIsCheck does the
 * same for the first item. getIdStr and getNameStr read those flags back into joined strings. The
 * ids from setBackgroundId are read only in onBind, so a change shows once cells are bound again.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobSelectFileItem;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.List;

public class JobSelectInterAdapter extends BaseRecyclerAdapter<JobSelectFileItem> {

    private OnItemClickListener onItemClickListener;
    private Context mContext;
    private String reportKey;

    public JobSelectInterAdapter(PageInfo pageInfo, Context context) {
        super(pageInfo, context);
        mContext = context;
    }

    public JobSelectInterAdapter(PageInfo pageInfo, Context context, List<JobSelectFileItem> resultList) {
        super(pageInfo, context, resultList);
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * These hold the drawable id for checked cells, the drawable id for unchecked cells and the
     * color id for unchecked text. Each stays -1 until setBackgroundId is called, and -1 makes
     * onBind fall back to its built-in resource.
     */
    private int isCheckId = -1;
    private int checkId = -1;
    private int checkTextId = -1;
    public void setBackgroundId(int isCheckId, int checkId, int checkTextId) {
        this.isCheckId = isCheckId;
        this.checkId = checkId;
        this.checkTextId = checkTextId;
    }

    public void setReportKey(String reportKey) {
        this.reportKey = reportKey;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.job_inter_gridview_item, parent, false));
    }

    /**
     * Joins the ids of checked items with commas. Checked ids "3" and "7" build "3,7,", and the
     * trailing comma is deleted to give "3,7". No data, or no checked item, gives an empty string.
     */
    public String getIdStr() {
        if (getData() == null || getData().isEmpty()) {
            return "";
        }
        StringBuilder ids = new StringBuilder();
        for (JobSelectFileItem item : getData()) {
            // The loop stops at the first null item, so checked items after it are not included.
            if (item == null) {
                break;
            }
            if (item.isCheck) {
                ids.append(item.id + ",");
            }
        }

        if (ids.length() < 1) {
            return "";
        }
        return ids.deleteCharAt(ids.length() - 1).toString();
    }

    /**
     * Works like getIdStr but joins item text with "/", so checked "A" and "B" give "A/B".
     */
    public String getNameStr() {
        if (getData() == null || getData().isEmpty()) {
            return "";
        }
        StringBuilder ids = new StringBuilder();
        for (JobSelectFileItem item : getData()) {
            if (item == null) {
                break;
            }
            if (item.isCheck) {
                ids.append(item.text + "/");
            }
        }

        if (ids.length() < 1) {
            return "";
        }
        return ids.deleteCharAt(ids.length() - 1).toString();
    }

    /**
     * Selects the first item, so it is checked and the others are cleared. refreshData already
     * notifies, and the extra notify redraws once more.
     */
    public void resetIsCheck() {
        if (getData() == null || getData().isEmpty()) {
            return;
        }
        refreshData(getData().get(0));
        notifyDataSetChanged();
    }

    /**
     * Marks every item whose id equals curItem's id as checked and clears the rest. A null item or
     * an empty id in the data ends the loop and leaves later items as they were. A null or id-less
     * curItem changes nothing.
     */
    public void refreshData(JobSelectFileItem curItem) {
        if (curItem == null || TextUtils.isEmpty(curItem.id)) {
            return;
        }
        for (JobSelectFileItem item : getData()) {
            if (item == null || TextUtils.isEmpty(item.id)) {
                break;
            }
            // Clearing first and then setting on a match keeps an earlier selection from staying
            // checked.
            item.isCheck = false;
            if (curItem.id.equals(item.id)) {
                item.isCheck = true;
            }
        }
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onClick(View view, JobSelectFileItem item);
    }

    class ViewHolder extends BaseViewHolder<JobSelectFileItem> {
        private RelativeLayout container;
        private IMTextView nameTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = findViewById(R.id.job_select_inter_container);
            nameTv = findViewById(R.id.job_select_inter_name);
        }

        @Override
        public void onBind(final JobSelectFileItem item, int position) {
            super.onBind(item, position);

            // Items without text hide both views. Because holders are reused, the later branch
            // must set them visible again.
            if (item == null || TextUtils.isEmpty(item.text)) {
                container.setVisibility(View.GONE);
                nameTv.setVisibility(View.GONE);
                return;
            }
            container.setVisibility(View.VISIBLE);
            nameTv.setVisibility(View.VISIBLE);
            // Checked cells use isCheckId or a default background and always the primary text
            // color. Unchecked cells use checkId and checkTextId, each with its own default.
            if (item.isCheck) {
                if (isCheckId != -1) {
                    container.setBackground(mContext.getResources().getDrawable(isCheckId));
                } else {
                    container.setBackground(mContext.getResources().getDrawable(R.drawable.ff704f_26_radius_2_bg));
                }
                nameTv.setTextColor(mContext.getResources().getColor(R.color.jobb_primary_color));
            } else {
                if (checkId != -1) {
                    container.setBackground(mContext.getResources().getDrawable(checkId));
                } else {
                    container.setBackground(mContext.getResources().getDrawable(R.drawable.f8f8f8_radius_2_bg));
                }
                if (checkTextId != -1) {
                    nameTv.setTextColor(mContext.getResources().getColor(checkTextId));
                } else {
                    nameTv.setTextColor(mContext.getResources().getColor(R.color.color_1));
                }
            }
            nameTv.setText(item.text);
            // refreshData runs before the listener, so the listener sees isCheck already updated
            // and getIdStr already reflects the tap.
            container.setOnClickListener(view -> {
                refreshData(item);
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(view, item);
                }
            });
        }
    }
}
