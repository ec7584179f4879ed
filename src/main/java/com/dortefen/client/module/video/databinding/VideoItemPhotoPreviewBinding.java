/*
 * Binds the single ZoomableDraweeView in video_item_photo_preview together with its
 * IMRelativeLayout root. inflate builds the tree and calls bind, the only route to the private
 * constructor. As a result, every instance holds a non-null itemPhotoView taken from the root's
 * subtree.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.client.module.video.R;
import com.dortefen.client.module.video.commonview.zoomable.ZoomableDraweeView;

public final class VideoItemPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final IMRelativeLayout rootView;

  @NonNull
  public final ZoomableDraweeView itemPhotoView;

  private VideoItemPhotoPreviewBinding(@NonNull IMRelativeLayout rootView,
      @NonNull ZoomableDraweeView itemPhotoView) {
    this.rootView = rootView;
    this.itemPhotoView = itemPhotoView;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent to size against; use the three-argument
    // overload to supply one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_item_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemPhotoPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.item_photo_view;
      ZoomableDraweeView itemPhotoView = rootView.findViewById(id);
      if (itemPhotoView == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a missing item_photo_view reports a
      // NullPointerException even when the root type is also wrong.
      return new VideoItemPhotoPreviewBinding((IMRelativeLayout) rootView, itemPhotoView);
    }
    // getResourceName turns the int ID into its package:id/item_photo_view form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
