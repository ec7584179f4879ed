/*
 * Binds the tsnackbar_coupon_top_view layout, a FrameLayout root with a close button, an icon and
 * three text views, and also exposes the root itself as llContainer. Both inflate overloads
 * delegate to bind, which checks the five child IDs in order and throws naming the first missing
 * one. Because llContainer is the cast root rather than a looked-up child, it can never be the
 * cause of that exception.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class TsnackbarCouponTopViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout llContainer;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvTopViewBtn;

  private TsnackbarCouponTopViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonClose, @NonNull ImageView icon, @NonNull FrameLayout llContainer,
      @NonNull TextView text1, @NonNull TextView topTitle, @NonNull TextView tvTopViewBtn) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.icon = icon;
    this.llContainer = llContainer;
    this.text1 = text1;
    this.topTitle = topTitle;
    this.tvTopViewBtn = tvTopViewBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TsnackbarCouponTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsnackbarCouponTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout params but leaves the view unattached. Attachment is then
    // done explicitly, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.tsnackbar_coupon_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsnackbarCouponTopViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it pointing at the missing view.
    // Without button_close, for instance, the message names button_close and no later lookup runs.
    missingId: {
      id = R.id.button_close;
      ImageView buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // llContainer is the root itself, not a found child, so id is not updated here and no null
      // check is needed. getRoot and llContainer return the same FrameLayout.
      FrameLayout llContainer = (FrameLayout) rootView;

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_view_btn;
      TextView tvTopViewBtn = rootView.findViewById(id);
      if (tvTopViewBtn == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed.
      return new TsnackbarCouponTopViewBinding((FrameLayout) rootView, buttonClose, icon,
          llContainer, text1, topTitle, tvTopViewBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
