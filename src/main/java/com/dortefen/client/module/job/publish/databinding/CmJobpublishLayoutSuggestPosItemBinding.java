/*
 * Holds typed references to the views of the cm_jobpublish_layout_suggest_pos_item layout, whose
 * root is a ConstraintLayout holding two Guideline views, an IMImageView, an IMTextView and three
 * plain Views. Callers either inflate the layout through one of the inflate overloads, which both
 * end in bind, or pass an already inflated root straight to bind. bind resolves each child by ID
 * once, so later code reads the public final fields instead of repeating findViewById. An instance
 * is built only when all seven children are present.
 */
package com.dortefen.client.module.job.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.client.module.job.publish.R;

public final class CmJobpublishLayoutSuggestPosItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLineVLeft;

  @NonNull
  public final Guideline guideLineVRight;

  @NonNull
  public final IMImageView ivItemIcon;

  @NonNull
  public final View slideTopMargin;

  @NonNull
  public final IMTextView tvItemTitle;

  @NonNull
  public final View vBottomSlide;

  @NonNull
  public final View vTitleTopMargin;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private CmJobpublishLayoutSuggestPosItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineVLeft, @NonNull Guideline guideLineVRight,
      @NonNull IMImageView ivItemIcon, @NonNull View slideTopMargin,
      @NonNull IMTextView tvItemTitle, @NonNull View vBottomSlide,
      @NonNull View vTitleTopMargin) {
    this.rootView = rootView;
    this.guideLineVLeft = guideLineVLeft;
    this.guideLineVRight = guideLineVRight;
    this.ivItemIcon = ivItemIcon;
    this.slideTopMargin = slideTopMargin;
    this.tvItemTitle = tvItemTitle;
    this.vBottomSlide = vBottomSlide;
    this.vTitleTopMargin = vTitleTopMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container until it is
   * added to one later.
   */
  @NonNull
  public static CmJobpublishLayoutSuggestPosItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmJobpublishLayoutSuggestPosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for the
    // parent's type without adding the view, so the layout's own root comes back for bind;
    // attaching is then done by hand, and attachToParent true needs a non-null parent or addView
    // fails.
    View root = inflater.inflate(R.layout.cm_jobpublish_layout_suggest_pos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmJobpublishLayoutSuggestPosItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when a lookup returns null and the block is left,
    // the exception below names that first missing view; with ivItemIcon absent, for example, the
    // message names iv_item_icon and the two guidelines already found are dropped.
    int id;
    missingId: {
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

      id = R.id.iv_item_icon;
      IMImageView ivItemIcon = rootView.findViewById(id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.slide_top_margin;
      View slideTopMargin = rootView.findViewById(id);
      if (slideTopMargin == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      IMTextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_slide;
      View vBottomSlide = rootView.findViewById(id);
      if (vBottomSlide == null) {
        break missingId;
      }

      id = R.id.v_title_top_margin;
      View vTitleTopMargin = rootView.findViewById(id);
      if (vTitleTopMargin == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of another type passed to bind
      // throws ClassCastException here instead of the missing-view exception.
      return new CmJobpublishLayoutSuggestPosItemBinding((ConstraintLayout) rootView,
          guideLineVLeft, guideLineVRight, ivItemIcon, slideTopMargin, tvItemTitle, vBottomSlide,
          vTitleTopMargin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
