/*
 * Wraps the job_b_dialog_auto_desc_alert layout in a holder whose public fields point straight at
 * its confirm text, content text, title text and container. Callers either use inflate, which
 * builds the tree and passes its root to bind, or call bind on a tree they already have. bind
 * resolves every required view once, so the holder only keeps references and does no further
 * lookups. The root has to be a LinearLayout, and it serves as both getRoot() and the container
 * field.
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

import com.dortefen.bangjob.R;

public final class JobBDialogAutoDescAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jobDialogAutoDescConfirmBtn;

  @NonNull
  public final LinearLayout jobDialogAutoDescContainer;

  @NonNull
  public final TextView jobDialogAutoDescContentTv;

  @NonNull
  public final TextView jobDialogAutoDescTitleTv;

  /**
   * Private, so instances come only from bind, and by then every required view has already been
   * found.
   */
  private JobBDialogAutoDescAlertBinding(@NonNull LinearLayout rootView,
      @NonNull TextView jobDialogAutoDescConfirmBtn,
      @NonNull LinearLayout jobDialogAutoDescContainer,
      @NonNull TextView jobDialogAutoDescContentTv, @NonNull TextView jobDialogAutoDescTitleTv) {
    this.rootView = rootView;
    this.jobDialogAutoDescConfirmBtn = jobDialogAutoDescConfirmBtn;
    this.jobDialogAutoDescContainer = jobDialogAutoDescContainer;
    this.jobDialogAutoDescContentTv = jobDialogAutoDescContentTv;
    this.jobDialogAutoDescTitleTv = jobDialogAutoDescTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobBDialogAutoDescAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobBDialogAutoDescAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params and the
    // root is not added here. Attaching is done separately just below. Passing true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.job_b_dialog_auto_desc_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobBDialogAutoDescAlertBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.job_dialog_auto_desc_confirm_btn;
      TextView jobDialogAutoDescConfirmBtn = (TextView) rootView.findViewById(id);
      if (jobDialogAutoDescConfirmBtn == null) {
        break missingId;
      }

      // No lookup is done for the container: it is the root itself cast to LinearLayout. A root of
      // any other type throws ClassCastException here.
      LinearLayout jobDialogAutoDescContainer = (LinearLayout) rootView;

      id = R.id.job_dialog_auto_desc_content_tv;
      TextView jobDialogAutoDescContentTv = (TextView) rootView.findViewById(id);
      if (jobDialogAutoDescContentTv == null) {
        break missingId;
      }

      id = R.id.job_dialog_auto_desc_title_tv;
      TextView jobDialogAutoDescTitleTv = (TextView) rootView.findViewById(id);
      if (jobDialogAutoDescTitleTv == null) {
        break missingId;
      }

      return new JobBDialogAutoDescAlertBinding((LinearLayout) rootView, jobDialogAutoDescConfirmBtn,
          jobDialogAutoDescContainer, jobDialogAutoDescContentTv, jobDialogAutoDescTitleTv);
    }
    // Turns the numeric id into a name of the form package:id/job_dialog_auto_desc_content_tv, so
    // the error names the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
