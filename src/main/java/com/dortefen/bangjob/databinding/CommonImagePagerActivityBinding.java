/*
 * Wraps the common_image_pager_activity layout, whose root view is itself the IMImagePager, so the
 * root and the one named field point at the same object. Callers either call inflate, which hands
 * the new tree to bind, or call bind directly on a view that already exists.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.v2.custom.IMImagePager;
import com.dortefen.bangjob.R;

public final class CommonImagePagerActivityBinding implements ViewBinding {
  @NonNull
  private final IMImagePager rootView;

  @NonNull
  public final IMImagePager commonImagePagerActivityImagepager;

  private CommonImagePagerActivityBinding(@NonNull IMImagePager rootView,
      @NonNull IMImagePager commonImagePagerActivityImagepager) {
    this.rootView = rootView;
    this.commonImagePagerActivityImagepager = commonImagePagerActivityImagepager;
  }

  @Override
  @NonNull
  public IMImagePager getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonImagePagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new view gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonImagePagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_image_pager_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonImagePagerActivityBinding bind(@NonNull View rootView) {
    // No child is looked up here, so the null check is the only test before the cast below; a root
    // of any other type fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    IMImagePager commonImagePagerActivityImagepager = (IMImagePager) rootView;

    return new CommonImagePagerActivityBinding((IMImagePager) rootView, commonImagePagerActivityImagepager);
  }
}
