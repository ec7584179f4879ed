/*
 * Binds one resume list entry to a compact row showing the time, avatar, applicant name and an
 * optional brand icon. The constructor looks up the child views once. onBind fills them from a
 * JobResumeListItemVo through the private setters. It then installs a long-click listener that
 * forwards the view, item and position to the OnCloseResumeLongClickListener that was set.
 */
package com.dortefen.bangjob.job.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.utils.DateUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.docker.Docker;
import com.dortefen.client.framework.protoconfig.module.jobresume.vo.JobResumeListItemVo;

public class JobResumeDeliverResumeCloseViewHolder extends BaseViewHolder<JobResumeListItemVo> {

    /**
     * The field is read when a long press happens rather than at bind time, so setting it after
     * onBind still takes effect.
     */
    public void setOnCloseResumeLongClickListener(OnCloseResumeLongClickListener onCloseResumeLongClickListener) {
        this.onCloseResumeLongClickListener = onCloseResumeLongClickListener;
    }

    public interface OnCloseResumeLongClickListener {
        boolean onLongClick(View view, JobResumeListItemVo vo, int position);
    }

    private OnCloseResumeLongClickListener onCloseResumeLongClickListener;
    SimpleDraweeView userIcon;
    IMTextView resumeTime;
    IMTextView userName;
    SimpleDraweeView mResumeSourceIcon;

    public JobResumeDeliverResumeCloseViewHolder(View itemView) {
        super(itemView);
        userIcon = itemView.findViewById(R.id.user_icon);
        resumeTime = itemView.findViewById(R.id.resume_time);
        userName = itemView.findViewById(R.id.user_name);
        mResumeSourceIcon = itemView.findViewById(R.id.resume_source_icon);
    }

    @Override
    public void onBind(JobResumeListItemVo data, int position) {
        super.onBind(data, position);

        resumeTime.setText(DateUtil.formatConversationDate(data.sortDate));
        setSexAndHeadIcon(userIcon, data.sex, data.icon);
        setName(userName, data.name, data.fontKey);
        setResumeSourceIcon(mResumeSourceIcon, data);
        // A new listener is attached on each bind so that it captures this row's current data and
        // position.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onCloseResumeLongClickListener != null) {
                    onCloseResumeLongClickListener.onLongClick(view, data, position);
                }
                // The forwarded callback's result is not used; returning false tells the view the
                // long press was not consumed.
                return false;
            }
        });
    }

    /**
     * Shows the brand picture only when brandPic is non-empty and otherwise hides the view with
     * GONE, so a recycled row does not keep an earlier item's icon.
     */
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
     * A non-empty iconUrl is always used. Without one, the female value gets its own bundled
     * default, while the male value and any other or null sex share a different bundled default.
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
     * A null or empty name is replaced by a fixed placeholder before the font manager applies the
     * item's custom font key.
     */
    private void setName(IMTextView userName, String name, final String fontKey) {
        if (TextUtils.isEmpty(name)) {
            name = "求职者";
        }
        Docker.getGlobalVisitor().getFontManager().setCustomFontText(fontKey, userName, name);
    }
}
