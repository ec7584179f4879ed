/*
 * Feeds a ListView that mixes several row kinds: interested users, recommended job seekers with
 * their title and bottom rows, a guide row, business promotion cards and a footer card.
 * getItemViewType maps each item's showType to a view type, and getView inflates the matching
 * layout and passes the item to an inner holder that fills it. Normal, recommend and promotion
 * rows reuse recycled views through the view tag; the other kinds are inflated fresh on each call.
 * Normal rows are filled by the adapter's private set and add helpers. Through ItemsProvider,
 * exposure tracking can ask for the tracked object behind each index.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakFixLineViewGroup;
import com.dortefen.bangbang.uicomponents.utils.ScreenUtils;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.rx.task.im.GetInterestMeList;
import com.dortefen.bangjob.job.activity.JobMainInterfaceActivity;
import com.dortefen.bangjob.job.helper.GetRecommendHelper;
import com.dortefen.bangjob.job.model.vo.BusinessPromoteInterestedVo;
import com.dortefen.bangjob.job.model.vo.JobInterestMeVo;
import com.dortefen.bangjob.job.utils.JobHeadUtils;
import com.dortefen.bangjob.job.utils.StringFormatUtils;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureBaseItem;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.utils.exposure.scroll.ItemsProvider;
import com.dortefen.client.framework.view.widgets.IMUserNameTv;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row kind is served from one list, so a list position always maps to exactly one item and
 * one view type.
 */
public class JobInterestMeAdapterV2 extends BaseAdapter implements ItemsProvider {
    /**
     * Kept as the reference passed in, not copied, so the caller's changes show after the list is
     * refreshed; never null after construction.
     */
    private List<JobInterestMeVo> list;
    private LayoutInflater inflater;
    private Context context;

    /**
     * View type codes run from 0 to 7 and must stay below getViewTypeCount, because ListView uses
     * them as indices into its recycle pools.
     */
    private final int TYPE_NORMAL = 0;
    private final int TYPE_SET_TOP_GUIDE = 1;
    private final int TYPE_GUIDE_FIRST_BUY = 2;
    private final int TYPE_RECOMMEND = 3;
    private final int TYPE_RECOMMEND_TITLE = 4;
    private final int TYPE_RECOMMEND_BOTTOM = 5;
    /**
     * showType 为 6 的业务推广item
     */
    public static final int TYPE_BUSINESS_PROMOTE = 7;
    /**
     * Passed to the normal and bottom holders and used directly for click and exposure traces.
     */
    private PageInfo pageInfo;

    public JobInterestMeAdapterV2(PageInfo pageInfo,Context context, List<JobInterestMeVo> data) {
        this.context = context;
        this.pageInfo = pageInfo;
        this.inflater = LayoutInflater.from(context);
        this.list = data;
        // A null list is replaced with an empty one so getCount, getItem and getListItem can call
        // size and get without null checks.
        if (this.list == null) {
            list = new ArrayList<JobInterestMeVo>();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public int getItemViewType(int position) {
        JobInterestMeVo JobInterestMe = list.get(position);
        if (JobInterestMe.getShowType() == 1) {
            return TYPE_GUIDE_FIRST_BUY;
        } else if (JobInterestMe.getShowType() == 12) {
            return TYPE_SET_TOP_GUIDE;
        } else if (JobInterestMe.getShowType() == 3) {
            return TYPE_RECOMMEND;
        } else if (JobInterestMe.getShowType() == 2) {
            return TYPE_RECOMMEND_TITLE;
        } else if (JobInterestMe.getShowType() == 4) {
            return TYPE_RECOMMEND_BOTTOM;
        } else if(JobInterestMe.getShowType() == 6){
            return TYPE_BUSINESS_PROMOTE;
        }else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 8;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final int type = getItemViewType(position);
        if (type == TYPE_NORMAL) {
            JobInterestMeVo item = list.get(position);
            NormalViewHolder holder;
            // A recycled view only arrives here with a NormalViewHolder in its tag, because
            // ListView recycles per view type.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.job_interest_me_list_item_v2, null);
                holder = new NormalViewHolder(pageInfo, convertView);
                convertView.setTag(holder);
            } else {
                holder = (NormalViewHolder) convertView.getTag();
            }
            holder.onBind(item, position);
        } else if (type == TYPE_GUIDE_FIRST_BUY) {
            // The guide, title, bottom and footer branches ignore convertView and inflate a new
            // view every time, so their holders never hold state between binds.
            convertView = LayoutInflater.from(context).inflate(R.layout.job_interest_me_guide_first_buy_item, null);
            GuideViewHolder guideViewHolder = new GuideViewHolder(convertView);
            guideViewHolder.onBind(null, position);
        } else if (type == TYPE_RECOMMEND_TITLE) {
            convertView = LayoutInflater.from(context).inflate(R.layout.job_interest_me_recommend_title_item, null);
            RecommendTitleViewHolder recommendTitleViewHolder = new RecommendTitleViewHolder(convertView);
            recommendTitleViewHolder.onBind(null, position);
        } else if (type == TYPE_RECOMMEND) {
            JobInterestMeVo item = list.get(position);
            RecommendViewHolder holder;
            if (convertView == null) {
                // Unlike the other branches, this one inflates against the parent without
                // attaching, so the layout's own root layout params are kept.
                convertView = LayoutInflater.from(context).inflate(R.layout.job_invite_list_item_layout_v2, parent, false);
                holder = new RecommendViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (RecommendViewHolder) convertView.getTag();
            }
            holder.onBind(item, position);
        } else if (type == TYPE_RECOMMEND_BOTTOM) {
            convertView = LayoutInflater.from(context).inflate(R.layout.job_interest_me_recommend_bottom_item, null);
            RecommendBottomViewHolder recommendBottomViewHolder = new RecommendBottomViewHolder(pageInfo, convertView);
            recommendBottomViewHolder.onBind(null, position);
        } else if (type == TYPE_BUSINESS_PROMOTE){
            PromoteHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.job_workbench_list_promote_item, null);
                holder = new PromoteHolder(pageInfo, convertView);
                convertView.setTag(holder);
            } else {
                holder = (PromoteHolder) convertView.getTag();
            }
            // The cast needs every showType 6 item to be a BusinessPromoteInterestedVo; any other
            // object there fails at run time.
            holder.onBind((BusinessPromoteInterestedVo) list.get(position), position);
        }else{
            // The fallback catches TYPE_SET_TOP_GUIDE (showType 12) and every other type without
            // its own branch. The row is forced to full width and 95 dp tall, converted to pixels
            // for the current screen density.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_interest_me_list_spread_item, null);
            convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 95)));
            FooterViewHolder holder = new FooterViewHolder(convertView);
            holder.onBind(list.get(position), position);
        }
        return convertView;
    }

    /**
     * Row shown under the recommended seekers; its button opens the main screen on the talent tab.
     */
    class RecommendBottomViewHolder extends BaseViewHolder {
        IMTextView recommendInviteBtn;

        public RecommendBottomViewHolder(PageInfo page,View itemView) {
            super(page,itemView);
            recommendInviteBtn = (IMTextView) itemView.findViewById(R.id.recommend_resume_invite_btn);
        }

        @Override
        public void onBind(Object data, int position) {
            // The listener is set again on each bind, and the view is new each time, so no stale
            // listener survives.
            recommendInviteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    ZCMTrace.trace(JobInterestMeAdapterV2.this.pageInfo,"bjob_interest_me_page_click_invite");
                    Intent goInviteIntent = new Intent();
                    goInviteIntent.setClass(context, JobMainInterfaceActivity.class);
                    // The tab is picked through the ACTION_CHANGE_TAB extra, and CLEAR_TOP closes
                    // any activities above an existing main screen instead of stacking a new one.
                    goInviteIntent.putExtra(JobMainInterfaceActivity.ACTION_CHANGE_TAB, "tanlent");
                    goInviteIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(goInviteIntent);
                }
            });
        }
    }

    /**
     * Binds nothing; the first-buy guide row shows only its static layout.
     */
    class GuideViewHolder extends BaseViewHolder {
        public GuideViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void onBind(Object data, int position) {
        }
    }

    /**
     * Holds the views of one normal interest row; each field is looked up once and reused while
     * the row is recycled.
     */
    class NormalViewHolder extends BaseViewHolder {
        SimpleDraweeView headView;
        IMImageView unReadIcon;
        IMUserNameTv name;
        IMTextView content;
        IMTextView job;
        IMTextView time;
        SimpleDraweeView sourceIv;
        LinearLayout labelArea;
        IMAutoBreakFixLineViewGroup mFixLineViewGroup;

        public NormalViewHolder(PageInfo page,View itemView) {
            super(page,itemView);
            headView = (SimpleDraweeView) itemView.findViewById(R.id.common_foot_print_item_logo);
            unReadIcon = (IMImageView) itemView.findViewById(R.id.resume_unread);
            name = (IMUserNameTv) itemView.findViewById(R.id.common_foot_print_item_title);
            content = (IMTextView) itemView.findViewById(R.id.common_foot_print_item_from);
            job = (IMTextView) itemView.findViewById(R.id.common_foot_print_item_content);
            time = (IMTextView) itemView.findViewById(R.id.common_foot_print_item_time);
            sourceIv = itemView.findViewById(R.id.source_iv);
            labelArea = (LinearLayout) itemView.findViewById(R.id.label_area);
            mFixLineViewGroup = itemView.findViewById(R.id.tag_resume_container);
        }

        /**
         * The first parameter is the item and the second the position. Every helper overwrites or
         * clears its view, so a recycled row shows nothing from its previous item.
         */
        void onBind(JobInterestMeVo position, int data) {
            setHeadAndName(headView, name, position);
            setContent(content, position);
            setJob(job, position);
            setTime(time, position);
            setUnread(this, position);
            addLabels(this, position);
            setSource(this, position);
            // Runs last and reads the tag list straight from the item's field.
            addResumeTagLabels(mFixLineViewGroup, position.resumeTagList);
        }
    }

    /**
     * Holder for a recommended seeker card; all of its data comes from the item's nested
     * JobInviteOrderVo.
     */
    class RecommendViewHolder extends BaseViewHolder {
        SimpleDraweeView iconSDV;
        IMUserNameTv nameTV;
        TextView jobTV;
        TextView salaryTV;
        TextView reasonTV;
        ImageView resumeRedPackageIV;
        TextView mBaseInfo;
        TextView prejobTv;

        public RecommendViewHolder(View convertView) {
            super(convertView);
            iconSDV = (SimpleDraweeView) convertView.findViewById(R.id.user_icon);
            nameTV = (IMUserNameTv) convertView.findViewById(R.id.user_name);
            jobTV = (IMTextView) convertView.findViewById(R.id.user_job_more);
            prejobTv = (TextView) convertView.findViewById(R.id.user_job);
            salaryTV = (IMTextView) convertView.findViewById(R.id.user_salary_more);
            reasonTV = (TextView) convertView.findViewById(R.id.user_reason);
            resumeRedPackageIV = (ImageView) convertView.findViewById(R.id.resume_red_package_iv);
            mBaseInfo = (TextView) convertView.findViewById(R.id.tv_user_base_info);
        }

        /**
         * If the item or its order vo is null, nothing is reset, so a recycled card keeps the
         * previous seeker's text and images.
         */
        protected void onBind(JobInterestMeVo vo, int position) {
            super.onBind(vo, position);
            // A styled name image takes priority over plain text. Otherwise the name is drawn in
            // the custom font picked by the item's font key.
            if (vo != null && vo.getJobInviteOrderVo() != null) {
                JobInviteOrderVo jobInviteOrderVo = vo.getJobInviteOrderVo();
                if (StringUtils.isNotEmpty(jobInviteOrderVo.getUserName())) {
                    if (StringUtils.isNotEmpty(jobInviteOrderVo.getUserNameUrl())) {
                        nameTV.setNameOrBg(jobInviteOrderVo.getUserName(), jobInviteOrderVo.getUserNameUrl());
                    } else {
                        Docker.getGlobalVisitor().getFontManager().setCustomFontText(jobInviteOrderVo.getFontKey(), nameTV, jobInviteOrderVo.getUserName());
                    }
                    nameTV.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the name's space, so the rest of the card
                    // does not shift.
                    nameTV.setVisibility(View.INVISIBLE);
                }

                if (StringUtils.isNotEmpty(jobInviteOrderVo.getUserIcon())) {
                    iconSDV.setImageURI(Uri.parse(jobInviteOrderVo.getUserIcon()));
                } else {
                    int iconResId = R.drawable.man_header_icon;
                    if("女".equals(jobInviteOrderVo.getUserSex())){
                        iconResId = R.drawable.woman_header_icon;
                    }
                    iconSDV.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + iconResId));
                }

                // An empty age becomes null, not a bare "岁", before it is joined. For example, sex
                // "男" with age "25" gives the age part "25岁", joined with the other parts by "·".
                String ageStr = TextUtils.isEmpty(jobInviteOrderVo.getAgeStr()) ? null : jobInviteOrderVo.getAgeStr() + "岁";
                String baseInfo = StringFormatUtils.joinToString("·", jobInviteOrderVo.getUserSex(),
                        ageStr, jobInviteOrderVo.getWorkExperience(), jobInviteOrderVo.getEducational());
                Docker.getGlobalVisitor().getFontManager().setCustomFontText(jobInviteOrderVo.getFontKey(), mBaseInfo, baseInfo);
                //职位
                if (!StringUtils.isEmpty(jobInviteOrderVo.getApplyJob())) {
                    // The "在找" prefix and the job name are shown or hidden together, so the prefix
                    // never appears without a job.
                    jobTV.setText(jobInviteOrderVo.getApplyJob());
                    jobTV.setVisibility(View.VISIBLE);
                    //求职
                    prejobTv.setText("在找");
                    prejobTv.setVisibility(View.VISIBLE);
                } else {
                    jobTV.setText("");
                    prejobTv.setText("");
                    jobTV.setVisibility(View.INVISIBLE);
                    prejobTv.setVisibility(View.INVISIBLE);
                }
                //薪资
                if (!StringUtils.isEmpty(jobInviteOrderVo.getSalary())) {
                    Docker.getGlobalVisitor().getFontManager().setCustomFontText(jobInviteOrderVo.getFontKey(), salaryTV, jobInviteOrderVo.getSalary());
                    salaryTV.setVisibility(View.VISIBLE);
                } else {
                    salaryTV.setText("");
                    salaryTV.setVisibility(View.INVISIBLE);
                }
                //推荐理由
                if (jobInviteOrderVo.getGood() == 1) {
                    // Good equal to 1 gives white text on the highlighted badge with 20 dp left
                    // padding, which leaves room for the badge's left edge. Any other value gives
                    // grey text, a grey background and 5 dp padding on both sides.
                    reasonTV.setTextColor(context.getResources().getColor(R.color.white));
                    reasonTV.setBackgroundResource(R.drawable.invite_label_bg);
                    reasonTV.setPadding(DensityUtil.dip2px(context, 20), 0, DensityUtil.dip2px(context, 5), 0);
                } else {
                    reasonTV.setTextColor(context.getResources().getColor(R.color.job_invite_reason_text_normal));
                    reasonTV.setBackgroundResource(R.drawable.invite_label_grey_bg);
                    reasonTV.setPadding(DensityUtil.dip2px(context, 5), 0, DensityUtil.dip2px(context, 5), 0);
                }
                if (!TextUtils.isEmpty(jobInviteOrderVo.getReason())) {
                    reasonTV.setText(jobInviteOrderVo.getReason());
                } else {
                    reasonTV.setText("");
                }

                // The red package mark shows only when the operation id equals the constant; GONE
                // removes its space otherwise.
                if (JobInviteOrderVo.RESUME_RED_PACKAGE_ID.equals(jobInviteOrderVo.getOperationId())) {
                    resumeRedPackageIV.setVisibility(View.VISIBLE);
                } else {
                    resumeRedPackageIV.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Title row above the recommended seekers.
     */
    class RecommendTitleViewHolder extends BaseViewHolder {
        private IMTextView mIMTextView;

        public RecommendTitleViewHolder(View convertView) {
            super(convertView);
            mIMTextView = convertView.findViewById(R.id.tv_seeker_referrals);
        }

        @Override
        public void onBind(Object data, int position) {
            // The title text follows the global recommend switch on GetRecommendHelper when the
            // row is bound, so a later change to the flag shows on the next bind.
            int stringId = GetRecommendHelper.sRecommendSwitch ? R.string.job_recommend_title_default :
                    R.string.quality_job_seekers;
            mIMTextView.setText(stringId);
        }
    }

    /**
     * Fills the set-top and other fallback rows from the item's business guide data.
     */
    class FooterViewHolder extends BaseViewHolder<JobInterestMeVo> {

        TextView titleTv;
        TextView subTitleTv;
        IMImageView setBtn;

        public FooterViewHolder(View convertView) {
            super(convertView);
            titleTv = (TextView) convertView.findViewById(R.id.text_top);
            subTitleTv = (TextView) convertView.findViewById(R.id.desc_text);
            setBtn = (IMImageView) convertView.findViewById(R.id.set_top_btn);
        }

        @Override
        public void onBind(JobInterestMeVo vo, int position) {
            // With no item or no guide data the early return leaves the layout's own default
            // texts, because this row is always freshly inflated.
            if (vo == null) return;
            GetInterestMeList.BusinessGuidVo mBusinessGuidVo = vo.mBusinessGuidVo;
            if (mBusinessGuidVo == null) return;
            titleTv.setText(mBusinessGuidVo.busititle);
            subTitleTv.setText(mBusinessGuidVo.busisubtitle);
        }
    }

    @Override
    public ExposureBaseItem getListItem(int index) {
        if (list == null || index < 0 || index >= list.size()) return null;
        JobInterestMeVo vo = list.get(index);
        if (vo == null) return null;
        // For recommend cards (showType 3) the nested order vo is what gets reported, not the list
        // item; every other row reports the item itself.
        if(vo.getShowType() == 3) {
            JobInviteOrderVo jobInviteOrderVo = list.get(index).getJobInviteOrderVo();
            return jobInviteOrderVo instanceof ExposureBaseItem ? jobInviteOrderVo : null;
        }else{
            JobInterestMeVo itemVo = list.get(index);
            return itemVo instanceof ExposureBaseItem ? itemVo : null;
        }
    }

    @Override
    public int listItemSize() {
        return getCount();
    }

    /**
     * Binds the promotion card for showType 6. The page passed in is not handed to the base class,
     * which gets only the view.
     */
    class PromoteHolder extends BaseViewHolder {
        public SimpleDraweeView mIcon;
        public IMTextView mTitle;
        public IMTextView mContent;
        public IMTextView mButton;


        public PromoteHolder(PageInfo page,View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.job_promote_icon);
            mTitle = itemView.findViewById(R.id.job_promote_title);
            mContent = itemView.findViewById(R.id.job_promote_content);
            mButton = itemView.findViewById(R.id.job_promote_btn);
        }

        @Override
        public void onBind(Object data, int position) {
            BusinessPromoteInterestedVo vo = (BusinessPromoteInterestedVo) data;
            // Without the bottom item or its template the bind stops early, leaving a recycled
            // card's old content in place.
            if (vo == null || vo.listBottomItem == null || vo.listBottomItem.guideStrategyTemplate == null) {
                return;
            }
            // Sends a show trace on every bind, including each time the row scrolls back into
            // view, tagged with the item's bsType.
            ZCMTrace.trace(JobInterestMeAdapterV2.this.pageInfo,"zcm_changzhurukou_show", "3", "" + vo.listBottomItem.bsType);
            final BusinessPromoteInterestedVo.ListBottomItem.GuideStrategyTemplateX bindData = vo.listBottomItem.guideStrategyTemplate;
            if (!TextUtils.isEmpty(bindData.iconUrl)) {
                mIcon.setImageURI(bindData.iconUrl);
            } else {
                // The null URI clears any image left from a recycled card when no icon URL is
                // given.
                mIcon.setImageURI((Uri) null);
            }
            if (!TextUtils.isEmpty(bindData.title)) {
                mTitle.setText(bindData.title);
            } else {
                mTitle.setText("");
            }
            if (!TextUtils.isEmpty(bindData.subtitle)) {
                mContent.setText(bindData.subtitle);
            } else {
                mContent.setText("");
            }
            // The button gets text and a click action only when both a name and a jump URL exist.
            // The click routes to that URL with the CHAT source and records a click trace with the
            // same bsType.
            if (!TextUtils.isEmpty(bindData.buttonName) && !TextUtils.isEmpty(bindData.buttonJumpUrl)) {
                mButton.setText(bindData.buttonName);
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        ZPRouter.jump(context, bindData.buttonJumpUrl, RouterSourceType.CHAT);
                        ZCMTrace.trace(JobInterestMeAdapterV2.this.pageInfo,"zcm_changzhurukou_click", "3", "" + vo.listBottomItem.bsType);
                    }
                });
            } else {
                mButton.setText("");
                // Removing the listener stops a recycled card from jumping to the previous item's
                // URL.
                mButton.setOnClickListener(null);
            }
        }
    }


    /**
     * Returns early when the holder or its name or content views are missing. Unread rows get a
     * dark name, the unread content color and the unread icon; read rows get a grey name and
     * content and hide the icon.
     */
    private void setUnread(NormalViewHolder holder, JobInterestMeVo bean) {
        if (holder == null || holder.name == null || holder.content == null) {
            return;
        }
        if (bean.isUnRead()) {
            holder.name.setTextColor(Color.parseColor("#12161A"));
            holder.content.setTextColor(context.getResources().getColor(R.color.jobb_font_d1_color));
            holder.unReadIcon.setVisibility(View.VISIBLE);
        } else {
            int grayFont = Color.parseColor("#96A4B5");
            holder.name.setTextColor(grayFont);
            holder.content.setTextColor(grayFont);
            holder.unReadIcon.setVisibility(View.GONE);
        }
    }

    /**
     * A non-empty icon is passed through JobHeadUtils.getNewIconUrl before loading; otherwise a
     * bundled default image is loaded by resource URI. An empty name becomes "求职者". The name is
     * drawn as an image when a name URL exists, otherwise as text in the item's custom font.
     */
    private void setHeadAndName(SimpleDraweeView headView, IMUserNameTv name, JobInterestMeVo bean) {
        String img = bean.getIcon();
        if (StringUtils.isNotEmpty(img)) {
            headView.setImageURI(Uri.parse(JobHeadUtils.getNewIconUrl(img, 3)));
        } else {
            headView.setImageURI(Uri.parse("res://com.dortefen.bangjob/2131233672"));
        }

        String uname = bean.getUname();
        if (TextUtils.isEmpty(uname)) {
            uname = "求职者";
        }
        if (StringUtils.isNotEmpty(bean.getNameurl())) {
            name.setNameOrBg(uname, bean.getNameurl());
        } else {
            Docker.getGlobalVisitor().getFontManager().setCustomFontText(bean.getFontKey(), name, uname);
        }
    }

    private void setTime(IMTextView time, JobInterestMeVo bean) {
        // Turns the item's time value into display text through DateUtil.formatConversationDate.
        time.setText(DateUtil.formatConversationDate(bean.getTime()));
    }

    private void setJob(IMTextView job, JobInterestMeVo bean) {
        String jobName = bean.getJobname();
        // An empty or null job name shows "无" so the field never looks blank.
        job.setText(StringUtils.isEmpty(jobName) ? "无" : jobName);
    }

    /**
     * Visit info is HTML and is rendered with its markup, for example bold spans; empty info
     * clears the text so recycled rows keep nothing.
     */
    private void setContent(IMTextView content, JobInterestMeVo bean) {
        if (bean == null) {
            return;
        }
        String cnt = bean.getVisitInfo();
        if (StringUtils.isEmpty(cnt)) {
            content.setText("");
            return;
        }
        content.setText(Html.fromHtml(cnt));
    }

    /**
     * Shows the brand picture and makes it visible when brandPic is set; otherwise hides the view,
     * which also clears a recycled row's badge.
     */
    private void setSource(NormalViewHolder holder, JobInterestMeVo bean) {
        if (holder == null || holder.sourceIv == null || bean == null) {
            return;
        }
        if (StringUtils.isNotEmpty(bean.brandPic)) {
            holder.sourceIv.setImageURI(Uri.parse(bean.brandPic));
            holder.sourceIv.setVisibility(View.VISIBLE);
        } else {
            holder.sourceIv.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the label strip: one text label per non-empty entry in the item's labels, then at
     * most one skill label.
     */
    private void addLabels(NormalViewHolder holder, JobInterestMeVo bean) {
        LinearLayout area = holder.labelArea;
        // Clearing first keeps labels from stacking up when the row is recycled.
        area.removeAllViews();
        List<String> userLabels = bean.getLabels();
        if (userLabels != null && userLabels.size() > 0) {
            for (String item : userLabels) {
                if (StringUtils.isNotEmpty(item)) {
                    View itemView = inflater.inflate(R.layout.job_interest_me_label_item, null);
                    if (itemView != null) {
                        TextView itemTv = (TextView) itemView.findViewById(R.id.label_text);
                        itemTv.setText(item);
                        area.addView(itemView);
                    }
                }
            }
        }
        // The skill label comes from the first advantage whose support array contains the string
        // "1". For example, with support arrays ["0"], then ["0","1"], the second advantage's
        // property name is shown.
        List<JobInterestMeVo.SkillTab> labelInfos = bean.advantages;
        if (labelInfos != null && labelInfos.size() > 0) {
            JobInterestMeVo.SkillTab supportSkillTab = null;
            for (int i = 0; i < labelInfos.size(); i++) {
                JobInterestMeVo.SkillTab skillTab = labelInfos.get(i);
                boolean hasSupport = false;
                if (skillTab != null && skillTab.support != null) {
                    for (int j = 0; j < skillTab.support.length; j++) {
                        if ("1".equals(skillTab.support[j])) {
                            hasSupport = true;
                            break;
                        }
                    }
                }
                if (hasSupport) {
                    supportSkillTab = skillTab;
                    break;
                }
            }
            if (supportSkillTab != null) {
                View labelView = inflater.inflate(R.layout.job_interest_me_skill_label, null);
                if (labelView != null) {
                    IMTextView labelTv = (IMTextView) labelView.findViewById(R.id.skill_label_text);
                    labelTv.setText(supportSkillTab.propertyName);
                    area.addView(labelView);
                }
            }
        }
    }

    /**
     * Adds one image tag per non-empty URL in the list; null or empty lists leave the container
     * empty.
     */
    private void addResumeTagLabels(IMAutoBreakFixLineViewGroup tagContainer, List<String> resumeTagList){
        // Clearing first stops tags from a recycled row from staying next to the new ones.
        tagContainer.removeAllViews();

        if(resumeTagList != null && resumeTagList.size() > 0){

            for(String tagUrl : resumeTagList){
                if(StringUtils.isNotEmpty(tagUrl)){

                    View itemView = LayoutInflater.from(context).inflate(R.layout.job_resume_item_img_tag_view, null);
                    if(itemView != null){

                        final SimpleDraweeView simdvLabel = itemView.findViewById(R.id.simdv_label);
                        final ViewGroup.LayoutParams layoutParams = simdvLabel.getLayoutParams();

                        // Each tag's size is only known once its image loads, so the listener
                        // resizes the view from the decoded image's own size.
                        DraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setUri(tagUrl)
                                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                                    @Override
                                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                                        if (imageInfo == null) {
                                            return;
                                        }
                                        int height = imageInfo.getHeight();
                                        int width = imageInfo.getWidth();

                                        // A missing or zero dimension would make the width
                                        // calculation divide by zero, so the view keeps its layout
                                        // size.
                                        if(height == 0 || width == 0){
                                            return;
                                        }

                                        // 按照预设的高度来设置
                                        layoutParams.height = ScreenUtils.dp2px(16);
                                        // Keeps the image's aspect ratio at a fixed 16 dp height.
                                        // For example, a 60 by 20 pixel image with 16 dp equal to
                                        // 48 pixels gives a width of 48 times 60 divided by 20, or
                                        // 144 pixels.
                                        layoutParams.width = (int)((float)layoutParams.height * width / height);
                                        simdvLabel.setLayoutParams(layoutParams);
                                    }
                                }).build();
                        simdvLabel.setController(controller);

                        tagContainer.addView(itemView);
                    }

                }
            }
        }

    }

    /**
     * Plain field holder with no methods; getView binds no rows through it.
     */
    class ViewHolder {
        IMTextView content;
        SimpleDraweeView headView;
        IMTextView job;
        LinearLayout labelArea;
        IMImageView lockCard;
        IMImageView lockIcon;
        IMTextView name;
        IMImageView sourceIv;
        IMTextView time;
    }

}
