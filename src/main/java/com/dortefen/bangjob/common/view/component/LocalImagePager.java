/*
 * A full-screen pager for images given as local file paths or http(s) URLs, with a header bar
 * whose buttons depend on a mode string set through setMode. The host calls setImages, setMode and
 * setImagePosition. Page changes update the current path, the "n / total" title and, in select
 * mode, the check marks. Taps on check, complete, edit and delete are reported through
 * IImageRefresh, which the hosting Context must implement. Those taps never change this view's
 * lists: the shown images and selection change only when setImages or setSelectedChange is called
 * again. mMode has no default, so setMode must run before any page change or setImagePosition.
 */
package com.dortefen.bangjob.common.view.component;

import android.content.Context;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dortefen.bangbang.uicomponents.IMAlert;
import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMPhotoView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.customtoast.IMCustomToast;
import com.dortefen.bangbang.uicomponents.utils.FrescoUtils;
import com.dortefen.bangbang.uicomponents.viewpagerindicator.HackyViewPager;
import com.dortefen.bangjob.R;
import com.dortefen.client.core.utils.AndroidUtil;
import com.dortefen.client.core.utils.StringUtils;
import com.dortefen.bangjob.common.utils.log.Logger;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class LocalImagePager extends FrameLayout implements
        ViewPager.OnPageChangeListener, View.OnClickListener {

    public static final String SELECT_MODE = "SELECT_MODE";
    public static final String DELETE_MODE = "DELETE_MODE";
    public static final String EDIT_MODE = "EDIT_MODE";

    /**
     * Upper bound shown in the complete button's "(selected/total)" counter; it is set only by the
     * three-argument setImages.
     */
    private int mTotalSize = 0;

    private Context mContext;
    private LayoutInflater mInflater;
    private HackyViewPager mHackyViewPager;

    private IMRelativeLayout mHeadLayout;
    private IMHeadBar mHeadBar;

    private IMRelativeLayout mCheckLayout;
    private IMImageView mCheckButt;
    private IMImageView mNomalButt;
    private IMTextView mTitle;
    private IMTextView mEditButt;
    private IMTextView mCompleteButt;
    private IMTextView mDeleteButt;

    /**
     * Adapter positions whose pages must be rebuilt. getItemPosition consumes entries from this
     * list and update clears it.
     */
    private List<Integer> mRefreshPosition;
    private ImagePagerAdapter mPageAdapter;
    private IMHeadBar.IOnBackClickListener mOnBackClickListener;
    private List<String> mSelectedImageList;
    private List<String> mImageList;
    /**
     * Original path of the page on screen, taken from mImageList and not from the adapter's
     * rewritten URL list, so callbacks get the path the host supplied.
     */
    private String mCurrentPath = null;
    private String mMode;

    public LocalImagePager(Context context) {
        this(context, null);
    }

    public LocalImagePager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The one-argument constructor also comes here. It inflates the layout, attaches an empty
     * adapter and wires every button to this view's onClick.
     */
    public LocalImagePager(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.common_local_image_pager, this);

        mHackyViewPager = (HackyViewPager) findViewById(R.id.image_pager_viewpager);
        mHackyViewPager.setOnPageChangeListener(this);

        mPageAdapter = new ImagePagerAdapter();
        mHackyViewPager.setAdapter(mPageAdapter);
        mHackyViewPager.setCurrentItem(0);

        mHeadLayout = (IMRelativeLayout) findViewById(R.id.image_pager_headlayout);
        mHeadBar = (IMHeadBar) findViewById(R.id.image_pager_headbar);
        // Pushes the header down by the status bar height so it is not drawn under the status bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mHeadLayout
                .getLayoutParams();
        layoutParams.setMargins(0, AndroidUtil.getSystemStatusBarHeight(context), 0, 0);
        mHeadLayout.setLayoutParams(layoutParams);
        mCheckLayout = (IMRelativeLayout) findViewById(R.id.image_pager_check_layout);
        mCheckButt = (IMImageView) findViewById(R.id.image_pager_item_check);
        mNomalButt = (IMImageView) findViewById(R.id.image_pager_item_normal);
        mTitle = (IMTextView) findViewById(R.id.image_pager_title);
        mEditButt = (IMTextView) findViewById(R.id.image_pager_edit);
        mCompleteButt = (IMTextView) findViewById(R.id.image_pager_complete);
        mDeleteButt = (IMTextView) findViewById(R.id.image_pager_delete);

        mCheckButt.setOnClickListener(this);
        mNomalButt.setOnClickListener(this);
        mEditButt.setOnClickListener(this);
        mCompleteButt.setOnClickListener(this);
        mDeleteButt.setOnClickListener(this);
    }

    /**
     * position is zero-based. For example, position 2 of 5 images shows "3 / 5". This needs
     * mImageList set, and in select mode it also needs mCurrentPath and the selected list.
     */
    private void changeTitle(int position) {
        if (mTitle != null) {
            mTitle.setText((position + 1) + " / " + mImageList.size());

        }

        if (mMode.equals(SELECT_MODE)) {

            visibleCheckButt();
        }
    }

    /**
     * Asks for confirmation and then reports the list without the current image, plus its index.
     * With [a, b, c] on page 1, the host gets [a, c] and 1. Nothing is removed here.
     */
    private void deletePic() {
        new IMAlert.Builder(mContext).setEditable(false)
                .setTitle(R.string.image_pager_want_delete)
                .setPositiveButton(R.string.delete_picture, new IMAlert.IOnClickListener() {

                    @Override
                    public void onClick(View v, int which) {
                        // The current item is checked against the list size because the list may
                        // have been swapped since the page was shown.
                        if (mHackyViewPager != null && mImageList != null
                                && mHackyViewPager.getCurrentItem() < mImageList.size()) {
                            int delPos = mHackyViewPager.getCurrentItem();

                            if (delPos >= 0 && delPos < mImageList.size()) {
                                List<String> temp = new ArrayList<String>();
                                for (int i = 0; i < mImageList.size(); i++) {
                                    if (i != delPos) {
                                        temp.add(mImageList.get(i));
                                    }
                                }
                                ((IImageRefresh) getContext()).onImageDelete(temp, delPos);

                            }
                        }
                    }
                }).setNegativeButton(R.string.cancel, new IMAlert.IOnClickListener() {

            @Override
            public void onClick(View v, int which) {

            }
        }).create().show();
    }

    /**
     * Builds the list the adapter displays. For http(s) entries, every "/tiny/" segment becomes
     * "/big/", and local paths pass through unchanged. It returns null when no images are set,
     * which update treats as an empty list.
     */
    private List<String> getBigImageUrl() {
        if (mImageList == null) {
            return null;
        } else {
            List<String> list = new ArrayList<String>();
            for (String url : mImageList) {
                if (StringUtils.isHttpOrHttpsUrl(url)) {
                    url = url.replace("/tiny/", "/big/");
                    Logger.d("BUGFIX", url);
                }
                list.add(url);
            }
            return list;
        }
    }

    /**
     * Shows buttons by mode: select shows the check area and complete, delete shows only delete,
     * and edit shows edit and delete. Any other string leaves the inflated visibilities as they
     * are.
     */
    private void setView() {
        Log.d("asdf", "mMode:" + mMode);
        if (mMode.equals(SELECT_MODE)) {
            mCheckLayout.setVisibility(View.VISIBLE);
            mCompleteButt.setVisibility(View.VISIBLE);
            mEditButt.setVisibility(View.GONE);
            mDeleteButt.setVisibility(View.GONE);
        } else if (mMode.equals(DELETE_MODE)) {
            mCheckLayout.setVisibility(View.GONE);
            mCompleteButt.setVisibility(View.GONE);
            mEditButt.setVisibility(View.GONE);
            mDeleteButt.setVisibility(View.VISIBLE);
        } else if (mMode.equals(EDIT_MODE)) {
            mCheckLayout.setVisibility(View.GONE);
            mCompleteButt.setVisibility(View.GONE);
            mEditButt.setVisibility(View.VISIBLE);
            mDeleteButt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the filled check when the current path equals any selected entry, and the empty one
     * otherwise. With selected [a, b] and current c, no match occurs, and at i = 1 (the last
     * index) the empty mark is shown.
     */
    private void visibleCheckButt() {
        if (mSelectedImageList.size() != 0) {
            for (int i = 0; i < mSelectedImageList.size(); i++) {
                if (mCurrentPath.equals(mSelectedImageList.get(i))) {
                    mCheckButt.setVisibility(View.VISIBLE);
                    mNomalButt.setVisibility(View.GONE);
                    break;
                } else if (i == mSelectedImageList.size() - 1) {
                    mCheckButt.setVisibility(View.GONE);
                    mNomalButt.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mCheckButt.setVisibility(View.GONE);
            mNomalButt.setVisibility(View.VISIBLE);
        }

    }

    public List<String> getImages() {
        return mImageList;
    }

    /**
     * The filled check means "selected", so tapping it reports deselection (false), and tapping
     * the empty mark reports selection (true).
     */
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.image_pager_item_check:

                ((IImageRefresh) mContext).onImageSelected(mCurrentPath, false);
                break;
            case R.id.image_pager_item_normal:

                ((IImageRefresh) mContext).onImageSelected(mCurrentPath, true);
                break;

            case R.id.image_pager_edit:

                if (mHackyViewPager != null && mImageList != null
                        && mHackyViewPager.getCurrentItem() < mImageList.size()) {
                    ((IImageRefresh) mContext).onEdit(mCurrentPath, mHackyViewPager.getCurrentItem());
                }
                break;

            // When nothing is selected, the current image is selected before completing, so
            // completion never reports an empty choice.
            case R.id.image_pager_complete:
                if (mSelectedImageList.size() == 0) {
                    ((IImageRefresh) mContext).onImageSelected(mCurrentPath, true);
                }
                ((IImageRefresh) mContext).onComplete();
                break;
            case R.id.image_pager_delete:

                deletePic();
                break;

            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Keeps the current path and title in step with swipes, reading from mImageList at the same
     * index the adapter uses.
     */
    @Override
    public void onPageSelected(int position) {
        mCurrentPath = mImageList.get(position);
        changeTitle(position);
    }

    /**
     * Indexes at or beyond the list size are ignored. The path and title are set here directly
     * instead of being left to the page-change callback.
     */
    public void setImagePosition(int position) {
        if (mHackyViewPager != null && mImageList != null && mImageList.size() > position) {
            mCurrentPath = mImageList.get(position);
            mHackyViewPager.setCurrentItem(position);
            changeTitle(position);
        }
    }

    /**
     * Replaces the shown images without touching the selection or the total, so it suits the
     * delete and edit modes.
     */
    public void setImages(List<String> imgs) {
        Log.d("asdf", "LocalImagePager setImages arg[1]");
        this.mImageList = imgs;

        if (mPageAdapter != null) {
            mPageAdapter.update(getBigImageUrl());
        }
    }

    /**
     * Needs a non-null selectedImages list, because its size goes straight into the complete
     * button text. For example, 2 selected with totalSize 9 adds "(2/9)" after the complete label.
     */
    public void setImages(List<String> imgs, List<String> selectedImages, int totalSize) {
        Log.d("asdf", "LocalImagePager setImages arg[3]");
        this.mTotalSize = totalSize;
        this.mSelectedImageList = selectedImages;
        this.mImageList = imgs;

        if (mPageAdapter != null) {
            mPageAdapter.update(getBigImageUrl());
        }

        mCompleteButt.setText(getResources().getString(R.string.complete) + "("
                + mSelectedImageList.size() + "/" + mTotalSize + ")");
    }

    public void setMode(String mode) {
        mMode = mode;
        setView();
    }

    public void setOnBackClickListener(IMHeadBar.IOnBackClickListener listener) {
        if (listener != null) {
            mOnBackClickListener = listener;
            mHeadBar.setOnBackClickListener(listener);
        }
    }

    /**
     * Call this after the host changes the selection, so the check marks and the counter reflect
     * the new list.
     */
    public void setSelectedChange(List<String> selectedImages) {
        this.mSelectedImageList = selectedImages;
        visibleCheckButt();
        mCompleteButt.setText(getResources().getString(R.string.complete) + "("
                + mSelectedImageList.size() + "/" + mTotalSize + ")");

    }

    /**
     * Attaches a fresh adapter with no images, so the pager shows nothing until setImages runs
     * again.
     */
    public void setWipePage() {
        if (mRefreshPosition != null) {
            mRefreshPosition.clear();
        }
        mPageAdapter = new ImagePagerAdapter();
        mHackyViewPager.setAdapter(mPageAdapter);

    }

    /**
     * Holds its own copy of the display URLs (after the tiny-to-big rewrite). Each page object is
     * the inflated item view, tagged with its position.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private List<String> mImages;

        ImagePagerAdapter() {

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void finishUpdate(View container) {
        }

        /**
         * A null image list counts as zero pages.
         */
        @Override
        public int getCount() {
            return mImages != null ? mImages.size() : 0;
        }

        /**
         * Reads the position stored in the view's tag by instantiateItem. A position listed in
         * mRefreshPosition is removed from that list and reported as POSITION_NONE, which makes
         * the pager rebuild that page once. Every other page gets the base class result.
         */
        @Override
        public int getItemPosition(Object obj) {
            View v = (View) obj;
            int pos = (Integer) v.getTag();
            int i = POSITION_NONE;
            boolean contain = pos >= 0 && mRefreshPosition != null
                    && mRefreshPosition.contains(pos);

            if (contain) {
                mRefreshPosition.remove(Integer.valueOf(pos));
                i = POSITION_NONE;
            } else {
                i = super.getItemPosition(obj);
            }
            return i;
        }


        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View imageLayout = mInflater.inflate(R.layout.common_im_image_pager_item, view, false);
            imageLayout.setTag(Integer.valueOf(position));
            IMPhotoView imageView = (IMPhotoView) imageLayout.findViewById(R.id.common_im_image_pager_item_photoview);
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
                IMCustomToast.makeText(LocalImagePager.this.mContext,
                        mContext.getString(R.string.load_picture_fail), 1000, IMCustomToast.TYPE_FAIL).show();
            }
            ((ViewPager) view).addView(imageLayout, 0);
            return imageLayout;

        }

        /**
         * Matches because instantiateItem returns the page view itself as the key object.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * Returns null, so the adapter keeps no state across pager save and restore.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        private List<String> getImages() {
            return mImages;
        }

        /**
         * Copies the given entries into the adapter's own list, so later changes to the caller's
         * list do not show. It then notifies the pager and drops any pending refresh positions,
         * because the whole data set has just been renewed.
         */
        private void update(List<String> list) {
            if (mImages == null) {
                mImages = new ArrayList<>();
            } else {
                mImages.clear();
            }

            if (list != null) {
                mImages.addAll(list);
            }


            notifyDataSetChanged();

            if (mRefreshPosition != null) {
                mRefreshPosition.clear();
            }
        }
    }

    /**
     * Implemented by the Context that hosts the pager. isSelect is true to add a path to the
     * selection and false to remove it, and index is the pager position of the image.
     */
    public interface IImageRefresh {
        public void onImageSelected(String path, boolean isSelect);

        public void onComplete();

        public void onImageDelete(List<String> paths, int index);

        public void onEdit(String path, int index);

    }
}
