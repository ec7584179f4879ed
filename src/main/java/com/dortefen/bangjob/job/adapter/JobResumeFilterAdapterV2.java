/*
 * Backs a ListView of resume items that mixes three row kinds: regular resume rows, a
 * location-permission prompt (layout type 1), and business promotion rows. getItemViewType picks
 * the kind. getView inflates a new view or reuses a recycled one with its cached holder, then
 * routes to setHoldDataResumeType or setBusinessData to fill it. Resume action buttons carry their
 * item position as the view tag, so the click listeners supplied from outside can look up the
 * tapped item. The adapter also acts as an ItemsProvider for exposure tracking, returning items
 * that are ExposureBaseItem.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.helper.ResumeShowTagsHelper;
import com.dortefen.bangjob.job.model.ScretNumberIsOfflineVo;
import com.dortefen.bangjob.job.model.vo.BusinessPromoteIntentDeliverVo;
import com.dortefen.bangjob.job.model.vo.JobSearchFilterVo;
import com.dortefen.bangjob.job.utils.StringFormatUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureBaseItem;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.ZCMPermissions;
import com.dortefen.client.framework.utils.exposure.scroll.ItemsProvider;
import com.dortefen.client.framework.view.widgets.IMUserNameTv;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class JobResumeFilterAdapterV2 extends BaseAdapter implements ItemsProvider {

    /**
     * getViewTypeCount reserves four slots for these constants, so ListView only hands back a
     * recycled view of the same type.
     */
    public final int TYPE_01 = 0;// 常规渲染
    public final int TYPE_02 = 1;// 去授权定位权限
    public final int TYPE_03 = 2;
    public final int TYPE_04 = 3;// 商家信息

    private Context mContext;
    private ArrayList<JobResumeListItemVo> mArrayList;
    /**
     * Shared by the download and call buttons of every resume row; handlers read the position from
     * the clicked view's tag.
     */
    private View.OnClickListener mOnClickListener;
    /**
     * Attached only when a resume row is first inflated, so setOnLineChatListener must be called
     * before rows are created or early rows keep a null listener.
     */
    private View.OnClickListener OnLineChatListener;
    private String cityName = "北京";
    private PageInfo mPageInfo;
    private JobSearchFilterVo filterVo;
    /**
     * Created lazily by getTagsHelper and reused for every row.
     */
    private ResumeShowTagsHelper tagsHelper;

    public JobResumeFilterAdapterV2(Context mContext, ArrayList<JobResumeListItemVo> mArrayList, PageInfo pageInfo, View.OnClickListener onClickListener) {
        this.mContext = mContext;
        this.mArrayList = mArrayList;
        this.mOnClickListener = onClickListener;
        this.mPageInfo = pageInfo;
    }

    public void setFilterVo(JobSearchFilterVo filterVo) {
        this.filterVo = filterVo;
    }

    public ArrayList<JobResumeListItemVo> getmArrayList() {
        return mArrayList;
    }

    /**
     * Replaces the backing list without notifying the view; notifyDataSetChanged must follow for
     * the ListView to redraw.
     */
    public void setmArrayList(ArrayList<JobResumeListItemVo> mArrayList) {
        this.mArrayList = mArrayList;
    }

    public void setOnLineChatListener(View.OnClickListener listener) {
        OnLineChatListener = listener;
    }

    @Override
    public int getCount() {
        // mArrayList must be non-null, since both this and getItem dereference it directly.
        return mArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return mArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // The promotion check comes first, so a BusinessPromoteIntentDeliverVo is a promotion row
        // whatever its layout type. Any layout type other than 1 falls back to a regular row.
        JobResumeListItemVo jobResumeListItemVo = mArrayList.get(position);

        if (jobResumeListItemVo instanceof BusinessPromoteIntentDeliverVo) {
            return TYPE_04;
        } else if (jobResumeListItemVo.getLayoutType() == 1) {
            return TYPE_02;
        } else {
            return TYPE_01;
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        Holder holder = null;
        PromoteHolder promoteHolder = null;
        int type = getItemViewType(position);
        // A non-null convertView comes from the recycler for the same view type, so its tag can be
        // cast to the holder class matching that type.
        if (convertView == null) {
            if (type == TYPE_01) {
                view = LayoutInflater.from(mContext).inflate(R.layout.job_resume_filter_item, parent, false);
                holder = new Holder();
                holder.userIcon = (SimpleDraweeView) view.findViewById(R.id.user_icon);
                holder.userBaseInfo = (TextView) view.findViewById(R.id.user_base_info);
                holder.userLocation = (IMTextView) view.findViewById(R.id.user_location);
                holder.resumeFilterName = (IMUserNameTv) view.findViewById(R.id.resume_filteritemname);
                holder.resumeFilterJob = (IMTextView) view.findViewById(R.id.resume_filteritemjob);
                holder.resumeDownload = (IMTextView) view.findViewById(R.id.resume_download);
                holder.resumeOnLine = (IMTextView) view.findViewById(R.id.resume_on_line);
                holder.resumeCall = (IMImageView) view.findViewById(R.id.resume_call);
                holder.resumeSaraly = view.findViewById(R.id.user_salary);
                holder.tagsGroup = view.findViewById(R.id.tags_group);

                holder.resumeDownload.setOnClickListener(mOnClickListener);
                holder.resumeCall.setOnClickListener(mOnClickListener);
                holder.resumeOnLine.setOnClickListener(OnLineChatListener);
                view.setTag(holder);

            } else if (type == TYPE_02) {
                view = LayoutInflater.from(mContext).inflate(R.layout.job_resume_list_no_location_item_layout, parent, false);
                // Hides this layout's divider line in this list.
                view.findViewById(R.id.go_permission_line).setVisibility(View.GONE);
                View goPermissionSetting = view.findViewById(R.id.go_permission_setting);
                ZCMTrace.trace(mPageInfo, "zcm_location_permission_tip_show", "resume");
                goPermissionSetting.setOnClickListener(v -> {
                    ZCMPermissions.gotoPermissionSettings(mContext);
                    ZCMTrace.trace(mPageInfo, "zcm_location_permission_tip_click", "resume");
                });
            } else if (type == TYPE_04) {
                view = LayoutInflater.from(mContext).inflate(R.layout.job_workbench_list_promote_item, null);
                promoteHolder = new PromoteHolder();
                promoteHolder.mIcon = (SimpleDraweeView) view.findViewById(R.id.job_promote_icon);
                promoteHolder.mTitle = (IMTextView) view.findViewById(R.id.job_promote_title);
                promoteHolder.mContent = (IMTextView) view.findViewById(R.id.job_promote_content);
                promoteHolder.mButton = (IMTextView) view.findViewById(R.id.job_promote_btn);
                view.setTag(promoteHolder);

            }

        } else {
            if (type == TYPE_01) {
                holder = (Holder) convertView.getTag();
            } else if (type == TYPE_04) {
                promoteHolder = (PromoteHolder) convertView.getTag();
            }
        }

        // Permission rows fall through untouched, since their content is fixed at inflation.
        switch (type) {
            case TYPE_01:
                setHoldDataResumeType(position, holder);
                break;
            case TYPE_04:
                setBusinessData(position, promoteHolder);
                break;
        }

        return view;
    }


    /**
     * Fills a promotion row from the item's bottom-item template.
     */
    private void setBusinessData(int position, PromoteHolder holder) {
        BusinessPromoteIntentDeliverVo vo = (BusinessPromoteIntentDeliverVo) mArrayList.get(position);
        // Everything is reset first because the holder may come from a row that showed another
        // promotion. Otherwise a stale icon, text or click target would remain when the new item
        // lacks them.
        holder.mIcon.setImageURI((Uri) null);
        holder.mTitle.setText("");
        holder.mContent.setText("");
        holder.mButton.setText("");
        holder.mButton.setOnClickListener(null);
        if (vo == null) {
            return;
        }

        // The show trace fires on every bind, tagged "4" with the item's bsType, so scrolling a
        // row back into view logs it again.
        if (vo.listBottomItem != null && vo.listBottomItem.guideStrategyTemplate != null) {
            ZCMTrace.trace(mPageInfo, "zcm_changzhurukou_show", "4",""+vo.listBottomItem.bsType);
            BusinessPromoteIntentDeliverVo.ListBottomItem.GuideStrategyTemplateX bindData = vo.listBottomItem.guideStrategyTemplate;
            if (!TextUtils.isEmpty(bindData.iconUrl)) {
                holder.mIcon.setImageURI(bindData.iconUrl);
            }
            if (!TextUtils.isEmpty(bindData.title)) {
                holder.mTitle.setText(bindData.title);
            }
            if (!TextUtils.isEmpty(bindData.subtitle)) {
                holder.mContent.setText(bindData.subtitle);
            }
            // The button is shown only when it has both a label and a jump URL. Otherwise it stays
            // blank with no listener from the reset above.
            if (!TextUtils.isEmpty(bindData.buttonName) && !TextUtils.isEmpty(bindData.buttonJumpUrl)) {
                holder.mButton.setText(bindData.buttonName);
                holder.mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        ZPRouter.jump(mContext, bindData.buttonJumpUrl, RouterSourceType.CHAT);
                        ZCMTrace.trace(mPageInfo, "zcm_changzhurukou_click", "4", ""+vo.listBottomItem.bsType);
                    }
                });
            }
        }

    }

    /**
     * Binds a regular resume row. Every visibility is set explicitly in both branches so recycled
     * rows never keep a previous item's state.
     */
    private void setHoldDataResumeType(int position, Holder holder) {
        JobResumeListItemVo vo = mArrayList.get(position);
        if (vo == null) {
            return;
        }

        getTagsHelper().addShowTags(mContext, holder.tagsGroup, vo.showTags);
        // Tags the row's buttons with the item position so the shared listeners can find the
        // clicked item.
        holder.resumeDownload.setTag(position);
        if (!TextUtils.isEmpty(vo.buttonTxt)) {
            holder.resumeDownload.setText(vo.buttonTxt);
        } else {
            holder.resumeDownload.setText("下载");
        }

        holder.resumeCall.setTag(position);
        holder.resumeOnLine.setTag(position);

        if (StringUtils.isNotEmpty(vo.portraitUrl)) {
            holder.userIcon.setImageURI(Uri.parse(vo.portraitUrl));
        } else {
            int headResId;
            if (!TextUtils.isEmpty(vo.sex) && "女".equals(vo.sex)) {
                headResId = R.drawable.woman_header_icon;
            } else {
                headResId = R.drawable.man_header_icon;
            }
            holder.userIcon.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + headResId));
        }

        // A non-empty nameurl goes to setNameOrBg with the name. Otherwise the name is drawn with
        // the item's custom font key.
        if (!StringUtils.isEmpty(vo.nameurl)) {
            holder.resumeFilterName.setNameOrBg(vo.name, vo.nameurl);
        } else {
            Docker.getGlobalVisitor()
                    .getFontManager()
                    .setCustomFontText(vo.fontKey, holder.resumeFilterName, vo.name);
        }

        // Empty parts become null; others get unit suffixes. For example, ageStr "25" and
        // experience "3年" give "25岁" and "3年经验", joined with the other fields by "·".
        String age = TextUtils.isEmpty(vo.ageStr) ? null : vo.ageStr + "岁";
        String gongzuojingyan = TextUtils.isEmpty(vo.experience) ? null : vo.experience + "经验";
        Docker.getGlobalVisitor()
                .getFontManager()
                .setCustomFontText(vo.fontKey, holder.userBaseInfo, StringFormatUtils.joinToString("·", vo.sex, age, gongzuojingyan, vo.educational));

        if (StringUtils.isNullOrEmpty(vo.district)) {
            holder.userLocation.setVisibility(View.GONE);
        } else {
            holder.userLocation.setVisibility(View.VISIBLE);
            holder.userLocation.setText(vo.district);
        }

        // The job line falls back to "未填写" when currentJob is empty. A non-empty applyJob then
        // replaces whichever text was set, so applyJob takes priority.
        if (!TextUtils.isEmpty(vo.currentJob)) {
            holder.resumeFilterJob.setText(vo.currentJob);
        } else {
            holder.resumeFilterJob.setText("未填写");
        }

        if (!TextUtils.isEmpty(vo.applyJob)) {
            holder.resumeFilterJob.setText(vo.applyJob);
        }

        // This static flag applies to every row. When it is set, only the online-chat button
        // shows. Otherwise the row shows call for downloaded resumes and download for the rest,
        // never both.
        if (ScretNumberIsOfflineVo.curSecretNumberState) {
            holder.resumeDownload.setVisibility(View.GONE);
            holder.resumeCall.setVisibility(View.GONE);
            holder.resumeOnLine.setVisibility(View.VISIBLE);
        } else {
            holder.resumeOnLine.setVisibility(View.GONE);
            if (vo.isDownloadedResume) {
                holder.resumeDownload.setVisibility(View.GONE);
                holder.resumeCall.setVisibility(View.VISIBLE);
            } else {
                holder.resumeDownload.setVisibility(View.VISIBLE);
                holder.resumeCall.setVisibility(View.GONE);
            }
        }
        if(!TextUtils.isEmpty(vo.salary)){
			holder.resumeSaraly.setVisibility(View.VISIBLE);
			Docker.getGlobalVisitor()
					.getFontManager()
					.setCustomFontText(vo.fontKey,holder.resumeSaraly,vo.salary);
		}else{
			holder.resumeSaraly.setVisibility(View.GONE);
		}

        // The show trace fires on every bind with the invite key, current user id and skill-cert
        // flag, so it repeats when a row is rebound.
        ZCMTrace.trace(mPageInfo, "zcm_msg_intention_talent_list_item_show", vo.inviteDataKey, UserHelper.getUid(), String.valueOf(vo.isSkillCert));
    }

    /**
     * Lazy creation keeps one helper for the adapter's lifetime.
     */
    private ResumeShowTagsHelper getTagsHelper() {
        if (tagsHelper == null) {
            tagsHelper = new ResumeShowTagsHelper();
        }
        return tagsHelper;
    }

    /**
     * Cached in the row view's tag so lookups happen once per inflated view.
     */
    private static class Holder {

        public SimpleDraweeView userIcon;
        public TextView userBaseInfo;
        public IMTextView userLocation;
        public IMUserNameTv resumeFilterName;
        public IMTextView resumeFilterJob;
        public IMAutoBreakViewGroupSingleLine tagsGroup;
        public IMTextView resumeDownload;
        public IMTextView resumeOnLine;
        public IMImageView resumeCall;
        public TextView resumeSaraly;
    }

    /**
     * Cached per promotion row view, mirroring Holder for the promotion layout.
     */
    private class PromoteHolder {
        public SimpleDraweeView mIcon;
        public IMTextView mTitle;
        public IMTextView mContent;
        public IMTextView mButton;
    }

    /**
     * Returns null for out-of-range indexes, a null list, or items that are not ExposureBaseItem,
     * such as ones without exposure data.
     */
    @Override
    public ExposureBaseItem getListItem(int index) {
        if (mArrayList != null && index >= 0 && index < mArrayList.size()) {
            JobResumeListItemVo jobResumeListItemVo = mArrayList.get(index);
            if (jobResumeListItemVo instanceof ExposureBaseItem) {
                return (ExposureBaseItem) jobResumeListItemVo;
            }
        }
        return null;
    }

    @Override
    public int listItemSize() {
        return getCount();
    }
}
