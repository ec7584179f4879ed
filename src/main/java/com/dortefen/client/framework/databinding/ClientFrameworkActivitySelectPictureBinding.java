/*
 * Binds the picture-selection layout under a RelativeLayout root and exposes five child views: a
 * RelativeLayout called bottom, two IMTextView views, an IMSelectPictureGridView and an IMHeadBar.
 * bind finds them by id in the order bottom, complete, review, grid, head bar. It throws on the
 * first one missing, naming its resource. inflate produces the view unattached, adds it to parent
 * when asked, and then delegates to bind.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangbang.uicomponents.imselectpicture.IMSelectPictureGridView;
import com.dortefen.client.framework.R;

public final class ClientFrameworkActivitySelectPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bottom is a child found by id and is a separate view from the root, even though both are
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final IMTextView complete;

  @NonNull
  public final IMTextView review;

  @NonNull
  public final IMSelectPictureGridView selectPictureGridView;

  @NonNull
  public final IMHeadBar selectPictureHeadBar;

  private ClientFrameworkActivitySelectPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull IMTextView complete, @NonNull IMTextView review,
      @NonNull IMSelectPictureGridView selectPictureGridView,
      @NonNull IMHeadBar selectPictureHeadBar) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.complete = complete;
    this.review = review;
    this.selectPictureGridView = selectPictureGridView;
    this.selectPictureHeadBar = selectPictureHeadBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkActivitySelectPictureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkActivitySelectPictureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout's own root, which bind later casts;
    // attaching happens only through addView.
    View root = inflater.inflate(R.layout.client_framework_activity_select_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkActivitySelectPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom;
      // Each typed lookup also fixes the expected class: a view with this id that is not a
      // RelativeLayout throws ClassCastException rather than taking the break path.
      RelativeLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.complete;
      IMTextView complete = rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.review;
      IMTextView review = rootView.findViewById(id);
      if (review == null) {
        break missingId;
      }

      id = R.id.select_picture_grid_view;
      IMSelectPictureGridView selectPictureGridView = rootView.findViewById(id);
      if (selectPictureGridView == null) {
        break missingId;
      }

      id = R.id.select_picture_head_bar;
      IMHeadBar selectPictureHeadBar = rootView.findViewById(id);
      if (selectPictureHeadBar == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order. Swapping the two IMTextView arguments
      // would still compile but would bind complete and review to each other's views.
      return new ClientFrameworkActivitySelectPictureBinding((RelativeLayout) rootView, bottom,
          complete, review, selectPictureGridView, selectPictureHeadBar);
    }
    // id is left at the failed lookup, so a layout missing only the head bar reports
    // select_picture_head_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
