/*
 * Builds and binds the AI interview room invite card. create inflates the card layout, keeps the
 * inflater for later label inflation and caches each child view in an
 * AIInterRoomInviteItemViewHolder set as the item's tag. bindView then fills the texts from the
 * message, falling back to older fields or a default where newer ones are empty, and rebuilds the
 * tag row. create must run before bindView because addLabels inflates with the stored inflater.
 */
package com.dortefen.bangjob.common.im.msg.aiinterroom;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakViewGroupSingleLine;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.util.List;

public class AIInterRoomInviteItemViewGen implements ItemViewGeneator<AIInterRoomInviteMessage, AIInterRoomInviteItemViewHolder> {

    /**
     * Set by create and reused by addLabels, so labels are inflated with the inflater from the
     * most recent create call.
     */
    private LayoutInflater mInflater;

    @Override
    public View create(PageInfo pageInfo, Context context, LayoutInflater inflater, ViewGroup parent, AIInterRoomInviteMessage entity) {
        mInflater = inflater;
        View itemView = inflater.inflate(R.layout.chat_ai_inter_room_invite_card_item_layout, parent, false);
        AIInterRoomInviteItemViewHolder viewHolder = new AIInterRoomInviteItemViewHolder();
        viewHolder.mTitle = (TextView) itemView.findViewById(R.id.tv_card_title);
        viewHolder.mSubtitle = (TextView) itemView.findViewById(R.id.tv_card_subtitle);
        viewHolder.mJobName = (TextView) itemView.findViewById(R.id.tv_job_name_value);
        viewHolder.mSalary = (TextView) itemView.findViewById(R.id.tv_salary_value);
        viewHolder.mTags = (IMAutoBreakViewGroupSingleLine) itemView.findViewById(R.id.job_tags_container);
        viewHolder.mArea = (TextView) itemView.findViewById(R.id.tv_job_area_value);
        viewHolder.mCompanyName = (TextView) itemView.findViewById(R.id.tv_company_name_value);
        viewHolder.tvInterviewAdvice = (TextView) itemView.findViewById(R.id.tv_interview_advice);
        itemView.setTag(viewHolder);
        return itemView;
    }

    @Override
    public void bindView(ChatPage page, AIInterRoomInviteItemViewHolder viewHolder, AIInterRoomInviteMessage entity) {
        // A null message or holder leaves the view exactly as it was.
        if (entity == null || viewHolder == null) return;
        // Ntitle and Nsubtitle win when non-empty; otherwise the plain title and subtitle are
        // shown.
        viewHolder.mTitle.setText( TextUtils.isEmpty(entity.getNtitle()) ? entity.getTitle() : entity.getNtitle());
        viewHolder.mSubtitle.setText( TextUtils.isEmpty(entity.getNsubtitle()) ? entity.getSubtitle() : entity.getNsubtitle());
        viewHolder.mJobName.setText(entity.getContentTitle());
        viewHolder.mSalary.setText(entity.getSalary());
        addLabels(viewHolder.mTags, entity.getLabels());
        viewHolder.mArea.setText(entity.getJobPlace());
        viewHolder.mCompanyName.setText(entity.getCompanyName());
        // An empty interview tip falls back to a fixed default advice string.
        viewHolder.tvInterviewAdvice.setText(TextUtils.isEmpty(entity.getInterviewTip())
                ? "面试建议：着装得体、坐姿端正、保持环境安静" : entity.getInterviewTip());

    }

    private void addLabels(ViewGroup parent, List<String> labels) {
        // Clearing first keeps a recycled row from showing the previous message's tags; a null or
        // empty list leaves the container with no children.
        parent.removeAllViews();
        if (labels == null || labels.size() <= 0)
            return;
        parent.setVisibility(View.VISIBLE);

        // Empty strings are skipped, and each remaining label gets its own inflated view with its
        // text set before being added.
        for (String label : labels) {
            if (StringUtils.isNotEmpty(label)) {
                View view = mInflater.inflate(R.layout.job_ai_interview_item_label_view, null);
                if (view != null) {
                    TextView text = (TextView) view.findViewById(R.id.label_text);
                    text.setText(label);
                    parent.addView(view);
                }
            }
        }
    }


    @Override
    public int getViewType(AIInterRoomInviteMessage entity) {
        // Every invite card reports the same fixed view type, whatever its content.
        return 36;
    }
}
