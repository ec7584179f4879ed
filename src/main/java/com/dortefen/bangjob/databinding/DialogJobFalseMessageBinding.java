/*
 * Gives typed access to a dialog layout with a LinearLayout root that holds a close image and
 * three IMTextView labels, named as title, content and bottom. inflate builds the tree and hands
 * the root to bind. bind looks up the four required ids in order and only constructs the binding
 * when all are present; otherwise it throws a NullPointerException that names the first missing
 * one.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class DialogJobFalseMessageBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot as a LinearLayout so callers can add it to a dialog without
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Three of the four children share the type IMTextView, so a swap in the constructor call inside
   * bind would compile and quietly bind the wrong label.
   */
  @NonNull
  public final IMTextView jobFalseMessageBottomTv;

  @NonNull
  public final IMImageView jobFalseMessageClose;

  @NonNull
  public final IMTextView jobFalseMessageContentTv;

  @NonNull
  public final IMTextView jobFalseMessageTitleTv;

  private DialogJobFalseMessageBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView jobFalseMessageBottomTv, @NonNull IMImageView jobFalseMessageClose,
      @NonNull IMTextView jobFalseMessageContentTv, @NonNull IMTextView jobFalseMessageTitleTv) {
    this.rootView = rootView;
    this.jobFalseMessageBottomTv = jobFalseMessageBottomTv;
    this.jobFalseMessageClose = jobFalseMessageClose;
    this.jobFalseMessageContentTv = jobFalseMessageContentTv;
    this.jobFalseMessageTitleTv = jobFalseMessageTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobFalseMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is returned unattached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobFalseMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the inflated root; attaching, when asked for,
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_job_false_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobFalseMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups go in the order written, so when both the bottom and title views are missing, only
      // job_false_message_bottom_tv is reported.
      id = R.id.job_false_message_bottom_tv;
      IMTextView jobFalseMessageBottomTv = (IMTextView) rootView.findViewById(id);
      if (jobFalseMessageBottomTv == null) {
        break missingId;
      }

      id = R.id.job_false_message_close;
      IMImageView jobFalseMessageClose = (IMImageView) rootView.findViewById(id);
      if (jobFalseMessageClose == null) {
        break missingId;
      }

      id = R.id.job_false_message_content_tv;
      IMTextView jobFalseMessageContentTv = (IMTextView) rootView.findViewById(id);
      if (jobFalseMessageContentTv == null) {
        break missingId;
      }

      id = R.id.job_false_message_title_tv;
      IMTextView jobFalseMessageTitleTv = (IMTextView) rootView.findViewById(id);
      if (jobFalseMessageTitleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException here
      // instead of the missing-view error.
      return new DialogJobFalseMessageBinding((LinearLayout) rootView, jobFalseMessageBottomTv,
          jobFalseMessageClose, jobFalseMessageContentTv, jobFalseMessageTitleTv);
    }
    // getResourceName turns the failing id into a name such as package:id/job_false_message_close,
    // which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
