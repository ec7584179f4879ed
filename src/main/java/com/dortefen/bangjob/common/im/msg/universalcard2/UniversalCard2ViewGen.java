/*
 * Creates and binds chat rows for UnCard2Message. getViewType maps message type 0 to 24, type 1 to
 * 32 when self-sent or 31 when received, and anything else to -1; create inflates a right- or
 * left-side video card layout only for 31 and 32 and returns a null view otherwise. bindView
 * switches on the message type: type 1 fills the video card through setAIVideoData, and type 0
 * fills the invitation fields through setInvitationData and opens the card's action url on click
 * through invitationCardClick.
 */
package com.dortefen.bangjob.common.im.msg.universalcard2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.CommonWebViewActivity;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

public class UniversalCard2ViewGen implements ItemViewGeneator<UnCard2Message, UniversalCard2Holder> {

    @Override
    public View create(PageInfo pageInfo, Context context, LayoutInflater inflater, ViewGroup parent, UnCard2Message data) {
        // The view type, not the message type, picks the layout, so a self-sent type 1 card (view
        // type 32) gets the right-side layout.
        int type = getViewType(data);
        View view = null;
        UniversalCard2Holder holder = new UniversalCard2Holder();
        switch (type) {
            // 31: 收到的数字人视频卡片, 32: 发出的数字人视频卡片
            case 31:
            case 32:
                if (type == 32) {
                    view = inflater.inflate(R.layout.common_chat_right_send_ai_video_message, parent, false);
                } else {
                    view = inflater.inflate(R.layout.common_chat_left_send_ai_video_message, parent, false);
                }

                holder.cardTitle = (TextView) view.findViewById(R.id.common_chat_send_ai_video_title_text);
                holder.timeText = (TextView) view.findViewById(R.id.common_chat_message_list_time_text);
                holder.headPortrait = (SimpleDraweeView) view.findViewById(R.id.head_portrait);

                holder.isSendFailView = view.findViewById(R.id.common_chat_send_fail);
                //卡片
                holder.contentlayout = (LinearLayout) view.findViewById(R.id.common_chat_send_ai_video_layout);
                holder.userName = (TextView) view.findViewById(R.id.common_chat_send_ai_video_name_text);
                holder.userDesc = (TextView) view.findViewById(R.id.common_chat_send_ai_video_desc_text);
                holder.jobTitle = (TextView) view.findViewById(R.id.common_chat_send_ai_video_job_text);
                view.setTag(holder);
                break;
            // Any other view type leaves view null, and create returns null.
            default:
                break;
        }
        return view;
    }

    @Override
    public void bindView(final ChatPage chatPage, final UniversalCard2Holder holder, final UnCard2Message data) {
        // Rows without a message or a card vo are left unbound.
        if (data == null || data.getVo() == null) return;
        final UniversalCard2Vo vo = data.getVo();
        // Switches on the message type, the same values getViewType maps to view types.
        switch (data.getType()) {
            case 1:
                holder.contentlayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                        if (chatPage.context() == null) return;
                    }
                });
                setAIVideoData(holder, vo);
                break;
            default:
                // Within default only type 0 is handled; other message types bind nothing.
                if(data.getType() == 0) {
                    holder.contentlayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WmdaAgent.onViewClick(view);
                            invitationCardClick(chatPage, data);
                        }
                    });
                    setInvitationData(holder, vo);
                }
                break;
        }
    }

    /**
     * Returns without changes unless the name, salary, company and welfare views all exist.
     */
    public void setInvitationData(UniversalCard2Holder holder, UniversalCard2Vo vo) {
        if (holder.jobNameText == null || holder.jobSalaryText == null
                || holder.jobCompanyText == null || holder.jobWelfareText == null)
            return;
        // Each field is shown with its text when present and hidden otherwise, so a reused row
        // keeps no text from an earlier card.
        if (!TextUtils.isEmpty(vo.card_title)) {
            holder.jobNameText.setVisibility(View.VISIBLE);
            holder.jobNameText.setText(vo.card_title);
        } else {
            holder.jobNameText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(vo.card_price)) {
            holder.jobSalaryText.setVisibility(View.VISIBLE);
            holder.jobSalaryText.setText(vo.card_price);
        } else {
            holder.jobSalaryText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(vo.info.company)) {
            holder.jobCompanyText.setVisibility(View.VISIBLE);
            holder.jobCompanyText.setText(vo.info.company);
        } else {
            holder.jobCompanyText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(vo.info.dis)) {
            holder.jobAddressText.setVisibility(View.VISIBLE);
            holder.jobAddressText.setText(vo.info.dis);
        } else {
            holder.jobAddressText.setVisibility(View.GONE);
        }
        // Welfare text comes from vo.getWelfare() and is shown only when card_labels has a length
        // above zero.
        if (vo.card_labels != null && vo.card_labels.length() > 0) {
            holder.jobWelfareText.setVisibility(View.VISIBLE);
            holder.jobWelfareText.setText(vo.getWelfare());
        } else {
            holder.jobWelfareText.setVisibility(View.GONE);
        }
    }


    //数字人视频面试卡片
    public void setAIVideoData(UniversalCard2Holder holder, UniversalCard2Vo vo) {
        if (holder == null) return;
        // Without a vo or its aiVideoInfo the row's views are left as they were.
        if (vo == null || vo.aiVideoInfo == null)
            return;
        // card_title fills the name view, card_labels gates the description from getAiVideoDesc(),
        // card_price fills the job view, and aiVideoInfo.card_title fills the card title.
        if (!TextUtils.isEmpty(vo.card_title)) {
            holder.userName.setVisibility(View.VISIBLE);
            holder.userName.setText(vo.card_title);
        } else {
            holder.userName.setVisibility(View.GONE);
        }
        if (vo.card_labels != null && vo.card_labels.length() > 0) {
            holder.userDesc.setVisibility(View.VISIBLE);
            holder.userDesc.setText(vo.getAiVideoDesc());
        } else {
            holder.userDesc.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(vo.card_price)) {
            holder.jobTitle.setVisibility(View.VISIBLE);
            holder.jobTitle.setText(vo.card_price);
        } else {
            holder.jobTitle.setVisibility(View.GONE);
        }
        String cardTitle = vo.aiVideoInfo.card_title;
        if (!TextUtils.isEmpty(vo.aiVideoInfo.card_title)) {
            holder.cardTitle.setVisibility(View.VISIBLE);
            holder.cardTitle.setText(cardTitle);
        } else {
            holder.cardTitle.setVisibility(View.GONE);
        }
    }

    public void invitationCardClick(final ChatPage chatPage, UnCard2Message unCard2Message) {
        if (unCard2Message == null) return;
        if (unCard2Message.getVo() == null) return;
        final UniversalCard2Vo vo = unCard2Message.getVo();
        // A missing message, vo or action url makes the click do nothing.
        if (vo == null || StringUtils.isNullOrEmpty(vo.card_action_url)) return;
        // Adds a temp parameter set to the current time in milliseconds, joined with "&" if the
        // url already has a query: "detail" becomes "detail?temp=<millis>", "detail?id=5" becomes
        // "detail?id=5&temp=<millis>". The result is written back into vo.card_action_url, so a
        // second click finds the "?" and appends another temp parameter.
        if (vo.card_action_url.indexOf("?") >= 0) {
            vo.card_action_url = vo.card_action_url + "&temp=" + System.currentTimeMillis();
        } else {
            vo.card_action_url = vo.card_action_url + "?temp=" + System.currentTimeMillis();
        }
        int titleResId = R.string.job_job_detail_title;
        // The page title comes from the job_job_detail_title string resource.
        CommonWebViewActivity.startActivity(chatPage.context(), chatPage.context().getString(titleResId), vo.card_action_url);
    }

    @Override
    public int getViewType(UnCard2Message data) {
        UniversalCard2Vo vo = data.getVo();
        if (data != null && vo != null) {
            switch (data.getType()) {
                case 0:
                    return 24;
                case 1:
                    // Self-sent video cards get 32 and received ones 31, which create maps to the
                    // right and left layouts.
                    if (data.isSelfSendMsg()) {
                        return 32;
                    }
                    return 31;
            }
        }
        return -1;
    }
}
