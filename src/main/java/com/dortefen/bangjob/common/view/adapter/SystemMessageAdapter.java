package com.dortefen.bangjob.common.view.adapter;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.orm.SystemMsg;
import com.dortefen.bangjob.common.view.activity.SystemMessageActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

/**
 * 系统消息列表。编辑状态下，选中的一行显示删除按钮，点击后交给 IItemClick 删除。
 */
public class SystemMessageAdapter extends BaseAdapter {

    public interface IItemClick {
        void itemClick();
    }

    private ArrayList<SystemMsg> mList;
    private final IItemClick mItemClick;

    public SystemMessageAdapter(ArrayList<SystemMsg> list, IItemClick itemClick) {
        mList = list == null ? new ArrayList<SystemMsg>() : list;
        mItemClick = itemClick;
    }

    public void setList(ArrayList<SystemMsg> list) {
        mList = list == null ? new ArrayList<SystemMsg>() : list;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_system_message_item, parent, false);
        }
        SystemMsg msg = mList.get(position);
        TextView title = convertView.findViewById(R.id.common_system_message_item_title);
        TextView time = convertView.findViewById(R.id.common_system_message_item_time);
        View unread = convertView.findViewById(R.id.common_system_message_item_unread);
        View delete = convertView.findViewById(R.id.common_system_message_item_delete);
        title.setText(msg.getTitle());
        time.setText(msg.getTime() == null ? "" : DateFormat.format("yyyy-MM-dd HH:mm", msg.getTime()));
        unread.setVisibility(msg.getUnread() != null && msg.getUnread() == 1 ? View.VISIBLE : View.GONE);
        boolean selected = SystemMessageActivity.mIsEdit && SystemMessageActivity.mItemPosition == position;
        delete.setVisibility(selected ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (mItemClick != null) {
                    mItemClick.itemClick();
                }
            }
        });
        return convertView;
    }
}
