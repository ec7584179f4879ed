/*
 * Holds typed references to the views of the photo picker screen layout, so callers reach each
 * view through a field instead of repeated id lookups. Callers either inflate the layout through
 * one of the two inflate methods, which both end in bind, or pass an already inflated root to bind
 * directly. bind looks up ten views by id in a fixed order, casts the root to IMRelativeLayout and
 * hands everything to the private constructor. If any lookup returns null, bind throws with the
 * resource name of that id. The binding keeps no state beyond these final references.
 */
package com.dortefen.client.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMButton;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.video.R;

public final class VideoActivityPhotoPickerBinding implements ViewBinding {
  @NonNull
  private final IMRelativeLayout rootView;

  @NonNull
  public final IMRelativeLayout btnClose;

  @NonNull
  public final IMButton btnComplete;

  @NonNull
  public final IMLinearLayout layoutBottom;

  @NonNull
  public final IMRelativeLayout layoutLoading;

  @NonNull
  public final IMRelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerView recycleViewSelected;

  @NonNull
  public final IMTextView textImageCount;

  @NonNull
  public final IMTextView textNoData;

  @NonNull
  public final View viewShadow;

  private VideoActivityPhotoPickerBinding(@NonNull IMRelativeLayout rootView,
      @NonNull IMRelativeLayout btnClose, @NonNull IMButton btnComplete,
      @NonNull IMLinearLayout layoutBottom, @NonNull IMRelativeLayout layoutLoading,
      @NonNull IMRelativeLayout layoutTitle, @NonNull RecyclerView recycleView,
      @NonNull RecyclerView recycleViewSelected, @NonNull IMTextView textImageCount,
      @NonNull IMTextView textNoData, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnComplete = btnComplete;
    this.layoutBottom = layoutBottom;
    this.layoutLoading = layoutLoading;
    this.layoutTitle = layoutTitle;
    this.recycleView = recycleView;
    this.recycleViewSelected = recycleViewSelected;
    this.textImageCount = textImageCount;
    this.textNoData = textNoData;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoActivityPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root view gets no layout parameters from a container, and
    // the result stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so the parent
    // still supplies layout parameters for the root while the attach happens separately below.
    View root = inflater.inflate(R.layout.video_activity_photo_picker, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null; otherwise this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityPhotoPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block to the throw below; the only normal exit is the
    // return at its end, so code after the block runs only when a view is missing.
    missingId: {
      // findViewById searches rootView and all its descendants; the lookup order decides which id
      // is reported when several are missing, for example if both btn_close and view_shadow are
      // absent only btn_close is named.
      id = R.id.btn_close;
      IMRelativeLayout btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      IMButton btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      IMLinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      IMRelativeLayout layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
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

      id = R.id.recycle_view_selected;
      RecyclerView recycleViewSelected = rootView.findViewById(id);
      if (recycleViewSelected == null) {
        break missingId;
      }

      id = R.id.text_image_count;
      IMTextView textImageCount = rootView.findViewById(id);
      if (textImageCount == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      IMTextView textNoData = rootView.findViewById(id);
      if (textNoData == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not an IMRelativeLayout; it runs
      // only after all ten lookups have succeeded.
      return new VideoActivityPhotoPickerBinding((IMRelativeLayout) rootView, btnClose,
          btnComplete, layoutBottom, layoutLoading, layoutTitle, recycleView, recycleViewSelected,
          textImageCount, textNoData, viewShadow);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // missing view rather than the last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
