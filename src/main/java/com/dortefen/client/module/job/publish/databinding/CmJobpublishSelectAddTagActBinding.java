/*
 * Binds the views of the add-tag layout to typed fields: a ConstraintLayout root holding a search
 * field, a text button beside it, a suggestion list, three guidelines and two spacer views. Both
 * inflate overloads end in bind, which resolves eight child views by id and builds the binding
 * only when every lookup succeeds. Otherwise it throws with the resource name of the first missing
 * id. clRoot is not looked up but taken from the root itself, so it and getRoot return the same
 * object. All fields are final, which keeps the binding fixed to one tree.
 */
package com.dortefen.client.module.job.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortefen.client.module.job.publish.R;

/**
 * ViewBiding For SelectAddTagAct
 * Description: This is CmJobpublishSelectAddTagActBinding
 */
public final class CmJobpublishSelectAddTagActBinding implements ViewBinding {

  /**
   * Same object as clRoot; getRoot hands it out as the ViewBinding root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set in bind from the root view itself rather than found by findViewById.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etJobSearchTitle;

  @NonNull
  public final Guideline guideLineInputLeft;

  @NonNull
  public final Guideline guideLineVLeft;

  @NonNull
  public final Guideline guideLineVRight;

  @NonNull
  public final RecyclerView rvSuggestContainer;

  @NonNull
  public final TextView tvJobSearchTitleRightBtn;

  @NonNull
  public final View vSearchTitleTopMargin;

  @NonNull
  public final View vSelectTipTopMargin;

  private CmJobpublishSelectAddTagActBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull EditText etJobSearchTitle,
      @NonNull Guideline guideLineInputLeft, @NonNull Guideline guideLineVLeft,
      @NonNull Guideline guideLineVRight, @NonNull RecyclerView rvSuggestContainer,
      @NonNull TextView tvJobSearchTitleRightBtn, @NonNull View vSearchTitleTopMargin,
      @NonNull View vSelectTipTopMargin) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.etJobSearchTitle = etJobSearchTitle;
    this.guideLineInputLeft = guideLineInputLeft;
    this.guideLineVLeft = guideLineVLeft;
    this.guideLineVRight = guideLineVRight;
    this.rvSuggestContainer = rvSuggestContainer;
    this.tvJobSearchTitleRightBtn = tvJobSearchTitleRightBtn;
    this.vSearchTitleTopMargin = vSearchTitleTopMargin;
    this.vSelectTipTopMargin = vSelectTipTopMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmJobpublishSelectAddTagActBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent and no attach, the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobpublishSelectAddTagActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; inflation never attaches, and the addView below
    // runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.cm_jobpublish_select_add_tag_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobpublishSelectAddTagActBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of a missing-view error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookups go in the order search field, three guidelines, suggestion list, button, two
      // spacers; the first null ends the chain, so later missing views are not reported.
      id = R.id.et_job_search_title;
      EditText etJobSearchTitle = rootView.findViewById(id);
      if (etJobSearchTitle == null) {
        break missingId;
      }

      id = R.id.guide_line_input_left;
      Guideline guideLineInputLeft = rootView.findViewById(id);
      if (guideLineInputLeft == null) {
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

      id = R.id.rv_suggest_container;
      RecyclerView rvSuggestContainer = rootView.findViewById(id);
      if (rvSuggestContainer == null) {
        break missingId;
      }

      id = R.id.tv_job_search_title_right_btn;
      TextView tvJobSearchTitleRightBtn = rootView.findViewById(id);
      if (tvJobSearchTitleRightBtn == null) {
        break missingId;
      }

      id = R.id.v_search_title_top_margin;
      View vSearchTitleTopMargin = rootView.findViewById(id);
      if (vSearchTitleTopMargin == null) {
        break missingId;
      }

      id = R.id.v_select_tip_top_margin;
      View vSelectTipTopMargin = rootView.findViewById(id);
      if (vSelectTipTopMargin == null) {
        break missingId;
      }

      // The second argument is the same cast root as the first, so clRoot and rootView refer to
      // one object.
      return new CmJobpublishSelectAddTagActBinding((ConstraintLayout) rootView, clRoot,
          etJobSearchTitle, guideLineInputLeft, guideLineVLeft, guideLineVRight, rvSuggestContainer,
          tvJobSearchTitleRightBtn, vSearchTitleTopMargin, vSelectTipTopMargin);
    }
    // Builds a message such as "Missing required view with ID: " followed by the "package:id/name"
    // form that getResourceName gives for the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
