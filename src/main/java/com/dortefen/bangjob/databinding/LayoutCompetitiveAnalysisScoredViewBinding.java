/*
 * Wraps the scored-analysis layout, whose root is a FrameLayout, and exposes twelve descendants as
 * typed fields. These are a plain View, two ConstraintLayout Guidelines, an AnalysisCirqueView,
 * two LinearLayouts and six IMTextViews. inflate creates the layout detached and then calls bind,
 * which can also be used on a view the caller already holds. bind looks up the twelve ids one
 * after another in a fixed order. The first id that is not found stops the method with a
 * NullPointerException naming that resource. A returned binding therefore never holds a null
 * field. No state is shared between bindings; each call to bind searches the tree again.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;
import com.dortefen.bangjob.job.compatetiveanalysis.widgets.AnalysisCirqueView;

public final class LayoutCompetitiveAnalysisScoredViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Kept as a plain View, so callers get only View methods such as visibility, not a
   * widget-specific API.
   */
  @NonNull
  public final View emptyScoreTips;

  /**
   * Guideline belongs to ConstraintLayout, so this view sits inside a ConstraintLayout somewhere
   * under the FrameLayout root; findViewById reaches it because the search covers all descendants.
   */
  @NonNull
  public final Guideline guideLineVLeft;

  @NonNull
  public final Guideline guideLineVRight;

  /**
   * The lookup requires the view with this id to be an AnalysisCirqueView; a different class in
   * the layout makes bind throw ClassCastException.
   */
  @NonNull
  public final AnalysisCirqueView jobCompetitiveAnalysisScore;

  @NonNull
  public final LinearLayout llCardRecommendContainer;

  /**
   * Despite the ll prefix this field is an IMTextView; the type comes from the layout, not the id.
   */
  @NonNull
  public final IMTextView llCardRecommendSingleItemDes;

  @NonNull
  public final LinearLayout llCardRecommendSingleItemRoot;

  @NonNull
  public final IMTextView llCardRecommendSingleItemTitle;

  @NonNull
  public final IMTextView titleScore;

  @NonNull
  public final IMTextView titleScoreDesBottom;

  @NonNull
  public final IMTextView titleScoreDesTop;

  @NonNull
  public final IMTextView titleScoreLevel;

  private LayoutCompetitiveAnalysisScoredViewBinding(@NonNull FrameLayout rootView,
      @NonNull View emptyScoreTips, @NonNull Guideline guideLineVLeft,
      @NonNull Guideline guideLineVRight, @NonNull AnalysisCirqueView jobCompetitiveAnalysisScore,
      @NonNull LinearLayout llCardRecommendContainer,
      @NonNull IMTextView llCardRecommendSingleItemDes,
      @NonNull LinearLayout llCardRecommendSingleItemRoot,
      @NonNull IMTextView llCardRecommendSingleItemTitle, @NonNull IMTextView titleScore,
      @NonNull IMTextView titleScoreDesBottom, @NonNull IMTextView titleScoreDesTop,
      @NonNull IMTextView titleScoreLevel) {
    this.rootView = rootView;
    this.emptyScoreTips = emptyScoreTips;
    this.guideLineVLeft = guideLineVLeft;
    this.guideLineVRight = guideLineVRight;
    this.jobCompetitiveAnalysisScore = jobCompetitiveAnalysisScore;
    this.llCardRecommendContainer = llCardRecommendContainer;
    this.llCardRecommendSingleItemDes = llCardRecommendSingleItemDes;
    this.llCardRecommendSingleItemRoot = llCardRecommendSingleItemRoot;
    this.llCardRecommendSingleItemTitle = llCardRecommendSingleItemTitle;
    this.titleScore = titleScore;
    this.titleScoreDesBottom = titleScoreDesBottom;
    this.titleScoreDesTop = titleScoreDesTop;
    this.titleScoreLevel = titleScoreLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitiveAnalysisScoredViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes are not applied, so a caller that adds the
    // root later sets its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitiveAnalysisScoredViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the FrameLayout root itself; attaching here would
    // return parent and bind would search, and cast, the wrong view.
    View root = inflater.inflate(R.layout.layout_competitive_analysis_scored_view, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation so the returned root stays the inflated one; a
      // null parent with true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitiveAnalysisScoredViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the id it was searching for.
    missingId: {
      // The lookup order fixes which view the error names when several are missing: with both
      // title_score and title_score_level absent, only title_score is reported.
      id = R.id.empty_score_tips;
      View emptyScoreTips = rootView.findViewById(id);
      if (emptyScoreTips == null) {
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

      id = R.id.job_competitive_analysis_score;
      // Assigning to AnalysisCirqueView casts the found view, so a mismatched class fails here
      // even though the view exists.
      AnalysisCirqueView jobCompetitiveAnalysisScore = rootView.findViewById(id);
      if (jobCompetitiveAnalysisScore == null) {
        break missingId;
      }

      id = R.id.ll_card_recommend_container;
      LinearLayout llCardRecommendContainer = rootView.findViewById(id);
      if (llCardRecommendContainer == null) {
        break missingId;
      }

      id = R.id.ll_card_recommend_single_item_des;
      IMTextView llCardRecommendSingleItemDes = rootView.findViewById(id);
      if (llCardRecommendSingleItemDes == null) {
        break missingId;
      }

      id = R.id.ll_card_recommend_single_item_root;
      LinearLayout llCardRecommendSingleItemRoot = rootView.findViewById(id);
      if (llCardRecommendSingleItemRoot == null) {
        break missingId;
      }

      id = R.id.ll_card_recommend_single_item_title;
      IMTextView llCardRecommendSingleItemTitle = rootView.findViewById(id);
      if (llCardRecommendSingleItemTitle == null) {
        break missingId;
      }

      id = R.id.title_score;
      IMTextView titleScore = rootView.findViewById(id);
      if (titleScore == null) {
        break missingId;
      }

      id = R.id.title_score_des_bottom;
      IMTextView titleScoreDesBottom = rootView.findViewById(id);
      if (titleScoreDesBottom == null) {
        break missingId;
      }

      id = R.id.title_score_des_top;
      IMTextView titleScoreDesTop = rootView.findViewById(id);
      if (titleScoreDesTop == null) {
        break missingId;
      }

      id = R.id.title_score_level;
      IMTextView titleScoreLevel = rootView.findViewById(id);
      if (titleScoreLevel == null) {
        break missingId;
      }

      // The root cast to FrameLayout runs only after all twelve lookups succeed; a different root
      // type throws ClassCastException here.
      return new LayoutCompetitiveAnalysisScoredViewBinding((FrameLayout) rootView, emptyScoreTips,
          guideLineVLeft, guideLineVRight, jobCompetitiveAnalysisScore, llCardRecommendContainer,
          llCardRecommendSingleItemDes, llCardRecommendSingleItemRoot,
          llCardRecommendSingleItemTitle, titleScore, titleScoreDesBottom, titleScoreDesTop,
          titleScoreLevel);
    }
    // getResourceName turns the int id back into its full resource name so the message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
