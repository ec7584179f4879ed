/*
 * Binds the cm_jobdetail_resume_item_img_tag_view layout, whose LinearLayout root must contain one
 * SimpleDraweeView with id simdv_label; inflating ends in bind, which either returns a binding
 * holding both views or throws naming the missing id.
 */
package com.dortefen.client.module.job.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.client.module.job.detail.R;

public final class CmJobdetailResumeItemImgTagViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView simdvLabel;

  private CmJobdetailResumeItemImgTagViewBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView simdvLabel) {
    this.rootView = rootView;
    this.simdvLabel = simdvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobdetailResumeItemImgTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobdetailResumeItemImgTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so bind gets the layout root; with
    // attachToParent true, the parent must be non-null before addView is called.
    View root = inflater.inflate(R.layout.cm_jobdetail_resume_item_img_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobdetailResumeItemImgTagViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.simdv_label;
      SimpleDraweeView simdvLabel = rootView.findViewById(id);
      if (simdvLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayout, even though its
      // label image was found.
      return new CmJobdetailResumeItemImgTagViewBinding((LinearLayout) rootView, simdvLabel);
    }
    // With a single lookup, a missing label always reports simdv_label, as a full
    // package:id/simdv_label resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
