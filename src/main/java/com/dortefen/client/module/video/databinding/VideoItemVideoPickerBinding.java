/*
 * Maps video_item_video_picker to typed fields: the IMRelativeLayout root, a cover image and a
 * time text view. inflate creates the tree and defers to bind, which looks up image_cover and then
 * text_time. bind is the only path to the private constructor, so both child fields are non-null
 * in every instance.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.video.R;

public final class VideoItemVideoPickerBinding implements ViewBinding {
  @NonNull
  private final IMRelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView imageCover;

  @NonNull
  public final IMTextView textTime;

  private VideoItemVideoPickerBinding(@NonNull IMRelativeLayout rootView,
      @NonNull SimpleDraweeView imageCover, @NonNull IMTextView textTime) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemVideoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemVideoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_item_video_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemVideoPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.image_cover;
      // image_cover is also looked up by the photo picker binding; each binding searches only the
      // root it is given, so the shared ID does not clash.
      SimpleDraweeView imageCover = rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.text_time;
      IMTextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      // Cast only after both lookups succeed; a root that is not an IMRelativeLayout throws
      // ClassCastException here.
      return new VideoItemVideoPickerBinding((IMRelativeLayout) rootView, imageCover, textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
