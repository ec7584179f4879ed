/*
 * Binds a permission explanation dialog layout with a LinearLayout root that is also exposed as
 * background. It also exposes a checkbox, two buttons, a RecyclerView and three text views. The
 * inflate methods build the tree and defer to bind. bind takes background from the root, then
 * looks up seven children by ID in a fixed order and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.framework.R;

public final class ClientFrameworkPermissionExplainDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root. bind assigns it by casting rootView instead of searching for a child.
   */
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final CheckBox cbProtocolAgree;

  @NonNull
  public final Button imAlertNegative;

  @NonNull
  public final Button imAlertPositive;

  @NonNull
  public final IMTextView imAlertTitle;

  @NonNull
  public final RecyclerView rvPermission;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvProtocolTitle;

  private ClientFrameworkPermissionExplainDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull CheckBox cbProtocolAgree,
      @NonNull Button imAlertNegative, @NonNull Button imAlertPositive,
      @NonNull IMTextView imAlertTitle, @NonNull RecyclerView rvPermission,
      @NonNull TextView tvMainTitle, @NonNull TextView tvProtocolTitle) {
    this.rootView = rootView;
    this.background = background;
    this.cbProtocolAgree = cbProtocolAgree;
    this.imAlertNegative = imAlertNegative;
    this.imAlertPositive = imAlertPositive;
    this.imAlertTitle = imAlertTitle;
    this.rvPermission = rvPermission;
    this.tvMainTitle = tvMainTitle;
    this.tvProtocolTitle = tvProtocolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkPermissionExplainDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkPermissionExplainDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the dialog root. The explicit addView that
    // follows runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.client_framework_permission_explain_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkPermissionExplainDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup, so background can never be the reported missing view. A root that is not a
      // LinearLayout throws ClassCastException here, before any ID is checked.
      LinearLayout background = (LinearLayout) rootView;

      // The seven lookups run from cb_protocol_agree to tv_protocol_title as written. For example,
      // if im_alert_title and rv_permission were both absent, the message would name
      // im_alert_title only.
      id = R.id.cb_protocol_agree;
      CheckBox cbProtocolAgree = rootView.findViewById(id);
      if (cbProtocolAgree == null) {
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

      id = R.id.im_alert_title;
      IMTextView imAlertTitle = rootView.findViewById(id);
      if (imAlertTitle == null) {
        break missingId;
      }

      id = R.id.rv_permission;
      RecyclerView rvPermission = rootView.findViewById(id);
      if (rvPermission == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = rootView.findViewById(id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_protocol_title;
      TextView tvProtocolTitle = rootView.findViewById(id);
      if (tvProtocolTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is passed twice, as rootView and
      // as background.
      return new ClientFrameworkPermissionExplainDialogBinding((LinearLayout) rootView, background,
          cbProtocolAgree, imAlertNegative, imAlertPositive, imAlertTitle, rvPermission, tvMainTitle,
          tvProtocolTitle);
    }
    // id holds the ID of the lookup that failed. getResourceName turns it into its
    // package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
