/*
 * Holds the views of layout dialog_job_time_selection: a LinearLayout root, two TextViews
 * btnCancel and btnOk, three JobWheelViews named date, hour and minute, and a txtTime TextView.
 * Inflation through either overload ends in bind. bind looks the six views up in a fixed order and
 * builds the holder when every lookup succeeds; otherwise it throws for the first id not found.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.common.view.component.timepicker.JobWheelView;
import com.dortefen.bangjob.R;

public final class DialogJobTimeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final JobWheelView date;

  @NonNull
  public final JobWheelView hour;

  @NonNull
  public final JobWheelView minute;

  @NonNull
  public final TextView txtTime;

  private DialogJobTimeSelectionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull JobWheelView date, @NonNull JobWheelView hour,
      @NonNull JobWheelView minute, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.date = date;
    this.hour = hour;
    this.minute = minute;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobTimeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout attributes are not turned into layout parameters
    // and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_job_time_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobTimeSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The declared type of each local matters because findViewById is generic. A view with the
      // right id but a type other than TextView or JobWheelView fails with ClassCastException at
      // the assignment instead of reaching the null check.
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.date;
      JobWheelView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.hour;
      JobWheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      JobWheelView minute = rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Two TextViews or two
      // JobWheelViews swapped here would still compile but would bind the wrong views.
      return new DialogJobTimeSelectionBinding((LinearLayout) rootView, btnCancel, btnOk, date,
          hour, minute, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
