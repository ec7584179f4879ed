/*
 * View binding for the new-user guide dialog layout, whose root is a FrameLayout. inflate creates
 * the layout and optionally adds it to a parent, then bind looks up four required children by id
 * and builds the binding, or throws naming the first id it could not find.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class DialogNewUserGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View and fetched without a cast, so any view kind with this id is accepted.
   */
  @NonNull
  public final View guideBgImg;

  @NonNull
  public final Button guideBtnJump;

  @NonNull
  public final RelativeLayout guideDialog;

  @NonNull
  public final Button guideDialogBtn;

  private DialogNewUserGuideBinding(@NonNull FrameLayout rootView, @NonNull View guideBgImg,
      @NonNull Button guideBtnJump, @NonNull RelativeLayout guideDialog,
      @NonNull Button guideDialogBtn) {
    this.rootView = rootView;
    this.guideBgImg = guideBgImg;
    this.guideBtnJump = guideBtnJump;
    this.guideDialog = guideDialog;
    this.guideDialogBtn = guideDialogBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and the view is added by hand, so bind always receives the dialog
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_new_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserGuideBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run background image, jump button, dialog, dialog button; the first absent one in
    // this order is the one reported.
    missingId: {
      id = R.id.guide_bg_img;
      View guideBgImg = rootView.findViewById(id);
      if (guideBgImg == null) {
        break missingId;
      }

      id = R.id.guide_btn_jump;
      Button guideBtnJump = (Button) rootView.findViewById(id);
      if (guideBtnJump == null) {
        break missingId;
      }

      id = R.id.guide_dialog;
      RelativeLayout guideDialog = (RelativeLayout) rootView.findViewById(id);
      if (guideDialog == null) {
        break missingId;
      }

      id = R.id.guide_dialog_btn;
      Button guideDialogBtn = (Button) rootView.findViewById(id);
      if (guideDialogBtn == null) {
        break missingId;
      }

      // The root is cast directly; a root that is not a FrameLayout throws ClassCastException.
      return new DialogNewUserGuideBinding((FrameLayout) rootView, guideBgImg, guideBtnJump,
          guideDialog, guideDialogBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
