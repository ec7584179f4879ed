/*
 * Binds the twelve views of the job_select_all_job_item row layout, whose top view is a
 * RelativeLayout, to typed fields. The views include a check box, text fields for city, education,
 * experience, name, salary and status, two separator dots, and the status icon and its layout.
 * inflate creates the row and always delegates to bind. bind walks the ids in a fixed order and
 * builds the object only when all twelve are present, otherwise it throws with the first missing
 * id. getRoot returns the RelativeLayout row for an adapter or parent to show.
 */
package com.dortefen.bangjob.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobSelectAllJobItemBinding implements ViewBinding {
  /**
   * Unlike most sibling bindings the root is a RelativeLayout, and getRoot and the cast in bind
   * both depend on that.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout jobInfoContentLayout;

  /**
   * A framework CheckBox; its checked state lives in the view itself, not in this binding.
   */
  @NonNull
  public final CheckBox jobSelectChk;

  @NonNull
  public final IMTextView jobSelectCity;

  /**
   * Plain View with no behaviour of its own here; only its presence under the id is checked.
   */
  @NonNull
  public final View jobSelectCityDot;

  @NonNull
  public final IMTextView jobSelectEducation;

  @NonNull
  public final IMTextView jobSelectExperience;

  /**
   * Also a plain View, checked only for existence.
   */
  @NonNull
  public final View jobSelectExperienceDot;

  @NonNull
  public final IMTextView jobSelectName;

  @NonNull
  public final IMTextView jobSelectSalary;

  @NonNull
  public final IMTextView jobSelectStatus;

  @NonNull
  public final IMImageView jobSelectStatusIcon;

  @NonNull
  public final LinearLayout jobSelectStatusLayout;

  /**
   * Twelve child views plus the root, in the same order bind looks them up. Private, so every
   * instance comes from bind with all thirteen non-null.
   */
  private JobSelectAllJobItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout jobInfoContentLayout, @NonNull CheckBox jobSelectChk,
      @NonNull IMTextView jobSelectCity, @NonNull View jobSelectCityDot,
      @NonNull IMTextView jobSelectEducation, @NonNull IMTextView jobSelectExperience,
      @NonNull View jobSelectExperienceDot, @NonNull IMTextView jobSelectName,
      @NonNull IMTextView jobSelectSalary, @NonNull IMTextView jobSelectStatus,
      @NonNull IMImageView jobSelectStatusIcon, @NonNull LinearLayout jobSelectStatusLayout) {
    this.rootView = rootView;
    this.jobInfoContentLayout = jobInfoContentLayout;
    this.jobSelectChk = jobSelectChk;
    this.jobSelectCity = jobSelectCity;
    this.jobSelectCityDot = jobSelectCityDot;
    this.jobSelectEducation = jobSelectEducation;
    this.jobSelectExperience = jobSelectExperience;
    this.jobSelectExperienceDot = jobSelectExperienceDot;
    this.jobSelectName = jobSelectName;
    this.jobSelectSalary = jobSelectSalary;
    this.jobSelectStatus = jobSelectStatus;
    this.jobSelectStatusIcon = jobSelectStatusIcon;
    this.jobSelectStatusLayout = jobSelectStatusLayout;
  }

  /**
   * Returns RelativeLayout rather than View, matching the root type this class assumes.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobSelectAllJobItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the row comes back on its own, and its XML layout_ attributes are
    // not applied until a parent supplies params.
    return inflate(inflater, null, false);
  }

  @SuppressLint("InflateParams")
  @NonNull
  public static JobSelectAllJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but never letting the inflater attach means the row root, not the parent, is
    // what reaches bind. When attachToParent is true, addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.job_select_all_job_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobSelectAllJobItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // A failed lookup breaks out of this block with id still set, which skips the constructor and
    // reaches the throw.
    missingId: {
      id = R.id.job_info_content_layout;
      LinearLayout jobInfoContentLayout = rootView.findViewById(id);
      if (jobInfoContentLayout == null) {
        break missingId;
      }

      id = R.id.job_select_chk;
      CheckBox jobSelectChk = rootView.findViewById(id);
      if (jobSelectChk == null) {
        break missingId;
      }

      id = R.id.job_select_city;
      IMTextView jobSelectCity = rootView.findViewById(id);
      if (jobSelectCity == null) {
        break missingId;
      }

      id = R.id.job_select_city_dot;
      // findViewById searches rootView and all its descendants, so these dot views may sit at any
      // depth in the row.
      View jobSelectCityDot = rootView.findViewById(id);
      if (jobSelectCityDot == null) {
        break missingId;
      }

      id = R.id.job_select_education;
      IMTextView jobSelectEducation = rootView.findViewById(id);
      if (jobSelectEducation == null) {
        break missingId;
      }

      id = R.id.job_select_experience;
      IMTextView jobSelectExperience = rootView.findViewById(id);
      if (jobSelectExperience == null) {
        break missingId;
      }

      id = R.id.job_select_experience_dot;
      View jobSelectExperienceDot = rootView.findViewById(id);
      if (jobSelectExperienceDot == null) {
        break missingId;
      }

      id = R.id.job_select_name;
      IMTextView jobSelectName = rootView.findViewById(id);
      if (jobSelectName == null) {
        break missingId;
      }

      id = R.id.job_select_salary;
      IMTextView jobSelectSalary = rootView.findViewById(id);
      if (jobSelectSalary == null) {
        break missingId;
      }

      id = R.id.job_select_status;
      IMTextView jobSelectStatus = rootView.findViewById(id);
      if (jobSelectStatus == null) {
        break missingId;
      }

      id = R.id.job_select_status_icon;
      IMImageView jobSelectStatusIcon = rootView.findViewById(id);
      if (jobSelectStatusIcon == null) {
        break missingId;
      }

      id = R.id.job_select_status_layout;
      LinearLayout jobSelectStatusLayout = rootView.findViewById(id);
      if (jobSelectStatusLayout == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the layout's top view is any other
      // type.
      return new JobSelectAllJobItemBinding((RelativeLayout) rootView, jobInfoContentLayout,
          jobSelectChk, jobSelectCity, jobSelectCityDot, jobSelectEducation, jobSelectExperience,
          jobSelectExperienceDot, jobSelectName, jobSelectSalary, jobSelectStatus,
          jobSelectStatusIcon, jobSelectStatusLayout);
    }
    // For example, if job_select_salary is absent, eight lookups succeed, id remains
    // R.id.job_select_salary, the three later ids are never searched, and the message carries that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
