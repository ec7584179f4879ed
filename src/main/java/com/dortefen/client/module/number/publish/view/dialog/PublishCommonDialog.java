/*
 * Shows a bottom-sheet alert built from a JobBCommAlertBean, with a title, content text and up to
 * two buttons. The constructor sets the content layout and then calls four setup steps in a fixed
 * order. initView binds the views, setRadiusBg styles them, initListener wires the buttons and
 * initData fills in the text. Each button hands the same bean to the JobCommAlertClickListener and
 * then dismisses the dialog. The static show helper builds and shows the dialog only when both the
 * context and the bean are non-null.
 */
package com.dortefen.client.module.number.publish.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.bean.alert.JobBCommAlertBean;
import com.dortefen.client.module.number.publish.utils.DrawableGetUtil;
import com.dortefen.client.module.number.publish.utils.SafeOperateUtil;
import com.dortefen.client.module.number.publish.utils.TextViewUtil;
import com.dortefen.hrg.utils.ui.ScreenUtils;

public class PublishCommonDialog extends RxBottomSheetDialog {

    private Context mContext;
    private JobBCommAlertBean mJobBCommBean;
    private JobCommAlertClickListener mJobCommAlertClickListener;

    private LinearLayout commContainer;
    private LinearLayout commBtnContainer;

    private TextView titleTv;
    private TextView contentTv;
    private TextView cancelTv;
    private TextView okTv;


    public PublishCommonDialog(Context context, JobBCommAlertBean bean, JobCommAlertClickListener alertClickListener) {
        super(context, R.style.cm_number_publish_title_style);

        mContext = context;
        mJobBCommBean = bean;
        mJobCommAlertClickListener = alertClickListener;

        // The layout must be set first, because initView looks its views up inside this content.
        setContentView(R.layout.cm_number_dialog_bottom_common);

        initView();
        // This must run after initView because it dereferences commContainer, cancelTv and okTv;
        // swapping the two calls would throw a NullPointerException.
        setRadiusBg();
        initListener();
        initData();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    public void setRadiusBg(){
        // The Material sheet container is made transparent so the rounded white background of
        // commContainer shows through; setHideable(false) stops the sheet from being dragged into
        // the hidden state.
        View bottomSheet = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);

            behavior.setHideable(false);
        }

        // Eight radii, two per corner: the first four are 12dp and the last four are 0. In
        // GradientDrawable's top-left, top-right, bottom-right, bottom-left order, only the top
        // edge is rounded.
        float[] radius = {ScreenUtils.dp2px(12), ScreenUtils.dp2px(12), ScreenUtils.dp2px(12), ScreenUtils.dp2px(12), 0, 0, 0, 0};
        // Four identical white stops make the gradient a solid white fill.
        int[] colorArr = {SafeOperateUtil.parseColor("#ffffff"), SafeOperateUtil.parseColor("#ffffff"), SafeOperateUtil.parseColor("#ffffff"), SafeOperateUtil.parseColor("#ffffff")};
        commContainer.setBackground(DrawableGetUtil.getGradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, radius, colorArr));

        // Both buttons get the same 8dp rounded background in jobb_bg_color.
        cancelTv.setBackground(DrawableGetUtil.getGradientDrawable(ScreenUtils.dp2px(8), 0, mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_bg_color)));
        okTv.setBackground(DrawableGetUtil.getGradientDrawable(ScreenUtils.dp2px(8), 0, mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_bg_color)));
    }


    public void initView() {
        commContainer = findViewById(R.id.cm_publish_number_common_bottom_container);
        commBtnContainer = findViewById(R.id.cm_publish_number_common_bottom_btn_container);
        titleTv = findViewById(R.id.cm_publish_number_common_title_tv);
        contentTv = findViewById(R.id.cm_publish_number_common_content_tv);
        cancelTv = findViewById(R.id.cm_publish_number_common_left_tv);
        okTv = findViewById(R.id.cm_publish_number_common_right_tv);
    }



    public void initListener(){
        // The listener is called only when both it and the bean are non-null, but the dialog is
        // dismissed on every tap either way.
        cancelTv.setOnClickListener(v -> {
            if (mJobCommAlertClickListener != null && mJobBCommBean != null) {
                mJobCommAlertClickListener.onLeftClick(mJobBCommBean);
            }
            dismiss();
        });

        okTv.setOnClickListener(v -> {
            if (mJobCommAlertClickListener != null && mJobBCommBean != null) {
                mJobCommAlertClickListener.onRightClick(mJobBCommBean);
            }
            dismiss();
        });
    }



    /**
     * With a null bean the layout keeps its inflated defaults. The button row is hidden only when
     * both labels are empty; for example, left "取消" with an empty right label keeps the row
     * visible.
     */
    public void initData(){
        if (mJobBCommBean == null) {
            return;
        }

        if (TextUtils.isEmpty(mJobBCommBean.getLeftBtn()) && TextUtils.isEmpty(mJobBCommBean.getRightBtn())) {
            commBtnContainer.setVisibility(View.GONE);
        } else {
            commBtnContainer.setVisibility(View.VISIBLE);
        }

        TextViewUtil.setTextVisible(titleTv, mJobBCommBean.getTitle());
        TextViewUtil.setTextVisible(contentTv, mJobBCommBean.getContent());
        TextViewUtil.setTextVisible(cancelTv, mJobBCommBean.getLeftBtn());
        TextViewUtil.setTextVisible(okTv, mJobBCommBean.getRightBtn());

    }



    /**
     * A null context or bean shows nothing and raises no error. A null listener is allowed, and
     * the buttons then only dismiss.
     */
    public static void show(Context context, JobBCommAlertBean bean, JobCommAlertClickListener alertClickListener) {
        if (context != null && bean != null) {
            new PublishCommonDialog(context, bean, alertClickListener).show();
        }
    }



    @Override
    public void dismiss() {
        super.dismiss();
    }





    /**
     * Both callbacks receive the bean the dialog was built with and run before the dialog
     * dismisses.
     */
    public interface JobCommAlertClickListener {

        void onLeftClick(JobBCommAlertBean data);

        void onRightClick(JobBCommAlertBean data);

    }

}
