/*
 * Holds one row layout whose root is a RelativeLayout and whose three IMTextView children are
 * exposed as non-null fields. Both inflate methods end in bind. bind finds every child once, then
 * either builds the holder or throws an error naming the first child it could not find.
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

public final class IntegralDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMTextView taskDes;

  @NonNull
  public final IMTextView taskTime;

  @NonNull
  public final IMTextView taskWorth;

  private IntegralDetailItemBinding(@NonNull RelativeLayout rootView, @NonNull IMTextView taskDes,
      @NonNull IMTextView taskTime, @NonNull IMTextView taskWorth) {
    this.rootView = rootView;
    this.taskDes = taskDes;
    this.taskTime = taskTime;
    this.taskWorth = taskWorth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping the attach flag false lets the parent supply layout params
    // and still returns the row root itself. Attaching, when requested, happens next, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.integral_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralDetailItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first absent child.
    // For example, if task_time is missing, task_des is found, id becomes R.id.task_time, and the
    // thrown message names that resource.
    missingId: {
      id = R.id.task_des;
      IMTextView taskDes = rootView.findViewById(id);
      if (taskDes == null) {
        break missingId;
      }

      id = R.id.task_time;
      IMTextView taskTime = rootView.findViewById(id);
      if (taskTime == null) {
        break missingId;
      }

      id = R.id.task_worth;
      IMTextView taskWorth = rootView.findViewById(id);
      if (taskWorth == null) {
        break missingId;
      }

      // The root must actually be a RelativeLayout; any other view type fails this cast with a
      // ClassCastException.
      return new IntegralDetailItemBinding((RelativeLayout) rootView, taskDes, taskTime, taskWorth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
