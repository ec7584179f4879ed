/*
 * Lays out description and emphasis tags where each tap toggles a tag's enabled state.
 * mSelectedData holds the tags treated as selected; the constructor builds it once from the items
 * in mData that are already enabled, and it is kept for the adapter's life. On a tap,
 * checkSelectTag adds the tag to that list or removes it, then the tag's own enable flag is
 * flipped, its colour is redrawn and the grid is invalidated before the external listener is told.
 * changeTagTextColor derives both colour and the view's selected state from isEnable alone.
 */
package com.dortefen.client.module.number.publish.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.jobDetail.JobDetailTagItemVo;

import java.util.ArrayList;
import java.util.List;

/***
 *  职位描述/岗位强调 标签类型适配器
 */
public class JobTagAdapter extends BaseAdapter {
    /**
     * The list passed to the constructor is stored by reference and getmData returns this same
     * field, so toggles made here are visible to the caller through it.
     */
    private ArrayList<JobDetailTagItemVo> mData;
    /**
     * Built only while null, so later changes to mData made outside the adapter do not rebuild it.
     */
    private List<JobDetailTagItemVo> mSelectedData;
    private TagClickListener mTagClickListener;
    private Context mContext;
    private LayoutInflater layoutInflater;

    public JobTagAdapter(ArrayList<JobDetailTagItemVo> mData, Context context) {
        this.mData = mData;
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
        initSelectedData();
    }

    public void setTagClickListener(TagClickListener tagClickListener) {
        this.mTagClickListener = tagClickListener;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh layout is inflated for every position and convertView is not used, so the text
        // view and click listener below always belong to this position.
        View tagLayout = layoutInflater.inflate(R.layout.cm_number_publish_desc_tag_item, null);

        // With an empty list the bare layout is returned without text or listener.
        if (mData == null || mData.size() <= 0)  return tagLayout;

        final TextView contentView = tagLayout.findViewById(R.id.layout_tag_content);

        final JobDetailTagItemVo vo = mData.get(position);
        if (vo != null) {
            contentView.setText(vo.getEntityName());
            changeTagTextColor(vo, contentView);
        }

        tagLayout.setOnClickListener(v-> {

            if (mData == null || mData.size() == 0) return;
            // checkSelectTag returns true in both of its branches, so the flip below runs on every
            // tap.
            boolean flag = checkSelectTag(vo);
            if (flag) {
                // Flips the enable flag on the item read at bind time and repaints its colour from
                // the new flag.
                mData.get(position).changeEnable();
                changeTagTextColor(vo, contentView);
                // Invalidating makes the host rebuild every tag view from mData.
                notifyDataSetInvalidated();
            }
            if (mTagClickListener != null) {
                mTagClickListener.clickTagListener(vo);
            }
        });
        return tagLayout;
    }

    /**
     * 标签选择判断逻辑
     */
    private boolean checkSelectTag(JobDetailTagItemVo vo) {
        // Ensures mSelectedData exists before the lookup below reads it.
        initSelectedData();
        // Example: if tags with entityIds 1 and 2 were enabled at construction, tapping tag 2
        // removes it from mSelectedData, and tapping it again adds it back.
        if (isTagSelected(vo)) {
            mSelectedData.remove(vo);
            return true;
        } else {
            mSelectedData.add(vo);
        }
        return true;
    }

    private void initSelectedData() {
        if (mSelectedData == null) {
            mSelectedData = new ArrayList<>();
            if (mData != null && mData.size() > 0) {

                for (int i = 0; i < mData.size(); i++) {
                    JobDetailTagItemVo vo = mData.get(i);
                    // Every item must be non-null here; only those with isEnable true seed the
                    // selected list.
                    if (vo.isEnable()) {
                        mSelectedData.add(vo);
                    }
                }
            }
        }
    }

    private boolean isTagSelected(JobDetailTagItemVo vo) {
        if (mSelectedData.size() > 0) {
            for (JobDetailTagItemVo selectVo :mSelectedData) {
                // Membership is decided by comparing entityId, not by object identity.
                if (selectVo.getEntityId() == vo.getEntityId()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void changeTagTextColor(JobDetailTagItemVo vo, TextView contentView) {
        if (vo.isEnable()) {
            contentView.setTextColor(mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
        } else {
            contentView.setTextColor(Color.parseColor("#333333"));
        }
        // The view's selected state mirrors isEnable, alongside the text colour.
        contentView.setSelected(vo.isEnable());
    }

    public ArrayList<JobDetailTagItemVo> getmData() {
        return mData;
    }

    public interface TagClickListener {
        public void clickTagListener(JobDetailTagItemVo vo);
    }
}
