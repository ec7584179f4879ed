/*
 * Binds the job_workbench_top_banner_view layout: a RelativeLayout root holding a SimpleDraweeView
 * banner and an IMImageView close icon. inflate creates the views detached, optionally appends
 * them to a parent, then bind finds both IDs and builds the instance, throwing a
 * NullPointerException that names the first ID not found.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;

/**
 * Fields are final and set once in the private constructor, so a binding stays tied to the one
 * view tree it was built from.
 */
public final class JobWorkbenchTopBannerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView banner;

  @NonNull
  public final IMImageView bannerClose;

  private JobWorkbenchTopBannerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView banner, @NonNull IMImageView bannerClose) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerClose = bannerClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobWorkbenchTopBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobWorkbenchTopBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_workbench_top_banner_view, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobWorkbenchTopBannerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run banner first, then banner_close; if both were absent, only banner would be
      // named in the exception.
      id = R.id.banner;
      SimpleDraweeView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_close;
      IMImageView bannerClose = rootView.findViewById(id);
      if (bannerClose == null) {
        break missingId;
      }

      return new JobWorkbenchTopBannerViewBinding((RelativeLayout) rootView, banner, bannerClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as one ending in id/banner_close when only
    // the close icon is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
