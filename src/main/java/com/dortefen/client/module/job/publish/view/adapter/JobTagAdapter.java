/*
 * Shows job description tags from a SparseArray, inflating each row fresh, with white text and the
 * selected state for enabled tags. Selection lives in two places that must agree: each tag's
 * enable flag and the mSelectedData list. That list is seeded once from the enabled tags and then
 * counts selections against the limit. A tap checks the limit, toggles the flag when allowed and
 * sends a trace event whose name depends on the from value. setLables can change the limit and its
 * message.
 */
package com.dortefen.client.module.job.publish.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.job.publish.R;
import com.dortefen.client.module.job.publish.vo.JobDetailTagItemVo;
import com.dortefen.client.module.job.publish.vo.JobTypeTagVo;

import java.util.ArrayList;
import java.util.List;

public class JobTagAdapter extends BaseAdapter {

    /**
     * Read by index through valueAt in getView, getItemId and the view type methods.
     */
    private SparseArray<JobDetailTagItemVo> mData;
    private Context mContext;
    private LayoutInflater layoutInflater;
    //存放已经选择的标签
    private List<JobDetailTagItemVo>        mSelectedData;
    /**
     * Default limit and toast text; setLables replaces them only with a positive limit or a
     * non-empty message.
     */
    private int max_select_tag = 12;
    private String max_select_tag_tip = "您最多只能选择12个标签哦";
    private PageInfo pageInfo;
    private String from;

    public JobTagAdapter(PageInfo pageInfo, SparseArray<JobDetailTagItemVo> data, String from, Context context) {
        super();
        this.pageInfo = pageInfo;
        mData = data;
        mContext = context;
        this.from = from;
        layoutInflater = LayoutInflater.from(context);
        initSelectedData();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public JobDetailTagItemVo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mData.valueAt(position).getIndex();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on each call and convertView is ignored, so every row gets a
        // fresh click listener bound to its own position.
        convertView = layoutInflater.inflate(R.layout.item_job_des_tag_layout, null);
        if (mData != null && mData.size() > 0) {
            final TextView contentView = convertView.findViewById(R.id.layout_tag_content);
            final JobDetailTagItemVo vo = mData.valueAt(position);
            if (vo != null) {
                contentView.setText(vo.getTitle());
                changeTagTextColor(vo, contentView);
            }
            convertView.setOnClickListener(v -> {
                if (mData == null || mData.size() == 0) {
                    return;
                }
                boolean needRefresh;
                // When the limit blocks the tap, the flag and colour are left alone; the trace
                // event is sent either way.
                needRefresh = checkSelectTag(vo);
                if (needRefresh) {
                    mData.valueAt(position).changeEnable();
                    changeTagTextColor(vo, contentView);
                    notifyDataSetInvalidated();
                }
                if ("101".equals(from)) {
                    ZCMTrace.trace(pageInfo, "bjob_publish_tag_view_click");
                } else {
                    ZCMTrace.trace(pageInfo, "bjob_edit_tag_view_clickk");
                }

            });
        }
        return convertView;
    }

    /**
     * Returns false only when an unselected tag is tapped while the selected count is at or above
     * the limit, after showing the limit message. Example: with the default 12 selected, tapping a
     * 13th shows the toast; tapping a selected one removes it and returns true.
     */
    private boolean checkSelectTag(JobDetailTagItemVo vo) {
        boolean needRefresh = true;
        initSelectedData();

        if (isTagSelected(vo)) {
            mSelectedData.remove(vo);
        } else {
            if (mSelectedData.size() >= max_select_tag) {
                IMCustomToast.show(mContext, max_select_tag_tip);
                needRefresh = false;
            } else {
                mSelectedData.add(vo);
            }
        }
        return needRefresh;
    }

    /**
     * The limit is only checked when adding a tag, so lowering it does not drop tags that are
     * already selected.
     */
    public void setLables(JobTypeTagVo tagVo) {
        if (tagVo != null && tagVo.getSelectLimit() > 0) {
            max_select_tag = tagVo.getSelectLimit();
        }
        if (tagVo != null && !TextUtils.isEmpty(tagVo.getLimitMsg())) {
            max_select_tag_tip = tagVo.getLimitMsg();
        }
    }

    /**
     * Builds the list only on the first call, from tags whose enable flag is set; later calls do
     * nothing, so flag changes made outside the tap path are not picked up.
     */
    private void initSelectedData() {
        if (mSelectedData == null) {
            mSelectedData = new ArrayList<>();
            if (mData != null && mData.size() > 0) {
                for (int i = 0; i < mData.size(); i++) {
                    JobDetailTagItemVo vo = mData.valueAt(i);
                    if (vo.isEnable()) {
                        mSelectedData.add(vo);
                    }
                }
            }
        }
    }

    /**
     * Matches by getIndex, so a different object with the same index counts as selected.
     */
    private boolean isTagSelected(JobDetailTagItemVo vo) {
        if (mSelectedData.size() > 0) {
            for (JobDetailTagItemVo mSelectedDatum : mSelectedData) {
                if (mSelectedDatum.getIndex() == vo.getIndex()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void changeTagTextColor(JobDetailTagItemVo vo, TextView contentView) {
        if (vo.isEnable()) {
            contentView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            contentView.setTextColor(Color.parseColor("#303740"));
        }
        contentView.setSelected(vo.isEnable());
    }

    @Override
    public int getViewTypeCount() {
        // Counts group changes between neighbouring items, starting from -1, and tracks the largest
        // group value. The result covers both, so every raw group value is a valid view type.
        int index = -1;
        // Example: groups 0, 0, 1, 3 give three changes, so index ends at 2 while maxGroup is 3;
        // the result is max(3, 4) = 4, covering view types 0 through 3.
        int head = -1;
        int maxGroup = 0;
        for (int i = 0; i < mData.size(); i++) {
            JobDetailTagItemVo itemVo = mData.valueAt(i);
            maxGroup = Math.max(maxGroup, itemVo.getGroup());
            if (itemVo.getGroup() != head) {
                head = itemVo.getGroup();
                index++;
            }
        }
        return Math.max(index + 1, maxGroup + 1);
    }

    @Override
    public int getItemViewType(int position) {
        JobDetailTagItemVo itemVo = mData.valueAt(position);
        return itemVo.getGroup();
    }
}
