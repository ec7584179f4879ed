/*
 * Binds a tag item layout whose platform `FrameLayout` root holds one `TextView`. `inflate` builds
 * the tree and optionally attaches it, and `bind` checks the single child before returning the
 * binding.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.module.video.R;

public final class VideoAiReportTagItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView layoutTagContent;

  /**
   * This binding uses plain platform types throughout, so any `FrameLayout` root with a `TextView`
   * under the expected id can be bound.
   */
  private VideoAiReportTagItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView layoutTagContent) {
    this.rootView = rootView;
    this.layoutTagContent = layoutTagContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout parameters are not resolved, and the caller must attach
   * `getRoot()` itself.
   */
  @NonNull
  public static VideoAiReportTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoAiReportTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the item root rather than `parent`. Passing true
    // with a null parent throws at `addView`.
    View root = inflater.inflate(R.layout.video_ai_report_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only `layout_tag_content` is checked. A view with that id but a class other than `TextView`
   * fails with a cast error instead of the missing-view exception.
   */
  @NonNull
  public static VideoAiReportTagItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.layout_tag_content;
      TextView layoutTagContent = rootView.findViewById(id);
      if (layoutTagContent == null) {
        break missingId;
      }

      // Any `FrameLayout` subclass passes this cast. Other root types throw a
      // `ClassCastException`.
      return new VideoAiReportTagItemBinding((FrameLayout) rootView, layoutTagContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
