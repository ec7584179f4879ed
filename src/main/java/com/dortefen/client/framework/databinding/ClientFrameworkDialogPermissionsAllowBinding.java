/*
 * Gives typed, non-null access to the five views of the permission dialog layout, rooted in a
 * RelativeLayout: a launch LinearLayout, a message text, negative and positive buttons and a plain
 * View. inflate builds the tree and passes its root to bind. bind resolves the ids in order and
 * either returns the binding or throws, naming the first missing one.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.framework.R;

public final class ClientFrameworkDialogPermissionsAllowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout imAlertLaunch;

  @NonNull
  public final TextView imAlertMessageLaunch;

  @NonNull
  public final Button imAlertNegative;

  @NonNull
  public final Button imAlertPositive;

  @NonNull
  public final View imAlertSecondLine;

  /**
   * Private; bind is the only way to obtain an instance.
   */
  private ClientFrameworkDialogPermissionsAllowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout imAlertLaunch, @NonNull TextView imAlertMessageLaunch,
      @NonNull Button imAlertNegative, @NonNull Button imAlertPositive,
      @NonNull View imAlertSecondLine) {
    this.rootView = rootView;
    this.imAlertLaunch = imAlertLaunch;
    this.imAlertMessageLaunch = imAlertMessageLaunch;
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
  public static ClientFrameworkDialogPermissionsAllowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; use the three-argument form to get
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkDialogPermissionsAllowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout root. parent must be non-null when
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.client_framework_dialog_permissions_allow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkDialogPermissionsAllowBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // If im_alert_negative is missing, the launch layout and message pass and id is left at
    // R.id.im_alert_negative. The positive button and second line are then never checked.
    missingId: {
      id = R.id.im_alert_launch;
      LinearLayout imAlertLaunch = rootView.findViewById(id);
      if (imAlertLaunch == null) {
        break missingId;
      }

      id = R.id.im_alert_message_launch;
      TextView imAlertMessageLaunch = rootView.findViewById(id);
      if (imAlertMessageLaunch == null) {
        break missingId;
      }

      id = R.id.im_alert_negative;
      Button imAlertNegative = rootView.findViewById(id);
      if (imAlertNegative == null) {
        break missingId;
      }

      id = R.id.im_alert_positive;
      Button imAlertPositive = rootView.findViewById(id);
      if (imAlertPositive == null) {
        break missingId;
      }

      id = R.id.im_alert_second_line;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View imAlertSecondLine = rootView.findViewById(id);
      if (imAlertSecondLine == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a RelativeLayout.
      return new ClientFrameworkDialogPermissionsAllowBinding((RelativeLayout) rootView,
          imAlertLaunch, imAlertMessageLaunch, imAlertNegative, imAlertPositive, imAlertSecondLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
