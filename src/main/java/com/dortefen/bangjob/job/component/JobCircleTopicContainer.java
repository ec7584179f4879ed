/*
 * Keeps an ordered list of topic objects, capped at `max`, and mirrors it as child card views.
 * Changes to the list end in `refresh`, which throws away every child view and rebuilds one card
 * per item, or shows a single cached placeholder view when the list is empty. The placeholder text
 * can come from the `max_text` XML attribute, read once at construction. `deleteFlag` is handed to
 * each card as it is built and also adds top padding to the placeholder.
 */
package com.dortefen.bangjob.job.component;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.crouton.Crouton;
import com.dortefen.bangbang.uicomponents.crouton.Style;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.DensityUtil;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.bangbang.uicomponents.v2.custom.CellViewGroup;
import com.dortefen.bangjob.job.model.vo.JobTopicVo;

import java.util.ArrayList;
import java.util.List;

public class JobCircleTopicContainer extends CellViewGroup {

    /**
     * The same instance is returned by `getList`, so callers who change it directly do not trigger
     * a view rebuild.
     */
    private List<JobTopicVo> list = new ArrayList<>();

    /**
     * Once the list holds this many items, further adds only show an alert.
     */
    private int max = 3;

    private View maxText;

    private String maxTextContent;

    private boolean deleteFlag = false;

    public JobCircleTopicContainer(Context context) {
        super(context);
        init(context, null);
    }

    public JobCircleTopicContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if(attrs != null){
            maxTextContent = attrs.getAttributeValue(null, "max_text");
        }

        addMaxText();
    }

    /**
     * Adds each item without redrawing and then refreshes once. A null or empty argument does
     * nothing, not even a refresh. If the cap is hit part way, every remaining item shows its own
     * alert.
     */
    public void addCards(List<JobTopicVo> vos){
        if(vos == null || vos.size() == 0)
            return;
            for (JobTopicVo vo : vos) {
                addCard(vo, false);
            }
            refresh();
    }

    public void addCard(JobTopicVo vo) {
        addCard(vo, true);
    }

    public void addCard(JobTopicVo vo, boolean isRefresh){
        // `contains` relies on `JobTopicVo.equals`. For example, with A, B and C already held,
        // adding D alerts instead of adding. A different object also named A returns silently at
        // the name check below.
        if(vo != null && !list.contains(vo)) {
            if(list.size() < max) {
                //不允许名称重复的
                for (JobTopicVo jobTopicVo : list) {
                    if (TextUtils.equals(vo.getTopicname(), jobTopicVo.getTopicname())) {
                        return;
                    }
                }
                // Items with an empty or null name are dropped without notice, even below the cap.
                if (!TextUtils.isEmpty(vo.getTopicname())) {
                    list.add(vo);
                    if(isRefresh) {
                        refresh();
                    }
                }
            }else{
                // The view's context must be an Activity, or this cast throws.
                Crouton.makeText((Activity) getContext(), "\u5df2\u8fbe3\u4e2a\u8bdd\u9898\u4e0a\u9650\u5662\uff5e", Style.ALERT).show();
            }
        }
    }

    /**
     * First tries an equals match. Otherwise it removes every entry whose name equals the
     * argument's name. This name branch refreshes even when nothing matched, and does nothing for
     * an empty name.
     */
    public void removeCard(JobTopicVo vo){
        if(vo == null)
            return;

        if(list.contains(vo)) {
            list.remove(vo);
            refresh();
        }else{
            if(!TextUtils.isEmpty(vo.getTopicname())) {
                List<JobTopicVo> delete = new ArrayList<JobTopicVo>();
                for (JobTopicVo jobTopicVo : list) {
                    if( vo.getTopicname().equals(jobTopicVo.getTopicname())) {
                        delete.add(jobTopicVo);
                    }
                }
                list.removeAll(delete);
                refresh();
            }

        }
    }

    public void removeAll(){
        list.clear();
        refresh();
    }

    /**
     * `removeAllViews` also detaches the placeholder, so it is re-added only when the list is
     * empty.
     */
    private void refresh(){
        removeAllViews();
        if(list.size() > 0) {
            for (JobTopicVo vo : list) {
                JobCircleTopicCard card = new JobCircleTopicCard(getContext());
                card.setTopic(vo, deleteFlag);
                addView(card);
            }
        }else{
            addMaxText();
        }
    }

    /**
     * The placeholder is inflated once and cached; later calls re-attach the same instance. Its
     * layout root is cast to TextView to set the custom text.
     */
    private void addMaxText(){
        if(maxText == null) {
            maxText = LayoutInflater.from(getContext()).inflate(R.layout.job_circle_topic_container_maxtext, null);
            Logger.d("JobCircleTopicContainer", "[addMaxText]maxText = " + maxText);
            if (!TextUtils.isEmpty(maxTextContent)) {
                ((TextView) maxText).setText(maxTextContent);
            }

            if(deleteFlag) {
                resizeMaxText();
            }

            addView(maxText);
        }else{
            addView(maxText);
        }
    }

    /**
     * Each call with true adds another 7.5dp of top padding, so two calls give 15dp. Passing false
     * removes nothing, and existing cards keep their old flag until the next refresh.
     */
    public void setDeleteFlag(boolean deleteFlag){
        this.deleteFlag = deleteFlag;
        if(deleteFlag){
            resizeMaxText();
            maxText.requestLayout();
        }
    }

    /**
     * Keeps the other three paddings and adds 7.5dp converted to pixels to the top. For example,
     * at density 2 this adds 15px.
     */
    private void resizeMaxText(){
        int left = maxText.getPaddingLeft();
        int right = maxText.getPaddingRight();
        int top = maxText.getPaddingTop();
        int bottom = maxText.getPaddingBottom();
        top = top + DensityUtil.dip2px(getContext(), 7.5f);
        Logger.d("JobCircleTopicContainer","[addMaxText]padding top = "+top);
        maxText.setPadding(left, top, right, bottom);
    }



    public List<JobTopicVo> getList() {
        return list;
    }
}
