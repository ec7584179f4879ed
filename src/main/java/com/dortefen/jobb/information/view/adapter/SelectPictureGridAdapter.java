package com.dortefen.jobb.information.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.imselectpicture.LocalImage;
import com.dortefen.jobb.information.R;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

/**
 * 相册图片网格：每格边长为 picWidth，点击先交给外部监听，再切换选中标记
 */
public class SelectPictureGridAdapter extends BaseAdapter implements View.OnClickListener {

    private final Context mContext;
    private ArrayList<LocalImage> dataList;
    private final View.OnClickListener mOnclickListener;
    private final int mPicWidth;
    private boolean mCanAdd;

    public SelectPictureGridAdapter(Context context, ArrayList<LocalImage> dataList, View.OnClickListener onClickListener, int picWidth) {
        mContext = context;
        this.dataList = dataList;
        mOnclickListener = onClickListener;
        mPicWidth = picWidth;
    }

    public boolean getCanAdd() {
        return mCanAdd;
    }

    public void setCanAdd(boolean canAdd) {
        mCanAdd = canAdd;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.zpb_information_select_picture_grid_item, parent, false);
            convertView.setLayoutParams(new AbsListView.LayoutParams(mPicWidth, mPicWidth));
            holder = new ViewHolder();
            holder.imageView = convertView.findViewById(R.id.select_picture_grid_item_image);
            holder.checkIcon = convertView.findViewById(R.id.select_picture_grid_item_check);
            holder.nomalIcon = convertView.findViewById(R.id.select_picture_grid_item_normal);
            holder.imageView.setOnClickListener(this);
            holder.checkIcon.setOnClickListener(this);
            holder.nomalIcon.setOnClickListener(this);
            holder.imageView.setTag(R.id.select_picture_grid_item_image, holder);
            holder.checkIcon.setTag(R.id.select_picture_grid_item_check, holder);
            holder.nomalIcon.setTag(R.id.select_picture_grid_item_normal, holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LocalImage localImage = dataList.get(position);
        holder.imageView.setImageURI(Uri.parse("file://" + localImage.getPath()));
        showSelected(holder, localImage.isSelected);
        holder.imageView.setTag(position);
        holder.checkIcon.setTag(position);
        holder.nomalIcon.setTag(position);
        return convertView;
    }

    public void notifyDataSetChanged(ArrayList<LocalImage> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        mOnclickListener.onClick(view);
        ViewHolder holder = (ViewHolder) view.getTag(view.getId());
        LocalImage image = dataList.get((int) view.getTag());
        int id = view.getId();
        if (id == R.id.select_picture_grid_item_normal) {
            if (!getCanAdd()) {
                return;
            }
            image.isSelected = true;
        } else if (id == R.id.select_picture_grid_item_check) {
            image.isSelected = false;
        }
        showSelected(holder, image.isSelected);
    }

    private void showSelected(ViewHolder holder, boolean selected) {
        holder.checkIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.nomalIcon.setVisibility(selected ? View.GONE : View.VISIBLE);
    }

    private static class ViewHolder {
        SimpleDraweeView imageView;
        View checkIcon;
        View nomalIcon;
    }
}
