package com.dortefen.bangjob.job.mainmsg.talklistpage;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.gmacs.parse.contact.UserInfo;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.utils.TimeUtil;
import com.dortefen.bangjob.common.im.vo.ChatRemarkDisplay;
import com.dortefen.bangjob.databinding.JobTalkListChatItemBinding;
import com.dortefen.bangjob.databinding.JobTalkListEndItemBinding;
import com.dortefen.bangjob.databinding.JobTalkListEnterItemBinding;
import com.dortefen.bangjob.job.mainmsg.talklistpage.item.BaseTalkItemVO;
import com.dortefen.bangjob.job.mainmsg.talklistpage.item.JobTalkVO;
import com.dortefen.bangjob.job.model.vo.JobWorkbenchItemVO;
import com.dortefen.client.framework.zlog.page.PageInfo;
import com.dortefen.client.framework.protoconfig.module.jobresume.ExposureBaseItem;
import com.dortefen.client.framework.utils.exposure.scroll.ItemsProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息tab的会话列表：会话行、助手入口行，最后一行是列表结尾
 */
public class TalkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemsProvider {

    public interface OnItemClickListener {
        void onClick(BaseTalkItemVO vo, int pos);

        /**
         * 返回 true 表示长按已处理
         */
        boolean onLongClick(BaseTalkItemVO vo);
    }

    private static final int TYPE_TALK = 1;
    private static final int TYPE_ASSISTANT = 2;
    private static final int TYPE_END = 3;

    private final PageInfo pageInfo;
    private final LayoutInflater inflater;
    private List<BaseTalkItemVO> data = new ArrayList<>();
    private OnItemClickListener listener;

    public TalkListAdapter(PageInfo pageInfo, Activity activity) {
        this.pageInfo = pageInfo;
        this.inflater = LayoutInflater.from(activity);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<BaseTalkItemVO> list) {
        data = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public List<BaseTalkItemVO> getData() {
        return data;
    }

    public BaseTalkItemVO getItemData(int position) {
        return data.get(position);
    }

    /**
     * 会话行数，不含结尾行
     */
    public int getRealItemCount() {
        return data.size();
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= data.size()) {
            return TYPE_END;
        }
        return data.get(position).talkType() == BaseTalkItemVO.Type.ASSISTANT ? TYPE_ASSISTANT : TYPE_TALK;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_TALK) {
            view = JobTalkListChatItemBinding.inflate(inflater, parent, false).getRoot();
        } else if (viewType == TYPE_ASSISTANT) {
            view = JobTalkListEnterItemBinding.inflate(inflater, parent, false).getRoot();
        } else {
            view = JobTalkListEndItemBinding.inflate(inflater, parent, false).getRoot();
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_END) {
            JobTalkListEndItemBinding.bind(holder.itemView).tvContent.setText(
                    data.isEmpty() ? R.string.im_talk_list_empty : R.string.im_talk_list_end);
            return;
        }
        BaseTalkItemVO vo = data.get(position);
        if (type == TYPE_TALK && vo instanceof JobTalkVO) {
            bindTalk(JobTalkListChatItemBinding.bind(holder.itemView), (JobTalkVO) vo);
        } else {
            JobTalkListEnterItemBinding b = JobTalkListEnterItemBinding.bind(holder.itemView);
            setUnread(b.jobWorkbenchUnread, vo.getUnreadNumber());
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(vo, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> listener != null && listener.onLongClick(vo));
    }

    private void bindTalk(JobTalkListChatItemBinding b, JobTalkVO vo) {
        JobWorkbenchItemVO row = vo.getRow();
        String name = row.getRowOneText();
        if (TextUtils.isEmpty(name) && row.getData() != null) {
            name = row.getData().getTitle();
        }
        b.jobWorkbenchName.setText(name);
        b.jobWorkbenchContent.setText(row.getRowTwoText());
        b.jobWorkbenchTime.setText(row.getTime() > 0 ? TimeUtil.formatConversationDate(row.getTime()) : "");
        setUnread(b.jobWorkbenchUnread, vo.getUnreadNumber());
        UserInfo other = row.getTalkOtherUserInfo();
        b.ivSilent.setVisibility(other != null && other.isSilent ? View.VISIBLE : View.GONE);
        String avatar = vo.getChat().getImAvatar();
        if (!TextUtils.isEmpty(avatar)) {
            b.jobWorkbenchIcon.setImageURI(avatar);
        }
        ChatRemarkDisplay display = row.remarkDisplay;
        if (display != null && display.isDisplayMarkStatus()) {
            b.jobWorkbenchStatus.setVisibility(View.VISIBLE);
            b.jobWorkbenchStatus.setText(display.getDisplayMarkStatusDesc());
            b.jobWorkbenchStatus.setTextColor(display.getDisplayMarkStatusColor());
        } else {
            b.jobWorkbenchStatus.setVisibility(View.GONE);
        }
        b.chatItemTopTipTv.setVisibility(row.isStickPost() ? View.VISIBLE : View.GONE);
        b.chatItemTopTipTv.setText(R.string.im_talk_list_top);
    }

    private static void setUnread(android.widget.TextView view, int unread) {
        view.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        view.setText(unread > 99 ? "99+" : String.valueOf(unread));
    }

    @Override
    public ExposureBaseItem getListItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int listItemSize() {
        return data.size();
    }
}
