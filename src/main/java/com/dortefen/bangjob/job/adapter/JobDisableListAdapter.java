/*
 * Turns a list of JobInviteOrderVo records into rows for a BaseAdapter-backed list. getView
 * inflates a row only when none is recycled, caches its child views in a Holder kept as the row's
 * tag, and then setDisableItemData fills the row from the item at that position. Most fields set
 * both their text and their visibility in each branch, so a recycled row does not keep the
 * previous item's content. The invite button gets the click listener only when a row is first
 * inflated, and its tag holds the bound item, so one shared listener can tell which record was
 * tapped.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroup;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.view.widgets.IMUserNameTv;

import java.util.Arrays;
import java.util.List;

public class JobDisableListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference and read on every getCount and getView call, so changes to this list show
     * up the next time the list view asks for rows.
     */
    private List<JobInviteOrderVo> list;
    private LayoutInflater mInflater;
    /**
     * Shared by every row's invite button, but attached only to rows inflated after it is set, so
     * setOnClickListener must run before the first getView call.
     */
    private View.OnClickListener mOnClickListener;

    public JobDisableListAdapter(Context mContext, List<JobInviteOrderVo> list) {
        this.mContext = mContext;
        this.list = list;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled convertView already carries its Holder tag, so inflation and the findViewById
        // lookups run only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.job_disable_list_item_layout, parent, false);
            Holder holder = new Holder();
            holder.mIconSDV = (SimpleDraweeView) convertView.findViewById(R.id.user_icon);
            holder.mTvName = (IMUserNameTv) convertView.findViewById(R.id.user_name);
            holder.mIvSex = (ImageView) convertView.findViewById(R.id.user_sex);
            holder.mGroupProfessional = (IMAutoBreakViewGroup) convertView.findViewById(R.id.view_professional);
            holder.mTvLocation = (IMTextView) convertView.findViewById(R.id.user_location);
            holder.mTvJob = (IMTextView) convertView.findViewById(R.id.user_job);
            holder.mTvSalary = (IMTextView) convertView.findViewById(R.id.user_salary);
            holder.mTvWorkExperience = (TextView) convertView.findViewById(R.id.user_experience);
            holder.mTvReason = (TextView) convertView.findViewById(R.id.user_reason);
            holder.mResumeInvite = (TextView) convertView.findViewById(R.id.resume_invite);
            if (mOnClickListener != null) {
                holder.mResumeInvite.setOnClickListener(mOnClickListener);
            }
            convertView.setTag(holder);
        }

        // Reached for both new and recycled rows, so every row is filled from its current item
        // here.
        Holder holder = (Holder) convertView.getTag();
        setDisableItemData(list.get(position), holder);
        return convertView;
    }

    private void setDisableItemData(JobInviteOrderVo item, Holder viewHolder) {

        // With a null item the views keep whatever the row showed before, and the invite button's
        // tag is not replaced.
        if (item == null) {
            return;
        }

        // The tag lets the shared click listener read the record behind the tapped button from the
        // view it receives.
        viewHolder.mResumeInvite.setTag(item);
        if (StringUtils.isNotEmpty(item.getUserName())) {
            viewHolder.mTvName.setNameOrBg(item.getUserName(), item.getUserNameUrl());
            viewHolder.mTvName.setVisibility(View.VISIBLE);
            // Watched records use one dimmed color for name, reason and experience, while
            // unwatched ones use three separate colors. Both branches set all three colors so
            // recycled rows do not keep the wrong state.
            if (item.isWatched) {
                viewHolder.mTvName.setTextColor(mContext.getResources().getColor((R.color.jobb_font_d3_color)));
                viewHolder.mTvReason.setTextColor(mContext.getResources().getColor((R.color.jobb_font_d3_color)));
                viewHolder.mTvWorkExperience.setTextColor(mContext.getResources().getColor((R.color.jobb_font_d3_color)));
            } else {
                viewHolder.mTvName.setTextColor(mContext.getResources().getColor(R.color.job_title_common_color));
                viewHolder.mTvReason.setTextColor(mContext.getResources().getColor(R.color.jobb_font_d1_color));
                viewHolder.mTvWorkExperience.setTextColor(mContext.getResources().getColor((R.color.color_111)));
            }
        } else {
            // INVISIBLE keeps the name's space in the layout, unlike GONE, so the row does not
            // shift.
            viewHolder.mTvName.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(item.getReason())) {
            viewHolder.mTvReason.setText(item.getReason());
        } else {
            // Cleared explicitly so a recycled row does not keep the previous item's reason.
            viewHolder.mTvReason.setText("");
        }

        viewHolder.mIvSex.setVisibility(View.VISIBLE);
        if ("男".equals(item.getUserSex())) {
            viewHolder.mIvSex.setImageResource(R.drawable.icon_sex_man);
            if (StringUtils.isNotEmpty(item.getUserIcon())) {
                viewHolder.mIconSDV.setImageURI(Uri.parse(item.getUserIcon()));
            } else {
                viewHolder.mIconSDV.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + R.drawable.icon_user_header_man));
            }
        } else if ("女".equals(item.getUserSex())) {
            viewHolder.mIvSex.setImageResource(R.drawable.icon_sex_woman);
            if (StringUtils.isNotEmpty(item.getUserIcon())) {
                viewHolder.mIconSDV.setImageURI(Uri.parse(item.getUserIcon()));
            } else {
                viewHolder.mIconSDV.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + R.drawable.icon_user_header_woman));
            }
        } else {
            viewHolder.mIvSex.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(item.getUserIcon())) {
                viewHolder.mIconSDV.setImageURI(Uri.parse(item.getUserIcon()));
            } else {
                viewHolder.mIconSDV.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + R.drawable.icon_user_header_man));
            }
        }

        // Builds one line of segments joined by "·". Age comes first, and -1 is the value for a
        // missing age, which gets a placeholder instead. Experience always adds a segment, with a
        // placeholder when it is empty. Education and seeker status are added only when present.
        // For example, age 25, experience "A", no education and status "B" give 25, the age
        // suffix, then "·A·B".
        StringBuilder builder = new StringBuilder();
        if (-1 != item.getUserAge()) {
            builder.append(item.getUserAge()).append("岁");
        } else {
            builder.append("未知");
        }
        if (StringUtils.isNotEmpty(item.getWorkExperience())) {
            builder.append("·").append(item.getWorkExperience());
        } else {
            builder.append("·").append("无经验");
        }
        if (StringUtils.isNotEmpty(item.getEducational())) {
            builder.append("·").append(item.getEducational());
        }
        if (StringUtils.isNotEmpty(item.getJobSeekerStatus())) {
            builder.append("·").append(item.getJobSeekerStatus());
        }
        if (StringUtils.isNotEmpty(builder.toString())) {
            viewHolder.mTvWorkExperience.setVisibility(View.VISIBLE);
            viewHolder.mTvWorkExperience.setText(builder.toString());
        } else {
            viewHolder.mTvWorkExperience.setVisibility(View.GONE);
        }

        // Level and each type are each followed by a comma, then split back into labels. For
        // example, level "L" with types ["X","Y"] gives "L,X,Y,", and split drops the trailing
        // empty part, giving ["L","X","Y"]. A type that itself holds a comma becomes two labels.
        StringBuilder deformedBuilder = new StringBuilder();
        if (StringUtils.isNotEmpty(item.getDeformedLevel())) {
            deformedBuilder.append(item.getDeformedLevel()).append(",");
        }
        if (item.getDeformedType() != null && !item.getDeformedType().isEmpty()) {
            List<String> deformedType = item.getDeformedType();
            for (String s : deformedType) {
                deformedBuilder.append(s).append(",");
            }
        }

        if (StringUtils.isNotEmpty(deformedBuilder.toString())) {
            String[] labels = deformedBuilder.toString().split(",");
            addLabels(viewHolder.mGroupProfessional, Arrays.asList(labels));
            viewHolder.mGroupProfessional.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mGroupProfessional.setVisibility(View.GONE);
        }

        // Distance wins over business area, and the view is hidden only when both are empty.
        if (StringUtils.isNotEmpty(item.getDistance())) {
            viewHolder.mTvLocation.setVisibility(View.VISIBLE);
            viewHolder.mTvLocation.setText(item.getDistance());
        } else if (StringUtils.isNotEmpty(item.getBusiness())) {
            viewHolder.mTvLocation.setVisibility(View.VISIBLE);
            viewHolder.mTvLocation.setText(item.getBusiness());
        } else {
            viewHolder.mTvLocation.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(item.getApplyJob())) {
            viewHolder.mTvJob.setText(item.getApplyJob());
            viewHolder.mTvJob.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvJob.setText("");
            viewHolder.mTvJob.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(item.getSalary())) {
            viewHolder.mTvSalary.setText(item.getSalary());
            viewHolder.mTvSalary.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvSalary.setText("");
            viewHolder.mTvSalary.setVisibility(View.GONE);
        }

        // The button label depends only on isInvited and is set on every bind.
        if(item.isInvited()){
            viewHolder.mResumeInvite.setText("继续沟通");
        }else {
            viewHolder.mResumeInvite.setText("在线沟通");
        }

    }

    /**
     * removeAllViews runs first, so a recycled row's old labels are replaced rather than added to.
     * Empty strings, such as parts between two adjacent commas, produce no label. Labels are
     * inflated with a null root, so the label layout's own root layout params are not applied and
     * the group's defaults are used.
     */
    private void addLabels(ViewGroup viewGroup, List<String> labelValues) {
        viewGroup.removeAllViews();
        if (labelValues != null && labelValues.size() > 0) {
            for (String labelValue : labelValues) {
                if (StringUtils.isNotEmpty(labelValue)) {
                    View labelView = mInflater.inflate(R.layout.job_disable_item_label_view, null);
                    if (labelView != null) {
                        ((TextView) labelView.findViewById(R.id.label_text)).setText(labelValue);
                        viewGroup.addView(labelView);
                    }
                }
            }
        }
    }

    /**
     * Caches each row's child views so a recycled row skips the findViewById lookups.
     */
    static class Holder {
        SimpleDraweeView mIconSDV;
        IMUserNameTv mTvName;
        ImageView mIvSex;
        IMAutoBreakViewGroup mGroupProfessional;
        TextView mTvLocation;
        TextView mTvJob;
        TextView mTvSalary;
        TextView mTvWorkExperience;
        TextView mTvReason;
        TextView mResumeInvite;
    }
}
