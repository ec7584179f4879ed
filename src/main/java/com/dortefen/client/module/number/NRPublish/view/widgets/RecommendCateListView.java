/*
 * Shows a title and a group of recommended job-category tags, one for each item in the list given
 * to setCateItemList, and reports a tapped item through the TagClick callback. The constructor
 * inflates the layout, but the title and the tag container are looked up only in onFinishInflate,
 * so the tag methods work only after inflation has finished. Each call to setCateItemList rebuilds
 * every tag from the stored list. Each tag view carries its list position, which the click
 * listener uses to find the item again.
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
import com.dortefen.client.module.number.NRPublish.bean.cate.PublishCateVo;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.utils.TextViewUtil;
import com.dortefen.client.module.number.publish.view.widgets.expandablecellview.callback.OnTagChangeListener;
import com.dortefen.client.module.number.publish.view.widgets.expandablecellview.view.AutoBreakUpdateViewGroup;
import com.dortefen.hrg.zpwidgets.ShapeTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RecommendCateListView extends LinearLayout implements ITracePage {

    public String buryingPointKey;
    private TagClick tagClick;
    public TextView titleTv;
    private AutoBreakUpdateViewGroup tagsViewGroup;
    private List<PublishCateVo.CateItemVo> voList = new ArrayList<>();
    /**
     * Caps how many options may be chosen. getMaxStr puts this value into the hint text, and a
     * value of zero or less makes taps report nothing.
     */
    private int maxSelectNum = 1;

    private Context mContext;
    public RecommendCateListView(Context context) {
        this(context, null);
    }

    public RecommendCateListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendCateListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // Inflates the layout with this view as its parent. The child lookups run later in
        // onFinishInflate, so titleTv and tagsViewGroup stay null until then.
        inflate(context, R.layout.cm_number_publish_recommend_cate, this);
    }

    public void setTagClick(TagClick tagClick) {
        this.tagClick = tagClick;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleTv = findViewById(R.id.tv_hot_recommend_title);
        tagsViewGroup = findViewById(R.id.number_publish_tags_view_group_view);
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public interface TagClick{
        void click(PublishCateVo.CateItemVo cateItemVo);
    }

    /**
     * For a maxSelectNum of 3, this returns the Chinese hint meaning "choose at most 3 options".
     */
    public String getMaxStr() {
        return "最多选择" + maxSelectNum + "个选项";
    }

    public void setTitleTv(String text) {
        TextViewUtil.setText(titleTv,text);
    }

    public String getTitleStr() {
        return titleTv.getText().toString();
    }

    /**
     * 设置推荐岗位列表
     * @param voList 选项列表详细信息
     **/
    public void setCateItemList(List<PublishCateVo.CateItemVo> voList) {
        // An empty list keeps the items stored earlier, and the tags are still rebuilt from them.
        // The argument must not be null.
        if (!voList.isEmpty()) {
            this.voList = voList;
        }
        addSysViewData();
    }

    /**
     * 将推荐岗位item填入布局
     **/
    private void addSysViewData() {
        // Nothing is built while the tag container is unset, which is the case until
        // onFinishInflate has run.
        if (tagsViewGroup == null) {
            return;
        }
        //每次重新添加的时候清空已有的标签
        tagsViewGroup.clearAllViews();
        tagsViewGroup.setTagChangeListenter(new OnTagChangeListener<View>() {
            @Override
            public void onTagChange(View anObject, int operate) {
                // 2 为点击标签
                if (operate == 2) {
                    // The tag holds the position set in the loop below, so tag 2 maps to
                    // voList.get(2) of the list that is current when the tap happens.
                    int index = (int) anObject.getTag();
                    if (index >= 0) {
                        PublishCateVo.CateItemVo cateItemVo = voList.get(index);
                        if (cateItemVo == null || maxSelectNum <= 0) {
                            return;
                        }
                        if (tagClick != null){
                            tagClick.click(cateItemVo);
                        }
                    }
                }
            }
        });
        for (int i = 0; i < voList.size(); i++){
            PublishCateVo.CateItemVo cateItemVo = voList.get(i);
            // Writes the position back into the item so that the item and its view tag agree; for
            // example, the third item gets index 2.
            cateItemVo.setIndex(i);
            View view = LayoutInflater.from(tagsViewGroup.getContext())
                    .inflate(R.layout.cm_number_publish_recommend_cate_item, null);
            ShapeTextView layoutTagContent = view.findViewById(R.id.layout_tag_content);
            ImageView iconFreeChannelImg = view.findViewById(R.id.iv_free);
            if (layoutTagContent != null && !TextUtils.isEmpty(cateItemVo.getCateName())) {
                layoutTagContent.setText(cateItemVo.getCateName());
                // The free icon shows only when the flag equals 1, and INVISIBLE still reserves
                // the icon's space. Items with an empty name skip this step and keep the layout's
                // defaults.
                iconFreeChannelImg.setVisibility(Objects.equals(cateItemVo.getFreeChannelFlag(),1) ? VISIBLE : INVISIBLE);
            }
            tagsViewGroup.addViewWithTag(view, cateItemVo.getIndex());
        }

    }

    @Override
    public String getTracePageName() {
        return new PageInfo(mContext).toPageInfoName();
    }
}
