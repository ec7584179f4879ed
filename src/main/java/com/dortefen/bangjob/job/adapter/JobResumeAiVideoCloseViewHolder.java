/*
 * Binds one AI video resume entry into a list row, switching between a "deleted by the job seeker"
 * layout and the normal user view according to the item's delete state. onBind fills the name,
 * avatar, suitability icon, brand icon and real-name badge, then hands the time/position,
 * base-info and wanted-job lines to the three private builders. Every bind resets visibility and
 * images, so a recycled row keeps nothing from its previous item. Avatar taps go to the listener
 * from setOnCloseResumeClickListener; the field is read at tap time, so it may be set before or
 * after binding.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.utils.TimeUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.module.video.vo.AIVideoResumeItemVo;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobResumeAiVideoCloseViewHolder extends BaseViewHolder<AIVideoResumeItemVo> {

    SimpleDraweeView imgIcon;//头像
    IMTextView txtTime;//时间
    IMImageView txtresumeState;//合适标志
    IMTextView txtName;//姓名
    SimpleDraweeView brandIcon;//品牌图标
    IMImageView resumeRealName;//是否实名
    IMTextView txtBaseInfo;//基础信息
    IMTextView txtWantJob;//意向岗位
    RelativeLayout itemUserInfoLayout;//正常数据
    RelativeLayout videoCloseLayout;//内容已被求职者删除
    Context context;
    /**
     * Parent of the normal content; it is hidden whenever the deleted layout is shown, so only one
     * of the two is visible.
     */
    View userView;

    /**
     * Callback for avatar taps; despite its method name, onBind calls it from a plain click
     * listener.
     */
    public interface OnCloseResumeClickListener {
        void onLongClick(View view, AIVideoResumeItemVo obj, int position);
    }

    OnCloseResumeClickListener onCloseResumeClickListener;

    public void setOnCloseResumeClickListener(OnCloseResumeClickListener onCloseResumeClickListener) {
        this.onCloseResumeClickListener = onCloseResumeClickListener;
    }

    public JobResumeAiVideoCloseViewHolder(Context mContext, View itemView) {
        super(itemView);
        this.context = mContext;
        userView = itemView.findViewById(R.id.user_container);
        imgIcon = (SimpleDraweeView) itemView.findViewById(R.id.user_icon);
        txtTime = (IMTextView) itemView.findViewById(R.id.ai_video_deliver_time_and_job);
        txtresumeState = (IMImageView) itemView.findViewById(R.id.user_is_resume_suitable);
        txtName = (IMTextView) itemView.findViewById(R.id.user_name);
        brandIcon = (SimpleDraweeView) itemView.findViewById(R.id.ai_video_brand_icon);
        resumeRealName = (IMImageView) itemView.findViewById(R.id.ai_video_resume_real_name);
        txtBaseInfo = (IMTextView) itemView.findViewById(R.id.user_base_info);
        txtWantJob = (IMTextView) itemView.findViewById(R.id.user_want_job);
        itemUserInfoLayout = (RelativeLayout) itemView.findViewById(R.id.item_user_info_layout);
        videoCloseLayout = (RelativeLayout) itemView.findViewById(R.id.user_container_close);
    }

    @Override
    public void onBind(final AIVideoResumeItemVo info, final int position) {
        // Both branches below set both layouts' visibility, so a row recycled from a deleted item
        // to a live one switches back correctly.
        super.onBind(info, position);
        if (1 == info.getDeletestate()) {//求职者已删除
            videoCloseLayout.setVisibility(View.VISIBLE);
            userView.setVisibility(View.GONE);
            // The listener is only attached in this branch; on live items it stays from an earlier
            // bind, but the layout is GONE then.
            videoCloseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    IMCustomToast.showFail(context, "求职者已删除视频简历");
                }
            });
        } else {
            videoCloseLayout.setVisibility(View.GONE);
            userView.setVisibility(View.VISIBLE);
        }

        String name = info.getName();
        if (!StringUtils.isEmpty(name)) {
            // The name is drawn through the global font manager with the item's font key instead
            // of plain setText.
            Docker.getGlobalVisitor().getFontManager().setCustomFontText(info.getFontKey(), txtName, name);
        } else {
            txtName.setText("");
        }
        String img = info.getVideoimg();
        if (!StringUtils.isEmpty(img)) {
            Uri uri = Uri.parse(img);
            imgIcon.setImageURI(uri);
        } else {
            // Passing null clears the image a recycled row may still show.
            imgIcon.setImageURI((Uri) null);
        }
        // 合适状态：1 基本合适，2 不合适，其他 未标记
        int videoIsSuit = info.getSuitablestate();
        // For example, suitablestate 2 shows the not-suitable drawable, while 0 or any other value
        // shows the unlabelled one.
        if (1 == videoIsSuit) {
            txtresumeState.setImageResource(R.drawable.ai_video_resume_suitable);
        } else if (2 == videoIsSuit) {
            txtresumeState.setImageResource(R.drawable.ai_video_resume_no_suitable);
        } else {
            txtresumeState.setImageResource(R.drawable.ai_video_resume_no_label);
        }
//        品牌icon
        brandIcon.setVisibility(View.GONE);
        // The icon is hidden first and shown only with a non-empty URL, so rows without a brand
        // never keep an earlier icon.
        if (!TextUtils.isEmpty(info.brandPic)) {
            brandIcon.setImageURI(Uri.parse(info.brandPic));
            brandIcon.setVisibility(View.VISIBLE);
        }
//        是否实名
        resumeRealName.setVisibility(View.GONE);
        if (info.isUserAuthName) {
            resumeRealName.setVisibility(View.VISIBLE);
        }
        // 时间 职位
        userDeliveryTimeAndJob(txtTime, info);
        // 基本信息
        getUserBaseInfo(txtBaseInfo, info);
        // 意向岗位
        userWantLookForJob(txtWantJob, info);

        // 简历已关闭提示
        itemUserInfoLayout.setOnClickListener(v -> {
            if (context != null) {
                IMCustomToast.showFail(context, "求职者已关闭简历，不再找工作");
            }
        });

        //头像click
        imgIcon.setOnClickListener(v -> {
            if (onCloseResumeClickListener != null) {
                ZCMTrace.trace(pageInfo(), "zcm_interview_ai_card_video_clk");
                onCloseResumeClickListener.onLongClick(v, info, position);
            }
        });
    }


    /**
     * Joins sex, age, experience and degree with "·", skipping empty parts, and hides the view
     * when nothing is left. Sex 1 gives the male label, 0 the female label, and any other value
     * leaves sex out.
     */
    private void getUserBaseInfo(IMTextView textView, AIVideoResumeItemVo info) {
        StringBuilder sb = new StringBuilder();
        String sex = "";
        if (info.getSex() == 1) {
            sex = "男";
        } else if (info.getSex() == 0) {
            sex = "女";
        }
        if (!StringUtils.isEmpty(sex)) {
            sb.append(sex);
            sb.append("·");
        }

        String age = info.getAge();
        if (!StringUtils.isEmpty(age)) {
            sb.append(age);
            sb.append("·");
        }

        String experience = info.getExperience();
        if (!StringUtils.isEmpty(experience)) {
            sb.append(experience);
            sb.append("·");
        }

        String degree = info.getDegree();
        if (!StringUtils.isEmpty(degree)) {
            sb.append(degree);
        }
        if (sb.length() != 0) {
            String baseInfo = sb.toString();
            // Drops the separator left when degree is empty: sex 1, age "25" and nothing else
            // build "男·25·", which becomes "男·25".
            if (baseInfo.endsWith("·") && baseInfo.length() > 1) {
                baseInfo = baseInfo.substring(0, baseInfo.length() - 1);
            }

            Docker.getGlobalVisitor().getFontManager().setCustomFontText(info.getFontKey(), textView, baseInfo);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * The prefix is always appended, so the text is never empty and the view's visibility is left
     * as it is.
     */
    private void userWantLookForJob(IMTextView textView, AIVideoResumeItemVo info) {
        StringBuilder sb = new StringBuilder();
        sb.append("想找  ");

        if (!TextUtils.isEmpty(info.targetCityName)) {
            sb.append(info.targetCityName);
            sb.append(" ");
        }
        if (!TextUtils.isEmpty(info.targetCateName)) {
            sb.append(info.targetCateName);
        }
        textView.setText(sb.toString());
    }

    /**
     * Builds "<formatted add time> 投递了<position>"; with no formatted time only the position is
     * shown, and with neither the view is hidden.
     */
    private void userDeliveryTimeAndJob(IMTextView textView, AIVideoResumeItemVo info) {

        StringBuilder sb = new StringBuilder();
        String time = TimeUtil.formatConversationDate(info.getAddtime());

        if (!TextUtils.isEmpty(time)) {
            sb.append(time + " " + "投递了");
        }
        if (!TextUtils.isEmpty(info.getPosition())) {
            sb.append(info.getPosition());
        }
        if (sb.length() <= 0) {
            textView.setVisibility(View.GONE);
        } else {
            String timeAndJob = sb.toString();
            if (timeAndJob.endsWith("-") && timeAndJob.length() > 1) {
                timeAndJob = timeAndJob.substring(0, timeAndJob.length() - 1);
            }
            textView.setText(timeAndJob);
            textView.setVisibility(View.VISIBLE);
        }
    }
}
