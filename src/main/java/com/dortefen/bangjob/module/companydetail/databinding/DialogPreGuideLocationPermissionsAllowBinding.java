/*
 * Wraps the dialog_pre_guide_location_permissions_allow layout, whose root is a RelativeLayout,
 * with two TextView fields and one plain View field found by id. inflate produces the tree, and
 * bind checks all three children before calling the private constructor. bind throws on the first
 * child that is absent.
 */
package com.dortefen.bangjob.module.companydetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.module.companydetail.R;

public final class DialogPreGuideLocationPermissionsAllowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imAlertNegative;

  @NonNull
  public final TextView imAlertPositive;

  /**
   * Held as a plain View, so any view type under im_alert_second_line satisfies bind and only View
   * methods are available to callers.
   */
  @NonNull
  public final View imAlertSecondLine;

  private DialogPreGuideLocationPermissionsAllowBinding(@NonNull RelativeLayout rootView,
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
  public static DialogPreGuideLocationPermissionsAllowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view afterwards, because otherwise inflate would
   * return the parent and bind would cast it to RelativeLayout. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static DialogPreGuideLocationPermissionsAllowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pre_guide_location_permissions_allow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreGuideLocationPermissionsAllowBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves the missing id for
    // getResourceName. If im_alert_positive is absent, im_alert_second_line is never searched and
    // im_alert_positive is reported.
    int id;
    missingId: {
      id = R.id.im_alert_negative;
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
      View imAlertSecondLine = rootView.findViewById(id);
      if (imAlertSecondLine == null) {
        break missingId;
      }

      return new DialogPreGuideLocationPermissionsAllowBinding((RelativeLayout) rootView,
          imAlertNegative, imAlertPositive, imAlertSecondLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
