/*
 * Wraps the views of the part-time push screen: a commit button, an edit text, a head bar, two
 * LinearLayout containers and a generic view. inflate creates R.layout.activity_job_push_part_time
 * and forwards the root to bind. bind looks up the six ids in sequence and builds the binding only
 * when every lookup succeeds. Any missing id ends binding with a NullPointerException carrying
 * that id's resource name.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMHeadBar;
import com.dortefen.bangjob.R;

public final class ActivityJobPushPartTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mpushCommitBtn;

  @NonNull
  public final EditText mpushEditext;

  @NonNull
  public final IMHeadBar mpushImHeadbar;

  @NonNull
  public final LinearLayout mpushNumberContainer;

  @NonNull
  public final LinearLayout mpushSuccessContainer;

  /**
   * Declared as plain View, so whatever widget carries the id mpush_view satisfies the lookup,
   * regardless of its class.
   */
  @NonNull
  public final View mpushView;

  /**
   * Parameter order mirrors field order. bind passes the found views positionally, so reordering
   * the parameters here needs the same change at the call in bind.
   */
  private ActivityJobPushPartTimeBinding(@NonNull LinearLayout rootView,
      @NonNull Button mpushCommitBtn, @NonNull EditText mpushEditext,
      @NonNull IMHeadBar mpushImHeadbar, @NonNull LinearLayout mpushNumberContainer,
      @NonNull LinearLayout mpushSuccessContainer, @NonNull View mpushView) {
    this.rootView = rootView;
    this.mpushCommitBtn = mpushCommitBtn;
    this.mpushEditext = mpushEditext;
    this.mpushImHeadbar = mpushImHeadbar;
    this.mpushNumberContainer = mpushNumberContainer;
    this.mpushSuccessContainer = mpushSuccessContainer;
    this.mpushView = mpushView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobPushPartTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. The root is always inflated detached and
   * then added with addView, so bind receives the layout's own root in both cases.
   */
  @NonNull
  public static ActivityJobPushPartTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_job_push_part_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobPushPartTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mpush_commit_btn;
      Button mpushCommitBtn = rootView.findViewById(id);
      if (mpushCommitBtn == null) {
        break missingId;
      }

      id = R.id.mpush_editext;
      EditText mpushEditext = rootView.findViewById(id);
      if (mpushEditext == null) {
        break missingId;
      }

      id = R.id.mpush_imHeadbar;
      IMHeadBar mpushImHeadbar = rootView.findViewById(id);
      if (mpushImHeadbar == null) {
        break missingId;
      }

      id = R.id.mpush_number_container;
      LinearLayout mpushNumberContainer = rootView.findViewById(id);
      if (mpushNumberContainer == null) {
        break missingId;
      }

      id = R.id.mpush_success_container;
      LinearLayout mpushSuccessContainer = rootView.findViewById(id);
      if (mpushSuccessContainer == null) {
        break missingId;
      }

      id = R.id.mpush_view;
      View mpushView = rootView.findViewById(id);
      if (mpushView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, so every field of the new binding is
      // set.
      return new ActivityJobPushPartTimeBinding((LinearLayout) rootView, mpushCommitBtn,
          mpushEditext, mpushImHeadbar, mpushNumberContainer, mpushSuccessContainer, mpushView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
