package com.dortefen.client.framework.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.v2.custom.LocalImagePager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image viewer shown as a fragment. Its content is added straight to the activity's
 * decor view, not to a fragment container.
 */
public class LocalImageView extends Fragment implements IMHeadBar.IOnBackClickListener {
  protected String mTag;
  /**
   * Starts true so the first show() goes ahead. show() and dismiss() each act only when the flag
   * is in the opposite state, so repeated calls are ignored.
   */
  private boolean mDismissed = true;
  private List<String> mImageList = new ArrayList<>();
  private List<String> mSelectedImageList = new ArrayList<>();
  private int mInitPosition = 0;
  private int mTotalSize = 0;
  private LocalImagePager mImagePager;
  private ViewGroup mGroup;
  private View mView;
  private String mMode = "SELECT_MODE";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mTag = getClass().getSimpleName();
  }

  public void show(FragmentManager fm) {
    if (!mDismissed) {
      return;
    }
    mDismissed = false;
    FragmentTransaction transaction = fm.beginTransaction();
    transaction.add(this, mTag);
    transaction.addToBackStack(null);
    transaction.commit();
  }

  public void dismiss() {
    if (mDismissed) {
      return;
    }
    mDismissed = true;
    mImagePager = null;
    // The back stack entry added in show() is popped first, then the fragment is removed in its
    // own transaction.
    FragmentManager supportFragmentManager = getFragmentManager();
    supportFragmentManager.popBackStack();
    FragmentTransaction tr = getFragmentManager().beginTransaction();
    tr.remove(LocalImageView.this);
    tr.commit();
  }

  /**
   * The lists are copied, so later changes to the caller's lists do not reach the pager. Null
   * lists become empty ones. The pager is updated only once it exists; otherwise createView()
   * picks up these fields.
   */
  public void setImages(List<String> imageUrls, List<String> selectedImgUrls, int totalSize) {
    mTotalSize = totalSize;
    List<String> imageList = new ArrayList<>();
    if (imageUrls != null) {
      imageList.addAll(imageUrls);
    }
    List<String> selectedImageList = new ArrayList<>();
    if (selectedImgUrls != null) {
      selectedImageList.addAll(selectedImgUrls);
    }
    this.mImageList = imageList;
    this.mSelectedImageList = selectedImageList;
    if (mImagePager != null) {
      mImagePager.setMode(mMode);
      mImagePager.setImages(mImageList, mSelectedImageList, mTotalSize);
    }
  }

  public void setImages(List<String> imageUrls) {
    List<String> imageList = new ArrayList<>();
    if (imageUrls != null) {
      imageList.addAll(imageUrls);
    }
    this.mImageList = imageList;
    if (mImagePager != null) {
      mImagePager.setMode(mMode);
      mImagePager.setImages(mImageList);
    }
  }

  /**
   * The mode is applied only on the next setImages() call or view creation.
   */
  public void setMode(String mode) {
    this.mMode = mode;
  }

  public void setSelectedChange(List<String> selectedImgUrls) {
    if (mImagePager != null) {
      mImagePager.setSelectedChange(selectedImgUrls);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    hideKeyboard();
    mView = createView();
    // The view is added to the decor view so it covers the whole window. The value from super is
    // what the fragment manager gets as the fragment's own view.
    mGroup = (ViewGroup) getActivity().getWindow().getDecorView();
    mGroup.addView(mView);
    // This runs after createView(), so the pager already exists here and gets the stored start
    // position.
    changeToPosition(mInitPosition);

    mView.startAnimation(createAlphaInAnimation());
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    // The view is removed from the decor view after 100 ms. Resetting mDismissed lets show() work
    // again even when the system, not dismiss(), destroyed the view.
    mView.startAnimation(createAlphaOutAnimation());
    mView.postDelayed(new Runnable() {
      @Override
      public void run() {
        mGroup.removeView(mView);
      }
    }, 100);
    mDismissed = true;
    super.onDestroyView();
  }

  private View createView() {
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
      RelativeLayout.LayoutParams.MATCH_PARENT,
      RelativeLayout.LayoutParams.MATCH_PARENT
    );
    layoutParams.setMargins(0, 0, 0, 0);

    RelativeLayout mRootView = new RelativeLayout(getActivity());
    mRootView.setLayoutParams(layoutParams);

    View blackRect = new View(getActivity());
    // The opaque black backdrop hides the activity behind the pager.
    blackRect.setBackgroundColor(0xFF000000);
    blackRect.setLayoutParams(
      new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT);
    params.addRule(RelativeLayout.CENTER_IN_PARENT);
    mImagePager = new LocalImagePager(getActivity());
    mImagePager.setOnBackClickListener(this);
    mImagePager.setLayoutParams(params);
    mImagePager.setMode(mMode);
    mImagePager.setImages(mImageList, mSelectedImageList, mTotalSize);

    mRootView.addView(blackRect);
    mRootView.addView(mImagePager);
    return mRootView;
  }

  /**
   * 隐藏键盘
   */
  private void hideKeyboard() {
    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputMethodManager.isActive()) {
      View localView = getActivity().getCurrentFocus();
      if (localView != null) {
        IBinder windowToken = localView.getWindowToken();
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
      }
    }
  }

  private Animation createAlphaInAnimation() {
    AlphaAnimation alphaIn = new AlphaAnimation(0f, 1f);
    alphaIn.setDuration(300);
    return alphaIn;
  }

  private Animation createAlphaOutAnimation() {
    AlphaAnimation alphaOut = new AlphaAnimation(1f, 0f);
    alphaOut.setDuration(300);
    alphaOut.setFillAfter(true);
    return alphaOut;
  }

  /**
   * If no pager exists yet, the position is stored and applied when the view is created.
   */
  public void changeToPosition(int initPosition) {
    if (mImagePager == null) {
      mInitPosition = initPosition;
      return;
    }
    mImagePager.setImagePosition(initPosition);
  }

  /**
   * The position is checked against the current image list, so call this after setImages().
   * Out-of-range values fall back to 0. Example: 3 images, position 3 becomes 0.
   */
  public void setInitPosition(int position) {
    if (position < 0 || position >= mImageList.size()) {
      mInitPosition = 0;
    } else {
      mInitPosition = position;
    }
  }

  /**
   * The position may equal the list size when the last image was deleted, and then it steps back
   * one. Example: 4 images left, position 4 becomes 3. Negative or larger values become 0.
   */
  public void onImageDelete(List<String> imageUrls, int position) {
    if (position < 0 || position > imageUrls.size()) {
      position = 0;
    } else if (position == imageUrls.size() && position > 0) {
      position = position - 1;
    }
    if (mImagePager != null) {
      // The page is wiped before the new list is set, and the position is applied only after the
      // list is in place.
      mImagePager.setWipePage();
      setImages(imageUrls);
      mImagePager.setImagePosition(position);
    }
  }

  @Override
  public void onBackClick(View view) {
    dismiss();
  }
}
