package com.dortefen.bangbang.uicomponents.v2.custom;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMPhotoView;
import com.dortefen.bangbang.uicomponents.viewpagerindicator.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地大图浏览：左右滑动切换，标题显示位置。
 * SELECT_MODE 可勾选并完成，DELETE_MODE 可删除，EDIT_MODE 可编辑和删除；
 * 操作通过所在页面实现的 IImageRefresh 回调。
 */
public class LocalImagePager extends LinearLayout implements ViewPager.OnPageChangeListener {
    public static final String SELECT_MODE = "SELECT_MODE";
    public static final String DELETE_MODE = "DELETE_MODE";
    public static final String EDIT_MODE = "EDIT_MODE";

    public interface IImageRefresh {
        void onImageSelected(String path, boolean isSelect);

        void onComplete();

        void onImageDelete(List<String> paths, int index);

        void onEdit(String path, int index);
    }

    private final Context mContext;
    private final HackyViewPager mViewPager;
    private final TextView mTitle;
    private final TextView mCheck;
    private final TextView mComplete;
    private final TextView mEdit;
    private final TextView mDelete;
    private final ImageAdapter mAdapter = new ImageAdapter();
    private List<String> mImageList = new ArrayList<>();
    private List<String> mSelectedImageList = new ArrayList<>();
    private int mTotalSize;
    private String mMode = SELECT_MODE;
    private String mCurrentPath;
    private IMHeadBar.IOnBackClickListener mOnBackClickListener;

    public LocalImagePager(Context context) {
        super(context);
        mContext = context;
        setOrientation(VERTICAL);
        LinearLayout head = new LinearLayout(context);
        head.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = createButton("返回");
        back.setOnClickListener(v -> {
            if (mOnBackClickListener != null) {
                mOnBackClickListener.onBackClick(v);
            }
        });
        mTitle = createButton("");
        mCheck = createButton("");
        mCheck.setOnClickListener(v -> refresh().onImageSelected(mCurrentPath, !isSelected(mCurrentPath)));
        head.addView(back);
        head.addView(mTitle, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        head.addView(mCheck);
        addView(head, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mViewPager = new HackyViewPager(context);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mEdit = createButton("编辑");
        mEdit.setOnClickListener(v -> {
            if (mCurrentPath != null) {
                refresh().onEdit(mCurrentPath, mViewPager.getCurrentItem());
            }
        });
        mDelete = createButton("删除");
        mDelete.setOnClickListener(v -> deletePic());
        mComplete = createButton("");
        mComplete.setOnClickListener(v -> {
            if (mSelectedImageList.isEmpty() && mCurrentPath != null) {
                refresh().onImageSelected(mCurrentPath, true);
            }
            refresh().onComplete();
        });
        bottom.addView(mEdit);
        bottom.addView(mDelete);
        bottom.addView(mComplete);
        addView(bottom, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setView();
    }

    private TextView createButton(String text) {
        TextView view = new TextView(mContext);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    private IImageRefresh refresh() {
        if (mContext instanceof IImageRefresh) {
            return (IImageRefresh) mContext;
        }
        return new IImageRefresh() {
            @Override
            public void onImageSelected(String path, boolean isSelect) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onImageDelete(List<String> paths, int index) {
            }

            @Override
            public void onEdit(String path, int index) {
            }
        };
    }

    private boolean isSelected(String path) {
        return path != null && mSelectedImageList.contains(path);
    }

    private void deletePic() {
        new IMAlert.Builder(mContext).setEditable(false)
                .setTitle("要删除这张照片吗？")
                .setPositiveButton("删除", (v, which) -> {
                    int delPos = mViewPager.getCurrentItem();
                    if (delPos >= 0 && delPos < mImageList.size()) {
                        List<String> rest = new ArrayList<>(mImageList);
                        rest.remove(delPos);
                        refresh().onImageDelete(rest, delPos);
                    }
                })
                .setNegativeButton("取消", (v, which) -> {
                })
                .create().show();
    }

    private void setView() {
        boolean select = SELECT_MODE.equals(mMode);
        mCheck.setVisibility(select ? VISIBLE : GONE);
        mComplete.setVisibility(select ? VISIBLE : GONE);
        mEdit.setVisibility(EDIT_MODE.equals(mMode) ? VISIBLE : GONE);
        mDelete.setVisibility(DELETE_MODE.equals(mMode) || EDIT_MODE.equals(mMode) ? VISIBLE : GONE);
        updateState();
    }

    private void updateState() {
        int position = mViewPager.getCurrentItem();
        mTitle.setText(mImageList.isEmpty() ? "" : (position + 1) + " / " + mImageList.size());
        mCheck.setText(isSelected(mCurrentPath) ? "已选" : "选择");
        mComplete.setText("完成(" + mSelectedImageList.size() + "/" + mTotalSize + ")");
    }

    public void setOnBackClickListener(IMHeadBar.IOnBackClickListener listener) {
        mOnBackClickListener = listener;
    }

    public void setMode(String mode) {
        mMode = mode == null ? SELECT_MODE : mode;
        setView();
    }

    public void setImages(List<String> images) {
        mImageList = images == null ? new ArrayList<String>() : new ArrayList<>(images);
        mAdapter.notifyDataSetChanged();
        mCurrentPath = mImageList.isEmpty() ? null : mImageList.get(Math.min(mViewPager.getCurrentItem(), mImageList.size() - 1));
        updateState();
    }

    public void setImages(List<String> images, List<String> selectedImages, int totalSize) {
        mTotalSize = totalSize;
        mSelectedImageList = selectedImages == null ? new ArrayList<String>() : new ArrayList<>(selectedImages);
        setImages(images);
    }

    public void setSelectedChange(List<String> selectedImages) {
        mSelectedImageList = selectedImages == null ? new ArrayList<String>() : new ArrayList<>(selectedImages);
        updateState();
    }

    /**
     * 越界的位置不处理
     */
    public void setImagePosition(int position) {
        if (position >= 0 && position < mImageList.size()) {
            mViewPager.setCurrentItem(position, false);
            mCurrentPath = mImageList.get(position);
            updateState();
        }
    }

    /**
     * 删除后重建页面，避免复用已删除图片的页
     */
    public void setWipePage() {
        mViewPager.setAdapter(null);
        mViewPager.setAdapter(mAdapter);
    }

    public List<String> getImages() {
        return mImageList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position >= 0 && position < mImageList.size()) {
            mCurrentPath = mImageList.get(position);
        }
        updateState();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            IMPhotoView photoView = new IMPhotoView(mContext);
            String path = mImageList.get(position);
            photoView.setImageURI(Uri.parse(path.startsWith("http") || path.startsWith("file:") ? path : "file://" + path));
            container.addView(photoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
