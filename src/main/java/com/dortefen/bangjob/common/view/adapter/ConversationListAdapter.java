/*
 * Shows a list of Conversation records in a swipeable list, choosing each row's icon and title by
 * the conversation's numeric type. Each row gets a title, an icon, an unread badge capped at 99+,
 * the content text and a formatted time. Rows are split into two view types, so rows for types 1,
 * 5 and 6 are recycled only among themselves. getSubList is a separate helper that limits how many
 * type-1 conversations a list keeps.
 */
package com.dortefen.bangjob.common.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.swipe.SwipeAdapter;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.orm.Conversation;
import com.dortefen.bangjob.common.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends SwipeAdapter {
    private Context mContext;
    private List<Conversation> mList;
    private LayoutInflater mInflater;
    private final int TYPE_MESSAGE_MAX_COUNT = 30;

    public ConversationListAdapter(List<Conversation> lst, Context context) {
        mList = lst;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }


    /**
     * Returns a new list that keeps every conversation whose type isn't 1, and only the first num
     * of type 1, in the original order. For example, num 2 with types 1, 3, 1, 1, 2 yields 1, 3,
     * 1, 2. A num of 0 or less drops every type-1 entry. The input list itself is not modified.
     */
    public List<Conversation> getSubList(List<Conversation> in, int num) {
        int count = 0;
        List<Conversation> list = new ArrayList<>();
        for (Conversation c : in) {
            if (c.getType() == 1){
                count++;
                // count keeps growing past num, so every later type-1 entry is also skipped.
                if (count <= num)
                    list.add(c);
            }else {
                list.add(c);
            }
        }
        return list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConversationHolder vh;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.common_conversation_list_item, null);
            vh = new ConversationHolder();
            vh.mIconIv = (ImageView) convertView.findViewById(R.id.common_conversation_list_icon);
            vh.mUnreadTv = (TextView) convertView.findViewById(R.id.common_conversation_list_unread);
            vh.unreadGroup = (IMRelativeLayout) convertView.findViewById(R.id.common_conversation_list_unread_group);
            vh.mNicknameTv = (TextView) convertView.findViewById(R.id.common_conversation_list_nickname);
            vh.mContentTv = (TextView) convertView.findViewById(R.id.common_conversation_list_content);
            vh.mTimeTv = (TextView) convertView.findViewById(R.id.common_conversation_list_time);
            convertView.setTag(vh);
        } else {
            vh = (ConversationHolder) convertView.getTag();
        }
        Conversation conversation = mList.get(position);
        // Type 1 is a person with presence. Types 2 to 6 each get a fixed icon, and any other type
        // uses the same icon as type 2.
        switch (conversation.getType()) {
            case 1:
                // When reserve1 is present, it is appended to the title as a presence suffix.
                if (conversation.getReserve1() != null) {
                    vh.mNicknameTv.setText(conversation.getTitle() + conversation.getReserve1());
                } else {
                    vh.mNicknameTv.setText(conversation.getTitle());
                }
                // The online icon is chosen only when reserve1 equals that exact literal; any
                // other text, or null, gives the offline icon.
                if (conversation.getReserve1() != null && conversation.getReserve1().equals("(在线)")) {
                    vh.mIconIv.setImageResource(R.drawable.comm_contact_normal_online);
                } else {
                    vh.mIconIv.setImageResource(R.drawable.comm_contact_normal_offline);
                }
                break;
            case 2:
                vh.mNicknameTv.setText(conversation.getTitle());
                vh.mIconIv.setImageResource(R.drawable.convertion_client_recommend);
                break;
            case 3:
                vh.mNicknameTv.setText(conversation.getTitle());
                vh.mIconIv.setImageResource(R.drawable.job_system);
                break;
            case 4:
                vh.mNicknameTv.setText(conversation.getTitle());
                vh.mIconIv.setImageResource(R.drawable.shenghuo_footprints);
                break;
            case 5:
                vh.mNicknameTv.setText(conversation.getTitle());
                vh.mIconIv.setImageResource(R.drawable.job_userrecommend);
                break;
            case 6:
                vh.mNicknameTv.setText(conversation.getTitle());
                vh.mIconIv.setImageResource(R.drawable.convertion_recommend);
                break;
            default:
                vh.mNicknameTv.setText(conversation.getTitle());
                vh.mIconIv.setImageResource(R.drawable.convertion_client_recommend);
                break;
        }

        // A zero or negative count hides the badge. A positive count shows it: for example, 42
        // shows as 42, while 150 shows as 99+.
        if (conversation.getUnread() != null && conversation.getUnread() <= 0) {
            vh.unreadGroup.setVisibility(View.GONE);
        } else {
            vh.mUnreadTv.setText(String.valueOf(conversation.getUnread()));
            if (conversation.getUnread() != null && conversation.getUnread() > 99)
                vh.mUnreadTv.setText("99+");
            vh.unreadGroup.setVisibility(View.VISIBLE);
        }

        vh.mContentTv.setText(conversation.getContent());
        // A time of zero or less leaves the time field blank instead of formatting it.
        if (conversation.getTime() > 0) {
            vh.mTimeTv.setText(DateUtil.formatConversationDate(conversation.getTime()));
        } else {
            vh.mTimeTv.setText("");
        }
        return convertView;
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made to it show up after the
     * next refresh.
     */
    public List getData() {
        return mList;
    }

    @Override
    public int getItemViewType(int position) {
        // Types 1, 5 and 6 map to view type 1 and all others to 0; both values must stay below
        // getViewTypeCount.
        Conversation cvst = mList.get(position);
        if (cvst.getType() == 1 || cvst.getType() == 6 || cvst.getType() == 5) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must stay at least one more than the largest value getItemViewType returns.
        return 2;
    }

    private class ConversationHolder {
        private ImageView mIconIv;
        private TextView mUnreadTv;
        private IMRelativeLayout unreadGroup;
        private TextView mNicknameTv;
        private TextView mContentTv;
        private TextView mTimeTv;

    }
}
