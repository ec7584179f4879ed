/*
 * Binds the video picker layout: an `IMRelativeLayout` root containing a close button, a title
 * layout, a `RecyclerView` and a text view for when there is no data. `inflate` inflates the
 * layout and passes it to `bind`, which finds all four children by id or throws naming the first
 * one missing.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.video.R;

/**
 * Every field is final and checked non-null in `bind`, so holders of a binding never need to
 * null-check these views.
 */
public final class VideoActivityVideoPickerBinding implements ViewBinding {
  @NonNull
  private final IMRelativeLayout rootView;

  @NonNull
  public final IMRelativeLayout btnClose;

  @NonNull
  public final IMRelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final IMTextView textNoData;

  private VideoActivityVideoPickerBinding(@NonNull IMRelativeLayout rootView,
      @NonNull IMRelativeLayout btnClose, @NonNull IMRelativeLayout layoutTitle,
      @NonNull RecyclerView recycleView, @NonNull IMTextView textNoData) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutTitle = layoutTitle;
    this.recycleView = recycleView;
    this.textNoData = textNoData;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoActivityVideoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityVideoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout's own root, which `bind` requires.
    // The optional attachment happens on the next lines, and a true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.video_activity_video_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the four ids in the order close button, title, list, empty text, and reports only the
   * first one not found.
   */
  @NonNull
  public static VideoActivityVideoPickerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_close;
      IMRelativeLayout btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layout_title;
      IMRelativeLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      IMTextView textNoData = rootView.findViewById(id);
      if (textNoData == null) {
        break missingId;
      }

      // Casting the root throws a `ClassCastException` if the given view is not an
      // `IMRelativeLayout`, even when all four children are present.
      return new VideoActivityVideoPickerBinding((IMRelativeLayout) rootView, btnClose, layoutTitle,
          recycleView, textNoData);
    }
    // The id still holds the failed lookup, so the message names exactly the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
