/*
 * Binds the views of the job_multi_done_list_item layout to typed final fields. inflate builds the
 * view tree from the layout and passes its root to bind. bind looks up six child views by id and
 * gives them, with the root cast to RelativeLayout, to the private constructor. Since bind is the
 * only caller of that constructor, an instance exists only when all six lookups found a view;
 * otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobMultiDoneListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView jobMultiDoneIconList;

  @NonNull
  public final IMTextView jobMultiDonePositionTv;

  @NonNull
  public final IMTextView jobMultiDoneStatusTv;

  @NonNull
  public final RelativeLayout jobMultiDoneTimeContainer;

  @NonNull
  public final LinearLayout jobMultiDoneTimeTv;

  @NonNull
  public final LinearLayout jobMultiDoneTopContainer;

  /**
   * Private so instances come only from bind, after every view was checked for null.
   */
  private JobMultiDoneListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView jobMultiDoneIconList, @NonNull IMTextView jobMultiDonePositionTv,
      @NonNull IMTextView jobMultiDoneStatusTv, @NonNull RelativeLayout jobMultiDoneTimeContainer,
      @NonNull LinearLayout jobMultiDoneTimeTv, @NonNull LinearLayout jobMultiDoneTopContainer) {
    this.rootView = rootView;
    this.jobMultiDoneIconList = jobMultiDoneIconList;
    this.jobMultiDonePositionTv = jobMultiDonePositionTv;
    this.jobMultiDoneStatusTv = jobMultiDoneStatusTv;
    this.jobMultiDoneTimeContainer = jobMultiDoneTimeContainer;
    this.jobMultiDoneTimeTv = jobMultiDoneTimeTv;
    this.jobMultiDoneTopContainer = jobMultiDoneTopContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout passed to bind, the view whose descendants the public fields
    // point to.
    return rootView;
  }

  @NonNull
  public static JobMultiDoneListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobMultiDoneListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because with true LayoutInflater would return the parent
    // instead of the layout root that bind needs. Passing parent still lets the root's layout
    // params come from it.
    View root = inflater.inflate(R.layout.job_multi_done_list_item, parent, false);
    // attachToParent true needs a non-null parent, as addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobMultiDoneListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in field order; the first null breaks out of this block with id still holding
    // that view's id, so the constructor is skipped.
    missingId: {
      id = R.id.job_multi_done_icon_list;
      RecyclerView jobMultiDoneIconList = rootView.findViewById(id);
      if (jobMultiDoneIconList == null) {
        break missingId;
      }

      id = R.id.job_multi_done_position_tv;
      IMTextView jobMultiDonePositionTv = rootView.findViewById(id);
      if (jobMultiDonePositionTv == null) {
        break missingId;
      }

      id = R.id.job_multi_done_status_tv;
      IMTextView jobMultiDoneStatusTv = rootView.findViewById(id);
      if (jobMultiDoneStatusTv == null) {
        break missingId;
      }

      id = R.id.job_multi_done_time_container;
      RelativeLayout jobMultiDoneTimeContainer = rootView.findViewById(id);
      if (jobMultiDoneTimeContainer == null) {
        break missingId;
      }

      id = R.id.job_multi_done_time_tv;
      LinearLayout jobMultiDoneTimeTv = rootView.findViewById(id);
      if (jobMultiDoneTimeTv == null) {
        break missingId;
      }

      id = R.id.job_multi_done_top_container;
      LinearLayout jobMultiDoneTopContainer = rootView.findViewById(id);
      if (jobMultiDoneTopContainer == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new JobMultiDoneListItemBinding((RelativeLayout) rootView, jobMultiDoneIconList,
          jobMultiDonePositionTv, jobMultiDoneStatusTv, jobMultiDoneTimeContainer,
          jobMultiDoneTimeTv, jobMultiDoneTopContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
