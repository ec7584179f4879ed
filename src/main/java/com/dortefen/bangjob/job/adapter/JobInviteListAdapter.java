/*
 * Feeds a list view whose rows mix several item kinds: invitation orders, smart-entry images, a
 * location-permission tip, a business promote card, a shelving guide banner and a guide tag card.
 * getItemViewType maps each item to a type constant, mostly by its class. getView then inflates a
 * layout, or reuses the recycled view and its holder from the view tag, and passes the row to a
 * per-type bind method. Binds and clicks fire trace events, and clicks reach the host through
 * listeners it sets with the setters. The ItemsProvider methods let exposure tracking read rows by
 * position.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakFixLineViewGroup;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.adapter.holder.TalentItemHolder;
import com.dortefen.bangjob.job.model.vo.BusinessPromoteInviteListVo;
import com.dortefen.bangjob.job.model.vo.JobSmartEnterVO;
import com.dortefen.bangjob.job.talents.JobInviteListFragment;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteGuideInterface;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteGuideTagItem;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureBaseItem;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.GuideShelving;
import com.dortefen.client.framework.protoconfig.module.router.RouterSourceType;
import com.dortefen.client.framework.user.UserHelper;
import com.dortefen.client.framework.utils.CollectionUtils;
import com.dortefen.client.framework.utils.ZCMCrashReport;
import com.dortefen.client.framework.utils.ZCMPermissions;
import com.dortefen.client.framework.utils.exposure.scroll.ItemsProvider;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobInviteListAdapter extends BaseAdapter implements ItemsProvider {
    /**
     * List value that marks a location-permission tip row; only a String item equal to this maps
     * to TYPE_03.
     */
    public static final String VALUE_TYPE_03 = "GUIDE_LOCATION_PERMISSION";
    /**
     * Sent as the parameter of the shelving guide's show and click trace events; stays 0 unless
     * the host assigns it.
     */
    public int bannerSource = 0;
    private final int TYPE_ERROR = 0;
    private final int TYPE_01 = 1;
    private final int TYPE_02 = 2;
    private final int TYPE_03 = 3;
    private final int TYPE_04 = 4;
    private final int TYPE_05 = 5;
    private final int TYPE_06 = 6;
    private final int TYPE_07 = 7;
    private final int TYPE_08 = 8;
    private Context mContext;
    /**
     * Holds items of mixed classes; every row's type and binding is worked out from the element at
     * its position.
     */
    private List<?> list;
    private LayoutInflater mInflater;
    /**
     * Given to each TalentItemHolder when it is created, so it must be set before order rows are
     * first inflated to reach them.
     */
    private View.OnClickListener mOnClickListener;
    private PageInfo mPageInfo;
    private JobResumeDeliverListAdapterNew.OnUpShelfClickListener mOnUpShelfClickListener;
    private OnGuideTagListener mOnGuideTagListener;
    private JobInviteListFragment inviteListFragment;

    /**
     * The inflater is created once here and used only by addLabels; getView inflates through
     * LayoutInflater.from(mContext) each time.
     */
    public JobInviteListAdapter(Context context, List<?> list, PageInfo pageInfo) {
        mContext = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
        this.mPageInfo = pageInfo;
    }

    public void setInviteListFragment(JobInviteListFragment inviteListFragment) {
        this.inviteListFragment = inviteListFragment;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public void setOnGuideTagListener(OnGuideTagListener onGuideTagListener) {
        this.mOnGuideTagListener = onGuideTagListener;
    }

    public void setOnUpShelfClickListener(JobResumeDeliverListAdapterNew.OnUpShelfClickListener onUpShelfClickListener) {
        this.mOnUpShelfClickListener = onUpShelfClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);

        Object item = list.get(position);

        if (item instanceof BusinessPromoteInviteListVo){
            return TYPE_06;
        }
        if (item instanceof JobInviteOrderVo) {
            return TYPE_01;
        } else if (item instanceof JobSmartEnterVO.ListconfigBean.DetailBean) {
            return TYPE_02;
        } else if (item instanceof String) {
            if (VALUE_TYPE_03.equals(item.toString())) {
                return TYPE_03;
            }
        } else if (item instanceof GuideShelving) {
            return TYPE_07;
        }else if (item instanceof JobInviteGuideInterface && ((JobInviteGuideInterface) item).sourceType == 4){
            return TYPE_08;
        }
        String itemstr;
        if (item == null){
            itemstr = "item is null";
        }else {
            itemstr = item.toString();
        }
        ZCMCrashReport.report(new IllegalArgumentException("[JobInviteListAdapter getItemViewType]" + itemstr));
        return TYPE_ERROR;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 9;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);

        TalentItemHolder holder = null;
        Holder2 holder2 = null;
        GuideShelvingViewHolder guideShelvingViewHolder = null;
        InviteGuideViewHolder inviteGuideViewHolder = null;
        PromoteHolder promoteHolder = null;
        if (convertView == null) {
            if (type == TYPE_01) {

                convertView = LayoutInflater.from(mContext).inflate(R.layout.job_invite_list_item_layout_new_v2, parent, false);

                holder = new TalentItemHolder(convertView, parent, mOnClickListener);

                convertView.setTag(holder);
            } else if (type == TYPE_02) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.job_smart_invite_list_item_img, parent, false);

                holder2 = new Holder2(convertView);

                convertView.setTag(holder2);

            } else if (type == TYPE_03) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.job_resume_list_no_location_item_layout, parent, false);

                View setting = convertView.findViewById(R.id.go_permission_setting);
                ZCMTrace.trace(mPageInfo, "zcm_location_permission_tip_show", "invite");
                setting.setOnClickListener(view -> {
                    ZCMTrace.trace(mPageInfo, "zcm_location_permission_tip_click", "invite");
                    ZCMPermissions.gotoPermissionSettings(mContext);
                });
            } else if (type == TYPE_06){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.job_workbench_list_promote_item, null);
                promoteHolder = new PromoteHolder(convertView);
                convertView.setTag(promoteHolder);
            }else if (type == TYPE_07){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_guide_shelving, parent, false);
                guideShelvingViewHolder = new GuideShelvingViewHolder(convertView);
                convertView.setTag(guideShelvingViewHolder);
            }else if (type == TYPE_08){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_invite_guide_tag, parent, false);
                inviteGuideViewHolder = new InviteGuideViewHolder(convertView);
                convertView.setTag(inviteGuideViewHolder);
            }else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_empty, parent, false);
            }
        } else {
            if (type == TYPE_01) {
                holder = (TalentItemHolder) convertView.getTag();
            } else if (type == TYPE_02) {
                holder2 = (Holder2) convertView.getTag();
            } else if (type == TYPE_06){
                promoteHolder = (PromoteHolder) convertView.getTag();
            }else if (type == TYPE_07){
                guideShelvingViewHolder = (GuideShelvingViewHolder) convertView.getTag();
            }else if (type == TYPE_08){
                inviteGuideViewHolder = (InviteGuideViewHolder) convertView.getTag();
            }
        }
        if (type == TYPE_01) {
            if (holder != null) {
                holder.bindHolderData((JobInviteOrderVo) list.get(position), holder, position);
            }
            // The show trace fires on every getView call for an order row, so it repeats each time
            // the row is bound again while scrolling.
            JobInviteOrderVo order = (JobInviteOrderVo) list.get(position);
            if (order != null) {
                ZCMTrace.traceMap(mPageInfo, "zcm_resume_nearby_list_item_show", order.getInviteDataKey(), UserHelper.getUid(), "nearby",
                        String.valueOf(order.isSkillCert), order.getUserId(), getBuriedMap(order));
            }
        } else if (type == TYPE_02) {
            bindHolder2Data(holder2, position);
        } else if (type == TYPE_06){
            bindBusinessPromoteViewHolderData(promoteHolder, position);
        }else if (type == TYPE_07){
            bindGuideShelvViewHolder(guideShelvingViewHolder, position);
        }else if (type == TYPE_08){
            bindInviteGuideViewHolder(inviteGuideViewHolder, position);
        }
        return convertView;
    }

    /**
     * Caches the four views of the promote card so a recycled card is bound without further
     * lookups.
     */
    static class PromoteHolder {
        public SimpleDraweeView mIcon;
        public IMTextView mTitle;
        public IMTextView mContent;
        public IMTextView mButton;

        public PromoteHolder(View convertView) {
            mIcon = (SimpleDraweeView) convertView.findViewById(R.id.job_promote_icon);
            mTitle = (IMTextView) convertView.findViewById(R.id.job_promote_title);
            mContent = (IMTextView) convertView.findViewById(R.id.job_promote_content);
            mButton = (IMTextView) convertView.findViewById(R.id.job_promote_btn);
        }
    }

    /**
     * Binds the promote card from listBottomItem.guideStrategyTemplate. An empty icon, title,
     * subtitle or button clears that view, so a recycled card keeps nothing from its last item,
     * and the button gets a click listener only when both its name and jump URL are present.
     */
    private void bindBusinessPromoteViewHolderData(PromoteHolder holder, int position){

        BusinessPromoteInviteListVo bindData = (BusinessPromoteInviteListVo) list.get(position);

        if (bindData == null)
            return;

        // If listBottomItem or its template is null, nothing is traced or set, and a recycled card
        // keeps what it showed before.
        if (bindData.listBottomItem != null && bindData.listBottomItem.guideStrategyTemplate != null
                ) {
            ZCMTrace.trace(mPageInfo, "zcm_changzhurukou_show", "5", "" +  bindData.listBottomItem.bsType);
            BusinessPromoteInviteListVo.ListBottomItem.GuideStrategyTemplateX guideStrategyTemplateX = bindData.listBottomItem.guideStrategyTemplate;
            if (!TextUtils.isEmpty(guideStrategyTemplateX.iconUrl)){
                holder.mIcon.setImageURI(guideStrategyTemplateX.iconUrl);
            } else {
                holder.mIcon.setImageURI((Uri) null);
            }

            if (!TextUtils.isEmpty(guideStrategyTemplateX.title)) {
                holder.mTitle.setText(guideStrategyTemplateX.title);
            } else {
                holder.mTitle.setText("");
            }

            if (!TextUtils.isEmpty(guideStrategyTemplateX.subtitle)) {
                holder.mContent.setText(guideStrategyTemplateX.subtitle);
            } else {
                holder.mContent.setText("");
            }

            if (!TextUtils.isEmpty(guideStrategyTemplateX.buttonName) && !TextUtils.isEmpty(guideStrategyTemplateX.buttonJumpUrl)){
                holder.mButton.setText(guideStrategyTemplateX.buttonName);
                holder.mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        ZPRouter.jump(mContext, guideStrategyTemplateX.buttonJumpUrl, RouterSourceType.CHAT);
                        ZCMTrace.trace(mPageInfo, "zcm_changzhurukou_click", "5", "" +  bindData.listBottomItem.bsType);
                    }
                });
            } else {
                holder.mButton.setText("");
                holder.mButton.setOnClickListener(null);
            }
        }
    }

    /**
     * Shows the banner with the item's title and traces a show event on each bind. A click hands
     * the same GuideShelving to mOnUpShelfClickListener, and the click is traced only when that
     * listener is set. A row whose item is not a GuideShelving is hidden.
     */
    private void bindGuideShelvViewHolder(GuideShelvingViewHolder holder, int position){
        if (list.get(position) instanceof GuideShelving){
            holder.flParent.setVisibility(View.VISIBLE);
            GuideShelving guideShelving = (GuideShelving) list.get(position);
            holder.tvContent.setText(guideShelving.title);
            ZCMTrace.trace(mPageInfo, "zcm_guide_upper_frame_show", String.valueOf(bannerSource));
            holder.flParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    if (mOnUpShelfClickListener != null){
                        mOnUpShelfClickListener.onUpShelfClick(guideShelving);
                        ZCMTrace.trace(mPageInfo, "zcm_guide_upper_frame_click", String.valueOf(bannerSource));
                    }
                }
            });
        }else {
            holder.flParent.setVisibility(View.GONE);
        }
    }

    /**
     * Only a JobInviteGuideTagItem with sourceType 4 is bound. Any other JobInviteGuideInterface
     * returns early and leaves the view untouched. Any non-guide item hides the card.
     */
    private void bindInviteGuideViewHolder(InviteGuideViewHolder holder, int position){
        if (list.get(position) instanceof JobInviteGuideInterface){
            JobInviteGuideInterface jigi1 = (JobInviteGuideInterface) list.get(position);
            JobInviteGuideTagItem jigi = null;
            if (jigi1.sourceType == 4 && jigi1 instanceof JobInviteGuideTagItem){
                jigi = (JobInviteGuideTagItem) jigi1;
            }
            if (jigi == null)
                return;
            ZCMTrace.trace(mPageInfo, "zp_b_find_talents_tagarea_view");
            long infoId = jigi.infoId;
            holder.flParent.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(jigi.title);
            holder.tvContent.setText(jigi.showText);
            holder.tvMore.setText(jigi.moreText);
            // isShowClose must equal exactly 1 to show the close icon; any other value hides it.
            if (jigi.isShowClose == 1) holder.ivClose.setVisibility(View.VISIBLE);
            else holder.ivClose.setVisibility(View.GONE);

            // The close callback gets the position captured at bind time, and the card callback
            // gets the card's infoId. Both read mOnGuideTagListener at click time, so a listener
            // set after binding still receives clicks.
            holder.ivClose.setOnClickListener(view -> {
                if (mOnGuideTagListener != null){
                    ZCMTrace.trace(mPageInfo, "zp_b_find_talents_tagarea_close_click");
                    mOnGuideTagListener.onCloseClick(position);
                }
            });

            holder.flParent.setOnClickListener(view -> {
                if (mOnGuideTagListener != null){
                    ZCMTrace.trace(mPageInfo, "zp_b_find_talents_tagarea_click");
                    mOnGuideTagListener.onCardClick(infoId);
                }
            });

            final List<JobInviteGuideTagItem.JobInviteGuideTag> labelList = jigi.labelList;
            // The card and close listeners are already set above, so they work even when there are
            // no labels. The tags of a recycled row are cleared first, so a card without labels
            // shows none of the previous card's.
            holder.tagContainer.clearAllViews();
            if (labelList == null || labelList.isEmpty()) return;
            // Sets a two-line limit on the tag container before the labels are added.
            holder.tagContainer.setMaxLine(2);

            // Each label is inflated and added with its list index. A label with an empty tagName
            // still adds a view, showing whatever text the layout has by default.
            for (int index = 0; index < labelList.size(); index++){
                JobInviteGuideTagItem.JobInviteGuideTag tag = labelList.get(index);
                View labelView = LayoutInflater.from(mContext).inflate(R.layout.item_invite_guide_tag_item, null);
                TextView tvTag = labelView.findViewById(R.id.layout_tag_content);
                if (tvTag != null && !TextUtils.isEmpty(tag.tagName)){
                    tvTag.setText(tag.tagName);
                }
                holder.tagContainer.addViewWithTag(labelView, index);
            }
            // The clicked view's tag is read back as the label index and checked against 0..size-1
            // before lookup. The callback gets that tag and the card's infoId, and the tag's JSON
            // goes into the click trace.
            holder.tagContainer.setTagChangeListenter((view, value) -> {
                int index = (int) view.getTag();
                if (index >= 0 && index < labelList.size()){
                    JobInviteGuideTagItem.JobInviteGuideTag clickedTag = labelList.get(index);
                    if (mOnGuideTagListener != null && clickedTag != null){
                        ZCMTrace.trace(mPageInfo, "zp_b_find_talents_tagarea_click", JsonUtils.toJson(clickedTag));
                        mOnGuideTagListener.onTagClick(clickedTag, infoId);
                    }
                }
            });
        }else {
            holder.flParent.setVisibility(View.GONE);
        }
    }

    /**
     * The item at this position is cast to DetailBean, which getItemViewType guarantees for
     * TYPE_02. Its URL is parsed into a Uri for the image only when it is non-empty.
     */
    private void bindHolder2Data(Holder2 holder2, int position) {
        String url = ((JobSmartEnterVO.ListconfigBean.DetailBean) list.get(position)).getUrl();
        if (!StringUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            holder2.lable.setImageURI(uri);
        }
    }

    /**
     * Collects the extra fields for the order-row show trace. The has-advantages and
     * has-preferences values are booleans from whether those lists have items. A null order gives
     * an empty map.
     */
    private Map<String, Object> getBuriedMap(JobInviteOrderVo vo) {
        Map<String, Object> buriedMap = new HashMap<>();
        if (vo == null) {
            return buriedMap;
        }
        buriedMap.put("ganjiShow", vo.ganjiShow);
        buriedMap.put("hasAdvantages", CollectionUtils.isNotEmpty(vo.advantages));
        buriedMap.put("letter", vo.getSelfEvaluation());
        buriedMap.put("hasPreferences", CollectionUtils.isNotEmpty(vo.preferences));
        buriedMap.put("cateId", vo.resumeCateId);
        buriedMap.put("recommend", vo.getReason());
        buriedMap.put("resumeId", vo.getResumeId());
        buriedMap.put("logParam", vo.logParam);
        return buriedMap;
    }

    /**
     * Removes all children of root, then adds one inflated label per non-empty string. A null or
     * empty list leaves root with no children.
     */
    private void addLabels(ViewGroup root, List<String> labels) {
        root.removeAllViews();
        if (labels != null && labels.size() > 0) {
            for (String text : labels) {
                if (StringUtils.isNotEmpty(text)) {
                    View view = mInflater.inflate(R.layout.job_invite_item_label_view, null);
                    if (view != null) {
                        TextView tvText = view.findViewById(R.id.label_text);
                        tvText.setText(text);
                        root.addView(view);
                    }
                }
            }
        }
    }

    /**
     * Holds the single image view of a smart-entry row; the field is named lable.
     */
    static class Holder2 {
        SimpleDraweeView lable;

        public Holder2(View convertView) {
            lable = (SimpleDraweeView) convertView.findViewById(R.id.img_smart_invite_list_item);
        }
    }

    /**
     * Holds the banner text and the frame that takes both the click listener and the shown or
     * hidden state.
     */
    static class GuideShelvingViewHolder{
        private TextView tvContent;
        private FrameLayout flParent;

        public GuideShelvingViewHolder(View view){
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            flParent = (FrameLayout) view.findViewById(R.id.fl_parent);
        }
    }

    /**
     * Holds the guide tag card's views. tagContainer is cleared on every bind because recycled
     * cards keep their previous label views.
     */
    static class InviteGuideViewHolder{
        private RelativeLayout flParent;
        private TextView tvTitle;
        private TextView tvContent;
        private IMAutoBreakFixLineViewGroup tagContainer;
        private TextView tvMore;
        private ImageView ivClose;

        public InviteGuideViewHolder(View view){
            flParent = (RelativeLayout) view.findViewById(R.id.fl_parent);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tagContainer = (IMAutoBreakFixLineViewGroup) view.findViewById(R.id.tag_container);
            tvMore = (TextView) view.findViewById(R.id.tv_more);
            ivClose = (ImageView) view.findViewById(R.id.iv_close);
        }
    }

    /**
     * Implemented by the host to receive guide tag card events. onCloseClick gets the row position
     * from bind time. onCardClick and onTagClick get the card's infoId, and onTagClick also gets
     * the label that was tapped.
     */
    public interface OnGuideTagListener{
        void onCloseClick(int position);

        void onCardClick(long infoId);

        void onTagClick(JobInviteGuideTagItem.JobInviteGuideTag tag, long infoId);
    }

    @Override
    public ExposureBaseItem getListItem(int position) {
        if (list != null && position >= 0 && position < list.size()){
            Object item = list.get(position);
            if (item instanceof ExposureBaseItem){
                return (ExposureBaseItem) item;
            }
        }
        return null;
    }

    @Override
    public int listItemSize() {
        return getCount();
    }
}
