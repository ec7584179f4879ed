/*
 * Shows a bottom dialog in which the user marks an AI interview video as suitable or unsuitable
 * and picks reason tags. Tag lists must first be loaded through addTagRes, or show returns without
 * opening. On each start, the current mode's cached tags go into a two-column grid, and
 * changeSuitModel recolours both toggle buttons and sets the title from the AIVideoPlayerVo.
 * Switching modes saves the grid's list, with its selections, into the outgoing mode's cache and
 * loads the other cache. Sending passes the selected tags, plus a typed reason when required, to
 * SuitableNextListener. The send, close and back paths all clear both caches and dismiss the
 * dialog.
 */
package com.dortefen.jobb.information.interview.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.hrg.zpwidgets.ShapeRelativeLayout;
import com.dortefen.hrg.zpwidgets.ShapeTextView;
import com.dortefen.jobb.information.R;
import com.dortefen.jobb.audit.base.RxActivity;
import com.dortefen.jobb.audit.base.page.PageInfo;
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

public class AIVideoSetSuitableDialog extends BaseDialog implements View.OnClickListener {

    private RxActivity mContext;
    private RecyclerView mTagContainer;
    private TextView mCloseImg;
    private View mContainer;
    /**
     * Current mode. It can be preset through isSuitable before showing, and after that only
     * changeReportType flips it.
     */
    private boolean isSuit = true;
    private ShapeRelativeLayout mSuitableView;
    private ShapeRelativeLayout mNoSuitableView;
    private ImageView mSuitIcon;
    private ImageView mUnSuitIcon;
    private TextView mSuitTitle;
    private TextView mUnSuitTitle;
    private ShapeTextView mSendReportBtn;
    private VideoSuitTagAdapter mAdapter;
    private RelativeLayout llContainer;
    private EditText editNoSuitable;
    private TextView tvSuitTitle;
    private AIVideoPlayerVo mAIVideoPlayerVo;
    /**
     * True while the editable unsuitable tag is selected. It brings the text field back when the
     * user returns to unsuitable mode, and it makes typed text required on send.
     */
    private boolean isEditNoSuitableShow = false;

    public void setAIVideoPlayerVo(AIVideoPlayerVo AIVideoPlayerVo) {
        mAIVideoPlayerVo = AIVideoPlayerVo;
    }

    /**
     * Host callbacks. The two check callbacks fire after the mode switch has run, onDialogClose
     * fires only on the close and back paths, and sendReportOnClick receives the mode and the
     * chosen tags.
     */
    public interface SuitableNextListener {

        void suitableCheckOnClick();

        void noSuitableCheckOnClick();

        void onDialogClose();

        void sendReportOnClick(boolean isSuit, List<AIVideoPlayerVo.SuitTagBean> selectList);
    }

    public interface SuitableDismissListener {

        void onVideoEndDialogDismiss();
    }

    public AIVideoSetSuitableDialog(RxActivity context) {
        // The mContext cast to RxActivity is kept for resources, the input method service and the
        // grid adapter.
        super(context, R.style.zpb_information_comp_dtl_dialog_editText_bar);
        this.mContext = context;
    }

    private SuitableNextListener suitableNextListener;

    // 标签数据源
    private List<AIVideoReportItemTag> suitableReportTags;
    /**
     * Per-mode caches. Both stay null until addTagRes succeeds, and dismissAndNotify empties them.
     */
    private List<AIVideoReportItemTag> unSuitableReportTags;

    public void addTagRes(List<AIVideoPlayerVo.SuitTagBean> suitTags, List<AIVideoPlayerVo.SuitTagBean> unSuitTags) {
        // Both lists are required; if either is null the caches stay as they were, and if they
        // were never set show refuses to open.
        if (suitTags == null || unSuitTags == null) {
            return;
        }

        List<AIVideoReportItemTag> suitList = bindReportTags(suitTags, true);
        if (suitableReportTags == null) {
            suitableReportTags = new ArrayList<>();
        } else {
            suitableReportTags.clear();
        }
        suitableReportTags.addAll(suitList);

        List<AIVideoReportItemTag> unSuitList = bindReportTags(unSuitTags, false);
        if (unSuitableReportTags == null) {
            unSuitableReportTags = new ArrayList<>();
        } else {
            unSuitableReportTags.clear();
        }
        unSuitableReportTags.addAll(unSuitList);
    }

    /**
     * Wraps each non-null source tag in an unselected report tag. The id is a mode prefix plus the
     * source index: unsuitable index 3 gives "203", and suitable index 12 gives "1012". Null
     * entries are skipped but still use up an index, so ids and index follow the source position,
     * not the output position.
     */
    private List<AIVideoReportItemTag> bindReportTags(List<AIVideoPlayerVo.SuitTagBean> tags, boolean isSuit) {
        List<AIVideoReportItemTag> evaluateTags = new ArrayList<>();

        if (tags == null) {
            return evaluateTags;
        }

        AIVideoReportItemTag evaluateTag;
        for (int i = 0; i < tags.size(); i++) {
            AIVideoPlayerVo.SuitTagBean tagBean = tags.get(i);
            if (tagBean == null) continue;
            evaluateTag = new AIVideoReportItemTag();
            evaluateTag.setEnable(false);

            if (isSuit) {
                evaluateTag.setId("10" + i);
            } else {
                evaluateTag.setId("20" + i);
            }

            evaluateTag.setIndex(i);
            evaluateTag.setSuitValue(tagBean);
            evaluateTags.add(evaluateTag);
        }
        return evaluateTags;
    }

    public void setSuitableNextListener(SuitableNextListener suitableNextListener) {
        this.suitableNextListener = suitableNextListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog.onCreate runs on the first show, so views exist only after show; initView must
        // run before initListener, which needs those views.
        setContentView(R.layout.zpb_information_ai_video_set_suitable_dialog);

        initView();
        initListener();
    }

    private void initView() {
        mContainer = findViewById(R.id.ai_video_set_suitable_container);
        mCloseImg = findViewById(R.id.ai_video_suitable_close_img);
        mSuitableView = findViewById(R.id.ai_video_suitable_container);
        mNoSuitableView = findViewById(R.id.ai_video_no_suitable_container);
        mSuitTitle = findViewById(R.id.tv_suit_btn_title);
        mUnSuitTitle = findViewById(R.id.tv_unsuit_btn_title);
        mSuitIcon = findViewById(R.id.iv_suit_btn_icon);
        mUnSuitIcon = findViewById(R.id.iv_unsuit_btn_icon);
        mSendReportBtn = findViewById(R.id.btn_send_report);
        mTagContainer = findViewById(R.id.ai_video_evaluate_tag_root);
        llContainer = findViewById(R.id.ll_container);
        tvSuitTitle = findViewById(R.id.tv_suit_title);

        // Two columns with 6dp spacing between tags.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(ScreenUtils.dp2px(6), 2);
        mTagContainer.addItemDecoration(decoration);
        mTagContainer.setLayoutManager(layoutManager);
        mTagContainer.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mAdapter = new VideoSuitTagAdapter(mContext);
        mTagContainer.setAdapter(mAdapter);
        editNoSuitable = findViewById(R.id.edit_no_suitable);

        mAdapter.setTagOnClickListener(new VideoSuitTagAdapter.OnTagClickListener() {
            @Override
            public void onItemClick(View itemView, AIVideoReportItemTag tag, int pos) {
                // Receives the tag in whatever selected state the adapter has left it when it
                // calls back.
                setEditTextShow(tag);
            }
        });
    }

    private void setEditTextShow(AIVideoReportItemTag tag) {
        // The free-text box applies only in unsuitable mode and only to tags whose editable is 1;
        // clicks on other tags leave it as it is.
        if (isSuit || tag == null) {
            return;
        }
        AIVideoPlayerVo.SuitTagBean suitValue = tag.getSuitValue();
        boolean isEditable = suitValue != null && suitValue.editable == 1;
        if (isEditable) {
            if (tag.isEnable()) {
                isEditNoSuitableShow = true;
                editNoSuitable.setVisibility(View.VISIBLE);
            } else {
                isEditNoSuitableShow = false;
                editNoSuitable.setVisibility(View.GONE);
                // Deselecting clears the typed text, so re-selecting starts from an empty field.
                editNoSuitable.setText("");
                hideSoftKeyboard(editNoSuitable);
            }
        }

    }


    private void changeSuitModel() {
        if (mContext == null || mContext.getResources() == null) {
            return;
        }

        if (mSuitableView != null) {
            mSuitableView.updateBgSolidColor(mContext.getResources().getColor(isSuit ? R.color.zpb_information_color_09d57e : R.color.jobb_bg_color));
        }

        if (mSuitIcon != null) {
            mSuitIcon.setBackgroundResource(isSuit ? R.drawable.zpb_information_icon_suit_green_default : R.drawable.zpb_information_icon_suit_grey_default);
        }
        if (mSuitTitle != null) {
            mSuitTitle.setTextColor(mContext.getResources().getColor(isSuit ? R.color.zpb_information_color_white : R.color.jobb_font_d2_color));
        }

        if (mNoSuitableView != null) {
            mNoSuitableView.updateBgSolidColor(mContext.getResources().getColor(isSuit ? R.color.jobb_bg_color : R.color.zpb_information_color_ff3c00));
        }

        if (mUnSuitIcon != null) {
            mUnSuitIcon.setBackgroundResource(isSuit ? R.drawable.zpb_information_dialog_unsuit_unselect : R.drawable.zpb_information_dialog_unsuit_select);
        }

        if (mUnSuitTitle != null) {
            mUnSuitTitle.setTextColor(mContext.getResources().getColor(isSuit ? R.color.jobb_font_d2_color : R.color.zpb_information_color_white));
        }

        // Reads mAIVideoPlayerVo without a check, so setAIVideoPlayerVo must be called before the
        // dialog starts.
        tvSuitTitle.setText(isSuit ? mAIVideoPlayerVo.suitTagText : mAIVideoPlayerVo.unSuitTagText);
    }

    private void addEvaluateTags(List<AIVideoReportItemTag> eTags) {
        // Loads nothing while either cache is empty. Because dismissAndNotify empties the caches,
        // showing again needs a fresh addTagRes; otherwise show opens (the lists are non-null) but
        // the grid stays as the released adapter left it.
        if (mContext == null || ArrayUtils.isEmpty(suitableReportTags) || ArrayUtils.isEmpty(unSuitableReportTags)) {
            return;
        }
        mAdapter.updateDataSource(eTags, isSuit);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show, so the grid and colours follow whatever isSuit was preset to.
        addEvaluateTags(isSuit ? suitableReportTags : unSuitableReportTags);
        changeSuitModel();

    }

    private void initListener() {
        mContainer.setOnClickListener(this);
        mCloseImg.setOnClickListener(this);
        mSuitableView.setOnClickListener(this);
        mNoSuitableView.setOnClickListener(this);
        mSendReportBtn.setOnClickListener(this);
        mSuitIcon.setOnClickListener(this);
        mUnSuitIcon.setOnClickListener(this);
        mSuitTitle.setOnClickListener(this);
        mUnSuitTitle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // The click is reported to the analytics agent before the fast-click guard, and repeated
        // taps inside the guard's window do nothing else.
        if (AndroidUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.ai_video_suitable_close_img || id == R.id.ai_video_set_suitable_container) {
            // The close button and a tap on the outer container both close the dialog and notify
            // the host.
            dismissAndNotify(true, false);
        } else if (id == R.id.ai_video_suitable_container || id == R.id.iv_suit_btn_icon || id == R.id.tv_suit_btn_title) {
            ZpTrace.build(() -> PageInfo.get(v).getPageName(), "zp_b_aiinterview_video_mark_alert_suit_click", "zp_b_aiinterview")
                    .trace();
            // The mode switches before the callback, so the host sees the new mode.
            changeReportType(true);
            if (suitableNextListener != null) {
                suitableNextListener.suitableCheckOnClick();
            }
        } else if (id == R.id.ai_video_no_suitable_container || id == R.id.iv_unsuit_btn_icon || id == R.id.tv_unsuit_btn_title) {
            ZpTrace.build(() -> PageInfo.get(v).getPageName(), "zp_b_aiinterview_video_mark_alert_unsuit_click", "zp_b_aiinterview")
                    .trace();
            changeReportType(false);
            if (suitableNextListener != null) {
                suitableNextListener.noSuitableCheckOnClick();
            }
        } else if (id == R.id.btn_send_report) {
            // Without a listener, sending does nothing and the dialog stays open.
            if (suitableNextListener != null) {
                List<AIVideoPlayerVo.SuitTagBean> tagBeanList = getAllSelectTags();
                // The first empty unsuitable send shows a toast and sets hasUnSuitIntercept on the
                // shared player object. A second empty send then goes through with an empty list:
                // first tap blocked, second tap sent.
                if (!isSuit && ArrayUtils.isEmpty(tagBeanList) && mAIVideoPlayerVo != null && !mAIVideoPlayerVo.hasUnSuitIntercept) {
                    // 点击弹拦截toast
                    mAIVideoPlayerVo.hasUnSuitIntercept = true;
                    ZpTrace.build(() -> PageInfo.get(v).getPageName(), "zp_b_aiinterview_mark_alert_confirm_click", "zp_b_aiinterview")
                            .withEx1(TraceMapJsonUtil.createJsonString("markType", String.valueOf(isSuit ? 1 : 0), "interceptToToast", "1"))
                            .trace();
                    ZPToast.showToast("请至少选择一项不合适的原因~");
                    return;
                }
                // When the editable tag is selected, typed text is required and is appended as an
                // extra tag with key "manual" and specific 0.
                if (!isSuit && isEditNoSuitableShow) {
                    if (TextUtils.isEmpty(editNoSuitable.getText())) {
                        ZpTrace.build(() -> PageInfo.get(v).getPageName(), "zp_b_aiinterview_unfit_reason_toast_show", "zp_b_aiinterview")
                                .trace();
                        ZPToast.showToast("至少输入一个字");
                        return;
                    }
                    AIVideoPlayerVo.SuitTagBean bean = new AIVideoPlayerVo.SuitTagBean();
                    bean.key = "manual";
                    bean.specific = 0;
                    bean.text = editNoSuitable.getText().toString();
                    tagBeanList.add(bean);
                }
                ZpTrace.build(() -> PageInfo.get(v).getPageName(), "zp_b_aiinterview_mark_alert_confirm_click", "zp_b_aiinterview")
                        .withEx1(TraceMapJsonUtil.createJsonString("markType", String.valueOf(isSuit ? 1 : 0), "interceptToToast", "0"))
                        .trace();
                suitableNextListener.sendReportOnClick(isSuit, tagBeanList);
                // Hides the keyboard while the dialog window still exists.
                hideSoftKeyboard(editNoSuitable);
                // isNotify is false here, so onDialogClose is not called after a send.
                dismissAndNotify(false, isSuit);
            }
        }
    }

    private void changeReportType(boolean newSuit) {
        // Switching is ignored while the grid has no data, and also when the requested mode is
        // already active.
        if (mAdapter == null || mAdapter.getCurrentData() == null || mAdapter.getCurrentData().isEmpty()) {
            return;
        }

        if (newSuit == isSuit) {
            // 类型未变化时无需切换
            return;
        }

        List<AIVideoReportItemTag> tagList = mAdapter.getCurrentData();
        List<AIVideoReportItemTag> reportList = isSuit ? suitableReportTags : unSuitableReportTags;

        // 切换类型时缓存上一个类型列表
        reportList.clear();
        reportList.addAll(tagList);

        // Must come before addEvaluateTags and changeSuitModel, since both read isSuit.
        isSuit = !isSuit;
        addEvaluateTags(newSuit ? suitableReportTags : unSuitableReportTags);
        changeSuitModel();
        if (newSuit) {
            // Leaving unsuitable mode hides the field but keeps isEditNoSuitableShow and the typed
            // text, so both return on switching back.
            editNoSuitable.setVisibility(View.GONE);
        } else {
            editNoSuitable.setVisibility(isEditNoSuitableShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Clears both caches and releases the adapter before dismissing. onDialogClose fires only when
     * isNotify is true.
     */
    public void dismissAndNotify(boolean isNotify, boolean isSuitReport) {
        if (suitableReportTags != null) {
            suitableReportTags.clear();
        }
        if (unSuitableReportTags != null) {
            unSuitableReportTags.clear();
        }
        if (mAdapter != null) {
            mAdapter.release();
        }
        dismiss();
        if (isNotify) {
            if (suitableNextListener != null) {
                suitableNextListener.onDialogClose();
            }
        }
    }


    @Override
    public void show() {
        // The caches are null only before the first successful addTagRes; empty but non-null
        // caches pass this check.
        if (suitableReportTags == null || unSuitableReportTags == null) {
            Logger.d("AIVideoSetSuitableDialog", "请先初始标签配置");
            return;
        }
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            if (wlp != null) {
                // Places the dialog full width at the bottom, sized to its content and with no
                // decor padding. Outside taps do not cancel it, so the container click is the
                // outside-close path.
                wlp.gravity = Gravity.BOTTOM;
                wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setAttributes(wlp);
                setCanceledOnTouchOutside(false);
            }
        }
        ZpTrace.build(() -> PageInfo.get(this).getPageName(), "zp_b_aiinterview_video_mark_alert_show", "zp_b_aiinterview")
                .trace();
    }

    int totalHeight;


    //设置是否合适
    public void isSuitable(boolean isSuit) {
        // Call before show, because onStart reads this flag to choose which cache to load.
        this.isSuit = isSuit;
    }

    private List<AIVideoPlayerVo.SuitTagBean> getAllSelectTags() {
        // Always returns a new list, so the send path can append the manual entry to it.
        List<AIVideoPlayerVo.SuitTagBean> selectValues = new ArrayList<>();
        if (mAdapter == null || mAdapter.getCurrentData().isEmpty()) {
            return selectValues;
        }

        for (int i = 0; i < mAdapter.getCurrentData().size(); i++) {
            AIVideoReportItemTag tag = mAdapter.getCurrentData().get(i);
            // Keeps only selected tags whose value has non-empty text; tags without text are
            // dropped even when selected.
            if (tag != null && tag.isEnable() && tag.getSuitValue() != null && !TextUtils.isEmpty(tag.getSuitValue().text)) {
                selectValues.add(tag.getSuitValue());
            }
        }
        return selectValues;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling so the caches are cleared and the host is told the
        // dialog closed.
        dismissAndNotify(true, false);
    }


    private void hideSoftKeyboard(View view) {
        // Any failure while hiding the keyboard is swallowed, so the flows that call this go on
        // regardless.
        try {
            InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager.isActive() && view != null) {
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception ex) {
        }
    }
}
