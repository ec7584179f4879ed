/*
 * Binds one delivered-resume entry to a row with time, avatar, name, an info line joining sex,
 * age, experience and education, applied job, unread dot, call button, feedback tag, source
 * markers and a job-tips label. The constructor stores the Context and a callFrom code and looks
 * up each child view once. onBind then runs the private setters, most of which set visibility both
 * ways so reused rows carry nothing over. Row taps and long presses are forwarded with the item
 * and position to the listeners set through the two setters. The call button records a trace event
 * keyed by callFrom before handing the phone number to SecrectCallManager.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.call.SecrectCallManager;
import com.dortefen.bangjob.job.utils.JobResumeFeedbackUtils;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;
import com.dortefen.wmda.autobury.WmdaAgent;

public class JobResumeDeliverResumeViewHolder extends BaseViewHolder<JobResumeListItemVo> {

    /**
     * Separator placed after each part of the user info line; getUserInfo strips the last one.
     */
    private static final String USER_TAG = "・";

    private OnResumeClickListener onResumeClickListener;

    private OnResumeLongClickListener onResumeLongClickListener;

    public void setOnResumeClickListener(OnResumeClickListener onResumeClickListener) {
        this.onResumeClickListener = onResumeClickListener;
    }

    public void setOnResumeLongClickListener(OnResumeLongClickListener onResumeLongClickListener) {
        this.onResumeLongClickListener = onResumeLongClickListener;
    }

    public interface OnResumeClickListener {
        void onClick(View view, JobResumeListItemVo vo, int position);
    }

    public interface OnResumeLongClickListener {
        boolean onLongClick(View view, JobResumeListItemVo vo, int position);
    }

    private Context context;
    SimpleDraweeView userIcon;
    IMTextView resumeTime;
    IMTextView userName;
    IMTextView userJob;
    IMTextView mJobTips;

    IMImageView resumeUnread;
    IMImageView resumeCall;
    IMTextView mTvFeedback;
    IMImageView resumeSource;
    IMTextView mUserInfoTv;
    SimpleDraweeView mResumeSourceIcon;
    /**
     * Chooses which trace event the call button records and is also passed to
     * SecrectCallManager.getInstance. Values other than 2, 3, 4 and 7 record no trace.
     */
    private int callFrom;

    public JobResumeDeliverResumeViewHolder(Context context, View itemView, int callFrom) {
        super(itemView);
        this.context = context;
        this.callFrom=callFrom;
        userIcon = itemView.findViewById(R.id.user_icon);
        resumeTime = itemView.findViewById(R.id.resume_time);
        userName = itemView.findViewById(R.id.user_name);
        userJob = itemView.findViewById(R.id.user_job);
        mJobTips = itemView.findViewById(R.id.user_job_lable);
        resumeUnread = itemView.findViewById(R.id.resume_unread);
        resumeCall = itemView.findViewById(R.id.resume_call);
        mTvFeedback = itemView.findViewById(R.id.resume_feedback);
        resumeSource = itemView.findViewById(R.id.resume_deliver_source_tip_iv);
        mUserInfoTv = itemView.findViewById(R.id.resume_deliver_info_tv);
        mResumeSourceIcon = itemView.findViewById(R.id.resume_source_icon);
    }

    @Override
    public void onBind(final JobResumeListItemVo data, final int position) {
        super.onBind(data, position);
        resumeTime.setText(DateUtil.formatConversationDate(data.sortDate));
        setSexAndHeadIcon(userIcon, data.sex, data.icon);
        setName(userName, data.name, data.fontKey);
        // The info line uses the same custom font key as the name.
        Docker.getGlobalVisitor().getFontManager().setCustomFontText(
                data.fontKey, mUserInfoTv, getUserInfo(data));
        setJob(userJob, data.applyJob);
        setUnReadView(resumeUnread, !data.isRead);
        setCallListener(resumeCall, data);

        setFeedback(mTvFeedback, data.feedbacktype);

        setSourceView(resumeSource, data.type);
        setResumeSourceIcon(mResumeSourceIcon, data);
        setJobTipsView(mJobTips, data.requestResumeType);

        // Each tap is reported to WmdaAgent before reaching the listener, whether or not a
        // listener is set.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (onResumeClickListener != null) {
                    onResumeClickListener.onClick(v, data, position);
                }
            }
        });
        // Unlike the tap handler, this returns the listener's result, so the listener decides
        // whether the long press is consumed. With no listener, the long press stays unconsumed.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onResumeLongClickListener != null) {
                    return onResumeLongClickListener.onLongClick(v, data, position);
                }
                return false;
            }
        });
    }

    private void setResumeSourceIcon(SimpleDraweeView resume_source_icon, JobResumeListItemVo data) {
        if (resume_source_icon == null) {
            return;
        }
        if (StringUtils.isNotEmpty(data.brandPic)) {
            resume_source_icon.setImageURI(Uri.parse(data.brandPic));
            resume_source_icon.setVisibility(View.VISIBLE);
        } else {
            resume_source_icon.setVisibility(View.GONE);
        }
    }

    /**
     * The name is looked up first, so a positive type with no known name is hidden just like a
     * zero or negative type. Otherwise the text, background resource and color all come from
     * JobResumeFeedbackUtils for the same type.
     */
    private void setFeedback(IMTextView tvFeedback, int feedbackType) {
        String name = JobResumeFeedbackUtils.getFeedbackTypeName(feedbackType);
        if (feedbackType <= 0 || TextUtils.isEmpty(name)) {
            tvFeedback.setVisibility(View.GONE);
        } else {
            tvFeedback.setText(name);
            tvFeedback.setBackgroundResource(JobResumeFeedbackUtils.getFeedbackTypeTextbackgroud(feedbackType));
            tvFeedback.setTextColor(context.getResources().getColor(JobResumeFeedbackUtils.getFeedbackTypeTextColor(feedbackType)));
            tvFeedback.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The listener captures cur, the item bound at this moment, so a reused row calls the
     * applicant it currently shows.
     */
    private void setCallListener(IMImageView mCall, final JobResumeListItemVo cur) {
        mCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // trace event depends on the list the holder is shown in
                if(2 == callFrom){
                    ZCMTrace.trace(pageInfo(),"bjob_qzz_phone_click",cur.resumeID,cur.applypositionid,"manage-delivery-list","delivery",String.valueOf(data.resumeBrand));
                }else if (3==callFrom) {
                    ZCMTrace.trace(pageInfo(),"bjob_qzz_download_phone_click",cur.resumeID,cur.applypositionid,"manage-download-list","download");
                }else if (7==callFrom){
                    ZCMTrace.trace(pageInfo(),"zcm_imresume_phone_click",cur.resumeID,cur.applypositionid,"delivery-list","delivery",String.valueOf(cur.resumeBrand));
                }else if (4==callFrom){
                    ZCMTrace.trace(pageInfo(),"bjob_qzzgl_fenz_phone_click",cur.resumeID,cur.applypositionid,"manage-group-list","group");
                }
                // Only a non-null, non-empty phone triggers the call; the trace above is recorded
                // even without one. A protectphone of 1 becomes the true flag passed to exeCall,
                // and any other value gives false.
                if (cur.phone != null && !"".equals(cur.phone)) {
                    SecrectCallManager.getInstance(context, callFrom).exeCall(cur.phone, cur.resumeID, cur.protectphone == 1, cur.resumeBrand);
                }
            }
        });
    }

    private void setUnReadView(View mUnreadView, boolean isUnread) {
        if (isUnread) {
            mUnreadView.setVisibility(View.VISIBLE);
        } else {
            mUnreadView.setVisibility(View.GONE);
        }
    }

    /**
     * The marker shows only for type 9; every other type hides it.
     */
    private void setSourceView(View sourceView, int type) {
        if (type == 9) {
            sourceView.setVisibility(View.VISIBLE);
        } else {
            sourceView.setVisibility(View.GONE);
        }
    }

    /**
     * Hidden for 0 and 1, shown for every other value, including negative ones.
     */
    private void setJobTipsView(View view, int requestResumeType) {
        if (1 == requestResumeType || requestResumeType == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends each present field followed by the separator, then cuts at the last separator. For
     * example, an unrecognised sex, ageStr "30", empty experience and educational "BSc" build
     * "30岁・BSc・", which is trimmed to "30岁・BSc". The empty check matters: with no fields,
     * lastIndexOf returns -1 and substring(0, -1) would throw. Any exception is logged and yields
     * an empty string.
     */
    private String getUserInfo(JobResumeListItemVo bean) {
        String info = "";
        try {
            StringBuilder sb = new StringBuilder();
            if (TextUtils.equals(bean.sex, "女")) {
                sb.append("女").append(USER_TAG);
            } else if (TextUtils.equals(bean.sex, "男")) {
                sb.append("男").append(USER_TAG);
            }
            if (!TextUtils.isEmpty(bean.ageStr)) {
                sb.append(bean.ageStr).append("岁").append(USER_TAG);
            }
            if (!TextUtils.isEmpty(bean.experience)) {
                sb.append(bean.experience).append(USER_TAG);
            }
            if (!TextUtils.isEmpty(bean.educational)) {
                sb.append(bean.educational).append(USER_TAG);
            }
            info = sb.toString();
            if (!TextUtils.isEmpty(info)) {
                info = info.substring(0, info.lastIndexOf(USER_TAG));
            }
        } catch (Exception e) {
            Logger.e(e.toString());
            info = "";
        }
        return info;
    }

    /**
     * A non-empty iconUrl is always used. Without one, the female value gets its own bundled
     * default, while the male value and any other or null sex share a different one.
     */
    private void setSexAndHeadIcon(SimpleDraweeView userIcon, String sex, String iconUrl) {
        if ("男".equals(sex)) {
            if (StringUtils.isNotEmpty(iconUrl)) {
                userIcon.setImageURI(Uri.parse(iconUrl));
            } else {
                userIcon.setImageURI(Uri.parse("res://com.dortefen.bangjob/2131233018"));
            }
        } else if ("女".equals(sex)) {
            if (StringUtils.isNotEmpty(iconUrl)) {
                userIcon.setImageURI(Uri.parse(iconUrl));
            } else {
                userIcon.setImageURI(Uri.parse("res://com.dortefen.bangjob/2131233917"));
            }
        } else {
            if (StringUtils.isNotEmpty(iconUrl)) {
                userIcon.setImageURI(Uri.parse(iconUrl));
            } else {
                userIcon.setImageURI(Uri.parse("res://com.dortefen.bangjob/2131233018"));
            }
        }
    }

    /**
     * A null or empty name is replaced by a fixed placeholder before the item's custom font is
     * applied.
     */
    private void setName(IMTextView userName, String name, final String fontKey) {
        if (TextUtils.isEmpty(name)) {
            name = "求职者";
        }
        Docker.getGlobalVisitor().getFontManager().setCustomFontText(fontKey, userName, name);
    }

    /**
     * A null or empty job name shows a fixed placeholder, so a reused row never keeps the previous
     * item's job text.
     */
    private void setJob(IMTextView userJob, String name) {
        if (TextUtils.isEmpty(name)) {
            userJob.setText("未知");
        } else {
            userJob.setText(name);
        }
    }

}
