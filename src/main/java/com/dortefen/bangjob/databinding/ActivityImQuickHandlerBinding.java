/*
 * Binds the activity_im_quick_handler view tree, rooted in a RelativeLayout, to seven typed
 * fields: two LinearLayout sections, a FrameLayout, a head bar, two image views and a
 * ZCMViewPager. Inflation and direct binding both end in bind, which returns an instance only
 * after every id is found and otherwise throws a NullPointerException naming the missing id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.view.ZCMViewPager;

public final class ActivityImQuickHandlerBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the LinearLayout roots of the chat and resume bindings, so
   * getRoot returns a RelativeLayout and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout imBottomLayout;

  @NonNull
  public final FrameLayout quickHandlerVideo;

  @NonNull
  public final IMHeadBar quickHeadbar;

  @NonNull
  public final IMImageView quickLeftBtn;

  @NonNull
  public final IMImageView quickRightBtn;

  @NonNull
  public final LinearLayout quickShadow;

  @NonNull
  public final ZCMViewPager quickVp;

  private ActivityImQuickHandlerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout imBottomLayout, @NonNull FrameLayout quickHandlerVideo,
      @NonNull IMHeadBar quickHeadbar, @NonNull IMImageView quickLeftBtn,
      @NonNull IMImageView quickRightBtn, @NonNull LinearLayout quickShadow,
      @NonNull ZCMViewPager quickVp) {
    this.rootView = rootView;
    this.imBottomLayout = imBottomLayout;
    this.quickHandlerVideo = quickHandlerVideo;
    this.quickHeadbar = quickHeadbar;
    this.quickLeftBtn = quickLeftBtn;
    this.quickRightBtn = quickRightBtn;
    this.quickShadow = quickShadow;
    this.quickVp = quickVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImQuickHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImQuickHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is always created detached and then
    // added by hand.
    View root = inflater.inflate(R.layout.activity_im_quick_handler, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImQuickHandlerBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out of this block straight to the throw, skipping the constructor.
    missingId: {
      // The id name im_bottom_layout also appears in the chat page binding, but each bind searches
      // only its own rootView, so the two do not clash.
      id = R.id.im_bottom_layout;
      LinearLayout imBottomLayout = rootView.findViewById(id);
      if (imBottomLayout == null) {
        break missingId;
      }

      id = R.id.quick_handler_video;
      FrameLayout quickHandlerVideo = rootView.findViewById(id);
      if (quickHandlerVideo == null) {
        break missingId;
      }

      id = R.id.quick_headbar;
      IMHeadBar quickHeadbar = rootView.findViewById(id);
      if (quickHeadbar == null) {
        break missingId;
      }

      id = R.id.quick_left_btn;
      IMImageView quickLeftBtn = rootView.findViewById(id);
      if (quickLeftBtn == null) {
        break missingId;
      }

      id = R.id.quick_right_btn;
      IMImageView quickRightBtn = rootView.findViewById(id);
      if (quickRightBtn == null) {
        break missingId;
      }

      id = R.id.quick_shadow;
      LinearLayout quickShadow = rootView.findViewById(id);
      if (quickShadow == null) {
        break missingId;
      }

      id = R.id.quick_vp;
      ZCMViewPager quickVp = rootView.findViewById(id);
      if (quickVp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new ActivityImQuickHandlerBinding((RelativeLayout) rootView, imBottomLayout,
          quickHandlerVideo, quickHeadbar, quickLeftBtn, quickRightBtn, quickShadow, quickVp);
    }
    // If quick_vp alone is missing, every earlier lookup succeeds, id ends as R.id.quick_vp, and
    // that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
