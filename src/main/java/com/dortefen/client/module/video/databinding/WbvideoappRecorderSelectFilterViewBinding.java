/*
 * Binds the wbvideoapp_recorder_select_filter_view layout, a FrameLayout root holding a
 * HorizontalScrollView and a LinearLayout. inflate builds the tree and calls bind. bind requires
 * both children to be present and otherwise throws with the resource name of the one not found.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.module.video.R;

public final class WbvideoappRecorderSelectFilterViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HorizontalScrollView wbvideoappRecorderSelectFilterHsv;

  @NonNull
  public final LinearLayout wbvideoappRecorderSelectFilterLl;

  private WbvideoappRecorderSelectFilterViewBinding(@NonNull FrameLayout rootView,
      @NonNull HorizontalScrollView wbvideoappRecorderSelectFilterHsv,
      @NonNull LinearLayout wbvideoappRecorderSelectFilterLl) {
    this.rootView = rootView;
    this.wbvideoappRecorderSelectFilterHsv = wbvideoappRecorderSelectFilterHsv;
    this.wbvideoappRecorderSelectFilterLl = wbvideoappRecorderSelectFilterLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WbvideoappRecorderSelectFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WbvideoappRecorderSelectFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, so bind and the FrameLayout
    // cast see it; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.wbvideoapp_recorder_select_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbvideoappRecorderSelectFilterViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.wbvideoapp_recorder_select_filter_hsv;
      // Checked first, so if both children are missing, the error names
      // wbvideoapp_recorder_select_filter_hsv.
      HorizontalScrollView wbvideoappRecorderSelectFilterHsv = rootView.findViewById(id);
      if (wbvideoappRecorderSelectFilterHsv == null) {
        break missingId;
      }

      id = R.id.wbvideoapp_recorder_select_filter_ll;
      // findViewById searches the whole subtree, so this LinearLayout may sit inside the scroll
      // view rather than directly under the root.
      LinearLayout wbvideoappRecorderSelectFilterLl = rootView.findViewById(id);
      if (wbvideoappRecorderSelectFilterLl == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type fails this cast with ClassCastException.
      return new WbvideoappRecorderSelectFilterViewBinding((FrameLayout) rootView,
          wbvideoappRecorderSelectFilterHsv, wbvideoappRecorderSelectFilterLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
