/*
 * Inflates the job_banner_view layout straight into a parent the caller supplies, and exposes its
 * single indexView LinearLayout.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class JobBannerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout indexView;

  private JobBannerViewBinding(@NonNull View rootView, @NonNull LinearLayout indexView) {
    this.rootView = rootView;
    this.indexView = indexView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JobBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because the layout is always inflated into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.job_banner_view, parent);
    // The binding is built on the parent rather than on the inflated content, so getRoot returns
    // the parent itself, and findViewById searches the parent and its descendants.
    return bind(parent);
  }

  @NonNull
  public static JobBannerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indexView;
      LinearLayout indexView = rootView.findViewById(id);
      if (indexView == null) {
        break missingId;
      }

      return new JobBannerViewBinding(rootView, indexView);
    }
    // Reached only when indexView is absent; the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
