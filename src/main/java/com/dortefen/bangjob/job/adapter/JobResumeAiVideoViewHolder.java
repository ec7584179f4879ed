/*
 * Binds one AI video resume item into a list row. onBind fills in the name, a "·"-joined line of
 * basic info, the delivery time and position, the target city and category, the suitability badge,
 * the brand and real-name icons, and the advantage tags, and then sets the click handlers. Taps on
 * the video thumbnail and the send-message button go to the OnRightOrWrongClickListener given to
 * setOnRightOrWrongClickListener. A tap on the info area opens a web page or the resume detail
 * screen directly. Rows are reused, so each bind resets the visibility and content it may have
 * changed on an earlier bind.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.utils.TimeUtil;
import com.dortefen.bangjob.job.activity.JobResumeDetailActivity;
import com.dortefen.bangjob.job.utils.JobResumeListItemHelper;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.client.module.video.vo.AIVideoResumeItemVo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JobResumeAiVideoViewHolder extends BaseViewHolder<AIVideoResumeItemVo> {

    /**
     * Callback for row taps. It receives the tapped item, one of the TYPE_ codes below and the
     * adapter position. Only codes 1 and 3 are sent from this holder.
     */
    public interface OnRightOrWrongClickListener {
        int TYPE_VIDEO_ICON_CLICK = 1;
        int TYPE_SEND_MSG_CLICK = 3;
        void onRightOrWrong(AIVideoResumeItemVo aiVideoResume, int click_tyype, int position);
    }
    IMTextView txtName;
    SimpleDraweeView brandIcon;
    IMImageView resumeRealName;
    IMTextView txtBaseInfo;
    IMTextView txtWantJob;
    IMTextView txtTime;
    SimpleDraweeView imgIcon;
    IMAutoBreakViewGroupSingleLine mTagContainer;
    Context context;
    OnRightOrWrongClickListener onRightOrWrongClickListener;
    View userView;
    RelativeLayout itemUserInfoLayout;
    /**
     * Reused on every bind to build the basic info line, and cleared at the start of each bind so
     * text from an earlier item is not carried over.
     */
    StringBuffer sb = new StringBuffer();
    IMImageView txtresumeState;
    IMTextView sendMsgBtn;
    RelativeLayout videoCloseLayout;

    public JobResumeAiVideoViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        userView = view.findViewById(R.id.user_container);
        imgIcon = view.findViewById(R.id.user_icon);
        txtTime = view.findViewById(R.id.ai_video_deliver_time_and_job);
        txtBaseInfo = view.findViewById(R.id.user_base_info);
        txtName = view.findViewById(R.id.user_name);
        brandIcon = view.findViewById(R.id.ai_video_brand_icon);
        resumeRealName = view.findViewById(R.id.ai_video_resume_real_name);
        txtWantJob = view.findViewById(R.id.user_want_job);
        txtresumeState = view.findViewById(R.id.user_is_resume_suitable);
        mTagContainer = view.findViewById(R.id.user_tags_container);
        itemUserInfoLayout = view.findViewById(R.id.item_user_info_layout);
        videoCloseLayout = view.findViewById(R.id.user_container_close);
        sendMsgBtn = view.findViewById(R.id.send_msg_btn);
    }

    public void setOnRightOrWrongClickListener(OnRightOrWrongClickListener onRightOrWrongClickListener) {
        this.onRightOrWrongClickListener = onRightOrWrongClickListener;
    }

    @Override
    public void onBind(final AIVideoResumeItemVo data, final int position) {
        super.onBind(data, position);

        // With null data the method returns right after super.onBind, so every view keeps whatever
        // the previous bind left in it.
        if (data == null) return;

        //删除简历显示
        if (1 == data.getDeletestate()){
            // A deletestate of 1 shows the close layout in place of the user container, and
            // tapping it shows a failure toast. The rest of onBind still runs, so the hidden views
            // are still filled in.
            videoCloseLayout.setVisibility(View.VISIBLE);
            userView.setVisibility(View.GONE);
            videoCloseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    IMCustomToast.showFail(context,"求职者已删除视频简历");
                }
            });
        }else{
            videoCloseLayout.setVisibility(View.GONE);
            userView.setVisibility(View.VISIBLE);
        }

        // Sex 1 maps to male and 0 to female. Any other value leaves the string empty, so no sex
        // segment is added to the info line.
        String userSex = "";
        if (data.getSex() == 1) {
            userSex = "男";
        } else if (data.getSex() == 0) {
            userSex = "女";
        }
        final String userName = data.getName();
        if (!StringUtils.isEmpty(userName)) {
            Docker.getGlobalVisitor().getFontManager().setCustomFontText(data.getFontKey(), txtName, userName);
        } else {
            txtName.setText("");
        }

        String userHead = data.getVideoimg();
        if (!StringUtils.isEmpty(userHead)) {
            Uri uri = Uri.parse(userHead);
            imgIcon.setImageURI(uri);
        } else {
            // Passing null clears the image a reused row may still show from its previous item.
            imgIcon.setImageURI((Uri) null);
        }

        // Keeps the same buffer object and resets only its length, so a new buffer is not created
        // on each bind.
        if (sb == null) {
            sb = new StringBuffer();
        } else {
            sb.setLength(0);
        }

        // Every present segment except degree is followed by "·". For example, sex 1 with age "25"
        // and no experience or degree builds "男·25·", and the trim below turns it into "男·25".
        if (!StringUtils.isEmpty(userSex)) {
            sb.append(userSex);
            sb.append("·");
        }
        String userAge = data.getAge();
        if (!StringUtils.isEmpty(userAge)) {
            sb.append(userAge);
            sb.append("·");
        }

        String userWorkYear = data.getExperience();
        if (!StringUtils.isEmpty(userWorkYear)) {
            sb.append(userWorkYear);
            sb.append("·");
        }

        String userEducation = data.getDegree();
        if (!StringUtils.isEmpty(userEducation)) {
            sb.append(userEducation);
        }

        if (sb.length() != 0) {
            String baseInfo = sb.toString();
            // The length check keeps a lone "·" from being cut down to an empty string. That case
            // cannot happen here, because a dot is only appended after a non-empty segment.
            if (baseInfo.endsWith("·") && baseInfo.length() > 1) {
                baseInfo = baseInfo.substring(0, baseInfo.length() - 1);
            }

            Docker.getGlobalVisitor().getFontManager().setCustomFontText(data.getFontKey(), txtBaseInfo, baseInfo);
            txtBaseInfo.setVisibility(View.VISIBLE);
        } else {
            txtBaseInfo.setVisibility(View.GONE);
        }

        userDeliveryTimeAndJob(txtTime, data);
        userWantLookForJob(txtWantJob, data);

        // Suitable state 1 and 2 each have their own badge. Any other value, including 0, falls
        // through to the no-label drawable.
        int suitableState = data.getSuitablestate();
        if (1 == suitableState) {
            txtresumeState.setImageResource(R.drawable.ai_video_resume_suitable);
        } else if (2 == suitableState) {
            txtresumeState.setImageResource(R.drawable.ai_video_resume_no_suitable);
        } else {
            txtresumeState.setImageResource(R.drawable.ai_video_resume_no_label);
        }

//        显示求职者实名认证，品牌icon
        brandIcon.setVisibility(View.GONE);
        // The icon is hidden first and shown again only when brandPic is non-empty, so a reused
        // row never keeps a brand icon from another item. The real-name icon below follows the
        // same pattern.
        if (!TextUtils.isEmpty(data.brandPic)) {
            brandIcon.setImageURI(Uri.parse(data.brandPic));
            brandIcon.setVisibility(View.VISIBLE);
        }
        resumeRealName.setVisibility(View.GONE);
        if(data.isUserAuthName){
            resumeRealName.setVisibility(View.VISIBLE);
        }

        // The listeners are created on every bind and capture this bind's data and position, so a
        // reused row reports the item it is showing now.
        sendMsgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if(onRightOrWrongClickListener != null){
                    onRightOrWrongClickListener.onRightOrWrong(data,OnRightOrWrongClickListener.TYPE_SEND_MSG_CLICK,position);

                }
            }
        });

        // The trace event is logged only when a listener is set. The send-message handler above
        // instead reports the click to WmdaAgent whether or not a listener exists.
        imgIcon.setOnClickListener(v -> {
            if (onRightOrWrongClickListener != null) {
                ZCMTrace.trace(pageInfo(), "zcm_interview_ai_card_video_clk");
                onRightOrWrongClickListener.onRightOrWrong(data, OnRightOrWrongClickListener.TYPE_VIDEO_ICON_CLICK, position);
            }
        });
        itemUserInfoLayout.setOnClickListener(v->{
            // The trace fires before the resume-state check, so taps on resumes marked invalid are
            // counted as well.
            ZCMTrace.trace(pageInfo(), "bjob_ai_inter_room_list_resume_detail_click");
            if (data.getResumeState() == 1) {
                IMCustomToast.showAlert(context,"简历失效，暂不能查看");
                return;
            }
//            视频来源于智面
            if (1 == data.getSourcezhimian()){

                // When the video comes from the source flagged 1, the item's detailurl is opened
                // in the common web view.
                String detailUrl = data.getDetailurl();

               CommonWebViewActivity.startActivity(context, detailUrl);

            }else{
                // Otherwise the resume detail object is serialized to JSON and parsed into a
                // JobResumeListItemVo for the detail screen. If the detail object is null or its
                // url is empty, the tap does nothing after the trace. A JSONException is only
                // printed, and the screen does not open.
                if (data.getResumedetail() != null && !TextUtils.isEmpty(data.getResumedetail().url)) {
                    try {
                        JobResumeListItemVo vo = JobResumeListItemHelper.parse(new JSONObject(JsonUtils.toJson(data.getResumedetail())));
                        JobResumeDetailActivity.startActivity(context, "10801", 1006, vo, 2, false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
        // Tags are shown only for a non-empty advantage list. In the else branch, mTagContainer is
        // used without the null check made here.
        if(data.advantageList != null && !data.advantageList.isEmpty() && mTagContainer !=null){
            mTagContainer.setVisibility(View.VISIBLE);
            addLabels(mTagContainer,data.advantageList);
        } else {
            mTagContainer.setVisibility(View.GONE);
        }
    }
    /**
     * Removes the container's existing children first, so rebinding a reused row does not pile up
     * tags. Empty strings are skipped, and each remaining label is inflated from its own layout
     * and added in list order.
     */
    private void addLabels(ViewGroup container, List<String> labels) {
        container.removeAllViews();
        if (labels != null && labels.size() > 0) {
            for (String info : labels) {
                if (StringUtils.isNotEmpty(info)) {
                    View labelView = View.inflate(container.getContext(), R.layout.community_advantage_tab_label_item, null);
                    if (labelView != null) {
                        TextView labelTv = (TextView) labelView.findViewById(R.id.label_text);
                        labelTv.setText(info);
                        container.addView(labelView);
                    }
                }
            }
        }
    }

    /**
     * Writes the formatted add time followed by " 投递了", then the position. For example, "10:30"
     * and "服务员" give "10:30 投递了服务员". A trailing "-" is removed, and the view is hidden when both
     * parts are empty.
     */
    private void userDeliveryTimeAndJob(IMTextView deliveryAndJob, AIVideoResumeItemVo data) {

        StringBuilder sb = new StringBuilder();

        String time = TimeUtil.formatConversationDate(data.getAddtime());
        if (!TextUtils.isEmpty(time)) {
            sb.append(time + " 投递了");
        }

        if (!TextUtils.isEmpty(data.getPosition())) {
            sb.append(data.getPosition());
        }
        if (sb.length() > 0) {
            String finalStr = sb.toString();
            if (finalStr.endsWith("-") && finalStr.length() > 1) {
                finalStr = finalStr.substring(0, finalStr.length() - 1);
            }
            deliveryAndJob.setText(finalStr);
            deliveryAndJob.setVisibility(View.VISIBLE);
        } else {
            deliveryAndJob.setVisibility(View.GONE);
        }


    }

    /**
     * The text always starts with "想找  ", so it is never empty and this method never changes the
     * view's visibility. The city, if present, is followed by a space and then the category. With
     * neither, only the prefix is shown.
     */
    private void userWantLookForJob(IMTextView jobInfo, AIVideoResumeItemVo data) {
        StringBuilder sb = new StringBuilder();
        sb.append("想找  ");
        if (!TextUtils.isEmpty(data.targetCityName)) {
            sb.append(data.targetCityName).append(" ");
        }

        if (!TextUtils.isEmpty(data.targetCateName)) {
            sb.append(data.targetCateName);
        }
        jobInfo.setText(sb.toString());
    }
}
