/*
 * Binds the wbvideoapp_dialog_view_new layout, built from platform widgets with a RelativeLayout
 * root: two buttons, a title and the LinearLayout ll_button. inflate creates the tree and calls
 * bind. bind finds each of the four children in turn and either wraps them in a binding or throws
 * a NullPointerException naming the first one absent.
 */
package com.dortefen.client.module.video.databinding;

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

import com.dortefen.client.module.video.R;

public final class WbvideoappDialogViewNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogCancel;

  @NonNull
  public final Button dialogEnsure;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout llButton;

  /**
   * Private, so every instance comes from bind after all four lookups have succeeded.
   */
  private WbvideoappDialogViewNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogCancel, @NonNull Button dialogEnsure, @NonNull TextView dialogTitle,
      @NonNull LinearLayout llButton) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogEnsure = dialogEnsure;
    this.dialogTitle = dialogTitle;
    this.llButton = llButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WbvideoappDialogViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WbvideoappDialogViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent, when given, only supplies layout params; it is added
    // to explicitly below and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.wbvideoapp_dialog_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WbvideoappDialogViewNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order; if dialog_cancel and dialog_title are both missing, the
      // message names dialog_cancel because it is checked first.
      id = R.id.dialog_cancel;
      Button dialogCancel = rootView.findViewById(id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_ensure;
      Button dialogEnsure = rootView.findViewById(id);
      if (dialogEnsure == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so ll_button need not be a direct child of the
      // root. As the last check, it is reported only when the three lookups before it succeeded.
      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type fails this cast with
      // ClassCastException.
      return new WbvideoappDialogViewNewBinding((RelativeLayout) rootView, dialogCancel,
          dialogEnsure, dialogTitle, llButton);
    }
    // Converts the failed ID into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
