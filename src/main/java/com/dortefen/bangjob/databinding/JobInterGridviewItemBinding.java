/*
 * Binds the job_inter_gridview_item layout, rooted at a RelativeLayout, to a container field and
 * one IMTextView. bind takes the container from the root itself rather than by id lookup, so only
 * the text view can be reported missing. inflate builds the tree and defers to bind, as in the
 * other bindings.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

public final class JobInterGridviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout jobSelectInterContainer;

  @NonNull
  public final IMTextView jobSelectInterName;

  private JobInterGridviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout jobSelectInterContainer, @NonNull IMTextView jobSelectInterName) {
    this.rootView = rootView;
    this.jobSelectInterContainer = jobSelectInterContainer;
    this.jobSelectInterName = jobSelectInterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobInterGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobInterGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.job_inter_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobInterGridviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // There is no lookup here: the root is cast and used as the container, so this step never
      // breaks out. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout jobSelectInterContainer = (RelativeLayout) rootView;

      // This is the only lookup, so id is assigned once; if the block is left early, it names
      // job_select_inter_name.
      id = R.id.job_select_inter_name;
      IMTextView jobSelectInterName = rootView.findViewById(id);
      if (jobSelectInterName == null) {
        break missingId;
      }

      return new JobInterGridviewItemBinding((RelativeLayout) rootView, jobSelectInterContainer,
          jobSelectInterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
