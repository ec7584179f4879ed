/*
 * Binds the job_date_picker_layout layout: a LinearLayout root with a RelativeLayout, a nested
 * LinearLayout, three IMTextView fields, a plain View and three JobWheelView fields. Both inflate
 * overloads build the tree and pass its root to bind. bind looks up the nine children one by one
 * and stops at the first that finds nothing. Only a complete set reaches the private constructor,
 * so every public field of a returned binding is non-null.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.common.view.component.timepicker.JobWheelView;
import com.dortefen.bangjob.R;

public final class JobDatePickerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final IMTextView cancel;

  @NonNull
  public final IMTextView confirm;

  @NonNull
  public final View dividedLine;

  @NonNull
  public final JobWheelView firstDataWheel;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final IMTextView longTerm;

  @NonNull
  public final JobWheelView secondDataWheel;

  @NonNull
  public final JobWheelView thirdDataWheel;

  /**
   * Argument order follows field order, and the call in bind must pass the views in that same
   * order. Several views share a type, so swapping two would still compile and bind the wrong
   * views.
   */
  private JobDatePickerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull IMTextView cancel,
      @NonNull IMTextView confirm, @NonNull View dividedLine, @NonNull JobWheelView firstDataWheel,
      @NonNull LinearLayout linearLayout1, @NonNull IMTextView longTerm,
      @NonNull JobWheelView secondDataWheel, @NonNull JobWheelView thirdDataWheel) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cancel = cancel;
    this.confirm = confirm;
    this.dividedLine = dividedLine;
    this.firstDataWheel = firstDataWheel;
    this.linearLayout1 = linearLayout1;
    this.longTerm = longTerm;
    this.secondDataWheel = secondDataWheel;
    this.thirdDataWheel = thirdDataWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's own layout attributes produce no
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobDatePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_date_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobDatePickerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      IMTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      IMTextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      // dividedLine is only required to be a View, so a view of any class with this id passes.
      id = R.id.divided_line;
      View dividedLine = rootView.findViewById(id);
      if (dividedLine == null) {
        break missingId;
      }

      // Lookups run in field order. If firstDataWheel is absent, the message names firstDataWheel
      // and the four later ids are not checked.
      id = R.id.firstDataWheel;
      JobWheelView firstDataWheel = rootView.findViewById(id);
      if (firstDataWheel == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.long_term;
      IMTextView longTerm = rootView.findViewById(id);
      if (longTerm == null) {
        break missingId;
      }

      id = R.id.secondDataWheel;
      JobWheelView secondDataWheel = rootView.findViewById(id);
      if (secondDataWheel == null) {
        break missingId;
      }

      id = R.id.thirdDataWheel;
      JobWheelView thirdDataWheel = rootView.findViewById(id);
      if (thirdDataWheel == null) {
        break missingId;
      }

      // The root cast means bind accepts only a LinearLayout root; any other class throws
      // ClassCastException.
      return new JobDatePickerLayoutBinding((LinearLayout) rootView, bottomLayout, cancel, confirm,
          dividedLine, firstDataWheel, linearLayout1, longTerm, secondDataWheel, thirdDataWheel);
    }
    // getResourceName gives the full package:type/entry name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
