/*
 * Builds and fills the chat item view for a résumé card. create inflates the card layout, caches
 * its child views in a ResumeCvItemViewHolder set as the view's tag, and stores the PageInfo that
 * later traces use. bindView copies the fields of the wrapped ResumeCvMessage into those views,
 * wires the card click to the page's dynamic action and the phone button to a protected call or a
 * direct dial, and logs an exposure event. Because mPageInfo is written by each create call,
 * bindView and cardClick trace against the page passed to the most recent create.
 */
package com.dortefen.bangjob.common.im.msg.cvcard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.call.SecrectCallManager;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.bangjob.job.utils.TextViewUtil;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.zpb.settle.in.common.view.widgets.fresco.UriUtil;

public class ResumeCvCardGen implements ItemViewGeneator<ResumeCvUIMessage, ResumeCvItemViewHolder>, LifecycleObserver {

    /**
     * Set by every create call and read by every trace; it stays null if bindView runs before any
     * create.
     */
    private PageInfo mPageInfo;

    @Override
    public View create(PageInfo bind, Context context, LayoutInflater inflater, ViewGroup parent, ResumeCvUIMessage msg) {
        View view = inflater.inflate(R.layout.common_chat_cv_card_layout, parent, false);
        ResumeCvItemViewHolder viewHolder = new ResumeCvItemViewHolder();
        viewHolder.itemView = view;
        viewHolder.jobHeadView = (SimpleDraweeView) view.findViewById(R.id.im_ji_card_head_img);
        viewHolder.jobSexView = (ImageView) view.findViewById(R.id.im_ji_card_head_sex);
        viewHolder.jobNameTv = view.findViewById(R.id.im_ji_card_job_name_tv);
        viewHolder.jobSalaryTv = view.findViewById(R.id.im_ji_card_idsal_tv);
        viewHolder.jobInfoTv = view.findViewById(R.id.im_ji_card_info_tv);
        viewHolder.jobLastWorkTv = view.findViewById(R.id.im_ji_card_last_works_tv);
        viewHolder.jobEducationTv = view.findViewById(R.id.im_ji_card_education_tv);
        viewHolder.jobLetterTv = view.findViewById(R.id.im_ji_card_letter_tv);
        viewHolder.jobInfoNameTv = view.findViewById(R.id.im_ji_card_info_name_tv);
        viewHolder.jobInfoHintView = view.findViewById(R.id.im_ji_card_info_hint_tv);
        viewHolder.jobPhoneTv = view.findViewById(R.id.tv_click_phone);
        // Keeping the holder as the view's tag lets callers get the cached child views back from
        // the view without looking them up again.
        view.setTag(viewHolder);

        mPageInfo = bind;
        return view;
    }

    @Override
    public void bindView(ChatPage page, ResumeCvItemViewHolder holder, ResumeCvUIMessage msg) {
        // A null argument skips all binding, including the exposure trace at the end.
        if (page == null || msg == null || holder == null) {
            return;
        }
        final ResumeCvMessage imMsg = msg.imMsg;
        if (imMsg != null) {
            if (holder.jobNameTv != null) {
                holder.jobNameTv.setText(imMsg.applyjob);
            }
            if(holder.jobSalaryTv != null) {
                holder.jobSalaryTv.setText(imMsg.idsal);
            }
            if (holder.jobInfoTv != null) {
                holder.jobInfoTv.setText(imMsg.getJobUserDesc());
            }
            // The listener is cleared when there is no action, so a reused view does not keep the
            // click handler of an earlier message.
            if (!TextUtils.isEmpty(imMsg.dynamicAction)) {
                holder.itemView.setOnClickListener(v -> {
                    cardClick(page, msg);
                });
            } else {
                holder.itemView.setOnClickListener(null);
            }
            if (holder.jobHeadView != null) {
                holder.jobHeadView.setImageURI(UriUtil.parseUri(imMsg.image));
            }
            // The hint shows when there is a name, a protected phone or a plain phone. For
            // example, an empty infoName, phoneProtected 0 and an empty phone hide it, while
            // phoneProtected 1 alone shows it.
            if (holder.jobInfoHintView != null) {
                holder.jobInfoHintView.setVisibility(TextUtils.isEmpty(imMsg.infoName)
                        && imMsg.phoneProtected != 1
                        && TextUtils.isEmpty(imMsg.phone)
                        ? View.GONE
                        : View.VISIBLE);
            }
            TextViewUtil.setTextVisible(holder.jobInfoNameTv, imMsg.infoName);
            TextViewUtil.setTextVisible(holder.jobLastWorkTv, imMsg.getJobLastWorkDesc());

            if (!TextUtils.isEmpty(imMsg.schoolName)){
                holder.jobEducationTv.setVisibility(View.VISIBLE);
                TextViewUtil.setTextVisible(holder.jobEducationTv, imMsg.schoolName);
            }else {
                holder.jobEducationTv.setVisibility(View.GONE);
            }

            // The sex value is trimmed before matching: "0" shows the male icon, "1" shows the
            // female icon, and any other value, like an empty one, hides the icon.
            if (TextUtils.isEmpty(imMsg.sex)) {
                if (holder.jobSexView != null) {
                    holder.jobSexView.setVisibility(View.GONE);
                }
            } else if (holder.jobSexView != null && !TextUtils.isEmpty(imMsg.sex)) {
                holder.jobSexView.setVisibility(View.VISIBLE);
                switch (imMsg.sex.trim()) {
                    case "0":
                        holder.jobSexView.setImageResource(R.drawable.icon_job_resume_card_sex_male);
                        break;
                    case "1":
                        holder.jobSexView.setImageResource(R.drawable.icon_job_resume_card_sex_female);
                        break;
                    default:
                        holder.jobSexView.setVisibility(View.GONE);
                        break;
                }
            }
            // The letter starts hidden and is shown only when the last-work line or the school
            // name is empty, so a card with both never shows the letter.
            holder.jobLetterTv.setVisibility(View.GONE);
            if (TextUtils.isEmpty(imMsg.getJobLastWorkDesc()) || TextUtils.isEmpty(imMsg.schoolName)) {
                if (holder.jobLetterTv != null){
                    TextViewUtil.setTextVisible(holder.jobLetterTv, imMsg.letter);
                }
            }

            // The phone button appears under the same phone conditions as the hint above, but it
            // ignores infoName.
            if (imMsg.phoneProtected == 1 || !TextUtils.isEmpty(imMsg.phone)) {
                holder.jobPhoneTv.setVisibility(View.VISIBLE);
            } else {
                holder.jobPhoneTv.setVisibility(View.GONE);
            }

            holder.jobPhoneTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // A protected number wins even when a plain phone is also present; the call
                    // then goes through SecrectCallManager with the résumé id, user id and the
                    // friend's source instead of dialing directly.
                    if (imMsg.phoneProtected == 1) {
                        SecrectCallManager.getInstance(page.context(), 5).exCallMes(imMsg.resumeid, imMsg.userid, page.getFriendInfo().getSource());
                    } else if (!TextUtils.isEmpty(imMsg.phone)) {
                        AndroidUtil.call(imMsg.phone, page.context());
                    }
                }
            });
        }
        // This runs even when imMsg is null, so in that case it reports the phone button
        // visibility left by an earlier binding or by the layout.
        ZCMTrace.trace(mPageInfo, "zp_b_cvcard_new_expo", holder.jobPhoneTv.getVisibility() == View.VISIBLE ? "1" : "0");
    }

    /**
     * Reached only from the card listener, which is set only when dynamicAction is non-empty. It
     * logs the click and then hands the action string to the page.
     */
    private void cardClick(ChatPage page, ResumeCvUIMessage msg) {
        if (msg == null || page == null) {
            return;
        }
        ZCMTrace.trace(mPageInfo, "zp_b_cvcard_new_click");
        page.requestDynamicAction(msg.imMsg.dynamicAction);
    }

    @Override
    public int getViewType(ResumeCvUIMessage message) {
        // Every résumé card reports the same view type, whatever its content.
        return 53;
    }

}
