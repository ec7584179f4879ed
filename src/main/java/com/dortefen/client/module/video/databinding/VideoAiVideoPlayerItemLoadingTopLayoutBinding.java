/*
 * Binds the top loading layout to its single loading image view and exposes the root as an
 * IMFrameLayout through getRoot.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMFrameLayout;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.client.module.video.R;

public final class VideoAiVideoPlayerItemLoadingTopLayoutBinding implements ViewBinding {
  @NonNull
  private final IMFrameLayout rootView;

  @NonNull
  public final IMImageView loadingImage;

  private VideoAiVideoPlayerItemLoadingTopLayoutBinding(@NonNull IMFrameLayout rootView,
      @NonNull IMImageView loadingImage) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
  }

  @Override
  @NonNull
  public IMFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root itself, and the root's
   * layout attributes are not applied as LayoutParams.
   */
  @NonNull
  public static VideoAiVideoPlayerItemLoadingTopLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAiVideoPlayerItemLoadingTopLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_ai_video_player_item_loading_top_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAiVideoPlayerItemLoadingTopLayoutBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block: the lookup is checked inline, and a
    // null result throws at once with a message naming loading_image.
    int id = R.id.loading_image;
    IMImageView loadingImage = rootView.findViewById(id);
    if (loadingImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to IMFrameLayout, so a layout whose root has another class throws
    // ClassCastException here.
    return new VideoAiVideoPlayerItemLoadingTopLayoutBinding((IMFrameLayout) rootView, loadingImage);
  }
}
