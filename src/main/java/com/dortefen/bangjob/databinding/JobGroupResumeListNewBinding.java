/*
 * Gives typed access to the views of the job_group_resume_list_new layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * up each child view by id, fails fast on the first one not found, and passes the found views to
 * the private constructor. The resulting object holds final references, so a caller keeps one
 * binding per inflated view tree and reaches views through its fields and getRoot.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobGroupResumeListNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and exposed only through getRoot, which returns it
   * typed as RelativeLayout rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView applyJobNoresumeMsgGroup;

  @NonNull
  public final Button applyJobNoresumeSearchButton;

  @NonNull
  public final IMTextView applyJobNoresumeUp;

  @NonNull
  public final FrameLayout bottomFloatBtn;

  @NonNull
  public final NestedScrollView groupResumeLayoutError;

  @NonNull
  public final RecyclerView groupResumeList;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private JobGroupResumeListNewBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView applyJobNoresumeMsgGroup,
      @NonNull Button applyJobNoresumeSearchButton, @NonNull IMTextView applyJobNoresumeUp,
      @NonNull FrameLayout bottomFloatBtn, @NonNull NestedScrollView groupResumeLayoutError,
      @NonNull RecyclerView groupResumeList) {
    this.rootView = rootView;
    this.applyJobNoresumeMsgGroup = applyJobNoresumeMsgGroup;
    this.applyJobNoresumeSearchButton = applyJobNoresumeSearchButton;
    this.applyJobNoresumeUp = applyJobNoresumeUp;
    this.bottomFloatBtn = bottomFloatBtn;
    this.groupResumeLayoutError = groupResumeLayoutError;
    this.groupResumeList = groupResumeList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobGroupResumeListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobGroupResumeListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that fit parent while
    // leaving the root detached, and attaching is done by hand below. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.job_group_resume_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobGroupResumeListNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was
    // missing. If several are missing, only the first in this order is reported.
    missingId: {
      id = R.id.apply_job_noresume_msg_group;
      NestedScrollView applyJobNoresumeMsgGroup = rootView.findViewById(id);
      if (applyJobNoresumeMsgGroup == null) {
        break missingId;
      }

      id = R.id.apply_job_noresume_search_button;
      Button applyJobNoresumeSearchButton = rootView.findViewById(id);
      if (applyJobNoresumeSearchButton == null) {
        break missingId;
      }

      id = R.id.apply_job_noresume_up;
      IMTextView applyJobNoresumeUp = rootView.findViewById(id);
      if (applyJobNoresumeUp == null) {
        break missingId;
      }

      id = R.id.bottom_float_btn;
      FrameLayout bottomFloatBtn = rootView.findViewById(id);
      if (bottomFloatBtn == null) {
        break missingId;
      }

      id = R.id.group_resume_layout_error;
      NestedScrollView groupResumeLayoutError = rootView.findViewById(id);
      if (groupResumeLayoutError == null) {
        break missingId;
      }

      id = R.id.group_resume_list;
      RecyclerView groupResumeList = rootView.findViewById(id);
      if (groupResumeList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of another type would throw
      // ClassCastException here.
      return new JobGroupResumeListNewBinding((RelativeLayout) rootView, applyJobNoresumeMsgGroup,
          applyJobNoresumeSearchButton, applyJobNoresumeUp, bottomFloatBtn,
          groupResumeLayoutError, groupResumeList);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, a missing
    // apply_job_noresume_up yields a message ending in id/apply_job_noresume_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
