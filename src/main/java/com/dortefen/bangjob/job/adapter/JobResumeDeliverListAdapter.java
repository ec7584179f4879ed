/*
 * Adapts a list of delivered-resume items for a ListView and turns each item into one of four
 * kinds of row: a search guide, a video guide, a business promotion entry, or an open or closed
 * resume card. getItemViewType picks the kind from the item's class and flags. getView then
 * inflates a view or reuses a recycled one, and binds it. Resume cards are bound by separate
 * holder classes through onBind. Guide and promotion rows are bound here, and their show and click
 * events are traced under names chosen by callFrom. Click listeners reach a resume holder only
 * when its view is first inflated, so the setters must be called before the list first draws.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.call.SecrectCallManager;
import com.dortefen.bangjob.common.im.msg.sysmsg.ResumeHelper;
import com.dortefen.bangjob.job.model.vo.BusinessPromoteIntentDeliverVo;
import com.dortefen.bangjob.job.model.vo.JobSearchResumeConditionVo;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.constant.config.Config;
import com.dortefen.client.framework.protoconfig.module.jobresume.InfoIdExposureBaseItem;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.utils.exposure.scroll.ItemsProvider;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

/**
 * Implements ItemsProvider so an exposure tracker can read rows by position through getListItem
 * and listItemSize.
 */
public class JobResumeDeliverListAdapter extends BaseAdapter implements ItemsProvider {
    private Context context;
    /**
     * Holds the caller's list itself, not a copy. The adapter only reads it, so the caller must
     * notify the adapter after changing it.
     */
    private ArrayList<JobResumeListItemVo> arrayList;
    /**
     * Picks which trace event names are sent. The values 1, 2, 3 and 7 are handled, and any other
     * value sends none of those events. It is also passed to each resume holder and to the
     * secret-call manager.
     */
    private int callFrom = 0;
    /**
     * Copied into each new resume holder when its view is created. A listener set later does not
     * reach holders that already exist.
     */
    private JobResumeDeliverListAdapterNew.OnResumeClickListener onResumeClickListener;
    private JobResumeDeliverListAdapterNew.OnCloseResumeClickListener onCloseResumeClickListener;
    /**
     * Search condition behind the search guide row. While it is null the guide row gets no click
     * handler and keeps its layout's default texts.
     */
    private JobSearchResumeConditionVo jobSearchResumeConditionVo;
    private JobResumeDeliverListAdapterNew.OnResumeMsgClickListener onResumeMsgClickListener;
    /**
     * Separator placed between the parts of the user info text built in getUserInfo.
     */
    private static final String USER_TAG = "\u30fb";
    /**
     * Page context sent with every trace event.
     */
    private PageInfo mPageInfo;
    /**
     * Extra trace argument for the promotion row's show and click events. It stays empty unless
     * setPageSource is called.
     */
    private String mPageSource = "";

    public JobResumeDeliverListAdapter(Context context, ArrayList<JobResumeListItemVo> arrayList, int callFrom, PageInfo pageInfo) {
        this.arrayList = arrayList;
        this.context = context;
        this.callFrom = callFrom;
        this.mPageInfo = pageInfo;
    }

    public void setOnCloseResumeClickListener(JobResumeDeliverListAdapterNew.OnCloseResumeClickListener listener) {
        this.onCloseResumeClickListener = listener;
    }

    public void setOnResumeClickListener(JobResumeDeliverListAdapterNew.OnResumeClickListener listener) {
        onResumeClickListener = listener;
    }

    @Override
    public int getCount() {
        // Throws if the constructor received a null list; only getListItem guards against that.
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids shift whenever items are inserted or removed.
        return i;
    }

    public static final int TYPE_RESUME = 0;
    public static final int TYPE_SEARCH_GUIDE = 2;
    public static final int TYPE_VIDEO_GUIDE = 3;
    public static final int TYPE_BUSINESS_PROMOTE = 4;
    public static final int TYPE_RESUME_NEW = 5;
    public static final int TYPE_RESUME_CLOSE_NEW = 6;
    /**
     * ListView needs each type index to lie between 0 and this count minus 1, and the largest
     * constant is 6.
     */
    public static final int VIEW_TYPE_COUNT = 7;


    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order: promotion subclass first, then the search guide flag, the video
        // guide flag and the closed flag. For example, an item with both jlssguide and isClose
        // true becomes a search guide row.
        JobResumeListItemVo jobResumeListItemVo = arrayList.get(position);
        if (jobResumeListItemVo instanceof BusinessPromoteIntentDeliverVo) {
            return TYPE_BUSINESS_PROMOTE;
        } else if (jobResumeListItemVo.jlssguide) {
            return TYPE_SEARCH_GUIDE;
        } else if (jobResumeListItemVo.videoGuide) {
            return TYPE_VIDEO_GUIDE;
        } else if (jobResumeListItemVo.isClose) {
            return TYPE_RESUME_CLOSE_NEW;
        } else {
            return TYPE_RESUME_NEW;
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Only the holder that matches the row type gets set; the other two stay null.
        ViewHolder viewHolder = null;
        PromoteHolder promoteHolder = null;
        BaseViewHolder baseViewHolder = null;
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_SEARCH_GUIDE:
                // The search guide row ignores the recycled view and inflates a new one on every
                // call, and its show event is traced on every bind.
                view = LayoutInflater.from(context).inflate(R.layout.job_resume_list_search_guide_item, null);
                viewHolder = new ViewHolder();
                viewHolder.guideTitle = (IMTextView)view.findViewById(R.id.guide_user_name);
                viewHolder.guideMsg = (IMTextView)view.findViewById(R.id.guide_user_job_lable);
                viewHolder.guideSplite = (IMTextView)view.findViewById(R.id.tv_search_guide_splite);
                view.setTag(viewHolder);
                if (callFrom == 2) {
                    ZCMTrace.trace(mPageInfo, "zcm_drop_resume_all_list_guide");
                } else if (callFrom == 1) {
                    ZCMTrace.trace(mPageInfo, "zcm_drop_resume_list_guide");
                }
                break;
            case TYPE_VIDEO_GUIDE:
                // A recycled view always comes from a row of the same type, so its tag holds the
                // holder created when it was first inflated.
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.job_item_resume_deliver_video_guide, null);
                    viewHolder = new ViewHolder();
                    viewHolder.guideSplite = (IMTextView)view.findViewById(R.id.tv_video_guide_splite);
                    view.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) view.getTag();
                }
                // Sent on every bind, including when the row scrolls back into view.
                ZCMTrace.trace(mPageInfo, "zcm_resume_deliver_video_guide_show");
                break;
            case TYPE_BUSINESS_PROMOTE:
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.job_workbench_list_promote_item, null);
                    promoteHolder = new PromoteHolder();
                    promoteHolder.mIcon = (SimpleDraweeView) view.findViewById(R.id.job_promote_icon);
                    promoteHolder.mTitle = (IMTextView) view.findViewById(R.id.job_promote_title);
                    promoteHolder.mContent = (IMTextView) view.findViewById(R.id.job_promote_content);
                    promoteHolder.mButton = (IMTextView) view.findViewById(R.id.job_promote_btn);
                    view.setTag(promoteHolder);
                } else {
                    promoteHolder = (PromoteHolder) view.getTag();
                }
                break;
            case TYPE_RESUME_CLOSE_NEW:
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.job_resume_deliver_list_close_item_new, null);
                    // The close listener is attached only here, at creation, and is not refreshed
                    // for recycled views.
                    baseViewHolder = new JobResumeDeliverResumeCloseViewHolderNew(context, view);
                    if (onCloseResumeClickListener != null) {
                        ((JobResumeDeliverResumeCloseViewHolderNew) baseViewHolder).setOnCloseResumeClickListener(onCloseResumeClickListener);
                    }
                    view.setTag(baseViewHolder);
                } else {
                    baseViewHolder = (JobResumeDeliverResumeCloseViewHolderNew) view.getTag();
                }
                break;
            case TYPE_RESUME_NEW:
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.job_resume_deliver_list_item_new, null);
                    // callFrom is handed to the resume holder so its own actions can tell which
                    // list they belong to.
                    baseViewHolder = new JobResumeDeliverResumeViewHolderNew(context, view, callFrom);
                    if (onResumeClickListener != null) {
                        ((JobResumeDeliverResumeViewHolderNew) baseViewHolder).setOnResumeClickListener(onResumeClickListener);
                    }
                    if (onResumeMsgClickListener != null) {
                        ((JobResumeDeliverResumeViewHolderNew) baseViewHolder).setOnResumeMsgClickListener(onResumeMsgClickListener);
                    }
                    view.setTag(baseViewHolder);
                } else {
                    baseViewHolder = (JobResumeDeliverResumeViewHolderNew) view.getTag();
                }
                break;
            default:
                break;
        }
        // Binding phase: fills the view chosen above with this position's data.
        if (itemViewType == TYPE_SEARCH_GUIDE) {
            if (jobSearchResumeConditionVo != null) {
                // A new listener is set on each bind and replaces the one from the row's previous
                // use.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        if (callFrom == 2) {
                            ZCMTrace.trace(mPageInfo, "zcm_drop_resume_all_list_guide_click");
                            ZCMTrace.trace(mPageInfo, "bjob_search_resume_page_show", "2");
                        } else if (callFrom == 1) {
                            ZCMTrace.trace(mPageInfo, "zcm_drop_resume_list_guide_click");
                            ZCMTrace.trace(mPageInfo, "bjob_search_resume_page_show", "1");
                        } else if (callFrom == 7) {
                            ZCMTrace.trace(mPageInfo, "zcm_drop_resume_all_list_guide_click");
                            ZCMTrace.trace(mPageInfo, "bjob_search_resume_page_show", "6");
                        }
                        // The search page opens with the stored condition whatever the callFrom
                        // value.
                        ResumeHelper.startSearchPageWithParameters(context, jobSearchResumeConditionVo);
                    }
                });
                JobResumeListItemVo jobResumeListItemVo = arrayList.get(position);
                // extParams carries the number of matching job seekers. When it is empty, both
                // guide texts keep their layout defaults.
                if (!TextUtils.isEmpty(jobResumeListItemVo.extParams)) {
                    viewHolder.guideTitle.setText("为您找到更多匹配简历");
                    // Long position names are cut to their first four characters
                    if (!TextUtils.isEmpty(jobSearchResumeConditionVo.getInfoName()) && jobSearchResumeConditionVo.getInfoName().length() <= 5) {
                        // Names of up to five characters appear whole. With extParams "12" and the
                        // name "服务员", the line reads 12个求职者正在找服务员, with the 12 in green.
                        viewHolder.guideMsg.setText(Html.fromHtml(String.format("<html><font color='#09D57E'>%s</font>个求职者正在找%s</html>", jobResumeListItemVo.extParams, jobSearchResumeConditionVo.getInfoName())));
                    } else if (!TextUtils.isEmpty(jobSearchResumeConditionVo.getInfoName())) {
                        viewHolder.guideMsg.setText(Html.fromHtml(String.format("<html><font color='#09D57E'>%s</font>个求职者正在找%s</html>", jobResumeListItemVo.extParams, jobSearchResumeConditionVo.getInfoName().substring(0, 4))));
                    }
                }
            }
            // The guide's divider is shown in both search and video guide rows.
            viewHolder.guideSplite.setVisibility(View.VISIBLE);
        } else if (itemViewType == TYPE_VIDEO_GUIDE) {
            // Opens the company video home route through ARouter, then traces the click.
            view.setOnClickListener(view1 -> {
                ARouter.getInstance().build("/video/company_video_home").navigation();
                ZCMTrace.trace(mPageInfo, "zcm_resume_deliver_video_guide_click");
            });
            viewHolder.guideSplite.setVisibility(View.VISIBLE);
        } else if (itemViewType == TYPE_BUSINESS_PROMOTE) {
            // The cast holds because TYPE_BUSINESS_PROMOTE is returned only for
            // BusinessPromoteIntentDeliverVo items.
            final BusinessPromoteIntentDeliverVo businessPromoteIntentDeliverVo = (BusinessPromoteIntentDeliverVo) arrayList.get(position);
            // If any link in this chain is null, nothing is bound or traced, and a recycled row
            // keeps its earlier content.
            if (businessPromoteIntentDeliverVo != null && businessPromoteIntentDeliverVo.listBottomItem != null
                    && businessPromoteIntentDeliverVo.listBottomItem.guideStrategyTemplate != null) {

                // bsType is concatenated to an empty string so it can be passed as a trace
                // argument.
                ZCMTrace.trace(mPageInfo, "zcm_changzhurukou_show", mPageSource, "" + businessPromoteIntentDeliverVo.listBottomItem.bsType);

                final BusinessPromoteIntentDeliverVo.ListBottomItem.GuideStrategyTemplateX data = businessPromoteIntentDeliverVo.listBottomItem.guideStrategyTemplate;

                // Each empty field clears its view, so a recycled row never keeps the text or image
                // it showed before.
                if (!TextUtils.isEmpty(data.iconUrl)) {
                    promoteHolder.mIcon.setImageURI(data.iconUrl);
                } else {
                    promoteHolder.mIcon.setImageURI((Uri) null);
                }
                if (!TextUtils.isEmpty(data.title)) {
                    promoteHolder.mTitle.setText(data.title);
                } else {
                    promoteHolder.mTitle.setText("");
                }
                if (!TextUtils.isEmpty(data.subtitle)) {
                    promoteHolder.mContent.setText(data.subtitle);
                } else {
                    promoteHolder.mContent.setText("");
                }
                // The button is active only when it has both a name and a target URL. Otherwise
                // its text and listener are cleared, so a recycled row cannot jump to an older
                // URL.
                if (!TextUtils.isEmpty(data.buttonName) && !TextUtils.isEmpty(data.buttonJumpUrl)) {
                    promoteHolder.mButton.setText(data.buttonName);
                    promoteHolder.mButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            // The URL is opened through the app router with the chat source type,
                            // and the click is then traced with the same bsType as the show event.
                            ZPRouter.jump(context, data.buttonJumpUrl, RouterSourceType.CHAT);
                            ZCMTrace.trace(mPageInfo, "zcm_changzhurukou_click", mPageSource, "" + businessPromoteIntentDeliverVo.listBottomItem.bsType);
                        }
                    });
                } else {
                    promoteHolder.mButton.setText("");
                    promoteHolder.mButton.setOnClickListener(null);
                }

            }
        } else if (itemViewType == TYPE_RESUME_NEW || itemViewType == TYPE_RESUME_CLOSE_NEW) {
            // Open and closed resume cards are filled entirely by their holder's onBind.
            baseViewHolder.onBind(arrayList.get(position), position);
        } else {
            JobResumeListItemVo jobResumeListItemVo = arrayList.get(position);
            viewHolder.resumeTime.setText(DateUtil.formatConversationDate(jobResumeListItemVo.sortDate));
            setSexAndHeadIcon(viewHolder.userIcon, jobResumeListItemVo.sex, jobResumeListItemVo.icon);
            setName(viewHolder.userName, jobResumeListItemVo.name, jobResumeListItemVo.fontKey);
        }
        return view;
    }

    /**
     * Caches the four views of the promotion row so recycled views skip findViewById.
     */
    private class PromoteHolder {
        public SimpleDraweeView mIcon;
        public IMTextView mTitle;
        public IMTextView mContent;
        public IMTextView mButton;
    }

    /**
     * Shows the brand picture when the item has one. Otherwise it hides the view, so a recycled
     * row never keeps an old brand. A null view is ignored.
     */
    private void setResumeSourceIcon(SimpleDraweeView mResumeSourceIcon, JobResumeListItemVo cur) {
        if (mResumeSourceIcon == null) {
            return;
        }
        if (StringUtils.isNotEmpty(cur.brandPic)) {
            mResumeSourceIcon.setImageURI(Uri.parse(cur.brandPic));
            mResumeSourceIcon.setVisibility(View.VISIBLE);
        } else {

            mResumeSourceIcon.setVisibility(View.GONE);
        }
    }

    private void setJob(IMTextView resumeJob, String job) {
        if (TextUtils.isEmpty(job)) {
            // An empty or null job title is shown as 未知.
            resumeJob.setText("未知");
        } else {
            resumeJob.setText(job);
        }
    }

    /**
     * Each click first traces an event chosen by callFrom, then places the call. The item is
     * captured at bind time, so the call uses that row's phone and resume id.
     */
    private void setCallListener(IMImageView mResumeCall, final JobResumeListItemVo cur) {
        mResumeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (2 == callFrom) {
                    ZCMTrace.trace(mPageInfo, "bjob_qzz_phone_click", cur.buryJson, cur.applypositionid,
                            "manage-delivery-list", "delivery", String.valueOf(cur.resumeBrand));
                } else if (3 == callFrom) {
                    ZCMTrace.trace(mPageInfo, "bjob_qzz_download_phone_click", cur.resumeID, cur.applypositionid, "manage-download-list", "download");
                } else if (7 == callFrom) {
                    ZCMTrace.trace(mPageInfo, "zcm_imresume_phone_click", cur.buryJson, cur.applypositionid,
                            "delivery-list", "delivery", String.valueOf(cur.resumeBrand));
                } else if (1 == callFrom) {
                    ZCMTrace.trace(mPageInfo, "zcm_resumelistmanager_phone_click", cur.resumeID, cur.applypositionid,
                            "delivery-list", "delivery", String.valueOf(cur.resumeBrand));
                }
                // Phone protection is requested only when protectphone is exactly 1; any other
                // value dials without it.
                SecrectCallManager.getInstance(context, callFrom).exeCall(cur.phone, cur.resumeID, cur.protectphone != 1 ? false : true, cur.resumeBrand);
            }
        });
    }

    @Override
    public InfoIdExposureBaseItem getListItem(int position) {
        // Unlike getItem, this checks for a null list and out-of-range positions and returns null
        // for them, so the exposure tracker can probe freely.
        if (arrayList != null && position >= 0 && position < arrayList.size()) {
            return arrayList.get(position);
        }
        return null;
    }

    @Override
    public int listItemSize() {
        // Reports the same size as getCount.
        return getCount();
    }


    private void setUnReadView(View unread, boolean show) {
        if (show) {
            unread.setVisibility(View.VISIBLE);
        } else {
            unread.setVisibility(View.GONE);
        }
    }

    private void setSourceView(View isSaved, int resumeSource) {
        // Only resume source 9 shows the saved marker; every other source hides it.
        if (resumeSource == 9) {
            isSaved.setVisibility(View.VISIBLE);
        } else {
            isSaved.setVisibility(View.GONE);
        }
    }

    private void setEdu(IMTextView idEdu, String edu) {
        // Empty education hides the view instead of leaving an old value on a recycled row.
        if (TextUtils.isEmpty(edu)) {
            idEdu.setVisibility(View.GONE);
        } else {
            idEdu.setVisibility(View.VISIBLE);
            idEdu.setText(edu);
        }
    }

    private void setExp(IMTextView idExp, String exp) {
        // Empty experience hides the view, in the same way as education.
        if (TextUtils.isEmpty(exp)) {
            idExp.setVisibility(View.GONE);
        } else {
            idExp.setVisibility(View.VISIBLE);
            idExp.setText(exp);
        }
    }

    private void setAge(IMTextView idAge, int age) {
        // Zero or negative ages hide the view. An age of 30 is shown as 30岁.
        if (age <= 0) {
            idAge.setVisibility(View.GONE);
        } else {
            idAge.setVisibility(View.VISIBLE);
            idAge.setText(age + "岁");
        }
    }

    /**
     * Joins sex, age, experience and education, skipping missing parts, with the separator after
     * each part. For example sex 女, ageStr 25, experience 3年 and no education build 女, tag, 25岁,
     * tag, 3年, tag, and the trailing tag is then removed. Any exception is logged and an empty
     * string is returned.
     */
    private String getUserInfo(JobResumeListItemVo vo) {
        StringBuilder sb = new StringBuilder();

        try {
            // Only the exact values 女 and 男 add a sex part; any other value adds nothing.
            if (TextUtils.equals(vo.sex, "女")) {
                sb.append("女");
                sb.append(USER_TAG);
            } else if (TextUtils.equals(vo.sex, "男")) {
                sb.append("男");
                sb.append(USER_TAG);
            }

            if (!TextUtils.isEmpty(vo.ageStr)) {
                sb.append(vo.ageStr);
                sb.append("岁");
                sb.append(USER_TAG);
            }

            if (!TextUtils.isEmpty(vo.experience)) {
                sb.append(vo.experience);
                sb.append(USER_TAG);
            }

            if (!TextUtils.isEmpty(vo.educational)) {
                sb.append(vo.educational);
                sb.append(USER_TAG);
            }
            String result = sb.toString();
            if (!TextUtils.isEmpty(result)) {
                // Every appended part ends with the separator, so cutting at its last index drops
                // exactly the trailing one.
                result = result.substring(0, result.lastIndexOf(USER_TAG));
            }
            return result;
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        return "";
    }

    private void setSexAndHeadIcon(SimpleDraweeView userIcon, String sex, String icon) {

        // Any sex other than 女, including null, falls back to the male default avatar.
        int headerIcon = "女".equals(sex) ? com.dortefen.bangjob.R.drawable.woman_header_icon : com.dortefen.bangjob.R.drawable.man_header_icon;
        if (StringUtils.isNotEmpty(icon)) {
            // Full http or https addresses are used as they are. A relative path such as a.jpg is
            // appended to the configured download base URL.
            if (icon.startsWith("http")) {
                userIcon.setImageURI(Uri.parse(icon));
            } else {
                userIcon.setImageURI(Uri.parse(Config.getTargetDownloadUrl() + icon));
            }
        } else {
            userIcon.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + headerIcon));
        }
    }

    private void setName(IMTextView userName, String name, String fontKey) {
        if (TextUtils.isEmpty(name)) {
            // A missing name is shown as 求职者. The text goes through the font manager so fontKey
            // can apply a custom font.
            name = "求职者";
        }
        Docker.getGlobalVisitor().getFontManager().setCustomFontText(fontKey, userName, name);
    }

    /**
     * Takes effect on the next bind of the search guide row, because its click handler and texts
     * are set at bind time.
     */
    public void setJobSearchResumeConditionVo(JobSearchResumeConditionVo jobSearchResumeConditionVo) {
        this.jobSearchResumeConditionVo = jobSearchResumeConditionVo;
    }

    /**
     * Holder for the two guide rows. The video guide row fills only guideSplite, while the search
     * guide row also fills guideTitle and guideMsg.
     */
    class ViewHolder {
        public IMImageView resumeCall;
        public IMTextView resumeTime;
        public IMImageView resumeUnread;
        public IMTextView guideTitle;
        public IMTextView guideSplite;
        IMTextView guideMsg;
        IMTextView mTvFeedback;
        IMImageView resumeSource;
        SimpleDraweeView mResumeSourceIcon;
        IMTextView mUserInfoTv;
        SimpleDraweeView userIcon;
        IMTextView userName;
        IMTextView userJob;
    }

    /**
     * As with the other listener setters, this reaches only resume holders created after the call.
     */
    public void setOnResumeMsgClickListener(JobResumeDeliverListAdapterNew.OnResumeMsgClickListener onResumeMsgClickListener) {
        this.onResumeMsgClickListener = onResumeMsgClickListener;
    }

    /**
     * Sent with the promotion row's show and click traces from the next bind on.
     */
    public void setPageSource(String pageSource) {
        this.mPageSource = pageSource;
    }
}
