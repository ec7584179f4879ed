/*
 * Binds the dialog_resume_new_screen_guide_alert layout, a RelativeLayout holding two
 * IMImageViews, a LinearLayout and a plain View. Callers either use inflate to create and bind in
 * one call, or use bind to wrap a tree they already have. Both paths end in the private
 * constructor, and only after every lookup has succeeded. The fields are final, so the binding
 * reflects the tree only as it was at bind time.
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

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangjob.R;

public final class DialogResumeNewScreenGuideAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMImageView jobResumeBottomIcon;

  @NonNull
  public final LinearLayout jobResumeBottomView;

  @NonNull
  public final IMImageView jobResumeIcon;

  /**
   * Typed as plain View because bind reads it without a narrower class; callers needing more must
   * cast it themselves.
   */
  @NonNull
  public final View jobResumeNextBtn;

  private DialogResumeNewScreenGuideAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull IMImageView jobResumeBottomIcon, @NonNull LinearLayout jobResumeBottomView,
      @NonNull IMImageView jobResumeIcon, @NonNull View jobResumeNextBtn) {
    this.rootView = rootView;
    this.jobResumeBottomIcon = jobResumeBottomIcon;
    this.jobResumeBottomView = jobResumeBottomView;
    this.jobResumeIcon = jobResumeIcon;
    this.jobResumeNextBtn = jobResumeNextBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResumeNewScreenGuideAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and the root has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResumeNewScreenGuideAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_resume_new_screen_guide_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is both searched with findViewById and cast to RelativeLayout, so it must be this
   * layout's top view and not some other ancestor.
   */
  @NonNull
  public static DialogResumeNewScreenGuideAlertBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    missingId: {
      id = R.id.job_resume_bottom_icon;
      IMImageView jobResumeBottomIcon = rootView.findViewById(id);
      if (jobResumeBottomIcon == null) {
        break missingId;
      }

      id = R.id.job_resume_bottom_view;
      LinearLayout jobResumeBottomView = rootView.findViewById(id);
      if (jobResumeBottomView == null) {
        break missingId;
      }

      id = R.id.job_resume_icon;
      IMImageView jobResumeIcon = rootView.findViewById(id);
      if (jobResumeIcon == null) {
        break missingId;
      }

      id = R.id.job_resume_next_btn;
      View jobResumeNextBtn = rootView.findViewById(id);
      if (jobResumeNextBtn == null) {
        break missingId;
      }

      return new DialogResumeNewScreenGuideAlertBinding((RelativeLayout) rootView,
          jobResumeBottomIcon, jobResumeBottomView, jobResumeIcon, jobResumeNextBtn);
    }
    // Reached only through a break, with id set to the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
