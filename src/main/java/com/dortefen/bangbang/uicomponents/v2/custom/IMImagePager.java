package com.dortefen.bangbang.uicomponents.v2.custom;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dortefen.bangbang.uicomponents.IMPhotoView;
import com.dortefen.bangbang.uicomponents.viewpagerindicator.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager of images (urls or local paths) with a "current/total" line at the bottom.
 * A tap on an image goes to the pager's own click listener.
 */
public class IMImagePager extends FrameLayout implements ViewPager.OnPageChangeListener {

    private final HackyViewPager mViewPager;
    private final TextView mIndexView;
    private final List<String> mImages = new ArrayList<>();
    private OnClickListener mClickListener;

    public IMImagePager(Context context) {
        this(context, null);
    }

    public IMImagePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mViewPager = new HackyViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexView = new TextView(context);
        mIndexView.setTextColor(Color.WHITE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (24 * context.getResources().getDisplayMetrics().density);
        addView(mIndexView, lp);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(new ImageAdapter());
    }

    public void setImages(List<String> images) {
        mImages.clear();
        if (images != null) {
            mImages.addAll(images);
        }
        mViewPager.getAdapter().notifyDataSetChanged();
        updateIndex(mViewPager.getCurrentItem());
    }

    public void setImagePosition(int position) {
        if (position >= 0 && position < mImages.size()) {
            mViewPager.setCurrentItem(position, false);
            updateIndex(position);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        mClickListener = l;
    }

    private void updateIndex(int position) {
        mIndexView.setText(mImages.isEmpty() ? "" : (position + 1) + "/" + mImages.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        updateIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            IMPhotoView photoView = new IMPhotoView(getContext());
            String path = mImages.get(position);
            photoView.setImageURI(Uri.parse(path.startsWith("http") || path.startsWith("file:") ? path : "file://" + path));
            photoView.setOnViewTapListener((view, x, y) -> {
                if (mClickListener != null) {
                    mClickListener.onClick(IMImagePager.this);
                }
            });
            container.addView(photoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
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
