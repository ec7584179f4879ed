package com.dortefen.bangjob.ganji.job.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.business.model.vo.BusinessProductDelegateVo;
import com.dortefen.bangjob.ganji.job.vo.GanjiJobManagerListVo;

import java.util.ArrayList;

public class GanjiManagerListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<GanjiJobManagerListVo> mArr;
    private View.OnClickListener mOptionClickListener;

    public GanjiManagerListAdapter(Context ctx) {
        mContext = ctx;
        mLayoutInflater = LayoutInflater.from(ctx);
        mArr = new ArrayList<GanjiJobManagerListVo>();
    }

    @Override
    public int getCount() {
        return mArr.size();
    }

    @Override
    public Object getItem(int position) {
        return mArr.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setData(ArrayList<GanjiJobManagerListVo> al) {
        mArr = al;
        notifyDataSetChanged();
    }

    public ArrayList<GanjiJobManagerListVo> getData() {
        return mArr;
    }

    public void appendData(ArrayList<GanjiJobManagerListVo> al) {
        mArr.addAll(al);
        notifyDataSetChanged();
    }

    public void setOptionClickListener(View.OnClickListener ocl) {
        mOptionClickListener = ocl;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.ganji_job_manager_list_item, null);
            holder = new ViewHolder();

            holder.mLayout = (View) convertView.findViewById(R.id.ganji_job_mananger_item);
            holder.mTitle = (IMTextView) convertView.findViewById(R.id.ganji_job_mananger_item_title_txt);
            holder.mYanIcon = (IMImageView) convertView.findViewById(R.id.ganji_job_mananger_item_yan_icon);
            holder.mStatus = (IMTextView) convertView.findViewById(R.id.ganji_job_mananger_item_state_txt);
            holder.mBrowse = (IMTextView) convertView.findViewById(R.id.ganji_job_mananger_item_browse_txt);
            holder.jobtype =  (IMTextView) convertView.findViewById(R.id.ganji_job_mananger_item_jobtype_txt);
            holder.mShareBrowse = (IMTextView) convertView.findViewById(R.id.ganji_job_mananger_item_share_browse_txt);
            holder.mResumeLayout = (IMLinearLayout) convertView.findViewById(R.id.ganji_job_mananger_item_resume_layout);
            holder.mUnread = (IMTextView) convertView.findViewById(R.id.ganji_job_mananger_item_unread_txt);
            holder.unreadExplain = (IMTextView) convertView.findViewById(R.id.ganji_job_mananger_item_unread_explain);
            holder.mShareButt = (IMTextView) convertView.findViewById(R.id.ganji_job_mananger_item_share_butt);
            holder.mToTopButt = (IMTextView) convertView.findViewById(R.id.ganji_job_mananger_item_to_top);
            holder.mShareGuide = (IMImageView) convertView.findViewById(R.id.share_guide);
            holder.mRefreshButt = (IMTextView) convertView.findViewById(R.id.ganji_job_mananger_item_refresh_butt);
            holder.mExpandButt = (IMTextView) convertView.findViewById(R.id.ganji_job_mananger_item_expand_butt);

            holder.mJing = (IMImageView) convertView.findViewById(R.id.infomation_promotion_item_jing);
            holder.mDing = (IMImageView) convertView.findViewById(R.id.infomation_promotion_item_ding);
            holder.mZhi = (IMImageView) convertView.findViewById(R.id.infomation_promotion_item_zhi);
            holder.mShang = (IMImageView) convertView.findViewById(R.id.infomation_promotion_item_shang);
            holder.mCap = (IMImageView) convertView.findViewById(R.id.infomation_promotion_item_cap);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GanjiJobManagerListVo vo = mArr.get(position);
        holder.mTitle.setText(vo.getTitle());

        if (vo.getJobState() == 1) {
            holder.mTitle.setTextColor(mContext.getResources().getColor(R.color.job_management_job_title_color));
        } else {
            holder.mTitle.setTextColor(mContext.getResources().getColor(R.color.job_management_job_title_color));
        }

        BusinessProductDelegateVo bvo = vo.getBusinessProductDelegateVo();
        holder.mJing.setVisibility(bvo.isCpc() ? View.VISIBLE : View.GONE);
        holder.mDing.setVisibility(bvo.isTop() ? View.VISIBLE : View.GONE);
        holder.mZhi.setVisibility(bvo.isAdvt() ? View.VISIBLE : View.GONE);
        holder.mShang.setVisibility(vo.isRed() == 1 ? View.VISIBLE : View.GONE);
        holder.mCap.setVisibility(bvo.isIsCap() ? View.VISIBLE : View.GONE);

        holder.mStatus.setText("展示中");
        holder.mStatus.setBackgroundResource(R.drawable.bg_mananger_item_state_showing);

        holder.mShareGuide.setVisibility(View.GONE);

        updateBottomViewWithVo(holder, vo);

        if ("0".equals(vo.getGoldExhibtionState())) {
            holder.mYanIcon.setVisibility(View.VISIBLE);
        } else {
            holder.mYanIcon.setVisibility(View.GONE);
        }
        String jobType = "全职";
        String  jobTypeTxt= jobType+ " <font color='#dde0e9'>&nbsp|&nbsp</font> ";
        holder.jobtype.setText(Html.fromHtml(jobTypeTxt));

        String mBrowseTxt = mContext.getResources().getString(R.string.job_jobmanagement_browse) + vo.getLookNum() + " <font color='#dde0e9'>&nbsp|&nbsp</font> ";
        holder.mBrowse.setText(Html.fromHtml(mBrowseTxt));
        holder.mShareBrowse.setText(mContext.getResources().getString(R.string.job_jobmanagement_share_browse) + vo.getShareCount());
        setUnReadText(holder.mUnread, holder.unreadExplain, vo.getUnreadNum(), vo.getJobResume());

        // 职位已删除
        if (vo.getJobState() == 1) {
            holder.mResumeLayout.setOnClickListener(mOptionClickListener);
            holder.mShareButt.setBackgroundResource(R.drawable.ganji_management_list_delete_button_bg);
            holder.mShareButt.setTextColor(mContext.getResources().getColor(R.color.light_gray_text));
            holder.mShareButt.setClickable(false);

            holder.mRefreshButt.setBackgroundResource(R.drawable.ganji_management_list_delete_button_bg);
            holder.mRefreshButt.setTextColor(mContext.getResources().getColor(R.color.light_gray_text));
            holder.mRefreshButt.setClickable(false);

            holder.mExpandButt.setBackgroundResource(R.drawable.ganji_management_list_delete_button_bg);
            holder.mExpandButt.setTextColor(mContext.getResources().getColor(R.color.light_gray_text));
            holder.mExpandButt.setClickable(false);

            holder.mToTopButt.setBackgroundResource(R.drawable.ganji_management_list_delete_button_bg);
            holder.mToTopButt.setClickable(false);
            holder.mToTopButt.setTextColor(mContext.getResources().getColor(R.color.light_gray_text));

        } else {
            holder.mLayout.setOnClickListener(mOptionClickListener);
            holder.mResumeLayout.setOnClickListener(mOptionClickListener);
            holder.mShareButt.setOnClickListener(mOptionClickListener);
            holder.mShareButt.setBackgroundResource(R.drawable.job_management_button_bg);
            holder.mShareButt.setClickable(true);
            holder.mShareButt.setTextColor(mContext.getResources().getColor(R.color.dark_gray_text));

            holder.mRefreshButt.setOnClickListener(mOptionClickListener);
            holder.mRefreshButt.setBackgroundResource(R.drawable.job_management_button_bg);
            holder.mRefreshButt.setClickable(true);
            holder.mRefreshButt.setTextColor(mContext.getResources().getColor(R.color.dark_gray_text));

            holder.mExpandButt.setOnClickListener(mOptionClickListener);
            holder.mExpandButt.setBackgroundResource(R.drawable.job_management_button_bg);
            holder.mExpandButt.setClickable(true);
            holder.mExpandButt.setTextColor(mContext.getResources().getColor(R.color.dark_gray_text));

            holder.mToTopButt.setOnClickListener(mOptionClickListener);
            holder.mToTopButt.setBackgroundResource(R.drawable.job_management_button_bg);
            holder.mToTopButt.setClickable(true);
            holder.mToTopButt.setTextColor(mContext.getResources().getColor(R.color.dark_gray_text));

        }

        holder.mLayout.setTag(position);
        holder.mResumeLayout.setTag(position);
        holder.mShareButt.setTag(position);
        holder.mRefreshButt.setTag(position);
        holder.mExpandButt.setTag(position);
        holder.mToTopButt.setTag(position);
        convertView.setTag(holder);
        return convertView;
    }

    /**
     * 设置未读数据
     *
     * @param unreadTxt
     * @param unReadNum
     */
    private void setUnReadText(IMTextView unreadTxt, IMTextView unreadExplain, int unReadNum, int jobResume) {
        if (unReadNum > 0) {// 未读简历
            unreadTxt.setTextColor(Color.parseColor("#ff704f"));
            unreadExplain.setText("未读简历");
            unreadTxt.setText(String.valueOf(unReadNum));
        } else {// 投递简历
            if (jobResume > 0) {
                unreadTxt.setTextColor(Color.parseColor("#111111"));
                unreadExplain.setText("投递简历");
                unreadTxt.setText(String.valueOf(jobResume));
            } else {
                unreadTxt.setTextColor(Color.parseColor("#d0d4df"));
                unreadExplain.setText("投递简历");
                unreadTxt.setText(String.valueOf(0));
            }
        }
    }

    /**
     * 根据vo更新状态标签
     *
     * @param holder
     * @param vo
     */
    private void updateBottomViewWithVo(ViewHolder holder, GanjiJobManagerListVo vo) {

        int jobstate = vo.getJobState();
        switch (jobstate) {
            case 0:// 展示
                holder.mStatus.setText("已发布");
                holder.mStatus.setBackgroundResource(R.drawable.bg_mananger_item_state_showing);
                break;
            case 1:// 删除
                holder.mStatus.setText("被删除");
                holder.mStatus.setBackgroundResource(R.drawable.bg_mananger_item_state_checking);
                break;
            case 2:// 在审核
                holder.mStatus.setText("审核中");
                holder.mStatus.setBackgroundResource(R.drawable.bg_mananger_item_state_failed);
                break;
            case 4:// 审核未通过
                if (vo.getIsModify() == 1) {
                    holder.mStatus.setText("未通过请修改");
                } else {
                    holder.mStatus.setText("审核被删除");
                }

                holder.mStatus.setBackgroundResource(R.drawable.bg_mananger_item_state_failed);
                break;
            case 5:// 未认证藏职
                holder.mStatus.setText("未认证不展示");
                holder.mStatus.setBackgroundResource(R.drawable.bg_mananger_item_state_failed);
                break;
            default:
                break;
        }

    }

    private void setDisableButt(IMTextView butt, boolean disable) {
        butt.setEnabled(!disable);
        butt.setTextColor(disable ? mContext.getResources().getColor(R.color.light_gray_text) : mContext.getResources().getColor(R.color.dark_gray_text));
    }

    private class ViewHolder {
        public View mLayout;
        public IMTextView mTitle;
        public IMImageView mYanIcon;
        public IMTextView mStatus;

        public IMTextView mBrowse;
        public IMTextView jobtype;
        public IMTextView mShareBrowse;
        public IMLinearLayout mResumeLayout;
        public IMTextView mUnread;
        public IMTextView unreadExplain;
        public IMTextView mShareButt;

        public IMTextView mToTopButt;
        public IMImageView mShareGuide;
        public IMTextView mRefreshButt;
        public IMTextView mExpandButt;

        public IMImageView mJing;
        public IMImageView mDing;
        public IMImageView mZhi;
        public IMImageView mShang;
        public IMImageView mCap;
    }

}
