/*
 * Binds five required views of the activity_match_job_list layout, with a RelativeLayout root, to
 * public final fields. inflate creates the tree and sends its root to bind. bind finds each id in
 * turn and builds the binding only once all five are present. If any lookup returns null, bind
 * stops at that view and throws, naming its resource id, so a binding never holds a null view.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangbang.uicomponents.IMListView;
import com.dortefen.bangjob.R;

/**
 * The private constructor makes bind the only way to get an instance, so every instance has passed
 * all five lookups.
 */
public final class ActivityMatchJobListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMHeadBar matchJobHeadbar;

  @NonNull
  public final IMListView matchjoblist;

  @NonNull
  public final Button publishButton;

  @NonNull
  public final LinearLayout targetLayout;

  @NonNull
  public final TextView targetTextView;

  /**
   * Only copies references; the checks that make these arguments non-null are done in bind.
   */
  private ActivityMatchJobListBinding(@NonNull RelativeLayout rootView,
      @NonNull IMHeadBar matchJobHeadbar, @NonNull IMListView matchjoblist,
      @NonNull Button publishButton, @NonNull LinearLayout targetLayout,
      @NonNull TextView targetTextView) {
    this.rootView = rootView;
    this.matchJobHeadbar = matchJobHeadbar;
    this.matchjoblist = matchjoblist;
    this.publishButton = publishButton;
    this.targetLayout = targetLayout;
    this.targetTextView = targetTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchJobListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lets the inflater produce layout params for that parent; adding the
    // view is decided just below.
    View root = inflater.inflate(R.layout.activity_match_job_list, parent, false);
    // Requires a non-null parent when true, because addView is called on parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchJobListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every null result one exit to the error code after it. The
    // successful path leaves only through the return inside the block.
    missingId: {
      id = R.id.match_job_headbar;
      IMHeadBar matchJobHeadbar = rootView.findViewById(id);
      if (matchJobHeadbar == null) {
        break missingId;
      }

      id = R.id.matchjoblist;
      IMListView matchjoblist = rootView.findViewById(id);
      if (matchjoblist == null) {
        break missingId;
      }

      id = R.id.publish_button;
      // A framework Button found this way is cast by assignment, so a view of another class under
      // this id would throw ClassCastException.
      Button publishButton = rootView.findViewById(id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.target_layout;
      LinearLayout targetLayout = rootView.findViewById(id);
      if (targetLayout == null) {
        break missingId;
      }

      id = R.id.target_text_view;
      TextView targetTextView = rootView.findViewById(id);
      if (targetTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast assumes the layout's root is a
      // RelativeLayout.
      return new ActivityMatchJobListBinding((RelativeLayout) rootView, matchJobHeadbar, matchjoblist,
          publishButton, targetLayout, targetTextView);
    }
    // Converts the failed id, for example the one for target_text_view when that lookup is the
    // first to fail, into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
