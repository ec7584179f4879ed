/*
 * Binds the map preview layout, holding a FrameLayout container and a header bar under a
 * LinearLayout root. The inflate overloads delegate to bind, which resolves the two ids in order.
 * It then either builds the binding with both fields non-null or throws a NullPointerException
 * naming the absent id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;

public final class ActivityCommMapPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only handed out by the binding; nothing is added to this container here.
   */
  @NonNull
  public final FrameLayout commMapContainerFl;

  @NonNull
  public final IMHeadBar mapPreHeadBar;

  private ActivityCommMapPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout commMapContainerFl, @NonNull IMHeadBar mapPreHeadBar) {
    this.rootView = rootView;
    this.commMapContainerFl = commMapContainerFl;
    this.mapPreHeadBar = mapPreHeadBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommMapPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommMapPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the layout's own view; addView below
    // does the attaching when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_comm_map_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommMapPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The container is looked up first, so when both ids are absent the message names
      // comm_map_container_fl.
      id = R.id.comm_map_container_fl;
      FrameLayout commMapContainerFl = rootView.findViewById(id);
      if (commMapContainerFl == null) {
        break missingId;
      }

      id = R.id.map_pre_head_bar;
      IMHeadBar mapPreHeadBar = rootView.findViewById(id);
      if (mapPreHeadBar == null) {
        break missingId;
      }

      return new ActivityCommMapPreviewBinding((LinearLayout) rootView, commMapContainerFl,
          mapPreHeadBar);
    }
    // Only reached after a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
