/*
 * Binds the eleven child views of the dialog_job_guide_quick_use layout, which has a LinearLayout
 * root: nine text views and two image views. The inflate overloads and a direct bind call all end
 * in bind. bind walks the IDs in a fixed order and stops at the first one it cannot find. A
 * binding exists only when every child was found, and afterwards it just holds the references.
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

public final class DialogJobGuideQuickUseBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final, non-null and assigned once in the constructor, whose only
   * caller is bind.
   */
  @NonNull
  public final IMTextView jobGuideQuickUseCancelButton;

  @NonNull
  public final IMTextView jobGuideQuickUseCategory;

  @NonNull
  public final IMImageView jobGuideQuickUseCloseImg;

  @NonNull
  public final IMImageView jobGuideQuickUseIcon;

  @NonNull
  public final IMTextView jobGuideQuickUsePositionNum;

  @NonNull
  public final IMTextView jobGuideQuickUsePositionTitle;

  @NonNull
  public final IMTextView jobGuideQuickUsePullNum;

  @NonNull
  public final IMTextView jobGuideQuickUsePullTitle;

  @NonNull
  public final IMTextView jobGuideQuickUseShelvesButton;

  @NonNull
  public final IMTextView jobGuideQuickUseTitle;

  @NonNull
  public final IMTextView jobGuideQuickUseTopButton;

  /**
   * Only bind constructs this class, passing the views in the same order it found them.
   */
  private DialogJobGuideQuickUseBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView jobGuideQuickUseCancelButton,
      @NonNull IMTextView jobGuideQuickUseCategory, @NonNull IMImageView jobGuideQuickUseCloseImg,
      @NonNull IMImageView jobGuideQuickUseIcon, @NonNull IMTextView jobGuideQuickUsePositionNum,
      @NonNull IMTextView jobGuideQuickUsePositionTitle, @NonNull IMTextView jobGuideQuickUsePullNum,
      @NonNull IMTextView jobGuideQuickUsePullTitle,
      @NonNull IMTextView jobGuideQuickUseShelvesButton, @NonNull IMTextView jobGuideQuickUseTitle,
      @NonNull IMTextView jobGuideQuickUseTopButton) {
    this.rootView = rootView;
    this.jobGuideQuickUseCancelButton = jobGuideQuickUseCancelButton;
    this.jobGuideQuickUseCategory = jobGuideQuickUseCategory;
    this.jobGuideQuickUseCloseImg = jobGuideQuickUseCloseImg;
    this.jobGuideQuickUseIcon = jobGuideQuickUseIcon;
    this.jobGuideQuickUsePositionNum = jobGuideQuickUsePositionNum;
    this.jobGuideQuickUsePositionTitle = jobGuideQuickUsePositionTitle;
    this.jobGuideQuickUsePullNum = jobGuideQuickUsePullNum;
    this.jobGuideQuickUsePullTitle = jobGuideQuickUsePullTitle;
    this.jobGuideQuickUseShelvesButton = jobGuideQuickUseShelvesButton;
    this.jobGuideQuickUseTitle = jobGuideQuickUseTitle;
    this.jobGuideQuickUseTopButton = jobGuideQuickUseTopButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobGuideQuickUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching. The root then gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobGuideQuickUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The attach decision is made on the next line so both
    // cases return the same binding.
    View root = inflater.inflate(R.layout.dialog_job_guide_quick_use, parent, false);
    // A true flag needs a non-null parent. Otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobGuideQuickUseBinding bind(@NonNull View rootView) {
    // Stays in scope after the labeled block, so the throw below can name the last ID tried.
    int id;
    // The checks run from the cancel button to the top button. If the title and top button were
    // both missing, only the title would be reported, because its check comes first.
    missingId: {
      id = R.id.job_guide_quick_use_cancel_button;
      IMTextView jobGuideQuickUseCancelButton = rootView.findViewById(id);
      if (jobGuideQuickUseCancelButton == null) {
        break missingId;
      }

      id = R.id.job_guide_quick_use_category;
      IMTextView jobGuideQuickUseCategory = rootView.findViewById(id);
      if (jobGuideQuickUseCategory == null) {
        break missingId;
      }

      id = R.id.job_guide_quick_use_close_img;
      IMImageView jobGuideQuickUseCloseImg = rootView.findViewById(id);
      if (jobGuideQuickUseCloseImg == null) {
        break missingId;
      }

      id = R.id.job_guide_quick_use_icon;
      IMImageView jobGuideQuickUseIcon = rootView.findViewById(id);
      if (jobGuideQuickUseIcon == null) {
        break missingId;
      }

      id = R.id.job_guide_quick_use_position_num;
      IMTextView jobGuideQuickUsePositionNum = rootView.findViewById(id);
      if (jobGuideQuickUsePositionNum == null) {
        break missingId;
      }

      id = R.id.job_guide_quick_use_position_title;
      IMTextView jobGuideQuickUsePositionTitle = rootView.findViewById(id);
      if (jobGuideQuickUsePositionTitle == null) {
        break missingId;
      }

      id = R.id.job_guide_quick_use_pull_num;
      IMTextView jobGuideQuickUsePullNum = rootView.findViewById(id);
      if (jobGuideQuickUsePullNum == null) {
        break missingId;
      }

      id = R.id.job_guide_quick_use_pull_title;
      IMTextView jobGuideQuickUsePullTitle = rootView.findViewById(id);
      if (jobGuideQuickUsePullTitle == null) {
        break missingId;
      }

      id = R.id.job_guide_quick_use_shelves_button;
      IMTextView jobGuideQuickUseShelvesButton = rootView.findViewById(id);
      if (jobGuideQuickUseShelvesButton == null) {
        break missingId;
      }

      id = R.id.job_guide_quick_use_title;
      IMTextView jobGuideQuickUseTitle = rootView.findViewById(id);
      if (jobGuideQuickUseTitle == null) {
        break missingId;
      }

      id = R.id.job_guide_quick_use_top_button;
      IMTextView jobGuideQuickUseTopButton = rootView.findViewById(id);
      if (jobGuideQuickUseTopButton == null) {
        break missingId;
      }

      // All eleven lookups returned non-null when control gets here. The LinearLayout cast fails
      // with ClassCastException for any other root type.
      return new DialogJobGuideQuickUseBinding((LinearLayout) rootView, jobGuideQuickUseCancelButton,
          jobGuideQuickUseCategory, jobGuideQuickUseCloseImg, jobGuideQuickUseIcon,
          jobGuideQuickUsePositionNum, jobGuideQuickUsePositionTitle, jobGuideQuickUsePullNum,
          jobGuideQuickUsePullTitle, jobGuideQuickUseShelvesButton, jobGuideQuickUseTitle,
          jobGuideQuickUseTopButton);
    }
    // Reached only through a break, so id is the ID whose findViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown exception is a NullPointerException whose message ends with the resource name,
    // not an exception about the resource itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
