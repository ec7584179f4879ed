/*
 * Shows a panel of grouped filter options that slides and fades in, lets the user change
 * selections on a working copy, and writes them back to the caller's list only on confirm.
 * updateData first reconciles each group's exclusive item with the other selections, keeps the
 * caller's list, builds a JSON round-trip copy for the list adapter, and then shows the panel.
 * Cancel drops the copy's edits, while confirm copies each isSelected flag back by position before
 * notifying the listener.
 */
package com.dortefen.jobb.information.interview.view.widget.guide;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.zpwidgets.ShapeTextView;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.interview.bean.AiVideoListFilterBean;
import com.dortefen.jobb.information.interview.bean.AiVideoListFilterBean.ListFilterDataDTO;
import com.dortefen.jobb.information.interview.bean.AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean;
import com.dortefen.jobb.information.interview.view.adapter.CustomListAdapter;
import com.dortefen.jobb.information.utils.ArrayUtils;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

/**
 * 二级筛选框
 *
 */
public class AiVideoListGroupSecondFilter extends RelativeLayout implements View.OnClickListener {
    private Context mContext;
    // 筛选框
    private ListView llFilter;

    private TextView tvCancel;
    private ShapeTextView stvConfirm;
    private RelativeLayout rvBottom;

    private ConstraintLayout rootLayout;

    /**
     * mOriginalFilterData is the caller's list itself, while mFilterData is a separately parsed
     * copy, so adapter edits don't reach the caller until syncSelectedState runs.
     */
    private List<AiVideoListFilterBean.ListFilterDataDTO> mFilterData , mOriginalFilterData ;

    private OnConfirmFilterListener mOnConfirmFilterListener;

    public AiVideoListGroupSecondFilter(Context context) {
        super(context);
        init(context);
    }

    public AiVideoListGroupSecondFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AiVideoListGroupSecondFilter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.zpb_information_group_aivideo_second_list_filter, this, true);
        initView();
        initListener();
    }

    private void initListener() {
        // A clickable root consumes touches on the panel's empty areas, so they don't fall through
        // to views underneath.
        rootLayout.setClickable(true);
        tvCancel.setOnClickListener(this);
        stvConfirm.setOnClickListener(this);
    }

    private void initView() {
        rvBottom = (RelativeLayout) findViewById(R.id.rv_bottom);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        stvConfirm = (ShapeTextView) findViewById(R.id.stv_confirm);
        rootLayout = (ConstraintLayout) findViewById(R.id.root_layout);
        llFilter = findViewById(R.id.ll_filter);
    }

    /**
     * The trace is recorded on every call, even for null or empty data; in that case nothing else
     * happens, so the listener isn't stored and the panel isn't shown.
     */
    public void updateData(List<AiVideoListFilterBean.ListFilterDataDTO> filterData ,
                           OnConfirmFilterListener onConfirmFilterListener) {

        // AI面试-列表-筛选框 打点
        ZpTrace.build(() -> PageInfo.get(mContext).getPageName(),
                "zp_b_aiinterview_list_screen_click" , "zp_b_aiinterview").trace();

        if (ArrayUtils.notEmpty(filterData)){
            for (AiVideoListFilterBean.ListFilterDataDTO listFilterDataDTO : filterData) {
                // A group has another choice when any item whose exclusive isn't 1 is selected.
                boolean haveSelectedOther = listFilterDataDTO.itemList.stream().anyMatch(o -> (o.isSelected && o.exclusive != 1));
                if (haveSelectedOther){
                    for (AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean aiVideoItemFilterBean : listFilterDataDTO.itemList) {
                        // Example: [All exclusive=1 selected, A selected] becomes [All unselected,
                        // A selected].
                        if (aiVideoItemFilterBean.exclusive == 1){
                            aiVideoItemFilterBean.isSelected = false ;
                        }
                    }
                }else {
                    // With nothing else selected, the first exclusive item is selected and the
                    // loop stops, e.g. [All, A, B] with none selected becomes [All selected]; a
                    // group with no exclusive item is left as is.
                    for (AiVideoListFilterBean.ListFilterDataDTO.AiVideoItemFilterBean aiVideoItemFilterBean : listFilterDataDTO.itemList) {
                        if (aiVideoItemFilterBean.exclusive == 1){
                            aiVideoItemFilterBean.isSelected = true ;
                            break;
                        }
                    }
                }
            }

            // The reconciliation above has already changed the caller's item objects in place,
            // before the copy is made.
            mOriginalFilterData = filterData ;
            // Serializing and parsing back yields new item objects, so toggles in the adapter
            // don't touch mOriginalFilterData.
            mFilterData = JsonUtils.getListFromJson(JsonUtils.toJson(filterData), ListFilterDataDTO.class);
            mOnConfirmFilterListener = onConfirmFilterListener;
            setupFilters();
        }
    }

    private void setupFilters() {
        if (ArrayUtils.isEmpty(mFilterData)) {
            return;
        }

        CustomListAdapter customListAdapter = new CustomListAdapter(null, mContext, mFilterData);
        llFilter.setAdapter(customListAdapter);

        showWithAnimation(rootLayout);
    }

    /**
     * 从上向下弹入动画及alpha动画
     *
     */
    private void showWithAnimation(View view) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        view.setTranslationY(view.getHeight());
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        // The view slides from one full height above its place down to 0 while fading in over 200
        // ms, e.g. from -600 to 0 for a 600 px view; before the first layout the height is 0 and
        // only the fade shows.
        ObjectAnimator animatorTran = ObjectAnimator.ofFloat(view, "translationY", -view.getHeight(), 0);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(200);
        animatorSet.playTogether(animatorAlpha, animatorTran);
        animatorSet.start();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        // Cancel copies nothing back, so the copy's edits are discarded; both callbacks receive
        // null for ids.
        if (id == R.id.tv_cancel) {
            if (mOnConfirmFilterListener != null)
                mOnConfirmFilterListener.onCancel(null);
        } else if (id == R.id.stv_confirm) {
            // Copying first lets the listener read the new selections from the same list it passed
            // to updateData.
            syncSelectedState(mFilterData, mOriginalFilterData);
            mOnConfirmFilterListener.onConfirm(null);
        }
    }

    /**
     * Groups and items are paired purely by index, which relies on the copy having the original's
     * order and sizes, as a JSON round trip of that list gives; only isSelected is copied, and the
     * parameters shadow the fields of the same names.
     */
    private void syncSelectedState(List<ListFilterDataDTO> mFilterData , List<ListFilterDataDTO> mOriginalFilterData){
        for (int i = 0; i < mFilterData.size(); i++) {
            ListFilterDataDTO listFilterDataDTO = mFilterData.get(i);
            ListFilterDataDTO listFilterDataDTO1 = mOriginalFilterData.get(i);
            List<AiVideoItemFilterBean> itemList1 = listFilterDataDTO.itemList;
            List<AiVideoItemFilterBean> itemList2 = listFilterDataDTO1.itemList;
            for (int j = 0; j < itemList1.size(); j++) {
                itemList2.get(j).isSelected = itemList1.get(j).isSelected ;
            }
        }
    }

    /**
     * This class passes null to both methods, so selections reach the caller through the items of
     * its own list rather than through ids.
     */
    public interface OnConfirmFilterListener {
        void onConfirm(List<String> ids);

        void onCancel(List<String> ids);
    }
}
