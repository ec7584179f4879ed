/*
 * Binds the fragment_quick_handler_video_container layout to typed fields along an
 * inflate-then-bind path. Bind looks ids up in declaration order, jumps to one
 * NullPointerException on the first absent id, and feeds only non-null views to a private
 * constructor. Unlike the other fields, llQuickHandleVideoContent is not looked up at all: it is
 * the root itself, so it and getRoot return the same LinearLayout object.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class FragmentQuickHandlerVideoContainerBinding implements ViewBinding {
  /**
   * Same object as llQuickHandleVideoContent; a change made through either reference affects the
   * one root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMImageView ivQuickHandleState;

  @NonNull
  public final IMImageView ivSmallCat;

  @NonNull
  public final LinearLayout llQuickHandle;

  @NonNull
  public final LinearLayout llQuickHandleDeal;

  @NonNull
  public final LinearLayout llQuickHandleVideoContent;

  @NonNull
  public final LinearLayout llSmallCat;

  @NonNull
  public final IMTextView tvQuickHandleIn;

  @NonNull
  public final IMTextView tvQuickHandleOut;

  @NonNull
  public final IMTextView tvQuickHandleState;

  @NonNull
  public final IMTextView tvQuickHandleTip;

  @NonNull
  public final IMTextView tvSmallCatShow;

  @NonNull
  public final LinearLayout vpQuickHandleVideo;

  /**
   * The twelve view parameters after the root share just three types, so only matching the
   * argument order in bind keeps each field on the right view.
   */
  private FragmentQuickHandlerVideoContainerBinding(@NonNull LinearLayout rootView,
      @NonNull IMImageView ivQuickHandleState, @NonNull IMImageView ivSmallCat,
      @NonNull LinearLayout llQuickHandle, @NonNull LinearLayout llQuickHandleDeal,
      @NonNull LinearLayout llQuickHandleVideoContent, @NonNull LinearLayout llSmallCat,
      @NonNull IMTextView tvQuickHandleIn, @NonNull IMTextView tvQuickHandleOut,
      @NonNull IMTextView tvQuickHandleState, @NonNull IMTextView tvQuickHandleTip,
      @NonNull IMTextView tvSmallCatShow, @NonNull LinearLayout vpQuickHandleVideo) {
    this.rootView = rootView;
    this.ivQuickHandleState = ivQuickHandleState;
    this.ivSmallCat = ivSmallCat;
    this.llQuickHandle = llQuickHandle;
    this.llQuickHandleDeal = llQuickHandleDeal;
    this.llQuickHandleVideoContent = llQuickHandleVideoContent;
    this.llSmallCat = llSmallCat;
    this.tvQuickHandleIn = tvQuickHandleIn;
    this.tvQuickHandleOut = tvQuickHandleOut;
    this.tvQuickHandleState = tvQuickHandleState;
    this.tvQuickHandleTip = tvQuickHandleTip;
    this.tvSmallCatShow = tvSmallCatShow;
    this.vpQuickHandleVideo = vpQuickHandleVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickHandlerVideoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving the root without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickHandlerVideoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the layout params fit it. attachToRoot stays false so the
    // returned view is the layout root that bind requires, and addView then attaches it when
    // asked, throwing NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_quick_handler_video_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickHandlerVideoContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If ll_quick_handle_deal is missing, for example, control leaves here with id still equal to
    // that value, and the root assignment and the seven later lookups never run.
    missingId: {
      id = R.id.iv_quick_handle_state;
      IMImageView ivQuickHandleState = rootView.findViewById(id);
      if (ivQuickHandleState == null) {
        break missingId;
      }

      id = R.id.iv_small_cat;
      IMImageView ivSmallCat = rootView.findViewById(id);
      if (ivSmallCat == null) {
        break missingId;
      }

      id = R.id.ll_quick_handle;
      LinearLayout llQuickHandle = rootView.findViewById(id);
      if (llQuickHandle == null) {
        break missingId;
      }

      id = R.id.ll_quick_handle_deal;
      LinearLayout llQuickHandleDeal = rootView.findViewById(id);
      if (llQuickHandleDeal == null) {
        break missingId;
      }

      // Takes the root instead of searching for a child, so this field can never trigger the
      // missing-id error. A root that is not a LinearLayout throws ClassCastException here, before
      // ll_small_cat and the lookups after it run.
      LinearLayout llQuickHandleVideoContent = (LinearLayout) rootView;

      id = R.id.ll_small_cat;
      LinearLayout llSmallCat = rootView.findViewById(id);
      if (llSmallCat == null) {
        break missingId;
      }

      id = R.id.tv_quick_handle_in;
      IMTextView tvQuickHandleIn = rootView.findViewById(id);
      if (tvQuickHandleIn == null) {
        break missingId;
      }

      id = R.id.tv_quick_handle_out;
      IMTextView tvQuickHandleOut = rootView.findViewById(id);
      if (tvQuickHandleOut == null) {
        break missingId;
      }

      id = R.id.tv_quick_handle_state;
      IMTextView tvQuickHandleState = rootView.findViewById(id);
      if (tvQuickHandleState == null) {
        break missingId;
      }

      id = R.id.tv_quick_handle_tip;
      IMTextView tvQuickHandleTip = rootView.findViewById(id);
      if (tvQuickHandleTip == null) {
        break missingId;
      }

      id = R.id.tv_small_cat_show;
      IMTextView tvSmallCatShow = rootView.findViewById(id);
      if (tvSmallCatShow == null) {
        break missingId;
      }

      id = R.id.vp_quick_handle_video;
      LinearLayout vpQuickHandleVideo = rootView.findViewById(id);
      if (vpQuickHandleVideo == null) {
        break missingId;
      }

      // The first and sixth arguments are the same view, so the root field and
      // llQuickHandleVideoContent stay aliased.
      return new FragmentQuickHandlerVideoContainerBinding((LinearLayout) rootView,
          ivQuickHandleState, ivSmallCat, llQuickHandle, llQuickHandleDeal,
          llQuickHandleVideoContent, llSmallCat, tvQuickHandleIn, tvQuickHandleOut,
          tvQuickHandleState, tvQuickHandleTip, tvSmallCatShow, vpQuickHandleVideo);
    }
    // Reached only through a break; the message carries the full resource name of the first id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
