/*
 * Binds the cm_jobdetail_super_job_item_view layout, a LinearLayout root with one TextView
 * superJobItem; both inflate overloads funnel into bind, which returns the binding or throws
 * naming the missing id.
 */
package com.dortefen.client.module.job.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.module.job.detail.R;

public final class CmJobdetailSuperJobItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView superJobItem;

  private CmJobdetailSuperJobItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView superJobItem) {
    this.rootView = rootView;
    this.superJobItem = superJobItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobdetailSuperJobItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters and never attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobdetailSuperJobItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so bind receives the
    // layout root; a null parent combined with true fails at addView.
    View root = inflater.inflate(R.layout.cm_jobdetail_super_job_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobdetailSuperJobItemViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.super_job_item;
      TextView superJobItem = rootView.findViewById(id);
      if (superJobItem == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even though super_job_item
      // was found inside it.
      return new CmJobdetailSuperJobItemViewBinding((LinearLayout) rootView, superJobItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
