/*
 * Tag picker for a dialog. It shows an optional title and one clickable tag per
 * PublishActionListVo, using each item's enabled flag as its selected state. setPublishActionList
 * rebuilds the tag views and installs a click listener. Each click finds its item by the index
 * stored with the view, toggles it either as a single choice or under the maxSelectNum cap,
 * recolors the tags and records a trace event. Selection is written directly into the caller's
 * item objects.
 */
package com.dortefen.client.module.number.publish.view.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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

/**
 * 包含dialog里面tag类型的页面布局
 */
public class DialogTagsView extends LinearLayout implements ITracePage {

    public TextView titleTv;
    private AutoBreakUpdateViewGroup tagsViewGroup;
    private Context mContext;
    /**
     * Holds the caller's list itself, not a copy, so the caller sees every selection change.
     */
    private List<PublishActionListVo> voList = new ArrayList<>();
    /**最大选择的个數*/
    private int maxSelectNum = 1;
    /**
     * Built once at construction from the initial count of 1. setMaxSelectNum leaves it unchanged,
     * so a message for a different limit has to come from setMaxTips.
     */
    private String maxStr = "只能选择" + maxSelectNum + "项标签";
    public DialogTagsView(Context context) {
        this(context, (AttributeSet) null);
    }

    public DialogTagsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogTagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
        inflate(context, R.layout.cm_number_publish_dialog_tags_item, this);

    }

    /**
     * If this view is not inflated from XML, tagsViewGroup stays null and addSysViewData draws no
     * tags.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.titleTv =this.findViewById(R.id.number_publish_tags_title_tv);
        tagsViewGroup =this.findViewById(R.id.number_publish_tags_view_group_view);
    }

    /**
     * 最多可选个數
     */
    public void setMaxSelectNum(int num){
        // A value of 1 means single choice, where clicking another tag moves the selection. A
        // value of 0 or less makes every click do nothing.
        this.maxSelectNum = num;
    }
    /**
     * 最大限定个數后的提示语
     */
    public void setMaxTips(String tips){
        this.maxStr = tips;
    }

    public void setTitleTv(String titleText) {
        if (titleTv == null) {
            return;
        }
        if (!TextUtils.isEmpty(titleText)) {
            titleTv.setText(titleText);
            titleTv.setVisibility(VISIBLE);
        }else{
            titleTv.setVisibility(GONE);
        }
    }

    public void setPublishActionList(List<PublishActionListVo> list) {
        // The list must not be null. An empty list keeps the previous items, and the views are
        // rebuilt in either case.
        if (!list.isEmpty())voList=list;
        addSysViewData();

    }

    private void addSysViewData() {
        if (tagsViewGroup == null) return;

        // Old tag views are removed before new ones are added, so rebuilding never duplicates
        // tags.
        tagsViewGroup.clearAllViews();

        tagsViewGroup.setTagChangeListenter(new OnTagChangeListener<View>() {
            @Override
            public void onTagChange(View view, int changeType) {
                // 2 为点击标签
                if (changeType == 2) {
                    // The tag holds the item's position. It comes from vo.getIndex() passed to
                    // addViewWithTag, and the loop below sets that index to the list position.
                    int index = (int) view.getTag();
                    if (index >= 0) {
                        PublishActionListVo vo = voList.get(index);
                        if (vo != null && maxSelectNum>0) {
                            if(maxSelectNum==1){
                                checkSingleTagSelect(index);
                            }else {
                                // getSystemSelect returns the selected count plus one, so a new
                                // selection is refused only when it would exceed the cap. With
                                // maxSelectNum 3 and two tags on, it returns 3, so the third is
                                // allowed. With three tags on, it returns 4, so an unselected tag
                                // is blocked. Deselecting is never blocked.
                                if (getSystemSelect()>maxSelectNum&&!vo.isEnable()){
                                    // 超过设定数量，n个可以选择
                                    IMCustomToast.makeText(mContext, maxStr, 2000, 3);
                                    return;
                                }
                                vo.changeEnable();
                                View current = tagsViewGroup.getUpdateView(index);
                                checkTagSelect(voList.get(index), current);
                            }
                            // Reached only after a change. A refused click returns earlier and
                            // records nothing.
                            if (mContext!=null) {
                                ZpTrace.build(DialogTagsView.this, "zp_publish_template_pop_tag_click", "zp_b_publish").
                                        trace();
                            }
                        }
                    }
                }
            }
        });

        for (int i = 0; i < voList.size(); i++) {
            PublishActionListVo vo = voList.get(i);
            // Resets each item's index to its position, so the click handler's lookup matches the
            // list.
            vo.setIndex(i);
            View tagView = LayoutInflater.from(tagsViewGroup.getContext()).inflate(R.layout.cm_number_publish_tag_item, null);
            TextView textView = tagView.findViewById(R.id.layout_tag_content);
            // An item with no name still gets a tag view, but its text and color stay as inflated.
            if (textView != null&&!TextUtils.isEmpty(vo.dataName)) {
                textView.setText(vo.dataName);
                textView.setSelected(vo.isEnable());
                if (vo.isEnable()) {
                    textView.setTextColor(getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.color_333333));
                }
            }
            tagsViewGroup.addViewWithTag(tagView, vo.getIndex());
        }

    }

    /**
     * Copies the item's enabled flag onto the tag view's selected state. The text gets
     * jobb_primary_color when selected and color_333333 otherwise.
     */
    private void checkTagSelect(PublishActionListVo vo, View view) {
        if (view != null && vo != null) {
            view.setSelected(vo.isEnable());
            TextView textView = view.findViewById(R.id.layout_tag_content);
            if (textView != null) {
                if (vo.isEnable()) {
                    textView.setTextColor(getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.color_333333));
                }
            }
        }
    }
    /**选中状态，单选*/
    private void checkSingleTagSelect(int index) {
        // Clicking the selected tag turns it off and leaves nothing selected. Clicking any other
        // tag turns it on and clears all the rest, so at most one tag stays selected.
        for (int i = 0; i < voList.size(); i++) {
            PublishActionListVo vo = voList.get(i);
            // A missing view skips the redraw, but the item's flag still changes.
            View current = tagsViewGroup.getUpdateView(i);
            if (i == index) {
                vo.changeEnable();
            } else {
                vo.setEnable(false);
            }
            if (current != null) {
                current.setSelected(vo.isEnable());
                TextView textView = current.findViewById(R.id.layout_tag_content);
                if (textView != null) {
                    if (vo.isEnable()) {
                        textView.setTextColor(getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.color_333333));
                    }
                }
            }
        }
    }
   /**
    * A null list returns 1, the same value as a list with no selections.
    */
   private int getSystemSelect(){
       if (voList==null)return 1;
       int selectNum=1;
       int tagsCount = voList.size();
       for (int i = 0; i < tagsCount; i++) {
           PublishActionListVo vo = voList.get(i);
           if (vo.isEnable()){
               selectNum++;
           }
       }
        return selectNum;
   }


    @Override
    public String getTracePageName() {
        // Builds a new PageInfo from the view's context on every call.
        return new PageInfo(mContext).toPageInfoName();
    }
}
