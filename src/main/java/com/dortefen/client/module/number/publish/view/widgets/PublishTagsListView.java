/*
 * Renders a titled list of selectable tags with a cap on how many may be chosen.
 * setPublishActionList stores the items and addSysViewData rebuilds one item view per entry in the
 * AutoBreakUpdateViewGroup and registers a click listener. Each accepted click flips the item's
 * enable flag, restyles its view through checkTagSelect, sends a trace event and hands the item to
 * the optional TagClick callback. The items' enable flags are the shared state: they are what gets
 * drawn and what getSystemSelect counts against maxSelectNum.
 */
package com.dortefen.client.module.number.publish.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.PublishActionTagListVo;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.view.toast.IMCustomToast;
import com.dortefen.client.module.number.publish.view.widgets.expandablecellview.callback.OnTagChangeListener;
import com.dortefen.client.module.number.publish.view.widgets.expandablecellview.view.AutoBreakUpdateViewGroup;
import com.dortefen.hrg.utils.json.JsonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PublishTagsListView extends LinearLayout implements ITracePage {
    private Context mContext;
    public TextView titleTv;
    public TextView titleTvMust;
    public TextView titleLimitTv;
    private AutoBreakUpdateViewGroup tagsViewGroup;
    private List<PublishActionTagListVo> voList = new ArrayList<>();
    /**
     * Zero or less makes every tag click a no-op; the value also fills the toast text from
     * getMaxStr.
     */
    private int maxSelectNum = 1;

    public PublishTagsListView(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        inflate(mContext,R.layout.cm_number_publish_publish_skill_item,this);

    }

    public PublishTagsListView(Context context) {
        this(context,null);
    }

    public PublishTagsListView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public void setTagClick(TagClick tagClick) {
        this.tagClick = tagClick;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleTv = findViewById(R.id.number_publish_tags_title_tv);
        titleLimitTv= findViewById(R.id.number_publish_tags_title_limit);
        titleTvMust= findViewById(R.id.number_publish_tags_title_must);
        tagsViewGroup = findViewById(R.id.number_publish_tags_view_group_view);
    }

    public void setLimit(String limit){
        if (TextUtils.isEmpty(limit)){
            titleLimitTv.setVisibility(GONE);
        }else{
            titleLimitTv.setVisibility(VISIBLE);
            titleLimitTv.setText(limit);
        }
    }
    public void setMaxSelectNum(int maxSelectNum){
        this.maxSelectNum = maxSelectNum;
    }

    /**
     * Built per call, so it follows the latest setMaxSelectNum.
     */
    public String getMaxStr(){
        return "最多选择"+ maxSelectNum + "个选项";
    }

    public void setTitleTv(String title){
        if (titleTv == null) {
            return;
        }
        if(!TextUtils.isEmpty(title)){
            titleTv.setText(title);
            titleTv.setVisibility(VISIBLE);
        }else{
            titleTv.setVisibility(GONE);
        }
    }

    public void setMust(boolean bool) {
        if (titleTvMust ==null){
            return;
        }
        titleTvMust.setVisibility(bool? VISIBLE : GONE);
    }

    /**
     * An empty list keeps the current items and only rebuilds their views; a null list throws on
     * isEmpty. The list is kept by reference, so the caller's items see the enable flags toggled
     * by clicks.
     */
    public void setPublishActionList(List<PublishActionTagListVo> voList){
        if (!voList.isEmpty()){
            this.voList = voList;
        }
        addSysViewData();
    }

    private void addSysViewData(){
        // Returns before building when onFinishInflate never found the group, such as for a view
        // created in code.
        if (tagsViewGroup == null) {
            return;
        }
        tagsViewGroup.clearAllViews();

        tagsViewGroup.setTagChangeListenter(new OnTagChangeListener<View>() {
            @Override
            public void onTagChange(View tag, int changeType) {
                // 2: tag clicked
                if(changeType == 2){
                    // The tag is read back as the item's list position; the build loop below
                    // passes each view to addViewWithTag with the index that setIndex has just
                    // assigned.
                    int index =  (int) tag.getTag();
                    if (index>=0){
                        PublishActionTagListVo vo = voList.get(index);
                        if (vo == null || maxSelectNum <= 0){
                            return;
                        }
                        // Example with maxSelectNum 2: two already selected gives 3 > 2, so an
                        // unselected tag is refused with the toast, while a selected tag skips
                        // this check and is deselected.
                        if (getSystemSelect() > maxSelectNum && vo.isEnable() == false){
                            IMCustomToast.makeText(mContext,getMaxStr(),2000, 3);
                            return;
                        }
                        vo.changeEnable();
                        // Only the tapped view is restyled; the other item views are left as they
                        // are.
                        View mView = tagsViewGroup.getUpdateView(index);
                        checkTagSelect(vo,mView);
                        if(mContext != null){
                            // LinkedHashMap keeps tag_id before tag_name in the JSON placed in the
                            // trace's ex1 field.
                            LinkedHashMap<String,String> map = new LinkedHashMap<>();
                            map.put("tag_id", vo.dataValue);
                            map.put("tag_name", vo.dataName);
                            ZpTrace.build(PublishTagsListView.this,"b_position_release_jinengyaoqiu_click","zp_b_publish")
                                    .withEx1(JsonUtils.toJson(map)).trace();
                        }
                        // Without a callback the click is still toggled and traced.
                        if (tagClick!=null){
                            tagClick.click(vo);
                        }
                    }
                }
            }
        });

        for (int i = 0; i < voList.size(); i++) {
            PublishActionTagListVo vo=voList.get(i);
            vo.setIndex(i);
            // Inflated with no parent, so layout parameters for the item's root are not created
            // here.
            View  view= LayoutInflater.from(tagsViewGroup.getContext()).inflate(R.layout.cm_number_publish_skill_ltag_item, null);
            TextView contentTv = view.findViewById(R.id.layout_tag_content);
            ImageView select = view.findViewById(R.id.layout_tag_select_btn);
            // Items with an empty dataName still get a view, but its text, selected state and
            // check icon stay at the layout defaults.
            if (contentTv != null && !TextUtils.isEmpty(vo.dataName)) {
                contentTv.setText(vo.dataName);
                contentTv.setSelected(vo.isEnable());
                if (vo.isEnable()){
                    select.setVisibility(VISIBLE);
                }else {
                    select.setVisibility(GONE);
                }
            }

            tagsViewGroup.addViewWithTag(view, vo.getIndex());
        }
    }

    private void checkTagSelect(PublishActionTagListVo vo,View mView) {
        if(mView ==null || vo ==null){
            return ;
        }
        TextView contentTv = mView.findViewById(R.id.layout_tag_content);
        if (contentTv != null ) {
            contentTv.setSelected(vo.isEnable());
        }
        ImageView select = mView.findViewById(R.id.layout_tag_select_btn);
        if (select!=null){
            if (vo.isEnable()){
                select.setVisibility(VISIBLE);
            }else {
                select.setVisibility(GONE);
            }
        }

    }

    /**
     * Starts at 1 so the result is the selection count after one more tag is chosen: with a cap of
     * 1 and none selected it yields 1, which passes the check, and with one selected it yields 2,
     * which blocks a new selection. A null list yields 1.
     */
    private int getSystemSelect() {
        if (voList ==null) return 1;
        int size = voList.size();
        int selectCount= 1; //增加一个判断点
        for (int i = 0; i <size ; i++) {
            if (voList.get(i).isEnable()){
                selectCount ++;
            }
        }
        return selectCount;
    }

    private TagClick tagClick;

    /**
     * Trace events built with this view use the page name derived from the hosting context.
     */
    @Override
    public String getTracePageName() {
        return new PageInfo(mContext).toPageInfoName();
    }

    public interface TagClick{
        void  click(PublishActionTagListVo vo);
    }

}
