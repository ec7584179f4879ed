/*
 * Adapts a competitive-analysis result for a ListView by flattening it into typed rows: an
 * optional score header, an optional comparison header, a list title, one row per job, a footer
 * when the latest job page is empty, and an optional "no more data" row. refresh stores the latest
 * job page and response and adds jobs to the accumulated itemList, then updateData rebuilds
 * mListData from scratch and notifies the list. getView reads each row's type, creates or reuses a
 * holder kept in the view tag, and binds the row. addNoMoreTips dereferences jobsData, so it needs
 * a prior refresh.
 */
package com.dortefen.bangjob.job.compatetiveanalysis.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.compatetiveanalysis.vo.AnalysisCompetitiveJobsVo;
import com.dortefen.bangjob.job.compatetiveanalysis.vo.AnalysisListItemVo;
import com.dortefen.bangjob.job.compatetiveanalysis.vo.CompetitiveAnalysisRespVo;
import com.dortefen.bangjob.job.compatetiveanalysis.vo.CompetitiveListItemActionVo;
import com.dortefen.bangjob.job.compatetiveanalysis.vo.CompetitiveListItemVo;
import com.dortefen.bangjob.job.compatetiveanalysis.widgets.AnalysisCompareView;
import com.dortefen.bangjob.job.compatetiveanalysis.widgets.AnalysisJobStatusView;
import com.dortefen.bangjob.job.compatetiveanalysis.widgets.AnalysisScoredView;
import com.dortefen.bangjob.job.poster.holder.JobBrandIconViewHolder;
import com.dortefen.bangjob.job.task.GetAuthForCompany;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.rx.module.bus.RxBus;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.jump.router.RouterPacketHelper;
import com.dortefen.client.framework.protoconfig.module.jobdetail.vo.CompetitiveListItemTagVo;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.module.job.detail.view.activity.JobOverviewActivity;
import com.dortefen.client.module.job.publish.view.activity.JobPublishSelectActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class JobCompetitiveAnalysisAdapter extends BaseAdapter {

    /**
     * Request code passed to ARouter navigation when the footer opens the publish screen, so the
     * hosting activity can match the returned result.
     */
    private final int REQUEST_CODE_PUBLISH_RETURN_FAIL = 1001;

    /**
     * Row type ids stored in AnalysisListItemVo and returned by getItemViewType; they must stay
     * within 0..5 because getViewTypeCount reports six types.
     */
    private final int TYPE_ITEM_SCORE = 1;
    private final int TYPE_ITEM_COMPARE = 2;
    private final int TYPE_ITEM = 3;
    private final int TYPE_ITEM_FOOTER = 4;
    private final int TYPE_LIST_TITLE = 0;
    private final int TYPE_LIST_NO_MORE_DATA = 5;

    protected Activity mContext;
    protected LayoutInflater mInflater;

    /**
     * Flattened rows shown by the list, rebuilt completely by updateData on every refresh.
     */
    private List<AnalysisListItemVo> mListData = new ArrayList<>();

    /**
     * Last non-null analysis response; refresh keeps the previous one when given null, so headers
     * survive job-only refreshes.
     */
    private CompetitiveAnalysisRespVo mAnalysisRespVo;

    /**
     * Latest job page given to refresh; it alone decides whether the empty footer is added and
     * whether addNoMoreTips applies.
     */
    private AnalysisCompetitiveJobsVo jobsData;

    /**
     * Job entries accumulated across refresh calls; it is cleared only when resetList is true or
     * through clearData or clearItemData.
     */
    private List<CompetitiveListItemVo> itemList;

    private JobItemClickListener mJobItemClickListener;

    protected PageInfo mPageInfo;

    /**
     * The page info is kept only to tag the trace events sent from click handlers and the footer.
     */
    public JobCompetitiveAnalysisAdapter(PageInfo pageInfo, Activity mContext) {
        this.mContext = mContext;
        this.mPageInfo = pageInfo;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setJobItemClickListener(JobItemClickListener mSalaryItemClickListener) {
        this.mJobItemClickListener = mSalaryItemClickListener;
    }

    @Override
    public int getCount() {
        // Counts every row kind, headers and footer included; use getItemViewCount for job rows
        // only.
        if (mListData != null) {
            Logger.dn("lzq", mListData.size() + "");
            return mListData.size();
        }
        return 0;
    }

    //获取ItemView的个数
    public int getItemViewCount() {
        // Counts only TYPE_ITEM rows, e.g. score + compare + title + 7 jobs gives 7, not 10.
        int count = 0;
        if (mListData != null) {
            for (AnalysisListItemVo itemVo : mListData) {
                if (itemVo.getItemType() == TYPE_ITEM) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public AnalysisListItemVo getItem(int i) {
        return mListData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // The holder cast in each branch depends on getItemViewType returning the same type as the
        // recycled view was built for; a mismatch would make the tag cast fail.
        int type = getItemViewType(i);
        AnalysisListItemVo itemVo = mListData.get(i);
        // Score and compare headers are custom views created in code, so the view itself is the
        // holder's only content; binding is skipped when the row carries no data.
        if (type == TYPE_ITEM_SCORE) {
            ScoreViewHolder holder;
            if (convertView == null) {
                AnalysisScoredView scoreHeader = new AnalysisScoredView(mContext);
                convertView = scoreHeader;
                holder = new ScoreViewHolder(scoreHeader);
                convertView.setTag(holder);
            } else {
                holder = (ScoreViewHolder) convertView.getTag();
            }

            if (itemVo.getScoreVo() != null) {
                holder.mScoreHeader.bindScoreData(itemVo.getScoreVo());
            }
        } else if (type == TYPE_ITEM_COMPARE) {
            CompareViewHolder holder;
            if (convertView == null) {
                AnalysisCompareView compareHeader = new AnalysisCompareView(mContext);
                convertView = compareHeader;
                holder = new CompareViewHolder(compareHeader);
                convertView.setTag(holder);
            } else {
                holder = (CompareViewHolder) convertView.getTag();
            }

            if (itemVo.getCompareVo() != null) {
                holder.mCompareHeader.bindData(itemVo.getCompareVo());
            }
        } else if (type == TYPE_LIST_TITLE) {
            ListTitleHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.layout_competitive_list_title_view, null);
                holder = new ListTitleHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ListTitleHolder) convertView.getTag();
            }
        } else if (type == TYPE_ITEM_FOOTER) {
            FooterViewHolder holder;
            if (convertView == null) {
                // Footer, title and no-more layouts are inflated without a parent, while job rows
                // below pass parent with attachToRoot false so their layout params come from the
                // list.
                convertView = mInflater.inflate(R.layout.layout_competitive_empty_view, null);
                holder = new FooterViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (FooterViewHolder) convertView.getTag();
            }
            // The footer text and button depend on the latest page's status, copied into the row
            // by updateData.
            handleFooterView(holder, itemVo.getJobListStatus());
        } else if (type == TYPE_LIST_NO_MORE_DATA) {
            ListNodataHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.layout_competitive_list_no_more, null);
                holder = new ListNodataHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ListNodataHolder) convertView.getTag();
            }
        } else {
            ItemViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.layout_competitive_list_item_view, parent, false);
                holder = new ItemViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }
            // Any type not matched above, including TYPE_ITEM, is bound as a job row.
            handleItemView(holder, itemVo.getItemVo());
        }
        return convertView;
    }

    /**
     * Binds one job row in a fixed order: title, video-interview icon, tags, counts, rankings,
     * suggestion block, row click, job state, then the Ganji block; the icon visibility is set
     * before the tags because addStatusTagView reads it to limit the tag count.
     */
    private void handleItemView(ItemViewHolder holder, CompetitiveListItemVo any) {
        if (holder == null || any == null) {
            return;
        }

        if (holder != null) {
            holder.mTitle.setText(any.getTitle());
        }

        if (holder.mStatusRoot != null) {
            if (any.getIszhimian() == 1) {
                holder.mVideoInterviewIcon.setVisibility(View.VISIBLE);
            } else {
                holder.mVideoInterviewIcon.setVisibility(View.GONE);
            }

        }

        // Containers are cleared even when there are no tags, because a recycled row may still
        // hold another job's tags.
        if (holder.mTagContainer != null) {
            List<CompetitiveListItemTagVo> list = any.getTagList();
            if (list != null && list.size() > 0) {
                addStatusTagView(holder, holder.mTagContainer, list);
            } else {
                holder.mTagContainer.removeAllViews();
            }
        }

        // Browse and delivery counts are formatted into localized templates from string resources.
        if (holder.mScanCount != null) {
            String scanCount = mContext.getString(R.string.str_competivie_scan_title);
            holder.mScanCount.setText(String.format(scanCount, any.getBrowsecnt()));
        }

        if (holder.mResumeCount != null) {
            String resumeCount = mContext.getString(R.string.str_competivie_resume_title);
            holder.mResumeCount.setText(String.format(resumeCount, any.getDelivercnt()));
        }

        if (holder.mScanRanking != null) {
            // An empty rank hides the text with INVISIBLE rather than GONE, so the row keeps its
            // space.
            if (!TextUtils.isEmpty(any.getBrowserank())) {
                String scorePercent = mContext.getString(R.string.str_competivie_compare_outperforming_str);
                holder.mScanRanking.setVisibility(View.VISIBLE);
                holder.mScanRanking.setText(String.format(scorePercent, any.getBrowserank()));
            } else {
                holder.mScanRanking.setVisibility(View.INVISIBLE);
            }

        }

        if (holder.mResumeRanking != null) {
            if (!TextUtils.isEmpty(any.getDeliveraterank())) {
                String resumeRanking = mContext.getString(R.string.str_competivie_compare_post_outperforming_str);
                holder.mResumeRanking.setVisibility(View.VISIBLE);
                holder.mResumeRanking.setText(String.format(resumeRanking, any.getDeliveraterank()));
            } else {
                holder.mResumeRanking.setVisibility(View.INVISIBLE);
            }
        }

        // The suggestion block appears only when the job has suggestion text; the action
        // description below it also needs a guide action.
        if (!TextUtils.isEmpty(any.getSuggestion())) {
            if (holder.mRecommendContainer != null) {
                holder.mRecommendContainer.setVisibility(View.VISIBLE);
            }
            if (holder.mRecommendTitle != null) {
                holder.mRecommendTitle.setText(any.getSuggestion());
            }
            if (holder.mRecommendDes != null && any.getGuideacition() != null) {
                holder.mRecommendDes.setVisibility(View.VISIBLE);
                holder.mRecommendDes.setText(any.getGuideacition().getActionname());
            } else {
                holder.mRecommendDes.setVisibility(View.GONE);
            }
            // The listener is set on each bind so it captures this row's job instead of a recycled
            // one.
            holder.mRecommendContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // isFastClick drops quick repeated taps, so a double tap does not open the
                    // target twice.
                    if (AndroidUtil.isFastClick()) {
                        return;
                    }
                    CompetitiveListItemActionVo actionVo = any.getGuideacition();
                    if (actionVo != null && !TextUtils.isEmpty(actionVo.getActionurl())) {
                        // The slot source is stored statically on JobOverviewActivity before
                        // jumping, so the opened screen can tell the visit came from this list;
                        // nothing happens when the action or its URL is missing.
                        JobOverviewActivity.setsSlotfrom("SourceModifyCompetitiveAnalysisList");
                        RouterPacketHelper.jump(actionVo.getActionurl(), mContext);
                        ZCMTrace.trace(mPageInfo, "bjob_competitve_guide_action_click", actionVo.getActionid() + "", "职位列表", actionVo.getBsGraySrouce());
                    }
                }
            });
        } else {
            if (holder.mRecommendContainer != null) {
                holder.mRecommendContainer.setVisibility(View.GONE);
            }
        }
        // A tap on the whole row hands the bound job to the optional listener; if none is set, the
        // tap is ignored.
        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (AndroidUtil.isFastClick()) {
                    return;
                }

                if (mJobItemClickListener != null) {
                    mJobItemClickListener.onItemClick(any);
                }
            }
        });

        //招聘状态
        holder.mBrandViewHolder.setIconList(any.getIconList());
        // Applies the job's state and business icons to the status views; addStatusTagView has
        // already run, so it read whatever text mStatus held before this call.
        JobStatueSettingHelper.setJobStateAndBusiness(any.getJobstateinfo(), holder.mIconContainer, holder.mStatus, holder.mStatusLayout);

        // The Ganji block is shown only when the Ganji attributes exist and carry a non-empty
        // icon, which becomes a one-element icon list.
        if (any.ganJiAttr != null && !TextUtils.isEmpty(any.ganJiAttr.ganJiIcon)) {
            holder.mGanjiStatusLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(any.ganJiAttr.ganJiIcon)) {
                List<String> iconList = new ArrayList<>();
                iconList.add(any.ganJiAttr.ganJiIcon);
                holder.mGanjiBrandViewHolder.setIconList(iconList);
            }
            JobStatueSettingHelper.setJobStateAndBusiness(any.ganJiAttr.ganJiJobStateInfo, holder.mGanjiIconContainer, holder.mGanjiStatus, holder.mGanjiStatusLayout);

            if (any.ganJiAttr.ganJiBizLabel != null && any.ganJiAttr.ganJiBizLabel.size() > 0) {
                addGanjiStatusTagView(holder, holder.mGanjiTagContainer, any.ganJiAttr.ganJiBizLabel);
            } else {
                holder.mGanjiTagContainer.removeAllViews();
            }
        } else {
            holder.mGanjiStatusLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the tag row, showing at most three tags: two if the status text is non-empty, and
     * one fewer again if the video icon shows.
     */
    private void addStatusTagView(ItemViewHolder holder, ViewGroup container, List<CompetitiveListItemTagVo> list) {
        if (mContext == null) {
            return;
        }
        if (container == null) {
            return;
        }

        if (list == null) {
            return;
        }
        container.removeAllViews();
        // Example: status text present (3 to 2) and video icon visible (2 to 1) with five tags
        // gives one tag; with no status and no icon and two tags, the limit drops to the list
        // size, 2.
        int maxSize = 3;
        if (!TextUtils.isEmpty(holder.mStatus.getText())) {
            maxSize = 2;
        }
        if (holder.mVideoInterviewIcon.getVisibility() == View.VISIBLE) {
            maxSize--;
        }
        if (maxSize <= 0) {
            maxSize = 0;
        }

        if (maxSize >= list.size()) {
            maxSize = list.size();
        }
        // Only the first maxSize entries are checked and empty showTxt entries are skipped without
        // taking later ones, so fewer tags than the limit may appear.
        for (int i = 0; i < maxSize; i++) {
            if (!StringUtils.isEmpty(list.get(i).showTxt)) {
                container.addView(initRecommendView(list.get(i).showTxt));
            }
        }
    }

    /**
     * Same limit rule as addStatusTagView without the video-icon step: three tags, or two when the
     * Ganji status text is non-empty, e.g. four tags with a status give two.
     */
    private void addGanjiStatusTagView(ItemViewHolder holder, ViewGroup container, List<CompetitiveListItemTagVo> tagList) {
        container.removeAllViews();

        int maxSize = 3;
        if (!TextUtils.isEmpty(holder.mGanjiStatus.getText())) {
            maxSize = 2;
        }

        if (maxSize <= 0) {
            maxSize = 0;
        }

        if (maxSize >= tagList.size()) {
            maxSize = tagList.size();
        }

        for (int i = 0; i < maxSize; i++) {
            if (!StringUtils.isEmpty(tagList.get(i).showTxt)) {
                container.addView(initRecommendView(tagList.get(i).showTxt));
            }
        }
    }

    /**
     * Wraps one tag text in a status chip view; callers only pass non-empty text.
     */
    private AnalysisJobStatusView initRecommendView(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        AnalysisJobStatusView view = new AnalysisJobStatusView(mContext);
        view.setValue(text);
        return view;
    }

    /**
     * A status of 1 means only the full-time tip applies; any other status shows the not-published
     * tip with a publish button.
     */
    private void handleFooterView(FooterViewHolder holder, int status) {
        GetAuthForCompany.AuthInfo authInfo = GetAuthForCompany.getLastAuthInfo();
        String desc;
        if (status == 1) {
            desc = mContext.getString(R.string.str_competivie_only_full_time_publish_tip);
        } else {
            desc = mContext.getString(R.string.str_competivie_no_published_tip);
        }
        String btnTxt = mContext.getString(R.string.go_publish);
        // A missing auth info is treated the same as an authenticated company.
        if (authInfo == null || authInfo.entauth) {
            //已认证
            if (status != 1) {
                //显示发布
                holder.mBtn.setVisibility(View.VISIBLE);
                holder.mBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        JobPublishSelectActivity.publishSource = "SourceCompetitiveAnalysis";
                        // Sets the publish source statically before opening the publish selector
                        // for a result, then posts a bus event for publish-guide listeners.
                        ARouter.getInstance().build("/jobpublish/publish_select").navigation(mContext, REQUEST_CODE_PUBLISH_RETURN_FAIL);
                        RxBus.getInstance().postEmptyEvent("publish_guide_notify");
                    }
                });
            } else {
                // For status 1 the button is INVISIBLE rather than GONE, keeping the footer layout
                // stable.
                holder.mBtn.setVisibility(View.INVISIBLE);
            }

        } else {
            //需要认证
            desc = authInfo.msg;
            holder.mBtn.setVisibility(View.VISIBLE);
            ZCMTrace.trace(mPageInfo, "bjob_competitve_auth_show");
            holder.mBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    ZCMTrace.trace(mPageInfo, "bjob_competitve_auth_click");
                    RouterPacketHelper.openAuthList(0).jump(v.getContext());
                }
            });
            btnTxt = "去认证";
        }
        holder.mDes.setText(desc);
        holder.mBtn.setText(btnTxt);
    }

    @Override
    public int getItemViewType(int position) {
        // Row types come from the stored item type; any value outside the known ones is shown as a
        // footer, and an empty list reports TYPE_ITEM.
        if (mListData != null && !mListData.isEmpty()) {
            AnalysisListItemVo itemVo = mListData.get(position);
            if (itemVo.getItemType() == TYPE_ITEM_SCORE) {
                return TYPE_ITEM_SCORE;
            } else if (itemVo.getItemType() == TYPE_ITEM_COMPARE) {
                return TYPE_ITEM_COMPARE;
            } else if (itemVo.getItemType() == TYPE_ITEM) {
                return TYPE_ITEM;
            } else if (itemVo.getItemType() == TYPE_LIST_TITLE) {
                return TYPE_LIST_TITLE;
            } else if (itemVo.getItemType() == TYPE_LIST_NO_MORE_DATA) {
                return TYPE_LIST_NO_MORE_DATA;
            }
            return TYPE_ITEM_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getViewTypeCount() {
        if (mListData != null) {
            for (AnalysisListItemVo itemVo : mListData) {
                if (itemVo.getItemType() == TYPE_ITEM_SCORE ||
                        itemVo.getItemType() == TYPE_ITEM_COMPARE ||
                        itemVo.getItemType() == TYPE_ITEM_FOOTER ||
                        itemVo.getItemType() == TYPE_LIST_TITLE) {
                    continue;
                }
                int type = itemVo.getItemType();
            }
        }
        // ListView needs each type returned by getItemViewType to fall in 0 to count-1; the six
        // ids 0 through 5 fit that range.
        return 6;
    }

    /**
     * 添加没有更多数据提示
     */
    public void addNoMoreTips() {
        // Adds the no-more row only when the latest page had jobs and the last row is not already
        // that marker, so repeated calls do not stack it; with jobs present, mListData holds at
        // least the title row, so size - 1 is a valid index.
        if (jobsData.getList() != null && !jobsData.getList().isEmpty()) {
            if (mListData.get(mListData.size() - 1).getItemType() != TYPE_LIST_NO_MORE_DATA) {
                AnalysisListItemVo mAnalysisListItemVo = new AnalysisListItemVo();
                mAnalysisListItemVo.setItemType(TYPE_LIST_NO_MORE_DATA);
                mListData.add(mAnalysisListItemVo);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * jobsVo must be non-null because its list is read directly. Example: page one with 10 jobs
     * and resetList true gives 10 jobs; page two with 10 and resetList false gives 20, and the
     * rows become score, compare, title, then 20 job rows.
     */
    public void refresh(AnalysisCompetitiveJobsVo jobsVo, CompetitiveAnalysisRespVo response, boolean resetList) {
        this.jobsData = jobsVo;
        if (response != null) {
            this.mAnalysisRespVo = response;
        }

        if (itemList == null) {
            itemList = new ArrayList<>();
        }

        if (resetList) {
            itemList.clear();
        }

        if (jobsVo.getList() != null) {
            itemList.addAll(jobsVo.getList());
        }
        updateData();
    }

    /**
     * Builds rows in display order: score header when a response exists, compare header, title,
     * job rows, then the empty footer; any no-more row is dropped and must be added again with
     * addNoMoreTips.
     */
    private void updateData() {
        Logger.dn("lzq", "updateData");
        if (mListData != null) {
            mListData.clear();
        }

        if (mAnalysisRespVo != null) {
            AnalysisListItemVo itemVo = new AnalysisListItemVo();
            itemVo.setScoreVo(mAnalysisRespVo);
            itemVo.setItemType(TYPE_ITEM_SCORE);
            mListData.add(itemVo);
        }

        if (mAnalysisRespVo != null && mAnalysisRespVo.getComparedata() != null) {
            // A status of 0 means the job has not been analysed yet, so the compare header is left
            // out even when compare data exists.
            if (mAnalysisRespVo.getStatus() == 0) {
                //没有分析过
            } else {
                AnalysisListItemVo itemVo = new AnalysisListItemVo();
                itemVo.setCompareVo(mAnalysisRespVo.getComparedata());
                itemVo.setItemType(TYPE_ITEM_COMPARE);
                mListData.add(itemVo);
            }

        }

        //添加列表头
        AnalysisListItemVo lisItemVo = new AnalysisListItemVo();
        lisItemVo.setItemType(TYPE_LIST_TITLE);
        mListData.add(lisItemVo);

        if (itemList != null && !itemList.isEmpty()) {
            for (CompetitiveListItemVo itemVo : itemList) {
                AnalysisListItemVo listItemVo = new AnalysisListItemVo();
                listItemVo.setItemVo(itemVo);
                listItemVo.setItemType(TYPE_ITEM);
                mListData.add(listItemVo);
            }
        }

        // The footer depends only on the latest page being empty, not on the accumulated itemList,
        // and carries that page's status for handleFooterView.
        if (jobsData != null && (jobsData.getList() == null || jobsData.getList().isEmpty())) {
            AnalysisListItemVo itemVo = new AnalysisListItemVo();
            itemVo.setItemType(TYPE_ITEM_FOOTER);
            itemVo.setJobListStatus(jobsData.getStatus());
            mListData.add(itemVo);
        }
        Logger.dn("lzq", "updateData" + mListData.size());
        notifyDataSetChanged();
    }

    /**
     * Empties rows and accumulated jobs without notifying the list; the stored response and latest
     * page remain, so the next refresh restores the headers.
     */
    public void clearData() {
        if (mListData != null) {
            mListData.clear();
        }
        if (itemList != null) {
            itemList.clear();
        }
    }

    /**
     * Drops only the accumulated jobs; the shown rows change only after the next refresh rebuilds
     * them.
     */
    public void clearItemData() {
        if (itemList != null) {
            itemList.clear();
        }
    }

    /**
     * Caches the job row's subviews; the status views are looked up inside the second-line layout,
     * while the Ganji views come from the row root.
     */
    private class ItemViewHolder {

        private View mRoot;
        private TextView mTitle;
        private TextView mScanRanking;
        private TextView mResumeRanking;
        public IMImageView mVideoInterviewIcon;

        private LinearLayout mTagContainer;
        private ConstraintLayout mRecommendContainer;
        private TextView mRecommendTitle;
        private TextView mRecommendDes;
        private TextView mScanCount;
        private TextView mResumeCount;

        public View mStatusLayout;
        private LinearLayout mIconContainer;
        public IMTextView mStatus;
        private LinearLayout mStatusRoot;
        private JobBrandIconViewHolder mBrandViewHolder;

        public View mGanjiStatusLayout;
        private LinearLayout mGanjiTagContainer;
        public LinearLayout mGanjiIconContainer;
        public IMTextView mGanjiStatus;
        private JobBrandIconViewHolder mGanjiBrandViewHolder;

        public ItemViewHolder(View view) {
            mTitle = view.findViewById(R.id.tv_item_title);

            mTagContainer = view.findViewById(R.id.ll_suggest_container);
            mScanCount = view.findViewById(R.id.tv_item_scan_count);
            mResumeCount = view.findViewById(R.id.tv_item_resume_count);
            mScanRanking = view.findViewById(R.id.tv_item_scan_ranking);
            mResumeRanking = view.findViewById(R.id.tv_item_resume_ranking);

            mRecommendContainer = view.findViewById(R.id.fl_item_recommend_container);
            mRecommendTitle = view.findViewById(R.id.tv_item_recommend_title);
            mRecommendDes = view.findViewById(R.id.tv_item_recommend_des);

            // The status text, icon container and video icon are only found when the second-line
            // layout exists; the brand icon holder is built from the icon container found there.
            mStatusRoot = view.findViewById(R.id.second_line_layout);
            if (mStatusRoot != null) {
                mStatusLayout = mStatusRoot.findViewById(R.id.job_job_mananger_item_state_layout);
                mIconContainer = mStatusRoot.findViewById(R.id.job_job_manager_icon_container);
                mBrandViewHolder = new JobBrandIconViewHolder(mIconContainer, view.getContext());
                mStatus = mStatusRoot.findViewById(R.id.job_job_mananger_item_state_txt);
                mVideoInterviewIcon = mStatusRoot.findViewById(R.id.job_job_mananger_item_videointerview_icon);
            }

            mGanjiTagContainer = mStatusRoot.findViewById(R.id.ganji_tag_container);
            mGanjiStatusLayout = view.findViewById(R.id.ganji_item_state_layout);
            mGanjiIconContainer = view.findViewById(R.id.ganji_manager_icon_container);
            mGanjiStatus = view.findViewById(R.id.ganji_mananger_item_state_txt);
            mGanjiBrandViewHolder = new JobBrandIconViewHolder(mGanjiIconContainer, view.getContext());

            mRoot = view;
        }
    }

    /**
     * Holds the title view only, because the title row has nothing to bind.
     */
    private class ListTitleHolder {

        View mView;

        public ListTitleHolder(View view) {
            mView = view;
        }
    }

    /**
     * Keeps the footer's description and button, which handleFooterView rewrites on every bind.
     */
    private class FooterViewHolder {
        TextView mDes;
        TextView mBtn;

        public FooterViewHolder(View view) {
            mDes = view.findViewById(R.id.tv_empty_des);
            mBtn = view.findViewById(R.id.tv_empty_btn);
        }
    }

    private class ListNodataHolder {

        View mView;

        public ListNodataHolder(View view) {
            mView = view;
        }
    }

    private class CompareViewHolder {
        AnalysisCompareView mCompareHeader;

        public CompareViewHolder(AnalysisCompareView compareHeader) {
            mCompareHeader = compareHeader;
        }
    }

    private class ScoreViewHolder {
        AnalysisScoredView mScoreHeader;

        public ScoreViewHolder(AnalysisScoredView scoreHeader) {
            mScoreHeader = scoreHeader;
        }
    }

    /**
     * Receives the job of a tapped row; set it through setJobItemClickListener.
     */
    public interface JobItemClickListener {
        void onItemClick(CompetitiveListItemVo vo);
    }
}
