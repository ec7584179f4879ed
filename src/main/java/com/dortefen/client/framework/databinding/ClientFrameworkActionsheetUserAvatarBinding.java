/*
 * Binds the user-avatar action sheet layout: three TextView buttons found by id under a
 * LinearLayout root, which is also exposed as layoutActionSheetRoot. Callers either use inflate,
 * which ends in bind, or call bind on a view already inflated. bind checks the ids in a fixed
 * order and stops at the first one absent. It then throws with that id's resource name instead of
 * returning a partly filled binding.
 */
package com.dortefen.client.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.framework.R;

public final class ClientFrameworkActionsheetUserAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView layoutActionSheetNavTopBtn;

  @NonNull
  public final TextView layoutActionSheetPosBottomBtn;

  @NonNull
  public final TextView layoutActionSheetPosTopBtn;

  @NonNull
  public final LinearLayout layoutActionSheetRoot;

  private ClientFrameworkActionsheetUserAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView layoutActionSheetNavTopBtn,
      @NonNull TextView layoutActionSheetPosBottomBtn, @NonNull TextView layoutActionSheetPosTopBtn,
      @NonNull LinearLayout layoutActionSheetRoot) {
    this.rootView = rootView;
    this.layoutActionSheetNavTopBtn = layoutActionSheetNavTopBtn;
    this.layoutActionSheetPosBottomBtn = layoutActionSheetPosBottomBtn;
    this.layoutActionSheetPosTopBtn = layoutActionSheetPosTopBtn;
    this.layoutActionSheetRoot = layoutActionSheetRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientFrameworkActionsheetUserAvatarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientFrameworkActionsheetUserAvatarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.client_framework_actionsheet_user_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientFrameworkActionsheetUserAvatarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the throw, with id
    // still holding the lookup that failed. For example, if the nav-top and pos-bottom buttons are
    // found but the pos-top button is not, id is R.id.layout_action_sheet_pos_top_btn when the
    // message is built.
    missingId: {
      id = R.id.layout_action_sheet_nav_top_btn;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. A view with the id but of another class fails the assignment cast with
      // ClassCastException instead.
      TextView layoutActionSheetNavTopBtn = rootView.findViewById(id);
      if (layoutActionSheetNavTopBtn == null) {
        break missingId;
      }

      id = R.id.layout_action_sheet_pos_bottom_btn;
      TextView layoutActionSheetPosBottomBtn = rootView.findViewById(id);
      if (layoutActionSheetPosBottomBtn == null) {
        break missingId;
      }

      id = R.id.layout_action_sheet_pos_top_btn;
      TextView layoutActionSheetPosTopBtn = rootView.findViewById(id);
      if (layoutActionSheetPosTopBtn == null) {
        break missingId;
      }

      // The root field needs no lookup: it is the passed view cast to LinearLayout, so a root of
      // another type throws ClassCastException here.
      LinearLayout layoutActionSheetRoot = (LinearLayout) rootView;

      return new ClientFrameworkActionsheetUserAvatarBinding((LinearLayout) rootView,
          layoutActionSheetNavTopBtn, layoutActionSheetPosBottomBtn, layoutActionSheetPosTopBtn,
          layoutActionSheetRoot);
    }
    // Only reached after a break; getResourceName turns the numeric id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
