package com.dortefen.bangjob.common.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.model.bean.common.SettingEntity;
import com.dortefen.bangjob.common.proxy.CommonSettingProxy;
import com.dortefen.bangjob.databinding.CommonSettingListItemBinding;
import com.dortefen.client.framework.utils.sp.SpManager;

import java.util.List;

/**
 * 设置页列表："占位"行显示为分组间隔，Wi-Fi 下载行显示开关，其余行显示图标、标题和箭头
 */
public class SettingAdapter extends BaseAdapter {

    private static final String PLACE_HOLDER = "占位";
    private static final int TYPE_ROW = 0;
    private static final int TYPE_PLACE = 1;

    private final Context mContext;
    private final List<SettingEntity> mList;

    public SettingAdapter(Context context, List<SettingEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public SettingEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isPlace(position) ? TYPE_PLACE : TYPE_ROW;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isPlace(position);
    }

    private boolean isPlace(int position) {
        return PLACE_HOLDER.equals(getItem(position).getLeftTitle());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isPlace(position)) {
            return convertView != null ? convertView
                    : LayoutInflater.from(mContext).inflate(R.layout.group_title, parent, false);
        }
        CommonSettingListItemBinding binding;
        if (convertView == null) {
            binding = CommonSettingListItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (CommonSettingListItemBinding) convertView.getTag();
        }
        SettingEntity entity = getItem(position);
        binding.commonListLeftTitle.setText(entity.getLeftTitle());
        binding.commonListRightTitle.setText(entity.getRightTitle());
        binding.settingLeftIcon.setImageDrawable(entity.getIconSrc());
        if (entity.mLeftDrawable > 0) {
            binding.settingLeftDrawable.setVisibility(View.VISIBLE);
            binding.settingLeftDrawable.setImageResource(entity.mLeftDrawable);
        } else {
            binding.settingLeftDrawable.setVisibility(View.GONE);
        }
        if (CommonSettingProxy.sifiTitle.equals(entity.getLeftTitle())) {
            // 开关只显示状态，点击整行切换
            binding.settingRightArrow.setVisibility(View.INVISIBLE);
            binding.wifitoggleButton.setVisibility(View.VISIBLE);
            binding.wifitoggleButton.setClickable(false);
            binding.wifitoggleButton.initToggleState(!"0".equals(SpManager.getSP().getString("key_wifi_download")));
        } else {
            binding.settingRightArrow.setVisibility(View.VISIBLE);
            binding.wifitoggleButton.setVisibility(View.GONE);
        }
        boolean lastOfGroup = position == getCount() - 1 || isPlace(position + 1);
        binding.settingListDividingLine.setVisibility(lastOfGroup ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }
}
