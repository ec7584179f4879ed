package com.dortefen.bangbang.uicomponents.imselectpicture;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 本地图片按所在文件夹分组；"全部图片"以固定键加入，排在最前
 */
public class ImageGallery {
    public static final String ALL_IMAGES_FOLDER = "&/*/%/$/@/#folder_all_images";

    private final List<String> mFolders = new ArrayList<>();
    private final HashMap<String, List<LocalImage>> mImages = new HashMap<>();

    /**
     * 按图片所在的文件夹归类
     */
    public void put(LocalImage image) {
        if (image == null || TextUtils.isEmpty(image.path)) {
            return;
        }
        String folder = new File(image.path).getParent();
        if (folder == null) {
            return;
        }
        List<LocalImage> list = mImages.get(folder);
        if (list == null) {
            list = new ArrayList<>();
            mImages.put(folder, list);
            mFolders.add(folder);
        }
        list.add(image);
    }

    /**
     * 以给定键放入一组图片（替换原有的），"全部图片"排在最前
     */
    public void add(String folderPath, List<LocalImage> images) {
        if (folderPath == null || images == null) {
            return;
        }
        if (!mImages.containsKey(folderPath)) {
            if (ALL_IMAGES_FOLDER.equals(folderPath)) {
                mFolders.add(0, folderPath);
            } else {
                mFolders.add(folderPath);
            }
        }
        mImages.put(folderPath, images);
    }

    public List<LocalImage> getImagesByFolderPath(String folderPath) {
        return mImages.get(folderPath);
    }

    public List<String> getAllFoldersPath() {
        return new ArrayList<>(mFolders);
    }

    public static String getFolderNameByPath(Context context, String folderPath) {
        if (ALL_IMAGES_FOLDER.equals(folderPath)) {
            return "全部图片";
        }
        if (TextUtils.isEmpty(folderPath)) {
            return "";
        }
        return new File(folderPath).getName();
    }
}
