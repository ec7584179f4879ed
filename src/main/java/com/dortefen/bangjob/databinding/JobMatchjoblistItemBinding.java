/*
 * Binds one row of the job_matchjoblist_item layout. inflate creates the row, and bind collects
 * ten child views by id plus the root, which also fills the jobRbMatchjoblistItem field. The three
 * separator fields are typed as plain View, so any view class with those ids satisfies their
 * lookups. Instances are immutable holders whose views callers fill through the public fields.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobMatchjoblistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView date;

  @NonNull
  public final IMTextView jobExperience;

  /**
   * Declared as plain View, so widget-specific methods need a cast. The same holds for jobTypeLine
   * and positionLine.
   */
  @NonNull
  public final View jobExperienceLine;

  /**
   * Not a child view: this field refers to the same object as rootView and getRoot().
   */
  @NonNull
  public final LinearLayout jobRbMatchjoblistItem;

  @NonNull
  public final IMTextView jobRbMatchjoblistLabel;

  @NonNull
  public final IMTextView jobSalary;

  @NonNull
  public final IMTextView jobState;

  @NonNull
  public final IMTextView jobType;

  @NonNull
  public final View jobTypeLine;

  @NonNull
  public final IMTextView position;

  @NonNull
  public final View positionLine;

  private JobMatchjoblistItemBinding(@NonNull LinearLayout rootView, @NonNull IMTextView date,
      @NonNull IMTextView jobExperience, @NonNull View jobExperienceLine,
      @NonNull LinearLayout jobRbMatchjoblistItem, @NonNull IMTextView jobRbMatchjoblistLabel,
      @NonNull IMTextView jobSalary, @NonNull IMTextView jobState, @NonNull IMTextView jobType,
      @NonNull View jobTypeLine, @NonNull IMTextView position, @NonNull View positionLine) {
    this.rootView = rootView;
    this.date = date;
    this.jobExperience = jobExperience;
    this.jobExperienceLine = jobExperienceLine;
    this.jobRbMatchjoblistItem = jobRbMatchjoblistItem;
    this.jobRbMatchjoblistLabel = jobRbMatchjoblistLabel;
    this.jobSalary = jobSalary;
    this.jobState = jobState;
    this.jobType = jobType;
    this.jobTypeLine = jobTypeLine;
    this.position = position;
    this.positionLine = positionLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobMatchjoblistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobMatchjoblistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the LayoutParams here. Attaching happens below, so the row root, not
    // parent, is what gets bound.
    View root = inflater.inflate(R.layout.job_matchjoblist_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobMatchjoblistItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null breaks out with id still holding that lookup's resource
    // id.
    missingId: {
      id = R.id.date;
      IMTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.job_experience;
      IMTextView jobExperience = rootView.findViewById(id);
      if (jobExperience == null) {
        break missingId;
      }

      id = R.id.job_experience_line;
      View jobExperienceLine = rootView.findViewById(id);
      if (jobExperienceLine == null) {
        break missingId;
      }

      // The root itself fills this field, so it is cast rather than looked up and id is left
      // unchanged. A root that is not a LinearLayout throws ClassCastException here, before the
      // remaining lookups run.
      LinearLayout jobRbMatchjoblistItem = (LinearLayout) rootView;

      id = R.id.job_rb_matchjoblist_label;
      IMTextView jobRbMatchjoblistLabel = rootView.findViewById(id);
      if (jobRbMatchjoblistLabel == null) {
        break missingId;
      }

      id = R.id.job_salary;
      IMTextView jobSalary = rootView.findViewById(id);
      if (jobSalary == null) {
        break missingId;
      }

      id = R.id.job_state;
      IMTextView jobState = rootView.findViewById(id);
      if (jobState == null) {
        break missingId;
      }

      id = R.id.job_type;
      IMTextView jobType = rootView.findViewById(id);
      if (jobType == null) {
        break missingId;
      }

      id = R.id.job_type_line;
      View jobTypeLine = rootView.findViewById(id);
      if (jobTypeLine == null) {
        break missingId;
      }

      id = R.id.position;
      IMTextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.position_line;
      View positionLine = rootView.findViewById(id);
      if (positionLine == null) {
        break missingId;
      }

      return new JobMatchjoblistItemBinding((LinearLayout) rootView, date, jobExperience,
          jobExperienceLine, jobRbMatchjoblistItem, jobRbMatchjoblistLabel, jobSalary, jobState,
          jobType, jobTypeLine, position, positionLine);
    }
    // For example, if job_salary is absent, the lookups for date, job_experience,
    // job_experience_line and the label succeed, id stays R.id.job_salary, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
