/*
 * Shows one titled group of PublishActionListVo tags as wrapping views, with two selection modes
 * chosen by maxSelectNum. With a cap of 1, a tap flips the tapped tag and clears all others. With
 * a larger cap, a tap toggles the tapped tag unless the cap has been reached, in which case maxStr
 * is shown as a toast. setPublishActionList replaces the list and rebuilds one view per item,
 * tagged with its position, and the group's change listener uses that tag to find the item. Each
 * handled tap sends a fixed trace event and then calls the TagClick.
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
import com.dortefen.client.module.number.NRPublish.manager.NRTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.PublishActionListVo;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.view.toast.IMCustomToast;
import com.dortefen.client.module.number.publish.view.widgets.expandablecellview.callback.OnTagChangeListener;
import com.dortefen.client.module.number.publish.view.widgets.expandablecellview.view.AutoBreakUpdateViewGroup;

import java.util.ArrayList;
import java.util.List;

public class NRTagsView extends LinearLayout implements ITracePage {

    public TextView titleTv;
    public TextView titleMustTv;
    private AutoBreakUpdateViewGroup tagsViewGroup;
    private List<PublishActionListVo> voList = new ArrayList<>();
    private Context mContext;
    private int maxSelectNum = 1;
    /**
     * Built once, when the field is initialized, from the starting cap of 1. setMaxSelectNum does
     * not rebuild it, so a different cap needs setMaxTips for matching text.
     */
    private String maxStr = "只能选择" + maxSelectNum + "项标签";
    private TagClick tagClick;

    public NRTagsView(Context context) {
        this(context, null);
    }

    public NRTagsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NRTagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        inflate(context, R.layout.cm_number_publish_publish_tags_item_nr, this);
    }

    public interface TagClick {
        void click(PublishActionListVo vo);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleTv = (TextView) findViewById(R.id.number_publish_tags_title_tv);
        titleMustTv = (TextView) findViewById(R.id.number_publish_tags_title_must_tv);
        tagsViewGroup = (AutoBreakUpdateViewGroup) findViewById(R.id.number_publish_tags_view_group_view);
    }

    public void setTagClick(TagClick tagClick) {
        this.tagClick = tagClick;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public void setMaxTips(String maxTips) {
        this.maxStr = maxTips;
    }

    /**
     * isChoose picks the colors. True uses the d1 font color and hides the required marker. False
     * uses d2 for both title and marker and shows the marker. An empty title hides both.
     */
    public void setTitleTv(String text, boolean isChoose) {
        if (titleTv == null) {
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            titleTv.setText(text);

            if (Boolean.TRUE.equals(isChoose)) {
                titleTv.setTextColor(mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
                titleMustTv.setVisibility(GONE);
            } else {
                titleTv.setTextColor(mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d2_color));
                titleMustTv.setTextColor(mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d2_color));
                titleMustTv.setVisibility(VISIBLE);
            }

            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
            titleMustTv.setVisibility(View.GONE);
        }
    }

    public void setPublishActionList(List<PublishActionListVo> data) {

        // data must not be null. An empty list clears the previous tags, so a recycled row does not
        // keep another group's tags.
        voList = data;
        addSysViewData();
    }

    private void addSysViewData() {
        if (tagsViewGroup == null) {
            return;
        }

        // Previous tag views are cleared first, so a rebuild does not add duplicates after the old
        // ones.
        tagsViewGroup.clearAllViews();

        tagsViewGroup.setTagChangeListenter(new OnTagChangeListener<View>() {
            @Override
            public void onTagChange(View view, int status) {
                switch (status) {
                    // Only status 2 is handled; the view's tag is read back as the item's position
                    // in voList.
                    case 2:
                        int index = (int) view.getTag();
                        if (index >= 0) {
                            PublishActionListVo vo = voList.get(index);
                            if (vo != null) {
                                // A cap of 0 or less ignores taps entirely: no toggle, no trace
                                // and no callback.
                                if (maxSelectNum > 0) {
                                    // Single mode skips the cap check, because
                                    // checkSingleTagSelect never leaves more than one tag enabled.
                                    if (maxSelectNum == 1) {
                                        checkSingleTagSelect(index);
                                    } else {
                                        // Uses the count-plus-one from getSystemSelect. With cap 3
                                        // and 3 enabled, 4 > 3 blocks a fourth tag, while tapping
                                        // an enabled tag still turns it off.
                                        if (getSystemSelect() > maxSelectNum && !voList.get(index).isEnable()) {
                                            IMCustomToast.makeText(mContext, maxStr, 2000, 3);
                                            return;
                                        }
                                        voList.get(index).changeEnable();
                                        // In multi mode only the tapped view is restyled; the
                                        // other items' flags are untouched.
                                        View updateView = tagsViewGroup.getUpdateView(index);
                                        checkTagSelect(voList.get(index), updateView);
                                    }

                                    if (mContext != null) {
                                        // Sent for every handled tap, including deselections and
                                        // single-mode changes, and it carries no tag details.
                                        NRTrace.build(NRTagsView.this, "zp_publish_template_pop_tag_click", "zp_b_step_publish").trace();
                                    }
                                    if (tagClick != null) {
                                        // Receives the item after its flag has changed, so
                                        // isEnable tells whether this tap selected or cleared it.
                                        tagClick.click(vo);
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        });

        for (int i = 0; i < voList.size(); i++) {
            PublishActionListVo vo = voList.get(i);
            // Each item gets its list position both as index and as view tag, which is how the
            // listener maps a tapped view back into voList.
            vo.setIndex(i);
            View view = LayoutInflater.from(tagsViewGroup.getContext()).inflate(R.layout.cm_number_publish_list_tag_item, null);
            TextView textView = view.findViewById(R.id.layout_tag_content);
            ImageView imageView = view.findViewById(R.id.layout_tag_select_btn);
            if (textView != null && !TextUtils.isEmpty(vo.dataName)) {
                textView.setText(vo.dataName);
                textView.setSelected(vo.isEnable());
                // If the image view is missing, only the check mark is skipped; the text is still
                // styled.
                if (imageView != null) {
                    if (vo.isEnable()) {
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                }
            }
            tagsViewGroup.addViewWithTag(view, vo.getIndex());
        }
    }

    private void checkTagSelect(PublishActionListVo vo, View view) {
        if (view == null || vo == null) {
            return;
        }

        TextView textView = view.findViewById(R.id.layout_tag_content);
        if (textView != null) {
            textView.setSelected(vo.isEnable());
        }

        ImageView imageView = view.findViewById(R.id.layout_tag_select_btn);
        if (imageView != null) {
            if (vo.isEnable()) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Walks every item. The tapped one flips, so a second tap on the selected tag clears it and
     * leaves none selected, and all others are set to false. For example, with items 0 and 2
     * enabled, tapping 1 leaves only 1 enabled. Items whose view getUpdateView does not return
     * still have their flags changed.
     */
    private void checkSingleTagSelect(int index) {
        for (int i = 0; i < voList.size(); i++) {
            PublishActionListVo vo = voList.get(i);
            View updateView = tagsViewGroup.getUpdateView(i);
            if (i == index) {
                vo.changeEnable();
            } else {
                vo.setEnable(false);
            }
            if (updateView != null) {
                TextView textView = updateView.findViewById(R.id.layout_tag_content);
                if (textView != null) {
                    textView.setSelected(vo.isEnable());
                }
                ImageView imageView = updateView.findViewById(R.id.layout_tag_select_btn);
                if (imageView != null) {
                    if (vo.isEnable()) {
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Counts enabled items plus one, so an empty list returns 1 and three enabled items return 4.
     */
    private int getSystemSelect() {
        int rets = 1;
        if (voList == null) {
            return rets;
        }
        int size = voList.size();

        for (int i = 0; i < size; i++) {
            if (voList.get(i).isEnable()) {
                rets++;
            }
        }

        return rets;
    }

    @Override
    public String getTracePageName() {
        // Builds a new PageInfo from the context on each call to give the trace page name.
        PageInfo pageInfo = new PageInfo(mContext);
        return pageInfo.toPageInfoName();
    }
}
