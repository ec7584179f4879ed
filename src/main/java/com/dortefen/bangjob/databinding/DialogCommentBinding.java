/*
 * Binds dialog_comment, a LinearLayout root holding three required Button children. inflate
 * inflates the layout and delegates to bind. bind resolves the buttons in the order bad, cancel,
 * good and stops at the first absent one.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button commentDialogBadButton;

  @NonNull
  public final Button commentDialogCancelButton;

  @NonNull
  public final Button commentDialogGoodButton;

  private DialogCommentBinding(@NonNull LinearLayout rootView,
      @NonNull Button commentDialogBadButton, @NonNull Button commentDialogCancelButton,
      @NonNull Button commentDialogGoodButton) {
    this.rootView = rootView;
    this.commentDialogBadButton = commentDialogBadButton;
    this.commentDialogCancelButton = commentDialogCancelButton;
    this.commentDialogGoodButton = commentDialogGoodButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached and without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below, so the method returns a binding over the layout
    // root whichever attachToParent value is passed.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup, so after a break it still holds the id that failed; the
    // exception code below reads it.
    missingId: {
      id = R.id.comment_dialog_bad_button;
      Button commentDialogBadButton = rootView.findViewById(id);
      if (commentDialogBadButton == null) {
        break missingId;
      }

      id = R.id.comment_dialog_cancel_button;
      Button commentDialogCancelButton = rootView.findViewById(id);
      if (commentDialogCancelButton == null) {
        break missingId;
      }

      id = R.id.comment_dialog_good_button;
      Button commentDialogGoodButton = rootView.findViewById(id);
      if (commentDialogGoodButton == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views. The cast still requires the
      // bound view to be a LinearLayout.
      return new DialogCommentBinding((LinearLayout) rootView, commentDialogBadButton,
          commentDialogCancelButton, commentDialogGoodButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
