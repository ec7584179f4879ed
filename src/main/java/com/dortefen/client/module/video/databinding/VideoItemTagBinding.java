/*
 * Wraps video_item_tag, a layout whose IMRelativeLayout root holds one text view. inflate builds
 * the tree and hands it to bind, the only caller of the private constructor, so an instance always
 * has both references set.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.video.R;

public final class VideoItemTagBinding implements ViewBinding {
  @NonNull
  private final IMRelativeLayout rootView;

  /**
   * Set once by the constructor from the lookup in bind, and never changed.
   */
  @NonNull
  public final IMTextView videoItemTagText;

  private VideoItemTagBinding(@NonNull IMRelativeLayout rootView,
      @NonNull IMTextView videoItemTagText) {
    this.rootView = rootView;
    this.videoItemTagText = videoItemTagText;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added as the parent's last child, since addView is
    // called without an index.
    View root = inflater.inflate(R.layout.video_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemTagBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.video_item_tag_text;
      IMTextView videoItemTagText = rootView.findViewById(id);
      if (videoItemTagText == null) {
        break missingId;
      }

      return new VideoItemTagBinding((IMRelativeLayout) rootView, videoItemTagText);
    }
    // Example: a layout missing video_item_tag_text leaves id as R.id.video_item_tag_text, giving
    // a message ending in package:id/video_item_tag_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
