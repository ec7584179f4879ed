/*
 * Binds the two ShapeLinearLayout children of the activity_bc_switch layout, layoutBtnToB and
 * layoutBtnToC, to final fields. inflate builds the tree and calls bind. bind checks
 * layout_btn_to_b before layout_btn_to_c and constructs the binding only when both exist.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;
import com.dortefen.hrg.zpwidgets.ShapeLinearLayout;

public final class ActivityBcSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout layoutBtnToB;

  @NonNull
  public final ShapeLinearLayout layoutBtnToC;

  private ActivityBcSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout layoutBtnToB, @NonNull ShapeLinearLayout layoutBtnToC) {
    this.rootView = rootView;
    this.layoutBtnToB = layoutBtnToB;
    this.layoutBtnToC = layoutBtnToC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBcSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBcSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params without
    // attaching. The view is attached by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bc_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBcSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_btn_to_b;
      ShapeLinearLayout layoutBtnToB = rootView.findViewById(id);
      if (layoutBtnToB == null) {
        break missingId;
      }

      id = R.id.layout_btn_to_c;
      ShapeLinearLayout layoutBtnToC = rootView.findViewById(id);
      if (layoutBtnToC == null) {
        break missingId;
      }

      // The root must be a LinearLayout, not merely any view containing the two IDs, or this cast
      // fails with ClassCastException.
      return new ActivityBcSwitchBinding((LinearLayout) rootView, layoutBtnToB, layoutBtnToC);
    }
    // If both buttons are absent, id still holds layout_btn_to_b because bind breaks at the first
    // miss, so only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
