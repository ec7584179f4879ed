/*
 * Binds the video_list_normal_item_view resource to its IMRelativeLayout root and three required
 * children: a SimpleDraweeView thumbnail and an IMImageView and IMTextView for status. inflate
 * builds the tree and forwards the root to bind, and bind may also take a view that already holds
 * this layout. bind looks up the three ids in order and returns a binding only when all are
 * present, so its fields are never null. A missing view raises an exception naming the first
 * absent id.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.video.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class VideoListNormalItemViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to IMRelativeLayout before it lands here.
   */
  @NonNull
  private final IMRelativeLayout rootView;

  /**
   * findViewById returns a generic type, so a view of another class under img_thumb gives a
   * ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final SimpleDraweeView imgThumb;

  @NonNull
  public final IMImageView statusIv;

  @NonNull
  public final IMTextView statusTv;

  private VideoListNormalItemViewBinding(@NonNull IMRelativeLayout rootView,
      @NonNull SimpleDraweeView imgThumb, @NonNull IMImageView statusIv,
      @NonNull IMTextView statusTv) {
    this.rootView = rootView;
    this.imgThumb = imgThumb;
    this.statusIv = statusIv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListNormalItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListNormalItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, and false keeps it
    // returning the root instead of the parent.
    View root = inflater.inflate(R.layout.video_list_normal_item_view, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order img_thumb, status_iv, status_tv; if both status views are missing,
   * only status_iv is named.
   */
  @NonNull
  public static VideoListNormalItemViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.img_thumb;
      SimpleDraweeView imgThumb = rootView.findViewById(id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.status_iv;
      IMImageView statusIv = rootView.findViewById(id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      IMTextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      // The cast requires an IMRelativeLayout root and throws ClassCastException for any other
      // class.
      return new VideoListNormalItemViewBinding((IMRelativeLayout) rootView, imgThumb, statusIv,
          statusTv);
    }
    // getResourceName gives the package:type/entry form, for example a name ending in
    // id/status_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
