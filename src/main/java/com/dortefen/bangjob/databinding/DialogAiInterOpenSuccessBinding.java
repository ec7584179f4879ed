/*
 * Binds dialog_ai_inter_open_success, a LinearLayout with one looked-up child, the IMTextView
 * gosetting. bind checks that single id. tipLayout is filled from the root rather than by lookup,
 * so once gosetting is found the binding is built whenever the root is a LinearLayout.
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

public final class DialogAiInterOpenSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView gosetting;

  /**
   * Never null for a built binding, since it comes from a cast of the root and not from a lookup.
   */
  @NonNull
  public final LinearLayout tipLayout;

  private DialogAiInterOpenSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView gosetting, @NonNull LinearLayout tipLayout) {
    this.rootView = rootView;
    this.gosetting = gosetting;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiInterOpenSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiInterOpenSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_ai_inter_open_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiInterOpenSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gosetting;
      IMTextView gosetting = rootView.findViewById(id);
      if (gosetting == null) {
        break missingId;
      }

      // The tip layout is the root view itself
      LinearLayout tipLayout = (LinearLayout) rootView;

      // Both the root argument and tipLayout come from the same cast, so getRoot() and tipLayout
      // are one object.
      return new DialogAiInterOpenSuccessBinding((LinearLayout) rootView, gosetting, tipLayout);
    }
    // Only reached when gosetting is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
