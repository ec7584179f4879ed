/*
 * Shows a bottom sheet with a list of categories and one or two buttons, and reports the chosen
 * category and button through an IPublishCallBack. The first category starts selected. Tapping a
 * row replaces the selection and rebinds every row, marking the one whose cateId matches. The
 * button's type string, "change" or "nochange", sets both its look and the callback type. View,
 * close and button events are traced through NRTrace or ZpTrace, depending on isNewPublish.
 */
package com.dortefen.client.module.number.publish.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.api.zp.trace.ITracePage;
import com.dortefen.api.zp.trace.ZpTrace;
import com.dortefen.client.module.number.NRPublish.manager.NRTrace;
import com.dortefen.client.module.number.publish.Interface.IPublishCallBack;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.category.CateGoryButtonVo;
import com.dortefen.client.module.number.publish.bean.category.CategoryDialogVo;
import com.dortefen.client.module.number.publish.bean.category.CategoryVo;
import com.dortefen.zpb.common.business.devtrace.PageInfo;
import com.dortefen.client.module.number.publish.util.ArrayUtils;
import com.dortefen.client.module.number.publish.utils.DrawableGetUtil;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseRecyclerAdapter;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder;
import com.dortefen.hrg.utils.json.JsonUtils;
import com.dortefen.hrg.utils.ui.ScreenUtils;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import java.util.LinkedHashMap;

public class PublishSelectCateDialog extends RxBottomSheetDialog implements ITracePage {
    public static final String TAG = "PublishSelectCateDialog";
    private final Context mContext;
    private CategoryDialogVo mDialogVo;
    private TextView mTitleTv, mCloseTv, mContentTv, mLeftTv, mRightTv;
    private View mHintView, mBottomContainer;
    /**
     * The category that button clicks report. initData sets it to the first list item, and
     * clickCateItem replaces it.
     */
    private CategoryVo mCurrentSelectVo;
    private BaseRecyclerAdapter<CategoryVo> adapter;
    private IPublishCallBack mCallBack;
    private boolean mIsNewPublish;

    /**
     * Missing data, an empty list or an empty button list dismisses at once and skips all setup,
     * which leaves the views, adapter and callback unset.
     */
    public PublishSelectCateDialog(@NonNull Context context, CategoryDialogVo dialogVo, boolean isNewPublish, IPublishCallBack callBack) {
        super(context, R.style.cm_number_publish_title_style);
        setContentView(R.layout.cm_number_publish_select_cate_dialog);
        mContext = context;
        if (dialogVo == null
                || ArrayUtils.isEmpty(dialogVo.list)
                || ArrayUtils.isEmpty(dialogVo.buttons)) {
            dismiss();
            return;
        }
        mDialogVo = dialogVo;
        mIsNewPublish = isNewPublish;
        mCallBack = callBack;
        setRadiusBg();
        initView();
        initData();
        initListener();
    }


    @Override
    public void show() {
        super.show();

        // The close and button events choose between the two tracers the same way.
        if (mIsNewPublish) {
            NRTrace.build(this, "zp_publish_position_crossjob_view", "zp_b_publish")
                    .trace();
        } else {
            ZpTrace.build(this, "zp_publish_position_crossjob_view", "zp_b_publish")
                    .trace();
        }
    }

    @SuppressLint("RxLeakedSubscription")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //设置圆角背景
    public void setRadiusBg() {

        View view =
                getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (view != null) {

            view.setBackgroundColor(Color.TRANSPARENT);

            BottomSheetBehavior sheetBehaviors = BottomSheetBehavior.from(view);
            sheetBehaviors.setHideable(false);
        }
    }

    public void initView() {
        mTitleTv = findViewById(R.id.txt_select_cate_title);
        mCloseTv = findViewById(R.id.txt_select_cate_close);
        mContentTv = findViewById(R.id.txt_select_cate_content);
        mLeftTv = findViewById(R.id.txt_select_cate_left);
        mRightTv = findViewById(R.id.txt_select_cate_right);
        mHintView = findViewById(R.id.view_select_cate_hint);
        mBottomContainer = findViewById(R.id.view_select_cate_bottom);
        // Rows are SelectCateViewHolder instances, which read the dialog's selection and data
        // directly.
        adapter = new BaseRecyclerAdapter<CategoryVo>(mContext) {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                final View view = mInflater.inflate(R.layout.cm_number_publish_select_cate_item, parent, false);
                return new SelectCateViewHolder(view);
            }

        };
        RecyclerView recyclerView = findViewById(R.id.recycler_select_cate_list);
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
    }

    /**
     * Title and content are hidden when their text is empty. Exactly one button shows only the
     * left view. Two or more show left, right and the hint view, and only the first two buttons
     * are used.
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
        if (!ArrayUtils.isEmpty(mDialogVo.list)) {

            // Preselects the first category, so a button can be pressed without tapping a row.
            mCurrentSelectVo = ArrayUtils.getItem(mDialogVo.list, 0);
            adapter.setData(mDialogVo.list);
            adapter.notifyDataSetChanged();
        }

        if (ArrayUtils.isEmpty(mDialogVo.buttons)) {
            mBottomContainer.setVisibility(View.GONE);
        } else {
            mBottomContainer.setVisibility(View.VISIBLE);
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
     * A non-empty title replaces the layout text. "nochange" draws primary-coloured text on white
     * with an 8 dp radius and a 0.5 dp primary-coloured border. "change" draws white text on a
     * left-to-right gradient between the two button colours. Any other type keeps the layout's
     * styling.
     */
    public void setButtonContent(TextView textView, CateGoryButtonVo buttonVo) {
        if (buttonVo == null || textView == null) {
            return;
        }
        if (!TextUtils.isEmpty(buttonVo.title)) {
            textView.setText(buttonVo.title);
        }
        if ("nochange".equals(buttonVo.type)) {
            textView.setTextColor(mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
            GradientDrawable gradientDrawable = DrawableGetUtil.getGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, ScreenUtils.dp2px(8.0f), new int[]{Color.WHITE, Color.WHITE}, ScreenUtils.dp2px(0.5f), mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_primary_color));
            textView.setBackground(gradientDrawable);
        } else if ("change".equals(buttonVo.type)) {
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            GradientDrawable gradientDrawable = DrawableGetUtil.getGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, DrawableGetUtil.getCornersByType(0, ScreenUtils.dp2px(8.0f)), new int[]{mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_gradientbtn_color_start), mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_gradientbtn_color_end)});
            textView.setBackground(gradientDrawable);
        }
    }

    /**
     * Left and right map to button indexes 0 and 1. A click whose button is null does nothing; any
     * other click ends in buttonCLick, which dismisses.
     */
    public void initListener() {
        mCloseTv.setOnClickListener(v -> {
            if (mIsNewPublish) {
                NRTrace.build(this, "zp_publish_position_crossjob_close_click", "zp_b_publish")
                        .trace();
            } else {
                ZpTrace.build(this, "zp_publish_position_crossjob_close_click", "zp_b_publish")
                        .trace();
            }
            dismiss();
        });
        mLeftTv.setOnClickListener(v -> {
            CateGoryButtonVo buttonVo = getBtnVo(0);
            if (buttonVo == null) {
                return;
            }
            buttonCLick(buttonVo.type, buttonVo.toast, mCurrentSelectVo);
        });

        mRightTv.setOnClickListener(v -> {
            CateGoryButtonVo buttonVo = getBtnVo(1);
            if (buttonVo == null) {
                return;
            }
            buttonCLick(buttonVo.type, buttonVo.toast, mCurrentSelectVo);
        });
    }

    /**
     * Returns null when there is no data or no button; otherwise returns what ArrayUtils.getItem
     * gives for the index.
     */
    public CateGoryButtonVo getBtnVo(int index) {
        if (mDialogVo == null || ArrayUtils.isEmpty(mDialogVo.buttons)) {
            return null;
        }
        return ArrayUtils.getItem(mDialogVo.buttons, index);
    }

    /**
     * 按钮点击
     *
     * @param btnType
     * @param toast
     * @param currentVo
     */
    private void buttonCLick(String btnType, String toast, CategoryVo currentVo) {

        // Any type other than "change" or "nochange" sends an empty callback type. The callback
        // and trace run only when both a callback and a selection exist, but the toast and dismiss
        // run either way.
        String type = "";
        if ("change".equals(btnType)) {
            type = "publish_category_dialog_change";
        } else if ("nochange".equals(btnType)) {
            type = " publish_category_dialog_no_change";
        }

        if (mCallBack != null && currentVo != null) {
            mCallBack.callback(type, currentVo);
            LinkedHashMap<String, String> exParams = new LinkedHashMap<>();
            // The trace records the raw button type, not the mapped callback type.
            exParams.put("type", btnType);
            if (mIsNewPublish) {
                NRTrace.build(this, "zp_publish_position_crossjob_button_click", "zp_b_publish", exParams)
                        .trace();
            } else {
                ZpTrace.build(this, "zp_publish_position_crossjob_button_click", "zp_b_publish")
                        .withEx1(JsonUtils.toJson(exParams))
                        .trace();
            }
        }

        if (!TextUtils.isEmpty(toast)) {
            ZPToast.showToast(toast);
        }

        dismiss();
    }

    /**
     * recyclerView 点击后重新选择类目
     */
    public void clickCateItem(CategoryVo currentSelectlVo) {
        // Rebinds the whole list, because the old row and the new row both change icon.
        if (currentSelectlVo == null) {
            return;
        }
        mCurrentSelectVo = currentSelectlVo;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public String getTracePageName() {
        return new PageInfo(context, this).toPageInfoName();
    }


    public class SelectCateViewHolder extends BaseViewHolder<CategoryVo> {

        private final ImageView imgSelected;
        private final TextView txtCate;
        private final View viewHint;

        public SelectCateViewHolder(@NonNull View itemView) {
            super(itemView);
            imgSelected = itemView.findViewById(R.id.img_cate_selected);
            txtCate = itemView.findViewById(R.id.txt_cate_title);
            viewHint = itemView.findViewById(R.id.view_cate_hint);
        }

        @Override
        public void onBind(CategoryVo categoryVo, int position) {
            if (categoryVo == null) {
                return;
            }
            // A row is marked only when the selection's non-empty cateId equals the row's, so rows
            // sharing a cateId would all show as selected.
            if (mCurrentSelectVo != null
                    && !TextUtils.isEmpty(mCurrentSelectVo.cateId)
                    && mCurrentSelectVo.cateId.equals(categoryVo.cateId)) {
                imgSelected.setBackground(mContext.getResources().getDrawable(R.drawable.zpb_publish_store_selected_icon));
            } else {
                imgSelected.setBackground(mContext.getResources().getDrawable(R.drawable.publish_store_checkbox_no_selected));
            }
            if (!TextUtils.isEmpty(categoryVo.cateName)) {
                txtCate.setText(categoryVo.cateName);
                txtCate.setVisibility(View.VISIBLE);
            } else {
                txtCate.setVisibility(View.GONE);
            }
            // Set on every bind, so a recycled row reports the category it now shows.
            itemView.setOnClickListener(v -> {
                clickCateItem(categoryVo);
            });
            // viewHint is hidden only on the last row; with three categories it is hidden at
            // position 2 and shown at positions 0 and 1.
            if ((mDialogVo != null) && !ArrayUtils.isEmpty(mDialogVo.list) && (position == (mDialogVo.list.size() - 1))) {
                viewHint.setVisibility(View.GONE);
            } else {
                viewHint.setVisibility(View.VISIBLE);
            }
        }
    }

}
