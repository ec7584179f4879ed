/*
 * Binds a grid of local images, each showing either a check icon or an unchecked icon according to
 * its isSelected flag. Every clickable child of a cell carries two tags: the ViewHolder, keyed by
 * the child's own id, and the row position as its plain tag. onClick reads both back to toggle the
 * entry's flag and swap the icons in place without a full rebind. setCanAdd decides whether new
 * selections are allowed.
 */
package com.dortefen.bangjob.common.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.imselectpicture.LocalImage;
import com.dortefen.bangjob.R;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class SelectPictureGridAdapter extends BaseAdapter implements View.OnClickListener {

    private Context mContext;
    private ArrayList<LocalImage> dataList;
    /**
     * Defaults to false, so nothing can be checked until setCanAdd(true) is called.
     */
    private boolean mCanAdd;

    /**
     * Outside listener that receives every cell click before this adapter changes any selection
     * state.
     */
    private View.OnClickListener mOnclickListener;

    public SelectPictureGridAdapter(Context context, ArrayList<LocalImage> dataList, View.OnClickListener onClickListener) {
        mContext = context;
        this.dataList = dataList;
        this.mOnclickListener = onClickListener;
    }

    public boolean getCanAdd() {
        return mCanAdd;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the image's path rather than the LocalImage.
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
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.common_select_picture_grid_item, parent, false);
            holder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.select_picture_grid_item_image);
            holder.checkIcon = (IMImageView) convertView.findViewById(R.id.select_picture_grid_item_check);
            holder.nomalIcon = (IMImageView) convertView.findViewById(R.id.select_picture_grid_item_normal);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LocalImage localImage = dataList.get(position);

        String uri = "file://" + localImage.getPath();
        holder.imageView.setImageURI(Uri.parse(uri));

        if (localImage.isSelected) {
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.nomalIcon.setVisibility(View.GONE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
            holder.nomalIcon.setVisibility(View.VISIBLE);
        }

        // Listeners and tags are reset on every bind because recycled cells move to new positions.
        // The position tag must match the current row for onClick to change the right entry.
        holder.imageView.setOnClickListener(this);
        holder.checkIcon.setOnClickListener(this);
        holder.nomalIcon.setOnClickListener(this);

        holder.imageView.setTag(R.id.select_picture_grid_item_image, holder);
        holder.checkIcon.setTag(R.id.select_picture_grid_item_check, holder);
        holder.nomalIcon.setTag(R.id.select_picture_grid_item_normal, holder);

        holder.imageView.setTag(position);
        holder.checkIcon.setTag(position);
        holder.nomalIcon.setTag(position);

        // Set in both branches, so a freshly inflated cell also has its holder stored for later
        // reuse.
        convertView.setTag(holder);

        return convertView;
    }

    private class ViewHolder {
        public SimpleDraweeView imageView;
        public IMImageView checkIcon;
        public IMImageView nomalIcon;
    }

    /**
     * Swaps in a new list and redraws.
     */
    public void notifyDataSetChanged(ArrayList<LocalImage> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        // Called first, so the outside listener sees isSelected as it was before this click.
        mOnclickListener.onClick(view);
        ViewHolder viewHolder = (ViewHolder) view.getTag(view.getId());
        int position = (int) view.getTag();
        LocalImage imagePath = dataList.get(position);
        switch (view.getId()) {
            // Tapping the unchecked icon selects only when adding is allowed; otherwise the method
            // returns without touching the icons. Tapping the check icon always deselects. A tap
            // on the image itself leaves the flag alone and only refreshes the icons.
            case R.id.select_picture_grid_item_normal:
                if (getCanAdd()) {
                    imagePath.isSelected = true;
                } else {
                    return;
                }
                break;
            case R.id.select_picture_grid_item_check:
                imagePath.isSelected = false;
                break;
            default:
                break;
        }
        if (imagePath.isSelected) {
            viewHolder.checkIcon.setVisibility(View.VISIBLE);
            viewHolder.nomalIcon.setVisibility(View.GONE);
        } else {
            viewHolder.checkIcon.setVisibility(View.GONE);
            viewHolder.nomalIcon.setVisibility(View.VISIBLE);
        }
    }

    public void setCanAdd(boolean isCanAdd) {
        mCanAdd = isCanAdd;
    }
}
