/*
 * Lists image folders from an ImageGallery, one row per folder path, showing the folder name, its
 * image count and its first image as a cover. The gallery supplies both the path list and each
 * folder's images, and getView looks up both on every bind.
 */
package com.dortefen.bangjob.common.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.imselectpicture.ImageGallery;
import com.dortefen.bangbang.uicomponents.imselectpicture.LocalImage;
import com.dortefen.bangjob.R;

import java.util.ArrayList;
import java.util.List;

public class SelectFolderAdapter extends BaseAdapter {
    private Context mContext;
    private ImageGallery mImageGallery;
    private List<String> mFolderPathList;

    /**
     * Starts with an empty gallery and no rows; setData supplies real data later.
     */
    public SelectFolderAdapter(Context context) {
        this.mContext = context;
        this.mImageGallery = new ImageGallery();
        this.mFolderPathList = new ArrayList<String>();
    }

    /**
     * No context is stored here; getView takes the parent's context on first use.
     */
    public SelectFolderAdapter(ImageGallery folderImagePath) {
        this.mImageGallery = folderImagePath;
        this.mFolderPathList = mImageGallery.getAllFoldersPath();
    }

    /**
     * Replaces the gallery and its path list but does not notify, so callers must call
     * notifyDataSetChanged for the list to redraw.
     */
    public void setData(ImageGallery folderImagePath) {
        this.mImageGallery = folderImagePath;
        this.mFolderPathList = mImageGallery.getAllFoldersPath();
    }

    @Override
    public int getCount() {
        return mFolderPathList.size();
    }

    @Override
    public Object getItem(int position) {
        return mFolderPathList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (mContext == null) {
            mContext = parent.getContext();
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.common_activity_select_picture_folder_item, null);
            holder = new ViewHolder();
            holder.tvFolderName = (IMTextView) convertView.findViewById(R.id.tv_folder_name);
            holder.tvFolderImagesCount = (IMTextView) convertView.findViewById(R.id.tv_folder_images_count);
            holder.ivFolder = (SimpleDraweeView) convertView.findViewById(R.id.iv_folder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String folderPath = mFolderPathList.get(position);
        String folderName = ImageGallery.getFolderNameByPath(mContext, folderPath);
        holder.tvFolderName.setText(folderName);

        int count = 0;
        String path = null;
        List<LocalImage> tmp = mImageGallery.getImagesByFolderPath(folderPath);
        if (tmp != null) {
            count = tmp.size();
            path = tmp.get(0).getPath();
        }
        holder.tvFolderImagesCount.setText("(" + count + ")");
        holder.ivFolder.setImageURI(Uri.parse("file://" + path));
        return convertView;
    }

    private static class ViewHolder {
        private IMTextView tvFolderName;
        private IMTextView tvFolderImagesCount;
        private SimpleDraweeView ivFolder;
    }
}
