/*
 * Lists recommended job seekers as checkable rows and caps how many can be checked at once at the
 * communicatecoin value passed to the constructor. Each view holder is its own item-click
 * listener: a click first moves hadSelectedCount up or down, then checkClickState decides whether
 * the item's isCheck flag is flipped. When the count would pass the cap, a prompt dialog appears
 * and the count is rolled back, so the item stays as it was. getAllSelected later gathers the
 * checked items from the adapter's data.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.dialog.StrongManPromptDialog;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.base.adapter.OnItemClickListener;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.ArrayList;
import java.util.List;

public class StrongManRecommendAdapter extends BaseRecyclerAdapter<JobInviteOrderVo> {

    private Context mContext;
    /**
     * Upper bound on how many rows may be checked together.
     */
    private int  mCommunicatecoin;

    /**
     * Running count of checked rows, adjusted by onItemClick and checkClickState; starts at zero.
     */
    private int hadSelectedCount;

    public StrongManRecommendAdapter(PageInfo pageInfo, Context context, List<JobInviteOrderVo> data, int communicatecoin) {
        super(pageInfo, context, data);
        this.mContext = context;
        this.mCommunicatecoin = communicatecoin;
        this.hadSelectedCount = 0;

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_strongman_recommend, parent, false);
        StrongManRecommendViewHolder viewHolder = new StrongManRecommendViewHolder(view);
        // The holder registers itself, so its own onItemClick handles clicks on the bound item.
        viewHolder.setOnItemClickListener(viewHolder);
        return viewHolder;
    }

    class StrongManRecommendViewHolder extends BaseViewHolder<JobInviteOrderVo> implements OnItemClickListener<JobInviteOrderVo> {

        private SimpleDraweeView mUserIcon;
        private IMTextView mTvName;
        private IMTextView mTvAge;
        private IMTextView mTvWorkExperience;
        private IMTextView mTvLocation;
        private IMTextView mTvSearchJobType;
        private CheckBox mCkbSelectArrow;

        public StrongManRecommendViewHolder(View itemView) {
            super(itemView);
            mUserIcon = (SimpleDraweeView) findViewById(R.id.user_icon);
            mTvName = (IMTextView) findViewById(R.id.tv_name);
            mTvAge = (IMTextView) findViewById(R.id.tv_age);
            mTvWorkExperience = (IMTextView) findViewById(R.id.tv_work_experience);
            mTvLocation = (IMTextView) findViewById(R.id.tv_location);
            mTvSearchJobType = (IMTextView) findViewById(R.id.tv_search_job_type);
            mCkbSelectArrow = (CheckBox) findViewById(R.id.ckb_select_arrow);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onBind(JobInviteOrderVo data, int position) {
            super.onBind(this.data, position);

            // Falls back to a bundled resource image when the seeker has no icon URL.
            if (StringUtils.isNotEmpty(data.getUserIcon())) {
                mUserIcon.setImageURI(Uri.parse(data.getUserIcon()));
            } else {
                mUserIcon.setImageURI(Uri.parse("res://com.dortefen.bangjob/2131233672"));
            }

            Docker.getGlobalVisitor().getFontManager().setCustomFontText(data.getFontKey(), mTvName, data.getUserName());

            // An age of -1 means unknown and shows a fixed placeholder instead of the age string.
            if (-1 != data.getUserAge()) {
                Docker.getGlobalVisitor().getFontManager().setCustomFontText(data.getFontKey(), mTvAge, data.getAgeStr() + "岁");
            } else {
                mTvAge.setText("未知");
            }

            if (StringUtils.isNotEmpty(data.getWorkExperience())) {
                Docker.getGlobalVisitor().getFontManager().setCustomFontText(data.getFontKey(), mTvWorkExperience, data.getWorkExperience());
            } else {
                mTvWorkExperience.setText("无经验");
            }

            // The distance line is hidden rather than left blank when there is none.
            if (StringUtils.isNotEmpty(data.getDistance())) {
                mTvLocation.setVisibility(View.VISIBLE);
                mTvLocation.setText(data.getDistance());
            } else {
                mTvLocation.setVisibility(View.GONE);
            }

            StringBuilder tv_search_job_type_sb = new StringBuilder();
            tv_search_job_type_sb.append("在找职位：\t");
            if (StringUtils.isNotEmpty(data.getApplyJob())) {
                // Titles longer than 7 characters are cut to their first 7 plus "..."; a
                // 10-character title shows 7 characters and the ellipsis, a 7-character one is
                // kept whole.
                if (data.getApplyJob().length() > 7) {
                    tv_search_job_type_sb.append(data.getApplyJob().substring(0, 7));
                    tv_search_job_type_sb.append("...");
                } else {
                    tv_search_job_type_sb.append(data.getApplyJob());
                }
                tv_search_job_type_sb.append("\t");
            }
            if (StringUtils.isNotEmpty(data.getSalary())) {
                tv_search_job_type_sb.append(data.getSalary());
            }

            if (!TextUtils.isEmpty(tv_search_job_type_sb)) {
                mTvSearchJobType.setVisibility(View.VISIBLE);
                Docker.getGlobalVisitor().getFontManager().setCustomFontText(data.getFontKey(), mTvSearchJobType, String.valueOf(tv_search_job_type_sb));
            } else {
                mTvSearchJobType.setVisibility(View.GONE);
            }

            // The checkbox follows the item's flag on every bind so a recycled row never shows
            // another item's state.
            mCkbSelectArrow.setChecked(data.isCheck);
        }

        @Override
        public void onItemClick(View view, int position, JobInviteOrderVo data) {

            // The count changes before the check so checkClickState judges the count as it would
            // stand after this click.
            if (data.isCheck) {
                hadSelectedCount--;
            } else {
                hadSelectedCount++;
            }

            // Example with a cap of 2 and two rows checked: clicking a third unchecked row raises
            // the count to 3, the check fails and lowers it back to 2, and the row stays
            // unchecked. Unchecking only lowers the count, so it never trips the cap.
            if (checkClickState()) {
                data.isCheck = !data.isCheck;
                mCkbSelectArrow.setChecked(data.isCheck);
            }

        }


    }

    /**
     * 选中个数检查
     *
     * @return true -  通过检查
     */
    public boolean checkClickState() {

        // Undoes the increment made in onItemClick so the count again matches the checked rows.
        if (hadSelectedCount > mCommunicatecoin) {
            StrongManPromptDialog strongManPromptDialog = new StrongManPromptDialog(mContext, R.style.custom_alert_style);
            strongManPromptDialog.show();
            hadSelectedCount--;
            return false;
        } else if (hadSelectedCount == 0) {
            ZCMTrace.trace(pageInfo(), "bjob_resume_recommed_toast_unchecked_item");
            IMCustomToast.show(mContext, "还未勾选求职者哦~");
        }


        return true;
    }

    public ArrayList<JobInviteOrderVo> getAllSelected() {
        ArrayList<JobInviteOrderVo> selectedList = new ArrayList<>();
        // Builds a new list each call holding the checked items in adapter order.
        for (JobInviteOrderVo data : mData) {
            if (data.isCheck) {
                selectedList.add(data);
            }
        }
        return selectedList;
    }
}
