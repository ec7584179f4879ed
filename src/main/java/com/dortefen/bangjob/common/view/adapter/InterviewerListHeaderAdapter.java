/*
 * Shows job entries as rows that display each job's name and mark the selected ones. getView
 * reuses recycled rows through a Holder kept in the view tag. It then rebinds the text, the color
 * and the check icon from the entry's select flag on every call, so a recycled row never keeps
 * another entry's state.
 */
package com.dortefen.bangjob.common.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.KuaiZhaoJobInfoListVO;

import java.util.List;

/**
 * 面试官职位列表
 */
public class InterviewerListHeaderAdapter extends BaseAdapter {

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Held by reference and must be non-null, since getCount reads its size directly. Changes the
     * caller makes appear after notifyDataSetChanged.
     */
    private final List<KuaiZhaoJobInfoListVO> mData;

    public InterviewerListHeaderAdapter(Context context, List<KuaiZhaoJobInfoListVO> data) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            // Inflated without a parent, so layout params from the item's root are not applied to
            // the row.
            convertView = mInflater.inflate(R.layout.interviewer_header_list_layout, null);

            holder = new Holder();
            holder.list_text = (IMTextView) convertView.findViewById(R.id.list_text);
            holder.list_selected = (IMImageView) convertView.findViewById(R.id.list_selected);
            holder.kuaizhao_info_list_layout = (IMRelativeLayout) convertView.findViewById(R.id.kuaizhao_info_list_layout);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        KuaiZhaoJobInfoListVO v = mData.get(position);

        holder.list_selected.setVisibility(View.GONE);
        holder.list_text.setText(v.getJobName());

        // Selected entries use the highlight color and show the check icon; unselected ones use
        // the normal text color and hide it.
        if (v.getSelect()) {
            holder.list_text.setTextColor(mContext.getResources().getColor(R.color.kz_pay_success_button_back));
            holder.list_selected.setVisibility(View.VISIBLE);
        } else {
            holder.list_text.setTextColor(mContext.getResources().getColor(R.color.kz_pay_success_text));
            holder.list_selected.setVisibility(View.GONE);
        }
        return convertView;
    }


    static class Holder {
        public IMTextView list_text;
        public IMImageView list_selected;
        public IMRelativeLayout kuaizhao_info_list_layout;
    }
}
