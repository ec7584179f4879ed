/*
 * Wraps the job_b_dialog_resource_select_alert layout in a holder for two text views and a
 * RecyclerView under a LinearLayout root. inflate creates the tree and then delegates to bind,
 * which resolves the three ids in order. bind throws as soon as one of them is absent, so callers
 * never see a partly filled holder.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class JobBDialogResourceSelectAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jobDialogSelectBlackTv;

  @NonNull
  public final TextView jobDialogSelectCloseTv;

  @NonNull
  public final RecyclerView jobDialogSelectResourceRecyclerview;

  /**
   * Private, so bind is the only caller and all three views are non-null once it returns.
   */
  private JobBDialogResourceSelectAlertBinding(@NonNull LinearLayout rootView,
      @NonNull TextView jobDialogSelectBlackTv, @NonNull TextView jobDialogSelectCloseTv,
      @NonNull RecyclerView jobDialogSelectResourceRecyclerview) {
    this.rootView = rootView;
    this.jobDialogSelectBlackTv = jobDialogSelectBlackTv;
    this.jobDialogSelectCloseTv = jobDialogSelectCloseTv;
    this.jobDialogSelectResourceRecyclerview = jobDialogSelectResourceRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobBDialogResourceSelectAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobBDialogResourceSelectAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only contributes layout params. The explicit addView that
    // follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.job_b_dialog_resource_select_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobBDialogResourceSelectAlertBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.job_dialog_select_black_tv;
      TextView jobDialogSelectBlackTv = (TextView) rootView.findViewById(id);
      if (jobDialogSelectBlackTv == null) {
        break missingId;
      }

      id = R.id.job_dialog_select_close_tv;
      TextView jobDialogSelectCloseTv = (TextView) rootView.findViewById(id);
      if (jobDialogSelectCloseTv == null) {
        break missingId;
      }

      // The list is bound as a RecyclerView, so a view with this id of any other class throws
      // ClassCastException. The binding only exposes the list; setting its adapter or layout
      // manager is left to the caller.
      id = R.id.job_dialog_select_resource_recyclerview;
      RecyclerView jobDialogSelectResourceRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (jobDialogSelectResourceRecyclerview == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last, so a missing child is reported before any root
      // type mismatch.
      return new JobBDialogResourceSelectAlertBinding((LinearLayout) rootView,
          jobDialogSelectBlackTv, jobDialogSelectCloseTv, jobDialogSelectResourceRecyclerview);
    }
    // Converts the failing id, for example job_dialog_select_close_tv when only that text is
    // missing, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
