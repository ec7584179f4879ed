/*
 * Gives typed, non-null access to the six views of a bottom sheet dialog layout: cancel and
 * confirm buttons, a Space, and title, content and rules text views. Both inflate overloads end in
 * bind. bind finds each view by id in a fixed order and builds the binding only when all six are
 * present.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.framework.R;

public final class ClientFrameworkCommonBsheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancle;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Space btnSpace;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after checking that every argument is non-null.
   */
  private ClientFrameworkCommonBsheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancle, @NonNull Button btnConfirm, @NonNull Space btnSpace,
      @NonNull TextView tvContent, @NonNull TextView tvRules, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnConfirm = btnConfirm;
    this.btnSpace = btnSpace;
    this.tvContent = tvContent;
    this.tvRules = tvRules;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkCommonBsheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkCommonBsheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned binding rooted at the layout
    // root, not at parent.
    View root = inflater.inflate(R.layout.client_framework_common_bsheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkCommonBsheetDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // For example, if tv_rules is missing, the first four lookups succeed and id is set to
    // R.id.tv_rules. The null check then breaks out, and the exception message carries that id's
    // full resource name. tv_title is never looked up.
    missingId: {
      id = R.id.btn_cancle;
      Button btnCancle = rootView.findViewById(id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_space;
      Space btnSpace = rootView.findViewById(id);
      if (btnSpace == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = rootView.findViewById(id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding any other root type throws
      // ClassCastException.
      return new ClientFrameworkCommonBsheetDialogBinding((LinearLayout) rootView, btnCancle,
          btnConfirm, btnSpace, tvContent, tvRules, tvTitle);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
