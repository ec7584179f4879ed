/*
 * Binds one closed-resume row: its time, a label chosen by linkType, an avatar chosen by sex, the
 * name, and one line joining age, experience and education. It also sets click and long-click
 * handlers that pass the item and position to listeners set by the adapter. The name and info line
 * are drawn through the global font manager with the item's fontKey. The constructor looks up the
 * views and keeps the label's layout text so that each bind can restore it.
 */
package com.dortefen.bangjob.job.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.utils.JobResumeListItemHelper;
import com.dortefen.client.core.logger.core.Logger;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;

/**
 * 已关闭简历ViewHolder
 */
public class JobResumeDeliverResumeCloseViewHolderNew extends BaseViewHolder<JobResumeListItemVo> {

    private static final String USER_TAG = "・";
    SimpleDraweeView userIcon;
    IMTextView resumeTime;
    IMTextView userName;
    IMTextView wantTxtView;
    IMTextView userJob;
    IMTextView mTvFeedback;
    IMTextView resumeTarget;
    IMTextView mJobTips;
    IMTextView mUserInfoTv;
    private Context context;
    private JobResumeDeliverListAdapterNew.OnCloseResumeClickListener onCloseResumeClickListener;
    private JobResumeDeliverListAdapterNew.OnCloseResumeLongClickListener onCloseResumeLongClickListener;
    private int callFrom;

    /**
     * Label text from the inflated layout, captured before any bind and restored for items whose
     * linkType is not 2.
     */
    private CharSequence wantDefaultTxt;

    public void setOnCloseResumeLongClickListener(JobResumeDeliverListAdapterNew.OnCloseResumeLongClickListener onCloseResumeLongClickListener) {
        this.onCloseResumeLongClickListener = onCloseResumeLongClickListener;
    }

    public void setOnCloseResumeClickListener(JobResumeDeliverListAdapterNew.OnCloseResumeClickListener onCloseResumeClickListener) {
        this.onCloseResumeClickListener = onCloseResumeClickListener;
    }

    public JobResumeDeliverResumeCloseViewHolderNew(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.callFrom = callFrom;

        userIcon = (SimpleDraweeView) itemView.findViewById(R.id.user_icon);
        resumeTime = (IMTextView) itemView.findViewById(R.id.resume_time);

        userName = (IMTextView) itemView.findViewById(R.id.user_name);
        userJob = (IMTextView) itemView.findViewById(R.id.user_job);
        mTvFeedback = (IMTextView) itemView.findViewById(R.id.resume_feedback);
        mUserInfoTv = (IMTextView) itemView.findViewById(R.id.resume_deliver_info_tv);
        resumeTarget = (IMTextView) itemView.findViewById(R.id.user_job_target);
        wantTxtView = (IMTextView) itemView.findViewById(R.id.user_job_want_txt);
        wantDefaultTxt = wantTxtView.getText();
    }

    @Override
    public void onBind(final JobResumeListItemVo data, final int position) {
        super.onBind(data, position);
        // The time text is built by JobResumeListItemHelper from the whole item.
        resumeTime.setText(JobResumeListItemHelper.getTimeTxt(data));
        /*linkType为2时显示“在找”*/
        if (2 == data.linkType) {
            wantTxtView.setText("在找");
        } else {
            // Restoring the layout text matters on a recycled holder that last showed a linkType 2
            // item.
            wantTxtView.setText(wantDefaultTxt);
        }
        setSexAndHeadIcon(userIcon, data.sex, data.icon);
        setName(userName, data.name, data.fontKey);

        // The info line uses the item's fontKey, the same as the name.
        Docker.getGlobalVisitor().getFontManager().setCustomFontText(data.fontKey, mUserInfoTv, getUserInfo(data));
        resumeTarget.setText(data.targetCateName);

        // Both handlers are replaced on every bind and capture this bind's data and position; with
        // no listener set, the long click returns false and the click does nothing.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onCloseResumeLongClickListener != null) {
                    // The listener's result decides whether the long click is consumed, so a
                    // handled long press does not also fire the click on release.
                    return onCloseResumeLongClickListener.onLongClick(v, data, position);
                }
                return false;
            }
        });

        itemView.setOnClickListener(v -> {
            if (onCloseResumeClickListener != null) {
                onCloseResumeClickListener.onClick(v, data, position);
            }
        });

    }

    /**
     * 获取用户信息
     */
    private String getUserInfo(JobResumeListItemVo data) {
        // Each present part is appended followed by the separator, and the trailing separator is
        // then cut off. For example, ageStr 25, experience E and an empty educational build
        // 25岁・E・, which is cut to 25岁・E. Empty parts are skipped, so separators never double.
        try {
            StringBuilder userInfoBuilder = new StringBuilder();
            /*年龄*/
            if (!TextUtils.isEmpty(data.ageStr)) {
                userInfoBuilder.append(data.ageStr).append("岁").append(USER_TAG);
            }
            /*工作年限*/
            if (!TextUtils.isEmpty(data.experience)) {
                userInfoBuilder.append(data.experience).append(USER_TAG);
            }
            /*学历*/
            if (!TextUtils.isEmpty(data.educational)) {
                userInfoBuilder.append(data.educational).append(USER_TAG);
            }
            /*截取最后*/
            String userInfoStr = userInfoBuilder.toString();
            // With every part empty the string is empty and the cut is skipped, since lastIndexOf
            // would return -1 and substring would throw.
            if (!TextUtils.isEmpty(userInfoStr)) {
                userInfoStr = userInfoStr.substring(0, userInfoStr.lastIndexOf(USER_TAG));
            }
            return userInfoStr;
        } catch (Exception e) {
            Logger.e(e.toString());
            return "";
        }
    }

    private void setSexAndHeadIcon(SimpleDraweeView view, String sex, String headIcon) {
        // A non-empty headIcon always wins; otherwise female gets its own default avatar, and
        // male, any other value or null gets the male default.
        if ("男".equals(sex)) {
            if (StringUtils.isNotEmpty(headIcon)) {
                view.setImageURI(Uri.parse(headIcon));
            } else {
                view.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + R.drawable.job_deliver_male_avatar_edu));
            }
        } else if ("女".equals(sex)) {
            if (StringUtils.isNotEmpty(headIcon)) {
                view.setImageURI(Uri.parse(headIcon));
            } else {
                view.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + R.drawable.job_deliver_famale_avatar_edu));
            }
        } else {
            if (StringUtils.isNotEmpty(headIcon)) {
                view.setImageURI(Uri.parse(headIcon));
            } else {
                view.setImageURI(Uri.parse("res://com.dortefen.bangjob/" + R.drawable.job_deliver_male_avatar_edu));
            }
        }
    }

    private void setName(IMTextView view, String name, String fontKey) {
        // A null or empty name shows a fixed placeholder instead.
        if (TextUtils.isEmpty(name)) {
            name = "求职者";
        }
        Docker.getGlobalVisitor().getFontManager().setCustomFontText(fontKey, view, name);
    }
}
