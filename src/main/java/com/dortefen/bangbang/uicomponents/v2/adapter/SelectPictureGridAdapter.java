package com.dortefen.bangbang.uicomponents.v2.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.R;
import com.dortefen.bangbang.uicomponents.imselectpicture.LocalImage;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * 选择图片的网格：图片、已选标记、未选标记三个可点击的视图，tag 为所在位置。
 * 点击先交给外部监听，再切换该项的选中状态（不能再添加时点未选标记不变）。
 */
public class SelectPictureGridAdapter extends BaseAdapter implements View.OnClickListener {
    private final Context mContext;
    private ArrayList<LocalImage> dataList;
    private final View.OnClickListener mOnClickListener;
    private final int mPicWidth;
    private boolean mCanAdd = true;

    public SelectPictureGridAdapter(Context context, ArrayList<LocalImage> dataList, View.OnClickListener onClickListener, int picWidth) {
        mContext = context;
        this.dataList = dataList == null ? new ArrayList<LocalImage>() : dataList;
        mOnClickListener = onClickListener;
        mPicWidth = picWidth;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position).path;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.framework_select_picture_grid_item, parent, false);
            if (mPicWidth > 0) {
                convertView.setLayoutParams(new AbsListView.LayoutParams(mPicWidth, mPicWidth));
            }
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.select_picture_grid_item_image);
            holder.checkIcon = convertView.findViewById(R.id.select_picture_grid_item_check);
            holder.normalIcon = convertView.findViewById(R.id.select_picture_grid_item_normal);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LocalImage localImage = dataList.get(position);
        holder.imageView.setImageURI(Uri.parse("file://" + localImage.getPath()));
        showSelected(holder, localImage.isSelected);
        holder.imageView.setOnClickListener(this);
        holder.checkIcon.setOnClickListener(this);
        holder.normalIcon.setOnClickListener(this);
        holder.imageView.setTag(R.id.select_picture_grid_item_image, holder);
        holder.checkIcon.setTag(R.id.select_picture_grid_item_check, holder);
        holder.normalIcon.setTag(R.id.select_picture_grid_item_normal, holder);
        holder.imageView.setTag(position);
        holder.checkIcon.setTag(position);
        holder.normalIcon.setTag(position);
        return convertView;
    }

    private static void showSelected(ViewHolder holder, boolean selected) {
        holder.checkIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.normalIcon.setVisibility(selected ? View.GONE : View.VISIBLE);
    }

    public void notifyDataSetChanged(ArrayList<LocalImage> list) {
        dataList = list == null ? new ArrayList<LocalImage>() : list;
        notifyDataSetChanged();
    }

    public void setCanAdd(boolean canAdd) {
        mCanAdd = canAdd;
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        if (mOnClickListener != null) {
            mOnClickListener.onClick(view);
        }
        ViewHolder holder = (ViewHolder) view.getTag(view.getId());
        int position = (int) view.getTag();
        if (holder == null || position < 0 || position >= dataList.size()) {
            return;
        }
        LocalImage image = dataList.get(position);
        int id = view.getId();
        if (id == R.id.select_picture_grid_item_normal) {
            if (!mCanAdd) {
                return;
            }
            image.isSelected = true;
        } else if (id == R.id.select_picture_grid_item_check) {
            image.isSelected = false;
        }
        showSelected(holder, image.isSelected);
    }

    private static class ViewHolder {
        SimpleDraweeView imageView;
        IMImageView checkIcon;
        IMImageView normalIcon;
    }
}
