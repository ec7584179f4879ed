/*
 * Binds a small layout with a single IMTextView under a LinearLayout root. inflate hands the
 * inflated root to bind, which finds the text view by id. It either returns the binding or throws
 * naming that id, since it is the only one checked.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class ActivityDialogMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView imProgressTextView;

  private ActivityDialogMsgBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView imProgressTextView) {
    this.rootView = rootView;
    this.imProgressTextView = imProgressTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches when asked and then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_dialog_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findViewById also matches rootView itself, and a view with this id that is not an
      // IMTextView makes the assignment throw ClassCastException.
      id = R.id.im_progress_text_view;
      IMTextView imProgressTextView = rootView.findViewById(id);
      if (imProgressTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityDialogMsgBinding((LinearLayout) rootView, imProgressTextView);
    }
    // Reached only when the text view was not found; the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
