/*
 * Binds the views of the head bar layout, whose root is a FrameLayout, into typed public fields.
 * Inflation goes through inflate, which passes the root to bind. bind looks up five child views by
 * id in order and reports the first absent one by resource name. headContainer is not looked up:
 * it is the root itself, so it always exists once the root cast succeeds.
 */
package com.dortefen.client.module.number.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.module.number.publish.R;

public final class CmNumberPublishHeadBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button headBarLeftButton;

  @NonNull
  public final Button headBarRightButton;

  @NonNull
  public final TextView headBarSubtitleTv;

  @NonNull
  public final TextView headBarTextView;

  @NonNull
  public final RelativeLayout headBarTitleLayout;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final FrameLayout headContainer;

  private CmNumberPublishHeadBarBinding(@NonNull FrameLayout rootView,
      @NonNull Button headBarLeftButton, @NonNull Button headBarRightButton,
      @NonNull TextView headBarSubtitleTv, @NonNull TextView headBarTextView,
      @NonNull RelativeLayout headBarTitleLayout, @NonNull FrameLayout headContainer) {
    this.rootView = rootView;
    this.headBarLeftButton = headBarLeftButton;
    this.headBarRightButton = headBarRightButton;
    this.headBarSubtitleTv = headBarSubtitleTv;
    this.headBarTextView = headBarTextView;
    this.headBarTitleLayout = headBarTitleLayout;
    this.headContainer = headContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmNumberPublishHeadBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmNumberPublishHeadBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; it must be non-null if
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.cm_number_publish_head_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmNumberPublishHeadBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A missing view breaks out of this block to the throw below, with id left at that view's id;
    // the return is reached only when all five lookups succeed.
    missingId: {
      id = R.id.head_bar_left_button;
      Button headBarLeftButton = rootView.findViewById(id);
      if (headBarLeftButton == null) {
        break missingId;
      }

      id = R.id.head_bar_right_button;
      Button headBarRightButton = rootView.findViewById(id);
      if (headBarRightButton == null) {
        break missingId;
      }

      id = R.id.head_bar_subtitle_tv;
      TextView headBarSubtitleTv = rootView.findViewById(id);
      if (headBarSubtitleTv == null) {
        break missingId;
      }

      id = R.id.head_bar_text_view;
      TextView headBarTextView = rootView.findViewById(id);
      if (headBarTextView == null) {
        break missingId;
      }

      id = R.id.head_bar_title_layout;
      RelativeLayout headBarTitleLayout = rootView.findViewById(id);
      if (headBarTitleLayout == null) {
        break missingId;
      }

      // No lookup is made for the container; the root is cast directly, so a root that is not a
      // FrameLayout throws ClassCastException instead of the missing-view error.
      FrameLayout headContainer = (FrameLayout) rootView;

      return new CmNumberPublishHeadBarBinding((FrameLayout) rootView, headBarLeftButton,
          headBarRightButton, headBarSubtitleTv, headBarTextView, headBarTitleLayout, headContainer);
    }
    // id is the last one assigned before the break, so the message names the first absent view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
