/*
 * Shows a bottom dialog of "not suitable" reason tags in a two-column grid, with a free-text box
 * that appears when an editable tag is selected. Callers supply tags through addTagRes or the
 * static showDialog; show() refuses to open until that has happened, and onStart hands the stored
 * tags to the adapter. Each tag click decides again whether the confirm button is enabled. Confirm
 * gathers the enabled tags from the adapter plus any typed text and sends them to
 * SuitableNextListener. Closing by icon, outside container or back key reports onDialogClose
 * instead.
 */
package com.dortefen.jobb.information.interview.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.page.PageInfo;
import com.dortefen.jobb.information.interview.listener.SuitableNextListener;
import com.dortefen.jobb.information.interview.utils.TraceMapJsonUtil;
import com.dortefen.jobb.information.interview.view.adapter.VideoSuitTagAdapter;
import com.dortefen.jobb.information.interview.view.adapter.decoration.GridSpacingItemDecoration;
import com.dortefen.jobb.information.utils.AndroidUtil;
import com.dortefen.jobb.information.utils.ArrayUtils;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoPlayerVo;
import com.dortefen.jobb.information.view.activity.video.vo.AIVideoReportItemTag;
import com.dortefen.jobb.information.view.widgets.base.BaseDialog;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频面试不合适 标签弹窗
 */
public class AIVideoSetUnSuitDialog extends BaseDialog implements View.OnClickListener {
    private RelativeLayout llContainer;
    private TextView mCloseImg;
    private TextView mSendReportBtn;
    private Context mContext;
    private VideoSuitTagAdapter mAdapter;
    private RecyclerView mTagContainer;
    private SuitableNextListener suitableNextListener;
    //不合适理由标签
    private List<AIVideoReportItemTag> unSuitableReportTags;
    //按钮是否可以点击
    private boolean okButtonCLickable = false;
    int totalHeight;
    private EditText editNoSuitable;
    /**
     * True while the free-text box is visible; it enables the confirm button and makes confirm
     * require non-empty text.
     */
    private boolean isEditNoSuitableShow = false;

    /**
     * Replaces the stored tags with ones built from the beans; a null list leaves the current
     * tags, and whether show() may open, unchanged.
     */
    public void addTagRes(List<AIVideoPlayerVo.SuitTagBean> suitTagBeans) {
        if (suitTagBeans == null) {
            //标签数据为空
            return;
        }
        List<AIVideoReportItemTag> videoTags = bindReportTags(suitTagBeans);

        //不合适 理由
        if (unSuitableReportTags == null) {
            unSuitableReportTags = new ArrayList<>();
        } else {
            unSuitableReportTags.clear();
        }
        unSuitableReportTags.addAll(videoTags);
    }

    private List<AIVideoReportItemTag> bindReportTags(List<AIVideoPlayerVo.SuitTagBean> suitTagBeans) {

        List<AIVideoReportItemTag> evaluateTags = new ArrayList<>();
        if (suitTagBeans == null) {
            return evaluateTags;
        }
        for (int i = 0; i < suitTagBeans.size(); i++) {
            AIVideoPlayerVo.SuitTagBean suitTagBean = suitTagBeans.get(i);
            if (suitTagBean == null) {
                continue;
            }
            AIVideoReportItemTag reportItemTag = new AIVideoReportItemTag();
            reportItemTag.setEnable(false);
            // The id is "20" followed by the source position, so position 3 gives "203" and 12
            // gives "2012"; index also follows the source position, so skipped null beans leave
            // gaps.
            reportItemTag.setId("20" + i);
            reportItemTag.setIndex(i);
            reportItemTag.setSuitValue(suitTagBean);
            evaluateTags.add(reportItemTag);
        }
        return evaluateTags;
    }

    public void setSuitableNextListener(SuitableNextListener suitableNextListener) {
        this.suitableNextListener = suitableNextListener;
    }

    public AIVideoSetUnSuitDialog(Context context) {
        super(context, R.style.zpb_information_comp_dtl_dialog_editText_bar);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zpb_information_ai_video_set_unsuitable_dialog);
        initView();
        initListener();
    }

    private void initView() {
        llContainer = this.findViewById(R.id.ll_container);
        mCloseImg = (TextView) this.findViewById(R.id.ai_video_suitable_close_img);
        mSendReportBtn = (TextView) this.findViewById(R.id.btn_send_report);
        mTagContainer = (RecyclerView) this.findViewById(R.id.ai_video_evaluate_tag_root);
        // Two columns with 6dp spacing, and overscroll effects turned off.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);

        mTagContainer.addItemDecoration(new GridSpacingItemDecoration(ScreenUtils.dp2px(6f), 2));
        mTagContainer.setLayoutManager(manager);
        mTagContainer.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mAdapter = new VideoSuitTagAdapter(mContext);
        mTagContainer.setAdapter(mAdapter);
        editNoSuitable = (EditText) this.findViewById(R.id.edit_no_suitable);
        // Selection state is kept by the adapter; this dialog only reacts to the clicked tag.
        mAdapter.setTagOnClickListener(new VideoSuitTagAdapter.OnTagClickListener() {
            @Override
            public void onItemClick(View view, AIVideoReportItemTag itemTag, int position) {
                setEditTextShow(itemTag);
            }
        });
    }

    private void setEditTextShow(AIVideoReportItemTag itemTag) {
        AIVideoPlayerVo.SuitTagBean suitValue = itemTag.getSuitValue();
        // Only tags whose bean has editable equal to 1 toggle the text box; other tags leave its
        // state alone.
        boolean editable = suitValue != null && suitValue.editable == 1;
        if (editable) {
            if (itemTag.isEnable()) {
                isEditNoSuitableShow = true;
                editNoSuitable.setVisibility(View.VISIBLE);
            } else {
                isEditNoSuitableShow = false;
                editNoSuitable.setVisibility(View.GONE);
                editNoSuitable.setText("");
                hideSoftKeyboard(editNoSuitable);
            }
        }
        // Confirm stays enabled while any tag is selected or the text box is showing, even if that
        // box is still empty, since emptiness is checked on confirm.
        if (ArrayUtils.isEmpty(getAllSelectTags()) && (!isEditNoSuitableShow)) {
            setOkButtonCLickable(false);
        } else {
            setOkButtonCLickable(true);
        }
    }

    private void addEvaluateTags(List<AIVideoReportItemTag> labelVos) {
        if (mContext == null) {
            //上下文数据为空
            return;
        }
        // Nothing is pushed when no tags are stored, for example after dismissAndNotify has
        // cleared them.
        if (!ArrayUtils.isEmpty(unSuitableReportTags)) {
            mAdapter.updateDataSource(labelVos, false);
        }
    }

    /**
     * Tags are pushed to the adapter on every start, after onCreate has built the grid.
     */
    @Override
    protected void onStart() {
        super.onStart();
        addEvaluateTags(unSuitableReportTags);
    }


    private void initListener() {
        mCloseImg.setOnClickListener(this);
        mSendReportBtn.setOnClickListener(this);
        llContainer.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // When AndroidUtil.isFastClick() returns true the click is ignored before any branch, so
        // close taps are filtered too.
        if (AndroidUtil.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ai_video_suitable_close_img || id == R.id.ll_container) {
            ZpTrace.build(() -> PageInfo.get(v).getPageName(), "zp_b_aiinterview_video_unsuit_alert_close_click", "zp_b_aiinterview").trace();
            // A user close, so onDialogClose is notified.
            dismissAndNotify(true, false);
        } else if (id == R.id.btn_send_report) {
            // Confirm does nothing while disabled, and nothing at all when no listener is set,
            // leaving the dialog open.
            if (!okButtonCLickable) {
                return;
            }
            if (suitableNextListener != null) {
                List<AIVideoPlayerVo.SuitTagBean> allSelectTags = getAllSelectTags();
                if (isEditNoSuitableShow) {
                    if (TextUtils.isEmpty(editNoSuitable.getText())) {
                        ZpTrace.build(() -> PageInfo.get(v).getPageName(), "zp_b_aiinterview_unfit_reason_toast_show", "zp_b_aiinterview").trace();
                        ZPToast.showToast("至少输入一个字");
                        return;
                    }
                    // Typed text is sent as an extra bean with key "manual" and specific 0,
                    // appended after the selected tags.
                    AIVideoPlayerVo.SuitTagBean tagBean = new AIVideoPlayerVo.SuitTagBean();
                    tagBean.key = "manual";
                    tagBean.specific = 0;
                    tagBean.text = editNoSuitable.getText().toString();
                    allSelectTags.add(tagBean);
                }
                ZpTrace.build(() -> PageInfo.get(v).getPageName(), "zp_b_aiinterview_mark_alert_confirm_click", "zp_b_aiinterview")
                        .withEx1(TraceMapJsonUtil.createJsonString("markType", "0", "interceptToToast", "0"))
                        .trace();
                // The first argument is always false from this dialog, and closing passes false,
                // so onDialogClose does not fire after a confirm.
                suitableNextListener.sendReportOnClick(false, allSelectTags);
                hideSoftKeyboard(editNoSuitable);
                dismissAndNotify(false, false);
            }
        }
    }

    /**
     * Keeps the flag and the button's look in step; the disabled text color is the same dark color
     * at a lower alpha.
     */
    private void setOkButtonCLickable(boolean canClick) {
        okButtonCLickable = canClick;
        if (canClick) {
            mSendReportBtn.setTextColor(Color.parseColor("#FF111111"));
            mSendReportBtn.setBackgroundResource(R.drawable.zpb_information_edit_no_suitable_btn_cilciable_bg);
        } else {
            mSendReportBtn.setTextColor(Color.parseColor("#4D111111"));
            mSendReportBtn.setBackgroundResource(R.drawable.zpb_information_edit_no_suitable_btn_bg);
        }

    }


    /**
     * Clears the stored tags and releases the adapter before dismissing, so a later show() on this
     * instance pushes nothing to the adapter unless addTagRes runs again. shouldCallBack decides
     * whether onDialogClose fires; isConfirm is not read.
     */
    public void dismissAndNotify(boolean shouldCallBack, boolean isConfirm) {
        if (unSuitableReportTags != null) {
            unSuitableReportTags.clear();
        }
        if (mAdapter != null) {
            mAdapter.release();
        }
        dismiss();
        if (shouldCallBack) {
            if (suitableNextListener != null) {
                suitableNextListener.onDialogClose();
            }
        }
    }

    @Override
    public void show() {
        // Null only when addTagRes never got a non-null list; the dialog is then not shown and
        // only a debug log is written.
        if (unSuitableReportTags == null) {
            Logger.d("AIVideoSetSuitableDialog", "请先初始标签配置");
            return;
        }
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
        // The show event is traced only after the window has been shown and configured.
        ZpTrace.build(() -> PageInfo.get(this).getPageName(), "zp_b_aiinterview_video_unsuit_alert_show", "zp_b_aiinterview").trace();
    }

    /**
     * 获取全部选中的标签
     */
    private List<AIVideoPlayerVo.SuitTagBean> getAllSelectTags() {
        // Reads the selection from the adapter's current data, not from unSuitableReportTags, and
        // leaves out enabled tags whose text is empty. It returns a new mutable list, to which
        // onClick appends the manual entry.
        List<AIVideoPlayerVo.SuitTagBean> allSelectTags = new ArrayList<>();

        if (mAdapter == null || mAdapter.getCurrentData().isEmpty()) {
            return allSelectTags;
        }

        for (int i = 0; i < mAdapter.getCurrentData().size(); i++) {
            AIVideoReportItemTag itemTag = mAdapter.getCurrentData().get(i);
            if (itemTag == null) {
                continue;
            }
            if (itemTag.isEnable()) {
                if (itemTag.getSuitValue() != null && !TextUtils.isEmpty(itemTag.getSuitValue().text)) {
                    allSelectTags.add(itemTag.getSuitValue());
                }
            }
        }
        return allSelectTags;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back also clears state and reports onDialogClose, like the close icon.
        dismissAndNotify(true, false);
    }

    /**
     * Errors, including a null context, are swallowed.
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
     * 视频面试结束弹窗关闭时的回调通知
     */
    public interface SuitableDismissListener {
        void onVideoEndDialogDismiss();
    }

    /*
     * 显示不合适标签弹窗
     */
    public static void showDialog(Context context, List<AIVideoPlayerVo.SuitTagBean> list,
                                  SuitableNextListener suitableNextListener) {
        // A null context or list opens nothing, but an empty list still opens the dialog with no
        // tags to show.
        if (context == null || list == null) {
            return;
        }
        AIVideoSetUnSuitDialog suitableDialog = new AIVideoSetUnSuitDialog(context);
        suitableDialog.addTagRes(list);
        //设置回调
        suitableDialog.setSuitableNextListener(suitableNextListener);
        suitableDialog.show();


    }
}
