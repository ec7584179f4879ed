/*
 * Renders one titled group of job tags as wrapping tag views and lets the user toggle tags up to a
 * selection cap. setPublishActionList stores the list and rebuilds the child views, tagging each
 * view with its list position. The group's change listener maps a tapped view back to that
 * position, toggles the item's enable flag, restyles the view, sends a trace event with the tag id
 * and name, and calls the TagClick.
 */
package com.dortefen.client.module.number.NRPublish.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.client.module.number.NRPublish.bean.jobTag.JobTagVo;
import com.dortefen.client.module.number.NRPublish.manager.NRTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.view.toast.IMCustomToast;
import com.dortefen.client.module.number.publish.view.widgets.expandablecellview.callback.OnTagChangeListener;
import com.dortefen.client.module.number.publish.view.widgets.expandablecellview.view.AutoBreakUpdateViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class NRPublishTagsListView extends LinearLayout implements ITracePage {

    public TextView titleTv;
    public TextView titleTvMust;
    public TextView titleLimitTv;
    private AutoBreakUpdateViewGroup tagsViewGroup;
    private List<JobTagVo.TagItemVo> voList = new ArrayList<>();
    private Context mContext;
    /**
     * Upper bound on enabled tags. A value of 0 or less turns off toggling entirely, because the
     * tap handler only acts when the value is positive.
     */
    private int maxSelectNum = 1;
    private TagClick tagClick;

    public NRPublishTagsListView(Context context) {
        this(context, null);
    }

    public NRPublishTagsListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NRPublishTagsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        inflate(context, R.layout.cm_number_nr_publish_publish_skill_item, this);

    }

    public void setTagClick(TagClick tagClick) {
        this.tagClick = tagClick;
    }

    public interface TagClick {
        void click(JobTagVo.TagItemVo vo);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleTv = (TextView) findViewById(R.id.number_publish_tags_title_tv);
        titleLimitTv = (TextView) findViewById(R.id.number_publish_tags_title_limit);
        titleTvMust = (TextView) findViewById(R.id.number_publish_tags_title_must);
        tagsViewGroup = (AutoBreakUpdateViewGroup) findViewById(R.id.number_publish_tags_view_group_view);
    }

    public void setLimit(String limitText) {
        // Null or empty text hides the limit label instead of showing a blank one.
        if (TextUtils.isEmpty(limitText)) {
            titleLimitTv.setVisibility(GONE);
        } else {
            titleLimitTv.setVisibility(VISIBLE);
            titleLimitTv.setText(limitText);
        }
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public String getMaxStr() {
        // Reads maxSelectNum at call time, so the toast text follows the latest setMaxSelectNum.
        return "最多选择" + maxSelectNum + "个选项";
    }

    public void setTitleTv(String text) {
        if (titleTv == null) {
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            titleTv.setText(text);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
    }

    public void setMust(boolean isMust) {
        if (titleTvMust == null) {
            return;
        }
        titleTvMust.setVisibility(isMust ? View.VISIBLE : View.GONE);
    }

    /**
     * data must not be null. An empty list keeps the previous items and rebuilds the views from
     * them, so the group goes on showing its earlier tags.
     */
    public void setPublishActionList(List<JobTagVo.TagItemVo> data) {

        if (!data.isEmpty()) {
            voList = data;
        }
        addSysViewData();
    }

    private void addSysViewData() {
        if (tagsViewGroup == null) {
            return;
        }

        // Old tag views are cleared before one view per item is added again, so repeated calls do
        // not stack duplicate tag views.
        tagsViewGroup.clearAllViews();

        tagsViewGroup.setTagChangeListenter(new OnTagChangeListener<View>() {
            @Override
            public void onTagChange(View view, int status) {
                switch (status) {
                    // Only status 2 is handled; any other status leaves the items unchanged.
                    case 2:
                        // The view's tag is read as a position in voList, the same value the loop
                        // below passes to addViewWithTag. Negative values are ignored.
                        int index = (int) view.getTag();
                        if (index >= 0) {
                            JobTagVo.TagItemVo vo = voList.get(index);
                            if (vo != null) {
                                if (maxSelectNum > 0) {
                                    // getSystemSelect returns the enabled count plus one, so a new
                                    // selection is refused once the count has reached the cap.
                                    // With cap 3 and 3 enabled, 4 > 3 and tapping an unselected
                                    // tag only shows the toast. With 2 enabled, 3 is not above 3
                                    // and the tap succeeds. Tapping an already enabled tag always
                                    // clears it.
                                    if (getSystemSelect() > maxSelectNum && !vo.getEnable()) {
                                        IMCustomToast.makeText(mContext, getMaxStr(), 2000, 3);
                                        return;
                                    }
                                    vo.changeEnable();
                                    // Only the tapped view is restyled; the other views keep their
                                    // look because their flags did not change.
                                    View updateView = tagsViewGroup.getUpdateView(index);
                                    checkTagSelect(vo, updateView);

                                    if (mContext != null) {
                                        // The trace parameters keep insertion order: tag_id, then
                                        // tag_name.
                                        LinkedHashMap map = new LinkedHashMap<>();
                                        map.put("tag_id", vo.getEntityId());
                                        map.put("tag_name", vo.getEntityName());
                                        NRTrace.build(NRPublishTagsListView.this,
                                                "b_position_release_jinengyaoqiu_click",
                                                "zp_b_step_publish", map).trace();
                                    }
                                    if (tagClick != null) {
                                        tagClick.click(vo);
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        });

        // setIndex writes each position back into the list items. That index becomes the view tag
        // that the listener reads.
        for (int i = 0; i < voList.size(); i++) {
            JobTagVo.TagItemVo vo = voList.get(i);
            vo.setIndex(i);
            View view = LayoutInflater.from(tagsViewGroup.getContext()).inflate(R.layout.cm_number_publish_skill_ltag_item, null);
            TextView textView = view.findViewById(R.id.layout_tag_content);
            ImageView imageView = view.findViewById(R.id.layout_tag_select_btn);
            // An item with an empty name still gets a view, and with it a slot and an index, but
            // the view keeps the layout's default text and state.
            if (textView != null && !TextUtils.isEmpty(vo.getEntityName())) {
                textView.setText(vo.getEntityName());
                textView.setSelected(vo.getEnable());
                if (vo.getEnable()) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
            tagsViewGroup.addViewWithTag(view, vo.getIndex());
        }
    }

    private void checkTagSelect(JobTagVo.TagItemVo vo, View view) {
        if (view == null || vo == null) {
            return;
        }

        TextView textView = view.findViewById(R.id.layout_tag_content);
        if (textView != null) {
            textView.setSelected(vo.getEnable());
        }

        ImageView imageView = view.findViewById(R.id.layout_tag_select_btn);
        if (imageView != null) {
            if (vo.getEnable()) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Starts at 1 rather than 0, and a null list returns 1. For example, two enabled items out of
     * five return 3.
     */
    private int getSystemSelect() {
        int rets = 1;
        if (voList == null) {
            return rets;
        }
        int size = voList.size();

        for (int i = 0; i < size; i++) {
            if (voList.get(i).getEnable()) {
                rets++;
            }
        }

        return rets;
    }

    @Override
    public String getTracePageName() {
        PageInfo pageInfo = new PageInfo(mContext);
        return pageInfo.toPageInfoName();
    }
}
