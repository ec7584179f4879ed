/*
 * Turns the video_list_upload_item_view layout into an object that holds its root and six child
 * views as typed final fields. Both inflate overloads end in bind. bind looks up each id in a
 * fixed order and returns a binding with every field non-null, or throws a NullPointerException
 * naming the first id it could not find. The root must be an IMRelativeLayout, because bind casts
 * it to that type and getRoot returns it as one.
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
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.video.R;
import com.dortefen.client.module.video.commonview.MHorizontalProgressBar;

public final class VideoListUploadItemViewBinding implements ViewBinding {
  @NonNull
  private final IMRelativeLayout rootView;

  /**
   * The view with id horizontalProgress must be an MHorizontalProgressBar or a subclass, or the
   * typed findViewById result fails its cast in bind with a ClassCastException.
   */
  @NonNull
  public final MHorizontalProgressBar horizontalProgress;

  @NonNull
  public final SimpleDraweeView imgThumb;

  @NonNull
  public final IMTextView positionTv;

  @NonNull
  public final IMLinearLayout reuploadLv;

  @NonNull
  public final IMImageView statusIv;

  @NonNull
  public final IMTextView statusTv;

  private VideoListUploadItemViewBinding(@NonNull IMRelativeLayout rootView,
      @NonNull MHorizontalProgressBar horizontalProgress, @NonNull SimpleDraweeView imgThumb,
      @NonNull IMTextView positionTv, @NonNull IMLinearLayout reuploadLv,
      @NonNull IMImageView statusIv, @NonNull IMTextView statusTv) {
    this.rootView = rootView;
    this.horizontalProgress = horizontalProgress;
    this.imgThumb = imgThumb;
    this.positionTv = positionTv;
    this.reuploadLv = reuploadLv;
    this.statusIv = statusIv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListUploadItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListUploadItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent, and
    // bind needs the root. The parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.video_list_upload_item_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListUploadItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Example: if horizontalProgress and img_thumb are found but position_tv is not, id still
    // holds R.id.position_tv when control leaves the block.
    missingId: {
      id = R.id.horizontalProgress;
      MHorizontalProgressBar horizontalProgress = rootView.findViewById(id);
      if (horizontalProgress == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      SimpleDraweeView imgThumb = rootView.findViewById(id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.position_tv;
      IMTextView positionTv = rootView.findViewById(id);
      if (positionTv == null) {
        break missingId;
      }

      id = R.id.reupload_lv;
      IMLinearLayout reuploadLv = rootView.findViewById(id);
      if (reuploadLv == null) {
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

      // Reached only after all six lookups succeed.
      return new VideoListUploadItemViewBinding((IMRelativeLayout) rootView, horizontalProgress,
          imgThumb, positionTv, reuploadLv, statusIv, statusTv);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
