/*
 * Binds the cm_jobpublish_select_job_tag_act layout: a ConstraintLayout root with a step title, a
 * title name and description, an IMAutoBreakUpdateViewGroup tag container, an add-tag text, a
 * FrameLayout loading area and two Guidelines. inflate builds the view tree and passes its root to
 * bind. bind looks up the eight children in a set order, stops at the first one not found and
 * throws with its resource name. Otherwise it returns a binding whose final fields all point into
 * that root.
 */
package com.dortefen.client.module.job.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.expandablecellview.view.IMAutoBreakUpdateViewGroup;
import com.dortefen.client.module.job.publish.R;
import com.dortefen.client.module.job.publish.view.widgets.JobPublishStepTitle;

public final class CmJobpublishSelectJobTagActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held with its concrete type so its own methods can be called without a cast.
   */
  @NonNull
  public final IMAutoBreakUpdateViewGroup cmJobpublishTagContainer;

  @NonNull
  public final Guideline guideLineVLeft;

  @NonNull
  public final Guideline guideLineVRight;

  /**
   * If the view under layout_loading is not a FrameLayout, the assignment in bind throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final JobPublishStepTitle stTitle;

  @NonNull
  public final TextView tvAddTag;

  @NonNull
  public final TextView tvTitleDes;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Private and without checks, so every instance comes from bind with all eight children already
   * found.
   */
  private CmJobpublishSelectJobTagActBinding(@NonNull ConstraintLayout rootView,
      @NonNull IMAutoBreakUpdateViewGroup cmJobpublishTagContainer,
      @NonNull Guideline guideLineVLeft, @NonNull Guideline guideLineVRight,
      @NonNull FrameLayout layoutLoading, @NonNull JobPublishStepTitle stTitle,
      @NonNull TextView tvAddTag, @NonNull TextView tvTitleDes, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.cmJobpublishTagContainer = cmJobpublishTagContainer;
    this.guideLineVLeft = guideLineVLeft;
    this.guideLineVRight = guideLineVRight;
    this.layoutLoading = layoutLoading;
    this.stTitle = stTitle;
    this.tvAddTag = tvAddTag;
    this.tvTitleDes = tvTitleDes;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobpublishSelectJobTagActBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; add getRoot to a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobpublishSelectJobTagActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and attaching is done separately so bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.cm_jobpublish_select_job_tag_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobpublishSelectJobTagActBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in field order, so the first failure reported is the earliest missing field.
    // For example, a missing cm_jobpublish_tag_container is reported even if the Guidelines are
    // also absent.
    missingId: {
      id = R.id.cm_jobpublish_tag_container;
      IMAutoBreakUpdateViewGroup cmJobpublishTagContainer = rootView.findViewById(id);
      if (cmJobpublishTagContainer == null) {
        break missingId;
      }

      id = R.id.guide_line_v_left;
      Guideline guideLineVLeft = rootView.findViewById(id);
      if (guideLineVLeft == null) {
        break missingId;
      }

      id = R.id.guide_line_v_right;
      Guideline guideLineVRight = rootView.findViewById(id);
      if (guideLineVRight == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }

      // The step title shares its id name st_title with the select-company layout; each binding
      // resolves it only within its own root.
      id = R.id.st_title;
      JobPublishStepTitle stTitle = rootView.findViewById(id);
      if (stTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_tag;
      TextView tvAddTag = rootView.findViewById(id);
      if (tvAddTag == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      TextView tvTitleDes = rootView.findViewById(id);
      if (tvTitleDes == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root is cast to ConstraintLayout
      // here.
      return new CmJobpublishSelectJobTagActBinding((ConstraintLayout) rootView,
          cmJobpublishTagContainer, guideLineVLeft, guideLineVRight, layoutLoading, stTitle,
          tvAddTag, tvTitleDes, tvTitleName);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null, and the
    // exception message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
