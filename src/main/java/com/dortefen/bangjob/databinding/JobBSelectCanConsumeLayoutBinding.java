/*
 * Wraps the job_b_select_can_consume_layout layout in a holder for its texts and inner container
 * under a RelativeLayout root. inflate builds the tree and hands the root to bind, which finds six
 * required views in a fixed order and throws at the first missing one. Four of those ids also
 * appear in the no-consume layout binding: job_select_container and the content, title and type
 * texts. Each bind searches only below its own root, so the same ids resolve to separate views in
 * each tree.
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

public final class JobBSelectCanConsumeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView jobDialogResourceMoreSelectTv;

  @NonNull
  public final TextView jobDialogResourceSelectTv;

  @NonNull
  public final LinearLayout jobSelectContainer;

  @NonNull
  public final TextView jobSelectResourceContentTv;

  @NonNull
  public final TextView jobSelectResourceTitleTv;

  @NonNull
  public final TextView jobSelectResourceTypeTv;

  /**
   * Private, so instances exist only after bind has found all six views.
   */
  private JobBSelectCanConsumeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView jobDialogResourceMoreSelectTv, @NonNull TextView jobDialogResourceSelectTv,
      @NonNull LinearLayout jobSelectContainer, @NonNull TextView jobSelectResourceContentTv,
      @NonNull TextView jobSelectResourceTitleTv, @NonNull TextView jobSelectResourceTypeTv) {
    this.rootView = rootView;
    this.jobDialogResourceMoreSelectTv = jobDialogResourceMoreSelectTv;
    this.jobDialogResourceSelectTv = jobDialogResourceSelectTv;
    this.jobSelectContainer = jobSelectContainer;
    this.jobSelectResourceContentTv = jobSelectResourceContentTv;
    this.jobSelectResourceTitleTv = jobSelectResourceTitleTv;
    this.jobSelectResourceTypeTv = jobSelectResourceTypeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root rather than a plain View, so callers can add it or adjust
    // its layout without a cast.
    return rootView;
  }

  @NonNull
  public static JobBSelectCanConsumeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobBSelectCanConsumeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params without adding the view.
    // Attaching is a separate step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.job_b_select_can_consume_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobBSelectCanConsumeLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The order of the lookups decides which id is reported when several are missing. For example,
    // if both select texts are absent, job_dialog_resource_more_select_tv is reported because it
    // is checked first.
    missingId: {
      id = R.id.job_dialog_resource_more_select_tv;
      TextView jobDialogResourceMoreSelectTv = (TextView) rootView.findViewById(id);
      if (jobDialogResourceMoreSelectTv == null) {
        break missingId;
      }

      id = R.id.job_dialog_resource_select_tv;
      TextView jobDialogResourceSelectTv = (TextView) rootView.findViewById(id);
      if (jobDialogResourceSelectTv == null) {
        break missingId;
      }

      id = R.id.job_select_container;
      // The inner container is looked up by id. Unlike the auto-desc binding, it is not the root,
      // so it must exist as a LinearLayout child.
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

      // A root of any type other than RelativeLayout throws ClassCastException here, even though
      // every child was found.
      return new JobBSelectCanConsumeLayoutBinding((RelativeLayout) rootView,
          jobDialogResourceMoreSelectTv, jobDialogResourceSelectTv, jobSelectContainer,
          jobSelectResourceContentTv, jobSelectResourceTitleTv, jobSelectResourceTypeTv);
    }
    // Produces a readable resource name for the first id that could not be found, and then fails
    // with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
