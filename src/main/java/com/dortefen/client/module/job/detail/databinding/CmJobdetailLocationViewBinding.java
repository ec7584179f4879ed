/*
 * Binds the cm_jobdetail_location_view layout: a LinearLayout root with two ImageViews,
 * ivLocationLeftIcon and ivLocationRightArrow, and a TextView, tvLocationText. A caller inflates
 * or binds once, then works through these fields and getRoot. bind resolves the three views in
 * declaration order and aborts with a NullPointerException on the first absent one, so a partly
 * filled holder is never returned.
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

public final class CmJobdetailLocationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLocationLeftIcon;

  @NonNull
  public final ImageView ivLocationRightArrow;

  @NonNull
  public final TextView tvLocationText;

  /**
   * The constructor only stores references; bind has already checked every argument for null.
   */
  private CmJobdetailLocationViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLocationLeftIcon, @NonNull ImageView ivLocationRightArrow,
      @NonNull TextView tvLocationText) {
    this.rootView = rootView;
    this.ivLocationLeftIcon = ivLocationLeftIcon;
    this.ivLocationRightArrow = ivLocationRightArrow;
    this.tvLocationText = tvLocationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobdetailLocationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobdetailLocationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cm_jobdetail_location_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobdetailLocationViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      // Example: if the layout defines iv_location_left_icon but lacks iv_location_right_arrow,
      // this lookup succeeds and the next one breaks out. The message then names
      // iv_location_right_arrow, and tv_location_text is never looked up.
      ImageView ivLocationLeftIcon = rootView.findViewById(R.id.iv_location_left_icon);
      if (ivLocationLeftIcon == null) {
        id = R.id.iv_location_left_icon;
        break missingId;
      }

      ImageView ivLocationRightArrow = rootView.findViewById(R.id.iv_location_right_arrow);
      if (ivLocationRightArrow == null) {
        id = R.id.iv_location_right_arrow;
        break missingId;
      }

      TextView tvLocationText = rootView.findViewById(R.id.tv_location_text);
      if (tvLocationText == null) {
        id = R.id.tv_location_text;
        break missingId;
      }

      return new CmJobdetailLocationViewBinding((LinearLayout) rootView, ivLocationLeftIcon,
          ivLocationRightArrow, tvLocationText);
    }
    // The exception message is the fixed prefix followed by the full resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
