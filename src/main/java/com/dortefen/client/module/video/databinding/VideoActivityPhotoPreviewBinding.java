/*
 * Binds the photo preview screen layout to typed fields so callers use its views directly. Both
 * inflate methods inflate the layout and pass its root to bind, and bind can also be called on a
 * root inflated elsewhere. bind finds seven views by id in a fixed order. Only when all seven are
 * present does it cast the root to IMRelativeLayout and build the binding through the private
 * constructor. A missing view stops the process with a NullPointerException naming that view's
 * resource id.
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
import com.dortefen.bangbang.uicomponents.IMCheckBox;
import com.dortefen.bangbang.uicomponents.IMLinearLayout;
import com.dortefen.bangbang.uicomponents.IMRelativeLayout;
import com.dortefen.bangbang.uicomponents.viewpagerindicator.HackyViewPager;
import com.dortefen.client.module.video.R;

public final class VideoActivityPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final IMRelativeLayout rootView;

  @NonNull
  public final IMRelativeLayout btnBack;

  @NonNull
  public final IMButton btnComplete;

  @NonNull
  public final IMCheckBox cbCover;

  @NonNull
  public final IMRelativeLayout layoutLoading;

  @NonNull
  public final IMLinearLayout layoutSelected;

  @NonNull
  public final RecyclerView recycleViewSelected;

  @NonNull
  public final HackyViewPager viewpagerImage;

  /**
   * Only bind calls this, and only after confirming every view exists, so no field is ever null.
   */
  private VideoActivityPhotoPreviewBinding(@NonNull IMRelativeLayout rootView,
      @NonNull IMRelativeLayout btnBack, @NonNull IMButton btnComplete,
      @NonNull IMCheckBox cbCover, @NonNull IMRelativeLayout layoutLoading,
      @NonNull IMLinearLayout layoutSelected, @NonNull RecyclerView recycleViewSelected,
      @NonNull HackyViewPager viewpagerImage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnComplete = btnComplete;
    this.cbCover = cbCover;
    this.layoutLoading = layoutLoading;
    this.layoutSelected = layoutSelected;
    this.recycleViewSelected = recycleViewSelected;
    this.viewpagerImage = viewpagerImage;
  }

  @Override
  @NonNull
  public IMRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here; the parent, when given, only provides layout
    // parameters, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.video_activity_photo_preview, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityPhotoPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Reaching the end of this block means every view was found; any break skips the return and
    // falls through to the throw.
    missingId: {
      id = R.id.btn_back;
      IMRelativeLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      IMButton btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.cb_cover;
      IMCheckBox cbCover = rootView.findViewById(id);
      if (cbCover == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      IMRelativeLayout layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_selected;
      IMLinearLayout layoutSelected = rootView.findViewById(id);
      if (layoutSelected == null) {
        break missingId;
      }

      id = R.id.recycle_view_selected;
      RecyclerView recycleViewSelected = rootView.findViewById(id);
      if (recycleViewSelected == null) {
        break missingId;
      }

      // The pager is checked last, so it is reported missing only when all six views before it
      // exist.
      id = R.id.viewpager_image;
      HackyViewPager viewpagerImage = rootView.findViewById(id);
      if (viewpagerImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not an IMRelativeLayout.
      return new VideoActivityPhotoPreviewBinding((IMRelativeLayout) rootView, btnBack, btnComplete,
          cbCover, layoutLoading, layoutSelected, recycleViewSelected, viewpagerImage);
    }
    // getResourceName turns the recorded id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
