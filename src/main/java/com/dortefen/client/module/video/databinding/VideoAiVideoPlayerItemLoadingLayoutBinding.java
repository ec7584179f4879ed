/*
 * Binds the item loading layout, whose root is an IMFrameLayout, to its loading image and its text
 * view; inflate creates the tree, and bind requires both children before it builds an instance.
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
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.video.R;

public final class VideoAiVideoPlayerItemLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final IMFrameLayout rootView;

  @NonNull
  public final IMImageView loadingImage;

  @NonNull
  public final IMTextView text;

  private VideoAiVideoPlayerItemLoadingLayoutBinding(@NonNull IMFrameLayout rootView,
      @NonNull IMImageView loadingImage, @NonNull IMTextView text) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
    this.text = text;
  }

  @Override
  @NonNull
  public IMFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAiVideoPlayerItemLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAiVideoPlayerItemLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the new layout, then adds it to parent
    // here; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.video_ai_video_player_item_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAiVideoPlayerItemLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups share the missingId exit, and id is updated before each one, so if
    // loading_image is found but text is not, the message names text.
    missingId: {
      id = R.id.loading_image;
      IMImageView loadingImage = rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.text;
      IMTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is an IMFrameLayout, even when
      // both children were found.
      return new VideoAiVideoPlayerItemLoadingLayoutBinding((IMFrameLayout) rootView, loadingImage,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
