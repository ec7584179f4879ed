/*
 * Wraps the job_b_select_no_consume_layout layout in a holder for a guide-buy text, an inner
 * container and three resource texts under a RelativeLayout root. inflate creates the tree and
 * passes its root to bind. bind resolves five ids in order and throws on the first one that is
 * absent. Its container and three resource-text ids are the same ones the can-consume binding
 * uses, but each lookup stays within its own root.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;

public final class JobBSelectNoConsumeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView jobDialogGuideBuyTv;

  @NonNull
  public final LinearLayout jobSelectContainer;

  @NonNull
  public final TextView jobSelectResourceContentTv;

  @NonNull
  public final TextView jobSelectResourceTitleTv;

  @NonNull
  public final TextView jobSelectResourceTypeTv;

  /**
   * Private, so all five child fields are set only by a bind that found every view.
   */
  private JobBSelectNoConsumeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView jobDialogGuideBuyTv, @NonNull LinearLayout jobSelectContainer,
      @NonNull TextView jobSelectResourceContentTv, @NonNull TextView jobSelectResourceTitleTv,
      @NonNull TextView jobSelectResourceTypeTv) {
    this.rootView = rootView;
    this.jobDialogGuideBuyTv = jobDialogGuideBuyTv;
    this.jobSelectContainer = jobSelectContainer;
    this.jobSelectResourceContentTv = jobSelectResourceContentTv;
    this.jobSelectResourceTitleTv = jobSelectResourceTitleTv;
    this.jobSelectResourceTypeTv = jobSelectResourceTypeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobBSelectNoConsumeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobBSelectNoConsumeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only shapes its layout params. Attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.job_b_select_no_consume_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobBSelectNoConsumeLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups stop at the first missing id. For example, if only the type text is absent, the
    // first four succeed and job_select_resource_type_tv is reported.
    missingId: {
      id = R.id.job_dialog_guide_buy_tv;
      TextView jobDialogGuideBuyTv = (TextView) rootView.findViewById(id);
      if (jobDialogGuideBuyTv == null) {
        break missingId;
      }

      id = R.id.job_select_container;
      // The container must exist as a LinearLayout child of the root. A view with this id of
      // another type throws ClassCastException.
      LinearLayout jobSelectContainer = (LinearLayout) rootView.findViewById(id);
      if (jobSelectContainer == null) {
        break missingId;
      }

      id = R.id.job_select_resource_content_tv;
      TextView jobSelectResourceContentTv = (TextView) rootView.findViewById(id);
      if (jobSelectResourceContentTv == null) {
        break missingId;
      }

      id = R.id.job_select_resource_title_tv;
      TextView jobSelectResourceTitleTv = (TextView) rootView.findViewById(id);
      if (jobSelectResourceTitleTv == null) {
        break missingId;
      }

      id = R.id.job_select_resource_type_tv;
      TextView jobSelectResourceTypeTv = (TextView) rootView.findViewById(id);
      if (jobSelectResourceTypeTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. That is checked only by this cast, after all five
      // children were found.
      return new JobBSelectNoConsumeLayoutBinding((RelativeLayout) rootView, jobDialogGuideBuyTv,
          jobSelectContainer, jobSelectResourceContentTv, jobSelectResourceTitleTv,
          jobSelectResourceTypeTv);
    }
    // Maps the id of the first missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
