/*
 * Binds a list of JobCompetitiveVo entries into rows, each with title, detail, type, page view and
 * share texts and an action button. The button label comes from btnMsg or, if that is empty, from
 * the button state. The same label is appended to the detail for two salary types, and button
 * state 1 switches the four info texts to an alternate color. One click listener, set through
 * setBtnOnClickListener, is shared by every button, and each button's tag carries its row's
 * JobCompetitiveVo so the listener can tell rows apart.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobCompetitiveVo;
import com.dortefen.client.framework.component.trace.ZCMTrace;

import java.util.ArrayList;

public class JobUpgradeCompetitiveAdapter extends BaseAdapter {
    /**
     * Used by reference; the adapter never calls notifyDataSetChanged itself, so whoever changes
     * this list has to.
     */
    private ArrayList<JobCompetitiveVo> mArrayList;
    private Context mContext;
    /**
     * Null until setBtnOnClickListener is called; getView applies it on every bind, so a listener
     * set later reaches rows only as they are rebound.
     */
    private View.OnClickListener mOnClickListener;

    public JobUpgradeCompetitiveAdapter(Context context, ArrayList<JobCompetitiveVo> arrayList) {
        super();
        mContext = context;
        mArrayList = arrayList;
    }

    public void setBtnOnClickListener(View.OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    public int getCount() {
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return mArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_job_upgrade_job_item, parent, false);
            holder = new Holder();
            holder.competitiveTitle = (IMTextView) convertView.findViewById(R.id.job_upgrade_info_title);
            holder.competitiveDetail = (IMTextView) convertView.findViewById(R.id.job_upgrade_info_detail);
            holder.competitiveType = (IMTextView) convertView.findViewById(R.id.job_upgrade_info_type);
            holder.competitivePageView = (IMTextView) convertView.findViewById(R.id.job_upgrade_info_page_view);
            holder.competitiveShare = (IMTextView) convertView.findViewById(R.id.job_upgrade_info_share);
            holder.competitiveBtn = (IMTextView) convertView.findViewById(R.id.job_upgrade_info_btn);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        JobCompetitiveVo jobCompetitiveVo = mArrayList.get(position);
        holder.competitiveTitle.setText(jobCompetitiveVo.jobCompetitiveTitle);
        holder.competitiveType.setText(jobCompetitiveVo.jobCompetitiveType);
        holder.competitivePageView.setText(jobCompetitiveVo.jobComPetitivePageView);
        holder.competitiveShare.setText(jobCompetitiveVo.jobCompetitiveShare);
        // Null or empty btnMsg falls back to the text derived from jobCompetitiveBtnState.
        String btnString = jobCompetitiveVo.btnMsg;
        if (TextUtils.isEmpty(btnString)) {
            btnString = JobCompetitiveVo.getJobCompetitiveBtnText(jobCompetitiveVo.jobCompetitiveBtnState);
        }
        holder.competitiveBtn.setText(btnString);

        // Runs on every bind of a bsType 8 row, so scrolling that row back into view traces it
        // again.
        if (8 == jobCompetitiveVo.bsType){
            ZCMTrace.trace("zcm_upgrade_competitiveness_job_seo_show");
        }
        // For salaryType -2 or 1 the detail ends with the button text, e.g. detail "X" and label
        // "Y" show "XY" with no separator.
        if (jobCompetitiveVo.salaryType == -2 || jobCompetitiveVo.salaryType == 1) {
            holder.competitiveDetail.setText(jobCompetitiveVo.jobCompetitiveDetail + btnString);
        }else {
            holder.competitiveDetail.setText(jobCompetitiveVo.jobCompetitiveDetail);
        }

        // Each branch sets all four colors so a recycled row never keeps the previous row's color.
        if (1 == jobCompetitiveVo.jobCompetitiveBtnState) {
            holder.competitiveTitle.setTextColor(mContext.getResources().getColor(R.color.kuaizhao_view_page_indicator_normal_text_color));
            holder.competitiveType.setTextColor(mContext.getResources().getColor(R.color.kuaizhao_view_page_indicator_normal_text_color));
            holder.competitivePageView.setTextColor(mContext.getResources().getColor(R.color.kuaizhao_view_page_indicator_normal_text_color));
            holder.competitiveShare.setTextColor(mContext.getResources().getColor(R.color.kuaizhao_view_page_indicator_normal_text_color));
        } else {
            holder.competitiveTitle.setTextColor(mContext.getResources().getColor(R.color.mange_upgrade_competitive_default_text_color));
            holder.competitiveType.setTextColor(mContext.getResources().getColor(R.color.mange_upgrade_competitive_default_text_color));
            holder.competitivePageView.setTextColor(mContext.getResources().getColor(R.color.mange_upgrade_competitive_default_text_color));
            holder.competitiveShare.setTextColor(mContext.getResources().getColor(R.color.mange_upgrade_competitive_default_text_color));
        }

        holder.competitiveBtn.setOnClickListener(mOnClickListener);
        // The tag is the row's item object, which the shared listener reads back from the clicked
        // view.
        holder.competitiveBtn.setTag(jobCompetitiveVo);

        return convertView;
    }

    /**
     * 保存每个item的view对象，用于复用
     */
    private static class Holder {
        public IMTextView competitiveTitle;
        public IMTextView competitiveDetail;
        public IMTextView competitiveType;
        public IMTextView competitivePageView;
        public IMTextView competitiveShare;
        public IMTextView competitiveBtn;
    }
}
