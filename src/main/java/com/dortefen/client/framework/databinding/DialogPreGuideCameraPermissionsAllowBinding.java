/*
 * Binds a two-button dialog layout with a RelativeLayout root, negative and positive TextViews and
 * a divider held as a plain View. Inflation always ends in bind, which finds the three children in
 * order and throws on the first absent one. A returned binding has every field set.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.framework.R;

public final class DialogPreGuideCameraPermissionsAllowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imAlertNegative;

  @NonNull
  public final TextView imAlertPositive;

  /**
   * Typed only as View, so any view with this id satisfies the lookup. Only its absence can fail
   * bind.
   */
  @NonNull
  public final View imAlertSecondLine;

  private DialogPreGuideCameraPermissionsAllowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imAlertNegative, @NonNull TextView imAlertPositive,
      @NonNull View imAlertSecondLine) {
    this.rootView = rootView;
    this.imAlertNegative = imAlertNegative;
    this.imAlertPositive = imAlertPositive;
    this.imAlertSecondLine = imAlertSecondLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreGuideCameraPermissionsAllowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreGuideCameraPermissionsAllowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; parent is used only for layout params. The
    // addView below runs on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pre_guide_camera_permissions_allow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreGuideCameraPermissionsAllowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Lookups run negative, positive, then divider. A break at any step skips the rest and leaves
    // id naming the view that returned null.
    missingId: {
      id = R.id.im_alert_negative;
      // The typed assignment casts the found view, so a non-TextView with this id throws
      // ClassCastException rather than the missing-view error.
      TextView imAlertNegative = rootView.findViewById(id);
      if (imAlertNegative == null) {
        break missingId;
      }

      id = R.id.im_alert_positive;
      TextView imAlertPositive = rootView.findViewById(id);
      if (imAlertPositive == null) {
        break missingId;
      }

      id = R.id.im_alert_second_line;
      // No cast can fail here, because the local is a plain View.
      View imAlertSecondLine = rootView.findViewById(id);
      if (imAlertSecondLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogPreGuideCameraPermissionsAllowBinding((RelativeLayout) rootView,
          imAlertNegative, imAlertPositive, imAlertSecondLine);
    }
    // getResourceName maps the recorded id to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
