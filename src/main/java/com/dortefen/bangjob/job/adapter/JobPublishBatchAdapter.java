/*
 * Backs a list of candidate rows for a batch invite screen: getView binds each JobInviteOrderVo
 * into a recycled row and, when canCheck is true, shows a checkbox whose state is kept in the
 * item's isCheck field. The adapter itself is the checkbox listener. onCheckedChanged uses the row
 * position stored in the checkbox tag to update the matching item, then hands the full checked
 * subset from getAllCheckVO to the registered OnItemCheckListener. allCheck, withCheck and
 * setListData change the shared state and call notifyDataSetChanged so visible rows rebind.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMCheckBox;
import com.dortefen.bangbang.uicomponents.IMFrameLayout;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobInviteOrderVo;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class JobPublishBatchAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {

    /**
     * Holds the very list passed to the constructor, not a copy, so setListData clearing and
     * refilling it also changes the caller's list; the initial ArrayList is replaced as soon as
     * the constructor runs.
     */
    private List<JobInviteOrderVo> mDataArray = new ArrayList<JobInviteOrderVo>();
    private Context mContext;
    /**
     * When false, getView hides the checkbox container; existing isCheck values are kept as they
     * are.
     */
    private boolean canCheck = true;

    public JobPublishBatchAdapter(Context context, List<JobInviteOrderVo> array, boolean isCheck) {
        mContext = context;
        mDataArray = array;
        canCheck = isCheck;
    }

    public void withCheck(boolean isCheck) {
        canCheck = isCheck;
        notifyDataSetChanged();
    }

    /**
     * Sets isCheck on every item, including off-screen ones; visible checkboxes only catch up when
     * notifyDataSetChanged makes getView rebind them.
     */
    public void allCheck(boolean isCheck) {
        for (JobInviteOrderVo jobOrderVo : mDataArray) {
            jobOrderVo.isCheck = isCheck;
        }
        notifyDataSetChanged();
    }

    /**
     * Builds a new list of the checked items in list order; returns an empty list, never null,
     * when nothing is checked.
     */
    public List<JobInviteOrderVo> getAllCheckVO() {
        List<JobInviteOrderVo> vos = new ArrayList<>();
        for (JobInviteOrderVo jobOrderVo : mDataArray) {
            if (jobOrderVo.isCheck){
                vos.add(jobOrderVo);
            }
        }
        return vos;
    }

    @Override
    public int getCount() {
        return mDataArray.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.job_publish_batch_list_item, parent, false);
            holder = new Holder();
            holder.mCheckView = (IMCheckBox) convertView.findViewById(R.id.job_batch_invite_item_check);
            holder.mCheckContainer = (IMFrameLayout) convertView.findViewById(R.id.job_batch_invite_item_container);
            holder.mItemLayout = (IMRelativeLayout) convertView.findViewById(R.id.job_batch_invite_item_layout);
            holder.userIcon = (SimpleDraweeView) convertView.findViewById(R.id.user_icon);
            holder.userSex = (IMImageView) convertView.findViewById(R.id.user_sex);
            holder.mName = (IMTextView) convertView.findViewById(R.id.job_batch_invite_item_name);
            holder.userAge = (IMTextView) convertView.findViewById(R.id.user_age);
            holder.userExperience = (IMTextView) convertView.findViewById(R.id.user_experience);
            holder.mArea = (IMTextView) convertView.findViewById(R.id.job_batch_invite_item_area);
            holder.reasonTV = (IMTextView) convertView.findViewById(R.id.user_reason);
            holder.salary = (IMTextView) convertView.findViewById(R.id.resume_salary);
            holder.resumeFilteritemjob = (IMTextView) convertView.findViewById(R.id.resume_filteritemjob);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        JobInviteOrderVo orderVo = mDataArray.get(position);
        if (canCheck) {
            // The tag is set before the listener and setChecked because setChecked on a recycled
            // checkbox can fire onCheckedChanged at once; with the tag already updated, that
            // callback writes this row's own value to this row's item rather than touching the
            // item the view showed before.
            holder.mCheckView.setTag(position);
            holder.mCheckView.setOnCheckedChangeListener(this);
            holder.mCheckView.setChecked(orderVo.isCheck);
            holder.mCheckContainer.setVisibility(View.VISIBLE);
        } else {
            // The listener stays attached from an earlier bind, but with the container gone the
            // checkbox cannot be reached.
            holder.mCheckContainer.setVisibility(View.GONE);
        }
        final Holder clickHolder = holder;
        // Both known sex values show a sex icon plus a matching default avatar when the icon URL
        // is empty; any other value hides the sex icon and falls back to the man avatar.
        if ("男".equals(orderVo.getUserSex())) {
            holder.userSex.setVisibility(View.VISIBLE);
            holder.userSex.setImageResource(R.drawable.job_invite_sex_manic);
            if (StringUtils.isNotEmpty(orderVo.getUserIcon())) {
                holder.userIcon.setImageURI(Uri.parse(orderVo.getUserIcon()));
            } else {
                holder.userIcon.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + R.drawable.zz_art_avatar_man_invite));
            }
        } else if ("女".equals(orderVo.getUserSex())) {
            holder.userSex.setVisibility(View.VISIBLE);
            holder.userSex.setImageResource(R.drawable.job_invite_sex_womanic);
            if (StringUtils.isNotEmpty(orderVo.getUserIcon())) {
                holder.userIcon.setImageURI(Uri.parse(orderVo.getUserIcon()));
            } else {
                holder.userIcon.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + R.drawable.zz_art_avatar_woman_invite));
            }
        } else {
            holder.userSex.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(orderVo.getUserIcon())) {
                holder.userIcon.setImageURI(Uri.parse(orderVo.getUserIcon()));
            } else {
                holder.userIcon.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + R.drawable.zz_art_avatar_man_invite));
            }
        }
        holder.mName.setText(orderVo.getUserName());
        holder.userAge.setText(orderVo.getUserAge() + "岁");
        holder.userExperience.setText(orderVo.getWorkExperience());
        // Null or empty distance hides the area label so the row keeps no empty label.
        if (StringUtils.isNullOrEmpty(orderVo.getDistance())) {
            holder.mArea.setVisibility(View.GONE);
        } else {
            holder.mArea.setVisibility(View.VISIBLE);
            holder.mArea.setText(orderVo.getDistance());
        }
        if (!TextUtils.isEmpty(orderVo.getSalary())) {
            holder.salary.setText(orderVo.getSalary());
        } else {
            // Cleared explicitly because a recycled row may still show the previous item's salary.
            holder.salary.setText("");
        }
        String reason = "";
        // 是否推荐候选人
        if (orderVo.getGood() == 1) {
            // getGood() == 1 gets white text, the invite_label_bg background and a 20dp left
            // padding instead of 5dp; both branches set color, background and padding, so a
            // recycled row never keeps the other style.
            holder.reasonTV.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.reasonTV.setBackgroundResource(R.drawable.invite_label_bg);
            holder.reasonTV.setPadding(DensityUtil.dip2px(mContext, 20), 0, DensityUtil.dip2px(mContext, 5), 0);
        } else {
            holder.reasonTV.setTextColor(mContext.getResources().getColor(R.color.job_invite_reason_text_normal));
            holder.reasonTV.setBackgroundResource(R.drawable.invite_label_grey_bg);
            holder.reasonTV.setPadding(DensityUtil.dip2px(mContext, 5), 0, DensityUtil.dip2px(mContext, 5), 0);//4个参数按顺序分别是左上右下左内边距（padding）
        }
        if (!TextUtils.isEmpty(orderVo.getReason())) {
            reason = orderVo.getReason();
            holder.reasonTV.setText(reason);
        } else {
            // Always set, even when empty, so a recycled row drops the previous item's reason.
            holder.reasonTV.setText(reason);
        }
        // Only an exact empty string gets the placeholder text; a null value goes straight to
        // setText.
        if ("".equals(orderVo.getApplyJob())) {
            holder.resumeFilteritemjob.setText("未填写");
        } else {
            holder.resumeFilteritemjob.setText(orderVo.getApplyJob());
        }
        holder.mItemLayout.setTag(position);
        // Tapping anywhere in the container clicks the checkbox, which toggles it and so runs
        // onCheckedChanged; clickHolder is the final copy the anonymous class needs.
        holder.mCheckContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                clickHolder.mCheckView.performClick();
            }
        });
        return convertView;
    }

    /**
     * Copies dataArr into the held list in place instead of replacing the reference.
     */
    public void setListData(List<JobInviteOrderVo> dataArr) {
        mDataArray.clear();
        mDataArray.addAll(dataArr);
        notifyDataSetChanged();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Log.d("testuser", "onCheckedChanged: ");

        int pos = -1;
        try {
            // A missing tag fails on unboxing and a non-Integer tag fails the cast; the exception
            // is swallowed and pos stays -1, so the event is ignored.
            pos = (int) buttonView.getTag();
        } catch (Exception e) {
        }
        if (pos >= 0) {
            mDataArray.get(pos).isCheck = isChecked;
            if (mListener != null){
                // On each toggle the listener gets a fresh list of every checked item, not just
                // the changed one.
                mListener.onItemCheck(getAllCheckVO());
            }
        }
    }

    /**
     * 保存每个item的view对象，用于复用
     */
    private static class Holder {
        private IMCheckBox mCheckView;
        private IMFrameLayout mCheckContainer;
        private IMRelativeLayout mItemLayout;
        private SimpleDraweeView userIcon;
        private IMImageView userSex;
        private IMTextView mName;
        private IMTextView userAge;
        private IMTextView userExperience;
        private IMTextView mArea;
        private IMTextView reasonTV;
        private IMTextView salary;
        private IMTextView resumeFilteritemjob;
    }

    /**
     * Null until setListener is called; onCheckedChanged skips the notification while it is null.
     */
    private OnItemCheckListener mListener;
    public void setListener(OnItemCheckListener listener){
        mListener = listener;
    }
    public interface OnItemCheckListener {
        void onItemCheck(List<JobInviteOrderVo> list);
    }
}
