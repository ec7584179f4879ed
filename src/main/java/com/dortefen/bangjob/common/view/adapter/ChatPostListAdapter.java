package com.dortefen.bangjob.common.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.post.PostInfo;
import com.dortefen.bangjob.common.view.activity.ChatPostListActivity;
import com.dortefen.client.framework.component.trace.ZCMTrace;
import com.dortefen.client.framework.zlog.page.PageInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 聊天中发送职位的列表：单选，选中后标题栏“发送”可点
 */
public class ChatPostListAdapter extends BaseAdapter {
    private final PageInfo pageInfo;
    private final ChatPostListActivity activity;
    private final LayoutInflater mInflater;
    private final List<PostInfo> mData;

    public ChatPostListAdapter(PageInfo pageInfo, ChatPostListActivity activity, List<PostInfo> data) {
        this.pageInfo = pageInfo;
        this.activity = activity;
        this.mInflater = LayoutInflater.from(activity);
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class Holder {
        TextView titleText;
        TextView timeText;
        TextView salaryText;
        CheckBox checkBox;
        View welfareContainer;
        ViewGroup welfareGroup;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PostInfo item = mData.get(position);
        final Holder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.common_chat_post_list_adapter, parent, false);
            holder = new Holder();
            holder.checkBox = convertView.findViewById(R.id.common_chat_post_list_check_box);
            holder.titleText = convertView.findViewById(R.id.common_chat_post_list_title);
            holder.timeText = convertView.findViewById(R.id.common_chat_post_list_time);
            holder.salaryText = convertView.findViewById(R.id.common_chat_post_list_salary);
            holder.welfareContainer = convertView.findViewById(R.id.common_chat_post_list_welfare_container_layout);
            holder.welfareGroup = convertView.findViewById(R.id.common_chat_post_list_welfare_view_group);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(item.isSelected());
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                ZCMTrace.trace(pageInfo, "zcm_positioninfo_select_click"));

        // 点击某行即单选该职位
        convertView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && !holder.checkBox.isChecked()) {
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setSelected(i == position);
                }
                updateSendButton();
                notifyDataSetChanged();
            }
            return false;
        });

        holder.titleText.setText(item.getTitle());
        holder.timeText.setText(new SimpleDateFormat("MM-dd").format(new Date(item.getTime())));
        if (!TextUtils.isEmpty(item.getSalary())) {
            holder.salaryText.setText(item.getSalary());
            holder.salaryText.setVisibility(View.VISIBLE);
        } else {
            holder.salaryText.setVisibility(View.GONE);
        }
        setWelfare(holder, item);
        return convertView;
    }

    private void updateSendButton() {
        boolean selected = false;
        for (PostInfo vo : mData) {
            selected |= vo.isSelected();
        }
        activity.headBar.setRightButtonClickable(selected);
    }

    private void setWelfare(Holder holder, PostInfo postInfo) {
        String wId = postInfo.getWelfareId();
        String wName = postInfo.getWelfare();
        if (TextUtils.isEmpty(wId) || TextUtils.isEmpty(wName)) {
            holder.welfareContainer.setVisibility(View.GONE);
            return;
        }
        String[] ids = wId.split("\\|");
        String[] names = wName.split("\\|");
        if (ids.length != names.length || ids.length == 0) {
            holder.welfareContainer.setVisibility(View.GONE);
            return;
        }
        holder.welfareContainer.setVisibility(View.VISIBLE);
        holder.welfareGroup.removeAllViews();
        for (String name : names) {
            TextView tag = new TextView(activity);
            tag.setText(name);
            tag.setPadding(8, 4, 8, 4);
            holder.welfareGroup.addView(tag);
        }
    }
}
