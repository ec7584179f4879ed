/*
 * Backs a list of resume rows in which each item picks one of three row layouts from its
 * layoutType: a candidate resume card, a location-permission prompt, or a promotional guide card.
 * getView inflates a row only when no recycled view is passed in, keeps the looked-up child views
 * in a holder stored as the view's tag, and then binds the item for that position. Resume cards
 * send their invite, download and call clicks to one shared listener and tag each button with its
 * row position. The mode set through setCurrentActivityType decides which of those buttons a card
 * shows. The same list also feeds exposure tracking through ItemsProvider.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.helper.ResumeShowTagsHelper;
import com.dortefen.bangjob.job.model.vo.BusinessPromoteIntentDeliverVo;
import com.dortefen.bangjob.job.model.vo.JobSearchFilterVo;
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

public class JobResumeFilterAdapter extends BaseAdapter implements ItemsProvider {
    /**
     * getCount, getItem and getView read this list without a null check, so it must be non-null
     * whenever the list view asks for rows; getListItem is the only reader that allows null.
     */
    private ArrayList<JobResumeListItemVo> mArrayList;
    private PageInfo mPageInfo;
    private Context mContext;
    private View.OnClickListener mOnClickListener;
    /**
     * Values for currentActivityType; setHoldDataResumeType treats any value other than
     * RECOMMEND_ACTIVITY as search mode.
     */
    public static final int SEARCH_FRAGMENT = 0;
    public static final int RECOMMEND_ACTIVITY = 1;
    private int currentActivityType = SEARCH_FRAGMENT;//当前活跃中的是那个界面,搜索还是人推
    /**
     * Created on first use by getTagsHelper, then shared by every resume card.
     */
    private ResumeShowTagsHelper tagsHelper;
    private JobSearchFilterVo filterVo;
    private String cityName = "北京";

    public void setFilterVo(JobSearchFilterVo filterVo) {
        this.filterVo = filterVo;
    }

    public ArrayList<JobResumeListItemVo> getmArrayList() {
        return mArrayList;
    }

    /**
     * Only swaps the reference; the adapter does not notify its list view, so the caller must
     * refresh it afterwards.
     */
    public void setmArrayList(ArrayList<JobResumeListItemVo> mArrayList) {
        this.mArrayList = mArrayList;
    }

    /**
     * clickListener is attached to the invite, download and call buttons of every resume card; it
     * can tell rows apart by the Integer position each button carries as its tag.
     */
    public JobResumeFilterAdapter(Context context, ArrayList<JobResumeListItemVo> arrayList, PageInfo pageInfo, View.OnClickListener clickListener) {
        mContext = context;
        mArrayList = arrayList;
        mOnClickListener = clickListener;
        mPageInfo = pageInfo;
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
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    public final int TYPE_01 = 0;// 常规
    public final int TYPE_02 =1;//无位置权限
    public final int TYPE_03 = 2;//业务引导语

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns, 0 to 2, so the list view keeps a
        // separate recycle pool for each layout.
        return TYPE_03 + 1;
    }

    @Override
    public int getItemViewType(int position) {
        JobResumeListItemVo listItemVo = mArrayList.get(position);

        // layoutType 1 gives TYPE_02 and 2 gives TYPE_03; any other value, including 0, falls
        // through to the regular resume card.
        if (listItemVo.getLayoutType() == 1) {
            return TYPE_02;
        } else if (listItemVo.getLayoutType() == 2) {
            return TYPE_03;
        } else {
            return TYPE_01;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        View view = convertView;
        Holder holder = null;
        PromoteHolder promoteHolder = null;

        // The list view only passes back a recycled view of the same view type, so the tag cast in
        // the else branch matches the holder set at inflation.
        if (view == null) {
            switch (viewType) {
                case TYPE_02:
                    view = LayoutInflater.from(mContext).inflate(R.layout.job_resume_list_no_location_item_layout, parent, false);
                    // The go_permission_line child is hidden in the permission row.
                    View goPermission = view.findViewById(R.id.go_permission_line);
                    goPermission.setVisibility(View.GONE);
                    View checkPermission = view.findViewById(R.id.go_permission_setting);
                    // This show event is traced only when the row is inflated, not each time a
                    // recycled permission row is bound again.
                    ZCMTrace.trace(mPageInfo, "zcm_location_permission_tip_show", "resume");
                    // The click opens the app's permission settings screen and traces the click.
                    checkPermission.setOnClickListener(v -> {
                        ZCMPermissions.gotoPermissionSettings(mContext);
                        ZCMTrace.trace(mPageInfo, "zcm_location_permission_tip_click", "resume");
                    });
                    break;
                case TYPE_01:
                    // Passing the parent with attachToRoot false lets the layout params resolve
                    // against the list without adding the row to it, since the list view attaches
                    // it.
                    view = LayoutInflater.from(mContext).inflate(R.layout.job_resume_filter_item_v2, parent, false);
                    holder = new Holder();
                    holder.userIcon = (SimpleDraweeView) view.findViewById(R.id.user_icon);
                    holder.userSex = (IMImageView) view.findViewById(R.id.user_sex);
                    holder.userAge = (IMTextView) view.findViewById(R.id.user_age);
                    holder.userEducation = (IMTextView) view.findViewById(R.id.user_education);
                    holder.userExperience = (IMTextView) view.findViewById(R.id.user_experience);
                    holder.userLocation = (IMTextView) view.findViewById(R.id.user_location);
                    holder.resumeFilterName = (IMUserNameTv) view.findViewById(R.id.resume_filteritemname);
                    holder.resumeFilterTime = (IMTextView) view.findViewById(R.id.resume_filteritemrtime);
                    holder.resumeFilterJob = (IMTextView) view.findViewById(R.id.resume_filteritemjob);
                    holder.resumeInvite = (IMTextView) view.findViewById(R.id.resume_invite);
                    holder.resumeDownload = (IMTextView) view.findViewById(R.id.resume_download);
                    holder.resumeCall = (IMImageView) view.findViewById(R.id.resume_call);
                    holder.resumeSaraly = (IMTextView) view.findViewById(R.id.user_salary);
                    // The shared listener is set once here and stays on the buttons when the view
                    // is recycled; only the position tags change per bind.
                    holder.resumeInvite.setOnClickListener(mOnClickListener);
                    holder.resumeDownload.setOnClickListener(mOnClickListener);
                    holder.resumeCall.setOnClickListener(mOnClickListener);
                    holder.filteJobName = (IMTextView) view.findViewById(R.id.resume_filteritemjobtext);
                    holder.tagsGroup = (IMAutoBreakViewGroupSingleLine) view.findViewById(R.id.tags_group);
                    holder.active_layout = view.findViewById(R.id.active_layout);
                    holder.txt_state = (IMTextView) view.findViewById(R.id.txt_state);
                    view.setTag(holder);
                    break;
                case TYPE_03:
                    view = LayoutInflater.from(mContext).inflate(R.layout.job_workbench_list_promote_item, null);
                    promoteHolder = new PromoteHolder();
                    promoteHolder.mIcon = view.findViewById(R.id.job_promote_icon);
                    promoteHolder.mTitle = view.findViewById(R.id.job_promote_title);
                    promoteHolder.mContent = view.findViewById(R.id.job_promote_content);
                    promoteHolder.mButton = view.findViewById(R.id.job_promote_btn);
                    view.setTag(promoteHolder);
                    break;

            }
        } else {
            // A recycled permission row never had a tag, so holder ends up null; that case binds
            // nothing below, so the null is never used.
            if (viewType == TYPE_03) {
                promoteHolder = (PromoteHolder) view.getTag();
            } else {
                holder = (Holder) view.getTag();
            }
        }

        // Binding runs for both new and recycled views, so every field a row shows must be set or
        // cleared here.
        switch (viewType) {
            case TYPE_01:
                setHoldDataResumeType(position, holder);
                break;
            case TYPE_02:
                break;
            case TYPE_03:
                setBusinessData(position, promoteHolder);
                break;
        }
        return view;
    }

    private void setBusinessData(int position, PromoteHolder holder) {
        // Promote rows must hold a BusinessPromoteIntentDeliverVo; an item with layoutType 2 of
        // any other class fails this cast.
        BusinessPromoteIntentDeliverVo vo = (BusinessPromoteIntentDeliverVo) mArrayList.get(position);
        if (vo == null) {
            return;
        }
        // Each empty field clears the promote view's icon, text or click listener, so a reused
        // view never shows what it showed last for that field.
        if (vo.listBottomItem != null && vo.listBottomItem.guideStrategyTemplate != null) {
            // The show event fires on every bind, so scrolling a promote row back into view traces
            // it again, with bsType turned into a string.
            ZCMTrace.trace(mPageInfo, "zcm_changzhurukou_show", "6", vo.listBottomItem.bsType + "");
            BusinessPromoteIntentDeliverVo.ListBottomItem.GuideStrategyTemplateX bindData = vo.listBottomItem.guideStrategyTemplate;
            if (!TextUtils.isEmpty(bindData.iconUrl)) {
                holder.mIcon.setImageURI(bindData.iconUrl);
            } else {
                // The Uri cast picks the Uri overload of setImageURI for the null value.
                holder.mIcon.setImageURI((Uri) null);
            }
            if (!TextUtils.isEmpty(bindData.title)) {
                holder.mTitle.setText(bindData.title);
            } else {
                holder.mTitle.setText("");
            }
            if (!TextUtils.isEmpty(bindData.subtitle)) {
                holder.mContent.setText(bindData.subtitle);
            } else {
                holder.mContent.setText("");
            }
            // The button is only made active when both its label and its jump URL are present;
            // with either one empty, the label is cleared and the listener removed.
            if (!TextUtils.isEmpty(bindData.buttonName) && !TextUtils.isEmpty(bindData.buttonJumpUrl)) {
                holder.mButton.setText(bindData.buttonName);
                holder.mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click is reported to WmdaAgent before the router jump and the click
                        // trace.
                        WmdaAgent.onViewClick(view);
                        // Opens the template's buttonJumpUrl through the router with the CHAT
                        // source type.
                        ZPRouter.jump(mContext, bindData.buttonJumpUrl, RouterSourceType.CHAT);
                        ZCMTrace.trace(mPageInfo, "zcm_changzhurukou_click", "6", vo.listBottomItem.bsType + "");
                    }
                });
            } else {
                holder.mButton.setText("");
                holder.mButton.setOnClickListener(null);
            }

        }
    }

    /**
     * Lazy creation; a single helper instance serves all rows.
     */
    private ResumeShowTagsHelper getTagsHelper() {
        if (tagsHelper == null) {
            tagsHelper = new ResumeShowTagsHelper();
        }
        return tagsHelper;
    }


    private void setHoldDataResumeType(int position, Holder holder) {
        JobResumeListItemVo resumeListItemVo = mArrayList.get(position);
        // The three action buttons carry the row position as an Integer tag, so the shared click
        // listener can look up mArrayList.get(position).
        holder.resumeInvite.setTag(position);
        holder.resumeDownload.setTag(position);
        holder.resumeCall.setTag(position);
        // A non-empty nameurl goes to the name view's setNameOrBg with the name; otherwise the
        // name is drawn through the font manager with the item's fontKey, as the age, education,
        // experience and salary fields are below.
        if (!StringUtils.isEmpty(resumeListItemVo.nameurl)) {
            holder.resumeFilterName.setNameOrBg(resumeListItemVo.name, resumeListItemVo.nameurl);
        } else {
            Docker.getGlobalVisitor().getFontManager().setCustomFontText(resumeListItemVo.fontKey, holder.resumeFilterName, resumeListItemVo.name);
        }
        // Fills the tag group from the item's showTags on every bind, including recycled views.
        getTagsHelper().addShowTags(mContext, holder.tagsGroup, resumeListItemVo.showTags);

        if ("男".equals(resumeListItemVo.sex)) {
            holder.userSex.setVisibility(View.VISIBLE);
            holder.userSex.setImageResource(R.drawable.job_invite_sex_manic);
            if (StringUtils.isNotEmpty(resumeListItemVo.portraitUrl)) {
                holder.userIcon.setImageURI(Uri.parse(resumeListItemVo.portraitUrl));
            } else {
                holder.userIcon.setImageURI(Uri.parse("res://com.dortefen.bangjob/2131233594"));
            }

        } else if ("女".equals(resumeListItemVo.sex)) {
            holder.userSex.setVisibility(View.VISIBLE);
            holder.userSex.setImageResource(R.drawable.job_invite_sex_womanic);
            if (StringUtils.isNotEmpty(resumeListItemVo.portraitUrl)) {
                holder.userIcon.setImageURI(Uri.parse(resumeListItemVo.portraitUrl));
            } else {
                holder.userIcon.setImageURI(Uri.parse("res://com.dortefen.bangjob/2131234587"));
            }
        } else {
            holder.userSex.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(resumeListItemVo.portraitUrl)) {
                holder.userIcon.setImageURI(Uri.parse(resumeListItemVo.portraitUrl));
            } else {
                holder.userIcon.setImageURI(Uri.parse("res://com.dortefen.bangjob/2131233594"));
            }
        }
        // An empty ageStr hides userAge, like the fields below.
        if (!TextUtils.isEmpty(resumeListItemVo.ageStr)) {
            holder.userAge.setVisibility(View.VISIBLE);
            // The age text gets "岁" appended, so ageStr "25" shows as "25岁".
            Docker.getGlobalVisitor().getFontManager().setCustomFontText(resumeListItemVo.fontKey, holder.userAge, resumeListItemVo.ageStr + "岁");
        } else {
            holder.userAge.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(resumeListItemVo.educational)) {
            holder.userEducation.setVisibility(View.VISIBLE);
            Docker.getGlobalVisitor().getFontManager().setCustomFontText(resumeListItemVo.fontKey, holder.userEducation, resumeListItemVo.educational);
        } else {
            holder.userEducation.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(resumeListItemVo.experience)) {
            holder.userExperience.setVisibility(View.VISIBLE);
            Docker.getGlobalVisitor().getFontManager().setCustomFontText(resumeListItemVo.fontKey, holder.userExperience, resumeListItemVo.experience);
        } else {
            holder.userExperience.setVisibility(View.GONE);
        }
        // District uses StringUtils.isNullOrEmpty and a plain setText, without the custom font
        // applied to the neighbouring fields.
        if (StringUtils.isNullOrEmpty(resumeListItemVo.district)) {
            holder.userLocation.setVisibility(View.GONE);
        } else {
            holder.userLocation.setVisibility(View.VISIBLE);
            holder.userLocation.setText(resumeListItemVo.district);
        }
        // An empty updateDate shows the fixed "30天前更新" text; in recommend mode this field is
        // overwritten below with recReason.
        if (!TextUtils.isEmpty(resumeListItemVo.updateDate)) {
            holder.resumeFilterTime.setText(resumeListItemVo.updateDate);
        } else {
            holder.resumeFilterTime.setText("30天前更新");
        }
        // An empty targetCateName shows "未填写".
        if (!TextUtils.isEmpty(resumeListItemVo.targetCateName)) {
            holder.resumeFilterJob.setText(resumeListItemVo.targetCateName);
        } else {
            holder.resumeFilterJob.setText("未填写");
        }
        holder.filteJobName.setText("求职意向：");
        // Recommend mode hides invite and shows exactly one of download or call: for example,
        // isDownloadedResume true shows call and hides download. The time field then shows
        // recReason, or an empty string when there is none.
        if (currentActivityType == RECOMMEND_ACTIVITY) {
            holder.filteJobName.setText("求职意向：");
            if (!TextUtils.isEmpty(resumeListItemVo.targetCateName)) {
                holder.resumeFilterJob.setText(resumeListItemVo.targetCateName);
            }
            holder.resumeInvite.setVisibility(View.GONE);
            if (resumeListItemVo.isDownloadedResume) {
                holder.resumeDownload.setVisibility(View.GONE);
                holder.resumeCall.setVisibility(View.VISIBLE);
            } else {
                holder.resumeDownload.setVisibility(View.VISIBLE);
                holder.resumeCall.setVisibility(View.GONE);
            }
            holder.resumeFilterTime.setText(TextUtils.isEmpty(resumeListItemVo.recReason) ? "" : resumeListItemVo.recReason);
        } else {
            //发送面试邀请
            holder.resumeDownload.setVisibility(View.GONE);
            // Search mode shows only the invite button; its label is "继续沟通" when isInvited is true
            // and "在线沟通" when it is false.
            holder.resumeCall.setVisibility(View.GONE);
            holder.resumeInvite.setVisibility(View.VISIBLE);
            if (resumeListItemVo.isInvited) {
                holder.resumeInvite.setText("继续沟通");
            } else {
                holder.resumeInvite.setText("在线沟通");
            }
        }
        //有些类型没有薪资需要隐藏
        if (!TextUtils.isEmpty(resumeListItemVo.salary)) {
            holder.resumeSaraly.setVisibility(View.VISIBLE);
            Docker.getGlobalVisitor().getFontManager().setCustomFontText(resumeListItemVo.fontKey, holder.resumeSaraly, resumeListItemVo.salary);
        } else {
            holder.resumeSaraly.setVisibility(View.GONE);
        }
        // activeUpdate text fills txt_state, and the whole active_layout is hidden when that text
        // is empty.
        if (!TextUtils.isEmpty(resumeListItemVo.activeUpdate)) {
            holder.active_layout.setVisibility(View.VISIBLE);

            holder.txt_state.setText(resumeListItemVo.activeUpdate);
        } else {
            holder.active_layout.setVisibility(View.GONE);
        }
        // Traced on every bind of a resume card with inviteDataKey, the current user's uid and
        // isSkillCert as a string, so a card that is scrolled away and back is traced again.
        ZCMTrace.trace(mPageInfo, "zcm_resume_search_list_item_show",
                resumeListItemVo.inviteDataKey, UserHelper.getUid(), String.valueOf(resumeListItemVo.isSkillCert));
    }

    /**
     * Caches one resume card's child views so a recycled row skips findViewById; it lives in the
     * row view's tag.
     */
    private static class Holder {
        public SimpleDraweeView userIcon;
        public IMImageView userSex;
        public IMTextView userAge;
        public IMTextView userEducation;
        public IMTextView userExperience;
        public IMTextView userLocation;
        public IMUserNameTv resumeFilterName;
        public IMTextView resumeFilterTime;
        public IMTextView resumeFilterJob;
        public IMTextView resumeInvite;
        public IMTextView resumeDownload;
        public IMImageView resumeCall;
        public IMTextView filteJobName;
        public IMTextView resumeSaraly;//薪资
        public IMAutoBreakViewGroupSingleLine tagsGroup;
        public View active_layout;
        public IMTextView txt_state;
    }

    /**
     * Child views of a promote card, cached in the view's tag like Holder.
     */
    private static class PromoteHolder {
        public SimpleDraweeView mIcon;
        public IMTextView mTitle;
        public IMTextView mContent;
        public IMTextView mButton;
    }

    @Override
    public ExposureBaseItem getListItem(int position) {
        // Returns null for a null list, an out-of-range position, or an item that is not an
        // ExposureBaseItem; otherwise it returns the list item itself.
        if (mArrayList != null && position >= 0 && position < mArrayList.size()) {
            JobResumeListItemVo vo = mArrayList.get(position);
            if (vo instanceof ExposureBaseItem) {
                return vo;
            }
        }
        return null;
    }

    @Override
    public int listItemSize() {
        // Matches getCount, so permission and promote rows count toward the size even though
        // getListItem may return null for them.
        return getCount();
    }

    /**
     * Only stores the mode; rows already on screen keep their old buttons and texts until the list
     * rebinds them.
     */
    public void setCurrentActivityType(int currentActivityType) {
        this.currentActivityType = currentActivityType;
    }
}
