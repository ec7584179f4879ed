/*
 * Binds the video_list_add_item_view_v3 resource, whose RelativeLayout root must contain a
 * TextView with id tv_add_video. inflate builds the tree and passes its root to bind, which looks
 * up that one view and throws an exception naming the id when it is absent.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.module.video.R;

public final class VideoListAddItemViewV3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The one required child; it is final and non-null in every binding bind returns.
   */
  @NonNull
  public final TextView tvAddVideo;

  private VideoListAddItemViewV3Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAddVideo) {
    this.rootView = rootView;
    this.tvAddVideo = tvAddVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListAddItemViewV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListAddItemViewV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params, and false keeps the returned view the item root
    // rather than the parent.
    View root = inflater.inflate(R.layout.video_list_add_item_view_v3, parent, false);
    // Only a non-null parent may be combined with a true attachToParent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListAddItemViewV3Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_add_video;
      TextView tvAddVideo = rootView.findViewById(id);
      if (tvAddVideo == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, which any subclass also satisfies; another class
      // throws ClassCastException.
      return new VideoListAddItemViewV3Binding((RelativeLayout) rootView, tvAddVideo);
    }
    // getResourceName expands the id to its package:type/entry name, here one ending in
    // id/tv_add_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
