package com.dortefen.bangjob.common.view.component;

import android.content.Context;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMPhotoView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.photoview.PhotoViewAttacher;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangbang.uicomponents.viewpagerindicator.HackyViewPager;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class JobCircleLocalImagePager extends FrameLayout implements ViewPager.OnPageChangeListener {

    private Context mContext;
    private IMHeadBar mHeadBar;
    private HackyViewPager mHackyViewPager;
    private LayoutInflater mInflater;
    private ImagePagerAdapter mPageAdapter;
    private IMHeadBar.IOnBackClickListener mOnBackClickListener;
    /**
     * Page indexes still waiting to be rebuilt; each entry is removed as soon as getItemPosition
     * uses it.
     */
    private List<Integer> mRefreshPosition;
    private List<String> mImageList;

    private OnItemLongClickListener onItemLongClickListener;

    public JobCircleLocalImagePager(Context context) {
        this(context, null);
    }

    public JobCircleLocalImagePager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setOnBackClickListener(IMHeadBar.IOnBackClickListener listener) {
        // A null listener is ignored, so the earlier one is kept. Pages read the listener when
        // they are built, so pages built before it was set get no tap handler.
        if (listener != null) {
            mOnBackClickListener = listener;
            mHeadBar.setOnBackClickListener(listener);
        }
    }

    public void setImagePosition(int position) {
        // Only positions below the list size are applied; for example, with 3 images a call with
        // position 3 changes nothing.
        if (mHackyViewPager != null && mImageList != null && mImageList.size
                () > position) {
            mHackyViewPager.setCurrentItem(position);
            changeTitle(position);
        }
    }

    public void setImages(List<String> images) {
        // The caller's list itself is kept and returned by getImages, while the adapter gets a
        // converted copy.
        this.mImageList = images;
        if (mPageAdapter != null) {
            mPageAdapter.update(getBigImageUrl());
        }
    }

    public List<String> getImages() {
        return mImageList;
    }

    /**
     * Replaces any earlier set of positions with this single one.
     */
    public void setRefreshPage(int position) {
        if (mRefreshPosition == null) {
            mRefreshPosition = new ArrayList<Integer>();
        } else {
            mRefreshPosition.clear();
        }
        mRefreshPosition.add(position);
    }

    public void setRefreshPage(List<Integer> position) {
        if (mRefreshPosition == null) {
            mRefreshPosition = new ArrayList<Integer>();
        } else {
            mRefreshPosition.clear();
        }
        if (position != null) {
            mRefreshPosition.addAll(position);
        }
    }

    public void setWipePage() {
        if (mRefreshPosition != null) {
            mRefreshPosition.clear();
        }
        // The new adapter starts with no images, so the pager shows zero pages until setImages is
        // called again.
        mPageAdapter = new ImagePagerAdapter();
        mHackyViewPager.setAdapter(mPageAdapter);
    }

    private List<String> getBigImageUrl() {
        if (mImageList == null) {
            return null;
        }

        List<String> bigImages = new ArrayList<String>();
        // For example, a network URL ending in /tiny/a.jpg becomes /big/a.jpg. Local paths are
        // copied unchanged.
        for (String url : mImageList) {
            // 网络图片将 tiny 路径替换为 big 路径
            if (StringUtils.isHttpOrHttpsUrl(url)) {
                url = url.replace("/tiny/", "/big/");
            }
            bigImages.add(url);
        }
        return bigImages;
    }

    public JobCircleLocalImagePager(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.job_circle_image_pager, this);
        mHackyViewPager = (HackyViewPager) findViewById(R.id.job_circle_image_pager_viewpager);
        mHackyViewPager.setOnPageChangeListener(this);
        mPageAdapter = new ImagePagerAdapter();
        mHackyViewPager.setAdapter(mPageAdapter);
        mHackyViewPager.setCurrentItem(0);
        mHeadBar = (IMHeadBar) findViewById(R.id.circle_image_pager_headbar);
        // Pushing the head bar down by the status bar height places it below the status bar. The
        // cast expects the head bar's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeadBar.getLayoutParams();
        int statusBarHeight = AndroidUtil.getSystemStatusBarHeight(context);
        lp.setMargins(0, statusBarHeight, 0, 0);
        mHeadBar.setLayoutParams(lp);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        changeTitle(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void changeTitle(int position) {
        if (mHeadBar != null) {
            // Position is zero-based, so position 0 of 5 images reads "1 / 5". The total comes
            // from mImageList, not from the adapter's copy.
            mHeadBar.setTitle(position + 1 + " / " + mImageList.size());
        }
    }


    private class ImagePagerAdapter extends PagerAdapter {

        private List<String> mImages;

        ImagePagerAdapter() {

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public int getCount() {
            return mImages != null ? mImages.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View imageLayout = mInflater.inflate(R.layout.common_im_image_pager_item, container, false);
            // The position tag is what getItemPosition reads back to decide whether to rebuild the
            // page.
            imageLayout.setTag(position);
            final IMPhotoView imageView = (IMPhotoView) imageLayout.findViewById(R.id.common_im_image_pager_item_photoview);
            if (mOnBackClickListener != null) {
                imageView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        if (mOnBackClickListener != null) {
                            mOnBackClickListener.onBackClick(view);
                        }
                    }
                });

            }
            if (onItemLongClickListener != null) {
                imageView.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return onItemLongClickListener.onLongClick(imageView, mImages.get(position));
                    }
                });
            }
            final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.common_im_image_pager_item_loading);
            spinner.setVisibility(View.GONE);

            try {
                String url = mImages.get(position);
                if (StringUtils.notHttpOrHttpsUrl(url)) {
                    url = "file://" + url;
                }
                FrescoUtils.displayImage(url, imageView);
            } catch (Exception e) {
                e.printStackTrace();
                IMCustomToast.makeText(mContext, mContext.getString(R.string.load_picture_fail), 1000, IMCustomToast.TYPE_FAIL).show();
            }
            ((ViewPager) container).addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }


        @Override
        public int getItemPosition(Object object) {
            View v = (View) object;
            int pos = (int) v.getTag();

            // For example, with mRefreshPosition [2], the page tagged 2 is removed from the list
            // and POSITION_NONE is returned, so the pager destroys and rebuilds it; the next query
            // falls back to the default result.
            if (pos >= 0 && mRefreshPosition != null && mRefreshPosition.contains(pos)) {
                mRefreshPosition.remove((Integer) pos);
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        private List<String> getImages() {
            return mImages;
        }

        private void update(List<String> images) {
            // The images are copied into the adapter's own list, so later changes to the argument
            // do not alter the pages.
            if (mImages == null) {
                mImages = new ArrayList<String>();
            } else {
                mImages.clear();
            }
            if (images != null) {
                mImages.addAll(images);
            }
            // ViewPager calls getItemPosition during notifyDataSetChanged, so marked pages are
            // rebuilt here. The refresh list is cleared only after that call.
            notifyDataSetChanged();
            if (mRefreshPosition != null) {
                mRefreshPosition.clear();
            }
        }
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface IImageRefresh {
        /**
         * 图片位置变化回调
         *
         * @param pictur      列表
         * @param newPosition 新的位置
         */
        void onImagePositionChanged(List<String> pictur, int newPosition);

        /**
         * 图片删除回调
         *
         * @param pictur         列表
         * @param deletePoisiton 位置
         */
        void onImageDelete(List<String> pictur, int deletePoisiton);
    }

    public interface OnItemLongClickListener {
        public boolean onLongClick(View view, String path);
    }
}
