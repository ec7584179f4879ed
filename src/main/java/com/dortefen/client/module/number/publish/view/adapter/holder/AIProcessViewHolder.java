/*
 * Renders the header of a multi-step publishing flow for the step fixed at construction. Step 1
 * shows a single bold title from typeTitle or a default. Later steps hide that title and show a
 * two-point timeline with labels from stepFillValueList, where the right point is drawn as done on
 * the last step and as loading otherwise. An error tip from the module error object appears only
 * on later steps, and the background image depends on the publish source reported by the
 * ZpNumberPublish proxy.
 */
package com.dortefen.client.module.number.publish.view.adapter.holder;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.client.module.number.publish.R;
import com.dortefen.client.module.number.publish.ZpNumberPublish;
import com.dortefen.client.module.number.publish.bean.PublishModuleSingle;
import com.dortefen.client.module.number.publish.bean.separate.PublishModuleSeparateVo;
import com.dortefen.client.module.number.publish.view.adapter.base.BaseViewHolder;

public class AIProcessViewHolder extends BaseViewHolder<PublishModuleSeparateVo> {


    Context mContext;
    //当前步骤
    int mCurrentStep;
    View itemView;
    /**
     * 第一步
     */
    TextView titleViewStep1;
    /**
     * 第二步
     */
    RelativeLayout layoutStep2;
    //标题
    TextView titleView;
    ImageView processImg;//时间球背景
    // 第二步自定义时间线
    LinearLayout leftRoundContainer;//左边时间点容器
    LinearLayout rightRoundContainer;//右边时间点容器
    TextView leftRoundTv;//左边步骤名称
    TextView rightRoundTv;//右边步骤名称
    ImageView leftRoundProgress;//左边时间点
    ImageView rightRoundProgress;//右边时间点
    TextView leftRoundErrorTv;//错误提示

    /**
     * The step is 1-based and set only here, so rebinding never changes which step this holder
     * shows.
     */
    public AIProcessViewHolder(View itemView, Context context, int currentStep) {
        super(itemView);
        mCurrentStep = currentStep;
        mContext = context;
        this.itemView = itemView;
        initView();
    }

    private void initView() {
        titleViewStep1 = itemView.findViewById(R.id.cm_number_process_top_title_step1);
        layoutStep2 = itemView.findViewById(R.id.cm_number_process_top_layout_step2);
        titleView = itemView.findViewById(R.id.cm_number_process_top_title_tv);
        processImg = itemView.findViewById(R.id.cm_number_process_img);
        leftRoundContainer = itemView.findViewById(R.id.cm_number_process_left_round_container);
        rightRoundContainer = itemView.findViewById(R.id.cm_number_process_right_round_container);
        leftRoundTv = itemView.findViewById(R.id.cm_number_process_left_round_tv);
        rightRoundTv = itemView.findViewById(R.id.cm_number_process_right_round_tv);
        leftRoundProgress = itemView.findViewById(R.id.cm_number_process_left_round);
        rightRoundProgress = itemView.findViewById(R.id.cm_number_process_right_round);
        leftRoundErrorTv = itemView.findViewById(R.id.cm_number_process_error_tips_tv);

    }

    @Override
    public void onBind(PublishModuleSeparateVo data, int position) {
        super.onBind(data, position);
        // An empty step list skips binding entirely, so the views keep whatever text they had from
        // the layout or an earlier bind.
        if (data == null || data.stepFillValueList.isEmpty()) {
            return;
        }
        // Only steps from 1 up to the list size index the list; for example, step 4 with three
        // labels falls through to the default labels below.
        if (mCurrentStep - 1 >= 0 && mCurrentStep <= data.stepFillValueList.size()) {
            try {
                if (mCurrentStep == 1) {
                    // 第一步
                    titleViewStep1.setVisibility(View.VISIBLE);
                    layoutStep2.setVisibility(View.GONE);
                    //设置加粗
                    TextPaint tp = titleViewStep1.getPaint();
                    tp.setFakeBoldText(true);
                    tp.setTextScaleX(1.1f);
                    if (!TextUtils.isEmpty(data.typeTitle)) {
                        titleViewStep1.setText(data.typeTitle);
                    } else {
                        titleViewStep1.setText("以下是为您提供的\n职位信息");
                    }
                    //第一步隐藏Error提示控件
                    leftRoundErrorTv.setVisibility(View.GONE);
                } else {
                    //其他步骤
                    titleViewStep1.setVisibility(View.GONE);
                    layoutStep2.setVisibility(View.VISIBLE);
                    // On the last step the label pair shifts back one, so the current label sits
                    // on the right. For example, with three labels, last step 3 shows indexes 1
                    // and 2, and non-last step 2 also shows indexes 1 and 2, with the right label
                    // in a different color.
                    if (PublishModuleSingle.getInstance().isLastStep(mCurrentStep)) {
                        leftRoundTv.setText(data.stepFillValueList.get(mCurrentStep - 2));
                        rightRoundTv.setText(data.stepFillValueList.get(mCurrentStep - 1));
                        rightRoundTv.setTextColor(mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d1_color));
                    } else {
                        leftRoundTv.setText(data.stepFillValueList.get(mCurrentStep - 1));
                        // If a non-last step equals the list size, this index is out of range, and
                        // the catch below shows the default labels instead.
                        rightRoundTv.setText(data.stepFillValueList.get(mCurrentStep));
                        rightRoundTv.setTextColor(mContext.getResources().getColor(com.dortefen.hrg.interfacelayer.R.color.jobb_font_d4_color));
                    }
                    if (data.getModuleErrorVo() != null && !TextUtils.isEmpty(data.getModuleErrorVo().tipMsg)) {
                        leftRoundErrorTv.setVisibility(View.VISIBLE);
                        leftRoundErrorTv.setText(data.getModuleErrorVo().tipMsg);
                    } else {
                        leftRoundErrorTv.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                // Any exception from the lookups or resource calls ends in these fixed labels,
                // leaving views that were already set as they are.
                leftRoundTv.setText("填写基本信息");
                rightRoundTv.setText("选择职位要求");
            }
        } else {
            leftRoundTv.setText("填写基本信息");
            rightRoundTv.setText("选择职位要求");
        }
        //如果不是第一步，添加处理图标
        if (mCurrentStep != 1) {
            // Sources "2" and "3" both get the same alternate round background; any other value,
            // including null, gets the default one.
            if ("2".equals(ZpNumberPublish.getmProxy().getPublishSource())) {
                processImg.setBackground(mContext.getResources().getDrawable(R.drawable.cm_number_gj_round_process_bg));
            } else if ("3".equals(ZpNumberPublish.getmProxy().getPublishSource())) {
                processImg.setBackground(mContext.getResources().getDrawable(R.drawable.cm_number_gj_round_process_bg));
            } else {
                processImg.setBackground(mContext.getResources().getDrawable(R.drawable.cm_number_round_process_bg));
            }

            titleView.setText("职位发布");
            // The selected state of processImg and the icon of the right point together mark
            // whether the flow is on its last step.
            if (PublishModuleSingle.getInstance().isLastStep(mCurrentStep)) {
                processImg.setSelected(true);
                rightRoundProgress.setImageDrawable(mContext.getResources().getDrawable(R.drawable.zpb_publish_right_round_icon));
            } else {
                processImg.setSelected(false);
                rightRoundProgress.setImageDrawable(mContext.getResources().getDrawable(R.drawable.zpb_publish_right_round_loading_icon));
            }

        }
    }
}
