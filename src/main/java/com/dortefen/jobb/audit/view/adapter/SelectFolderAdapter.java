/*
 * Lists image folders from an ImageGallery for a picture picker. Each row shows the folder name,
 * the number of images in brackets and a cover image. The folder list is read from the gallery
 * when the adapter is built or in setData. setData does not notify the view, so callers must
 * refresh it themselves.
 */
package com.dortefen.jobb.audit.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.jobb.audit.R;
import com.dortefen.bangbang.uicomponents.imselectpicture.ImageGallery;
import com.dortefen.bangbang.uicomponents.imselectpicture.LocalImage;

import java.util.ArrayList;
import java.util.List;

public class SelectFolderAdapter extends BaseAdapter {
    private Context mContext;
    private ImageGallery mImageGallery;
    private List<String> mFolderPathList;

    public SelectFolderAdapter(Context context) {
        mContext = context;
        mImageGallery = new ImageGallery();
        mFolderPathList = new ArrayList<>();
    }

    /**
     * Leaves mContext null; getView then takes it from the parent view.
     */
    public SelectFolderAdapter(ImageGallery imageGallery) {
        mImageGallery = imageGallery;
        mFolderPathList = imageGallery.getAllFoldersPath();
    }

    /**
     * Replaces both the gallery and its folder list so that getView looks up images in the same
     * gallery the paths came from.
     */
    public void setData(ImageGallery imageGallery) {
        mImageGallery = imageGallery;
        mFolderPathList = imageGallery.getAllFoldersPath();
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
        // Covers adapters built without a context; the first bound row sets it for all later rows.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.zpb_audit_activity_select_picture_folder_item, null);
            holder = new ViewHolder();
            holder.tvFolderName = (TextView) convertView.findViewById(R.id.tv_folder_name);
            holder.tvFolderImagesCount = (TextView) convertView.findViewById(R.id.tv_folder_images_count);
            holder.ivFolder = (SimpleDraweeView) convertView.findViewById(R.id.iv_folder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // position indexes the folder list, which getCount reports by size.
        String folderPath = mFolderPathList.get(position);
        String folderName = ImageGallery.getFolderNameByPath(mContext, folderPath);
        holder.tvFolderName.setText(folderName);

        List<LocalImage> images = mImageGallery.getImagesByFolderPath(folderPath);
        int count = 0;
        String iconPath = null;
        // A folder the gallery returns no list for is shown with a count of (0).
        if (images != null) {
            count = images.size();
            // The first image in the folder serves as the cover.
            iconPath = images.get(0).getPath();
        }
        // A folder with 12 images shows "(12)".
        holder.tvFolderImagesCount.setText("(" + count + ")");
        holder.ivFolder.setImageURI(Uri.parse("file://" + iconPath));

        return convertView;
    }

    private static class ViewHolder {
        private TextView tvFolderName;
        private TextView tvFolderImagesCount;
        private SimpleDraweeView ivFolder;
    }
}
