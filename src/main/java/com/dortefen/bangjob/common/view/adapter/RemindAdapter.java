package com.dortefen.bangjob.common.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortefen.bangbang.uicomponents.togglebutton.listener.IOnToggleStateChangeListener;
import com.dortefen.bangjob.common.model.bean.common.RemindEntity;
import com.dortefen.bangjob.databinding.SettingRemindListItemBinding;

import java.util.List;

/**
 * 提醒设置列表：设置项显示标题和开关，提示行只显示小字
 */
public class RemindAdapter extends BaseAdapter {

    private final Context context;
    private final List<RemindEntity> listData;
    private final IOnToggleStateChangeListener listener;

    public RemindAdapter(Context context, List<RemindEntity> listData, IOnToggleStateChangeListener listener) {
        this.context = context;
        this.listData = listData;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return listData == null ? 0 : listData.size();
    }

    @Override
    public RemindEntity getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return !getItem(position).isTip();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SettingRemindListItemBinding binding;
        if (convertView == null) {
            binding = SettingRemindListItemBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (SettingRemindListItemBinding) convertView.getTag();
        }
        RemindEntity entity = getItem(position);
        if (entity.isTip()) {
            binding.remindLeftTitleSmall.setVisibility(View.VISIBLE);
            binding.remindLeftTitleSmall.setText(entity.getTitle());
            binding.remindLeftTitle.setVisibility(View.GONE);
            binding.remindCheck.setVisibility(View.GONE);
        } else {
            binding.remindLeftTitleSmall.setVisibility(View.GONE);
            binding.remindLeftTitle.setVisibility(View.VISIBLE);
            binding.remindLeftTitle.setText(entity.getTitle());
            binding.remindCheck.setVisibility(View.VISIBLE);
            binding.remindCheck.setTag(entity);
            binding.remindCheck.initToggleState(entity.getChecked());
            binding.remindCheck.setIOnToggleStateChangeListener(listener);
        }
        return convertView;
    }
}
