package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobPushOtherVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureBaseItem;
import com.dortefen.client.framework.utils.exposure.scroll.ItemsProvider;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀约成功后推荐的其他求职者：勾选框和整行的点击交给页面处理，
 * 两者的 tag 都是该行在数据中的下标
 */
public class JobBatchInviteAdapter extends BaseAdapter implements ItemsProvider {
    private final Context mContext;
    private final int mLayoutId;
    private final View.OnClickListener mClickListener;
    private List<JobPushOtherVo> mData = new ArrayList<>();

    public JobBatchInviteAdapter(Context context, int layoutId, List<JobPushOtherVo> data, View.OnClickListener listener) {
        mContext = context;
        mLayoutId = layoutId;
        mClickListener = listener;
        if (data != null) {
            mData = data;
        }
    }

    public void setListData(List<JobPushOtherVo> data) {
        mData = data == null ? new ArrayList<JobPushOtherVo>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public JobPushOtherVo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        JobPushOtherVo vo = mData.get(position);
        holder.name.setText(vo.name);
        holder.age.setText(vo.age);
        holder.education.setText(vo.edu);
        holder.experience.setText(vo.experience);
        holder.area.setText(vo.area);
        holder.job.setText(vo.jobName);
        holder.time.setText(vo.refreshTime);
        if ("男".equals(vo.sex)) {
            holder.sex.setVisibility(View.VISIBLE);
            holder.sex.setImageResource(R.drawable.icon_job_resume_sex_male);
        } else if ("女".equals(vo.sex)) {
            holder.sex.setVisibility(View.VISIBLE);
            holder.sex.setImageResource(R.drawable.icon_job_resume_sex_female);
        } else {
            holder.sex.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(vo.icon)) {
            holder.icon.setImageURI(vo.icon);
        } else {
            holder.icon.setImageURI((String) null);
        }
        holder.check.setImageResource(vo.selected ? R.drawable.option_checked : R.drawable.option_check);
        holder.check.setTag(position);
        holder.check.setOnClickListener(mClickListener);
        holder.item.setTag(position);
        holder.item.setOnClickListener(mClickListener);
        return convertView;
    }

    private static class Holder {
        final TextView name;
        final TextView age;
        final TextView education;
        final TextView experience;
        final TextView area;
        final TextView job;
        final TextView time;
        final ImageView sex;
        final ImageView check;
        final SimpleDraweeView icon;
        final View item;

        Holder(View view) {
            name = view.findViewById(R.id.job_batch_invite_item_name);
            age = view.findViewById(R.id.user_age);
            education = view.findViewById(R.id.user_education);
            experience = view.findViewById(R.id.user_experience);
            area = view.findViewById(R.id.job_batch_invite_item_area);
            job = view.findViewById(R.id.resume_filteritemjob);
            time = view.findViewById(R.id.resume_filteritemrtime);
            sex = view.findViewById(R.id.user_sex);
            check = view.findViewById(R.id.job_batch_invite_item_check_icon);
            icon = view.findViewById(R.id.user_icon);
            item = view.findViewById(R.id.job_batch_invite_item_layout);
        }
    }

    /**
     * 曝光统计只计入实现了 ExposureBaseItem 的行
     */
    @Override
    public ExposureBaseItem getListItem(int position) {
        Object item = position >= 0 && position < mData.size() ? mData.get(position) : null;
        return item instanceof ExposureBaseItem ? (ExposureBaseItem) item : null;
    }

    @Override
    public int listItemSize() {
        return mData.size();
    }
}
