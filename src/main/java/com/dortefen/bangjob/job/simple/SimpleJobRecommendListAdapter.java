/*
 * Backs a list of mixed rows: invite-order resumes, image entry cards, a banner for new users and
 * a location-permission prompt, with the row kind decided by each element's runtime class.
 * getItemViewType maps each element to a type code, getView inflates or reuses a view and holder
 * for that code, and a per-type bind method fills it from the same shared list. Holders are stored
 * as view tags, so a recycled view is matched back to its holder by type. Through ItemsProvider,
 * the list also exposes its exposure-trackable elements by index for scroll-based exposure
 * reporting.
 */
package com.dortefen.bangjob.job.simple;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.model.vo.JobSmartEnterVO;
import com.dortefen.bangjob.job.model.vo.NewUserRetentionBannerVo;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureBaseItem;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.ZCMCrashReport;
import com.dortefen.client.framework.utils.ZCMPermissions;
import com.dortefen.client.framework.utils.exposure.scroll.ItemsProvider;
import com.dortefen.client.framework.view.widgets.IMUserNameTv;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.Arrays;
import java.util.List;

public class SimpleJobRecommendListAdapter extends BaseAdapter implements ItemsProvider {

    /**
     * Sentinel string that callers place in the list to ask for the location-permission row; any
     * other String element falls through to the error type.
     */
    public static final String VALUE_TYPE_03 = "GUIDE_LOCATION_PERMISSION";

    /**
     * Type codes run 0 to 5 and must stay below getViewTypeCount; TYPE_04 is never returned by
     * getItemViewType.
     */
    private final int TYPE_ERROR = 0;
    private final int TYPE_01 = 1;
    private final int TYPE_02 = 2;
    private final int TYPE_03 = 3;
    private final int TYPE_04 = 4;
    private final int TYPE_05 = 5;
    /**
     * Elements of several unrelated classes; the list is stored as passed, so the owner's later
     * edits show up after notifyDataSetChanged.
     */
    private List<?> list;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Passed into each Holder when it is built, so it must be set before the first resume row is
     * inflated; rows built earlier never get it.
     */
    private View.OnClickListener mOnClickListener;

    private SimpleJobRecommendListFragment inviteListFragment;

    private PageInfo mPageInfo;

    public void setInviteListFragment(SimpleJobRecommendListFragment inviteListFragment) {
        this.inviteListFragment = inviteListFragment;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * The inflater is created once here for label chips, while getView builds its own from the
     * same context.
     */
    public SimpleJobRecommendListAdapter(Context context, List<?> list, PageInfo pageInfo) {
        this.mContext = context;
        this.list = list;
        mInflater = LayoutInflater.from(mContext);
        mPageInfo = pageInfo;
    }

    public void setOnClickListener(View.OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    public int getCount() {
        // Every row, including the banner and permission rows, counts toward the size.
        return list.size();
    }

    @Override
    public int getViewTypeCount() {
        // Six slots cover codes 0 through 5, which the adapter contract needs so every returned
        // type falls inside the range.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        int type = TYPE_ERROR;
        // Class checks run in order, so an element is classed by the first branch it matches.
        Object item = list.get(position);
        if (item instanceof JobInviteOrderVo) {
            type = TYPE_01;
        } else if (item instanceof JobSmartEnterVO.ListconfigBean.DetailBean) {
            type = TYPE_02;
        } else if (item instanceof String) {
            // Only an exact match of the sentinel gives the permission row; a null element fails
            // every instanceof check and is reported below.
            if (VALUE_TYPE_03.equals(item.toString())) {
                type = TYPE_03;
            }
        } else if (item instanceof NewUserRetentionBannerVo) {
            type = TYPE_05;
        }
        // unknown items are reported and shown as an empty row
        if (type == TYPE_ERROR) {
            String errorMsg = item != null ? item.toString() : "item is null";
            ZCMCrashReport.report(new IllegalArgumentException("[" + "JobInviteListAdapter getItemViewType" + "]" + errorMsg));
        }
        return type;

    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position stands in as the id, so ids shift when elements are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        SmartEnterHolder holder2 = null;
        NewUserRetentionViewHolder holderT5 = null;
        int type = getItemViewType(position);

        // The list view only hands back a recycled view of the same type, so the tag cast in the
        // else branch matches the holder built for that type.
        if (null == convertView) {
            if (type == TYPE_01) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.job_invite_list_item_layout_new, parent, false);
                holder = new Holder(convertView, mOnClickListener);
                convertView.setTag(holder);
            } else if (type == TYPE_02) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.job_smart_invite_list_item_img, parent, false);
                holder2 = new SmartEnterHolder(convertView);
                convertView.setTag(holder2);
            } else if (type == TYPE_03) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.job_resume_list_no_location_item_layout, parent, false);
                View goViewBtn = convertView.findViewById(R.id.go_permission_setting);
                ZCMTrace.trace(mPageInfo, "zcm_location_permission_tip_show", "invite");
                goViewBtn.setOnClickListener(v -> {
                    ZCMTrace.trace(mPageInfo, "zcm_location_permission_tip_click", "invite");
                    ZCMPermissions.gotoPermissionSettings(mContext);
                });
            } else if (type == TYPE_05) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.job_workbench_top_banner_view, parent, false);
                holderT5 = new NewUserRetentionViewHolder(convertView);
                convertView.setTag(holderT5);
            } else {
                // TYPE_ERROR rows get an empty layout with no tag and no bind step.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_empty, parent, false);
            }
        } else {
            // TYPE_03 and error views need nothing from a recycled view, since they have no data
            // to rebind.
            if (type == TYPE_01) {
                holder = (Holder) convertView.getTag();
            } else if (type == TYPE_02) {
                holder2 = (SmartEnterHolder) convertView.getTag();
            } else if (type == TYPE_05) {
                holderT5 = (NewUserRetentionViewHolder) convertView.getTag();
            }
        }
        // Each bind method casts the element at this position, relying on getItemViewType having
        // classed it the same way.
        switch (type) {
            case TYPE_01:
                this.bindHolderData(holder, position);
                break;
            case TYPE_02:
                this.bindHolder2Data(holder2, position);
                break;
            case TYPE_05:
                this.bindNewUserRetentionViewHolderData(holderT5, position);
                break;
        }
        return convertView;
    }

    private void bindNewUserRetentionViewHolderData(NewUserRetentionViewHolder holder, int position) {
        // The cast holds because getView only calls this for elements classed as TYPE_05.
        final NewUserRetentionBannerVo newUserRetentionBannerVo = (NewUserRetentionBannerVo) list.get(position);
        if (newUserRetentionBannerVo != null) {
            // With no image source the previous image is left in place on a recycled view.
            if(!TextUtils.isEmpty(newUserRetentionBannerVo.sourceImg)){
                holder.mBanner.setImageURI(Uri.parse(newUserRetentionBannerVo.sourceImg));
            }
            if(!TextUtils.isEmpty(newUserRetentionBannerVo.jumpRoute)){
                // The handler reads the route and source from the element captured at bind time,
                // so a click opens the route shown when the row was bound.
                holder.mBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                        ZPRouter.jump(mContext,newUserRetentionBannerVo.jumpRoute);
                        String bannerSource=newUserRetentionBannerVo.bannerSource;
                        if(!TextUtils.isEmpty(bannerSource)){
                            ZCMTrace.trace(mPageInfo,"zcm_new_user_banner_click",bannerSource);
                        }

                    }
                });
            } else {
                // Clearing the handler keeps a recycled banner from opening a route that belongs
                // to an earlier element.
                holder.mBanner.setOnClickListener(null);
            }

        }

    }


    private void bindHolder2Data(SmartEnterHolder holder, int position) {
        // An empty URL leaves the recycled image as it was; a non-empty one is loaded through the
        // Fresco view.
        String lable = ((JobSmartEnterVO.ListconfigBean.DetailBean) list.get(position)).getUrl();
        if (!StringUtils.isEmpty(lable)) {
            Uri uri = Uri.parse(lable);
            holder.lable.setImageURI(uri);
        }
    }


    private void bindHolderData(final Holder holder, final int position) {
        JobInviteOrderVo item = (JobInviteOrderVo) list.get(position);
        // A null element leaves every view of the recycled row as it was last bound.
        if (item == null) {
            return;
        }
        if (StringUtils.isNotEmpty(item.getBrandPic())) {
            holder.mGanjiIcon.setImageURI(Uri.parse(item.getBrandPic()));
            holder.mGanjiIcon.setVisibility(View.VISIBLE);
        } else {
            holder.mGanjiIcon.setVisibility(View.GONE);
        }
        // The invite button carries the bound element as its tag, which lets the shared click
        // listener find the element that was tapped.
        holder.mResumeInvite.setTag(item);
        if (StringUtils.isNotEmpty(item.getUserName())) {
            holder.mTvName.setNameOrBg(item.getUserName(), item.getUserNameUrl());
            if (!StringUtils.isEmpty(item.getUserNameUrl())) {
                holder.mTvName.setNameOrBg(item.getUserName(), item.getUserNameUrl());
            } else {
                holder.mTvName.setText(item.getUserName());
            }
            holder.mTvName.setVisibility(View.VISIBLE);
            // Watched elements dim name, reason and experience to the same faded color; unwatched
            // ones each get their own normal color.
            if (item.isWatched) {
                holder.mTvName.setTextColor(mContext.getResources().getColor(R.color.jobb_font_d3_color));
                holder.mTvReason.setTextColor(mContext.getResources().getColor(R.color.jobb_font_d3_color));
                holder.mTvWorkExperience.setTextColor(mContext.getResources().getColor(R.color.jobb_font_d3_color));
            } else {
                holder.mTvName.setTextColor(mContext.getResources().getColor(R.color.job_title_common_color));
                holder.mTvReason.setTextColor(mContext.getResources().getColor(R.color.jobb_font_d1_color));
                holder.mTvWorkExperience.setTextColor(mContext.getResources().getColor(R.color.color_111));
            }
        } else {
            // INVISIBLE keeps the name's space in the layout, so the other views stay where they
            // are even without a name.
            holder.mTvName.setVisibility(View.INVISIBLE);
            holder.mTvReason.setTextColor(mContext.getResources().getColor(item.isWatched ? R.color.jobb_font_d3_color : R.color.jobb_font_d1_color));
            holder.mTvWorkExperience.setTextColor(mContext.getResources().getColor(item.isWatched ? R.color.jobb_font_d3_color : R.color.color_111));
        }
        if (!TextUtils.isEmpty(item.getReason())) {
            holder.mTvReason.setText(item.getReason());
        } else {
            holder.mTvReason.setText("");
        }
        if (JobInviteOrderVo.RESUME_RED_PACKAGE_ID.equals(item.getOperationId())) {
            holder.mIvRedPackage.setVisibility(View.VISIBLE);
        } else {
            holder.mIvRedPackage.setVisibility(View.GONE);
        }
        if (item.isUserAuthName == 1) {
            holder.mIvRealName.setVisibility(View.VISIBLE);
        } else {
            holder.mIvRealName.setVisibility(View.GONE);
        }
        // Sex picks the marker icon and the fallback avatar; an unknown value hides the marker and
        // falls back to the male default, and a user icon URL always wins over the fallback.
        if ("男".equals(item.getUserSex())) {
            holder.mIvSex.setVisibility(View.VISIBLE);
            holder.mIvSex.setImageResource(R.drawable.icon_sex_man);
            if (StringUtils.isNotEmpty(item.getUserIcon())) {
                holder.mIconSDV.setImageURI(Uri.parse(item.getUserIcon()));
            } else {
                // The resource URI points at a drawable bundled in the app, so Fresco loads the
                // default avatar through the same call as a remote icon.
                holder.mIconSDV.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + R.drawable.im_defaultusericon_man));
            }
        } else if ("女".equals(item.getUserSex())) {
            holder.mIvSex.setVisibility(View.VISIBLE);
            holder.mIvSex.setImageResource(R.drawable.icon_sex_woman);
            if (StringUtils.isNotEmpty(item.getUserIcon())) {
                holder.mIconSDV.setImageURI(Uri.parse(item.getUserIcon()));
            } else {
                holder.mIconSDV.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + R.drawable.im_defaultusericon_woman));
            }
        } else {
            holder.mIvSex.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(item.getUserIcon())) {
                holder.mIconSDV.setImageURI(Uri.parse(item.getUserIcon()));
            } else {
                holder.mIconSDV.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + R.drawable.im_defaultusericon_man));
            }
        }
        // Builds a dot-separated line: age with its suffix or the unknown marker, then experience
        // or the no-experience marker, then education and status only when present, so an age of
        // 25 with no other data gives the age, one dot and the no-experience text.
        StringBuilder experience = new StringBuilder();
        if (StringUtils.isNotEmpty(item.getAgeStr())) {
            experience.append(item.getAgeStr()).append("岁");
        } else {
            experience.append("未知");
        }

        if (StringUtils.isNotEmpty(item.getWorkExperience())) {
            experience.append("·").append(item.getWorkExperience());
        } else {
            experience.append("·").append("无经验");
        }
        if (StringUtils.isNotEmpty(item.getEducational())) {
            experience.append("·").append(item.getEducational());
        }
        if (StringUtils.isNotEmpty(item.getJobSeekerStatus())) {
            experience.append("·").append(item.getJobSeekerStatus());
        }
        if (StringUtils.isNotEmpty(experience.toString())) {
            holder.mTvWorkExperience.setVisibility(View.VISIBLE);
            holder.mTvWorkExperience.setText(experience.toString());
        } else {
            holder.mTvWorkExperience.setVisibility(View.GONE);
        }
        // Both advantage strings are joined with a comma and split again, so "A,B" and "C" become
        // labels A, B and C, while "A" alone gives "A," and split drops the trailing empty part,
        // leaving one label.
        StringBuilder professional = new StringBuilder();
        if (StringUtils.isNotEmpty(item.getProfessionalAdvantage())) {
            professional.append(item.getProfessionalAdvantage()).append(",");
        }
        if (StringUtils.isNotEmpty(item.getPersonalAdvantage())) {
            professional.append(item.getPersonalAdvantage());
        }
        if (StringUtils.isNotEmpty(professional.toString())) {
            String[] array = professional.toString().split(",");
            // addLabels clears the group first, so labels from a recycled row never pile up.
            this.addLabels(holder.mGroupProfessional, Arrays.asList(array));
            holder.mGroupProfessional.setVisibility(View.VISIBLE);
        } else {
            holder.mGroupProfessional.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(item.getSelfEvaluation())) {
            holder.mTvEvaluation.setVisibility(View.VISIBLE);
            holder.mTvEvaluation.setText(item.getSelfEvaluation());
        } else {
            holder.mTvEvaluation.setVisibility(View.GONE);
        }
        // Distance is preferred; business area is shown only when distance is empty.
        if (StringUtils.isNotEmpty(item.getDistance())) {
            holder.mTvLocation.setVisibility(View.VISIBLE);
            holder.mTvLocation.setText(item.getDistance());
        } else if (StringUtils.isNotEmpty(item.getBusiness())) {
            holder.mTvLocation.setVisibility(View.VISIBLE);
            holder.mTvLocation.setText(item.getBusiness());
        } else {
            holder.mTvLocation.setVisibility(View.GONE);
        }
        // Text is reset as well as hidden so a recycled row never keeps a previous job title or
        // salary.
        if (StringUtils.isEmpty(item.getApplyJob())) {
            holder.mTvJob.setText("");
            holder.mTvJob.setVisibility(View.GONE);
        } else {
            holder.mTvJob.setText(item.getApplyJob());
            holder.mTvJob.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(item.getSalary())) {
            holder.mTvSalary.setText("");
            holder.mTvSalary.setVisibility(View.GONE);
        } else {
            holder.mTvSalary.setText(item.getSalary());
            holder.mTvSalary.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(item.getIntelligentRecommend())) {
            holder.mIntelRecommendLayout.setVisibility(View.GONE);
        } else {
            // The recommendation text is trimmed before display; the surrounding layout is hidden
            // as a whole when it is empty.
            holder.mIntelRecommend.setText(item.getIntelligentRecommend().trim());
            holder.mIntelRecommendLayout.setVisibility(View.VISIBLE);
        }

        // Fires on every bind, so a row scrolled off and back on is reported again.
        ZCMTrace.trace(mPageInfo, "zcm_resume_nearby_list_item_show", item.getInviteDataKey(), UserHelper.getUid());

    }

    /**
     * Caches child views of a resume row so binding skips repeated lookups; one instance is made
     * per inflated view and stored in its tag.
     */
    static class Holder {
        SimpleDraweeView mIconSDV;
        IMUserNameTv mTvName;
        ImageView mIvSex;
        IMAutoBreakViewGroupSingleLine mGroupProfessional;
        TextView mTvEvaluation;
        TextView mTvLocation;
        TextView mTvJob;
        IMTextView mTvSalary;
        IMTextView mTvWorkExperience;
        TextView mTvReason;
        TextView mResumeInvite;
        ImageView mIvRedPackage;
        ImageView mIvRealName;

        TextView mIntelRecommend;
        LinearLayout mIntelRecommendLayout;

        SimpleDraweeView mGanjiIcon;

        public Holder(View convertView, View.OnClickListener onClickListener) {
            mIconSDV = (SimpleDraweeView) convertView.findViewById(R.id.user_icon);
            mTvName = (IMUserNameTv) convertView.findViewById(R.id.user_name);
            mIvSex = (ImageView) convertView.findViewById(R.id.user_sex);
            mGroupProfessional = (IMAutoBreakViewGroupSingleLine) convertView.findViewById(R.id.view_professional);
            mTvEvaluation = (TextView) convertView.findViewById(R.id.tv_evaluation);
            mTvLocation = (IMTextView) convertView.findViewById(R.id.user_location);
            mTvJob = (IMTextView) convertView.findViewById(R.id.user_job);
            mTvSalary = (IMTextView) convertView.findViewById(R.id.user_salary);
            mTvWorkExperience = (IMTextView) convertView.findViewById(R.id.user_experience);
            mTvReason = (TextView) convertView.findViewById(R.id.user_reason);
            mResumeInvite = (TextView) convertView.findViewById(R.id.resume_invite);
            mIvRedPackage = (ImageView) convertView.findViewById(R.id.resume_red_package_iv);
            mIvRealName = (ImageView) convertView.findViewById(R.id.resume_real_name_iv);

            mIntelRecommend = (TextView) convertView.findViewById(R.id.tv_intel_recommend);
            mIntelRecommendLayout = (LinearLayout) convertView.findViewById(R.id.layout_intel_recommend);
            mGanjiIcon = (SimpleDraweeView) convertView.findViewById(R.id.ganji_icon);
            // The invite click is wired only when a listener is present and the launch flag equals
            // 1, and only at construction, so later changes to either do not reach existing rows.
            if (onClickListener != null && LaunchSimpleActivity.ZCM_TOURIST_GRAY == 1) {
                mResumeInvite.setOnClickListener(onClickListener);
            }
        }
    }

    static class SmartEnterHolder {
        SimpleDraweeView lable;

        public SmartEnterHolder(View convertView) {
            lable = (SimpleDraweeView) convertView.findViewById(R.id.img_smart_invite_list_item);
        }
    }


    /**
     * Holds the single banner image view of a new-user row.
     */
    static class NewUserRetentionViewHolder {
        SimpleDraweeView mBanner;

        public NewUserRetentionViewHolder(View convertView) {
            mBanner = (SimpleDraweeView) convertView.findViewById(R.id.banner);
        }
    }

    /**
     * Inflates one chip per non-empty label into the group, skipping empty entries such as the one
     * between two adjacent commas.
     */
    private void addLabels(ViewGroup viewGroup, List<String> labels) {
        viewGroup.removeAllViews();
        if (labels == null || labels.size() <= 0) {
            return;
        }
        for (String label : labels) {
            if (!StringUtils.isNotEmpty(label)) {
                continue;
            }
            // Inflating with no parent gives a view with no layout params from the parent, and the
            // group's addView then supplies default ones.
            View labelView = mInflater.inflate(R.layout.job_invite_item_label_view, null);
            if (labelView != null) {
                TextView textView = (TextView) labelView.findViewById(R.id.label_text);
                textView.setText(label);
                viewGroup.addView(labelView);
            }
        }
    }

    @Override
    public ExposureBaseItem getListItem(int index) {
        // Bounds-checked so exposure tracking can ask for any index without an exception;
        // out-of-range, a null list and elements that are not exposure items all yield null.
        if (list != null && index >= 0 && index < list.size()) {
            Object item = list.get(index);
            if (item instanceof ExposureBaseItem) {
                return (ExposureBaseItem) item;
            }
        }
        return null;
    }

    @Override
    public int listItemSize() {
        // Matches getCount, so the exposure indexes line up with adapter positions, including rows
        // that are not exposure items.
        return getCount();
    }
}
