/*
 * Binds the wbvideoapp_recorder_view_filter layout, a LinearLayout root containing two ImageViews
 * and a TextView. inflate creates the tree and hands it to bind. bind looks up the three children
 * in order and returns a binding over them, or throws a NullPointerException naming the first
 * missing ID.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.module.video.R;

public final class WbvideoappRecorderViewFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView wbvideoappRecorderViewImageIv;

  @NonNull
  public final ImageView wbvideoappRecorderViewImageIvCover;

  @NonNull
  public final TextView wbvideoappRecorderViewTextTv;

  /**
   * Private, so a binding exists only after bind has found all three children.
   */
  private WbvideoappRecorderViewFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView wbvideoappRecorderViewImageIv,
      @NonNull ImageView wbvideoappRecorderViewImageIvCover,
      @NonNull TextView wbvideoappRecorderViewTextTv) {
    this.rootView = rootView;
    this.wbvideoappRecorderViewImageIv = wbvideoappRecorderViewImageIv;
    this.wbvideoappRecorderViewImageIvCover = wbvideoappRecorderViewImageIvCover;
    this.wbvideoappRecorderViewTextTv = wbvideoappRecorderViewTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WbvideoappRecorderViewFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WbvideoappRecorderViewFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root. With attachToParent true, the
    // root is then appended to parent, which must be non-null.
    View root = inflater.inflate(R.layout.wbvideoapp_recorder_view_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbvideoappRecorderViewFilterBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID that failed.
    int id;
    missingId: {
      id = R.id.wbvideoapp_recorder_view_image_iv;
      ImageView wbvideoappRecorderViewImageIv = rootView.findViewById(id);
      if (wbvideoappRecorderViewImageIv == null) {
        break missingId;
      }

      // The cover image has its own ID and is required like the others; a layout that omits it
      // fails bind even if the other two views exist.
      id = R.id.wbvideoapp_recorder_view_image_iv_cover;
      ImageView wbvideoappRecorderViewImageIvCover = rootView.findViewById(id);
      if (wbvideoappRecorderViewImageIvCover == null) {
        break missingId;
      }

      id = R.id.wbvideoapp_recorder_view_text_tv;
      TextView wbvideoappRecorderViewTextTv = rootView.findViewById(id);
      if (wbvideoappRecorderViewTextTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new WbvideoappRecorderViewFilterBinding((LinearLayout) rootView,
          wbvideoappRecorderViewImageIv, wbvideoappRecorderViewImageIvCover,
          wbvideoappRecorderViewTextTv);
    }
    // Converts the failed ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
