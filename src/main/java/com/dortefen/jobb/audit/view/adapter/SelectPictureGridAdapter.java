/*
 * Shows local images in a grid where each cell can be selected. getView binds a cell and tags its
 * three views with the holder and the position. onClick reads those tags, flips
 * LocalImage.isSelected and updates that cell's icons in place without a full refresh. Selecting
 * is allowed only while mCanAdd is true, and deselecting is allowed at any time. The outside
 * listener hears about each click before the state changes.
 */
package com.dortefen.jobb.audit.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.jobb.audit.R;
import com.dortefen.bangbang.uicomponents.imselectpicture.LocalImage;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class SelectPictureGridAdapter extends BaseAdapter implements View.OnClickListener {
    private Context mContext;
    private ArrayList<LocalImage> dataList;
    /**
     * When false, tapping the normal icon does not select the image.
     */
    private boolean mCanAdd;
    private View.OnClickListener mOnclickListener;

    public SelectPictureGridAdapter(Context ctx, ArrayList<LocalImage> image_list, View.OnClickListener onclickListener) {
        mContext = ctx;
        dataList = image_list;
        mOnclickListener = onclickListener;
    }

    /**
     * Swaps the list reference and then redraws, so positions in later clicks refer to the new
     * list.
     */
    public void notifyDataSetChanged(ArrayList<LocalImage> image_list) {
        dataList = image_list;
        super.notifyDataSetChanged();
    }

    public void setCanAdd(boolean canAdd) {
        mCanAdd = canAdd;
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
        // The item is the image path, not the LocalImage itself.
        String img_url = dataList.get(position).path;
        return img_url;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.zpb_audit_common_select_picture_grid_item, parent, false);
            holder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.select_picture_grid_item_image);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.select_picture_grid_item_check);
            holder.nomalIcon = (ImageView) convertView.findViewById(R.id.select_picture_grid_item_normal);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LocalImage image = dataList.get(position);
        String img_url = "file://" + image.getPath();

        holder.imageView.setImageURI(Uri.parse(img_url));

        if (image.isSelected) {
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.nomalIcon.setVisibility(View.GONE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
            holder.nomalIcon.setVisibility(View.VISIBLE);
        }

        holder.imageView.setOnClickListener(this);
        holder.checkIcon.setOnClickListener(this);
        holder.nomalIcon.setOnClickListener(this);
        // Each keyed tag uses the view's own id as its key, so onClick can get the holder back
        // through view.getTag(view.getId()). These keyed slots are separate from the unkeyed tag
        // set next, which holds the position.
        holder.imageView.setTag(R.id.select_picture_grid_item_image, holder);
        holder.checkIcon.setTag(R.id.select_picture_grid_item_check, holder);
        holder.nomalIcon.setTag(R.id.select_picture_grid_item_normal, holder);

        holder.imageView.setTag(position);
        holder.checkIcon.setTag(position);
        holder.nomalIcon.setTag(position);

        // Stores the holder on the cell so that a reused convertView gets it back through getTag
        // above.
        convertView.setTag(holder);


        return convertView;
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        // Runs before isSelected changes, so the outside listener sees the old selection state.
        mOnclickListener.onClick(view);

        ViewHolder holder = (ViewHolder) view.getTag(view.getId());
        int position = (int) view.getTag();
        LocalImage image = dataList.get(position);
        int id = view.getId();
        // Tapping the picture changes nothing; the icons are only redrawn from the current state.
        if (id == R.id.select_picture_grid_item_image) {
        } else if (id == R.id.select_picture_grid_item_check) {
            image.isSelected = false;
        } else if (id == R.id.select_picture_grid_item_normal) {
            if (!getCanAdd()) {
                // Leaves the image unselected and the icons as they are.
                return;
            }
            image.isSelected = true;
        }

        // Updates this cell's icons directly through its holder instead of redrawing the whole
        // grid.
        if (image.isSelected) {
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.nomalIcon.setVisibility(View.GONE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
            holder.nomalIcon.setVisibility(View.VISIBLE);
        }
    }

    private class ViewHolder {
        public SimpleDraweeView imageView;
        public ImageView checkIcon;
        public ImageView nomalIcon;
    }
}
