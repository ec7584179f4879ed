/*
 * Holds typed references to the root of video_item_photo_picker and its two children, a check box
 * and a cover image. inflate creates the tree and delegates to bind, which is the only code that
 * constructs the class. bind requires both IDs and an IMRelativeLayout root.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMCheckBox;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.client.module.video.R;

public final class VideoItemPhotoPickerBinding implements ViewBinding {
  @NonNull
  private final IMRelativeLayout rootView;

  /**
   * Public and final: readable by any caller, and set once in the constructor.
   */
  @NonNull
  public final IMCheckBox cbCover;

  @NonNull
  public final SimpleDraweeView imageCover;

  private VideoItemPhotoPickerBinding(@NonNull IMRelativeLayout rootView,
      @NonNull IMCheckBox cbCover, @NonNull SimpleDraweeView imageCover) {
    this.rootView = rootView;
    this.cbCover = cbCover;
    this.imageCover = imageCover;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_item_photo_picker, parent, false);
    // parent must be non-null here. Inflating with parent but without attaching first gives the
    // root layout params from it, then addView attaches that same root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemPhotoPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.cb_cover;
      IMCheckBox cbCover = rootView.findViewById(id);
      if (cbCover == null) {
        // Lookups stop at the first miss: if cb_cover is absent, image_cover is never searched and
        // the error names cb_cover.
        break missingId;
      }

      id = R.id.image_cover;
      SimpleDraweeView imageCover = rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      return new VideoItemPhotoPickerBinding((IMRelativeLayout) rootView, cbCover, imageCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
