/*
 * Binds the three required views of the activity_personal_indentity_sel layout to public final
 * fields under a LinearLayout root. inflate creates the tree and passes the root to bind. bind
 * finds containerView, editText and headBar in that order, then builds the binding. Any id with no
 * view makes bind throw with that id's resource name, so an instance always has all three views.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.RegularEditText;
import com.dortefen.bangbang.uicomponents.v2.custom.CellViewGroup;
import com.dortefen.bangjob.R;

/**
 * The constructor is private, so instances exist only after bind has checked every view.
 */
public final class ActivityPersonalIndentitySelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellViewGroup containerView;

  @NonNull
  public final RegularEditText editText;

  @NonNull
  public final IMHeadBar headBar;

  private ActivityPersonalIndentitySelBinding(@NonNull LinearLayout rootView,
      @NonNull CellViewGroup containerView, @NonNull RegularEditText editText,
      @NonNull IMHeadBar headBar) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.editText = editText;
    this.headBar = headBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalIndentitySelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalIndentitySelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; the view is added to it below only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_personal_indentity_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalIndentitySelBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup jumps past the return to the error path, carrying the failing
    // id in id.
    missingId: {
      id = R.id.containerView;
      CellViewGroup containerView = rootView.findViewById(id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.editText;
      RegularEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // Found last, so it is reported only when containerView and editText were both present.
      id = R.id.headBar;
      IMHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      // Casting requires the bound root to be a LinearLayout.
      return new ActivityPersonalIndentitySelBinding((LinearLayout) rootView, containerView,
          editText, headBar);
    }
    // getResourceName gives the full name of the failed id, so the exception identifies the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
