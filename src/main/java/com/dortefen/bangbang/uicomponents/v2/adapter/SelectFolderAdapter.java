package com.dortefen.bangbang.uicomponents.v2.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortefen.bangbang.uicomponents.R;
import com.dortefen.bangbang.uicomponents.imselectpicture.ImageGallery;
import com.dortefen.bangbang.uicomponents.imselectpicture.LocalImage;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片文件夹列表：文件夹名、图片数及第一张图片作封面；getItem 为文件夹路径
 */
public class SelectFolderAdapter extends BaseAdapter {
    private final Context mContext;
    private ImageGallery mImageGallery = new ImageGallery();
    private List<String> mFolderPathList = new ArrayList<>();

    public SelectFolderAdapter(Context context) {
        mContext = context;
    }

    /**
     * 换数据，之后需调用 notifyDataSetChanged
     */
    public void setData(ImageGallery imageGallery) {
        mImageGallery = imageGallery == null ? new ImageGallery() : imageGallery;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.framework_select_picture_folder_item, parent, false);
        }
        TextView name = convertView.findViewById(R.id.tv_folder_name);
        TextView count = convertView.findViewById(R.id.tv_folder_images_count);
        SimpleDraweeView cover = convertView.findViewById(R.id.iv_folder);
        String folderPath = mFolderPathList.get(position);
        name.setText(ImageGallery.getFolderNameByPath(mContext, folderPath));
        List<LocalImage> images = mImageGallery.getImagesByFolderPath(folderPath);
        int size = images == null ? 0 : images.size();
        count.setText("(" + size + ")");
        if (size > 0) {
            cover.setImageURI(Uri.parse("file://" + images.get(0).getPath()));
        }
        return convertView;
    }
}
