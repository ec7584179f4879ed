/*
 * Binds video_layout_editor_titlebar to its IMRelativeLayout root, a back control and a next
 * button. inflate builds the tree and calls bind, which finds btn_back and btn_next in that order.
 * bind builds the instance through the private constructor, and the references never change
 * afterwards.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.client.module.video.R;

public final class VideoLayoutEditorTitlebarBinding implements ViewBinding {
  @NonNull
  private final IMRelativeLayout rootView;

  /**
   * Typed as IMRelativeLayout, not a button class; btn_back in the layout must be that type, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final IMRelativeLayout btnBack;

  @NonNull
  public final IMButton btnNext;

  private VideoLayoutEditorTitlebarBinding(@NonNull IMRelativeLayout rootView,
      @NonNull IMRelativeLayout btnBack, @NonNull IMButton btnNext) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLayoutEditorTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutEditorTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attach false returns the layout root rather than parent, so bind receives the
    // view it expects.
    View root = inflater.inflate(R.layout.video_layout_editor_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLayoutEditorTitlebarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_back;
      IMRelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      IMButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      return new VideoLayoutEditorTitlebarBinding((IMRelativeLayout) rootView, btnBack, btnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If btn_back exists but btn_next does not, id is R.id.btn_next here and the message names
    // package:id/btn_next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
