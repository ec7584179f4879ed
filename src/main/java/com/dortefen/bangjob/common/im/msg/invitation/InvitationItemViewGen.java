/*
 * Builds and binds chat rows for job invitation messages in three layouts, chosen by getViewType:
 * a card from the other side (29), a card sent by the user (30), and an interview form sent from
 * the input option bar (18). create inflates the layout, collects its views into an
 * InvitationItemViewHolder and attaches one click listener. bindView parses the message JSON into
 * a JobInvitationVO and fills either the card view or the per-field rows. A click routes to the
 * job overview page, using the chat page remembered from the latest bindView.
 */
package com.dortefen.bangjob.common.im.msg.invitation;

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
import com.dortefen.bangjob.common.im.utils.IMTrace;
import com.dortefen.bangjob.job.model.vo.JobInvitationVO;
import com.dortefen.client.core.utils.JsonUtils;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.jump.router.core.RouterSourceHelper;
import com.dortefen.client.framework.jump.router.core.ZPRouter;
import com.dortefen.client.framework.zlog.page.PageInfo;

public class InvitationItemViewGen implements ItemViewGeneator<InvitationMsg, InvitationItemViewHolder> {

    /**
     * Shared by every row this generator builds. It is set on each bindView and read only when a
     * card is clicked; before the first bind it is null, and a click then navigates nowhere.
     */
    private ChatPage chatPage;

    @Override
    public View create(final PageInfo pageInfo, Context mContext, LayoutInflater mInflater, ViewGroup parent, final InvitationMsg uiMessage) {
        InvitationItemViewHolder holder = new InvitationItemViewHolder();
        View view = null;

        switch (getViewType(uiMessage)) {
            // 29：对方发送的邀请，30：自己发送的邀请
            case 29:
            case 30: {
                // Types 29 and 30 share the same view lookup and differ only in using the right or
                // left layout.
                if (getViewType(uiMessage) == 30)
                    view = mInflater.inflate(R.layout.common_chat_right_send_invitation_message, parent, false);
                else
                    view = mInflater.inflate(R.layout.common_chat_left_send_invitation_message, parent, false);

                holder.contentlayout = view.findViewById(R.id.common_chat_send_invitation_layout);
                // cardView is set only when the view under that id is an InvitationCardView;
                // otherwise setInvitationData leaves the card unfilled.
                if (holder.contentlayout instanceof InvitationCardView) {
                    holder.cardView = (InvitationCardView) holder.contentlayout;
                }
                break;
            }
            // 18：输入操作栏发出的邀请
            case 18: {
                view = mInflater.inflate(R.layout.common_chat_right_inputoptbar_send_invitation, parent, false);
                holder.contentlayout = view.findViewById(R.id.common_chat_send_invitation_layout);
                // Only this layout has the per-field rows. For types 29 and 30 these holder fields
                // stay null, which hasNullViews detects.
                holder.inputoptbarJobTimeText = view.findViewById(R.id.common_chat_send_inputoptbar_invitation_job_time_text);
                holder.inputoptbarJobAddressText = view.findViewById(R.id.common_chat_send_inputoptbar_invitation_job_address_text);
                holder.inputoptbarJobNameText = view.findViewById(R.id.common_chat_send_inputoptbar_invitation_job_name_text);

                holder.tvJobSalary = view.findViewById(R.id.tv_job_salary);
                holder.llJobInterviewTime = view.findViewById(R.id.ll_job_interview_time);
                holder.llJobInterviewCompany = view.findViewById(R.id.ll_job_interview_company);
                holder.tvJobInterviewCompany = view.findViewById(R.id.tv_job_interview_company);
                holder.llJobInterviewAddress = view.findViewById(R.id.ll_job_interview_address);
                holder.llJobInterviewContact = view.findViewById(R.id.ll_job_interview_contact);
                holder.tvJobInterviewContact = view.findViewById(R.id.tv_job_interview_contact);
                holder.llJobInterviewContactPhone = view.findViewById(R.id.ll_job_interview_contact_phone);
                holder.tvJobInterviewContactPhone = view.findViewById(R.id.tv_job_interview_contact_phone);
                break;
            }
            default: break;
        }

        // Any other view type, such as -1 from an unknown getType value, produces no view.
        if (view == null) {
            return null;
        }

        holder.timeText = view.findViewById(R.id.common_chat_send_invitation_time_text);
        holder.headPortrait = view.findViewById(R.id.head_portrait);
        holder.isSendFailView = view.findViewById(R.id.common_chat_send_fail);
        view.setTag(holder);
        // Every layout above must contain common_chat_send_invitation_layout, otherwise this line
        // fails. The listener opens the job of the message last bound to the row.
        holder.contentlayout.setTag(R.id.common_chat_send_invitation_layout, uiMessage);
        holder.contentlayout.setClickable(true);
        // chatPage is read from the field when the click happens, not captured here, so it is the
        // page passed to the most recent bind.
        holder.contentlayout.setOnClickListener(v -> {
            IMTrace.trace(pageInfo, "zcm_chat_positioncard_click");
            invitationCardClick(chatPage, (InvitationMsg) v.getTag(R.id.common_chat_send_invitation_layout));
        });
        return view;
    }

    @Override
    public void bindView(ChatPage chatPage, InvitationItemViewHolder holder, InvitationMsg uiMessage) {
        // Overwrites the shared field, so navigation from any row uses the page given to the
        // latest bind of any row.
        this.chatPage = chatPage;
        // Replaces the tag set in create, so a later click opens this message's job.
        holder.contentlayout.setTag(R.id.common_chat_send_invitation_layout, uiMessage);
        // The JSON text is parsed on every bind. If it cannot be parsed, nothing is bound and the
        // invitation content is hidden.
        JobInvitationVO invitation = JsonUtils.getDataFromJson(uiMessage.getJsonText(), JobInvitationVO.class);
        int viewType = getViewType(uiMessage);
        if (invitation == null) {
            holder.contentlayout.setVisibility(View.GONE);
            return;
        }
        holder.contentlayout.setVisibility(View.VISIBLE);

        switch (viewType) {
            case 29:
            case 30:
                setInvitationData(holder, invitation);
                break;
            case 18:
                setInputOptBarInvitationData(holder, invitation);
                break;
            default: break;
        }
    }

    public void setInvitationData(InvitationItemViewHolder holder, JobInvitationVO invitation) {
        if (holder != null && holder.cardView != null && invitation != null) {
            // Only simpleJobCard and jobName reach the card; the other invitation fields are not
            // shown for types 29 and 30.
            holder.cardView.update(invitation.simpleJobCard, invitation.jobName);
        }
    }

    public void setInputOptBarInvitationData(InvitationItemViewHolder holder, JobInvitationVO invitation) {
        // Returns without touching the row if any field view is missing, for example with a holder
        // built for type 29 or 30.
        if (hasNullViews(holder)) {
            return;
        }
        // Each field follows one rule: a non-empty value shows its row and text, while an empty or
        // null value hides both. Example: time "" and address "X" hide the time row and show the
        // address row with X.
        boolean hasInterviewTime = !TextUtils.isEmpty(invitation.time);
        showOrHideText(holder.llJobInterviewTime, holder.inputoptbarJobTimeText, hasInterviewTime, invitation.time);

        boolean hasInterviewAddress = !TextUtils.isEmpty(invitation.address);
        showOrHideText(holder.llJobInterviewAddress, holder.inputoptbarJobAddressText, hasInterviewAddress, invitation.address);

        boolean hasProfession = !TextUtils.isEmpty(invitation.cateName);
        // The job name and salary have no separate container, so the single-view overload shows,
        // hides or fills the text view itself.
        showOrHideText(holder.inputoptbarJobNameText, hasProfession, invitation.cateName);

        boolean hasUnit = !TextUtils.isEmpty(invitation.jobCompany);
        showOrHideText(holder.llJobInterviewCompany, holder.tvJobInterviewCompany, hasUnit, invitation.jobCompany);

        boolean hasContact = !TextUtils.isEmpty(invitation.contact);
        showOrHideText(holder.llJobInterviewContact, holder.tvJobInterviewContact, hasContact, invitation.contact);

        boolean hasContactPhone = !TextUtils.isEmpty(invitation.phone);
        showOrHideText(holder.llJobInterviewContactPhone, holder.tvJobInterviewContactPhone, hasContactPhone, invitation.phone);

        boolean hasjobSalary = !TextUtils.isEmpty(invitation.jobSalary);
        showOrHideText(holder.tvJobSalary, hasjobSalary, invitation.jobSalary);
    }

    private boolean hasNullViews(InvitationItemViewHolder holder) {
        return holder.inputoptbarJobTimeText == null ||
                holder.inputoptbarJobAddressText == null ||
                holder.inputoptbarJobNameText == null ||
                holder.tvJobSalary == null ||
                holder.llJobInterviewTime == null ||
                holder.llJobInterviewCompany == null ||
                holder.tvJobInterviewCompany == null ||
                holder.llJobInterviewAddress == null ||
                holder.llJobInterviewContact == null ||
                holder.tvJobInterviewContact == null ||
                holder.llJobInterviewContactPhone == null ||
                holder.tvJobInterviewContactPhone == null;
    }

    /**
     * Container and text are shown or hidden together. A hidden text view keeps its previous text,
     * since it is only written when a value is present.
     */
    private void showOrHideText(View layoutView, TextView tvView, boolean hasValue, String value) {
        layoutView.setVisibility(hasValue ? View.VISIBLE : View.GONE);
        tvView.setVisibility(hasValue ? View.VISIBLE : View.GONE);
        if (hasValue) {
            tvView.setText(value);
        }
    }

    /**
     * layoutView must be a TextView, because it is cast as soon as a value is present.
     */
    private void showOrHideText(View layoutView, boolean hasValue, String value) {
        layoutView.setVisibility(hasValue ? View.VISIBLE : View.GONE);
        if (hasValue) {
            ((TextView) layoutView).setText(value);
        }
    }

    /**
     * 邀请卡片点击
     *
     * @param chatPage              页面详细信息
     * @param iMInvitationMessage 卡片内容
     */
    public void invitationCardClick(ChatPage chatPage, InvitationMsg iMInvitationMessage) {
        if (iMInvitationMessage == null) {
            return;
        }

        // Nothing happens when the JSON text is empty or fails to parse, when it has no jobId, or
        // when no chat page is known yet.
        if (!StringUtils.isNullOrEmpty(iMInvitationMessage.getJsonText())) {
            JobInvitationVO jobInvitationVO = JsonUtils.getDataFromJson(iMInvitationMessage.getJsonText(), JobInvitationVO.class);
            if (jobInvitationVO != null) {
                String jobId = jobInvitationVO.jobId;
                if (!StringUtils.isNullOrEmpty(jobId)) {
                    if (chatPage == null) return;
                    // jobId is inserted into the JSON without quotes; for example, jobId 123 gives
                    // {"jobid":123}.
                    ZPRouter.navigation(RouterSourceHelper.of(chatPage), "bjob:jobOverview", String.format("{\"jobid\":%s}", jobId));
                }
            }
        }
    }

    @Override
    public int getViewType(InvitationMsg vMessage) {
        // getType 0 splits by sender into 30 (sent by self) or 29, type 1 maps to 18, and anything
        // else gives -1, for which create builds no view.
        switch (vMessage.getType()) {
            case 0:
                if (vMessage.isSelfSendMsg())
                    return 30;
                else
                    return 29;
            case 1:
                return 18;
            default:
                return -1;
        }
    }
}
