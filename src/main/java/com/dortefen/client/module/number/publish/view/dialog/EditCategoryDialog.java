/*
 * Shows a bottom-sheet dialog built from an EditCategoryDialogVo, with a title, content, hint
 * text, an optional image and one or two buttons, and reports the user's choice through
 * IPublishCallBack. The constructor sets the background, views, data and listeners in one pass, so
 * the dialog is ready before show() is called. Showing the dialog, tapping close and tapping a
 * button each send a trace event first; close and button taps then dismiss. Trace page and action
 * names depend on two pieces of state: whether the host Context is an EditJobDescActivity, and the
 * isNewPublish flag, which also picks NRTrace or ZpTrace. The cross-mode flag mPrdTitleDescCross
 * changes both the button styling and the callback keys.
 */
package com.dortefen.client.module.number.publish.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.NRPublish.manager.NRTrace;
import com.dortefen.client.module.number.publish.Interface.IPublishCallBack;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.category.CateGoryButtonVo;
import com.dortefen.client.module.number.publish.bean.category.EditCategoryDialogVo;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.utils.DrawableGetUtil;
import com.dortefen.client.module.number.publish.view.activity.EditJobDescActivity;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import java.util.LinkedHashMap;

public class EditCategoryDialog extends RxBottomSheetDialog implements ITracePage {
    public static final String TAG = "PublishSelectCateDialog";
    private final Context mContext;
    private TextView mTitleTv;
    private TextView mCloseTv;
    private TextView mContentTv;
    private TextView mHintContentTv;
    private TextView mLeftTv;
    private TextView mRightTv;
    private View mHintView;
    private View mBottomContainer;
    private EditCategoryDialogVo mDialogVo;
    private IPublishCallBack mCallBack;
    /** 品名标题简介交叉弹窗模式 */
    private boolean mPrdTitleDescCross;
    /**
     * When false, the dialog counts as the edit-page cross pop in trace naming; it also routes
     * traces to NRTrace when true and to ZpTrace when false.
     */
    private boolean mIsNewPublish;
    /**
     * Put under the key "infoid" in every trace map this dialog builds, for show, close and button
     * clicks.
     */
    private String infoId;
    private ImageView imageView;

    /**
     * Builds the dialog with cross mode off, so buttons use the type-based styling and the
     * change/no-change callback keys.
     */
    public EditCategoryDialog(Context mContext, EditCategoryDialogVo mDialogVo, String infoId, boolean isNewPublish, IPublishCallBack mCallBack) {
       this(mContext, mDialogVo, infoId, isNewPublish, false, mCallBack);
    }

    /**
     * The layout is set before the early exit, so views can still be found. On a null vo or an
     * empty button list the dialog dismisses itself, and mDialogVo, the flags and the callback
     * stay unset.
     */
    public EditCategoryDialog(Context mContext, EditCategoryDialogVo mDialogVo, String infoId, boolean isNewPublish, boolean mPrdTitleDescCross, IPublishCallBack mCallBack) {
        super(mContext, R.style.cm_number_publish_title_style);
        setContentView(R.layout.cm_number_edit_category_dialog);
        this.mContext = mContext;
        this.infoId = infoId;
        if (mDialogVo == null || ArrayUtils.isEmpty(mDialogVo.buttons)) {
            dismiss();
            return;
        }
        this.mDialogVo = mDialogVo;
        this.mIsNewPublish = isNewPublish;
        this.mPrdTitleDescCross = mPrdTitleDescCross;
        this.mCallBack = mCallBack;
        setRadiusBg();
        initView();
        initData();
        initListener();
    }

    @Override
    public void show() {
        // The show event is traced after super.show(); its action name comes from
        // resolveShowActionType.
        super.show();
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("infoid", infoId);
        traceShowOrClick(resolveShowActionType(), params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Makes the Material bottom-sheet container transparent so the layout's own background shows,
     * and setHideable(false) stops the sheet from being dragged down to hidden. If the container
     * is not found, nothing changes.
     */
    public void setRadiusBg(){
        View bottomSheet = this.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (null != bottomSheet) {
            bottomSheet.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            BottomSheetBehavior bsb = BottomSheetBehavior.from(bottomSheet);
            bsb.setHideable(false);
        }
    }

    public void initView() {
        mTitleTv =  findViewById(R.id.txt_select_cate_title);
        mCloseTv = findViewById(R.id.txt_select_cate_close);
        mContentTv =  findViewById(R.id.txt_select_cate_content);
        mHintContentTv = findViewById(R.id.txt_select_cate_hint_content);
        mLeftTv = findViewById(R.id.txt_select_cate_left);
        mRightTv = findViewById(R.id.txt_select_cate_right);
        mHintView = findViewById(R.id.view_select_cate_hint);
        mBottomContainer = findViewById(R.id.view_select_cate_bottom);
        imageView = findViewById(R.id.cm_number_img_select_cate);
    }


    /**
     * Each text view is hidden when its text is empty. The image is only set when a URL is given,
     * so otherwise the layout's own image stays.
     */
    public void initData() {
        if (mDialogVo == null) {
            dismiss();
            return;
        }
        if (TextUtils.isEmpty(mDialogVo.title)) {
            mTitleTv.setVisibility(View.GONE);
        } else {
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(mDialogVo.title);
        }
        if (TextUtils.isEmpty(mDialogVo.content)) {
            mContentTv.setVisibility(View.GONE);
        } else {
            mContentTv.setVisibility(View.VISIBLE);
            mContentTv.setText(mDialogVo.content);
        }
        if (TextUtils.isEmpty(mDialogVo.hintContent)) {
            mHintContentTv.setVisibility(View.GONE);
        } else {
            mHintContentTv.setVisibility(View.VISIBLE);
            mHintContentTv.setText(mDialogVo.hintContent);
        }

        if (!TextUtils.isEmpty(mDialogVo.imageUrl)) {
            imageView.setImageURI(Uri.parse(mDialogVo.imageUrl));
        }
        if (ArrayUtils.isEmpty(mDialogVo.buttons)) {
            mBottomContainer.setVisibility(View.GONE);
        } else {
            mBottomContainer.setVisibility(View.VISIBLE);
            // With exactly one button, only the left view is shown and the hint view is hidden.
            // With two or more buttons, the first two fill left and right and any further ones get
            // no view.
            if (ArrayUtils.getSize(mDialogVo.buttons) == 1) {
                mHintView.setVisibility(View.GONE);
                mRightTv.setVisibility(View.GONE);
                mLeftTv.setVisibility(View.VISIBLE);
                setButtonContent(mLeftTv, ArrayUtils.getItem(mDialogVo.buttons, 0));
            } else {
                mHintView.setVisibility(View.VISIBLE);
                mRightTv.setVisibility(View.VISIBLE);
                mLeftTv.setVisibility(View.VISIBLE);
                setButtonContent(mLeftTv, ArrayUtils.getItem(mDialogVo.buttons, 0));
                setButtonContent(mRightTv, ArrayUtils.getItem(mDialogVo.buttons, 1));
            }
        }

    }

    /**
     * Styles a button from its vo. An empty title keeps the text already in the layout, and a null
     * view or vo is skipped.
     */
    public void setButtonContent(TextView textView, CateGoryButtonVo vo) {
        if (vo == null || textView == null) {
            return;
        }
        if (!TextUtils.isEmpty(vo.title)) {
            textView.setText(vo.title);
        }
        // In cross mode the style comes only from the button count and whether the type is
        // aiRewrite. For example, two buttons "aiRewrite" and "change" give an outlined left
        // button and a filled right one.
        if (mPrdTitleDescCross) {
                // 单按钮或非 AI 改写按钮为实心样式，其余为描边样式
                boolean isFilled = ArrayUtils.getSize(mDialogVo.buttons) == 1 || !"aiRewrite".equals(vo.type);
                int color = mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color);
                if (isFilled) {
                    textView.setTextColor(mContext.getResources().getColor(R.color.white));
                    // Filled style: white text on a solid primary-color drawable with 8dp corners,
                    // built through getCornersByType.
                    textView.setBackground(DrawableGetUtil.getGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, DrawableGetUtil.getCornersByType(0, ScreenUtils.dp2px(8f)), new int[]{color, color}));
                } else {
                    textView.setTextColor(color);
                    // Outlined style: primary-color text on a white fill with a 0.5dp
                    // primary-color stroke and 8dp corners.
                    textView.setBackground(DrawableGetUtil.getGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, ScreenUtils.dp2px(8f), new int[]{Color.WHITE, Color.WHITE}, ScreenUtils.dp2px(0.5f), color));
                }
                // Returning here keeps the type-based styling below from overwriting the
                // cross-mode style.
                return;
            }
        int startColor = Color.WHITE;
        int endColor = Color.WHITE;
        // Outside cross mode, "nochange" and "gotomodify" get the outlined look, and "change" and
        // "aiRewrite" get white text on a start-to-end gradient. Any other type leaves the
        // layout's default style.
        if ("nochange".equals(vo.type) || "gotomodify".equals(vo.type)) {
            textView.setTextColor(mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
            int color = mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color);
            textView.setBackground(DrawableGetUtil.getGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, ScreenUtils.dp2px(8f), new int[]{Color.WHITE, Color.WHITE}, ScreenUtils.dp2px(0.5f), color));
        } else if ("change".equals(vo.type) || "aiRewrite".equals(vo.type)) {
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            startColor = mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_gradientbtn_color_start);
            endColor = mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_gradientbtn_color_end);
            GradientDrawable drawable = DrawableGetUtil.getGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, DrawableGetUtil.getCornersByType(0, ScreenUtils.dp2px(8f)), new int[]{startColor, endColor});
            textView.setBackground(drawable);
        }
    }


    public void initListener() {
        // Close sends its trace and dismisses without invoking the callback. Its params carry only
        // infoid and no "type", unlike button taps.
        mCloseTv.setOnClickListener(v -> {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("infoid", infoId);
            traceShowOrClick(resolveCloseActionType(), params);
            dismiss();
        });
        // The left view maps to button index 0 and the right view to index 1, matching the order
        // used in initData.
        mLeftTv.setOnClickListener(v -> {
            CateGoryButtonVo vo = getBtnVo(0);
            if (vo != null) {
                buttonCLick(vo.type, vo.toast, mDialogVo);
            }
        });
        mRightTv.setOnClickListener(v -> {
            CateGoryButtonVo vo = getBtnVo(1);
            if (vo != null) {
                buttonCLick(vo.type, vo.toast, mDialogVo);
            }
        });
    }

    /**
     * Returns null when there is no dialog data or the button list is empty; otherwise it defers
     * to ArrayUtils.getItem for the index.
     */
    public CateGoryButtonVo getBtnVo(int index) {
        if (mDialogVo != null && !ArrayUtils.isEmpty(mDialogVo.buttons)) {
            return ArrayUtils.getItem(mDialogVo.buttons, index);
        }
        return null;
    }

    /**
     * Order: trace the click, invoke the callback if one applies, then dismiss. The trace "type"
     * is the raw button type outside cross mode and a numeric code inside it.
     */
    private void buttonCLick(String type, String toast, EditCategoryDialogVo bean) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("infoid", infoId);
        if (!mPrdTitleDescCross) {
            params.put("type", type);
        } else {
            // In cross mode the trace code comes from the mapped callback key. For example,
            // "aiRewrite" maps to "edit_category_dialog_ai_rewrite" and then to "1".
            params.put("type", traceTypeForTitleDescCross(resolvePrdTitleDescCallbackType(type)));
        }
        traceShowOrClick(resolveClickActionType(), params);

        if (mPrdTitleDescCross) {
            // A null key, from any type other than aiRewrite or change, means no callback is made
            // and the dialog just dismisses. For example, "nochange" in cross mode only traces "0"
            // and closes.
            String callbackType = resolvePrdTitleDescCallbackType(type);
            if (callbackType != null && mCallBack != null && bean != null) {
                mCallBack.callback(callbackType, bean);
            }
            dismiss();
            return;
        }
        // Outside cross mode only "change" takes the change key. Every other type, including null,
        // takes the no-change key and shows the button's toast when one is given.
        if ("change".equals(type)) {
            if (mCallBack != null && bean != null) {
                mCallBack.callback("edit_category_dialog_change", bean);
            }
            dismiss();
        } else {
            if (mCallBack != null && bean != null) {
                mCallBack.callback(" edit_category_dialog_no_change", bean);
            }
            if (!TextUtils.isEmpty(toast)) {
                ZPToast.showToast(toast);
            }
            dismiss();
        }
    }

    /**
     * Maps a button type to a cross-mode callback key; any type other than the two handled returns
     * null.
     */
    private String resolvePrdTitleDescCallbackType(String type) {
        if ("aiRewrite".equals(type)) {
            return "edit_category_dialog_ai_rewrite";
        }
        if ("change".equals(type)) {
            return "edit_category_dialog_go_to_modify";
        }
        return null;
    }

    /**
     * Turns a cross-mode callback key into the trace code: "1" for AI rewrite, "2" for
     * go-to-modify and "0" for anything else, including null.
     */
    private String traceTypeForTitleDescCross(String callbackType) {
        if ("edit_category_dialog_ai_rewrite".equals(callbackType)) {
            return "1";
        }
        if ("edit_category_dialog_go_to_modify".equals(callbackType)) {
            return "2";
        }
        return "0";
    }

    /**
     * True when the dialog is hosted directly by EditJobDescActivity.
     */
    private boolean isEditContentPage() {
        return mContext instanceof EditJobDescActivity;
    }

    private boolean isEditPageCrossPop() {
        return !mIsNewPublish;
    }

    /**
     * Both edit cases share the page "zp_b_publish_edit". Only a new-publish dialog outside
     * EditJobDescActivity traces as "zp_b_publish".
     */
    private String resolveTracePageType() {
        return (isEditContentPage() || isEditPageCrossPop())
                ? "zp_b_publish_edit"
                : "zp_b_publish";
    }

    /**
     * The content-page check wins over the cross-pop check. For example, an EditJobDescActivity
     * host with isNewPublish true still gets "contentPageCrossPop_show".
     */
    private String resolveShowActionType() {
        if (isEditContentPage()) {
            return "zp_b_publish_edit_contentPageCrossPop_show";
        }
        if (isEditPageCrossPop()) {
            return "zp_b_publish_edit_crossPop_show";
        }
        return "zp_b_publish_edit_crossjob_view";
    }

    private String resolveClickActionType() {
        if (isEditContentPage()) {
            return "zp_b_publish_edit_contentPageCrossPop_click";
        }
        if (isEditPageCrossPop()) {
            return "zp_b_publish_edit_crossPop_click";
        }
        return "zp_b_publish_edit_crossjob_button_click";
    }

    /**
     * On the two edit variants, close reuses the button click action name. Only the new-publish
     * variant outside EditJobDescActivity has a separate close action.
     */
    private String resolveCloseActionType() {
        if (isEditContentPage() || isEditPageCrossPop()) {
            return resolveClickActionType();
        }
        return "zp_b_publish_edit_crossjob_close_click";
    }

    /**
     * NRTrace receives the param map as is, while ZpTrace receives it serialized to JSON in ex1.
     */
    private void traceShowOrClick(String actionType, LinkedHashMap<String, String> params) {
        String tracePageType = resolveTracePageType();
        if (mIsNewPublish) {
            NRTrace.build(this, actionType, tracePageType, params).trace();
        } else {
            ZpTrace.build(this, actionType, tracePageType).withEx1(JsonUtils.toJson(params)).trace();
        }
    }

    @Override
    public String getTracePageName() {
        return new PageInfo(mContext, this).toPageInfoName();
    }
}
