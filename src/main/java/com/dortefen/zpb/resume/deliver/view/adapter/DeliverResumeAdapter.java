/*
 * Adapts a list of plain objects to resume delivery cards in a RecyclerView. DataDTO entries with
 * hasAiInter set use the AI layout and DeliverAiVH; every other entry gets the normal layout and
 * DownResumeHolder, but only DataDTO entries are actually bound. Each bind sends a show trace
 * event and can ask the preload listener for more data when the bound row sits a fixed distance
 * from the end while the list is scrolling. Scroll state comes from a listener added on attach.
 * Holder clicks pass the item and its position to the shared ResumeListListener.
 */
package com.dortefen.zpb.resume.deliver.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.StringUtils;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.wand.spi.android.ServiceContext;
import com.dortefen.zpb.resume.R;
import com.dortefen.zpb.resume.common.listener.NoDoubleClickListener;
import com.dortefen.zpb.resume.common.log.PageInfo;
import com.dortefen.zpb.resume.common.view.fragment.interfaces.OnPreLoadListener;
import com.dortefen.zpb.resume.common.view.widgets.JobDraweeView;
import com.dortefen.zpb.resume.common.view.widgets.JobFlowLayout;
import com.dortefen.zpb.resume.deliver.bean.DeliverDownBean;
import com.dortefen.zpb.resume.deliver.view.ResumeDeliverMarkView;
import com.dortefen.zpb.resume.deliver.view.adapter.interfaces.ResumeListListener;
import com.dortefen.zpb.resume.deliver.view.adapter.viewholder.DeliverAiVH;
import com.dortefen.zpb.resume.support.ResumeApiFactory;
import com.dortefen.zpb.resume.util.ArrayUtils;
import com.dortefen.zpb.resume.util.DrawableGetUtil;
import com.dortefen.zpb.resume.util.SafeOperateUtil;
import com.dortefen.zpb.resume.util.TimeUtils;
import com.dortefen.zpb.resume.widget.ResumeTagTextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Resume List Adapter
 *
 */
public class DeliverResumeAdapter extends RecyclerView.Adapter implements ITracePage {

    // 需要提前加载数据的位置到最后一个位置的距离
    public int preloadItemCount = 5;

    // 触发提前加载最少的剩余数据
    public int minPreloadItemCount = 10;

    /**
     * Written by the scroll listener added in onAttachedToRecyclerView. checkPreload fires only
     * while this is not idle, so binds during an idle layout pass (the first fill or a
     * notifyItemChanged) never trigger a preload.
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    /**
     * The two view types returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int ITEM_NORMAL = 2;//正常item
    public static final int ITEM_AI = 4;//AI item

    /**
     * Kept by reference rather than copied, so changes made by the owner appear here only after
     * the matching notify call. Entries may be of any type.
     */
    List<Object> mResumeListDTOS;

    private Context mContext;

    /**
     * One listener instance is handed to every holder this adapter creates.
     */
    private ResumeListListener mOnDeliverItemClickListener;
    /**
     * Optional; when it is null, checkPreload does nothing and no preloading happens.
     */
    public OnPreLoadListener mOnPreLoadListener;

    public DeliverResumeAdapter(@NonNull Context context,
                                @NonNull List<Object> resumeListDTOS,
                                @NonNull ResumeListListener listener,
                                @Nullable OnPreLoadListener preLoadListener) {
        mResumeListDTOS = resumeListDTOS;
        mContext = context;
        mOnDeliverItemClickListener = listener;
        mOnPreLoadListener = preLoadListener;
    }

    @Nullable
    public DeliverDownBean.DataDTO getDataDTOAt(int index) {
        // Returns null both for an index out of range and for a non-DataDTO entry, so callers
        // cannot tell these two cases apart.
        Object itemAt = getItemAt(index);
        if (itemAt instanceof DeliverDownBean.DataDTO) {
            return (DeliverDownBean.DataDTO) itemAt;
        }
        return null;
    }

    @Nullable
    public Object getItemAt(int index) {
        // Bounds and null checks here mean a bad index yields null instead of an
        // IndexOutOfBoundsException.
        if (mResumeListDTOS == null || index < 0 || index >= mResumeListDTOS.size()) {
            return null;
        }
        return mResumeListDTOS.get(index);
    }

    /**
     * 根据ID获取item位置
     *
     * @param target item ID
     */
    public int getItemIndexById(String target) {
        // An empty id can never match, so the list is not scanned.
        if (TextUtils.isEmpty(target)) {
            return -1;
        }

        // getItemList returns an empty list when there is no data, so the loop below never sees
        // null.
        List<Object> items = getItemList();
        if (ArrayUtils.isEmpty(items)) {
            return -1;
        }

        try {
            for (int i = 0; i < items.size(); i++) {
                Object item = items.get(i);
                if (item instanceof DeliverDownBean.DataDTO) {
                    DeliverDownBean.DataDTO dataDTO = (DeliverDownBean.DataDTO) item;
                    // The scan stops at the first match, so if ids are duplicated the lowest index
                    // is returned.
                    if (dataDTO != null && TextUtils.equals(dataDTO.id, target)) {
                        return i;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during the scan is logged, and the method then falls through to -1,
            // the same result as "not found".
            Logger.e("DeliverResumeAdapter", "getItemIndexById error", e);
        }

        return -1;
    }

    public List<Object> getItemList() {
        // When the list has items this returns the adapter's own list, not a copy, so changing the
        // result changes the adapter's data.
        return ArrayUtils.notEmpty(mResumeListDTOS) ? mResumeListDTOS : Collections.emptyList();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // getItemViewType only returns ITEM_AI or ITEM_NORMAL, so the default branch is not
        // reached for types produced by this adapter.
        switch (viewType) {
            case ITEM_AI:
                View viewIntelligence = LayoutInflater.from(parent.getContext()).inflate(R.layout.zpb_resume_job_item_deliver_resume_ai, parent, false);
                // The AI holder is given the adapter itself as well as the click listener.
                viewHolder = new DeliverAiVH(this, viewIntelligence, mOnDeliverItemClickListener);
                break;
            case ITEM_NORMAL:
                View viewNormal = LayoutInflater.from(parent.getContext()).inflate(R.layout.zpb_resume_job_item_deliver_resume, parent, false);
                viewHolder = new DownResumeHolder(viewNormal, mOnDeliverItemClickListener);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case ITEM_AI:
                // Null or non-DataDTO entries are skipped, so the recycled holder keeps whatever
                // it showed before and no trace or preload check runs for them.
                if (ArrayUtils.getItem(mResumeListDTOS, position) == null || !(ArrayUtils.getItem(mResumeListDTOS, position) instanceof DeliverDownBean.DataDTO)) {
                    break;
                }
                DeliverDownBean.DataDTO itemData = (DeliverDownBean.DataDTO) mResumeListDTOS.get(position);
                ((DeliverAiVH) holder).onBindViewHolder(itemData, position);
                // The show trace is sent on every bind, so a card that is rebound (scrolled back
                // into view or refreshed through notifyItemChanged) reports again.
                onShowEventTrace(itemData);
                // Runs after binding in both branches, so preloading is checked only for positions
                // that hold a real DataDTO.
                checkPreload(position);
                break;
            case ITEM_NORMAL:
                if (ArrayUtils.getItem(mResumeListDTOS, position) == null || !(ArrayUtils.getItem(mResumeListDTOS, position) instanceof DeliverDownBean.DataDTO)) {
                    break;
                }
                DeliverDownBean.DataDTO normalItemData = (DeliverDownBean.DataDTO) mResumeListDTOS.get(position);
                onShowEventTrace(normalItemData);
                ((DownResumeHolder) holder).onBindViewHolder(normalItemData, position);
                checkPreload(position);
                break;
            default:
                break;

        }
    }

    /**
     * Builds the ex1 JSON for the card-show event. buryJson becomes "" when missing, and the score
     * is added only for AI cards.
     */
    private void onShowEventTrace(DeliverDownBean.DataDTO item) {
        if (item == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("buryJson", TextUtils.isEmpty(item.buryJson) ? "" : item.buryJson);
        map.put("cardType", item.cardType);
        map.put("acceptState", item.receivedStatus);
        map.put("deleteState", item.del);
        map.put("resumeId", item.resumeid);
        if (item.hasAiInter) {
            map.put("score", item.aiReportScore);
        }
        ZpTrace.build(this, "b_intention_list_deliver_cv_show", "zp_b_intention_list_deliver").withEx1(JsonUtils.toJson(map)).trace();
    }

    /**
     * Public so holders can send click events under any event name. A null item still sends the
     * event, with an empty map.
     */
    public void onEventTrace(DeliverDownBean.DataDTO item, String protocol) {
        Map<String, Object> map = new HashMap<>();
        if (item != null) {
            map.put("buryJson", TextUtils.isEmpty(item.buryJson) ? "" : item.buryJson);
            map.put("cardType", item.cardType);
            if (item.hasAiInter) {
                map.put("score", item.aiReportScore);
            }
        }

        ZpTrace.build(this, protocol, "zp_b_intention_list_deliver").withEx1(JsonUtils.toJson(map)).trace();
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType = ITEM_NORMAL;
        Object itemData = ArrayUtils.getItem(mResumeListDTOS, position);
        // hasAiInter alone picks the AI layout. Anything that is not a DataDTO, including null, is
        // typed as normal.
        if (itemData instanceof DeliverDownBean.DataDTO && ((DeliverDownBean.DataDTO) itemData).hasAiInter) {
            itemViewType = ITEM_AI;
        } else {
            itemViewType = ITEM_NORMAL;
        }
        return itemViewType;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Every attach adds one more listener. Each one writes the latest state into the shared
        // scrollState field.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newSteate) {
                super.onScrollStateChanged(recyclerView, newSteate);
                scrollState = newSteate;
            }
        });
    }

    private void checkPreload(int position) {
        if (mOnPreLoadListener != null) {
            // Fires only on an exact position match: with 30 items and preloadItemCount 5 the
            // trigger position is max(30 - 1 - 5, 0) = 24, and the count must also be above
            // minPreloadItemCount, so a list of 8 items (trigger position 2) never preloads. Every
            // rebind of position 24 while scrolling calls preLoad again, so the listener can
            // receive repeated calls for the same page.
            if (position == Math.max(getItemCount() - 1 - preloadItemCount, 0) && getItemCount() > minPreloadItemCount) {
                // Any non-idle state, dragging or settling, counts as scrolling here.
                if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    mOnPreLoadListener.preLoad();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mResumeListDTOS.size();
    }

    @Override
    public String getTracePageName() {
        // The trace page name is derived from the context and this adapter's class name.
        return new PageInfo(mContext, PageInfo.getClassName(this)).toPageInfoName();
    }

    /**
     * Non-static inner class, so its callbacks can call the adapter's notifyItemChanged and
     * onEventTrace directly.
     */
    public class DownResumeHolder extends RecyclerView.ViewHolder {

        private TextView tvJobCity;//在什么城市下载的
        private TextView tvTargetInfo; //期望投递信息
        private TextView tvJobName;//下载的哪个城市的职位
        private TextView tvWorkType;//是否在职
        private TextView tvDownTime;//下载时间
        private TextView tvName;//姓名
        private JobDraweeView simHeart;//头像
        private TextView wbtChat;//聊天
        private TextView wbtCall;//打电话
        private ResumeDeliverMarkView wbtMarkTagLayout;//标记
        private TextView tvPersonalBrief;//简历摘要
        private View tvUnread;//是否已查看简历 已读后红点消失
        private LinearLayout jobFlowContent;//求职意向
        private JobFlowLayout resumeTagContent;//简历tag
        private TextView tvClose; // 已删除
        private TextView tvDesire;
        private SimpleDraweeView tvDesireIcon;
        private LinearLayout layoutDesire;
        private ResumeListListener mDownItemClickListener;

        /**
         * Views are looked up once per holder. Every bind then resets them, because holders are
         * reused across different items.
         */
        DownResumeHolder(View itemView, ResumeListListener listener) {
            super(itemView);
            mDownItemClickListener = listener;
            tvJobCity = itemView.findViewById(R.id.tv_job_city);
            tvTargetInfo = itemView.findViewById(R.id.tv_target_info);
            tvJobName = itemView.findViewById(R.id.tv_job_name);
            tvWorkType = itemView.findViewById(R.id.tv_work_type);
            tvDownTime = itemView.findViewById(R.id.tv_down_time);
            tvName = itemView.findViewById(R.id.tv_name);
            simHeart = itemView.findViewById(R.id.sim_heart);
            wbtChat = itemView.findViewById(R.id.wb_btn_chat);
            wbtCall = itemView.findViewById(R.id.wb_btn_call);
            wbtMarkTagLayout = itemView.findViewById(R.id.ll_mark_tag);
            tvPersonalBrief = itemView.findViewById(R.id.tv_personal_brief);
            tvUnread = itemView.findViewById(R.id.tv_unread);
            jobFlowContent = itemView.findViewById(R.id.job_flow_content);
            resumeTagContent = itemView.findViewById(R.id.resume_tag_layout);
            tvDesire = itemView.findViewById(R.id.tv_desire);
            tvDesireIcon = itemView.findViewById(R.id.sd_desire_icon);
            layoutDesire = itemView.findViewById(R.id.ll_desire);
            tvClose = itemView.findViewById(R.id.tv_close);
            // Both action buttons get rounded 8dp backgrounds: call uses the primary color and
            // chat uses the color from ResumeAdapterUtilsKt.
            wbtCall.setBackground(DrawableGetUtil.getGradientDrawable(ScreenUtils.dp2px(8), Color.TRANSPARENT, ServiceContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color)));
            wbtChat.setBackground(DrawableGetUtil.getGradientDrawable(ScreenUtils.dp2px(8), Color.TRANSPARENT, ResumeAdapterUtilsKt.getResumeChatBgColor()));
        }

        /**
         * Sets the visibility, text and listener of every view on every call, because a reused
         * holder would otherwise keep the previous item's state, such as the deleted style or old
         * tags.
         */
        public void onBindViewHolder(final DeliverDownBean.DataDTO item, final int position) {
            if (item == null) {
                return;
            }
            //简历在b搜索投递 数据补充 start
            if (TextUtils.isEmpty(item.cSelectedCity)) {
                // The "browsing in city" line appears only when cSelectedCity is set.
                tvJobCity.setVisibility(View.GONE);
            } else {
                tvJobCity.setVisibility(View.VISIBLE);
                ResumeApiFactory.getResumeApi().setCustomFontText(item.fontKey, tvJobCity, "在 " + item.cSelectedCity + " 浏览时");
            }

            // infoCity is used only when there is no selected city, so the city is not shown
            // twice. For example, with cSelectedCity empty, infoCity "X" and applyPosition "Y" the
            // text is "投递 X 的 Y"; with cSelectedCity set it is "投递 Y".
            String infoCity = TextUtils.isEmpty(item.cSelectedCity) ? item.infoCity : "";
            StringBuilder deliverDesc = new StringBuilder("投递");
            if (!TextUtils.isEmpty(infoCity)) {
                deliverDesc.append(" ").append(item.infoCity).append(" 的");
            }
            deliverDesc.append(" ").append(item.applyPosition);
            ResumeApiFactory.getResumeApi().setCustomFontText(item.fontKey, tvJobName, deliverDesc.toString());

            if (TextUtils.isEmpty(item.workType)) {
                tvWorkType.setVisibility(View.GONE);
            } else {
                tvWorkType.setVisibility(View.VISIBLE);
                ResumeApiFactory.getResumeApi().setCustomFontText(item.fontKey, tvWorkType, " " + item.workType);
            }
            // addtime is shown as a descriptive relative time, with a leading space like the work
            // type text.
            ResumeApiFactory.getResumeApi().setCustomFontText(item.fontKey, tvDownTime, " " + TimeUtils.descriptiveData(item.addtime));
            //简历在b搜索投递 数据补充 end
            ResumeApiFactory.getResumeApi().setCustomFontText(item.fontKey, tvName, item.name);
            //头像
            if (TextUtils.isEmpty(item.headImg)) {
                // The avatar view is hidden when there is no image, but its click listener below
                // is still set.
                simHeart.setVisibility(View.GONE);
            } else {
                // Any value that does not start with "http" gets "https:" prepended. The new value
                // is written back into the item, so later binds see the prefixed string and do not
                // prefix it again.
                if (!item.headImg.startsWith("http") && !item.headImg.startsWith("https")) {
                    item.headImg = "https:" + item.headImg;
                }
                simHeart.setVisibility(View.VISIBLE);
                simHeart.setupViewAutoScale(item.headImg);
            }
            // The avatar and card click listeners are set before the deleted check, so deleted
            // resumes still respond to these taps.
            simHeart.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (mDownItemClickListener != null) {
                        mDownItemClickListener.onItemAvatarClick(item, position);
                    }
                }
            });
            itemView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (mDownItemClickListener != null) {
                        mDownItemClickListener.onItemClick(item, position);
                    }
                }
            });

            // Deleted resumes show only the header, avatar and close label. The early return skips
            // all detail sections, so the non-deleted path below must restore every view this
            // branch hides.
            if (item.isDel()) {
                onResumeIsDeleteStyle(true);
                tvUnread.setVisibility(View.GONE);
                tvPersonalBrief.setVisibility(View.GONE);
                jobFlowContent.setVisibility(View.GONE);
                resumeTagContent.setVisibility(View.GONE);
                layoutDesire.setVisibility(View.GONE);
                tvTargetInfo.setVisibility(View.GONE);
                wbtChat.setVisibility(View.GONE);
                wbtCall.setVisibility(View.GONE);
                wbtMarkTagLayout.setVisibility(View.GONE);
                tvClose.setVisibility(View.VISIBLE);
                return;
            }

            // Undoes the deleted styling and the button and close-label visibility changes. The
            // other sections set their own visibility further down.
            onResumeIsDeleteStyle(false);
            wbtChat.setVisibility(View.VISIBLE);
            wbtCall.setVisibility(View.VISIBLE);
            wbtMarkTagLayout.setVisibility(View.VISIBLE);
            tvClose.setVisibility(View.GONE);

            // receivedStatus 0 shows "接收简历" with no icon; any other value shows "电话联系" with a call
            // icon and 3dp padding. The click handler below uses the same split.
            wbtCall.setText(item.receivedStatus == 0 ? "接收简历" : "电话联系");
            if (item.receivedStatus != 0) {
                wbtCall.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(wbtCall.getContext(), R.drawable.zpb_resume_icon_deliver_list_call),
                        null, null, null);
                wbtCall.setCompoundDrawablePadding(ScreenUtils.dp2px(3));
            } else {
                wbtCall.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            // The unread dot is hidden only when readflag is exactly 1; any other value shows it.
            tvUnread.setVisibility(item.readflag == 1 ? View.GONE : View.VISIBLE);
            //简历tag
            resumeTagContent.removeAllViews();
            // The container is cleared first because the holder is reused. Each non-empty tag
            // string is loaded as an image 16dp high. If every tag is empty, the container stays
            // visible but empty.
            if (ArrayUtils.isEmpty(item.resumeTagList)) {
                resumeTagContent.setVisibility(View.GONE);
            } else {
                resumeTagContent.setVisibility(View.VISIBLE);
                for (String resumeTag : item.resumeTagList) {
                    if (TextUtils.isEmpty(resumeTag)) {
                        continue;
                    }
                    JobDraweeView jobDraweeView = new JobDraweeView(itemView.getContext());
                    jobDraweeView.setupViewAutoScale(resumeTag);
                    resumeTagContent.addView(jobDraweeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(16)));
                }
            }

            //设置求职意向
            jobFlowContent.removeAllViews();
            // Skill chips are rebuilt on each bind. Whitespace-only entries are skipped, so an
            // all-blank list leaves a visible but empty row.
            if (ArrayUtils.isEmpty(item.advantages)) {
                jobFlowContent.setVisibility(View.GONE);
            } else {
                jobFlowContent.setVisibility(View.VISIBLE);
                int margin = ScreenUtils.dp2px(6);
                for (String advantage : item.advantages) {
                    if (StringUtils.isTrimEmpty(advantage)) {
                        continue;
                    }
                    ResumeTagTextView textView = new ResumeTagTextView(itemView.getContext());
                    // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so chips use 14sp text.
                    textView.setTextSize(2, 14);
                    textView.setText(advantage);
                    textView.setLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setTextColor(ContextCompat.getColor(itemView.getContext(),
                            com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
                    textView.setBackground(DrawableGetUtil.getGradientDrawable(ScreenUtils.dp2px(4), Color.TRANSPARENT, ContextCompat.getColor(ResumeApiFactory.getResumeApi().getAppContext(), com.dortefen.hrg.interfacelayer.R.color.jobb_bg_color)));
                    textView.setPadding(ScreenUtils.dp2px(4), ScreenUtils.dp2px(2), ScreenUtils.dp2px(4), ScreenUtils.dp2px(2));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.rightMargin = margin;
                    jobFlowContent.addView(textView, layoutParams);
                }
            }

            //简历摘要显示的内容
            StringBuilder oneBuilder = new StringBuilder();
            // Joins the present fields with " | ". sex -1 is omitted, 0 gives 男 and any other
            // value gives 女. For example, sex 0, empty age, educational "E" and experience "X"
            // give "男 | E | X".
            if (item.sex != -1) {
                oneBuilder.append(item.sex == 0 ? "男" : "女");
            }
            if (!TextUtils.isEmpty(item.age)) {
                if (!TextUtils.isEmpty(oneBuilder)) {
                    oneBuilder.append(" | ");
                }
                oneBuilder.append(item.age);
            }
            if (!TextUtils.isEmpty(item.educational)) {
                if (!TextUtils.isEmpty(oneBuilder)) {
                    oneBuilder.append(" | ");
                }
                oneBuilder.append(item.educational);
            }
            if (!TextUtils.isEmpty(item.experience)) {
                if (!TextUtils.isEmpty(oneBuilder)) {
                    oneBuilder.append(" | ");
                }
                oneBuilder.append(item.experience);
            }

            // The summary row is hidden when none of the four fields produced any text.
            if (TextUtils.isEmpty(oneBuilder)) {
                tvPersonalBrief.setVisibility(View.GONE);
            } else {
                tvPersonalBrief.setVisibility(View.VISIBLE);
                ResumeApiFactory.getResumeApi().setCustomFontText(item.fontKey, tvPersonalBrief, oneBuilder.toString());
            }
            //职位推荐
            if (item.recommendMsg != null && !TextUtils.isEmpty(item.recommendMsg.name)) {
                // The recommendation row needs recommendMsg with a non-empty name. Its icon is
                // shown only when an icon value is present.
                layoutDesire.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(item.recommendMsg.icon)) {
                    tvDesireIcon.setVisibility(View.GONE);
                } else {
                    tvDesireIcon.setVisibility(View.VISIBLE);
                    tvDesireIcon.setImageURI(item.recommendMsg.icon);
                }
                tvDesire.setText(item.recommendMsg.name);
            } else {
                layoutDesire.setVisibility(View.GONE);
            }

            // The target line is hidden when targetInfo is empty.
            if (TextUtils.isEmpty(item.targetInfo)) {
                tvTargetInfo.setVisibility(View.GONE);
            } else {
                tvTargetInfo.setVisibility(View.VISIBLE);
                tvTargetInfo.setText(item.targetInfo);
            }

            // After the mark view reports a change, the whole card is rebound. This uses the
            // position captured at bind time, so it assumes the list has not shifted since then.
            wbtMarkTagLayout.bindData(item);
            wbtMarkTagLayout.setOnChangedCb(deliverDownBean -> {
                // 标记变化后刷新当前item
                wbtMarkTagLayout.post(() -> {
                    // Posting delays the rebind until after the mark view's own callback has
                    // returned, instead of rebinding the row while that callback is still running.
                    notifyItemChanged(position);

                });
                // The callback's interface has a non-void result, so the lambda returns null.
                return null;
            });
            wbtMarkTagLayout.setOnBtnClickListener(aiDownRecommendBean -> {
                // Mark button clicks send a feedback trace for the item that the mark view passes
                // back.
                onEventTrace(aiDownRecommendBean, "b_intention_list_deliver_feedback_click");
                return null;
            });
            wbtChat.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (mDownItemClickListener != null) {
                        mDownItemClickListener.onItemChat(item, position);
                    }
                }
            });
            wbtCall.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (mDownItemClickListener != null) {
                        // Not yet received (status 0) means the button accepts the resume;
                        // otherwise it places a call, matching the label set during bind.
                        if (item.receivedStatus == 0) {
                            mDownItemClickListener.onItemReceiveResume(item, position);
                        } else {
                            mDownItemClickListener.onItemCall(item, position);
                        }
                    }
                }
            });
        }

        /**
         * Must be called in both directions on every bind. The deleted style greys the work type
         * and name and puts a rounded translucent overlay on the avatar; false restores the normal
         * colors and removes the overlay.
         */
        private void onResumeIsDeleteStyle(boolean isDelete) {
            if (isDelete) {
                tvWorkType.setTextColor(ContextCompat.getColor(ResumeApiFactory.getResumeApi().getAppContext(),
                        com.dortefen.hrg.interfacelayer.R.color.jobb_font_d3_color));
                tvName.setTextColor(ContextCompat.getColor(ResumeApiFactory.getResumeApi().getAppContext(),
                        com.dortefen.hrg.interfacelayer.R.color.jobb_font_d2_color));
                simHeart.getHierarchy().setOverlayImage(
                        DrawableGetUtil.getGradientDrawable(ScreenUtils.dp2px(100),
                                Color.TRANSPARENT, SafeOperateUtil.parseColor("#80ECECEC")));
            } else {
                tvWorkType.setTextColor(ContextCompat.getColor(ResumeApiFactory.getResumeApi().getAppContext(),
                        com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
                tvName.setTextColor(ContextCompat.getColor(ResumeApiFactory.getResumeApi().getAppContext(),
                        com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
                simHeart.getHierarchy().setOverlayImage(null);
            }
        }
    }
}
