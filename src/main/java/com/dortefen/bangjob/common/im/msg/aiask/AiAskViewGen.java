/*
 * Renders an AI question-and-answer card in the chat list. create inflates the card, builds a
 * non-scrolling vertical list of message records and stores the holder as the view's tag. Record
 * rows sit on the right when their sender type equals RecordSengType's C_USER and on the left
 * otherwise. bindView fills the title, bottom text and records, logs a show event, and wires the
 * list mask and the card body to one click path. That path logs a click event and hands the
 * message's dynamic action to the page, and both events carry a record id read from that action's
 * JSON.
 */
package com.dortefen.bangjob.common.im.msg.aiask;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.im.interfaces.ChatPage;
import com.dortefen.bangjob.common.im.interfaces.ItemViewGeneator;
import com.dortefen.bangjob.common.im.msg.ItemViewType;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.client.framework.base.adapter.BaseRecyclerAdapter;
import com.dortefen.client.framework.base.adapter.BaseViewHolder;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;

import org.json.JSONObject;

public class AiAskViewGen implements ItemViewGeneator<AiAskMsg, AiAskViewHolder> {
    /**
     * Internal view types of the inner record list, not chat list types from ItemViewType.
     */
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    /**
     * Overwritten on every create call, so it holds only the adapter of the most recently created
     * row; bindView reads each row's own adapter from its list instead.
     */
    private BaseRecyclerAdapter adapter;

    @Override
    public View create(PageInfo pageInfo, Context context, LayoutInflater layoutInflater, ViewGroup parent, AiAskMsg msg) {
        View view = layoutInflater.inflate(R.layout.item_aiask_card, parent, false);
        AiAskViewHolder viewHolder = new AiAskViewHolder();
        viewHolder.titleTextView = (TextView) view.findViewById(R.id.title_txtview);
        viewHolder.bottomTextView = (TextView) view.findViewById(R.id.bottom_txtview);
        viewHolder.background = (ViewGroup) view.findViewById(R.id.aiask_item_background);
        viewHolder.cardLayout = (LinearLayout) view.findViewById(R.id.aiask_card_layout);
        viewHolder.listView = (RecyclerView) view.findViewById(R.id.aiask_record_list);
        viewHolder.listMask = view.findViewById(R.id.aiask_record_list_mask);

        viewHolder.headPortrait = (SimpleDraweeView) view.findViewById(R.id.head_portrait);
        viewHolder.timeView = (IMTextView) view.findViewById(R.id.common_chat_message_list_time_text);

        // Both scroll directions are disabled, so the record list never scrolls by itself and only
        // lays its rows out inside the card.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollHorizontally() {
                //禁止水平滚动
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                //禁止竖直滚动
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewHolder.listView.setLayoutManager(layoutManager);
        adapter = new BaseRecyclerAdapter<MsgRecord>(context) {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = viewType == LEFT ? mInflater.inflate(R.layout.aiask_left_text_message, parent, false) :
                        mInflater.inflate(R.layout.aiask_right_text_message, parent, false);
                return new RecordViewHolder(pageInfo, itemView);
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }

            // Any exception while reading the record falls through to LEFT, as does a sender type
            // that is not C_USER; for example, a record whose sender type is C_USER gives RIGHT
            // (1), and anything else gives LEFT (0).
            @Override
            public int getItemViewType(int position) {
                try {
                    MsgRecord record = getItemData(position);
                    if (RecordSengType.Companion.getC_USER().equals(record.getSenderType()))
                        return RIGHT;
                } catch (Exception e) {

                }
                return LEFT;
            }
        };
        viewHolder.listView.setAdapter(adapter);
        // The tag is how the list later hands this same holder back to bindView for a reused row.
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(ChatPage owner, AiAskViewHolder holder, AiAskMsg info) {
        // A missing message or payload leaves the row as it was: no text, records or listeners are
        // updated.
        if (info == null || info.msg == null) {
            return;
        }
        AiAskMessage message = info.msg;
        holder.titleTextView.setText(message.bTitle);
        holder.bottomTextView.setText(message.bBottomContent);
        // Rows are reused, so the records must be replaced and the list refreshed on every bind; a
        // null adapter skips the record update.
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) holder.listView.getAdapter();
        if (adapter != null) {
            adapter.setData(message.msgRecords);
            adapter.notifyDataSetChanged();
        }

        // The mask and the card both lead to cardClick, and each lambda captures the message of
        // this bind, so a reused row always acts on its current message.
        holder.listMask.setOnClickListener(v -> cardClick(owner, message));

        holder.cardLayout.setOnClickListener(v -> cardClick(owner, message));
        String infoId = getInfoId(message.dynamicAction);
        // Fires on every bind, so the show event is logged each time the row is bound, not once
        // per message.
        ZCMTrace.trace(owner.getPageInfo(), "AI-QArecorder_show", infoId);
    }

    /**
     * Null checks return early so a click with no page or message logs nothing.
     */
    private void cardClick(ChatPage owner, AiAskMessage message) {
        if (message == null || owner == null) {
            return;
        }
        String infoId = getInfoId(message.dynamicAction);
        ZCMTrace.trace(owner.getPageInfo(), "AI-QArecorder_click", infoId);
        owner.requestDynamicAction(message.dynamicAction);
    }

    /**
     * Returns an empty string for a null or empty action, for JSON that fails to parse and for
     * JSON without a urlParams object. In that last case optJSONObject yields null and the
     * resulting exception is caught. For example, {"urlParams":{"recordId":"r1"}} gives "r1", and
     * {"urlParams":{}} gives "".
     */
    public String getInfoId(String action) {
        if (StringUtils.isNullOrEmpty(action)) {
            return "";
        }

        String infoId = "";
        try {
            JSONObject jsonObject = new JSONObject(action);
            JSONObject parame = jsonObject.optJSONObject("urlParams");
            infoId = parame.optString("recordId", "");
        } catch (Exception e) {

        }
        return infoId;
    }

    @Override
    public int getViewType(AiAskMsg aiAskMsg) {
        // Every AiAskMsg maps to the single AI_ASK chat list type, whichever side sent it.
        return ItemViewType.AI_ASK;
    }
}
