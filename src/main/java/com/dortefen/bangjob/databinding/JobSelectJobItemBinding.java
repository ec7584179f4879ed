/*
 * Connects the ten views of the job_select_job_item row layout to typed fields. These are text
 * views for date, experience, name, position, salary, state and type, plus three plain divider
 * views. inflate creates the row and always routes through bind. bind looks up each id in a fixed
 * order, and on the first miss skips construction and throws with that id's resource name. Because
 * the constructor is private and only bind calls it with checked views, every field of a returned
 * binding is non-null. getRoot returns the row's LinearLayout.
 */
package com.dortefen.bangjob.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobSelectJobItemBinding implements ViewBinding {
  /**
   * The row's top view, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IMTextView jobSelectListDate;

  @NonNull
  public final IMTextView jobSelectListExperience;

  /**
   * Plain View, so any view class under this id satisfies the lookup; the same holds for the other
   * two line fields.
   */
  @NonNull
  public final View jobSelectListExperienceLine;

  @NonNull
  public final IMTextView jobSelectListName;

  @NonNull
  public final IMTextView jobSelectListPosition;

  /**
   * Existence-checked only, like the other line views.
   */
  @NonNull
  public final View jobSelectListPositionLine;

  @NonNull
  public final IMTextView jobSelectListSalary;

  @NonNull
  public final IMTextView jobSelectListState;

  @NonNull
  public final IMTextView jobSelectListType;

  /**
   * Last of the three plain View fields; nothing in this class sets its visibility or style.
   */
  @NonNull
  public final View jobSelectListTypeLine;

  /**
   * Ten child views plus the root, in the same order as the lookups in bind. Reached only from
   * bind, after all ten checks have passed.
   */
  private JobSelectJobItemBinding(@NonNull LinearLayout rootView,
      @NonNull IMTextView jobSelectListDate, @NonNull IMTextView jobSelectListExperience,
      @NonNull View jobSelectListExperienceLine, @NonNull IMTextView jobSelectListName,
      @NonNull IMTextView jobSelectListPosition, @NonNull View jobSelectListPositionLine,
      @NonNull IMTextView jobSelectListSalary, @NonNull IMTextView jobSelectListState,
      @NonNull IMTextView jobSelectListType, @NonNull View jobSelectListTypeLine) {
    this.rootView = rootView;
    this.jobSelectListDate = jobSelectListDate;
    this.jobSelectListExperience = jobSelectListExperience;
    this.jobSelectListExperienceLine = jobSelectListExperienceLine;
    this.jobSelectListName = jobSelectListName;
    this.jobSelectListPosition = jobSelectListPosition;
    this.jobSelectListPositionLine = jobSelectListPositionLine;
    this.jobSelectListSalary = jobSelectListSalary;
    this.jobSelectListState = jobSelectListState;
    this.jobSelectListType = jobSelectListType;
    this.jobSelectListTypeLine = jobSelectListTypeLine;
  }

  /**
   * Covariant return, so callers get the LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobSelectJobItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is returned unattached, ready for an adapter or caller to add wherever it belongs.
    return inflate(inflater, null, false);
  }

  @SuppressLint("InflateParams")
  @NonNull
  public static JobSelectJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the row root, not the parent, is what the inflater returns for bind.
    // A non-null parent only lends layout params, and the actual attaching is the explicit addView
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.job_select_job_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobSelectJobItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported below.
    int id;
    // The labelled block gives the ten checks one exit: a break skips the constructor call and
    // lands on the throw.
    missingId: {
      id = R.id.job_select_list_date;
      IMTextView jobSelectListDate = rootView.findViewById(id);
      if (jobSelectListDate == null) {
        break missingId;
      }

      id = R.id.job_select_list_experience;
      IMTextView jobSelectListExperience = rootView.findViewById(id);
      if (jobSelectListExperience == null) {
        break missingId;
      }

      // findViewById also checks rootView itself and all its descendants, so the line views may be
      // nested anywhere in the row.
      id = R.id.job_select_list_experience_line;
      View jobSelectListExperienceLine = rootView.findViewById(id);
      if (jobSelectListExperienceLine == null) {
        break missingId;
      }

      id = R.id.job_select_list_name;
      IMTextView jobSelectListName = rootView.findViewById(id);
      if (jobSelectListName == null) {
        break missingId;
      }

      id = R.id.job_select_list_position;
      IMTextView jobSelectListPosition = rootView.findViewById(id);
      if (jobSelectListPosition == null) {
        break missingId;
      }

      id = R.id.job_select_list_position_line;
      View jobSelectListPositionLine = rootView.findViewById(id);
      if (jobSelectListPositionLine == null) {
        break missingId;
      }

      id = R.id.job_select_list_salary;
      IMTextView jobSelectListSalary = rootView.findViewById(id);
      if (jobSelectListSalary == null) {
        break missingId;
      }

      id = R.id.job_select_list_state;
      IMTextView jobSelectListState = rootView.findViewById(id);
      if (jobSelectListState == null) {
        break missingId;
      }

      id = R.id.job_select_list_type;
      IMTextView jobSelectListType = rootView.findViewById(id);
      if (jobSelectListType == null) {
        break missingId;
      }

      id = R.id.job_select_list_type_line;
      View jobSelectListTypeLine = rootView.findViewById(id);
      if (jobSelectListTypeLine == null) {
        break missingId;
      }

      // A top view other than LinearLayout makes this cast throw ClassCastException instead of
      // returning a binding.
      return new JobSelectJobItemBinding((LinearLayout) rootView, jobSelectListDate,
          jobSelectListExperience, jobSelectListExperienceLine, jobSelectListName,
          jobSelectListPosition, jobSelectListPositionLine, jobSelectListSalary,
          jobSelectListState, jobSelectListType, jobSelectListTypeLine);
    }
    // id was last assigned at the failed lookup. For example, with job_select_list_state missing,
    // seven lookups succeed, id stays at R.id.job_select_list_state, type and type_line are never
    // searched, and the message shows that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
