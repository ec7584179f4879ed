/*
 * Gives typed access to the cm_comp_dtl_company_show_item layout, whose root is a FrameLayout
 * holding an ImageView and a SimpleDraweeView. inflate creates the view tree and passes its root
 * to bind. bind finds both children by id and returns the holder, or throws NullPointerException
 * naming the first id it cannot find.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangjob.module.companydetail.R;

public final class CmCompDtlCompanyShowItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final SimpleDraweeView sdvShowImage;

  private CmCompDtlCompanyShowItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivVideoPlay, @NonNull SimpleDraweeView sdvShowImage) {
    this.rootView = rootView;
    this.ivVideoPlay = ivVideoPlay;
    this.sdvShowImage = sdvShowImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmCompDtlCompanyShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmCompDtlCompanyShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the root itself.
    // Attachment is left to the single addView call below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cm_comp_dtl_company_show_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmCompDtlCompanyShowItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_video_play;
      ImageView ivVideoPlay = rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.sdv_show_image;
      SimpleDraweeView sdvShowImage = rootView.findViewById(id);
      if (sdvShowImage == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException if bind is called on a root of
      // another type.
      return new CmCompDtlCompanyShowItemBinding((FrameLayout) rootView, ivVideoPlay, sdvShowImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
