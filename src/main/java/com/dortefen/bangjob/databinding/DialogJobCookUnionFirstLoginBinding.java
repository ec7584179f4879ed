/*
 * Binds a small dialog layout with a RelativeLayout root and three required children, two typed
 * only as View and one ImageView. It is inflated from the layout or bound to an existing root, and
 * bind checks all three ids before building the binding. The first missing id causes a
 * NullPointerException naming that resource.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class DialogJobCookUnionFirstLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View with no cast, so any view class under this id is accepted; callers get
   * only View methods, such as click listeners or visibility.
   */
  @NonNull
  public final View cookUnionClose;

  @NonNull
  public final View cookUnionOpen;

  @NonNull
  public final ImageView cookUnionTip;

  private DialogJobCookUnionFirstLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull View cookUnionClose, @NonNull View cookUnionOpen, @NonNull ImageView cookUnionTip) {
    this.rootView = rootView;
    this.cookUnionClose = cookUnionClose;
    this.cookUnionOpen = cookUnionOpen;
    this.cookUnionTip = cookUnionTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobCookUnionFirstLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobCookUnionFirstLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value as the inflated root, and attaching is done below
    // only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_job_cook_union_first_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobCookUnionFirstLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cook_union_close;
      // No cast here, so this lookup can fail only because the view is missing, never because its
      // type differs.
      View cookUnionClose = rootView.findViewById(id);
      if (cookUnionClose == null) {
        break missingId;
      }

      id = R.id.cook_union_open;
      View cookUnionOpen = rootView.findViewById(id);
      if (cookUnionOpen == null) {
        break missingId;
      }

      id = R.id.cook_union_tip;
      ImageView cookUnionTip = (ImageView) rootView.findViewById(id);
      if (cookUnionTip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though all
      // three children were found.
      return new DialogJobCookUnionFirstLoginBinding((RelativeLayout) rootView, cookUnionClose,
          cookUnionOpen, cookUnionTip);
    }
    // The id left by the last lookup that failed is turned into a readable name, for example in
    // the form package:id/cook_union_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
