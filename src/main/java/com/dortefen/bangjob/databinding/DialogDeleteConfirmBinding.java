/*
 * Binds dialog_delete_confirm, a RelativeLayout root with two required IMTextView children.
 * inflate creates the tree, and bind checks btn_cancel, then btn_delete_post, throwing a
 * NullPointerException naming whichever is missing first.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogDeleteConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView btnCancel;

  @NonNull
  public final IMTextView btnDeletePost;

  private DialogDeleteConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull IMTextView btnCancel, @NonNull IMTextView btnDeletePost) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDeletePost = btnDeletePost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs after inflation and before bind. When attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.dialog_delete_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both ids are missing, only btn_cancel is reported, because the first failed lookup ends
      // binding.
      id = R.id.btn_cancel;
      IMTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delete_post;
      IMTextView btnDeletePost = rootView.findViewById(id);
      if (btnDeletePost == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other root class throws ClassCastException
      // even though both children were found.
      return new DialogDeleteConfirmBinding((RelativeLayout) rootView, btnCancel, btnDeletePost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
