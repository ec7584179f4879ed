/*
 * Lists the image folders known to an ImageGallery. Each row shows the folder name, the image
 * count in parentheses, and the folder's first image as its cover. The adapter holds the gallery
 * and its folder path list, and setData replaces both. The context can be given to the constructor
 * or is taken from the parent view on first use.
 */
package com.dortefen.jobb.information.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.jobb.information.R;
import com.dortefen.bangbang.uicomponents.imselectpicture.ImageGallery;
import com.dortefen.bangbang.uicomponents.imselectpicture.LocalImage;

import java.util.ArrayList;
import java.util.List;

public class SelectFolderAdapter extends BaseAdapter {

    private ImageGallery mImageGallery;
    private List<String> mFolderPathList;
    private Context mContext;

    /**
     * Starts with an empty gallery and an empty path list, so nothing shows until setData is
     * called.
     */
    public SelectFolderAdapter(Context context) {
        this.mContext = context;
        mImageGallery = new ImageGallery();
        mFolderPathList = new ArrayList<> ();
    }

    /**
     * No context is kept here. getView fills it in from the parent the first time it runs.
     */
    public SelectFolderAdapter(ImageGallery folderImagePath) {
        this.mImageGallery = folderImagePath;
        mFolderPathList = mImageGallery.getAllFoldersPath();
    }

    /**
     * No change notification is sent here, so the list only redraws after notifyDataSetChanged.
     */
    public void setData(ImageGallery folderImagePath) {
        this.mImageGallery = folderImagePath;
        mFolderPathList = mImageGallery.getAllFoldersPath();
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
        // Ids are just positions, so they change when the folder list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The context is set lazily for adapters built without one.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // A fresh row is inflated only when there is no recycled view. Recycled rows reuse the
        // ViewHolder stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.zpb_information_activity_select_picture_folder_item, null);
            holder = new ViewHolder();
            holder.tvFolderName = (TextView) convertView.findViewById(R.id.tv_folder_name);
            holder.tvFolderImagesCount = (TextView) convertView.findViewById(R.id.tv_folder_images_count);
            holder.ivFolder = (SimpleDraweeView) convertView.findViewById(R.id.iv_folder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 设置文件夹名
        String folderPath = mFolderPathList.get(position);
        // The display name is derived from the full path by ImageGallery rather than stored in the
        // list.
        String folderName = ImageGallery.getFolderNameByPath(mContext, folderPath);
        holder.tvFolderName.setText(folderName);

        // 设置图片数量和第一张图片的封面
        List<LocalImage> images = mImageGallery.getImagesByFolderPath(folderPath);
        int count = 0;
        String imagePath = null;
        // A null image list leaves the count at 0 and the cover path null.
        if (null != images) {
            count = images.size();
            imagePath = images.get(0).getPath();
        }
        // For example, a folder of 12 images shows "(12)".
        holder.tvFolderImagesCount.setText("(" + count + ")");
        holder.ivFolder.setImageURI(Uri.parse("file://" + imagePath));


        return convertView;
    }

    /**
     * Caches a row's views in the row's tag so recycled rows skip findViewById.
     */
    private static class ViewHolder {

        private TextView tvFolderName;
        private TextView tvFolderImagesCount;
        private SimpleDraweeView ivFolder;
    }
}
