/*
 * Gives typed access to video_item_selected_photo_view: its IMRelativeLayout root, a close button
 * and a cover image. inflate produces the tree and calls bind, which finds btn_close and then
 * iv_cover. bind builds the instance through the private constructor, and the fields are fixed
 * afterwards.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageButton;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.client.module.video.R;

public final class VideoItemSelectedPhotoViewBinding implements ViewBinding {
  @NonNull
  private final IMRelativeLayout rootView;

  /**
   * Typed as IMImageButton, and findViewById assigns its result without a check, so a btn_close of
   * another view class fails with ClassCastException inside bind.
   */
  @NonNull
  public final IMImageButton btnClose;

  @NonNull
  public final SimpleDraweeView ivCover;

  private VideoItemSelectedPhotoViewBinding(@NonNull IMRelativeLayout rootView,
      @NonNull IMImageButton btnClose, @NonNull SimpleDraweeView ivCover) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemSelectedPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemSelectedPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root, which is what bind
    // expects; addView below does the attaching.
    View root = inflater.inflate(R.layout.video_item_selected_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemSelectedPhotoViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_close;
      IMImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        // Breaking here skips the iv_cover lookup, so the message reports btn_close even if both
        // views are missing.
        break missingId;
      }

      id = R.id.iv_cover;
      SimpleDraweeView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      return new VideoItemSelectedPhotoViewBinding((IMRelativeLayout) rootView, btnClose, ivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
