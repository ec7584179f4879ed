/*
 * Builds and binds chat rows for video-interview invitations. create picks a right or left layout
 * by direction, caches every field view in a VideoInterItemViewHolder and stores it as the view's
 * tag. bindView then shows or hides each text by whether the message supplies it, rebuilds the
 * label list and sets a click on the bottom text that joins the interview room. getViewType gives
 * each direction its own code, so recycled rows keep the matching layout.
 */
package com.dortefen.bangjob.common.im.msg.videointerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.bangjob.job.videointerview.JoinMultiInterHelper;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.zlog.page.PageInfo;

public class VideoInterviewGen implements ItemViewGeneator<VideoInterviewMessage, VideoInterItemViewHolder> {
    @Override
    public View create(PageInfo pageInfo, Context context, LayoutInflater from, ViewGroup parent, VideoInterviewMessage item) {
        View view = null;
        if (item.isSelfSendMsg()) {
            view = from.inflate(R.layout.common_chat_right_send_video_inviterview_message, parent, false);
        } else {
            view = from.inflate(R.layout.common_chat_left_send_video_inviterview_message, parent, false);
        }

        // The holder is filled only after inflation, so each lookup runs against whichever of the
        // two layouts was chosen above.
        VideoInterItemViewHolder holder = new VideoInterItemViewHolder();
        holder.headPortrait = (SimpleDraweeView) view.findViewById(R.id.head_portrait);

        holder.videoInterviewTitleText = (IMTextView) view.findViewById(R.id.common_chat_send_video_interview_title_tv);
        holder.videoInterviewSubTitleText = (IMTextView) view.findViewById(R.id.common_chat_send_video_interview_subtitle_tv);


        holder.videoAreaTitleText = (IMTextView) view.findViewById(R.id.common_chat_send_video_interview_area_title_tv);//收到视频面试邀请/发出视频面试邀请标题
        holder.videoAreaSalaryText = (IMTextView) view.findViewById(R.id.common_chat_send_video_interview_area_salary_tv);//薪资范围
        holder.videoAreaJobNameText = (IMTextView) view.findViewById(R.id.common_chat_send_video_interview_area_job_name_tv);//| 职位名
        holder.videoAreaJobDefaultView = view.findViewById(R.id.common_chat_send_video_interview_area_job_default_view);//｜默认灰色竖线
        holder.videoAreaLabelGroup = (IMAutoBreakViewGroupSingleLine) view.findViewById(R.id.common_chat_send_video_interview_label_group);//标签


        holder.vVideoAreaJobPlaceText = (IMTextView) view.findViewById(R.id.common_chat_send_video_interview_job_place_text);//职位地址 
        holder.videoAreaJobCompanyText = (IMTextView) view.findViewById(R.id.common_chat_send_video_interview_job_company_text);//公司名 
        holder.videoAreaJobBottomText = (IMTextView) view.findViewById(R.id.common_chat_send_video_interview_bottom_text);//去面试：加入面试；面试已结束 

        // Taken from the inflated view's context rather than from the inflater argument.
        holder.mInflater = LayoutInflater.from(view.getContext());
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(ChatPage chatPage, VideoInterItemViewHolder holder, VideoInterviewMessage item) {
        if (item == null || holder == null) {
            return;
        }

        // If any cached view is missing, for example because the layout lacks one of the ids, the
        // whole bind becomes a no-op and a recycled row keeps its previous content.
        if (holder.headPortrait == null || holder.videoInterviewTitleText == null || holder.videoInterviewSubTitleText == null || holder.videoAreaTitleText == null || holder.videoAreaSalaryText == null || holder.videoAreaJobNameText == null || holder.videoAreaJobDefaultView == null || holder.videoAreaLabelGroup == null || holder.vVideoAreaJobPlaceText == null || holder.videoAreaJobCompanyText == null || holder.videoAreaJobBottomText == null) {
            return;
        }

        // Each optional field follows the same pattern: it is visible with its text when
        // non-empty, and GONE when null or empty. Both branches set visibility because rows are
        // recycled, so a field hidden by an earlier bind must be shown again.
        if (!TextUtils.isEmpty(item.title)) {
            holder.videoInterviewTitleText.setVisibility(View.VISIBLE);
            holder.videoInterviewTitleText.setText(item.title);
        } else {
            holder.videoInterviewTitleText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.subtitle)) {
            holder.videoInterviewSubTitleText.setVisibility(View.VISIBLE);
            holder.videoInterviewSubTitleText.setText(item.subtitle);
        } else {
            holder.videoInterviewSubTitleText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.areaTitle)) {
            holder.videoAreaTitleText.setVisibility(View.VISIBLE);
            holder.videoAreaTitleText.setText(item.areaTitle);
        } else {
            holder.videoAreaTitleText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.areaSalary)) {
            holder.videoAreaSalaryText.setVisibility(View.VISIBLE);
            holder.videoAreaSalaryText.setText(item.areaSalary);
        } else {
            holder.videoAreaSalaryText.setVisibility(View.GONE);
        }


        // The job name and the default divider view are toggled together. The name is prefixed
        // with " | ", so a name of Driver shows as " | Driver".
        if (TextUtils.isEmpty(item.areaJobName)) {
            holder.videoAreaJobNameText.setVisibility(View.GONE);
            holder.videoAreaJobDefaultView.setVisibility(View.GONE);
        } else {
            holder.videoAreaJobNameText.setVisibility(View.VISIBLE);
            holder.videoAreaJobNameText.setText(" | " + item.areaJobName);
            holder.videoAreaJobDefaultView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(item.areaJobPlace)) {
            holder.vVideoAreaJobPlaceText.setVisibility(View.VISIBLE);
            holder.vVideoAreaJobPlaceText.setText(item.areaJobPlace);
        } else {
            holder.vVideoAreaJobPlaceText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.areaCompanyName)) {
            holder.videoAreaJobCompanyText.setVisibility(View.VISIBLE);
            holder.videoAreaJobCompanyText.setText(item.areaCompanyName);
        } else {
            holder.videoAreaJobCompanyText.setVisibility(View.GONE);
        }

        // Clearing first keeps a recycled row from piling up labels from earlier messages. A null
        // or empty list leaves the group empty.
        holder.videoAreaLabelGroup.removeAllViews();
        if (item.labelsList != null && !item.labelsList.isEmpty() && holder.mInflater != null) {

            for (String s : item.labelsList) {
                // Each label item is inflated with no parent, so it gets no layout params from the
                // group before addView. Items that fail to inflate are skipped.
                View sView = holder.mInflater.inflate(R.layout.common_chat_right_send_label_item_message, null);
                if (sView != null) {
                    TextView labelItemTv = (TextView) sView.findViewById(R.id.label_text);
                    labelItemTv.setText(s);
                    holder.videoAreaLabelGroup.addView(sView);
                }
            }

        }

        // Each bind replaces the previous listener. The lambda captures this item, so the room
        // joined belongs to the message shown at the moment of the tap.
        holder.videoAreaJobBottomText.setOnClickListener(v -> {
            // The tap does nothing when the page, its context or the room id is missing.
            if (chatPage != null && chatPage.context() != null && !StringUtils.isEmpty(item.roomID)) {
                JoinMultiInterHelper.joinMultiInterRoom(chatPage.context(), item.roomID);
            }
        });

    }

    @Override
    public int getViewType(VideoInterviewMessage message) {
        if (message.isSelfSendMsg()) {
            return 35;
        } else {
            return 34;
        }
    }


}
