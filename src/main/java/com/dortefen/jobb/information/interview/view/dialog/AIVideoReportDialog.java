/*
 * Shows a bottom-sheet dialog where the user picks report reasons from a three-column tag grid,
 * can type free text for one reason, and submits. initTagData turns the given reasons into tag
 * items and binds them to the grid. It uses the RecyclerView found in onCreate, so it must run
 * after the dialog is created. Each tag click from the adapter updates mSelected and shows or
 * hides the edit box. On submit, the selected tags are matched back to reportList by description
 * and passed to ReportNextListener as "|"-joined ids and reasons.
 */
package com.dortefen.jobb.information.interview.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.RxActivity;
import com.dortefen.jobb.information.interview.view.adapter.VideoReportTagAdapter;
import com.dortefen.jobb.information.interview.view.adapter.decoration.GridSpacingItemDecoration;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoReportItemTag;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoReportTag;
import com.dortefen.jobb.information.view.widgets.base.RxBottomSheetDialog;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import java.util.ArrayList;
import java.util.List;

/**
 * AI视频面试举报弹窗
 */
public class AIVideoReportDialog extends RxBottomSheetDialog implements View.OnClickListener, VideoReportTagAdapter.OnTagClickListener {

    /**
     * Raw reasons as passed to initTagData; getCheckId and getCheckStr look up ids and
     * descriptions here.
     */
    private List<AIVideoReportTag> reportList = new ArrayList<>();
    /**
     * Grid items built from reportList, one per reason and in the same order; this list is handed
     * to the adapter.
     */
    private List<AIVideoReportItemTag> mData = new ArrayList<>();
    /**
     * Tags currently chosen, matched by their index field; it stays null until initTagData or the
     * first click creates it.
     */
    private List<AIVideoReportItemTag> mSelected;
    private TextView mSubmitTv;
    private ImageView mCloseImg;
    private RecyclerView mRecyclerView;
    private VideoReportTagAdapter mVideoReportTagAdapter;
    private View mContainer;
    private ReportNextListener reportNextListener;
    private RxActivity mContext;
    private EditText editText;

    /**
     * The activity is kept for the adapter, the grid layout manager, the length filter and the
     * input method service.
     */
    public AIVideoReportDialog(RxActivity activity) {
        super(activity, R.style.zpb_information_comp_dtl_dialog_editText_bar);
        this.mContext = activity;
    }

    public void setReportNextListener(ReportNextListener reportNextListener) {
        this.reportNextListener = reportNextListener;
    }

    /**
     * Resets both the grid items and the selection, so a second call drops any earlier choice. A
     * null list, or a call before onCreate has set mRecyclerView, throws.
     */
    public void initTagData(List<AIVideoReportTag> list) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.clear();

        if (mSelected == null) {
            mSelected = new ArrayList<>();
        }
        mSelected.clear();

        if (reportList == null) {
            reportList = new ArrayList<>();
        }
        reportList.clear();
        reportList.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            AIVideoReportTag tag = list.get(i);
            AIVideoReportItemTag itemTag = new AIVideoReportItemTag();
            itemTag.setId(tag.reasonid);
            itemTag.setIndex(i);
            itemTag.setEnable(false);
            itemTag.setLayoutID(R.layout.zpb_information_video_ai_report_tag_item);
            itemTag.setValue(tag.reasondesc);
            // At step i the list already holds i items, so inserting at index i appends; item
            // index and list position stay equal, which onItemClick relies on.
            mData.add(itemTag.getIndex(), itemTag);
        }
        // A new adapter is built on every call, while the decoration check below keeps repeated
        // calls from stacking extra spacing.
        mVideoReportTagAdapter = new VideoReportTagAdapter(mContext, mData, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setAdapter(mVideoReportTagAdapter);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(ScreenUtils.dp2px(6f), 3));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_information_ai_video_set_report_dialog);
        setCurrentBottomState(this);
        setRadiusBg();
        initView();
        initListener();
    }

    @Override
    public void setRadiusBg() {
        // The material bottom-sheet frame is looked up through the delegate; making it transparent
        // lets the layout's own background show, and setHideable(false) keeps a downward drag from
        // hiding the sheet.
        FrameLayout bottomShee = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomShee != null) {
            bottomShee.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior.from(bottomShee).setHideable(false);
        }
    }

    private void initView() {
        mContainer = this.findViewById(R.id.ai_video_set_report_container);
        mCloseImg = (ImageView) this.findViewById(R.id.ai_video_report_close_img);
        mSubmitTv = (TextView) this.findViewById(R.id.ai_video_report_submit_tv);
        mRecyclerView = (RecyclerView) this.findViewById(R.id.rv_ai_video_report);
        editText = (EditText) this.findViewById(R.id.ai_video_report_edit);
        if (mContext == null) {
            return;
        }
        // Replaces any filters set in the layout with a 100-unit cap; this is skipped when no
        // activity was passed.
        editText.setFilters(new InputFilter[]{new MyLengthFilter(100, mContext)});
    }

    /**
     * Length cap counted in UTF-16 units that shows a toast when nothing more fits and never cuts
     * a surrogate pair in half.
     */
    class MyLengthFilter implements InputFilter {
        private final int mMax;
        private Context context;

        public MyLengthFilter(int max, Context context) {
            mMax = max;
            this.context = context;
        }

        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Room left once the replaced range is removed. Example: dest holds 98 units, nothing
            // is replaced and 5 are typed, so keep is 2 and only the first 2 are kept.
            int keep = mMax - (dest.length() - (dend - dstart));
            // Returning "" rejects the whole input, while returning null below accepts it
            // unchanged.
            if (keep <= 0) {
                ZPToast.showToast("最多可输入100个字");

                return "";
            } else if (keep >= end - start) {
                return null;
            } else {
                // keep becomes an end offset in source; if the last kept unit opens a surrogate
                // pair it is dropped too, and when that leaves nothing the input is rejected.
                keep += start;
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    --keep;
                    if (keep == start) {
                        return "";
                    }
                }
                return source.subSequence(start, keep);
            }
        }

        public int getMax() {
            return this.mMax;
        }
    }

    private void initListener() {
        mContainer.setOnClickListener(this);
        mCloseImg.setOnClickListener(this);
        mSubmitTv.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Every click is reported to the analytics agent before it is dispatched.
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        // A tap on the outer container dismisses the dialog just as the close icon does.
        if (id == R.id.ai_video_report_close_img || id == R.id.ai_video_set_report_container) {
            dismiss();
        } else if (id == R.id.ai_video_report_submit_tv) {
            // Submit only traces and hands the data to the listener; the dialog stays open until
            // the caller dismisses it.
            ZpTrace.build(this, "zp_b_aiinterview_video_jb_submit_click", "zp_b_aiinterview").trace();
            if (reportNextListener != null) {
                reportNextListener.reportCheckListOnClick(getCheckId(), getCheckStr());
            }
        }
    }

    public interface ReportNextListener {
        void reportCheckListOnClick(String id, String reason);
    }

    /**
     * Joins the ids of the selected reasons with "|". Example: selections matching reasons with
     * ids "3" and "7" give "3|7", and no selection gives "". A null tag or reason stops the scan
     * and returns what was built so far.
     */
    public String getCheckId() {
        StringBuilder ids = new StringBuilder();

        if (mSelected == null || mSelected.isEmpty()) {
            return ids.toString();
        }

        for (int i = 0; i < mSelected.size(); i++) {
            AIVideoReportItemTag itemTag = mSelected.get(i);
            if (itemTag == null) {
                return ids.toString();
            }
            for (int j = 0; j < reportList.size(); j++) {
                AIVideoReportTag tag = reportList.get(j);
                if (tag == null) {
                    return ids.toString();
                }

                // Matching is by description, so every reason sharing a selected tag's text adds
                // its id.
                if (itemTag.getValue().equals(tag.reasondesc)) {
                    ids.append(tag.reasonid + "|");
                }
            }
        }

        // Drops the trailing separator.
        if (ids.length() > 0) {
            return ids.substring(0, ids.length() - 1);
        }

        return ids.toString();
    }

    /**
     * Same walk as getCheckId, but joins descriptions; for the reason with id "10001" the edit box
     * text is used instead of its description.
     */
    public String getCheckStr() {
        StringBuilder select = new StringBuilder();

        if (mSelected == null || mSelected.isEmpty()) {
            return select.toString();
        }

        for (int i = 0; i < mSelected.size(); i++) {
            AIVideoReportItemTag itemTag = mSelected.get(i);
            if (itemTag == null) {
                return select.toString();
            }
            for (int j = 0; j < reportList.size(); j++) {
                AIVideoReportTag tag = reportList.get(j);
                if (tag == null) {
                    return select.toString();
                }
                if (itemTag.getValue().equals(tag.reasondesc)) {
                    if ("10001".equals(tag.reasonid) && editText != null) {
                        /**
                         * 其他理由 展示成编辑框里的内容
                         */
                        select.append(editText.getText().toString() + "|");
                    } else {
                        select.append(tag.reasondesc + "|");
                    }
                }
            }
        }

        if (select.length() > 0) {
            return select.substring(0, select.length() - 1);
        }
        return select.toString();
    }


    /**
     * 改变标签的选中状态
     */
    private void changeSelectTag(AIVideoReportItemTag itemTag) {

        if (mSelected == null) {
            mSelected = new ArrayList<>();
        }

        // A tag not yet selected is added; one already selected is replaced if still enabled and
        // removed otherwise, so the enable flag on the tag from mData decides.
        if (getSelectData(itemTag) == null) {
            mSelected.add(itemTag);
        } else {

            if (itemTag.isEnable()) {
                // 更新数据
                changeSelectValue(itemTag);
            } else {
                // 删除取消选中的
                int index = removeSelectData(itemTag);
                // removeSelectData returns 0 when nothing matches, but getSelectData has already
                // found a match here, so this is that entry's position.
                mSelected.remove(index);
            }

        }
    }

    /**
     * 改变指定索引位置的视频标签
     */
    private void changeSelectValue(AIVideoReportItemTag newData) {
        if (mSelected == null) {
            return;
        }

        for (int i = 0; i < mSelected.size(); i++) {
            AIVideoReportItemTag itemEvaluateTag = mSelected.get(i);
            // Replaces every entry with the same index, not only the first.
            if (itemEvaluateTag.getIndex() == newData.getIndex()) {
                mSelected.set(i, newData);
            }
        }
    }

    /**
     * 根据索引获取已选中的标签
     */
    private AIVideoReportItemTag getSelectData(AIVideoReportItemTag itemTag) {
        if (mSelected != null) {
            for (int i = 0; i < mSelected.size(); i++) {
                AIVideoReportItemTag itemEvaluateTag = mSelected.get(i);

                if (itemEvaluateTag.getIndex() == itemTag.getIndex()) {
                    return itemEvaluateTag;
                }
            }
        }
        return null;
    }

    /**
     * 获取所选数据在已选列表中的位置
     */
    private int removeSelectData(AIVideoReportItemTag itemEvaluateTag) {
        if (itemEvaluateTag == null) {
            return 0;
        }

        if (mSelected == null || mSelected.size() == 0) {
            return 0;
        }

        for (int i = 0; i < mSelected.size(); i++) {
            if (mSelected.get(i).getIndex() == itemEvaluateTag.getIndex()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 显示或者隐藏编辑框
     */
    private void setEditTextShow(AIVideoReportItemTag itemTag) {
        if (itemTag == null) {
            return;
        }

        // Only the reason with id "10001" drives the edit box; deselecting it hides the box,
        // clears its text and closes the keyboard.
        if (itemTag.isEnable() && "10001".equals(itemTag.getId())) {
            editText.setVisibility(View.VISIBLE);
        } else if (!itemTag.isEnable() && "10001".equals(itemTag.getId())) {
            editText.setVisibility(View.GONE);
            editText.setText("");
            hideSoftKeyboard(editText);
        }
    }

    /**
     * Any failure, including a null activity, is swallowed, so hiding the keyboard never
     * interrupts the click flow.
     */
    private void hideSoftKeyboard(View view) {
        try {
            InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager.isActive()) {
                if (view != null) {
                    manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The selection is updated from the mData item at position, while the edit box follows the
     * flag of the itemTag the adapter passed in; a negative position skips only the selection
     * update.
     */
    @Override
    public void onItemClick(View view, AIVideoReportItemTag itemTag, int position) {
        if (position >= 0) {
            AIVideoReportItemTag tag = mData.get(position);
            if (tag != null) {
                changeSelectTag(tag);
            }
        }
        setEditTextShow(itemTag);
    }


    /**
     * Window settings are applied after super.show(), once the window exists: pinned to the
     * bottom, full width, content height, no decor padding, and outside taps do not cancel.
     */
    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (null != params) {
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.getDecorView().setPadding(0, 0, 0, 0);
                //将属性设置给窗体。
                window.setAttributes(params);
                // 点击对话框以外的区域不会消失
                this.setCanceledOnTouchOutside(false);
            }
        }
    }
}
