/*
 * Binds the cm_jobdetail_welfare_item_view layout, a LinearLayout root with a TextView and an
 * ImageView, and gives the caller both as final fields; bind checks the text view first, then the
 * icon, and throws naming whichever is missing first.
 */
package com.dortefen.client.module.job.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.module.job.detail.R;

public final class CmJobdetailWelfareItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, so content goes in as text; the image lives in ivWalfareItemIcon.
   */
  @NonNull
  public final TextView ivWalfareItemDes;

  @NonNull
  public final ImageView ivWalfareItemIcon;

  private CmJobdetailWelfareItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivWalfareItemDes, @NonNull ImageView ivWalfareItemIcon) {
    this.rootView = rootView;
    this.ivWalfareItemDes = ivWalfareItemDes;
    this.ivWalfareItemIcon = ivWalfareItemIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobdetailWelfareItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobdetailWelfareItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by addView below, not by the inflater, so a true attachToParent
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.cm_jobdetail_welfare_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobdetailWelfareItemViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_walfare_item_des;
      TextView ivWalfareItemDes = rootView.findViewById(id);
      if (ivWalfareItemDes == null) {
        break missingId;
      }

      id = R.id.iv_walfare_item_icon;
      ImageView ivWalfareItemIcon = rootView.findViewById(id);
      if (ivWalfareItemIcon == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout; the TextView comes before
      // the ImageView, matching the constructor's parameters.
      return new CmJobdetailWelfareItemViewBinding((LinearLayout) rootView, ivWalfareItemDes,
          ivWalfareItemIcon);
    }
    // If both views are absent, the message names iv_walfare_item_des, since that lookup runs
    // first and breaks before the icon is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
