/*
 * Wraps the job_b_dialog_resource_confirm_alert layout in a holder with direct references to its
 * 11 required child views: two custom consume widgets, two icons, several texts and two
 * containers. inflate builds the tree with the parent's layout params and then passes the root to
 * bind. bind resolves each id in a fixed order and stops at the first missing view. Only after
 * every lookup succeeds is the root cast to LinearLayout and the holder created. The consume
 * widget id job_b_can_consume_container is also resolved by the resource item binding, but each
 * bind searches only its own root's subtree, so the two do not interfere.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangjob.R;
import com.dortefen.bangjob.common.invite.widgets.JobBCanConsumeView;
import com.dortefen.bangjob.common.invite.widgets.JobBNoConsumeView;

public final class JobBDialogResourceConfirmAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JobBCanConsumeView jobBCanConsumeContainer;

  @NonNull
  public final JobBNoConsumeView jobBNoConsumeContainer;

  @NonNull
  public final ImageView jobDialogAutoMarkIcon;

  @NonNull
  public final ImageView jobDialogAutoSelectIcon;

  @NonNull
  public final TextView jobDialogAutoTitleTv;

  @NonNull
  public final RelativeLayout jobDialogContentContainer;

  @NonNull
  public final TextView jobDialogDescTv;

  @NonNull
  public final LinearLayout jobDialogResourceAutoContainer;

  @NonNull
  public final TextView jobDialogResourceConfirmBtn;

  @NonNull
  public final TextView jobDialogResourceConfirmCloseTv;

  @NonNull
  public final TextView jobDialogResourceDescTv;

  /**
   * Private, so bind is the only caller, and no instance exists with a missing view.
   */
  private JobBDialogResourceConfirmAlertBinding(@NonNull LinearLayout rootView,
      @NonNull JobBCanConsumeView jobBCanConsumeContainer,
      @NonNull JobBNoConsumeView jobBNoConsumeContainer,
      @NonNull ImageView jobDialogAutoMarkIcon, @NonNull ImageView jobDialogAutoSelectIcon,
      @NonNull TextView jobDialogAutoTitleTv,
      @NonNull RelativeLayout jobDialogContentContainer, @NonNull TextView jobDialogDescTv,
      @NonNull LinearLayout jobDialogResourceAutoContainer,
      @NonNull TextView jobDialogResourceConfirmBtn,
      @NonNull TextView jobDialogResourceConfirmCloseTv,
      @NonNull TextView jobDialogResourceDescTv) {
    this.rootView = rootView;
    this.jobBCanConsumeContainer = jobBCanConsumeContainer;
    this.jobBNoConsumeContainer = jobBNoConsumeContainer;
    this.jobDialogAutoMarkIcon = jobDialogAutoMarkIcon;
    this.jobDialogAutoSelectIcon = jobDialogAutoSelectIcon;
    this.jobDialogAutoTitleTv = jobDialogAutoTitleTv;
    this.jobDialogContentContainer = jobDialogContentContainer;
    this.jobDialogDescTv = jobDialogDescTv;
    this.jobDialogResourceAutoContainer = jobDialogResourceAutoContainer;
    this.jobDialogResourceConfirmBtn = jobDialogResourceConfirmBtn;
    this.jobDialogResourceConfirmCloseTv = jobDialogResourceConfirmCloseTv;
    this.jobDialogResourceDescTv = jobDialogResourceDescTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobBDialogResourceConfirmAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobBDialogResourceConfirmAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached, so the parent only shapes its layout params. An
    // attachToParent of true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.job_b_dialog_resource_confirm_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobBDialogResourceConfirmAlertBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups run top to bottom and the first failure wins. For example, if both the mark icon and
    // the desc text are missing, the message names job_dialog_auto_mark_icon because it is checked
    // earlier.
    missingId: {
      id = R.id.job_b_can_consume_container;
      // The null check only covers absence. A view with this id that is not a JobBCanConsumeView
      // (or a subclass) throws ClassCastException at the cast instead.
      JobBCanConsumeView jobBCanConsumeContainer = (JobBCanConsumeView) rootView.findViewById(id);
      if (jobBCanConsumeContainer == null) {
        break missingId;
      }

      id = R.id.job_b_no_consume_container;
      // Both consume widgets are required together, so bind fails if either one is missing from
      // the tree.
      JobBNoConsumeView jobBNoConsumeContainer = (JobBNoConsumeView) rootView.findViewById(id);
      if (jobBNoConsumeContainer == null) {
        break missingId;
      }

      id = R.id.job_dialog_auto_mark_icon;
      ImageView jobDialogAutoMarkIcon = (ImageView) rootView.findViewById(id);
      if (jobDialogAutoMarkIcon == null) {
        break missingId;
      }

      id = R.id.job_dialog_auto_select_icon;
      ImageView jobDialogAutoSelectIcon = (ImageView) rootView.findViewById(id);
      if (jobDialogAutoSelectIcon == null) {
        break missingId;
      }

      id = R.id.job_dialog_auto_title_tv;
      TextView jobDialogAutoTitleTv = (TextView) rootView.findViewById(id);
      if (jobDialogAutoTitleTv == null) {
        break missingId;
      }

      // The content container must be a RelativeLayout. Changing its type in the layout without
      // changing this cast and the field type breaks bind.
      id = R.id.job_dialog_content_container;
      RelativeLayout jobDialogContentContainer = (RelativeLayout) rootView.findViewById(id);
      if (jobDialogContentContainer == null) {
        break missingId;
      }

      id = R.id.job_dialog_desc_tv;
      TextView jobDialogDescTv = (TextView) rootView.findViewById(id);
      if (jobDialogDescTv == null) {
        break missingId;
      }

      id = R.id.job_dialog_resource_auto_container;
      LinearLayout jobDialogResourceAutoContainer = (LinearLayout) rootView.findViewById(id);
      if (jobDialogResourceAutoContainer == null) {
        break missingId;
      }

      id = R.id.job_dialog_resource_confirm_btn;
      TextView jobDialogResourceConfirmBtn = (TextView) rootView.findViewById(id);
      if (jobDialogResourceConfirmBtn == null) {
        break missingId;
      }

      id = R.id.job_dialog_resource_confirm_close_tv;
      TextView jobDialogResourceConfirmCloseTv = (TextView) rootView.findViewById(id);
      if (jobDialogResourceConfirmCloseTv == null) {
        break missingId;
      }

      id = R.id.job_dialog_resource_desc_tv;
      TextView jobDialogResourceDescTv = (TextView) rootView.findViewById(id);
      if (jobDialogResourceDescTv == null) {
        break missingId;
      }

      // The root is cast only after all 11 lookups succeed. A root of the wrong type therefore
      // surfaces as ClassCastException, not as a missing-view error.
      return new JobBDialogResourceConfirmAlertBinding((LinearLayout) rootView,
          jobBCanConsumeContainer, jobBNoConsumeContainer, jobDialogAutoMarkIcon,
          jobDialogAutoSelectIcon, jobDialogAutoTitleTv, jobDialogContentContainer, jobDialogDescTv,
          jobDialogResourceAutoContainer, jobDialogResourceConfirmBtn,
          jobDialogResourceConfirmCloseTv, jobDialogResourceDescTv);
    }
    // Resolves the id of the first missing view to its resource name for the exception text. This
    // runs only when the labeled block was left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
