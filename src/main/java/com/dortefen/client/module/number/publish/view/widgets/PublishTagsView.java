/*
 * Renders a titled group of selectable tags in one of two modes, chosen by maxSelectNum.
 * setPublishActionList stores the items, and addSysViewData rebuilds one item view per entry and
 * registers a click listener. With a cap of 1, a click goes through checkSingleTagSelect, which
 * toggles the tapped item and clears every other one. A larger cap toggles only the tapped item,
 * after checking the count from getSystemSelect. The items' enable flags are the shared state that
 * drawing and counting both read, and every accepted click is traced.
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
import com.dortefen.client.module.number.publish.bean.PublishActionListVo;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.view.toast.IMCustomToast;
import com.dortefen.client.module.number.publish.view.widgets.expandablecellview.callback.OnTagChangeListener;
import com.dortefen.client.module.number.publish.view.widgets.expandablecellview.view.AutoBreakUpdateViewGroup;

import java.util.ArrayList;
import java.util.List;

public class PublishTagsView extends LinearLayout implements ITracePage {
    private Context mContext;
    public TextView titleTv;
    private AutoBreakUpdateViewGroup tagsViewGroup;
    private List<PublishActionListVo> voList = new ArrayList<>();
    private int maxSelectNum = 1;  //设置默认是单选

    public PublishTagsView(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        inflate(mContext,R.layout.cm_number_publish_publish_tags_item,this);
    }

    public PublishTagsView(Context context) {
        this(context,null);
    }

    public PublishTagsView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleTv = findViewById(R.id.number_publish_tags_title_tv);
        tagsViewGroup = findViewById(R.id.number_publish_tags_view_group_view);
    }

    public void setMaxSelectNum(int maxSelectNum){
        this.maxSelectNum = maxSelectNum;
    }
    /**
     * Initialized when the object is built, while maxSelectNum still holds its default 1, so
     * setMaxSelectNum does not change this text; setMaxTips replaces it.
     */
    private String maxStr= "只能选择"+ maxSelectNum + "项标签";
    public void setMaxTips(String tips){
        this.maxStr = tips;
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

    /**
     * voList must not be null. An empty list clears the previous items.
     */
    public void setPublishActionList(List<PublishActionListVo> voList){

        // The list is kept by reference, so clicks change the enable flags in the caller's items.
        this.voList = voList;
        addSysViewData();
    }

    private void addSysViewData(){
        // Returns before building when onFinishInflate has not found the group.
        if (tagsViewGroup == null) {
            return;
        }
        tagsViewGroup.clearAllViews();

        tagsViewGroup.setTagChangeListenter(new OnTagChangeListener<View>() {
            @Override
            public void onTagChange(View tag, int changeType) {
                // 2: tag clicked
                if(changeType == 2){
                    int index =  (int) tag.getTag();
                    if (index>=0 && voList.get(index) !=null){
                        // A cap of zero or less ignores every click and sends no trace.
                        if (maxSelectNum > 0){
                            if (maxSelectNum == 1){
                                // Single-select mode shows no limit toast: tapping the selected
                                // tag clears it, and tapping another moves the selection.
                                checkSingleTagSelect(index);
                            }else {

                                // The count includes the prospective new tag. With a cap of 3 and
                                // three selected it is 4, so a fourth unselected tag is refused,
                                // while selected tags can always be tapped off.
                                if (getSystemSelect() > maxSelectNum && voList.get(index).isEnable() == false){
                                    IMCustomToast.makeText(mContext,maxStr,2000, 3);
                                    return;
                                }
                                voList.get(index).changeEnable();
                                View mView = tagsViewGroup.getUpdateView(index);
                                checkTagSelect(voList.get(index),mView);
                            }
                            // Reached after changes in both single and multi mode; the refused
                            // case has already returned and is not traced.
                            if(mContext != null){
                                ZpTrace.build(PublishTagsView.this,"zp_publish_template_pop_tag_click","zp_b_publish").trace();
                            }
                        }
                    }
                }
            }
        });

        for (int i = 0; i < voList.size(); i++) {
            PublishActionListVo vo=voList.get(i);
            vo.setIndex(i);
            View  view= LayoutInflater.from(tagsViewGroup.getContext()).inflate(R.layout.cm_number_publish_list_tag_item, null);
            TextView contentTv = view.findViewById(R.id.layout_tag_content);
            ImageView select = view.findViewById(R.id.layout_tag_select_btn);
            // Items with an empty dataName get views with layout-default text and styling.
            if (contentTv != null && !TextUtils.isEmpty(vo.dataName)) {
                contentTv.setText(vo.dataName);
                contentTv.setSelected(vo.isEnable());
                if (select != null ){
                    if (vo.isEnable()){
                        select.setVisibility(VISIBLE);
                    }else {
                        select.setVisibility(GONE);
                    }
                }
            }

            tagsViewGroup.addViewWithTag(view, vo.getIndex());
        }
    }

    private void checkTagSelect(PublishActionListVo vo,View mView) {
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
     * Walks every item, so at most one stays enabled even if the list arrived with several
     * enabled. Example: items 0 and 2 enabled, tap 1, and item 1 becomes enabled while 0 and 2 are
     * cleared. Views the group does not return are skipped, but their flags still change.
     */
    private void checkSingleTagSelect(int selectIndex) {
        for (int i = 0;i < voList.size();i++){
            PublishActionListVo vo = voList.get(i);
            View mView = tagsViewGroup.getUpdateView(i);
            if (i == selectIndex){
                vo.changeEnable();
            }else{
                vo.setEnable(false);
            }
            if(mView !=null){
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
        }
    }

    /**
     * Same count-plus-one that the multi-select check compares with the cap; a null list yields 1.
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

    /**
     * Page name for the trace built in the click listener, derived from the hosting context.
     */
    @Override
    public String getTracePageName() {
        return new PageInfo(mContext).toPageInfoName();
    }

}
