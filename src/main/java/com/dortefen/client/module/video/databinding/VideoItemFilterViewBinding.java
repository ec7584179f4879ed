/*
 * Wraps the video_item_filter_view layout in a holder of typed references to its root and four
 * child views. inflate builds the tree and hands it to bind, the only path to the private
 * constructor, which resolves each child by ID. The fields then stay fixed, so callers skip
 * repeated lookups. Any view passed to bind needs an IMRelativeLayout root that contains all four
 * IDs.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.video.R;

public final class VideoItemFilterViewBinding implements ViewBinding {
  @NonNull
  private final IMRelativeLayout rootView;

  @NonNull
  public final IMImageView ivViewFilter;

  @NonNull
  public final IMImageView ivViewFilterFrame;

  @NonNull
  public final IMRelativeLayout layoutFilter;

  @NonNull
  public final IMTextView textFilterName;

  private VideoItemFilterViewBinding(@NonNull IMRelativeLayout rootView,
      @NonNull IMImageView ivViewFilter, @NonNull IMImageView ivViewFilterFrame,
      @NonNull IMRelativeLayout layoutFilter, @NonNull IMTextView textFilterName) {
    this.rootView = rootView;
    this.ivViewFilter = ivViewFilter;
    this.ivViewFilterFrame = ivViewFilterFrame;
    this.layoutFilter = layoutFilter;
    this.textFilterName = textFilterName;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater size the root for that container while
    // still returning the layout root. With attach set, inflate would return parent instead, and
    // bind would receive the wrong view.
    View root = inflater.inflate(R.layout.video_item_filter_view, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemFilterViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_view_filter;
      IMImageView ivViewFilter = rootView.findViewById(id);
      if (ivViewFilter == null) {
        break missingId;
      }

      id = R.id.iv_view_filter_frame;
      IMImageView ivViewFilterFrame = rootView.findViewById(id);
      if (ivViewFilterFrame == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      IMRelativeLayout layoutFilter = rootView.findViewById(id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.text_filter_name;
      IMTextView textFilterName = rootView.findViewById(id);
      if (textFilterName == null) {
        break missingId;
      }

      return new VideoItemFilterViewBinding((IMRelativeLayout) rootView, ivViewFilter,
          ivViewFilterFrame, layoutFilter, textFilterName);
    }
    // Example: if iv_view_filter is found but iv_view_filter_frame is not, id still holds
    // R.id.iv_view_filter_frame here, and the message ends in a name of the form
    // package:id/iv_view_filter_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
