/*
 * Builds and binds chat rows showing a resume card. create asks IMMessageViewCreateHelper to wrap
 * a JobBResumeCardView on the sender's or receiver's side, and attaches the call, receive and
 * card-click listeners once per view. bindView parses the message's invite data and stores it as
 * the card's tag. Because the listeners read that tag at click time, a recycled view always acts
 * on whatever message is currently bound. mPageInfo, from the latest create, and mChatPage, from
 * the latest bindView, are shared by every listener.
 */
package com.dortefen.bangjob.common.im.msg.resume;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.bangjob.common.im.conf.busbeh.BusinessBehaviorProxy;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.bangjob.common.im.msg.base.IMMessageViewCreateHelper;
import com.dortefen.bangjob.common.im.view.ChatActivity;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.protoconfig.module.jobinvite.vo.JobInviteOrderVo;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.hrg.utils.AndroidUtils;
import com.dortefen.hrg.utils.log.Logger;
import com.dortefen.jobb.information.interview.utils.TraceMapJsonUtil;
import com.dortefen.zpb.platform.api.toast.ZPToast;

import kotlin.Pair;

public class ResumeItemViewGen implements ItemViewGeneator<ResumeMessage, ResumeItemViewHolder> {

    /**
     * Set in each bindView; the card click listener reads whatever value was set last.
     */
    private ChatPage mChatPage;
    /**
     * Set in each create and used for the click traces.
     */
    private PageInfo mPageInfo;

    @Override
    public View create(PageInfo pageInfo, Context context, LayoutInflater inflater, ViewGroup parentView, ResumeMessage message) {
        mPageInfo = pageInfo;
        Pair<View, JobBResumeCardView> pair = IMMessageViewCreateHelper.create(parentView, new JobBResumeCardView(context), message.isSelfSendMsg());
        // When the helper cannot build the wrapper, no row view is returned.
        if (pair == null) {
            return null;
        }
        View root = pair.getFirst();
        ResumeItemViewHolder holder = new ResumeItemViewHolder();
        holder.cardView = pair.getSecond();
        holder.rootView = root;
        root.setTag(holder);
        holder.cardView.setOnCallClick(new JobBResumeCardView.ResumeCardListener() {
            @Override
            public void onReceiveResumeClick(String number) {
                // Rapid repeat taps are ignored.
                if (AndroidUtils.isFastClick()) {
                    return;
                }
                // Receiving a resume is handled only when the context is a ChatActivity; the trace
                // needs a parsed tag, but receiveResumeClick is called either way.
                if (context instanceof ChatActivity) {
                    Object tag = holder.cardView.getTag();
                    if (tag instanceof JobInviteOrderVo) {
                        JobInviteOrderVo inviteOrderVo = (JobInviteOrderVo) tag;

                        ZCMTrace.trace(mPageInfo, "zcm_chat_resumecard_phone_click", TraceMapJsonUtil.createJsonString("btn_status", "jieshoujianli", "resumeId", inviteOrderVo.getResumeId()));

                    }
                    ((ChatActivity) context).receiveResumeClick(number);
                }
            }

            @Override
            public void onCallPhoneClick(String phone) {
                Object tag = holder.cardView.getTag();
                if (tag instanceof JobInviteOrderVo) {
                    JobInviteOrderVo inviteOrderVo = (JobInviteOrderVo) tag;

                    // The trace is recorded before the phone check, so a tap with an empty number
                    // is still traced.
                    ZCMTrace.trace(mPageInfo, "zcm_chat_resumecard_phone_click", TraceMapJsonUtil.createJsonString("btn_status", "dianhualianxi", "resumeId", inviteOrderVo.getResumeId()));

                    if (!TextUtils.isEmpty(phone)) {
                        AndroidUtil.call(phone, context);
                    } else {
                        ZPToast.showToast("电话号码为空");
                    }
                } else {
                    // Without a parsed invite tag, no call is placed.
                    Logger.d("onCallPhoneClick", "onCallPhoneClick inviteOrderVo is null!!!");
                }
            }
        });
        holder.cardView.setOnClickListener(v -> {
            Object tag = holder.cardView.getTag();
            if (tag instanceof JobInviteOrderVo) {
                JobInviteOrderVo inviteOrderVo = (JobInviteOrderVo) tag;
                BusinessBehaviorProxy.getInstance().setContentResuinviViewLayoutClick(mChatPage,inviteOrderVo);
                // The trace carries the resume id and the friend's source value.
                ZCMTrace.trace(mPageInfo,"zcm_im_resume_card_click",inviteOrderVo.getResumeId(),String.valueOf(mChatPage.getFriendInfo().getSource()));
            }
        });
        return root;
    }

    @Override
    public void bindView(ChatPage page, final ResumeItemViewHolder holder, final ResumeMessage message) {
        mChatPage = page;
        JobInviteOrderVo inviteOrderVo = null;
        // Parsing failures are logged, leaving inviteOrderVo null.
        try {
           inviteOrderVo = (JobInviteOrderVo) BusinessBehaviorProxy.getInstance().getIMIviteVo(message.getJobInviteOrderVoStr());
        } catch (Exception e) {
            Logger.e(e);
        }
        // The tag is set even when null so that a recycled card drops the previous message's data,
        // and the listeners then skip it.
        holder.cardView.setTag(inviteOrderVo);
        if(inviteOrderVo == null){
            return;
        }
        // updateUI and initObserver run only when the invite data parsed.
        holder.cardView.updateUI(inviteOrderVo, page);
        holder.cardView.initObserver(page);
    }

    @Override
    public int getViewType(ResumeMessage message) {
        // Every resume message returns this same view type.
        return 16;
    }


}
