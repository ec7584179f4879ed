/*
 * Binds a list of JobInviteOrderVo candidates into rows with an optional checkbox, showing avatar,
 * sex badge, name, age, experience, distance, salary, a reason label and the wanted job. Each
 * item's isCheck flag is the selection state. The checkbox, the container tap, allCheck and
 * onCheckedChanged all read or write that flag, and getAllCheckVO rebuilds the checked subset from
 * it on demand. The registered OnItemCheckListener receives that subset after every checkbox
 * change. As an ItemsProvider it also exposes rows by position for exposure tracking.
 */
package com.dortefen.client.module.job.publish.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.permission.LogProxy;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureBaseItem;
import com.dortefen.client.framework.utils.exposure.scroll.ItemsProvider;
import com.dortefen.client.module.job.publish.R;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class JobPublishBatchAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener, ItemsProvider {
  
    /**
     * Caches a row's child views so a recycled convertView skips the findViewById calls; getView
     * stores it as the row's tag and reads it back on reuse.
     */
    private static class Holder {
        private CheckBox mCheckView;
        private FrameLayout mCheckContainer;
        private RelativeLayout mItemLayout;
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
    
    private Context mContext;
    /**
     * After construction this holds the very list passed to the constructor, so the clear and
     * addAll in setListData change the caller's list too.
     */
    private List<JobInviteOrderVo> mDataArray = new ArrayList<>();
    private OnItemCheckListener mListener;
    /**
     * When false, getView hides the checkbox container; withCheck flips it and redraws.
     */
    private boolean canCheck = true;
    
    public JobPublishBatchAdapter(Context context, List<JobInviteOrderVo> data, boolean canCheck) {
        mContext = context;
        mDataArray = data;
        this.canCheck = canCheck;
    }
    
    /**
     * Sets every item's flag and redraws. allCheck does not call the listener itself, but
     * rebinding a visible row whose checkbox state differs runs setChecked, which fires
     * onCheckedChanged, and that does call it.
     */
    public void allCheck(boolean isCheck) {
        for (JobInviteOrderVo item : mDataArray) {
            item.isCheck = isCheck;
        }
        notifyDataSetChanged();
    }
    
    /**
     * Builds a new list on each call by scanning all items, so it reflects the flags at call time;
     * with nothing checked it returns an empty list, not null.
     */
    public List<JobInviteOrderVo> getAllCheckVO() {
        List<JobInviteOrderVo> checkVOs = new ArrayList<>();
        for (JobInviteOrderVo order : mDataArray) {
            if (order.isCheck) {
                checkVOs.add(order);
            }
        }
        return checkVOs;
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
        // The position doubles as the id, so ids follow list order and change when setListData
        // replaces the items.
        return position;
    }

    @Override
    public ExposureBaseItem getListItem(int position) {
        // Range and type are checked so the exposure tracker gets null, not an exception, for a
        // position outside the list or an item that is not an ExposureBaseItem.
        if (mDataArray != null && position >= 0 && position < mDataArray.size()) {
            Object data = mDataArray.get(position);
            if (data instanceof ExposureBaseItem) {
                return (ExposureBaseItem) data;
            }
        }
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Reuse path: the holder was attached as the tag when this view was first built.
        if (convertView != null) {
            holder = (Holder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext ).inflate(R.layout.cm_jobpublish_batch_list_item, parent, false);
            holder = new Holder();
            holder.mCheckView = (CheckBox) convertView.findViewById(R.id.job_batch_invite_item_check);
            holder.mCheckContainer = (FrameLayout) convertView.findViewById(R.id.job_batch_invite_item_container);
            holder.mItemLayout = (RelativeLayout) convertView.findViewById(R.id.job_batch_invite_item_layout);
            holder.userIcon = (SimpleDraweeView) convertView.findViewById(R.id.user_icon);
            holder.userSex = (IMImageView) convertView.findViewById(R.id.user_sex);
            holder.mName = (IMTextView) convertView.findViewById(R.id.job_batch_invite_item_name);
            holder.userAge = (IMTextView) convertView.findViewById(R.id.user_age);
            holder.userExperience = (IMTextView) convertView.findViewById(R.id.user_experience);
            holder.mArea = (IMTextView) convertView.findViewById(R.id.job_batch_invite_item_area);
            holder.reasonTV = (IMTextView) convertView.findViewById(R.id.user_reason);
            holder.salary = (IMTextView) convertView.findViewById(R.id.resume_salary);
            holder.resumeFilteritemjob = (IMTextView) convertView.findViewById(R.id.resume_filteritemjob);
           
        }
        
        final JobInviteOrderVo vo = mDataArray.get(position);

        if (canCheck) {
            // The tag must be set before the listener and setChecked. setChecked on a recycled box
            // fires onCheckedChanged, which reads the tag to find its item, so a stale tag would
            // write into the previous row's item. With the current tag it writes vo.isCheck back
            // onto vo, changing nothing, and still notifies the listener.
            holder.mCheckView.setTag(Integer.valueOf(position));
            holder.mCheckView.setOnCheckedChangeListener(this);
            holder.mCheckView.setChecked(vo.isCheck);
            holder.mCheckContainer.setVisibility(View.VISIBLE);
        } else {
            holder.mCheckContainer.setVisibility(View.GONE);
        }

        String iconUrl = "";
        if ("男".equals(vo.getUserSex())) { //男
            holder.userSex.setVisibility(View.VISIBLE);
            holder.userSex.setImageResource(R.drawable.job_invite_sex_manic);
            if ( !StringUtils.isNotEmpty(vo.getUserIcon())) {
                iconUrl = "res://com.dortefen.bangjob/" + R.drawable.man_header_icon;
                holder.userIcon.setImageURI(Uri.parse(iconUrl));
            }else {
                holder.userIcon.setImageURI(Uri.parse(vo.getUserIcon()));}
                
        } else if ("女".equals(vo.getUserSex())) { //女
            holder.userSex.setVisibility(View.VISIBLE);
            holder.userSex.setImageResource(R.drawable.job_invite_sex_womanic);
            if (!StringUtils.isNotEmpty(vo.getUserIcon()) ){
                iconUrl = "res://com.dortefen.bangjob/" + R.drawable.woman_header_icon;
                holder.userIcon.setImageURI(Uri.parse(iconUrl));
            }else {
                holder.userIcon.setImageURI(Uri.parse(vo.getUserIcon()));}
        }else {
            holder.userSex.setVisibility(View.GONE);
            if (! StringUtils.isNotEmpty(vo.getUserIcon())){
                iconUrl = "res://com.dortefen.bangjob/" + R.drawable.man_header_icon;
                holder.userIcon.setImageURI(Uri.parse(iconUrl));
            } else {
                holder.userIcon.setImageURI(Uri.parse(vo.getUserIcon()));
            }
        }
        Docker.getGlobalVisitor().getFontManager().setCustomFontText(vo.getFontKey(), holder.mName, vo.getUserName());
        Docker.getGlobalVisitor().getFontManager().setCustomFontText(vo.getFontKey(), holder.userAge, vo.getAgeStr() + "岁");
        holder.userExperience.setText(vo.getWorkExperience());
        Docker.getGlobalVisitor().getFontManager().setCustomFontText(vo.getFontKey(), holder.userExperience, vo.getWorkExperience());
        
        // A null or empty distance hides the area view entirely rather than leaving a blank field.
        if (StringUtils.isNullOrEmpty(vo.getDistance())) {
            holder.mArea.setVisibility(View.GONE);
        } else {
            holder.mArea.setVisibility(View.VISIBLE);
            Docker.getGlobalVisitor().getFontManager().setCustomFontText(vo.getFontKey(), holder.mArea, vo.getDistance());
        }

        //薪资
        if (!TextUtils.isEmpty(vo.getSalary())) {
            Docker.getGlobalVisitor().getFontManager().setCustomFontText(vo.getFontKey(), holder.salary, vo.getSalary() );
        } else {
            holder.salary.setText("");
        }

        // A good value of 1 gives the highlighted style: white text on invite_label_bg with 20dp
        // left padding. Any other value gets the grey background, the blue-toned text colour and
        // 5dp on each side. Both branches set colour, background and padding, so a recycled row
        // never keeps the other style.
        if (vo.getGood() == 1) {
            holder.reasonTV.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.reasonTV.setBackgroundResource(R.drawable.invite_label_bg);
            holder.reasonTV.setPadding(DensityUtil.dip2px(mContext, 20), 0, DensityUtil.dip2px(mContext, 5), 0);
        } else {
            holder.reasonTV.setTextColor(mContext.getResources().getColor(R.color.color_6aa0f8));
            holder.reasonTV.setBackgroundResource(R.drawable.invite_label_grey_bg);
            holder.reasonTV.setPadding(DensityUtil.dip2px(mContext, 5), 0, DensityUtil.dip2px(mContext, 5), 0);
        }
        if (!TextUtils.isEmpty(vo.getReason())) {
            holder.reasonTV.setText(vo.getReason());
        } else {
            holder.reasonTV.setText("");
        }

        //意向工作
        if ("".equals(vo.getApplyJob())) {
            // Only an exactly empty string gets the placeholder text; a null job is not matched
            // here and is passed to setText as it is.
            holder.resumeFilteritemjob.setText("未填写");
        } else {
            holder.resumeFilteritemjob.setText(vo.getApplyJob() );
        }
        holder.mItemLayout.setTag(position);
        
        final Holder finalHolder = holder;
        // Tapping the container forwards to the checkbox's performClick, which toggles it and runs
        // onCheckedChanged, so the whole container acts as the hit area.
        holder.mCheckContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                finalHolder.mCheckView.performClick();
            }
        });
        convertView.setTag(holder);
        return convertView;
    }
    
    @Override
    public int listItemSize() {
        return getCount();
    }

    /**
     * Maps the toggled box back to its row through the Integer tag set in getView. A missing or
     * non-Integer tag leaves position at -1, and the change is ignored. Otherwise the item's flag
     * is updated and the listener gets a freshly built checked list; checking one row among three
     * unchecked rows sends a list of one.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LogProxy.d("wangguang", "onCheckedChanged: ");
        int position = -1;
        try {
            position = (Integer) buttonView.getTag();
        } catch (Exception exception) {
        }
        if (position >= 0){
            mDataArray.get(position).isCheck = isChecked;
            if (mListener != null) {
                mListener.onItemCheck(getAllCheckVO());
            }
        }
       
    }

    /**
     * Replaces the contents in place and redraws; the checked state then comes from the flags on
     * the new items.
     */
    public void setListData(List<JobInviteOrderVo> datas) {
        mDataArray.clear();
        mDataArray.addAll(datas);
        notifyDataSetChanged();
    }
    
    public void setListener(OnItemCheckListener listener) {
        mListener = listener;
    }
    
    /**
     * Shows or hides the checkbox column for all rows; the items' checked flags are kept.
     */
    public void withCheck(boolean isCheck) {
        canCheck = isCheck;
        notifyDataSetChanged();
    }
    
    /**
     * Receives the full checked subset after each checkbox change, not just the toggled item.
     */
    public interface OnItemCheckListener {
        void onItemCheck(List<JobInviteOrderVo> allCheckVO);
    }

}
