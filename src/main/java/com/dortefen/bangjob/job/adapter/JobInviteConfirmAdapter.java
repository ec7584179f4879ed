/*
 * Shows invite orders in a list, one row per order, and lets the host respond when a row's invite
 * button is tapped. getView reuses row views through a Holder tag and fills the avatar, name, age,
 * sex badge, job, salary, location and experience from the order. The order's isdate value sets
 * the invite button. A row with isdate 0 gets an enabled button whose click sends the row's
 * position and order to the listener set through setItemInviteClickListener. The listener is
 * looked up at click time, so it can be set after rows are built.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobInviteOrderVo;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class JobInviteConfirmAdapter extends BaseAdapter {
    /**
     * Not copied; getCount, getItem and getView read it by index at each call.
     */
    List<JobInviteOrderVo> data;
    Context mContext;
    OnItemInviteClickListener mItemInviteClickListener;

    public JobInviteConfirmAdapter(Context context, List<JobInviteOrderVo> data) {
        super();
        this.mContext = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no view to reuse; otherwise its Holder comes back
        // from the tag.
        Holder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.job_invite_confirm_item_layout, parent, false);
            holder = new Holder();
            holder.iconSDV = (SimpleDraweeView) convertView.findViewById(R.id.user_icon);
            holder.nameTV = (IMTextView) convertView.findViewById(R.id.user_name);
            holder.ageTV = (IMTextView) convertView.findViewById(R.id.user_age);
            holder.sexIV = (ImageView) convertView.findViewById(R.id.user_sex);
            holder.distanceTV = (IMTextView) convertView.findViewById(R.id.user_location);
            holder.jobTV = (IMTextView) convertView.findViewById(R.id.user_job_more);
            holder.prejobTv = (TextView) convertView.findViewById(R.id.user_job);
            holder.salaryTV = (IMTextView) convertView.findViewById(R.id.user_salary_more);
            holder.presalaryTV = (TextView) convertView.findViewById(R.id.user_salary);
            holder.workExperienceTV = (TextView) convertView.findViewById(R.id.user_experience);
            holder.inviteTV = (TextView) convertView.findViewById(R.id.invite_tv);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        final JobInviteOrderVo currentVo = data.get(position);
        if (StringUtils.isNotEmpty(currentVo.getUserName())) {
            holder.nameTV.setText(currentVo.getUserName());
            holder.nameTV.setVisibility(View.VISIBLE);
        } else {
            holder.nameTV.setVisibility(View.INVISIBLE);
        }
        // An unknown age (-1) is hidden with GONE, so the neighbouring views close the gap; for
        // example, 30 shows as the number followed by the age suffix.
        if (-1 != currentVo.getUserAge()) {
            holder.ageTV.setText(currentVo.getUserAge() + "岁");
            holder.ageTV.setVisibility(View.VISIBLE);
        } else {
            holder.ageTV.setVisibility(View.GONE);
        }
        holder.sexIV.setVisibility(View.VISIBLE);
        // A non-empty icon URL is used whatever the sex. Without one, the female string gets the
        // woman avatar and any other value, null included, gets the man avatar. An unmatched sex
        // hides the badge with GONE.
        if ("男".equals(currentVo.getUserSex())) {
            holder.sexIV.setImageResource(R.drawable.job_invite_sex_manic);
            if (StringUtils.isNotEmpty(currentVo.getUserIcon())) {
                holder.iconSDV.setImageURI(Uri.parse(currentVo.getUserIcon()));
            } else {
                holder.iconSDV.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + R.drawable.zz_art_avatar_man_invite));
            }
        } else if ("女".equals(currentVo.getUserSex())) {
            holder.sexIV.setImageResource(R.drawable.job_invite_sex_womanic);
            if (StringUtils.isNotEmpty(currentVo.getUserIcon())) {
                holder.iconSDV.setImageURI(Uri.parse(currentVo.getUserIcon()));
            } else {
                holder.iconSDV.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + R.drawable.zz_art_avatar_woman_invite));
            }
        } else {
            holder.sexIV.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(currentVo.getUserIcon())) {
                holder.iconSDV.setImageURI(Uri.parse(currentVo.getUserIcon()));
            } else {
                holder.iconSDV.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + R.drawable.zz_art_avatar_man_invite));
            }
        }
        //在找XXXX工作
        if (!StringUtils.isEmpty(currentVo.getApplyJob())) {
            holder.jobTV.setText(currentVo.getApplyJob());
            holder.jobTV.setVisibility(View.VISIBLE);
            // Each caption is set and hidden together with its value, so a missing job or salary
            // shows neither caption nor value but keeps the row's space.
            holder.prejobTv.setText("在找");
            holder.prejobTv.setVisibility(View.VISIBLE);
        } else {
            holder.jobTV.setText("");
            holder.prejobTv.setText("");
            holder.jobTV.setVisibility(View.INVISIBLE);
            holder.prejobTv.setVisibility(View.INVISIBLE);
        }
        if (!StringUtils.isEmpty(currentVo.getSalary())) {
            holder.salaryTV.setText(currentVo.getSalary());
            holder.salaryTV.setVisibility(View.VISIBLE);
            holder.presalaryTV.setText("薪资");
            holder.presalaryTV.setVisibility(View.VISIBLE);
        } else {
            holder.salaryTV.setText("");
            holder.presalaryTV.setText("");
            holder.salaryTV.setVisibility(View.INVISIBLE);
            holder.presalaryTV.setVisibility(View.INVISIBLE);
        }
        //距离，无距离时显示商圈
        if (StringUtils.isNotEmpty(currentVo.getDistance())) {
            holder.distanceTV.setVisibility(View.VISIBLE);
            holder.distanceTV.setText(currentVo.getDistance());
        } else if (StringUtils.isNotEmpty(currentVo.getBusiness())) {
            holder.distanceTV.setVisibility(View.VISIBLE);
            holder.distanceTV.setText(currentVo.getBusiness());
        } else {
            holder.distanceTV.setVisibility(View.GONE);
        }
        //X年经验
        if (StringUtils.isNotEmpty(currentVo.getWorkExperience())) {
            holder.workExperienceTV.setText(currentVo.getWorkExperience());
        } else {
            holder.workExperienceTV.setText("无经验");
        }
        // isdate 0 enables the button and attaches a new listener that captures this row's
        // position and order. Any other value shows the already-invited label and disables the
        // button, which stops taps from reaching the click handler.
        if (currentVo.getIsdate() == 0) {
            holder.inviteTV.setText(R.string.invite);
            holder.inviteTV.setEnabled(true);
            holder.inviteTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // Checked at click time, so a listener set after binding still gets the click;
                    // with no listener, the tap only reaches WmdaAgent.
                    if (mItemInviteClickListener != null) {
                        mItemInviteClickListener.onItemInviteClick(v, position, currentVo);
                    }

                }
            });
        } else {
            holder.inviteTV.setText(R.string.already_invite);
            holder.inviteTV.setEnabled(false);
        }
        return convertView;
    }

    /**
     * Row children found once at inflate and stored as the row's tag.
     */
    static class Holder {
        SimpleDraweeView iconSDV;
        TextView nameTV;
        TextView ageTV;
        ImageView sexIV;
        TextView distanceTV;
        TextView jobTV;
        TextView prejobTv;
        TextView salaryTV;
        TextView presalaryTV;
        TextView workExperienceTV;
        TextView inviteTV;
    }

    /**
     * Returns null until setItemInviteClickListener has been called.
     */
    public OnItemInviteClickListener getItemInviteClickListener() {
        return mItemInviteClickListener;
    }

    public void setItemInviteClickListener(OnItemInviteClickListener itemInviteClickListener) {
        this.mItemInviteClickListener = itemInviteClickListener;
    }

    public interface OnItemInviteClickListener {
        void onItemInviteClick(View view, int position, JobInviteOrderVo jobInviteOrderVo);
    }
}
